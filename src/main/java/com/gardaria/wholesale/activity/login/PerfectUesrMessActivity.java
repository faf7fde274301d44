/*
 * Opens the dealer certification form for the logged-in user by putting the AttestTips extra that
 * the parent form expects into the intent, then handing over to the parent's own setup.
 */
package com.gardaria.wholesale.activity.login;

import android.os.Bundle;

import com.gardaria.wholesale.bean.promoter.AttestTips;
import com.gardaria.wholesale.data.DealersInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.promotion.AttestActivity;

/**
 * 认证中心（经销商认证）
 * <p>
 * The certification form is AttestActivity's; it expects the AttestTips the login flow builds.
 * This entry (from the "认证中心" grid item and the not-certified reminder) builds them from the
 * logged-in user: with earlier dealer info (Dealers_Info) the form is prefilled from the saved
 * certification, otherwise it starts blank ("None").
 */
public class PerfectUesrMessActivity extends AttestActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If a caller already passed AttestTips under DATA, it is left alone. On recreation the
        // intent still holds the tips written here, so they are not rebuilt.
        if (getIntent().getParcelableExtra("DATA") == null) {
            DealersInfo dealersInfo = getIntent().getParcelableExtra("Dealers_Info");
            AttestTips tips = new AttestTips();
            tips.setUsername(User.getUserName(this));
            tips.setMemberid(User.getMemberId(this));
            String state = "None";
            if (dealersInfo != null && dealersInfo.getData() != null && dealersInfo.getData().getAuditType() != null) {
                state = dealersInfo.getData().getAuditType();
            }
            tips.setState(state);
            getIntent().putExtra("DATA", tips);
        }
        // Called only once DATA is in the intent, so the extra is in place for the parent's
        // creation.
        super.onCreate(savedInstanceState);
    }
}
