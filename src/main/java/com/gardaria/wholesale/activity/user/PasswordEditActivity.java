/*
 * Lets the current user change their password. The confirm button runs confirmReset, which checks
 * the three fields locally and then calls ApiService.pwdReset with the stored user name and the
 * old and new passwords. The callback hides the loading indicator. A zero msgcode then shows a
 * success toast, sets RESULT_OK, calls User.LoginView and finishes; any other code shows the
 * server's domsg.
 */
package com.gardaria.wholesale.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心-设置-编辑密码
 */
public class PasswordEditActivity extends MyBaseActivity
            implements View.OnClickListener{

    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.et_old_pwd)
    EditText et_old_pwd;

    @Bind(R.id.et_new_pwd)
    EditText et_new_pwd;

    @Bind(R.id.et_pwd_confirm)
    EditText et_pwd_confirm;

    @Bind(R.id.btn_confirm)
    Button btn_confirm;

    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_edit;
    }

    @Override
    protected void initData() {
        tv_title.setText("重置密码");
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_confirm:
                confirmReset();
                break;
        }
    }

    private void confirmReset(){
        String newPwdConfirm = et_pwd_confirm.getText().toString();
        String oldPwd = et_old_pwd.getText().toString();
        String newPwd = et_new_pwd.getText().toString();
        // The checks run in the order old, new, confirm, then match. The first failure shows its
        // toast and returns, so at most one message appears per tap.
        if(TextUtils.isEmpty(oldPwd)){
            showToast("请输入原密码");
            return;
        }
        if(TextUtils.isEmpty(newPwd)){
            showToast("请输入新密码");
            return;
        }
        if(TextUtils.isEmpty(newPwdConfirm)){
            showToast("请确认密码");
            return;
        }
        // The comparison is exact and case-sensitive, and whitespace counts, so "abc" and "abc "
        // do not match.
        if(!newPwdConfirm.equals(newPwd)){
            showToast("两次密码不一致");
            return;
        }
        // The indicator is shown before the request, and both callbacks hide it first, whatever
        // the outcome.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().pwdReset(User.getUserName(this)
                , oldPwd, newPwd, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                        loading_normal.setVisibility(View.GONE);
                        // Failures are logged under the endpoint path member/updatepwd, together
                        // with the exception text.
                        ApiService.log("member/updatepwd",e.toString());
                        showToast("网络不给力!");
                    }

                    @Override
                    public void onSuccess(String s) {
                        loading_normal.setVisibility(View.GONE);
                        try {
                            JSONObject jb = new JSONObject(s);
                            // optInt gives 0 when msgcode is absent or not numeric, so a response
                            // without that key takes the success path.
                            int msgcode = jb.optInt("msgcode");
                            String domsg = jb.optString("domsg");
                            if(msgcode == 0){
                                showToast("操作成功");
                                setResult(RESULT_OK);
                                User.LoginView(PasswordEditActivity.this);
                                PasswordEditActivity.this.finish();
                            }else{
                                // A nonzero code with an empty domsg shows no message, and the
                                // screen stays open.
                                if(!TextUtils.isEmpty(domsg))
                                    showToast(domsg);
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only printed; no toast appears and
                            // the activity stays open.
                            e.printStackTrace();
                        }

                    }
                });
    }
}
