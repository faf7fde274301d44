/*
 * Shows a promoter's commission balances and a tabbed list of withdrawal applications, one tab per
 * state returned by the server, with a side drawer that holds a date filter. initData locks the
 * drawer closed and hides ll_promoter_withdraw for the DealersClerk member type. It then issues
 * the balance request and the state-list request. The state list drives both the ViewPager adapter
 * and the FilterApplyCastFragment: page swipes push the position into the filter, and the filter's
 * onConfirm pushes a date range back into the ApplyCashListFragment of the chosen tab. Returning
 * from CommitApplyCashActivity with RESULT_OK reloads both requests and sets needRefresh, so
 * leaving this screen then reports RESULT_OK to its own caller.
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
import com.gardaria.wholesale.bean.promoter.CommissionStateList;
import com.gardaria.wholesale.bean.promoter.StateItem;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金申请记录页面
 */
public class ApplyCashActivity extends MyBaseActivity implements View.OnClickListener, FilterApplyCastFragment.OnConfirmListener {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_toolbar_title)
    TextView tv_title;
    @Bind(R.id.ll_promoter_withdraw)
    LinearLayout ll_promoter_withdraw;
    @Bind(R.id.ll_open_navigation)
    LinearLayout ll_filter;
    @Bind(R.id.tab_franchisee)
    TabLayout mTabLayout;
    @Bind(R.id.vp_franchisee)
    ViewPager vp_franchisee;
    @Bind(R.id.tv_apply_cash)
    TextView tv_apply_cash;
    @Bind(R.id.ll_check_promoter)
    LinearLayout ll_check_promoter;
    @Bind(R.id.rl_navigation_cash)
    RelativeLayout rl_navigation;
    @Bind(R.id.drawer_apply_cash)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.tv_check_commission)
    TextView tv_check_commission;
    @Bind(R.id.tv_freezing)
    TextView tv_freezing;
    @Bind(R.id.tv_withdraw)
    TextView tv_withdraw;
    @Bind(R.id.tv_freeze_money)
    TextView tv_freeze_money;
    @Bind(R.id.tv_can_apply_money)
    TextView tv_can_apply_money;
    /**
     * Passed unchanged to getCommissionState and never reassigned in this class.
     */
    private int type = 2;
    private ArrayList<StateItem> stateList;
    /**
     * Holds one slot per state tab, filled as the adapter creates or restores pages. A null slot
     * means that tab's fragment does not exist yet, which onConfirm checks before filtering.
     */
    private List<ApplyCashListFragment> fragmentList = new ArrayList<>();
    private FilterApplyCastFragment filterFragment;
    /**
     * Set once a new application has been submitted; the back key and the back icon then clear it
     * and finish with RESULT_OK instead of the default result.
     */
    private boolean needRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_cash;
    }


    @Override
    protected void initData() {
        tv_title.setText("提现申请");
        // A drawer locked closed cannot be swiped open by the user, but it still obeys the
        // openDrawer call in onClick, so the filter opens only from ll_open_navigation.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if("DealersClerk".equals(User.getMemberType(this))) {
            ll_promoter_withdraw.setVisibility(View.GONE);
        }
        getCommissionInfo();
        getCommissionState();
    }

    /**
     * 请求佣金余额信息
     */
    private void getCommissionInfo() {
        ApiService.getInstance().getCommissionInfo(new RequestCallBack<CommissionInfo>() {
            @Override
            public void onFailure(Throwable e) {
                ApiService.log("commission/info", e.toString());
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(CommissionInfo bean) {
                // msgcode 0 means success; any other value shows the server's domsg. A null data
                // block returns early and leaves the four amount views unchanged.
                if (bean.getMsgcode() == 0) {
                    CommissionData data = bean.getData();
                    if (data == null) return;
                    tv_freezing.setText(data.getFreezing_amount());
                    tv_withdraw.setText(data.getWithdraw_amount());
                    tv_freeze_money.setText(data.getDealerclerk_freezing_amount());
                    tv_can_apply_money.setText(data.getDealerclerk_withdraw_amount());
                } else {
                    showToast(bean.getDomsg());
                }
            }
        });
    }

    /**
     * 请求佣金申请状态列表
     */
    private void getCommissionState() {
        // Each success rebuilds the pager and adds a filter fragment to rl_navigation_cash only
        // when none is there yet. Calling this again, as onActivityResult does, or after the
        // activity is recreated, reuses the FilterApplyCastFragment already in place.
        ApiService.getInstance().getCommissionState(type, new RequestCallBack<CommissionStateList>() {
            @Override
            public void onFailure(Throwable e) {
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(CommissionStateList bean) {
                if (bean.getMsgcode() == 0) {
                    // The slot list is cleared and refilled with nulls to the new state count
                    // before the adapter is attached. instantiateItem and getItem write into it by
                    // position with set, which would throw on a shorter list.
                    stateList = bean.getData();
                    fragmentList.clear();
                    for (int i = 0; i < stateList.size(); i++) {
                        fragmentList.add(null);
                    }

                    // A fresh adapter is set on each success, so the page count and titles follow
                    // the latest state list.
                    vp_franchisee.setAdapter(new ApplyCashListFragmentAdapter(getSupportFragmentManager()));

                    Fragment restored = getSupportFragmentManager().findFragmentById(R.id.rl_navigation_cash);
                    if (restored instanceof FilterApplyCastFragment) {
                        filterFragment = (FilterApplyCastFragment) restored;
                    } else {
                        // The filter is built from the same state list as the tabs, and onConfirm
                        // treats the position it reports as a tab index.
                        filterFragment = FilterApplyCastFragment.newInstance(stateList);
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.rl_navigation_cash, filterFragment).commit();
                    }
                    // Set on both branches, so a reused fragment also reports to this activity
                    // instance.
                    filterFragment.setOnConfirmListener(ApplyCashActivity.this);
                } else {
                    showToast(bean.getDomsg());
                }
            }
        });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        ll_filter.setOnClickListener(this);
        tv_apply_cash.setOnClickListener(this);
        ll_check_promoter.setOnClickListener(this);
        tv_check_commission.setOnClickListener(this);
        mTabLayout.setupWithViewPager(vp_franchisee);
        vp_franchisee.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // filterFragment stays null until the first state-list success, so page changes
                // before then do not reach any filter.
                if (filterFragment != null) {
                    filterFragment.changeState(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent is built up front and given a target class only in the branches that start an
        // activity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                // Closes an open drawer first; otherwise it finishes, with RESULT_OK when
                // needRefresh is set. onBackPressed keeps the same order.
                if (mDrawerLayout.isDrawerOpen(rl_navigation)) {
                    mDrawerLayout.closeDrawers();
                } else if(needRefresh) {
                    needRefresh = false;
                    setResult(RESULT_OK);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.ll_check_promoter:
                intent.setClass(this, PromoterDetailListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_open_navigation:
                mDrawerLayout.openDrawer(rl_navigation);
                break;
            case R.id.tv_apply_cash:
                intent.setClass(this, CommitApplyCashActivity.class);
                // Request code 100 is matched in onActivityResult to reload the balances and tabs
                // after a submission.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_check_commission:
                intent.setClass(this, CommissionDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 100 triggers the reload. needRefresh then stays set until
        // the screen is left, so the caller learns that something changed.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getCommissionInfo();
            getCommissionState();
            needRefresh = true;
        }
    }

    /**
     * viewpager适配器
     */
    private class ApplyCashListFragmentAdapter extends FragmentStatePagerAdapter {
        public ApplyCashListFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns a fragment the pager already holds, including ones reattached from
            // saved state, and calls getItem only for a page it does not have. Recording the
            // result here keeps fragmentList pointing at reattached fragments, which getItem alone
            // would miss.
            Object item = super.instantiateItem(container, position);
            if (item instanceof ApplyCashListFragment)
                fragmentList.set(position, (ApplyCashListFragment) item);
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is keyed by the state value of its entry; for example, position 1 gets
            // stateList.get(1).getState().
            ApplyCashListFragment fragment = ApplyCashListFragment.newInstance(stateList.get(position).getState());
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stateList.get(position).getState_name();
        }

        @Override
        public int getCount() {
            // Zero while no state list has arrived, so the pager shows no pages and getItem is
            // never asked for one.
            return stateList != null ? stateList.size() : 0;
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(rl_navigation)) {
            mDrawerLayout.closeDrawer(rl_navigation);
        } else if(needRefresh) {
            needRefresh = false;
            setResult(RESULT_OK);
            finish();
        } else {
            // With no open drawer and no pending refresh, the default back handling finishes
            // without setting a result.
            super.onBackPressed();
        }
    }

    @Override
    public void onConfirm(String startTime, String endTime, int position) {
        // The tab is selected first, then its fragment is filtered. The bounds check covers a
        // position past the current tab count. A null slot means that tab's fragment has not been
        // created, so the dates are not applied to it.
        mDrawerLayout.closeDrawers();
        vp_franchisee.setCurrentItem(position);
        if (position < fragmentList.size() && fragmentList.get(position) != null) {
            fragmentList.get(position).filterList(startTime, endTime);
        }
    }
}
