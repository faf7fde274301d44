/*
 * Shows a paged, searchable list of brands, with header buttons to go back or open the cart.
 * Loading is driven by XRecyclerView: pull-to-refresh and search reset page to 1 with isRefresh
 * set, load-more advances page, and each path ends in getBrandList, which sends page, pageSize,
 * brandType and sokey. Its reply goes to the adapter's addAll together with isRefresh and stores
 * the paging info used to stop load-more; every reply or failure closes both loading states.
 * Typing feeds OptionSearch, whose keyword callback starts a search, while the search key, the
 * search icon and the clear icon all act on the same sokey.
 */
package com.gardaria.wholesale.goods;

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
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.home.BrandInfo;
import com.gardaria.wholesale.bean.home.BrandListMsg;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.cart.ShoppingCartActivity;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.tools.OptionSearch;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * 功能：店招选择品牌列表界面
 */
public class BrandListActivity extends MyBaseActivity implements View.OnClickListener {
    @Bind(R.id.xRv_brand_list)
    XRecyclerView mRecyclerView;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_actionBack)
    ImageView iv_back;
    @Bind(R.id.iv_shopping)
    ImageView iv_shopping;
    @Bind(R.id.search_edit_view)
    EditText search_brand;
    @Bind(R.id.empty_image_activity)
    ImageView clear_search;
    @Bind(R.id.iv_search_action)
    ImageView iv_search_action;
    private BrandListAdapter brandListAdapter;
    /**
     * Null until the first successful reply; onLoadMore compares page with its total_pages.
     */
    private PageInfo pageInfo;
    /**
     * Passed to addAll with each reply and checked on failure; true for refresh and searches,
     * false for load-more.
     */
    private boolean isRefresh;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Sent to the server as the string "4".
     */
    private int brandType = 4;
    /**
     * Null means no search key; set by the search action or the typed keyword, and cleared by the
     * clear icon.
     */
    private String sokey;
    private OptionSearch mOptionSearch;
    private ArrayList<BrandInfo> brandList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_list;
    }

    @Override
    protected void initData() {
        tv_title.setText("店铺街");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        brandListAdapter = new BrandListAdapter(this, brandList);
        mRecyclerView.setAdapter(brandListAdapter);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        iv_shopping.setOnClickListener(this);
        clear_search.setOnClickListener(this);
        iv_search_action.setOnClickListener(this);
        // The loading listener is installed before refresh() is called below, so the first load
        // runs through onRefresh.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both fields are set before the request so its reply and failure handling treat
                // this as a first-page load.
                isRefresh = true;
                page = 1;
                getBrandList();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // The page is advanced unless it has already reached the server's total_pages;
                // before the first reply pageInfo is null, so loading goes on.
                if (pageInfo == null || page < pageInfo.getTotal_pages()) {
                    page++;
                    getBrandList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        //开始刷新数据
        mRecyclerView.refresh();
        /**搜索*/
        search_brand.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int keyCode, KeyEvent keyEvent) {
                // Returning true consumes the search key so the editor does not act on it further.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    searchBrand();
                    return true;
                }
                return false;
            }
        });
        setSearchAction();
    }

    /**
     * 执行搜索，关闭软键盘
     */
    private void searchBrand() {
        Animationing.stopKeyboard(this);
        // The raw text is used untrimmed here, unlike the typed-keyword path, which trims before
        // handing the text to OptionSearch.
        sokey = search_brand.getText().toString();
        isRefresh = true;
        page = 1;
        search_brand.clearFocus();
        loading_normal.setVisibility(View.VISIBLE);
        getBrandList();
    }

    /**
     * Search while typing, passed through OptionSearch.
     */
    private void setSearchAction() {
        mOptionSearch = new OptionSearch(getMainLooper());
        mOptionSearch.setListener(new OptionSearch.IFinishListener() {
            @Override
            public void getKeyword(String keyword) {
                // An empty keyword is dropped, so clearing the box does not start a request from
                // here.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                sokey = keyword;
                isRefresh = true;
                page = 1;
                search_brand.clearFocus();
                //进入数据请求状态
                loading_normal.setVisibility(View.VISIBLE);
                getBrandList();
            }
        });
        search_brand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon once there is text; it is hidden only by tapping it in
                // onClick.
                if (null != editable) {
                    //显示搜索框的删除图标
                    if (editable.length() > 0 && !clear_search.isShown()) {
                        clear_search.setVisibility(View.VISIBLE);
                    }
                }
                // Each edit is trimmed and handed to OptionSearch, which reports back through
                // getKeyword above.
                String key = editable.toString().trim();
                mOptionSearch.optionSearch(key);
            }
        });
    }


    /**
     * 获取店招品牌列表
     */
    private void getBrandList() {
        // Reads page, pageSize, brandType and sokey as they stand when called, so callers set them
        // first.
        ApiService.getInstance().getBrandList(page, pageSize, brandType + "", sokey, new RequestCallBack<BrandListMsg>() {

            @Override
            public void onSuccess(BrandListMsg listMsg) {
                loading_normal.setVisibility(View.GONE);
                // A msgcode other than 0 shows the server's domsg and leaves the list and pageInfo
                // unchanged.
                if (listMsg.getMsgcode() == 0) {
                    // Stored before the list is checked, so even an empty page updates the
                    // total_pages limit.
                    pageInfo = listMsg.getPage();
                    ArrayList<BrandInfo> list = listMsg.getData();
                    // An empty page shows "暂无数据" and empties the list on a refresh; both loading states
                    // still have to be closed.
                    if (list.size() == 0) {
                        brandListAdapter.addAll(list, isRefresh);
                        showSnack(loading_normal, "暂无数据");
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                        return;
                    }
                    brandListAdapter.addAll(list, isRefresh);
                } else {
                    showSnack(loading_normal, listMsg.getDomsg());
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed load-more steps page back so the next attempt asks for the same page: a
                // failure while loading page 3 leaves page at 2, and the next onLoadMore requests
                // 3 again.
                if (!isRefresh && page > 1) {
                    page--;
                }
                loading_normal.setVisibility(View.GONE);
                // Failures are only logged under "brand/list"; no message is shown to the user.
                ApiService.log("brand/list", t.toString());
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_actionBack:
                finish();
                break;
            case R.id.iv_shopping:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.iv_search_action:
                searchBrand();
                break;
            case R.id.empty_image_activity:
                // Clearing the text fires afterTextChanged with an empty key, which getKeyword
                // ignores if OptionSearch passes it on, so the current list stays until another
                // search or refresh.
                search_brand.setText(null);
                sokey = null;
                clear_search.setVisibility(View.GONE);
                break;
        }
    }
}
