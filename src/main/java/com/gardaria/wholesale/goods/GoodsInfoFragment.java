/*
 * Shows one product's information across two stacked pages inside a DragLayout: the top page is a
 * GoodsDetailFragment and the lower page is a WebViewFragment loaded with the product's web
 * description. The GoodsInfo arrives as a Parcelable argument set by newInstance. Drag events are
 * tied to the tab row of a hosting GoodsDetailActivity, relabelling its tabs and posting "Drop" or
 * "Pull" strings on RxBus.
 */
package com.gardaria.wholesale.goods;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.KBaseFragment;
import com.gardaria.wholesale.bean.goods.GoodsInfo;
import com.gardaria.wholesale.utils.details.DragLayout;
import com.threshold.rxbus2.RxBus;

public class GoodsInfoFragment extends KBaseFragment {

    private GoodsInfo goodsInfo;
    private TabLayout tabLayout;

    @Bind(R.id.drag_content)
    DragLayout dragLayout;

    public static GoodsInfoFragment newInstance(GoodsInfo goodsInfo) {
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        Bundle args = new Bundle();
        // initData reads the GoodsInfo back from the arguments under this same "DATA" key.
        args.putParcelable("DATA", goodsInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        goodsInfo = getArguments().getParcelable("DATA");
        getChildFragmentManager().beginTransaction().add(R.id.first_frame_fragment, GoodsDetailFragment.newInstance(goodsInfo))
                .add(R.id.second_frame_fragment, WebViewFragment.newInstance(goodsInfo.getGdescforweb()))
                .commit();
    }

    @Override
    protected void setListener() {

        // tabLayout is assigned only when the host activity is a GoodsDetailActivity.
        if (getActivity() instanceof GoodsDetailActivity) {
            tabLayout = ((GoodsDetailActivity) getActivity()).tab_info;
        }

        DragLayout.ShowNextPageNotifier nextPageListenter = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                // Dragging to the lower page removes the tab at index 1 and renames the first tab
                // to "详情" before posting "Drop".
                tabLayout.removeTabAt(1);
                tabLayout.getTabAt(0).setText("详情");
                RxBus.getDefault().post("Drop");
            }
        };

        DragLayout.ShowTopPageNotifier topPageListenter = new DragLayout.ShowTopPageNotifier() {
            @Override
            public void onDragTop() {
                // Returning to the top re-adds the "详情" tab at index 1 only while there are fewer
                // than 4 tabs; for example, with 3 tabs it inserts one to make 4, and a repeated
                // callback then finds 4 and adds nothing.
                if (tabLayout.getTabCount() < 4) {
                    tabLayout.getTabAt(0).setText("商品");
                    tabLayout.addTab(tabLayout.newTab().setText("详情"), 1);
                    RxBus.getDefault().post("Pull");
                }
            }
        };
        dragLayout.setTopPageListener(topPageListenter);
        dragLayout.setNextPageListener(nextPageListenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_info;
    }
}
