/*
 * Generic one-field editor for the member profile. The CHANGE_KEY extra picks the field (nickname,
 * mobile, fixed phone or email) and sets the title, the hint and, for mobile, a numeric keyboard;
 * CHANGE_VALUE fills in the current text. Save trims the input, rejects empty text, checks it with
 * the matching RegexUtil test, puts it on the single matching MemberParams field and then posts
 * the update. A msgcode of 0 sets RESULT_OK and closes the screen, 8100001 opens the login view,
 * and any other code shows domsg when it is present.
 */
package com.gardaria.wholesale.activity.user.change;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.DengActivity;
import com.gardaria.wholesale.bean.goods.MemberParams;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.RegexUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeActivity extends DengActivity implements View.OnClickListener {

    private TextView title_text;
    private ImageView back_image;
    private AVLoadingIndicatorView loading_normal;
    private TextView right_text;
    private ImageView iv_cleanText_change;
    private EditText value_edit;


    /**
     * Only used to fill in the field at start; saving does not compare the new text against it.
     */
    private String oldValue;

    private MemberParams memberParams;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);

        finId();
        action();
    }


    /**
     * Reads the extra again on every call. Callers must supply CHANGE_KEY, because each use calls
     * equals on the result.
     */
    private String getIn() {
        return getIntent().getStringExtra("CHANGE_KEY");
    }


    private void finId() {
        title_text = findViewById(R.id.action_bar);

        back_image = findViewById(R.id.handle);

        right_text = findViewById(R.id.end);
        right_text.setVisibility(View.VISIBLE);

        iv_cleanText_change = findViewById(R.id.iv_cleanText_change);
        value_edit = findViewById(R.id.value_edit_activity);

        loading_normal = findViewById(R.id.loading_normal);

    }


    private void action() {
        memberParams = new MemberParams();
        oldValue = getIntent().getStringExtra("CHANGE_VALUE");


        back_image.setOnClickListener(this);

        // Both stay null for a key that matches no branch, so the title and hint are then set to
        // null.
        String title = null, hint = null;

        if (getIn().equals("CHANGE_NAME")) {
            title = getResources().getString(R.string.user_nickname);
            hint = getResources().getString(R.string.user_name_hint);

        } else if (getIn().equals("CHANGE_PHONE")) {
            title = getResources().getString(R.string.user_phone);
            hint = getResources().getString(R.string.user_phone_hint);
            // Only the phone field switches to a numeric keyboard; the other fields keep the
            // layout's input type.
            value_edit.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else if (getIn().equals("CHANGE_FIXED")) {
            title = getResources().getString(R.string.user_fixed);
            hint = getResources().getString(R.string.user_fixed_hint);

        } else if (getIn().equals("CHANGE_EMAIL")) {
            title = getResources().getString(R.string.user_email);
            hint = getResources().getString(R.string.user_email_hint);

        }

        title_text.setText(title);

        String from = getResources().getString(R.string.nickname_save);
        right_text.setText(from);
        value_edit.setHint(hint);


        if (!TextUtils.isEmpty(oldValue)) {
            value_edit.setText(oldValue);
            // Puts the cursor after the text that was filled in.
            value_edit.setSelection(oldValue.length());
        }


        right_text.setOnClickListener(this);

        iv_cleanText_change.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.handle:
                ChangeActivity.this.finish();
                break;

            case R.id.iv_cleanText_change:
                value_edit.setText("");
                break;


            case R.id.end:
                value_edit.clearFocus();

                // Trimming means input of only spaces counts as empty and is rejected.
                String temp = value_edit.getText().toString().trim();
                if (TextUtils.isEmpty(temp)) {
                    showToast("修改值不能为空");
                    return;
                }

                // Exactly one MemberParams field is set per save, chosen by the same key that
                // picked the title.
                if (getIn().equals("CHANGE_NAME")) {
                    memberParams.setNickname(temp);

                } else if (getIn().equals("CHANGE_PHONE")) {
                    // On a failed check, the snackbar explains the problem and no request is sent.
                    if (!RegexUtil.isMobileNO(temp)) {
                        showSnack(value_edit,"请输入正确的电话号码");
                        return;
                    }
                    memberParams.setMobile(temp);

                } else if (getIn().equals("CHANGE_FIXED")) {
                    if (!RegexUtil.isFixedNO(temp)) {
                        showSnack(value_edit,"请输入正确的固定电话");
                        return;
                    }
                    memberParams.setTel(temp);


                } else if (getIn().equals("CHANGE_EMAIL")) {
                    if (!RegexUtil.isEmail(temp)) {
                        showSnack(value_edit,"请输入正确的邮箱地址");
                        return;
                    }
                    memberParams.setEmail(temp);

                }


                // Reached only after the text is non-empty and has passed the check for its key.
                updateMemberInfo();

                break;

        }
    }


    private void updateMemberInfo() {
        // Both callbacks hide the spinner again, so it stays up only while the request is pending.
        loading_normal.setVisibility(View.VISIBLE);

        ApiService.getInstance().updateMemberInfo(memberParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("member/update", t.toString());
            }

            @Override
            public void onSuccess(String o) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject response = new JSONObject(o);
                    // optInt gives 0 when msgcode is missing, which takes the success branch.
                    int msgCode = response.optInt("msgcode");
                    String domsg = response.optString("domsg");

                    switch (msgCode) {
                        case 0:
                            showToast("操作成功");
                            // Tells the calling screen that the value changed, so it can refresh.
                            setResult(RESULT_OK);

                            ChangeActivity.this.finish();

                            break;

                        // not logged in
                        case 8100001:
                            // 8100001 is the not-logged-in code, so the login view is opened
                            // instead of a toast.
                            User.LoginView(ChangeActivity.this);
                            break;

                        default:
                            // optString gives an empty string when domsg is missing, so then no
                            // toast is shown.
                            if (!TextUtils.isEmpty(domsg))
                                showToast(domsg);
                            break;
                    }

                } catch (JSONException e) {
                }

            }
        });

    }

}
