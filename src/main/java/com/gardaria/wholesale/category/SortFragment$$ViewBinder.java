/*
 * Butter Knife binder for SortFragment. It binds the title image and text, the option grid and
 * list, the root layout and the multi-select confirm button. unbind releases them.
 */
package com.gardaria.wholesale.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.ListViewInScroll;

public class SortFragment$$ViewBinder<T extends SortFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup throws if the id is missing, naming the quoted field in the message, and
        // castView fails on a view of the wrong class. Because of this, the layout must provide
        // the grid, the list and the confirm button even though only one display mode is used at a
        // time.
        target.titleImg = finder.castView(finder.<View>findRequiredView(source, R.id.iv_list_img, "field 'titleImg'"), R.id.iv_list_img, "field 'titleImg'");
        target.titleText = finder.castView(finder.<View>findRequiredView(source, R.id.tv_list_title, "field 'titleText'"), R.id.tv_list_title, "field 'titleText'");
        target.gridView = finder.castView(finder.<View>findRequiredView(source, R.id.gv_sort_list, "field 'gridView'"), R.id.gv_sort_list, "field 'gridView'");
        target.listView = finder.castView(finder.<View>findRequiredView(source, R.id.lv_sort_list, "field 'listView'"), R.id.lv_sort_list, "field 'listView'");
        target.ll_sort_root = finder.castView(finder.<View>findRequiredView(source, R.id.ll_sort_root, "field 'll_sort_root'"), R.id.ll_sort_root, "field 'll_sort_root'");
        target.confirmMultiple = finder.castView(finder.<View>findRequiredView(source, R.id.confirmMultiple, "field 'confirmMultiple'"), R.id.confirmMultiple, "field 'confirmMultiple'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the target's references to these views after unbind.
        target.titleImg = null;
        target.titleText = null;
        target.gridView = null;
        target.listView = null;
        target.ll_sort_root = null;
        target.confirmMultiple = null;
    }
}
