/*
 * Shows a brand filter built from the BrandData in its arguments: a titled list of brands grouped
 * by letter, with a side letter bar for jumping. It hands row display and selection to
 * CategoryBrandAdapter. When the inherited listener is set and the data allows several brands, a
 * confirm button gathers the ticked brands from the adapter's rows. It posts them on RxBus as one
 * CategoryEvent carrying this fragment's key.
 */
package com.gardaria.wholesale.category;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.category.BrandData;
import com.gardaria.wholesale.bean.category.CategoryEvent;
import com.gardaria.wholesale.utils.SideBar;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.threshold.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌筛选
 */
public class CategoryBrandFragment extends MyBaseFragment {

    @Bind(R.id.iv_list_img)
    ImageView titleImg;
    @Bind(R.id.tv_list_title)
    TextView titleText;
    @Bind(R.id.slide_text)
    TextView slideText;
    @Bind(R.id.slide_brand)
    SideBar sideBar;
    @Bind(R.id.lv_category_brand)
    ListView brand_list;
    @Bind(R.id.confirmMultiple) // 多选确认按钮
    TextView confirmMultiple;

    private FragmentActivity activity;
    private BrandData brandData;
    private CategoryBrandAdapter brandAdapter;
    /**
     * Value of the "Key" argument, copied into each posted event's instanceStr. It is the empty
     * string when the one-argument factory was used.
     */
    private String instanceStr;

    /**
     * This factory sets no "Key", so initData falls back to the empty string for instanceStr.
     */
    public static CategoryBrandFragment newInstance(BrandData brandData) {
        CategoryBrandFragment fragment = new CategoryBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", brandData);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CategoryBrandFragment newInstance(BrandData brandData, String key) {
        CategoryBrandFragment fragment = new CategoryBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", brandData);
        bundle.putString("Key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_brand;
    }

    @Override
    protected void initData() {

        activity = getActivity();
        brandData = getArguments().getParcelable("DATA");
        instanceStr = getArguments().getString("Key", "");
        // Null data leaves the list without an adapter and the side bar without a listener, and no
        // click handler is set on the confirm button.
        if (brandData != null) {
            titleText.setText(brandData.getRemark());
            // Alpha is on the 0 to 255 scale, so 68 leaves the overlay background about a quarter
            // opaque.
            slideText.getBackground().setAlpha(68);

            // listener is not declared in this class and comes from the base fragment. The confirm
            // button appears only in selection mode with multiple choice on.
            if ((listener != null) && (brandData.is_multiple == 1)) { // 多选
                confirmMultiple.setVisibility(View.VISIBLE);
                confirmMultiple.setOnClickListener(v -> getMultipleFilter());
            }

            brandAdapter = new CategoryBrandAdapter(listener, activity, brandData.getList(), brandData.is_multiple);
            brand_list.setAdapter(brandAdapter);
            sideBar.setTextView(slideText);
            // Touching letter s scrolls to the first brand whose key starts with it. A letter with
            // no brands gives -1 and leaves the list where it is.
            sideBar.setOnTouchingLetterChangedListener(s -> {
                int position = brandAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    brand_list.setSelection(position);
                }
            });
        }
    }

    /**
     * Collects ids and names of ticked rows in row order, so the two lists line up entry by entry
     * before each goes through StringUtil.listToString. With nothing ticked, both lists are empty
     * and the event is still posted.
     */
    private void getMultipleFilter() {
        if (brandAdapter == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        List<String> name = new ArrayList<>();
        for (int i = 0; i < brandAdapter.brandList.size(); i++) {
            Bundle bundle = brandAdapter.brandList.get(i);
            boolean selected = bundle.getBoolean("NAV_SELECT");
            String itemName = bundle.getString("NAV_NAME");
            String itemValue = bundle.getString("NAV_VALUE");
            if (selected) {
                values.add(itemValue);
                name.add(itemName);
            }
        }
        CategoryEvent event = new CategoryEvent();
        event.key = "brand";
        event.instanceStr = instanceStr;
        event.ids = StringUtil.listToString(values);
        event.names =  StringUtil.listToString(name);
        RxBus.getDefault().post(event);
    }

    @Override
    protected void setListener() {

    }
}
