/*
 * Looks up each view the complaint detail screen uses in the source by its id and stores it in the
 * matching field of the target activity, then clears those same fields when unbinding. The
 * target's fields stay null until bind has run, so bind has to come before any code that reads
 * them. Each lookup passes a field description that ButterKnife puts in its error message when the
 * view is missing or has the wrong type. unbind nulls exactly the fourteen fields that bind sets.
 */
package com.gardaria.wholesale.activity.complain;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class ComplainDetailActivity$$ViewBinder<T extends ComplainDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each found view only until it has been cast and assigned, so every pair
        // overwrites it.
        View view;
        view = finder.findRequiredView(source, 2131231835, "field 'backImg'");
        target.backImg = finder.castView(view, 2131231835, "field 'backImg'");
        view = finder.findRequiredView(source, 2131233495, "field 'titleText'");
        target.titleText = finder.castView(view, 2131233495, "field 'titleText'");
        view = finder.findRequiredView(source, 2131232135, "field 'loadingView'");
        target.loadingView = finder.castView(view, 2131232135, "field 'loadingView'");
        view = finder.findRequiredView(source, 2131233114, "field 'timeText'");
        target.timeText = finder.castView(view, 2131233114, "field 'timeText'");
        view = finder.findRequiredView(source, R.id.typeText, "field 'typeText'");
        target.typeText = finder.castView(view, R.id.typeText, "field 'typeText'");
        view = finder.findRequiredView(source, R.id.complainContent, "field 'complainContent'");
        target.complainContent = finder.castView(view, R.id.complainContent, "field 'complainContent'");
        view = finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'");
        target.replyContent = finder.castView(view, R.id.replyContent, "field 'replyContent'");
        view = finder.findRequiredView(source, 2131232655, "field 'replyTime'");
        target.replyTime = finder.castView(view, 2131232655, "field 'replyTime'");
        view = finder.findRequiredView(source, R.id.complainImgRv, "field 'complainImgRv'");
        target.complainImgRv = finder.castView(view, R.id.complainImgRv, "field 'complainImgRv'");
        view = finder.findRequiredView(source, R.id.replyImgRv, "field 'replyImgRv'");
        target.replyImgRv = finder.castView(view, R.id.replyImgRv, "field 'replyImgRv'");
        view = finder.findRequiredView(source, R.id.goodsImgRv, "field 'goodsImgRv'");
        target.goodsImgRv = finder.castView(view, R.id.goodsImgRv, "field 'goodsImgRv'");
        view = finder.findRequiredView(source, R.id.tipsText, "field 'tipsText'");
        target.tipsText = finder.castView(view, R.id.tipsText, "field 'tipsText'");
        view = finder.findRequiredView(source, R.id.replyCard, "field 'replyCard'");
        target.replyCard = finder.castView(view, R.id.replyCard, "field 'replyCard'");
        view = finder.findRequiredView(source, R.id.replyTips, "field 'replyTips'");
        target.replyTips = finder.castView(view, R.id.replyTips, "field 'replyTips'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field means the activity holds no references to its views after
        // unbinding. Any later use of these fields will see null.
        target.backImg = null;
        target.titleText = null;
        target.loadingView = null;
        target.timeText = null;
        target.typeText = null;
        target.complainContent = null;
        target.replyContent = null;
        target.replyTime = null;
        target.complainImgRv = null;
        target.replyImgRv = null;
        target.goodsImgRv = null;
        target.tipsText = null;
        target.replyCard = null;
        target.replyTips = null;
    }
}
