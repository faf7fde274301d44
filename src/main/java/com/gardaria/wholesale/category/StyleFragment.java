/*
 * Shows one filter attribute as a grid: the title is the remark of the StyleData passed in the
 * arguments, and the grid lists the items of its first group through CategoryGridAdapter. When the
 * attribute allows multiple choice and the inherited listener is set, a confirm button appears.
 * Pressing it gathers every selected item and posts their ids and names as a CategoryEvent on the
 * default RxBus. The optional key string given at creation is copied unchanged into that event.
 */
package com.gardaria.wholesale.category;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.category.CategoryEvent;
import com.gardaria.wholesale.bean.category.StyleArray;
import com.gardaria.wholesale.bean.category.StyleData;
import com.gardaria.wholesale.bean.category.StyleItem;
import com.gardaria.wholesale.constants.IntentKey;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.threshold.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

public class StyleFragment extends MyBaseFragment {
    /**
     * The bound fields stay package-private so the generated binder can assign them directly.
     */
    @Bind(R.id.iv_list_img)
    ImageView titleImg;
    @Bind(R.id.tv_list_title)
    TextView titleText;
    @Bind(R.id.gv_style_list)
    GridViewInScroll gridView;
    @Bind(R.id.confirmMultiple)
    TextView confirmMultiple;
    private FragmentActivity activity;
    private StyleData styleData;
    private String groupKey;
    private String instanceStr;
    private ArrayList<StyleItem> styleList;

    public static StyleFragment newInstance(StyleData entity) {
        StyleFragment fragment = new StyleFragment();
        Bundle argument = new Bundle();
        argument.putParcelable("DATA", entity);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Works like the one-argument factory and also stores mKey, which initData reads back into
     * instanceStr.
     */
    public static StyleFragment newInstance(StyleData entity, String mKey) {
        StyleFragment fragment = new StyleFragment();
        Bundle argument = new Bundle();
        argument.putParcelable("DATA", entity);
        argument.putString(IntentKey.Key, mKey);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_style;
    }

    @Override
    protected void initData() {
        activity = getActivity();
        styleData = getArguments().getParcelable("DATA");
        // A fragment made by the one-argument factory has no key, so instanceStr becomes the empty
        // string rather than null.
        instanceStr = getArguments().getString(IntentKey.Key, "");
        if (styleData == null) return;
        titleText.setText(styleData.getRemark());
        groupKey = styleData.getKey();
        ArrayList<StyleArray> groupList = styleData.getList();
        if (groupList != null && groupList.size() > 0) {
            if (listener != null && styleData.is_multiple == 1) {
                confirmMultiple.setVisibility(View.VISIBLE);
                confirmMultiple.setOnClickListener(v -> getMultipleFilter());
            }
            // Only the first group's items are shown; any later groups in the list are ignored.
            styleList = groupList.get(0).getList();
            CategoryGridAdapter adapter = new CategoryGridAdapter(listener, activity, styleList, groupKey, styleData.is_multiple);
            gridView.setAdapter(adapter);
        }
    }

    /**
     * Walks styleList in order and adds the id and name of each selected item to two parallel
     * lists, so the nth id matches the nth name. For example, items A, B and C with A and C
     * selected give ids [A, C] and names [A, C]. With nothing selected, the event is still posted
     * with both joined lists empty.
     */
    private void getMultipleFilter() {
        if (styleList == null) return;
        List<String> idArray = new ArrayList<>();
        List<String> nameArray = new ArrayList<>();
        for (int i = 0; i < styleList.size(); i++) {
            StyleItem styleItem = styleList.get(i);
            if (styleItem.isSelect()) {
                idArray.add(styleItem.getAttrid());
                nameArray.add(styleItem.getAttrname());
            }
        }
        CategoryEvent event = new CategoryEvent();
        event.key = groupKey;
        event.instanceStr = instanceStr;
        event.ids = StringUtil.listToString(idArray);
        event.names = StringUtil.listToString(nameArray);
        RxBus.getDefault().post(event);
    }

    @Override
    protected void setListener() {
    }

}
