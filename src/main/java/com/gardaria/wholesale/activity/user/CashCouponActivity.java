/*
 * Lists cash coupons in a pull-to-refresh, load-more list fed page by page from ApiService. When
 * the intent carries a SIMPLE_COUPON list, it shows just that list with paging off and
 * IsChooseCoupon set. setListener attaches paging only when IsChooseCoupon is false, so initData
 * must run before setListener for the passed list to stay static.
 */
package com.gardaria.wholesale.activity.user;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.bean.member.SampleCouponItem;
import com.gardaria.wholesale.bean.member.SampleCouponMsg;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 描述：现金券列表 </p>
 */
public class CashCouponActivity  extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_actionBack)
    ImageView iv_back;

    @Bind(R.id.tv_actionTitle)
    TextView tv_title;

    @Bind(R.id.tv_actionEvent)
    TextView tv_rightEvent;

    @Bind(R.id.rv_cashCoupon)
    XRecyclerView mRecyclerView;
    //载入加载
    @Bind(R.id.loading_cashCoupon)
    AVLoadingIndicatorView loading;
    //适配器
    private CashCouponAdapter dataAdapter;
    //页面信息
    private PageInfo pageInfo;
    //当期选中的现金券
    private ArrayList<SampleCouponItem> simpleCouponList;
    //是否选择了现金券
    public boolean IsChooseCoupon;

    /**
     * Next page number to request; refresh resets it to 1 and load-more increments it before
     * fetching.
     */
    private int page =1;
    private List<SampleCouponItem> couponList;
    private int pageSize = 10;
    private boolean isRefresh;
    private List<SampleCouponItem> dataList = new ArrayList<SampleCouponItem>();

    @Override
    public void initData() {

        tv_title.setText("上样区现金券");
        initRecyclerView();
        if(getIntent()!=null){
            simpleCouponList = getIntent().getParcelableArrayListExtra("SIMPLE_COUPON");
            if(simpleCouponList !=null){
                // A passed list is shown as is: refresh and load-more are switched off, no request
                // is made, and the loading indicator is hidden at once.
                mRecyclerView.setPullRefreshEnabled(false);
                mRecyclerView.setLoadingMoreEnabled(false);
                dataAdapter.addAll(simpleCouponList,true);
                loading.setVisibility(View.GONE);
                IsChooseCoupon=true;

            }else{
                getCouponList();
            }
        }else{
            getCouponList();
        }


    }

    private void getCouponList() {
        // The third argument is always 0 here; both callbacks end the refresh and load-more states
        // so the list can trigger again.
        ApiService.getInstance().getCashCouponList(page, pageSize,0, new RequestCallBack<SampleCouponMsg>() {

            @Override
            public void onFailure(Throwable e) {
                // A failed load-more rolls page back, for example from 3 to 2, so the next attempt
                // asks for the same page; a failed refresh leaves page at 1.
                if(!isRefresh && page>1){
                    page--;
                }
                loading.setVisibility(View.GONE);
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                showSnack(loading,"网络不给力!");
            }

            @Override
            public void onSuccess(SampleCouponMsg msg) {
                loading.setVisibility(View.GONE);
                if(msg.getMsgcode()==0){
                    pageInfo = msg.getPage();
                    ArrayList<SampleCouponItem> data = msg.getData();
                    // An empty or missing data list leaves the adapter unchanged, while pageInfo
                    // is still updated so load-more can detect the last page.
                    if(data!=null && data.size()>0){
                        dataAdapter.addAll(data,isRefresh);

                    }
                }else{
                    showToast(msg.getDomsg());
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }


    private void initRecyclerView() {
        dataAdapter = new CashCouponAdapter(this,dataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(dataAdapter);
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(this);
        if(!IsChooseCoupon){
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    isRefresh=true;
                    getCouponList();
                }

                @Override
                public void onLoadMore() {
                    isRefresh=false;
                    // With total_pages 3 the pages go 1, 2, 3, and the next load-more sets no-more
                    // instead of requesting 4. Until a first successful response sets pageInfo,
                    // load-more always advances.
                    if(pageInfo!=null && page ==pageInfo.getTotal_pages()){
                        mRecyclerView.setNoMore(true);
                    }else{
                        page++;
                        getCouponList();
                    }
                }
            });
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_actionBack:
                finish();
                break;
            default:
                break;
        }
    }


}
