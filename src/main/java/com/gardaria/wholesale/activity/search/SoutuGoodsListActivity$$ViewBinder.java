/*
 * Binds ten views of the image-search goods screen to the activity's fields by resource id, and
 * clears them again. bind looks up each id with findRequiredView, which in ButterKnife fails when
 * the layout lacks that view, then casts it to the field's declared type. unbind nulls the same
 * ten fields so the activity no longer holds those views once unbinding has run.
 */
package com.gardaria.wholesale.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

/**
 * The generic bound lets the binder write the activity's package-private fields directly, which is
 * why they must not be private.
 */
public class SoutuGoodsListActivity$$ViewBinder<T extends SoutuGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is found first and then cast, and the string
    // names the field in any error message.
    View view;
    view = finder.findRequiredView(source, R.id.rightImg, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.rightImg, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.backImg, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.backImg, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.searchGoodsImg, "field 'searchGoodsImg'");
    target.searchGoodsImg = finder.castView(view, R.id.searchGoodsImg, "field 'searchGoodsImg'");
    view = finder.findRequiredView(source, R.id.cateListRv, "field 'cateListRv'");
    target.cateListRv = finder.castView(view, R.id.cateListRv, "field 'cateListRv'");
    view = finder.findRequiredView(source, R.id.goodsListRv, "field 'goodsListRv'");
    target.goodsListRv = finder.castView(view, R.id.goodsListRv, "field 'goodsListRv'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.homeLinear, "field 'homeLinear'");
    target.homeLinear = finder.castView(view, R.id.homeLinear, "field 'homeLinear'");
    view = finder.findRequiredView(source, R.id.historyLinear, "field 'historyLinear'");
    target.historyLinear = finder.castView(view, R.id.historyLinear, "field 'historyLinear'");
    view = finder.findRequiredView(source, R.id.soutuMoreLinear, "field 'soutuMoreLinear'");
    target.soutuMoreLinear = finder.castView(view, R.id.soutuMoreLinear, "field 'soutuMoreLinear'");
    // This relative layout takes clicks that close the pop-up menu, so it must be bound before
    // setListener runs.
    view = finder.findRequiredView(source, R.id.soutuGoodsRelative, "field 'soutuGoodsRelative'");
    target.soutuGoodsRelative = finder.castView(view, R.id.soutuGoodsRelative, "field 'soutuGoodsRelative'");
  }

  /**
   * Only the field references are cleared; the views and any listeners set on them are left as
   * they are.
   */
  @Override
  public void unbind(T target) {
    target.rightImg = null;
    target.backImg = null;
    target.searchGoodsImg = null;
    target.cateListRv = null;
    target.goodsListRv = null;
    target.loadingView = null;
    target.homeLinear = null;
    target.historyLinear = null;
    target.soutuMoreLinear = null;
    target.soutuGoodsRelative = null;
  }
}
