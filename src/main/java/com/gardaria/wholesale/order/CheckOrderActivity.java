/*
 * Shows order review lists in tabs, with one CheckOrderListFragment for each order state fetched
 * from the server. initData wires the search bar, reads the optional "State" extra and requests
 * the states. On success, initFragment builds the fragments, attaches a FragmentStatePagerAdapter
 * and opens the tab whose state value matches the extra. fragmentList and orderStates are matched
 * by index across the pager adapter, the tab titles and the search. Pressing search or Enter, or
 * receiving RESULT_OK for request 103, passes the trimmed search text to the current tab's
 * refreshList.
 */
package com.gardaria.wholesale.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.user.jsbridge.JsWebViewActivity;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.order.OrderState;
import com.gardaria.wholesale.bean.order.OrderStateMsg;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class CheckOrderActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.tab_check_order)
    TabLayout tabLayout;
    @Bind(R.id.vp_check_order)
    ViewPager viewPager;
    @Bind(R.id.iv_check_order_back)
    ImageView backIv;
    @Bind(R.id.searchRightAction)
    ImageView searchRightAction;
    @Bind(R.id.check_order_search)
    EditText searchEdit;
    @Bind(R.id.iv_clean_search)
    ImageView cleanSearch;
    @Bind(R.id.tv_action_cancel)
    TextView searchAction;


    /**
     * Holds one fragment per entry in orderStates, in the same order; it stays empty until the
     * states request succeeds.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<OrderState> orderStates;
    /**
     * State value from the launching intent; when it is null or matches no state, the first tab
     * opens.
     */
    private String selectState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_order;
    }

    @Override
    protected void initData() {
        // The search bar is wired before the request returns, and searching in the meantime does
        // nothing because fragmentList is still empty.
        initSearchBar();
        selectState = getIntent().getStringExtra("State");
        getCheckOrderState();
    }

    private void initSearchBar() {
        searchEdit.setHint("搜姓名/电话/品牌/单号/型号");
        searchAction.setVisibility(View.GONE);
        searchRightAction.setVisibility(View.VISIBLE);
        //清空按钮
        cleanSearch.setOnClickListener(view -> {
            searchEdit.setText("");
            cleanSearch.setVisibility(View.GONE);
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The clear button is visible only while the field holds text.
                if (!TextUtils.isEmpty(text)) {//不为空
                    cleanSearch.setVisibility(View.VISIBLE);
                } else {
                    cleanSearch.setVisibility(View.GONE);
                }
            }
        });
        //搜索按钮
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // keyEvent is null for plain IME actions, so it is checked before its key code is
                // read; returning true consumes the search or Enter press.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchOrderData();
                    return true;
                }
                return false;
            }
        });
    }

    private void searchOrderData() {
        int currentItem = viewPager.getCurrentItem();
        // Guards the index before any fragments exist: with no tabs, item 0 is not below size 0,
        // so nothing is refreshed.
        if (currentItem < fragmentList.size()) {
            String searchStr = searchEdit.getText().toString().trim();
            // Assumes every tab is a CheckOrderListFragment, which is the only type initFragment
            // adds.
            CheckOrderListFragment listFragment = (CheckOrderListFragment) fragmentList.get(currentItem);
            if (listFragment != null) {
                listFragment.refreshList(searchStr);
            }
        }
    }

    /**
     * 获取审核订单状态列表
     */
    private void getCheckOrderState() {
        // Fetches the state list asynchronously; tabs exist only after onSuccess receives msgcode
        // 0.
        ApiService.getInstance().getCheckOrderState(new RequestCallBack<OrderStateMsg>() {
            @Override
            public void onFailure(Throwable ex) {
                ApiService.log("auditorder/state", ex.toString());
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(OrderStateMsg data) {
                // Any other code with an empty domsg is dropped without a message and leaves the
                // screen with no tabs.
                if (data.msgcode == 0) {
                    orderStates = data.getData();
                    initFragment();
                } else if (data.getMsgcode() == 8100001) {//登录过期
                    User.LoginView(CheckOrderActivity.this);
                } else if (!TextUtils.isEmpty(data.domsg)) {
                    showToast(data.domsg);
                }
            }
        });
    }

    private void initFragment() {
        // Returns early when the state list is null, so no adapter is set.
        if (orderStates == null) return;

        // Defaults to the first tab. The loop does not break, so when several states match, the
        // last one wins; for example, values A, B, C with State "B" give index 1.
        int selectIndex = 0;
        for (int i = 0; i < orderStates.size(); i++) {
            CheckOrderListFragment fragment = CheckOrderListFragment.newInstance(orderStates.get(i));
            fragmentList.add(fragment);

            if (selectState != null && selectState.equals(orderStates.get(i).getValue())) {
                selectIndex = i;
            }
        }

        // The adapter is set only after fragmentList is full, because getCount and getItem read it
        // directly.
        viewPager.setAdapter(new CheckOrderPageAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps every tab's page alive, so a refresh reaches a
        // fragment that is still attached.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Tabs take their labels from getPageTitle, which returns the state names.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(selectIndex);
    }

    @Override
    protected void setListener() {
        backIv.setOnClickListener(this);
        searchRightAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check_order_back:
                finish();
                break;
            // Opens the web view activity with a fixed page address in the "URL" extra.
            case R.id.searchRightAction:
                //购物流程
                Intent intent = new Intent();
                intent.putExtra("URL", "http://www.wholesale-shop.example/about/gwlc-8-wap.htm");
                intent.setClass(this,JsWebViewActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 103 returning RESULT_OK re-runs the current tab's query, with the same
        // bounds check and search text as searchOrderData.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem < fragmentList.size()) {
                String searchStr = searchEdit.getText().toString().trim();
                CheckOrderListFragment listFragment = (CheckOrderListFragment) fragmentList.get(currentItem);
                if (listFragment != null) {
                    listFragment.refreshList(searchStr);
                }
            }
        }
    }

    /**
     * Pages map one-to-one onto fragmentList and orderStates by position; getPageTitle relies on
     * both lists having the same length.
     */
    class CheckOrderPageAdapter extends FragmentStatePagerAdapter {

        public CheckOrderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instances each time; instantiateItem keeps fragmentList
            // pointing at the attached fragments for refreshList.
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The super call can return a fragment the FragmentManager restored instead of the one
            // from getItem, and that fragment is the one written back.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // orderStates is non-null here, because the adapter is created only after the null
            // check in initFragment.
            return orderStates.get(position).getName();
        }

    }


}
