/*
 * Shows the result of an image search: the searched picture, a horizontal row of categories and a
 * two-column grid of goods. Data arrives either as a parcelable "DATA" extra or, when that is
 * absent, from a request keyed by the "ID" extra, and both routes end in setSoutuData. That method
 * runs again after every category choice that loads successfully, so historyId, lastPosition and
 * lastOffset outlive each rebuild to keep later requests on the current id and the category row at
 * its old scroll place. The activity is on RxBus from initData until onDestroy, finishes on
 * "REMOVE_GOODS" or "GO_HOME", and posts "GO_HOME" or "REMOVE_HISTORY" from its pop-up menu.
 */
package com.gardaria.wholesale.activity.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.search.SoutuDataBean;
import com.gardaria.wholesale.goods.GoodsAdapter;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SoutuGoodsListActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.rightImg)
    ImageView rightImg;
    @Bind(R.id.backImg)
    ImageView backImg;
    @Bind(R.id.searchGoodsImg)
    ImageView searchGoodsImg;
    @Bind(R.id.cateListRv)
    RecyclerView cateListRv;
    @Bind(R.id.goodsListRv)
    RecyclerView goodsListRv;
    @Bind(R.id.loadingView)
    AVLoadingIndicatorView loadingView;
    @Bind(R.id.homeLinear)
    LinearLayout homeLinear;
    @Bind(R.id.historyLinear)
    LinearLayout historyLinear;
    @Bind(R.id.soutuMoreLinear)
    LinearLayout soutuMoreLinear;
    @Bind(R.id.soutuGoodsRelative)
    RelativeLayout soutuGoodsRelative;
    /**
     * Sent with every category request; taken from the "ID" extra at start, then replaced by the
     * encryption id of each loaded bean.
     */
    private String historyId;
    /**
     * Left edge in pixels of the first visible category, saved when the scroll state changes;
     * negative when that item is partly off screen.
     */
    private int lastOffset;
    private int lastPosition;
    /**
     * Built once and kept, so later rebuilds do not stack a second listener on the same
     * RecyclerView.
     */
    private RecyclerView.OnScrollListener onScrollListener;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_soutu_goods_list;
    }

    @Override
    protected void initData() {
        // Registered before any request, so a bus message sent while loading still finishes this
        // screen.
        RxBus.getDefault().register(this);
        SoutuDataBean soutuData = getIntent().getParcelableExtra("DATA");
        if (soutuData != null) {
            setSoutuData(soutuData);
        } else {
            historyId = getIntent().getStringExtra("ID");
            // With no bean passed in, the first request carries an empty category id together with
            // the id from the extra.
            getSearchListImage("");
        }
    }

    private void setSoutuData(SoutuDataBean soutuData) {
        if (soutuData == null) {
            return;
        }
        ImageLoaderUtil.show(this, soutuData.getImagepath(), searchGoodsImg);
        cateListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        historyId = soutuData.getEncryptionid();
        List<SoutuDataBean.CateBean> cateList = soutuData.getCatelist();
        // Marks every category whose id equals the bean's cateid; for cateid "5" and ids "3","5",
        // only index 1 becomes selected.
        for (int i = 0; i < cateList.size(); i++) {
            if (soutuData.getCateid().equals(cateList.get(i).getId())) {
                cateList.get(i).setHasSelect(true);
            }
        }
        CateListAdapter cateListAdapter = new CateListAdapter(this, cateList);
        // A category tap starts a new request with that category's id, whose success comes back
        // here and replaces both adapters.
        cateListAdapter.setOnCateSelectListener(this::getSearchListImage);
        cateListRv.setAdapter(cateListAdapter);
        if (onScrollListener == null) {
            onScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 记录第一个子 view 的偏移和位置
                    LinearLayoutManager layoutManager = (LinearLayoutManager) cateListRv.getLayoutManager();
                    // getChildAt(0) is the first attached child; if item 4 sits 30 px off the left
                    // edge, this saves position 4 and offset -30.
                    View itemView = layoutManager.getChildAt(0);
                    if (itemView != null) {
                        lastOffset = itemView.getLeft();
                        lastPosition = layoutManager.getPosition(itemView);
                    }
                }
            };
            cateListRv.addOnScrollListener(onScrollListener);
        }
        // Restores the saved place once the new adapter is set; position 0 is skipped, so an
        // offset saved within the first item is not reapplied.
        if (lastPosition > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) cateListRv.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
        // An empty result still reaches the grid below, so goods from the previous category are
        // replaced by an empty list.
        if (soutuData.getItems().isEmpty()) {
            showToast("找不到相关商品");
        }
        goodsListRv.setLayoutManager(new GridLayoutManager(this, 2));
        GoodsAdapter goodsAdapter = new GoodsAdapter(this, soutuData.getItems());
        goodsListRv.setAdapter(goodsAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {
        rightImg.setOnClickListener(this);
        backImg.setOnClickListener(this);
        homeLinear.setOnClickListener(this);
        historyLinear.setOnClickListener(this);
        soutuGoodsRelative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.soutuGoodsRelative:
                soutuMoreLinear.setVisibility(View.GONE);
                break;
            case R.id.rightImg:
                soutuMoreLinear.setVisibility(View.VISIBLE);
                break;
            case R.id.homeLinear:
                soutuMoreLinear.setVisibility(View.GONE);
                // Every registered screen listening for "GO_HOME", including this one and the
                // history screen, finishes on it.
                RxBus.getDefault().post("GO_HOME");
                finish();
                break;
            case R.id.historyLinear:
                soutuMoreLinear.setVisibility(View.GONE);
                // Posted before the new history screen starts and registers, so only an already
                // open history screen closes.
                RxBus.getDefault().post("REMOVE_HISTORY");
                Intent historyIntent = new Intent(this, SoutuHistoryActivity.class);
                startActivity(historyIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because finish touches the activity's lifecycle.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveMsg(String msg) {
        if ("REMOVE_GOODS".equals(msg) || "GO_HOME".equals(msg)) {
            finish();
        }
    }

    private void getSearchListImage(String cateId) {
        loadingView.setVisibility(View.VISIBLE);
        ApiService.getInstance().getSearchListImage(cateId, historyId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                loadingView.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    // Only msgcode 0 is parsed, with Gson, from the "data" object; any other code
                    // shows the server's domsg.
                    if (msgcode == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        SoutuDataBean soutuData = new Gson().fromJson(dataObject.toString(), SoutuDataBean.class);
                        setSoutuData(soutuData);
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A network failure leaves the current categories and goods in place.
                loadingView.setVisibility(View.GONE);
                showToast("网络不给力!");
            }
        });
    }
}
