/*
 * Butter Knife binder for PriceFragment. It binds six views: the title image and text, the preset
 * price grid, the confirm button, and the minimum and maximum price inputs. unbind releases them.
 */
package com.gardaria.wholesale.category;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.GridViewInScroll;

public class PriceFragment$$ViewBinder<T extends PriceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup throws if the id is missing from the source, naming the quoted field, and
        // castView fails if the view is not of the field's type. As a result, every one of these
        // views is required in the layout.
        target.titleImg = finder.castView(finder.<View>findRequiredView(source, R.id.iv_list_img, "field 'titleImg'"), R.id.iv_list_img, "field 'titleImg'");
        target.titleText = finder.castView(finder.<View>findRequiredView(source, R.id.tv_list_title, "field 'titleText'"), R.id.tv_list_title, "field 'titleText'");
        target.gridPrice = finder.castView(finder.<View>findRequiredView(source, R.id.price_grid_view, "field 'gridPrice'"), R.id.price_grid_view, "field 'gridPrice'");
        target.tv_confirm_price = finder.castView(finder.<View>findRequiredView(source, R.id.tv_confirm_price, "field 'tv_confirm_price'"), R.id.tv_confirm_price, "field 'tv_confirm_price'");
        target.et_min_price = finder.castView(finder.<View>findRequiredView(source, R.id.low_edit_view, "field 'et_min_price'"), R.id.low_edit_view, "field 'et_min_price'");
        target.et_max_price = finder.castView(finder.<View>findRequiredView(source, R.id.high_edit_view, "field 'et_max_price'"), R.id.high_edit_view, "field 'et_max_price'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field leaves the target with no view references after unbind.
        target.titleImg = null;
        target.titleText = null;
        target.gridPrice = null;
        target.tv_confirm_price = null;
        target.et_min_price = null;
        target.et_max_price = null;
    }
}
