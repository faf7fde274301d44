/*
 * Loads and shows one distributor's goods list of a single kind, chosen by an integer type passed
 * as an argument. initData reads the distributor ID and the type from the arguments, then
 * switchList makes one of four requests that differ only in endpoint and log tag. Every successful
 * reply goes through setGoodsList, which hides the indicator, shows or hides the empty view and
 * installs a fresh adapter carrying the same type.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.promoter.FranchiseeGoods;
import com.gardaria.wholesale.bean.promoter.FranchiseeGoodsList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Has no listeners of its own. All of its work happens once in initData.
 */
public class PromoterRecentFragment extends MyBaseFragment {

    @Bind(R.id.rv_promoter_recent)
    RecyclerView mRecyclerView;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.rl_no_data_view)
    RelativeLayout rl_no_data_view;

    private int type;
    private FragmentActivity activity;
    private String franchiseeId;

    /**
     * 返回一个新的PromoterRecentFragment
     *
     * @param id 分销商ID
     * @return PromoterRecentFragment
     * @type 0:下单商品,1:加购商品,2:关注商品,3:相关商品
     */
    public static PromoterRecentFragment newInstance(String id, int type) {
        // The "Type" and "ID" keys set here must match the keys initData reads. A fragment made
        // without this method has no arguments, and initData would then fail on getArguments().
        PromoterRecentFragment fragment = new PromoterRecentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putString("ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promoter_recent;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The host activity is kept so that the layout manager and the login redirect can use it
        // as a context.
        activity = getActivity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        type = getArguments().getInt("Type");
        franchiseeId = getArguments().getString("ID");
        // Makes exactly one request. A type outside 0 to 3 makes none, and the indicator is never
        // shown.
        switchList();
    }

    private void switchList() {
        switch (type) {
            case 0:
                getFranchisesOrderGoods();
                break;
            case 1:
                getFranchisesCartGoods();
                break;
            case 2:
                getFranchisesMarkGoods();
                break;
            case 3:
                getFranchisesAboutGoods();
                break;
            default:
                break;
        }
    }

    private void getFranchisesOrderGoods() {
        loading_normal.setVisibility(View.VISIBLE);
        // On failure the indicator is hidden and a snackbar is shown, anchored at the indicator
        // view. The list is left as it was, so a first-load failure leaves it empty without the
        // no-data view.
        ApiService.getInstance().getFranchisesOrderGoods(franchiseeId, new RequestCallBack<FranchiseeGoodsList>() {
            @Override
            public void onFailure(Throwable error) {
                loading_normal.setVisibility(View.GONE);
                showSnack(loading_normal, "网络不给力!");
                ApiService.log("franchises/oglistsc", error.toString());
            }

            @Override
            public void onSuccess(FranchiseeGoodsList franchiseeGoodsList) {
                setGoodsList(franchiseeGoodsList);
            }
        });
    }

    private void getFranchisesCartGoods() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getFranchisesCartGoods(franchiseeId, new RequestCallBack<FranchiseeGoodsList>() {
            @Override
            public void onFailure(Throwable error) {
                loading_normal.setVisibility(View.GONE);
                showSnack(loading_normal, "网络不给力!");
                ApiService.log("franchises/cglistsc", error.toString());
            }

            @Override
            public void onSuccess(FranchiseeGoodsList franchiseeGoodsList) {
                setGoodsList(franchiseeGoodsList);
            }
        });
    }

    private void getFranchisesMarkGoods() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getFranchisesMarkGoods(franchiseeId, new RequestCallBack<FranchiseeGoodsList>() {
            @Override
            public void onFailure(Throwable error) {
                loading_normal.setVisibility(View.GONE);
                showSnack(loading_normal, "网络不给力!");
                ApiService.log("franchises/fglistsc", error.toString());
            }

            @Override
            public void onSuccess(FranchiseeGoodsList franchiseeGoodsList) {
                setGoodsList(franchiseeGoodsList);
            }
        });
    }

    private void getFranchisesAboutGoods() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getFranchisesAboutGoods(franchiseeId, new RequestCallBack<FranchiseeGoodsList>() {
            @Override
            public void onFailure(Throwable error) {
                loading_normal.setVisibility(View.GONE);
                showSnack(loading_normal, "网络不给力!");
                ApiService.log("franchises/goodslistsc", error.toString());
            }

            @Override
            public void onSuccess(FranchiseeGoodsList franchiseeGoodsList) {
                setGoodsList(franchiseeGoodsList);
            }
        });
    }

    /**
     * Each successful reply replaces the whole adapter instead of appending, so the list always
     * shows only the latest reply.
     */
    private void setGoodsList(FranchiseeGoodsList franchiseeGoodsList) {
        loading_normal.setVisibility(View.GONE);
        if (franchiseeGoodsList.msgcode == 0) {
            ArrayList<FranchiseeGoods> data = franchiseeGoodsList.getData();
            // An empty list shows the no-data view but still installs an empty adapter. A
            // non-empty list hides that view again.
            if (data.size() == 0) {
                rl_no_data_view.setVisibility(View.VISIBLE);
            } else {
                rl_no_data_view.setVisibility(View.GONE);
            }
            PromoterRecentAdapter promoterRecentAdapter = new PromoterRecentAdapter(type, getActivity(), data);
            mRecyclerView.setAdapter(promoterRecentAdapter);
        } else if (franchiseeGoodsList.msgcode == 8100001) {
            User.LoginView(activity);
        } else {
            if (!TextUtils.isEmpty(franchiseeGoodsList.domsg))
                showSnack(loading_normal, franchiseeGoodsList.domsg);
        }
    }
}
