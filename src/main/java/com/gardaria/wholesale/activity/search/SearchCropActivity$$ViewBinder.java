/*
 * Connects the fifteen view fields of a SearchCropActivity to the views in its layout, and later
 * lets them go. bind asks the finder for each required view by its id in source. It then casts the
 * view to the field's declared type and stores it on target. The quoted text names the field in
 * any error the finder raises. unbind sets the same fields back to null, so it belongs after bind,
 * and the target must not use these views once it has run.
 */
package com.gardaria.wholesale.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.CircleNetworkImageView;
import com.gardaria.wholesale.view.crop.view.CropImageView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

/**
 * Typed to SearchCropActivity or a subclass, because it writes straight into that class's
 * package-visible fields.
 */
public class SearchCropActivity$$ViewBinder<T extends SearchCropActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout that lacks any of these ids fails here instead of
     * leaving a null field. The local view is reused for each lookup-and-cast pair.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cropImage, "field 'cropImage'");
        target.cropImage = finder.castView(view, R.id.cropImage, "field 'cropImage'");
        view = finder.findRequiredView(source, R.id.noFitImg, "field 'noFitImg'");
        target.noFitImg = finder.castView(view, R.id.noFitImg, "field 'noFitImg'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.stuDragLayout, "field 'stuDragLayout'");
        target.stuDragLayout = finder.castView(view, R.id.stuDragLayout, "field 'stuDragLayout'");
        view = finder.findRequiredView(source, R.id.closeDrag, "field 'closeDrag'");
        target.closeDrag = finder.castView(view, R.id.closeDrag, "field 'closeDrag'");
        view = finder.findRequiredView(source, R.id.smallCrop, "field 'smallCrop'");
        target.smallCrop = finder.castView(view, R.id.smallCrop, "field 'smallCrop'");
        view = finder.findRequiredView(source, R.id.stuTips, "field 'stuTips'");
        target.stuTips = finder.castView(view, R.id.stuTips, "field 'stuTips'");
        view = finder.findRequiredView(source, R.id.defText, "field 'defText'");
        target.defText = finder.castView(view, R.id.defText, "field 'defText'");
        view = finder.findRequiredView(source, R.id.saleText, "field 'saleText'");
        target.saleText = finder.castView(view, R.id.saleText, "field 'saleText'");
        view = finder.findRequiredView(source, R.id.hotText, "field 'hotText'");
        target.hotText = finder.castView(view, R.id.hotText, "field 'hotText'");
        view = finder.findRequiredView(source, R.id.cateListRv, "field 'cateListRv'");
        target.cateListRv = finder.castView(view, R.id.cateListRv, "field 'cateListRv'");
        // The field goodsListRv is filled from the view with id dragRv. Renaming either side means
        // updating this pair and the field's annotation together.
        view = finder.findRequiredView(source, R.id.dragRv, "field 'goodsListRv'");
        target.goodsListRv = finder.castView(view, R.id.dragRv, "field 'goodsListRv'");
        view = finder.findRequiredView(source, R.id.cropDragLayout, "field 'cropDragLayout'");
        target.cropDragLayout = finder.castView(view, R.id.cropDragLayout, "field 'cropDragLayout'");
        view = finder.findRequiredView(source, R.id.frameCropRoot, "field 'frameCropRoot'");
        target.frameCropRoot = finder.castView(view, R.id.frameCropRoot, "field 'frameCropRoot'");
        view = finder.findRequiredView(source, R.id.cropBg, "field 'cropBg'");
        target.cropBg = finder.castView(view, R.id.cropBg, "field 'cropBg'");
    }

    /**
     * Clears every field that bind set, in the same order, so the target stops holding its views.
     * Listeners already attached to those views are left in place.
     */
    @Override public void unbind(T target) {
        target.cropImage = null;
        target.noFitImg = null;
        target.loadingView = null;
        target.stuDragLayout = null;
        target.closeDrag = null;
        target.smallCrop = null;
        target.stuTips = null;
        target.defText = null;
        target.saleText = null;
        target.hotText = null;
        target.cateListRv = null;
        target.goodsListRv = null;
        target.cropDragLayout = null;
        target.frameCropRoot = null;
        target.cropBg = null;
    }
}
