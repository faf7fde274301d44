/*
 * Shows one distributor's details, fetched with the id passed in the "ID" intent extra, plus a
 * three-tab pager of recent-activity fragments and an order-money total for a date range. initData
 * reads the id, starts the detail request, builds the pager and then seeds the date range, while
 * setListener routes clicks to onClick. The detail request fills the text views only when its
 * reply has msgcode 0. The order-money request reads startTimeStr, endTimeStr and franchiseeId,
 * which initData and the date picker keep up to date. Both requests hide loading_normal when they
 * end, whether they succeed or fail.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.promoter.FranchiseItem;
import com.gardaria.wholesale.bean.promoter.FranchiseeInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.TimeUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoterDetailActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_action)
    TextView tv_action;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.tab_promoter_detail)
    TabLayout mTabLayout;
    @Bind(R.id.vp_promoter_detail)
    ViewPager mViewPager;
    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.tv_state_name)
    TextView tv_state_name;
    @Bind(R.id.tv_nick_name)
    TextView tv_nick_name;
    @Bind(R.id.tv_point)
    TextView tv_point;
    @Bind(R.id.tv_mobile)
    TextView tv_mobile;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.tv_domain_name)
    TextView tv_domain_name;
    @Bind(R.id.selectTimeLinear)
    LinearLayout selectTimeLinear;
    @Bind(R.id.confirmFilter)
    TextView confirmFilter;
    @Bind(R.id.stateTime)
    TextView startTime;
    @Bind(R.id.endTime)
    TextView endTime;
    @Bind(R.id.tradeMoney)
    TextView tradeMoney;
    /**
     * Full date-time bounds sent to the order-money request: the displayed date plus the matching
     * suffix below. For example, a picked end date D becomes "D 23:59:59" and a start date S
     * becomes "S 00:00:00", so the range covers both end days entirely.
     */
    private String endTimeStr;
    private String startTimeStr;
    private String endTimeSuffix = " 23:59:59";
    private String startTimeSuffix = " 00:00:00";

    /**
     * The number of titles also sets how many pages the pager has, and each index is the position
     * handed to PromoterRecentFragment.
     */
    private String[] titleArr = {"最近购买", "购物车", "最近收藏"};
    /**
     * Read once in initData, then used by the detail request, the order-money request, the edit
     * screen and every pager fragment.
     */
    private String franchiseeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promoter_detail;
    }

    @Override
    protected void initData() {
        tv_title.setText("分销商详情");
        // Must be set before the request below and before the pager adapter, whose getItem reads
        // this field whenever it creates a fragment.
        franchiseeId = getIntent().getStringExtra("ID");
        tv_action.setVisibility(View.VISIBLE);
        tv_action.setText("修改信息");
        getFranchiseeInfo();
        mViewPager.setAdapter(new RecentPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        // Index 0 is used as the start date and index 1 as the end date. Because the suffixed
        // strings are ready as soon as initData ends, confirmFilter can query before any date is
        // picked.
        final String[] time = TimeUtil.getDefaultTime();
        startTime.setText(time[0]);
        endTime.setText(time[1]);
        startTimeStr = time[0] + startTimeSuffix;
        endTimeStr = time[1] + endTimeSuffix;
    }

    private void getFranchiseeInfo() {
        ApiService.getInstance().getFranchisesInfo(franchiseeId, new RequestCallBack<FranchiseeInfo>() {
            @Override
            public void onSuccess(FranchiseeInfo franchiseeInfo) {
                loading_normal.setVisibility(View.GONE);
                // Only msgcode 0 fills the views. Any other code shows the reply's domsg, and a
                // null data leaves the views as they were.
                if (franchiseeInfo.msgcode == 0) {
                    FranchiseItem data = franchiseeInfo.getData();
                    if (data == null) return;
                    tv_account.setText("登录账号：" + data.getUsername());
                    tv_domain_name.setText("二级域名：" + data.getDomain() + ".storefront.example");
                    tv_nick_name.setText("分销商姓名：" + data.getNickname());
                    tv_tel.setText("固定电话：" + data.getTel());
                    tv_mobile.setText("手机号码：" + data.getMobile());
                    // The gain ratio is shown as a bare percentage, so a ratio of 15 reads "15%".
                    tv_point.setText(data.getGain_ratio() + "%");
                    tv_state_name.setText("状态" + data.getState_name());
                } else {
                    showToast(franchiseeInfo.domsg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                // The error is logged under the request path, and the detail views keep whatever
                // text they had.
                ApiService.log("franchises/infosc", e.toString());
            }
        });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        tv_action.setOnClickListener(this);
        confirmFilter.setOnClickListener(this);
        selectTimeLinear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Built for every click but used only by the tv_action branch.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action:
                intent.setClass(this, AddPromoterActivity.class);
                intent.putExtra("ID", franchiseeId);
                startActivity(intent);
                break;
            case R.id.confirmFilter:
                getSumOrderMoney();
                break;
            case R.id.selectTimeLinear:
                // Each pick sets only one end of the range. Picking the end date also reruns the
                // total, while picking the start date waits for an end-date pick or a
                // confirmFilter click.
                TimeUtil.showDatePicker(this, (year, month, day, isStartTime) -> {
                    String time = TimeUtil.formartTime(year, month, day);
                    if (isStartTime) {
                        startTime.setText(time);
                        startTimeStr = time + startTimeSuffix;
                    } else {
                        endTime.setText(time);
                        endTimeStr = time + endTimeSuffix;
                        getSumOrderMoney();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the order-money total for franchiseeId between startTimeStr and endTimeStr, passing
     * an empty first argument and the fixed string "DealersClerk", and writes the result into
     * tradeMoney.
     */
    private void getSumOrderMoney() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getFranchisesSumMoney("", "DealersClerk", startTimeStr, endTimeStr, franchiseeId, new RequestCallBack<String>() {


            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when msgcode is missing or not a number, so such a reply
                    // takes the success branch.
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (msgcode == 0) {
                        // If msgcode is 0 but "data" is absent, getJSONObject throws a JSONException,
                        // which the catch below reports.
                        JSONObject data = jsonObject.getJSONObject("data");
                        // optString gives an empty string for a missing sum, which shows as a lone
                        // "¥".
                        String sumOrderMoney = data.optString("sum_order_money");
                        tradeMoney.setText("¥" + sumOrderMoney);
                    } else if (msgcode == 8100001) {
                        User.LoginView(PromoterDetailActivity.this);
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("接口解析出错:");

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Builds each page from franchiseeId and its position alone, so a fragment gets nothing else
     * from this activity.
     */
    private class RecentPagerAdapter extends FragmentStatePagerAdapter {

        public RecentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PromoterRecentFragment.newInstance(franchiseeId, position);
        }

        @Override
        public int getCount() {
            return titleArr.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager labels the tabs from these titles, so the tab labels follow the
            // order of titleArr.
            return titleArr[position];
        }
    }
}
