/*
 * Screen where a member fills in a company verification form, uploads a licence photo and two shop
 * photos, and submits them. initData reads a parcelable passed as "DATA" and shows the account
 * name. Unless the state is "None", it also loads the earlier submission, fills the form with it,
 * and locks the form while the submission is auditing or approved. Tapping a picture slot records
 * the slot in pictureType. The pick or camera result then arrives through onActivityResult, is
 * uploaded, and the server's name for the image is stored for that slot. The region picker
 * exchanges data with AddListActivity through the static Address arrays. The submit button
 * validates the form into authParams before posting it.
 */
package com.gardaria.wholesale.promotion;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.address.AddListActivity;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.promoter.AttestTips;
import com.gardaria.wholesale.bean.promoter.AuthInfo;
import com.gardaria.wholesale.bean.promoter.AuthParams;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.Address;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.ImgUtil;
import com.gardaria.wholesale.utils.tools.PermissionsUtils;
import com.gardaria.wholesale.utils.tools.SelectPictureUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AttestActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * These are slot codes stored in pictureType. uploadAttestFile switches on them twice: once to
     * choose the upload name, and again to route the returned image name to the right slot.
     */
    private final int License = 0;
    private final int Shop1 = 1;
    private final int Shop2 = 2;

    @Bind(R.id.licenseIcon)
    ImageView licenseIcon;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.commitAuth)
    TextView commitAuth;
    @Bind(R.id.comNameEt)
    EditText comNameEt;
    @Bind(R.id.addressDetailEt)
    EditText addressDetailEt;
    @Bind(R.id.saleMoneyEt)
    EditText saleMoneyEt;
    @Bind(R.id.contactEt)
    EditText contactEt;
    @Bind(R.id.contactTelEt)
    EditText contactTelEt;
    @Bind(R.id.addressProvince)
    TextView addressProvince;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.shopIcon1)
    ImageView shopIcon1;
    @Bind(R.id.shopIcon2)
    ImageView shopIcon2;
    @Bind(R.id.loginAccount)
    TextView loginAccount;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.failReason)
    TextView failReason;

    /**
     * Collects the form values. Province, city and region come from the prefill or from the region
     * picker, and the licence image name comes from the prefill or from an upload. The text fields
     * are copied in only by checkFormInfo.
     */
    private AuthParams authParams = new AuthParams();

    /**
     * Server-side names of the two shop photos, set by the prefill or by an upload. checkFormInfo
     * requires both and joins them with a comma.
     */
    private String shop1ImgUrl;
    private String shop2ImgUrl;
    private SelectPictureUtil selectPictureUtil;
    /**
     * Records which slot the current picture request is for. It is set on each tap before the
     * dialog opens and read again when the upload reply arrives, so it must still name the same
     * slot at that time.
     */
    private int pictureType;
    private String useName;
    private String memberid;
    /**
     * State taken from the incoming tips. The exact string "None" skips the prefill request.
     */
    private String attestState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_attest;
    }

    /**
     * Requires the launching intent to carry an AttestTips under "DATA". The username and member
     * id come from it, and memberid is sent with every request below.
     */
    @Override
    protected void initData() {
        tv_title.setText("认证中心");
        selectPictureUtil = new SelectPictureUtil(this);
        AttestTips tips = getIntent().getParcelableExtra("DATA");
        useName = tips.getUsername();
        memberid = tips.getMemberid();
        attestState = tips.getState();

        loginAccount.setText(useName);
        if (!"None".equals(attestState)) {
            getAttestInfo();
        }
    }

    /**
     * Fetches the earlier submission for memberid and fills the form with it. The loading
     * indicator stays visible until one of the two callbacks hides it.
     */
    private void getAttestInfo() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getAuthInfo(memberid, new RequestCallBack<AuthInfo>() {
            @Override
            public void onFailure(Throwable throwable) {
                loading_normal.setVisibility(View.GONE);
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(AuthInfo authInfo) {
                loading_normal.setVisibility(View.GONE);
                // msgcode 0 means success; any other code shows the server's domsg text instead.
                if (authInfo.getMsgcode() == 0) {
                    AuthInfo.Data data = authInfo.getData();
                    if (data == null) {
                        return;
                    }

                    loginAccount.setText(data.getUsername());
                    comNameEt.setText(data.getComname());
                    saleMoneyEt.setText(data.getAnnualsales());
                    contactEt.setText(data.getContacts());
                    contactTelEt.setText(data.getPhone());
                    ArrayList<String> oss_yinye_img_name = data.getOss_yinye_img_name();
                    ArrayList<String> oss_shop_img_name = data.getOss_shop_img_name();

                    // Only the first licence image is used. It goes into authParams, so a
                    // resubmission without a new upload still passes validation, and into the
                    // preview.
                    if (oss_yinye_img_name.size() > 0) {
                        authParams.setOss_yinye_img_name(oss_yinye_img_name.get(0));
                        ImageLoaderUtil.show(AttestActivity.this, oss_yinye_img_name.get(0), licenseIcon);
                    }
                    // One name fills only the first shop slot and two names fill both. Any other
                    // count, such as zero or three, leaves both slots as they were.
                    if (oss_shop_img_name.size() == 1) {
                        shop1ImgUrl = oss_shop_img_name.get(0);
                        ImageLoaderUtil.show(AttestActivity.this, shop1ImgUrl, shopIcon1);
                    } else if (oss_shop_img_name.size() == 2) {
                        shop1ImgUrl = oss_shop_img_name.get(0);
                        ImageLoaderUtil.show(AttestActivity.this, shop1ImgUrl, shopIcon1);
                        shop2ImgUrl = oss_shop_img_name.get(1);
                        ImageLoaderUtil.show(AttestActivity.this, shop2ImgUrl, shopIcon2);
                    }

                    //ShopAddress
                    AuthInfo.Data.ShopAddress shopaddress = data.getShopaddress();
                    // Without an address block, the region fields in authParams and the picker
                    // text are left untouched.
                    if (shopaddress != null) {
                        addressDetailEt.setText(shopaddress.getAddress());
                        String province = shopaddress.getProvince();
                        String city = shopaddress.getCity();
                        String region = shopaddress.getRegion();
                        authParams.setPrivince(province);
                        authParams.setCity(city);
                        authParams.setRegion(region);
                        // For example, province A, city B and region C show as "A B C".
                        addressProvince.setText(province + " " + city + " " + region);
                    }

                    // Auditing or Success locks the form through setNoEditable. Any other audit
                    // state leaves the form editable so it can be submitted again.
                    String state = data.getAudittype().getEnum();
                    if ("Auditing".equals(state) || "Success".equals(state)) {
                        setNoEditable();
                    }

                } else {
                    showToast(authInfo.getDomsg());
                }
            }
        });
    }

    /**
     * Disables every input and picture slot and hides the submit button. INVISIBLE rather than
     * GONE keeps the button's space in the layout. The back button stays active.
     */
    private void setNoEditable() {
        shopIcon1.setEnabled(false);
        shopIcon2.setEnabled(false);
        licenseIcon.setEnabled(false);
        addressProvince.setEnabled(false);
        commitAuth.setVisibility(View.INVISIBLE);
        comNameEt.setEnabled(false);
        saleMoneyEt.setEnabled(false);
        contactEt.setEnabled(false);
        contactTelEt.setEnabled(false);
        addressDetailEt.setEnabled(false);
    }

    /**
     * Registers this activity as the single click handler for these six views; onClick dispatches
     * by view id.
     */
    @Override
    protected void setListener() {
        shopIcon1.setOnClickListener(this);
        shopIcon2.setOnClickListener(this);
        licenseIcon.setOnClickListener(this);
        commitAuth.setOnClickListener(this);
        addressProvince.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.licenseIcon:
                // The slot is recorded before the dialog opens, because the upload reply reads it
                // later.
                pictureType = License;
                showPicDialog();
                break;
            case R.id.shopIcon1:
                pictureType = Shop1;
                showPicDialog();
                break;
            case R.id.shopIcon2:
                pictureType = Shop2;
                showPicDialog();
                break;
            case R.id.commitAuth:
                // Hides the keyboard, then submits only if validation passes.
                Animationing.stopKeyboard(this);
                if (checkFormInfo(v)) {
                    commitAuthInfo();
                }
                break;
            case R.id.addressProvince:
                // Replaces the shared static Address arrays with fresh three-slot ones so the
                // picker starts with nothing selected. onActivityResult reads slots 0 to 2 back as
                // province, city and region.
                Address.name = null;
                Address.name = new String[3];
                Address.id = null;
                Address.id = new int[3];
                Intent intent = new Intent(this, AddListActivity.class);
                // These extras are read by AddListActivity. 812 is the request code that
                // onActivityResult matches.
                intent.putExtra("ADDRESS_KEY", 0);
                intent.putExtra("TYPE", "ATTEST");
                startActivityForResult(intent, 812);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Copies the trimmed text fields and memberid into authParams first. It then checks the fields
     * in a fixed order, shows a Snackbar for the first one missing and returns false. Because of
     * the trim, input made only of whitespace counts as empty. On success it joins the two shop
     * names; for example, "a.jpg" and "b.jpg" give "a.jpg,b.jpg".
     */
    private boolean checkFormInfo(View view) {
        authParams.setContacts(contactEt.getText().toString().trim());
        authParams.setComname(comNameEt.getText().toString().trim());
        authParams.setPhone(contactTelEt.getText().toString().trim());
        authParams.setAnnualsales(saleMoneyEt.getText().toString().trim());
        authParams.setAddress(addressDetailEt.getText().toString().trim());
        authParams.setMemberid(memberid);
        if (authParams.getComname().isEmpty()) {
            showSnack(view, "请输入公司名称");
            return false;
        } else if (authParams.getAnnualsales().isEmpty()) {
            showSnack(view, "请输入公司年销售额");
            return false;
        } else if (authParams.getContacts().isEmpty()) {
            showSnack(view, "请输入联系人姓名");
            return false;
        } else if (authParams.getPhone().isEmpty()) {
            showSnack(view, "请输入联系电话");
            return false;
        } else if (authParams.getPrivince().isEmpty()) {
            showSnack(view, "请选择省市区");
            return false;
        } else if (authParams.getAddress().isEmpty()) {
            showSnack(view, "请输入详细地址");
            return false;
        } else if (authParams.getOss_yinye_img_name().isEmpty()) {
            showSnack(view, "请上传营业执照");
            return false;
        } else if (shop1ImgUrl == null) {
            showSnack(view, "请上传第一张店铺照片");
            return false;
        } else if (shop2ImgUrl == null) {
            showSnack(view, "请上传第二张店铺照片");
            return false;
        }

        authParams.setOss_shop_img_name(shop1ImgUrl + "," + shop2ImgUrl);

        return true;
    }

    /**
     * Posts authParams. If the reply succeeds and has a data object, it builds an AttestTips from
     * that data, opens RegisterTipsActivity with it under "data", and closes this screen.
     */
    private void commitAuthInfo() {
        loading_normal.setVisibility(View.VISIBLE);

        ApiService.getInstance().memberAuth(authParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable throwable) {
                // A failure only hides the indicator and shows no message.
                loading_normal.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (msgcode == 0) {
                        // A success reply without data stops here and leaves the user on the form.
                        if (data == null) {
                            return;
                        }
                        AttestTips tips = new AttestTips();
                        tips.setTitle(data.optString("title"));
                        tips.setContent(data.optString("content"));
                        tips.setPagetitle(data.optString("pagetitle"));
                        tips.setButtontitle(data.optString("buttontitle"));
                        tips.setUsername(data.optString("username"));
                        tips.setMemberid(data.optString("memberid"));
                        tips.setState(data.optString("state"));

                        Intent intent = new Intent(AttestActivity.this, RegisterTipsActivity.class);
                        intent.putExtra("data", tips);
                        startActivity(intent);
                        // finish removes this form from the back stack, so pressing back on the
                        // tips screen does not return here.
                        finish();
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is logged and reported with a toast.
                    showToast("解析出错");
                }

            }
        });

    }

    /**
     * The storage check is only started, not awaited; the user then picks the album or the camera.
     */
    private void showPicDialog() {
        // The storage check runs only on API 23 and above, where runtime permissions exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 校验SD卡权限
            PermissionsUtils.verifyStoragePermissions(this);
        }
        PictureSelectDialog dialog = new PictureSelectDialog();
        // An album pick goes straight to SelectPictureUtil. The camera goes through the generated
        // dispatcher, so showCamera runs only once CAMERA is granted.
        dialog.setFromAlbum(() -> selectPictureUtil.fromAlbum());
        dialog.setFromCamera(() -> AttestActivityPermissionsDispatcher.showCameraWithPermissionCheck(this));
        dialog.show(getFragmentManager(), "picture");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (812 == requestCode && -1 == resultCode) {
            String address = null;
            // Resets the shared picker depth in Address.
            Address.layer = 0;
            // Joins the non-null names with single spaces and skips gaps. For example, {"A", null,
            // "C"} gives "A C", and all nulls leave address null.
            for (int i = 0; i < Address.name.length; i++) {
                if (Address.name[i] != null) {
                    if (address == null) {
                        address = Address.name[i];
                    } else {
                        address += " " + Address.name[i];
                    }
                }
            }

            if (Address.name != null) {
                // The three slots are copied by position, even when some of them are null.
                authParams.setPrivince(Address.name[0]);
                authParams.setCity(Address.name[1]);
                authParams.setRegion(Address.name[2]);
            }
            addressProvince.setText(address);
        } else {
            // A null or empty path means no usable image came back, so nothing is uploaded.
            String rsultPath = selectPictureUtil.dealImageData(requestCode, resultCode, data);
            if (!TextUtils.isEmpty(rsultPath)) {
                uploadAttestFile(rsultPath);
            } else {
                showToast("图片获取失败");
            }
        }
    }

    /**
     * Base64-encodes the file at imgPath and uploads it under a name chosen from pictureType. On
     * success it stores the server's oss_image name for that slot and previews the local file.
     */
    private void uploadAttestFile(final String imgPath) {
        loading_normal.setVisibility(View.VISIBLE);

        try {
            String base64 = ImgUtil.encodeBase64File(imgPath);
            // Both shop slots upload under the same name. The reply handler tells them apart only
            // by pictureType.
            String oss_filename = "";
            switch (pictureType) {
                case License:
                    oss_filename = "DealersReg_License";
                    break;
                case Shop1:
                case Shop2:
                    oss_filename = "DealersReg_Shop";
                    break;
            }

            ApiService.getInstance().uploadAttestFile(base64, oss_filename, memberid, new RequestCallBack<String>() {
                @Override
                public void onFailure(Throwable throwable) {
                    loading_normal.setVisibility(View.GONE);
                    showToast("网络不给力!");
                }

                @Override
                public void onSuccess(String s) {
                    loading_normal.setVisibility(View.GONE);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int msgcode = jsonObject.optInt("msgcode");
                        String domsg = jsonObject.optString("domsg");

                        if (msgcode == 0) {
                            showSnack(loading_normal, "上传成功");
                            JSONObject objdata = jsonObject.optJSONObject("data");
                            String oss_image = objdata.optString("oss_image");
                            switch (pictureType) {
                                case License:
                                    authParams.setOss_yinye_img_name(oss_image);
                                    ImageLoaderUtil.show(AttestActivity.this, "file://" + imgPath, licenseIcon);
                                    break;
                                case Shop1:
                                    shop1ImgUrl = oss_image;
                                    ImageLoaderUtil.show(AttestActivity.this, "file://" + imgPath, shopIcon1);
                                    break;
                                case Shop2:
                                    shop2ImgUrl = oss_image;
                                    ImageLoaderUtil.show(AttestActivity.this, "file://" + imgPath, shopIcon2);
                                    break;
                            }
                        } else if (!TextUtils.isEmpty(domsg)) {
                            showSnack(loading_normal, domsg);
                        }
                    } catch (JSONException e) {
                        showSnack(loading_normal, "解析出错");
                    }

                }
            });
        } catch (Exception ex) {
            // Any error while encoding the file or starting the request is only logged.
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static Address state so it does not outlive this screen or carry over into
        // the next use of the picker.
        Address.layer = 0;
        Address.name = null;
        Address.id = null;
    }

    /**
     * Called by the generated dispatcher only when CAMERA is granted, either right away or after
     * the permission result comes back.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        selectPictureUtil.fromCamera();
    }

    /**
     * Called by the dispatcher when the system suggests explaining the request first. The
     * request's proceed method asks again, and cancel reports a denial.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("当前功能需要相机权限", request);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        showToast("相机权限被拒绝");
    }

    /**
     * Reached when a refusal comes back with no rationale advised, which the dispatcher treats as
     * "don't ask again".
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        askForPermission("相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the results to the dispatcher, which matches its own request code. Without
        // this, the camera would not open after the user grants permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AttestActivityPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }
}
