/*
 * Shows a commission screen with two amounts at the top and one tab page per commission state,
 * plus a filter panel in a side drawer. Two independent ApiService requests run from initData: one
 * fills the frozen and withdrawable amounts, the other loads the state list that sizes the pager
 * and builds the filter panel. fragmentList is shared by the pager adapter and onConfirm. It gets
 * one null slot per state, filled as pages are created or restored, so a confirmed filter can
 * reach the page for the chosen state. filterFragment stays null until the state list arrives, and
 * callers check for that.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.promoter.CommissionData;
import com.gardaria.wholesale.bean.promoter.CommissionInfo;
import com.gardaria.wholesale.bean.promoter.CommissionParams;
import com.gardaria.wholesale.bean.promoter.CommissionStateList;
import com.gardaria.wholesale.bean.promoter.StateItem;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class FranchiseeCommissionActivity extends MyBaseActivity implements View.OnClickListener, FilterCommissionFragment.OnConfirmListener {
    @Bind(R.id.drawer_franchisee)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.tab_franchisee)
    TabLayout mTabLayout;
    @Bind(R.id.rl_navigation_commission)
    RelativeLayout rl_navigation;
    @Bind(R.id.ll_open_navigation)
    LinearLayout ll_filter;
    @Bind(R.id.vp_franchisee)
    ViewPager vp_franchisee;
    @Bind(R.id.tv_apply_cash)
    TextView tv_apply_cash;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_freezing)
    TextView tv_freezing;
    @Bind(R.id.tv_withdraw)
    TextView tv_withdraw;
    @Bind(R.id.tv_toolbar_title)
    TextView tv_title;
    /**
     * Passed to the state request and never reassigned here, so it is always 0.
     */
    private int type = 0;
    private String memberType;
    private List<CommissionListFragment> fragmentList = new ArrayList<>();
    private FilterCommissionFragment filterFragment;
    private ArrayList<StateItem> stateList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_franchisee_commission;
    }

    @Override
    protected void initData() {
        memberType = User.getMemberType(this);
        // The constant goes first, so a null member type falls through to the else title instead
        // of throwing.
        if ("DealersClerk".equals(memberType))
            tv_title.setText("分销商提成");
        else
            tv_title.setText("加盟商提成");
        // Locking the drawer closed blocks opening it by swipe, but openDrawer can still open it
        // from code, which the filter button does.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        getCommissionInfo();

        getCommissionState();
    }

    private void getCommissionState() {
        ApiService.getInstance().getCommissionState(type, new RequestCallBack<CommissionStateList>() {
            @Override
            public void onSuccess(CommissionStateList commissionStateList) {
                if (commissionStateList.getMsgcode() == 0) {
                    stateList = commissionStateList.getData();
                    // Pads the list with one null per state so the adapter's set(position) calls
                    // stay in range; with 4 states, positions 0 to 3 become valid.
                    for (int i = 0; i < stateList.size(); i++) {
                        fragmentList.add(null);
                    }
                    // The adapter is created only now because getCount and getPageTitle read
                    // stateList.
                    vp_franchisee.setAdapter(new CommissionFragmentAdapter(getSupportFragmentManager()));

                    // After the activity is recreated, the fragment manager may already hold the
                    // filter panel in this container, so it is reused rather than added a second
                    // time. The listener is set in both branches.
                    Fragment restored = getSupportFragmentManager().findFragmentById(R.id.rl_navigation_commission);
                    if (restored instanceof FilterCommissionFragment) {
                        filterFragment = (FilterCommissionFragment) restored;
                    } else {
                        filterFragment = FilterCommissionFragment.newInstance(stateList);
                        // commitAllowingStateLoss avoids the exception a plain commit throws if
                        // this callback arrives after the state has been saved.
                        getSupportFragmentManager().beginTransaction().add(R.id.rl_navigation_commission, filterFragment).commitAllowingStateLoss();
                    }
                    filterFragment.setOnConfirmListener(FranchiseeCommissionActivity.this);
                } else {
                    showToast(commissionStateList.getDomsg());
                }
            }

            // Failures are ignored here, which leaves the pager with no pages.
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }


    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        ll_filter.setOnClickListener(this);
        tv_apply_cash.setOnClickListener(this);
        mTabLayout.setupWithViewPager(vp_franchisee);
        vp_franchisee.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the filter panel's selected state matching the page the user has swiped
                // to; before the states load there is no panel to update.
                if (filterFragment != null)
                    filterFragment.changeState(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Like onBackPressed, the back arrow closes an open drawer before it finishes the
                // activity.
                if (mDrawerLayout.isDrawerOpen(rl_navigation)) {
                    mDrawerLayout.closeDrawers();
                } else {
                    finish();
                }
                break;
            case R.id.ll_open_navigation:
                mDrawerLayout.openDrawer(rl_navigation);
                break;
            case R.id.tv_apply_cash:
                Intent intent = new Intent(this, ApplyCashActivity.class);
                // Request code 101 is checked in onActivityResult.
                startActivityForResult(intent, 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The amounts are refreshed only when the cash application screen returns RESULT_OK.
        if (requestCode == 101 && resultCode == RESULT_OK)
            getCommissionInfo();
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(rl_navigation)) {
            mDrawerLayout.closeDrawer(rl_navigation);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfirm(CommissionParams params, int position) {
        mDrawerLayout.closeDrawers();
        vp_franchisee.setCurrentItem(position);
        // The filter is applied only if that page's fragment is already recorded. For example,
        // position 3 with a list size of 3, or a slot that is still null, is skipped.
        if (position < fragmentList.size() && fragmentList.get(position) != null) {
            CommissionListFragment fragment = fragmentList.get(position);
            fragment.filterList(params);
        }
    }

    private class CommissionFragmentAdapter extends FragmentStatePagerAdapter {
        public CommissionFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // When pages come back from saved state, super returns the restored fragment without
            // calling getItem, so it is also recorded here.
            if (item instanceof CommissionListFragment)
                fragmentList.set(position, (CommissionListFragment) item);
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page's list is created from the state value at the same index in stateList.
            CommissionListFragment fragment = CommissionListFragment.newInstance(stateList.get(position).getState());
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Reports zero pages while the states have not loaded.
            return stateList == null ? 0 : stateList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stateList.get(position).getState_name();
        }
    }

    private void getCommissionInfo() {
        ApiService.getInstance().getCommissionInfo(new RequestCallBack<CommissionInfo>() {
            @Override
            public void onFailure(Throwable e) {
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(CommissionInfo commissionInfo) {
                if (commissionInfo.getMsgcode() == 0) {
                    CommissionData data = commissionInfo.getData();
                    // With a success code but no data, the amounts keep their previous text.
                    if (data == null)
                        return;
                    tv_freezing.setText(data.getFreezing_amount());
                    tv_withdraw.setText(data.getWithdraw_amount());
                } else {
                    showToast(commissionInfo.getDomsg());
                }
            }
        });
    }
}
