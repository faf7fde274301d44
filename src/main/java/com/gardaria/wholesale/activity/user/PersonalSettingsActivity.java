/*
 * Shows the member's profile and sends each row to its editor. getMemberInfo loads the profile as
 * raw JSON, and setMemberInfo fills the rows. Every field editor is started with REQUEST_CHANGE; a
 * RESULT_OK from one reloads the profile and sets this page's own result to RESULT_OK. The avatar
 * row opens the album through SelectPictureUtil, and any other OK result goes back to it. The
 * chosen image is then Base64-encoded on an IO thread and uploaded by updateHeadImg. The password
 * row is a plain start with no result.
 */
package com.gardaria.wholesale.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.user.change.BirthdayActivity;
import com.gardaria.wholesale.activity.user.change.ChangeActivity;
import com.gardaria.wholesale.activity.user.change.GenderActivity;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.constants.Key;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.ImgUtil;
import com.gardaria.wholesale.utils.tools.SelectPictureUtil;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人中心-个人设置：头像、昵称、手机、固话、邮箱、性别、生日、修改密码
 */
public class PersonalSettingsActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * One request code is shared by every field editor, so any OK result carrying it is treated
     * the same way, and every other code counts as the album pick.
     */
    private static final int REQUEST_CHANGE = 330;

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_mobile)
    TextView tv_mobile;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.tv_email)
    TextView tv_email;
    @Bind(R.id.tv_gender)
    TextView tv_gender;
    @Bind(R.id.tv_birthday)
    TextView tv_birthday;

    private SelectPictureUtil selectPictureUtil;
    /**
     * Placed in front of the Base64 image text to form a JPEG data URI for the upload.
     */
    private final String suffix = "data:image/jpeg;base64,";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_settings;
    }

    @Override
    protected void initData() {
        tv_title.setText("个人设置");
        selectPictureUtil = new SelectPictureUtil(this);
        getMemberInfo();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        // The click goes to each row's container id rather than to a @Bind field, and onClick
        // switches on the same ids.
        int[] rows = {R.id.ll_head, R.id.ll_nickname, R.id.ll_mobile, R.id.ll_tel, R.id.ll_email,
                R.id.ll_gender, R.id.ll_birthday, R.id.ll_password};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_head:
                selectPictureUtil.fromAlbum();
                break;
            case R.id.ll_nickname:
                toChange("CHANGE_NAME", tv_nickname);
                break;
            case R.id.ll_mobile:
                toChange("CHANGE_PHONE", tv_mobile);
                break;
            case R.id.ll_tel:
                toChange("CHANGE_FIXED", tv_tel);
                break;
            case R.id.ll_email:
                toChange("CHANGE_EMAIL", tv_email);
                break;
            case R.id.ll_gender:
                // Gender receives the shown text (男, 女 or empty) as its current value, while the
                // text editors receive a CHANGE_ key and the row's value.
                startActivityForResult(new Intent(this, GenderActivity.class)
                        .putExtra(Key.CHANGE_KEY, tv_gender.getText().toString()), REQUEST_CHANGE);
                break;
            case R.id.ll_birthday:
                // Birthday opens without any current value.
                startActivityForResult(new Intent(this, BirthdayActivity.class), REQUEST_CHANGE);
                break;
            case R.id.ll_password:
                // Started without a result, so a password change does not reload the profile.
                startActivity(new Intent(this, PasswordEditActivity.class));
                break;
        }
    }

    /**
     * The key tells ChangeActivity which field it is editing, and the row's current text becomes
     * its starting value.
     */
    private void toChange(String key, TextView value) {
        Intent intent = new Intent(this, ChangeActivity.class);
        intent.putExtra(Key.CHANGE_KEY, key);
        intent.putExtra(Key.CHANGE_VALUE, value.getText().toString());
        startActivityForResult(intent, REQUEST_CHANGE);
    }

    private void getMemberInfo() {
        showXPopupLoading();
        ApiService.getInstance().getMemberInfo(new RequestCallBack<String>() {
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
                    int msgcode = jb.optInt("msgcode");
                    JSONObject data = jb.optJSONObject("data");
                    // msgcode 0 with no data object falls through to the domsg toast.
                    if (msgcode == 0 && data != null) {
                        setMemberInfo(data);
                    } else if (msgcode == 8100001) {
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

    private void setMemberInfo(JSONObject data) {
        // optString returns "" for a missing key, so absent fields show as empty rows instead of
        // failing.
        ImageLoaderUtil.show(this, data.optString("head_image"), iv_head);
        tv_nickname.setText(data.optString("nickname"));
        tv_mobile.setText(data.optString("mobile"));
        tv_tel.setText(data.optString("tel"));
        tv_email.setText(data.optString("email"));
        tv_birthday.setText(data.optString("birthday"));
        // The server sends sex as "1" (male) or "0" (female), as GenderActivity saves it.
        String sex = data.optString("sex");
        // Example: sex "1" shows 男 and "0" shows 女; any other value, including a missing key,
        // leaves the row blank.
        tv_gender.setText("1".equals(sex) ? "男" : "0".equals(sex) ? "女" : "");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CHANGE) {
            // A field was saved by its editor; the page and the "me" tab show the new values.
            setResult(RESULT_OK);
            getMemberInfo();
            return;
        }
        // Any request code other than REQUEST_CHANGE is handed to dealImageData along with the
        // same result code and intent.
        showXPopupLoading();
        // The picked image is read and Base64-encoded off the main thread, then uploaded.
        Observable.create((ObservableEmitter<String> emitter) -> {
            String path = selectPictureUtil.dealImageData(requestCode, resultCode, data);
            // An empty path is emitted as "", which updateHeadImg turns into the read-failed toast
            // instead of an upload.
            emitter.onNext(TextUtils.isEmpty(path) ? "" : ImgUtil.encodeBase64File(path));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateHeadImg, e -> {
                    // Errors from reading or encoding arrive here on the main thread, which ends
                    // the loading popup.
                    dismissXPopLoading();
                    showToast("图片读取失败，请重选");
                });
    }

    private void updateHeadImg(String img) {
        if (TextUtils.isEmpty(img)) {
            dismissXPopLoading();
            showToast("图片读取失败，请重选");
            return;
        }
        // The loading popup shown in onActivityResult stays up through the upload and is dismissed
        // by whichever callback finishes it.
        ApiService.getInstance().updateHeadImg(suffix + img, new RequestCallBack<String>() {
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
                        showToast("头像修改成功");
                        // A new avatar counts as a change for the caller, just like an edited
                        // field.
                        setResult(RESULT_OK);
                        getMemberInfo();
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
