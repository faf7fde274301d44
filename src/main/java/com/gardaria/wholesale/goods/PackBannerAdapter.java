/*
 * Builds each banner page as a vertically scrolling RecyclerView that lists the page item's pack
 * goods through PackGoodsAdapter. Every create call makes a new list view, and the position
 * argument is not used.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gardaria.wholesale.bean.goods.PackBannerBean;

import ezy.ui.view.BannerView;

/*
* 套盒
*/

public class PackBannerAdapter implements BannerView.ViewFactory<PackBannerBean> {
    @Override
    public View create(PackBannerBean item, int position, ViewGroup parent) {
        Context context = parent.getContext();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new PackGoodsAdapter(context,item.getPackList()));
        return recyclerView;
    }
}
