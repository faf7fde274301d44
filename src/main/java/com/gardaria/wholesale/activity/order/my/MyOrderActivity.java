/*
 * Shows the user's orders as one tab per order state, with the list of states fetched from the
 * server before any page exists. A side drawer hosts a filter fragment. Filter results come back
 * through receiveFilter, which either refreshes the matching live page or keeps the time range in
 * filterMap for the adapter to use when it builds that page. fragmentList mirrors the adapter's
 * pages by position, so refreshes from activity results and from RxBus pay events can reach the
 * visible page. The tab first shown comes from the "Type" intent extra.
 */
package com.gardaria.wholesale.activity.order.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.order.fragment.OrderListFragment;
import com.gardaria.wholesale.base.ViewActivity;
import com.gardaria.wholesale.bean.order.OrderFilterParams;
import com.gardaria.wholesale.bean.order.OrderState;
import com.gardaria.wholesale.bean.order.OrderStateMsg;
import com.gardaria.wholesale.bean.order.TimeItem;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends ViewActivity implements View.OnClickListener {
    /**
     * Tab index chosen by the intent state or by the last filter, and 0 when neither matches.
     */
    private int selectPosition;
    /**
     * State value from the "Type" extra. It is compared against OrderState values once the list
     * arrives.
     */
    private String stateValue;

    private TabLayout details_tab;
    private AVLoadingIndicatorView loading_normal;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private ImageView iv_back;
    private ImageView orderSearchIcon;
    private DrawerLayout orderDrawer;
    private RelativeLayout filterOrderContent;
    private OrderFilterFragment orderFilterFragment;

    ArrayList<OrderState> orderStateList;

    /**
     * One slot per tab, filled with nulls when the states load and set by getItem. A null slot
     * means that page has not been built yet.
     */
    private List<OrderListFragment> fragmentList = new ArrayList <>();

    /**
     * Time filters waiting for pages that were not live when the filter came in. getItem reads
     * them and never removes them, so a page rebuilt later still gets its time range.
     */
    private HashMap<Integer, OrderFilterParams> filterMap = new HashMap <>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        finId();
        action();
        // Registered after the views exist, because events go to refreshCurrentPage. It is
        // unregistered in onDestroy.
        RxBus.getDefault().register(this);
        getOrderStateList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Closes the drawer, then picks the tab for the filter's state, or tab 0 when no state is
     * given.
     */
    public void receiveFilter(OrderFilterParams params) {
        orderDrawer.closeDrawer(filterOrderContent);
        if (params.getOrderState() != null) {
            setCurrentFilter(params.getOrderState());
        } else {
            selectPosition = 0;
        }

        // Guards against a filter arriving before the states have loaded, when fragmentList is
        // still empty.
        if (fragmentList.size() > selectPosition) {
            OrderListFragment fragment = fragmentList.get(selectPosition);
            TimeItem orderTime = params.getOrderTime();
            // A live page gets its new times at once. Otherwise the filter is kept so getItem can
            // pass it when the page is built.
            if (fragment != null && fragment.isAdded()) {
                fragment.startTime = orderTime.getStartTime();
                fragment.endTime = orderTime.getFinishTime();
                fragment.refreshData();
            } else {
                filterMap.put(selectPosition, params);
            }
            mViewPager.setCurrentItem(selectPosition, true);
        }
    }

    private void finId() {
        details_tab = findViewById(R.id.details_tab_activity);
        mViewPager = findViewById(R.id.container);
        loading_normal = findViewById(R.id.loading_myOrder);
        iv_back = findViewById(R.id.iv_back);
        orderSearchIcon = findViewById(R.id.orderSearchIcon);
        orderDrawer = findViewById(R.id.orderDrawer);
        filterOrderContent = findViewById(R.id.filterOrderContent);
    }

    private void action() {
        iv_back.setOnClickListener(this);
        orderSearchIcon.setOnClickListener(this);
        // Only the pages next to the current one are kept, and FragmentStatePagerAdapter destroys
        // the rest, so getItem runs again when the user returns to them.
        mViewPager.setOffscreenPageLimit(1);
        if (getIntent() != null) {
            stateValue = getIntent().getStringExtra("Type");
        }
        // The filter fragment is added once, into the drawer container, and lives as long as the
        // activity.
        orderFilterFragment = OrderFilterFragment.Companion.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.filterOrderContent, orderFilterFragment)
                .commit();
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.orderSearchIcon:
                orderDrawer.openDrawer(filterOrderContent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is shut.
        if (orderDrawer.isDrawerOpen(filterOrderContent)) {
            orderDrawer.closeDrawer(filterOrderContent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds one OrderListFragment per state. Titles are the state names.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList <OrderState> orderStates;

        public SectionsPagerAdapter(FragmentManager fm, ArrayList <OrderState> orderStates) {
            super(fm);
            this.orderStates = orderStates;
        }

        @Override
        public Fragment getItem(int position) {
            OrderState orderState = orderStates.get(position);
            OrderListFragment fragment;
            // A stored filter for this position means the page is built with that start and finish
            // time. Otherwise it is built unfiltered.
            OrderFilterParams params = filterMap.get(position);
            if (params != null) {
                TimeItem orderTime = params.getOrderTime();
                fragment = OrderListFragment.newInstance(orderState.getName(), orderState.getValue(), orderTime.getStartTime(), orderTime.getFinishTime());
            } else {
                fragment = OrderListFragment.newInstance(orderState.getName(), orderState.getValue());
            }
            // set() needs the slot to exist already, which the null-fill in getOrderStateList
            // makes sure of.
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return orderStates.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderStates.get(position).getName();
        }

    }


    /**
     * 获得订单状态列表
     */
    private void getOrderStateList() {
        loading_normal.setVisibility(View.VISIBLE);
        // Fetches the tab states, and only on success builds the adapter, tabs and page listener.
        ApiService.getInstance().getOrderStateList(
                new RequestCallBack <OrderStateMsg>() {

                    @Override
                    public void onSuccess(OrderStateMsg data) {
                        if (data.msgcode == 0) {
                            loading_normal.setVisibility(View.GONE);
                            orderStateList = data.getData();
                            // Resizes fragmentList to match the new states, each slot null, before
                            // the adapter can call getItem.
                            fragmentList.clear();
                            for (int i = 0; i < orderStateList.size(); i++) {
                                fragmentList.add(null);
                            }
                            mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), orderStateList);
                            mViewPager.setAdapter(mSectionsPagerAdapter);
                            details_tab.setupWithViewPager(mViewPager);
                            // Each page change tells the filter drawer which state is now shown.
                            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                @Override
                                public void onPageSelected(int position) {
                                    super.onPageSelected(position);
                                    setFilterWithTab(position);
                                }
                            });

                            // Selects the starting tab only after the adapter is attached, because
                            // setCurrentItem needs the pages to exist.
                            setCurrentOrderState();
                        } else if (data.getMsgcode() == 8100001) {
                            // This reply code sends the user to the login view instead of showing
                            // the list.
                            User.LoginView(MyOrderActivity.this);
                        } else {
                            if (!TextUtils.isEmpty(data.domsg)) {
                                showSnack(loading_normal, data.domsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable arg0) {
                        // On a network failure the spinner is hidden and the error is logged. No
                        // tabs are built.
                        loading_normal.setVisibility(View.GONE);
                        ApiService.log("order/state", arg0.toString());
                    }

                });
    }

    private void setFilterWithTab(int position) {
        if (orderFilterFragment != null) {
            orderFilterFragment.setCurrentStateChange(orderStateList.get(position).getValue());
        }
    }

    /**
     * The last matching index wins. With values [all, unpaid, paid] and stateValue "paid",
     * selectPosition becomes 2. A null or unknown value leaves selectPosition as it was, 0 at
     * first.
     */
    private void setCurrentOrderState() {
        for (int i = 0; i < orderStateList.size(); i++) {
            if (orderStateList.get(i).getValue().equals(stateValue)) {
                selectPosition = i;
            }
        }
        mViewPager.setCurrentItem(selectPosition, true);
    }

    /**
     * Same matching as setCurrentOrderState, but it only sets selectPosition. receiveFilter then
     * moves the pager.
     */
    private void setCurrentFilter(OrderState orderState) {
        for (int i = 0; i < orderStateList.size(); i++) {
            if (orderStateList.get(i).getValue().equals(orderState.getValue())) {
                selectPosition = i;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // One request code reloads the whole state list, and the other only refreshes the visible
        // page.
        if (305 == requestCode
                && RESULT_OK == resultCode) {
            getOrderStateList();
        } else if (908 == requestCode && resultCode == RESULT_OK) {
            refreshCurrentPage();
        }
    }

    /**
     * 刷新当前界面
     */
    private void refreshCurrentPage() {
        // A page that was never built has a null slot and is skipped.
        int currentItem = mViewPager.getCurrentItem();
        if (fragmentList.size() > currentItem) {
            OrderListFragment fragment = fragmentList.get(currentItem);
            if (fragment != null) {
                fragment.refreshData();
            }
        }
    }

    /**
     * Delivered on the main thread, so refreshCurrentPage can touch the views. Any string other
     * than "PAY_COMPLETE" is ignored.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receivePayComplete(String item) {
        if (item.equals("PAY_COMPLETE")) {
            refreshCurrentPage();
        }
    }

}
