/*
 * Wires SkuDialogFragment's annotated view fields to the views of its dialog. bind looks up each
 * required view by id through the ButterKnife Finder, casts it to the field's declared type and
 * stores it on the target. unbind clears the same fields. The fragment calls
 * ButterKnife.bind(this, dialog) right after setContentView, so every id here must exist in that
 * layout, and bind must run before any code reads these fields.
 */
package com.gardaria.wholesale.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.ListViewInScroll;

/**
 * Generic in T so the same binder also serves subclasses of the fragment. It writes the fragment's
 * package-private fields directly, which works only because it sits in the same package.
 */
public class SkuDialogFragment$$ViewBinder<T extends SkuDialogFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the Finder searches; in this program it is the Dialog that the fragment
     * passes to ButterKnife.bind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch View is reused for every lookup. Each pair of lines finds the view, then
        // casts it to the field's type; a missing id or wrong type stops binding with an exception
        // instead of leaving a null field.
        View view;
        // The quoted text only names the field in the error message when the lookup or cast fails.
        view = finder.findRequiredView(source, R.id.commodity_image_fragment, "field 'commodity_image'");
        target.commodity_image = finder.castView(view, R.id.commodity_image_fragment, "field 'commodity_image'");
        view = finder.findRequiredView(source, R.id.title_text_fragment, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text_fragment, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.model_text_fragment, "field 'model_text'");
        target.model_text = finder.castView(view, R.id.model_text_fragment, "field 'model_text'");
        view = finder.findRequiredView(source, R.id.price_text_fragment, "field 'price_text'");
        target.price_text = finder.castView(view, R.id.price_text_fragment, "field 'price_text'");
        view = finder.findRequiredView(source, R.id.sales_text_fragment, "field 'sales_text'");
        target.sales_text = finder.castView(view, R.id.sales_text_fragment, "field 'sales_text'");
        view = finder.findRequiredView(source, R.id.sku_list_fragment, "field 'sku_list'");
        target.sku_list = finder.castView(view, R.id.sku_list_fragment, "field 'sku_list'");
        view = finder.findRequiredView(source, R.id.num_text_fragment, "field 'num_text'");
        target.num_text = finder.castView(view, R.id.num_text_fragment, "field 'num_text'");
        view = finder.findRequiredView(source, R.id.reduce_image_fragment, "field 'reduce_image'");
        target.reduce_image = finder.castView(view, R.id.reduce_image_fragment, "field 'reduce_image'");
        view = finder.findRequiredView(source, R.id.plus_image_fragment, "field 'plus_image'");
        target.plus_image = finder.castView(view, R.id.plus_image_fragment, "field 'plus_image'");
        view = finder.findRequiredView(source, R.id.cancel_image_fragment, "field 'cancel_image'");
        target.cancel_image = finder.castView(view, R.id.cancel_image_fragment, "field 'cancel_image'");
        view = finder.findRequiredView(source, R.id.buy_btn_fragment, "field 'buy_btn'");
        target.buy_btn = finder.castView(view, R.id.buy_btn_fragment, "field 'buy_btn'");
        // The id and field names differ here: loading_progress fills loading_normal, and the
        // message names the field.
        view = finder.findRequiredView(source, R.id.loading_progress, "field 'loading_normal'");
        target.loading_normal = finder.castView(view, R.id.loading_progress, "field 'loading_normal'");
        // These two views are configured later by the fragment's batch-price code, not here.
        view = finder.findRequiredView(source, R.id.batchPriceRv, "field 'batchPriceRv'");
        target.batchPriceRv = finder.castView(view, R.id.batchPriceRv, "field 'batchPriceRv'");
        view = finder.findRequiredView(source, R.id.batchCountTips, "field 'batchCountTips'");
        target.batchCountTips = finder.castView(view, R.id.batchCountTips, "field 'batchCountTips'");
    }

    /**
     * Nulls the fourteen fields that bind set, so the fragment keeps no reference to views of a
     * dismissed dialog.
     */
    @Override
    public void unbind(T target) {
        target.commodity_image = null;
        target.title_text = null;
        target.model_text = null;
        target.price_text = null;
        target.sales_text = null;
        target.sku_list = null;
        target.num_text = null;
        target.reduce_image = null;
        target.plus_image = null;
        target.cancel_image = null;
        target.buy_btn = null;
        target.loading_normal = null;
        target.batchPriceRv = null;
        target.batchCountTips = null;
    }
}
