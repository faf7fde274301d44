/*
 * Shows one package's goods as a page inside the goods detail, reusing the layout of the package
 * dialog. newInstance stores the PackBannerBean in the fragment arguments under "DATA". initData
 * reads it back and hands its goods list to a PackGoodsAdapter.
 */
package com.gardaria.wholesale.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.goods.PackBannerBean;
import com.gardaria.wholesale.bean.goods.PackGoodsBean;

import java.util.ArrayList;

/**
 * 商品详情套餐分页：一页套餐子商品（与套餐弹窗同一列表，不显示弹窗标题栏）
 */
public class PackFragment extends MyBaseFragment {

    @Bind(R.id.packHeader)
    LinearLayout packHeader;
    @Bind(R.id.packGoodsRv)
    RecyclerView packGoodsRv;

    public static PackFragment newInstance(PackBannerBean pack) {
        PackFragment fragment = new PackFragment();
        Bundle args = new Bundle();
        // The key "DATA" must match the one that initData reads.
        args.putParcelable("DATA", pack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pack_goods;
    }

    @Override
    protected void initData() {
        // The header belongs to the dialog's use of this layout, so this page hides it.
        packHeader.setVisibility(View.GONE);
        // Without arguments, or with no pack stored, this gives null, which the adapter setup
        // below handles.
        PackBannerBean pack = getArguments() == null ? null : (PackBannerBean) getArguments().getParcelable("DATA");
        packGoodsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling turned off, the list moves with the page that contains it instead
        // of scrolling on its own.
        packGoodsRv.setNestedScrollingEnabled(false);
        // A missing pack or a null list gives the adapter an empty list instead of null.
        packGoodsRv.setAdapter(new PackGoodsAdapter(getActivity(),
                pack == null || pack.getPackList() == null ? new ArrayList<PackGoodsBean>() : pack.getPackList()));
    }

    @Override
    protected void setListener() {
    }
}
