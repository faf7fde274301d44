/*
 * Screen for withdrawing a promoter's commission. On start, initData fires two independent
 * requests. The commission request fills the amount and bank fields, stores the tip text and allow
 * flag, and enables the apply button. The member request records whether withdrawal attestation is
 * done and stores the texts for the attestation dialog. Pressing apply uses that shared state:
 * without attestation it shows the reusable attestation dialog, otherwise checkAllow shows a
 * confirmation. A confirmed request goes through applyCash, and showTipsDialog reports the reply,
 * finishing with RESULT_OK on success.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.user.withdraw.WithdrawAttestActivity;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.member.MemberInfo;
import com.gardaria.wholesale.bean.member.Withdraw_cer;
import com.gardaria.wholesale.bean.promoter.CommissionData;
import com.gardaria.wholesale.bean.promoter.CommissionInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.view.WarnPop;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.lxj.xpopup.XPopup;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitApplyCashActivity extends MyBaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_apply_now)
    TextView applyNow;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.tv_brand_account)
    TextView brandAccount;
    @Bind(R.id.tv_brand_name)
    TextView brandName;
    @Bind(R.id.tv_account)
    TextView memberAccount;
    @Bind(R.id.tv_money)
    TextView tv_money;
    /**
     * Tip text from the commission reply. checkAllow replaces it with a default prompt and keeps
     * that default when it is empty.
     */
    private String tipStr;
    /**
     * Only the value 1 lets checkAllow submit a withdrawal. The default 0, before any commission
     * reply, only shows the tip.
     */
    private int isAllow;
    /** 用户是否进行了认证 */
    private boolean hasAsstest;
    /**
     * Texts for the attestation dialog from the member reply. It stays null until that reply
     * arrives, and the dialog then keeps its layout texts.
     */
    private Withdraw_cer withdraw_cer;
    /**
     * Built on first use and reused afterwards. Its child views are cached in the fields below.
     */
    private AlertDialog withdrawDialog;
    private TextView topTitle, dialot_tv_title, tv_content, tv_next_time, tv_attest_now;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_apply;
    }

    @Override
    protected void initData() {
        tv_title.setText("提 现");

        // Both requests run at once and each callback hides loading_normal, so the indicator
        // disappears when the first reply arrives, not the last.
        getCommissionInfo();
        getUserInfo();
    }

    private void getUserInfo() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getMemberInfo(new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                showToast("网络不给力!");
                ApiService.log("member/info", e.toString());
            }

            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.optInt("msgcode");
                    String msg = object.optString("domsg");
                    // msgcode 0 means success. 8100001 sends the user to the login screen and
                    // closes this one. Any other code shows domsg as a toast.
                    if (code == 0) {
                        JSONObject obj = object.optJSONObject("data");
                        // If "data" is absent, the member info stays as it was.
                        if (obj == null) {
                            return;
                        }
                        MemberInfo.MemberData data = MyApplication.gson.fromJson(obj.toString(), MemberInfo.MemberData.class);
                        withdraw_cer = data.getWithdraw_cer_system();
                        // Only the exact string "1" counts as attested. Null or any other value
                        // leaves hasAsstest false, so the apply button shows the attestation
                        // dialog.
                        if ("1".equals(data.getIs_withdraw_certification())) {
                            hasAsstest = true;
                        } else {
                            hasAsstest = false;
                        }
                    } else if (code == 8100001) {
                        User.LoginView(CommitApplyCashActivity.this);
                        finish();
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示提现dialog
     */
    private void showWithdrawDialog() {
        if (withdrawDialog == null) {
            // The dialog is shown first and its content then replaced by the custom layout. Click
            // listeners are attached only in this first branch and stay in place for later shows.
            withdrawDialog = new AlertDialog.Builder(this).show();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_need_attest, null);
            withdrawDialog.setContentView(view);
            topTitle = (TextView) view.findViewById(R.id.top_title);
            dialot_tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_next_time = (TextView) view.findViewById(R.id.tv_next_time);
            tv_attest_now = (TextView) view.findViewById(R.id.tv_attest_now);
            tv_attest_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before starting WithdrawAttestActivity means the dialog is closed
                    // when the user returns here.
                    withdrawDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(CommitApplyCashActivity.this, WithdrawAttestActivity.class));
                    startActivity(intent);
                }
            });
            tv_next_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    withdrawDialog.dismiss();
                }
            });
        } else {
            withdrawDialog.show();
        }
        // The texts are refreshed on every show, so a member reply that arrives after the first
        // show is reflected the next time.
        if (withdraw_cer != null) {
            topTitle.setText(withdraw_cer.getNotice_title());
            dialot_tv_title.setText(withdraw_cer.getTitle());
            tv_content.setText(withdraw_cer.getContent());
            tv_attest_now.setText(withdraw_cer.getButton_title());
        }
    }

    private void getCommissionInfo() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getCommissionInfo(new RequestCallBack<CommissionInfo>() {
            @Override
            public void onFailure(Throwable e) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                ApiService.log("commission/info", e.toString());
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(CommissionInfo info) {
                loading_normal.setVisibility(View.GONE);
                // A null data object with msgcode 0 returns without touching the views, leaving
                // the layout's defaults and the button's initial state.
                if (info.getMsgcode() == 0) {
                    CommissionData data = info.getData();
                    if (data == null) {
                        return;
                    }
                    String amount = data.getWithdraw_amount();
                    // The amount string is shown unchanged after the currency sign, so "12.50"
                    // appears as ¥12.50.
                    tv_money.setText("\u00a5" + amount);
                    memberAccount.setText(data.getPayee_name());
                    brandAccount.setText(data.getBank_account());
                    brandName.setText(data.getBank_name());
                    //提示语
                    tipStr = data.getTips();
                    isAllow = data.getIsAllow();
                    try {
                        // Enables apply only for a positive amount, for example "12.5" enables and
                        // "0.00" disables. An unparsable or null amount throws, and the exception
                        // leaves the button's enabled state unchanged.
                        double money = Double.parseDouble(amount);
                        applyNow.setEnabled(money > 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(info.getDomsg());
                }
            }
        });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        applyNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_apply_now:
                // hasAsstest is false until the member reply succeeds, so a tap before then shows
                // the attestation dialog.
                if (hasAsstest) {
                    checkAllow();
                } else {
                    showWithdrawDialog();
                }
                break;
        }
    }

    private void applyCash() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().commissionWithdraw(new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                ApiService.log("commission/withdraw",e.toString());
            }

            @Override
            public void onSuccess(String info) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(info);
                    int code = object.optInt("msgcode");
                    String domsg = object.optString("domsg");
                    // Every reply code reaches showTipsDialog, which picks success or failure
                    // wording. Only unparsable JSON skips the dialog.
                    showTipsDialog(code, domsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 检查是否允许提现
     */
    private void checkAllow() {
        WarnPop pop = new WarnPop(this);
        // The default is written back into tipStr, so later calls reuse it without checking again.
        if (TextUtils.isEmpty(tipStr)) {
            tipStr = "确定要继续提现么？";
        }
        pop.setContent(tipStr);
        // With isAllow 1, the popup offers cancel and confirm, and confirm starts applyCash.
        // Otherwise it shows a single acknowledgement button and sends no request.
        if (isAllow == 1) {
            pop.setShowCancel(true);
            pop.setOnConfirm(() -> {
                applyCash();
                return null;
            });
        } else {
            pop.setShowCancel(false);
            pop.setConfirmStr("知道了");
        }
        new XPopup.Builder(this)
                .asCustom(pop)
                .show();
    }

    private void showTipsDialog(final int code, String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Code 0 uses success wording. domsg takes priority over the fixed message in both
        // branches whenever it is non-empty.
        if (code == 0) {
            builder.setTitle("提交成功");
            if (!TextUtils.isEmpty(info)) {
                builder.setMessage(info);
            } else {
                builder.setMessage("工作人员会尽快完成提现审核");
            }
        } else {
            builder.setTitle("温馨提示");
            if (!TextUtils.isEmpty(info)) {
                builder.setMessage(info);
            } else {
                builder.setMessage("抱歉错误了o(╥﹏╥)o");
            }
        }
        // Not cancelable, so only the button closes it and the success path below always runs.
        builder.setCancelable(false);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only success returns RESULT_OK to a caller that started this screen for a
                // result, and closes it. On failure the user stays here and can retry.
                if (code == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        builder.show();
    }
}
