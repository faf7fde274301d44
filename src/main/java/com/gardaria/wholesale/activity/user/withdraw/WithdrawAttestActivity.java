/*
 * Collects a member's withdrawal certification form and submits it. On start it loads two choice
 * lists into customerTypes and accountTypes; dialogs pick from them and write the chosen value
 * into params. The bank choice comes back through onActivityResult. Each picture slot is read off
 * the main thread, encoded, uploaded on its own, and its returned file name is kept in params'
 * picture map. commit then copies the text fields into params, checks the required ones in a fixed
 * order and sends params in one request, so params is filled piecemeal and only needs to be
 * complete at commit.
 */
package com.gardaria.wholesale.activity.user.withdraw;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.member.AttestParams;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.ImgUtil;
import com.gardaria.wholesale.utils.tools.SelectPictureUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 提现认证：收款人身份、营业执照及银行账户（yp/customertype、yp/bankaccounttype、yp/filesave、yp/save）。
 * 证件照片可拍照（相机权限经生成的PermissionsDispatcher申请）或从相册选择；开户行经SelectBrandAccountActivity
 * 按省、市、银行、支行选择。
 */
@RuntimePermissions
public class WithdrawAttestActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Request code of the bank picker. onActivityResult treats every other OK result as a picture
     * result.
     */
    private static final int REQUEST_BANK = 105;
    /**
     * The three certificate pictures; each is uploaded on its own and its saved file is sent under
     * the same name with yp/save.
     */
    private static final String[] PICTURE_TYPES = {"idcardfront", "idcardback", "businesslicencepic"};

    /**
     * Fields stay package-private because the generated ViewBinder in this package assigns them.
     */
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_customer_type)
    TextView tv_customer_type;
    @Bind(R.id.et_signed_name)
    EditText et_signed_name;
    @Bind(R.id.et_linkman)
    EditText et_linkman;
    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.et_idcard)
    EditText et_idcard;
    @Bind(R.id.et_business_licence)
    EditText et_business_licence;
    @Bind(R.id.et_legal_person)
    EditText et_legal_person;
    @Bind(R.id.tv_bank_account_type)
    TextView tv_bank_account_type;
    @Bind(R.id.et_account_name)
    EditText et_account_name;
    @Bind(R.id.et_bank_account_number)
    EditText et_bank_account_number;
    @Bind(R.id.tv_bank)
    TextView tv_bank;
    @Bind(R.id.iv_id_front)
    ImageView iv_id_front;
    @Bind(R.id.iv_id_back)
    ImageView iv_id_back;
    @Bind(R.id.iv_licence)
    ImageView iv_licence;
    @Bind(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Single request object shared by the choice dialogs, the bank result, the uploads and commit;
     * each one writes only its own fields.
     */
    private final AttestParams params = new AttestParams();
    private SelectPictureUtil selectPictureUtil;
    /**
     * Slot of the picture being picked: 0 is the ID card front, 1 the back, 2 the licence. It is
     * set before the picker opens and read when the result returns, because the result itself does
     * not say which slot it is for.
     */
    private int pictureIndex = 0;
    /**
     * Entries are {value, name}: index 0 goes into params and index 1 is shown to the user.
     */
    private final ArrayList<String[]> customerTypes = new ArrayList<>();
    private final ArrayList<String[]> accountTypes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_attest;
    }

    @Override
    protected void initData() {
        tv_title.setText("提现认证");
        selectPictureUtil = new SelectPictureUtil(this);
        // membertype comes from the stored user, not from the form.
        params.membertype = User.getMemberType(this);
        // The phone field starts with the stored user name; commit sends whatever the field holds
        // at submit time.
        et_mobile.setText(User.getUserName(this));
        // Both lists load alongside the screen. Until an answer fills a list, its choice dialog
        // only shows the no-data toast.
        ApiService.getInstance().getYpCustomerType(enumCallBack(customerTypes));
        ApiService.getInstance().getBankAccountType(enumCallBack(accountTypes));
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tv_customer_type.setOnClickListener(this);
        tv_bank_account_type.setOnClickListener(this);
        tv_bank.setOnClickListener(this);
        iv_id_front.setOnClickListener(this);
        iv_id_back.setOnClickListener(this);
        iv_licence.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_customer_type:
                chooseEnum("客户类型", customerTypes, tv_customer_type, true);
                break;
            case R.id.tv_bank_account_type:
                chooseEnum("账户类型", accountTypes, tv_bank_account_type, false);
                break;
            case R.id.tv_bank:
                Intent intent = new Intent(this, SelectBrandAccountActivity.class);
                // The picker starts at the province step with an empty value. Its chain returns
                // the joined selection, which is handled under REQUEST_BANK.
                intent.putExtra("Type", "Select_Province");
                intent.putExtra("Value", "");
                startActivityForResult(intent, REQUEST_BANK);
                break;
            case R.id.iv_id_front:
                // The index chooses both the PICTURE_TYPES entry sent and the ImageView that shows
                // the picture after upload.
                choosePicture(0);
                break;
            case R.id.iv_id_back:
                choosePicture(1);
                break;
            case R.id.iv_licence:
                choosePicture(2);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * Reads an enum list answer: data is either an array of {name, value} objects or an object
     * mapping value to name. Each entry is kept as {value, name}.
     */
    private RequestCallBack<String> enumCallBack(final ArrayList<String[]> target) {
        return new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    // A non-zero msgcode leaves the previous list untouched and shows the server's
                    // message.
                    if (jb.optInt("msgcode") != 0) {
                        showToast(jb.optString("domsg"));
                        return;
                    }
                    // Cleared only after a good answer, so a repeated load replaces the entries
                    // rather than appending to them.
                    target.clear();
                    JSONArray array = jb.optJSONArray("data");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.optJSONObject(i);
                            // Array form: {"name":"A","value":"1"} becomes {"1","A"}. Null items
                            // are skipped, and missing keys become empty strings.
                            if (item != null) target.add(new String[]{item.optString("value"), item.optString("name")});
                        }
                    } else if (jb.optJSONObject("data") != null) {
                        JSONObject data = jb.optJSONObject("data");
                        // Object form: {"1":"A","2":"B"} yields {"1","A"} and {"2","B"}, in the
                        // order keys() returns them.
                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            target.add(new String[]{key, data.optString(key)});
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not JSON fails in the first parse, before clear, so the list
                    // keeps its old entries.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                showToast("网络不给力!");
            }
        };
    }

    private void chooseEnum(String title, ArrayList<String[]> list, TextView target, boolean isCustomerType) {
        // The list stays empty until its request has succeeded, so a tap before then only shows a
        // toast.
        if (list.isEmpty()) {
            showToast("暂无数据");
            return;
        }
        String[] names = new String[list.size()];
        // The dialog shows names, and which is the tapped position. It indexes list correctly
        // because names was built from list in the same order.
        for (int i = 0; i < list.size(); i++) names[i] = list.get(i)[1];
        new AlertDialog.Builder(this).setTitle(title).setItems(names, (dialog, which) -> {
            target.setText(list.get(which)[1]);
            // The shown text and the stored value come from the same entry; the flag only chooses
            // which params field receives the value.
            if (isCustomerType) params.customertype = list.get(which)[0];
            else params.bankaccounttype = list.get(which)[0];
        }).show();
    }

    private void choosePicture(int index) {
        // Remembered here because the picture result that comes back later carries no slot.
        pictureIndex = index;
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                // Camera goes through the generated dispatcher so that the CAMERA permission is
                // checked first; the album path has no such check here.
                WithdrawAttestActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
            } else {
                selectPictureUtil.fromAlbum();
            }
        }).show();
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        // Reached only through the dispatcher, once CAMERA is granted.
        selectPictureUtil.fromCamera();
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(PermissionRequest request) {
        // proceed re-issues the permission request; cancel leads to the denied handler.
        new AlertDialog.Builder(this)
                .setMessage("当前功能需要相机权限")
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, which) -> request.cancel())
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        showToast("相机权限被拒绝");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        // Once the user has chosen never to be asked again, the system no longer shows the
        // request, so the dialog offers this app's details page in settings instead.
        new AlertDialog.Builder(this)
                .setMessage("相机权限已被禁止，请在设置中开启")
                .setPositiveButton("去设置", (dialog, which) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + getPackageName()))))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call showCamera or the denied or never-ask
        // method. Without it, a granted permission would never open the camera.
        WithdrawAttestActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here and changes nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_BANK) {
            // Value is "province,city,bank,branch" from the bank picker chain.
            String value = data == null ? null : data.getStringExtra("Value");
            if (TextUtils.isEmpty(value)) return;
            String[] parts = value.split(",");
            // Example: "P,C,B,Br" stores province P, city C and bank name Br, and shows Br.
            // parts[2] is not stored, and a value with fewer than four parts is ignored.
            if (parts.length < 4) return;
            params.bankprovince = parts[0];
            params.bankcity = parts[1];
            params.bankname = parts[3];
            tv_bank.setText(parts[3]);
            return;
        }
        // Copied now, because pictureIndex may change before the background work ends.
        final int index = pictureIndex;
        showXPopupLoading();
        // Reading and encoding the image run on an io thread, and the upload starts on the main
        // thread. An empty path becomes two empty strings, which uploadPicture treats as a
        // failure.
        Observable.create((ObservableEmitter<String[]> emitter) -> {
            String path = selectPictureUtil.dealImageData(requestCode, resultCode, data);
            emitter.onNext(TextUtils.isEmpty(path) ? new String[]{"", ""} : new String[]{path, ImgUtil.encodeBase64File(path)});
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> uploadPicture(index, result[0], result[1]), e -> {
                    // An exception while reading or encoding ends here. The loading shown above is
                    // dismissed on every path.
                    dismissXPopLoading();
                    showToast("图片获取失败");
                });
    }

    private void uploadPicture(int index, String path, String base64) {
        // Loading is dismissed on every exit: here, and in both upload callbacks.
        if (TextUtils.isEmpty(base64)) {
            dismissXPopLoading();
            showToast("图片获取失败");
            return;
        }
        // The type sent is the slot's PICTURE_TYPES entry; for example, index 1 sends idcardback.
        ApiService.getInstance().saveYpFile(base64, PICTURE_TYPES[index], new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                dismissXPopLoading();
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(String s) {
                dismissXPopLoading();
                try {
                    JSONObject jb = new JSONObject(s);
                    if (jb.optInt("msgcode") == 0) {
                        // The saved file is named by data.file (or data itself when it is a string).
                        JSONObject data = jb.optJSONObject("data");
                        // Example: data {"file":"a.jpg"} stores a.jpg, and data given as the plain
                        // string "a.jpg" stores it too.
                        String file = data != null ? data.optString("file") : jb.optString("data");
                        // Keyed by the same type name that was uploaded, so a second upload to one
                        // slot overwrites its entry.
                        params.getPictureMaps().put(PICTURE_TYPES[index], file);
                        ImageView target = index == 0 ? iv_id_front : index == 1 ? iv_id_back : iv_licence;
                        // Shows the local file, not the saved one.
                        ImageLoaderUtil.show(WithdrawAttestActivity.this, path, target);
                    } else if (jb.optInt("msgcode") == 8100001) {
                        reLogin();
                    } else {
                        showToast(jb.optString("domsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void commit() {
        // Text fields are read fresh on every tap and overwrite earlier values in params, even
        // when validation then fails.
        params.signedname = et_signed_name.getText().toString().trim();
        params.linkman = et_linkman.getText().toString().trim();
        params.mobile = et_mobile.getText().toString().trim();
        params.email = et_email.getText().toString().trim();
        params.idcard = et_idcard.getText().toString().trim();
        params.businesslicence = et_business_licence.getText().toString().trim();
        params.legalperson = et_legal_person.getText().toString().trim();
        params.accountname = et_account_name.getText().toString().trim();
        params.bankaccountnumber = et_bank_account_number.getText().toString().trim();
        // Checks run in order and only the first missing item is reported. Email, business
        // licence, legal person and the pictures are not required here.
        if (TextUtils.isEmpty(params.customertype)) {
            showToast("请选择客户类型");
        } else if (TextUtils.isEmpty(params.signedname)) {
            showToast("请输入签约名称");
        } else if (TextUtils.isEmpty(params.linkman) || TextUtils.isEmpty(params.mobile)) {
            showToast("请输入联系人及手机号");
        } else if (TextUtils.isEmpty(params.idcard)) {
            showToast("请输入身份证号");
        } else if (TextUtils.isEmpty(params.bankaccounttype)) {
            showToast("请选择账户类型");
        } else if (TextUtils.isEmpty(params.accountname) || TextUtils.isEmpty(params.bankaccountnumber)) {
            showToast("请输入开户名及银行账号");
        } else if (TextUtils.isEmpty(params.bankname)) {
            showToast("请选择开户行");
        } else {
            showXPopupLoading();
            // Sends the whole params object, including the picture map filled by the uploads.
            ApiService.getInstance().saveYpInfo(params, new RequestCallBack<String>() {
                @Override
                public void onFailure(Throwable e) {
                    dismissXPopLoading();
                    showToast("网络不给力!");
                }

                @Override
                public void onSuccess(String s) {
                    dismissXPopLoading();
                    try {
                        JSONObject jb = new JSONObject(s);
                        if (jb.optInt("msgcode") == 0) {
                            showToast("提交成功");
                            // Only success closes the screen; any other code keeps the form filled
                            // for another try.
                            finish();
                        } else if (jb.optInt("msgcode") == 8100001) {
                            reLogin();
                        } else {
                            showToast(jb.optString("domsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
