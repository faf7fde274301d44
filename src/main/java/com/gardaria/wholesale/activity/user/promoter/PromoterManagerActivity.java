/*
 * Shows a searchable, paged list of distributors and a total order amount over a chosen date
 * range. Pull-to-refresh, the search box, the search button and a return from the add screen all
 * reset to page 1 through getFranchisesList, and load-more asks for the next page. Fields page,
 * isRefresh and pageInfo are shared between the list listener and the request callback, and the
 * callback reads them when it arrives. The date picker writes startTimeStr and endTimeStr, which
 * getSumOrderMoney sends to the server, and the reply fills the money label.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.bean.promoter.FranchiseItem;
import com.gardaria.wholesale.bean.promoter.FranchiseList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.tools.TimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout and the view binding come from MyBaseActivity, which calls getLayoutId, initData and
 * setListener. Clicks on the back, clear, search, filter, date and add views all go to this
 * activity's onClick.
 */
public class PromoterManagerActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.lrv_promoter_manager)
    XRecyclerView mRecyclerView;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_clean)
    ImageView iv_clean;
    @Bind(R.id.searchAction)
    TextView searchAction;
    @Bind(R.id.tv_add_promoter)
    TextView tv_add_promoter;
    @Bind(R.id.confirmFilter)
    TextView confirmFilter;
    @Bind(R.id.selectTimeLinear)
    LinearLayout selectTimeLinear;
    @Bind(R.id.endTime)
    TextView endTime;
    @Bind(R.id.stateTime)
    TextView startTime;
    @Bind(R.id.tradeMoney)
    TextView tradeMoney;


    /**
     * Paging info from the last successful list reply. It stays null until the first success, and
     * onLoadMore reads it to stop at the last page.
     */
    private PageInfo pageInfo;
    private PromoterListAdapter promoterListAdapter;
    /**
     * Set to true for page-1 loads and false for load-more. The callback reads it to decide
     * whether to roll back the page number and how to hand the data to the adapter.
     */
    private boolean isRefresh;
    private String sokey;
    private String endTimeStr;
    private String startTimeStr;
    /**
     * The two suffixes widen the chosen dates to whole days: the start date gets midnight and the
     * end date gets the last second of the day.
     */
    private String endTimeSuffix = " 23:59:59";
    private String startTimeSuffix = " 00:00:00";


    private List<FranchiseItem> promoterList = new ArrayList<>();
    /**
     * The page currently requested, starting at 1. It goes up before a load-more request and back
     * down if that request fails.
     */
    private int page = 1;
    private int page_size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promoter_manager;
    }

    @Override
    protected void initData() {
        tv_title.setText("分销商管理");
        et_search.setHint("搜索账号名称");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        promoterListAdapter = new PromoterListAdapter(this, promoterList);
        mRecyclerView.setAdapter(promoterListAdapter);
        // Fills both date labels from TimeUtil's default range and builds the full timestamps. For
        // example, a default start day X gives startTimeStr = X + " 00:00:00".
        String[] timeSpace = TimeUtil.getDefaultTime();
        startTime.setText(timeSpace[0]);
        endTime.setText(timeSpace[1]);
        startTimeStr = timeSpace[0] + startTimeSuffix;
        endTimeStr = timeSpace[1] + endTimeSuffix;


    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        iv_clean.setOnClickListener(this);
        searchAction.setOnClickListener(this);
        confirmFilter.setOnClickListener(this);
        selectTimeLinear.setOnClickListener(this);
        tv_add_promoter.setOnClickListener(this);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the box has text and hides it when the box is
                // empty. The isShown checks skip setVisibility calls that would change nothing.
                if (s.toString() != null && s.toString().length() > 0) {
                    if (!iv_clean.isShown()) {
                        iv_clean.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (iv_clean.isShown()) {
                        iv_clean.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Runs a search from the keyboard's search action or from an Enter key event. event can be
        // null for editor actions, so it is checked before reading its key code. Returning true
        // marks the action as handled.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Animationing.stopKeyboard(this);
                refreshData();
                // exec your search
                return true;
            }
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                Animationing.stopKeyboard(this);
                refreshData();
                // exec your search
                return true;
            }
            return false;
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down always starts again from page 1.
                isRefresh = true;
                page = 1;
                getFranchisesList();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // No request is made once the current page equals total_pages. With 3 total pages
                // and page 3, the list is marked as having no more data. Before the first reply,
                // pageInfo is null and the next page is always requested.
                if (pageInfo != null && page == pageInfo.getTotal_pages()) {
                    mRecyclerView.setNoMore(true);
                } else {
                    // The page number is advanced before the request, and is rolled back if
                    // the request fails.
                    page++;
                    getFranchisesList();
                }
            }
        });

        // Starts the first load through the list's refresh. This runs after the loading listener
        // is set, because that listener's onRefresh makes the page-1 request.
        mRecyclerView.refresh();
    }

    /**
     * Same reset to page 1 as a pull-down, but shows the centre loading indicator instead of the
     * list's pull header.
     */
    private void refreshData() {
        isRefresh = true;
        page = 1;
        loading_normal.setVisibility(View.VISIBLE);
        getFranchisesList();
    }


    /**
     * 获取分销商列表
     */

    private void getFranchisesList() {
        // Reads the search text again on each request, so a load-more uses whatever is in the box
        // now, even if it changed after the last search.
        sokey = et_search.getText().toString();
        ApiService.getInstance().getFranchisesList(sokey, page, new RequestCallBack<FranchiseList>() {
            @Override
            public void onFailure(Throwable e) {
                // Rolls back only a failed load-more. For example, page 3 fails and drops back to
                // 2, so the next load-more asks for 3 again. A failed refresh keeps page at 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                // Both completion calls are made because this callback cannot tell whether a
                // refresh or a load-more started the request.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
                ApiService.log("franchises/listsc", e.toString());
            }

            @Override
            public void onSuccess(FranchiseList promoterList) {
                loading_normal.setVisibility(View.GONE);
                // msgcode 0 stores the paging info and passes the page's items to the adapter
                // together with isRefresh. msgcode 8100001 opens the login view. Any other code
                // shows domsg as a snackbar if it is not empty.
                if (promoterList.msgcode == 0) {
                    pageInfo = promoterList.getPage();
                    ArrayList<FranchiseItem> data = promoterList.getData();
                    promoterListAdapter.addAll(data, isRefresh);
                } else if (promoterList.msgcode == 8100001) {
                    User.LoginView(PromoterManagerActivity.this);
                } else {
                    if (!TextUtils.isEmpty(promoterList.domsg))
                        showSnack(loading_normal, promoterList.domsg);
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent is created for every click, but only the add-promoter case uses it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.searchAction:
                refreshData();
                break;
            case R.id.iv_clean:
                et_search.setText("");
                break;
            case R.id.confirmFilter:
                getSumOrderMoney();
                break;
            case R.id.selectTimeLinear:
                // The picker reports which end of the range was picked. A start date only updates
                // its label and startTimeStr. An end date also requests a new total at once, so
                // changing only the start needs the filter button to refresh the sum.
                TimeUtil.showDatePicker(this, (year, monthOfYear, dayOfMonth, isStart) -> {
                    String time = TimeUtil.formartTime(year, monthOfYear, dayOfMonth);
                    if (isStart) {
                        startTime.setText(time);
                        startTimeStr = time + startTimeSuffix;
                    } else {
                        endTime.setText(time);
                        endTimeStr = time + endTimeSuffix;
                        getSumOrderMoney();
                    }
                });
                break;
            case R.id.tv_add_promoter:
                intent.setClass(this, AddPromoterActivity.class);
                // Request code 104 is matched in onActivityResult, which reloads the list when the
                // add screen returns RESULT_OK.
                startActivityForResult(intent, 104);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the indicator, asks the server for the summed order money between startTimeStr and
     * endTimeStr, and parses the raw JSON reply by hand. The other arguments are passed as fixed
     * values.
     */
    private void getSumOrderMoney() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getFranchisesSumMoney("", "Franchisees", startTimeStr, endTimeStr, "", new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                showToast("网络不给力!");
                loading_normal.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String json) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // optInt gives 0 when msgcode is missing, so such a reply takes the success
                    // branch.
                    int msgCode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");

                    if (msgCode == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // On msgcode 0 the "data" object is expected (its absence is reported as a
                        // parse error); the value is shown as returned, with a currency sign in front.
                        String sum_order_money = data.optString("sum_order_money");
                        tradeMoney.setText("¥" + sum_order_money);
                    } else if (msgCode == 8100001) {
                        User.LoginView(PromoterManagerActivity.this);
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON error is caught here, including a reply that is not JSON or a
                    // missing data object. The money label then keeps its old value.
                    showToast("接口解析出错:");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 104:
                if (resultCode == Activity.RESULT_OK) {
                    refreshData();
                }
                break;
            default:
                break;
        }
    }

}
