/*
 * Shows one group of sort options from the SortData in the arguments, as a grid when showType is 0
 * and as a list otherwise. Both adapters take the inherited listener: with it, taps report the
 * item; without it, a tap opens the goods list. In grid mode, when there is a listener and the
 * group allows multiple choices, a confirm button collects every selected item and posts a
 * CategoryEvent on RxBus.
 */
package com.gardaria.wholesale.category;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.category.CategoryEvent;
import com.gardaria.wholesale.bean.category.SortData;
import com.gardaria.wholesale.bean.category.SortItem;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.ListViewInScroll;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.threshold.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends MyBaseFragment {

    private SortData sortData;
    private FragmentActivity activity;
    private ArrayList<SortItem> sortList;

    @Bind(R.id.iv_list_img)
    ImageView titleImg;
    @Bind(R.id.tv_list_title)
    TextView titleText;
    @Bind(R.id.gv_sort_list)
    GridViewInScroll gridView;
    @Bind(R.id.lv_sort_list)
    ListViewInScroll listView;
    @Bind(R.id.ll_sort_root)
    LinearLayout ll_sort_root;
    @Bind(R.id.confirmMultiple)
    TextView confirmMultiple;

    private String sortId;
    private String instanceStr;
    private int showType;
    private String groupKey;

    /**
     * Stores no id or key, so initData falls back to the defaults for both.
     */
    public static SortFragment newInstance(int showType, SortData sortData) {
        SortFragment fragment = new SortFragment();
        Bundle args = new Bundle();
        args.putParcelable("DATA", sortData);
        args.putInt("Type", showType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * sortId is passed to the grid adapter as the item to preselect, and key is copied into each
     * posted event's instanceStr.
     */
    public static SortFragment newInstance(int showType, SortData sortData, String sortId, String key) {
        SortFragment fragment = new SortFragment();
        Bundle args = new Bundle();
        args.putParcelable("DATA", sortData);
        args.putInt("Type", showType);
        args.putString("Key", key);
        args.putString("ID", sortId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        activity = getActivity();
        sortData = getArguments().getParcelable("DATA");
        showType = getArguments().getInt("Type");
        // Defaults apply when the short factory was used.
        sortId = getArguments().getString("ID", "");
        instanceStr = getArguments().getString("Key", "");

        // Returns before any adapter is set, which leaves sortList null.
        if (sortData == null) {
            return;
        }

        titleText.setText(sortData.getRemark());
        sortList = sortData.getList();
        groupKey = sortData.getKey();

        // 0 selects the grid. Any other value selects the list, which hides the grid and gives the
        // root a white background.
        if (showType == 0) {
            // The confirm button appears only in grid mode with a listener and is_multiple == 1.
            // In that mode, grid taps only toggle items, and this button reports them.
            if (listener != null && sortData.is_multiple == 1) {
                confirmMultiple.setVisibility(View.VISIBLE);
                confirmMultiple.setOnClickListener(view -> getMultipleFilter());
            }
            // The adapter works on the same sortList object, so selections made in the grid are
            // what getMultipleFilter reads.
            SortGridAdapter sortAdapter = new SortGridAdapter(listener, activity, sortList, sortId, sortData.is_multiple);
            gridView.setAdapter(sortAdapter);
        } else {
            listView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            ll_sort_root.setBackgroundColor(getResources().getColor(R.color.white));
            SortListAdapter sortAdapter = new SortListAdapter(listener, activity, sortList);
            listView.setAdapter(sortAdapter);
        }
    }

    /**
     * 获取多选筛选列表
     */
    private void getMultipleFilter() {
        if (sortList == null)
            return;
        List<String> gsids = new ArrayList<>();
        List<String> gsnames = new ArrayList<>();
        // Collects the ids and names of selected items in list order, so the two joined strings
        // line up position by position.
        for (int i = 0; i < sortList.size(); i++) {
            SortItem sortItem = sortList.get(i);
            if (sortItem.isSelect()) {
                gsids.add(sortItem.getGsid());
                gsnames.add(sortItem.getGsname());
            }
        }
        CategoryEvent event = new CategoryEvent();
        event.key = groupKey;
        event.instanceStr = instanceStr;
        // Joined with StringUtil.listToString's default separator. If nothing is selected, the
        // lists are empty and the event is still posted.
        event.ids = StringUtil.listToString(gsids);
        event.names = StringUtil.listToString(gsnames);
        // The result goes out on the default RxBus rather than through the listener.
        RxBus.getDefault().post(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    protected void setListener() {

    }
}
