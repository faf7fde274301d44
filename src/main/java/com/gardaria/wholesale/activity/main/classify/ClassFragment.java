/*
 * Shows a two-pane classification screen: a left list of navigation categories and a right pane
 * that switches between a lettered brand list, a grouped style list, a category grid and a price
 * grid with a custom range form. The navigation bundles given to newInstance come back through the
 * fragment arguments in onCreate, and onCreateView binds the views in finId before action()
 * renders entry 0. Tapping a left row flips the selection flags in ListAdapter, calls the matching
 * builder (BrandList, GroupList, TypeGrid or PriceGrid) and redraws. The selected row's getView
 * then sets which right-hand container is visible. Taps in the right pane open GoodsListActivity
 * or BrandInfoActivity, and price choices travel through the static ScreenTool.MIN and MAX fields,
 * not through the intent.
 */
package com.gardaria.wholesale.activity.main.classify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.brand.BrandInfoActivity;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.utils.CircleNetworkImageView;
import com.gardaria.wholesale.utils.DengScrollView;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.SideBar;
import com.gardaria.wholesale.utils.animation.Animationing;
import com.gardaria.wholesale.utils.fragment.NotFragment;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.screen.Screen;
import com.gardaria.wholesale.utils.screen.ScreenTool;
import com.gardaria.wholesale.utils.ware.Verification;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

/**
 * All adapters are inner classes so they can share the cached activity and the fragment's view
 * fields, which the builders and the selected left row both rewrite.
 */
public class ClassFragment extends NotFragment implements OnClickListener{
    /**
     * Argument key under which newInstance stores the navigation list and onCreate reads it back;
     * it differs from the "NAV_LIST" key used inside each navigation bundle.
     */
    private static String NVA_LIST = "NVA_LIST";

    private Activity activity;
    /**
     * Top-level navigation entries, each a Bundle with NAV_TYPE, NAV_NAME, NAV_IMAGE and a nested
     * NAV_LIST; action() shows entry 0 first, so the list needs at least one entry.
     */
    private ArrayList<Bundle> nav_list;

    private FrameLayout background_frame;
    /**
     * Made visible only by GroupList and hidden by TypeGrid and PriceGrid; BrandList leaves it as
     * it was.
     */
    private View match_view;
    private LinearLayout background_linear;
    private TextView title_text;
    private ImageView title_image;
    private ListView classify_list;
    private ListView brand_list;
    /**
     * Letter index beside the brand list, animated in for "brand" rows and out for every other
     * type; it shows the touched letter in dialog_text.
     */
    private SideBar title_sidrbar;
    private TextView dialog_text;
    /**
     * Grid for "sort" and "itemlist" categories, padded by the header and footer views that
     * action() adds.
     */
    private GridViewWithHeaderAndFooter type_grid;
    private View top_view;
    private View down_view;
    private EditText low_edit;
    private EditText high_edit;
    private TextView btn_text;
    private GridViewInScroll price_grid;
    private DengScrollView price_scroll;

    /**
     * Every category switch sets brandAdapter, typeAdapter and styleAdapter to null before the
     * builder assigns the one it needs; priceAdapter is only replaced by the next PriceGrid call.
     */
    private ListAdapter listAdapter;
    private BrandAdapter brandAdapter;
    private TypeAdapter typeAdapter;
    private PriceAdapter priceAdapter;
    private StyleAdapter styleAdapter;

    /**
     * The list is put into the argument bundle rather than a field, so the framework restores it
     * with the fragment and onCreate can read it under the same key.
     */
    public static ClassFragment newInstance(ArrayList<Bundle> nav_list) {
        ClassFragment fragment = new ClassFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(NVA_LIST, nav_list);
        fragment.setArguments(bundle);
        return fragment;
    }

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cached once and used as the context for every inflation, image load
        // and intent in this class.
        activity = getActivity();
        // When no arguments were set, nav_list stays null.
        if (getArguments() != null) {
            nav_list = getArguments().getParcelableArrayList(NVA_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_class, container, false);
        // finId must run before action(), because action() and the builders it calls use the view
        // fields finId assigns.
        finId();
        action();
        return view;
    }

    private void finId() {
        background_frame = (FrameLayout) view.findViewById(R.id.background_frame_fragment);
        match_view = view.findViewById(R.id.match_view_fragment);
        background_linear = (LinearLayout) view.findViewById(R.id.background_linear_activity);
        title_text = (TextView) view.findViewById(R.id.title_text_fragment);
        title_image = (ImageView) view.findViewById(R.id.title_image_fragment);
        classify_list = (ListView) view.findViewById(R.id.classify_list_fragment);
        brand_list = (ListView) view.findViewById(R.id.brand_list_fragment);
        title_sidrbar = (SideBar) view.findViewById(R.id.title_sidrbar_fragment);
        dialog_text = (TextView) view.findViewById(R.id.dialog_text_fragment);
        type_grid = (GridViewWithHeaderAndFooter) view.findViewById(R.id.brand_grid_fragment);
        price_scroll = (DengScrollView) view.findViewById(R.id.price_scroll_view);
        price_grid = (GridViewInScroll) view.findViewById(R.id.price_grid_view);
        low_edit = (EditText) view.findViewById(R.id.low_edit_view);
        high_edit = (EditText) view.findViewById(R.id.high_edit_view);
        btn_text = (TextView) view.findViewById(R.id.tv_confirm_price);
    }

    private void action() {
        // Registers the layout listener before any content is set, so it also fires for the first
        // layout pass.
        keyboard();
        // Alpha runs from 0 to 255: the linear background becomes fully opaque and the letter
        // popup's background about a quarter opaque (68 of 255).
        background_linear.getBackground().setAlpha(255);
        dialog_text.getBackground().setAlpha(68);

        // The adapter marks row 0 as selected, so its first getView shows the container that
        // matches the builder chosen below.
        listAdapter = new ListAdapter(nav_list);
        classify_list.setAdapter(listAdapter);
        classify_list.setDividerHeight(1);

        // The same layout is inflated twice because one view can have only one parent, and the
        // grid needs separate header and footer instances.
        top_view = View.inflate(activity, R.layout.type_top_down_view, null);
        down_view = View.inflate(activity, R.layout.type_top_down_view, null);

        type_grid.addHeaderView(top_view);
        type_grid.addFooterView(down_view);

        // Uses the same dispatch as the row click in ListAdapter. For "brand" and "grouplist" the
        // entry's own image and name title the pane. For "money", "sort" and "itemlist" the title
        // comes from the first nested entry. "sort" and "itemlist" both build the grid, and an
        // unknown NAV_TYPE builds nothing.
        Bundle bundle = nav_list.get(0);
        ArrayList<Bundle> arrayList = bundle.getParcelableArrayList("NAV_LIST");
        if (bundle.getString("NAV_TYPE").equals("brand")) {
            brandAdapter = null;
            typeAdapter = null;
            styleAdapter = null;
            BrandList(arrayList, bundle.getString("NAV_IMAGE"), bundle.getString("NAV_NAME"));
        } else if (bundle.getString("NAV_TYPE").equals("money")) {
            brandAdapter = null;
            typeAdapter = null;
            styleAdapter = null;
            PriceGrid(arrayList, arrayList.get(0).getString("NAV_IMAGE"), arrayList.get(0).getString("NAV_NAME"));
        } else if (bundle.getString("NAV_TYPE").equals("sort")) {
            brandAdapter = null;
            typeAdapter = null;
            styleAdapter = null;
            TypeGrid(arrayList, arrayList.get(0).getString("NAV_IMAGE"), arrayList.get(0).getString("NAV_NAME"));
        } else if (bundle.getString("NAV_TYPE").equals("grouplist")){
            brandAdapter = null;
            typeAdapter = null;
            styleAdapter = null;
            GroupList(arrayList, bundle.getString("NAV_IMAGE"), bundle.getString("NAV_NAME"));
        } else if (bundle.getString("NAV_TYPE").equals("itemlist")){
            brandAdapter = null;
            typeAdapter = null;
            styleAdapter = null;
            TypeGrid(arrayList, arrayList.get(0).getString("NAV_IMAGE"), arrayList.get(0).getString("NAV_NAME"));
        }

        // The confirm button of the custom price form is handled by this fragment's onClick.
        btn_text.setOnClickListener(this);
    }


    /**
     * The nested list holds letter groups, each with a NAV_NAME and its own NAV_LIST of brands.
     * BrandAdapter flattens them into one list. The side bar then moves the list to the first
     * brand of the touched letter's group.
     */
    private void BrandList(ArrayList<Bundle> nav_list, String image, String name) {
        ImageLoaderUtil.show(activity, image, title_image);
        title_text.setText(name);
        brandAdapter = new BrandAdapter(nav_list);
        brand_list.setAdapter(brandAdapter);
        brand_list.setDividerHeight(1);

        title_sidrbar.setTextView(dialog_text);
        title_sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter's char is compared as an int with the upper-cased first char
                // of each group name, so touching "B" (66) matches a group named "b" or "B"; -1
                // means no group starts with it, and the selection is left unchanged.
                int position = brandAdapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    brand_list.setSelection(position);
                }
            }
        });
    }

    /**
     * The grid data sits two levels down, in the NAV_LIST of the first nested entry. For nested
     * [{NAV_LIST:[a,b]}, {NAV_LIST:[c]}] only a and b are shown.
     */
    private void TypeGrid(ArrayList<Bundle> nav_list, String image, String name) {
        match_view.setVisibility(View.GONE);
        ImageLoaderUtil.show(activity, image, title_image);
        title_text.setText(name);
        ArrayList<Bundle> arrayList = nav_list.get(0).getParcelableArrayList("NAV_LIST");
        typeAdapter = new TypeAdapter(arrayList);
        type_grid.setAdapter(typeAdapter);
    }

    /**
     * Takes its cells from the same path as TypeGrid, the NAV_LIST of the first nested entry. The
     * custom range form shares the same scroll view.
     */
    private void PriceGrid(ArrayList<Bundle> nav_list, String image, String name) {
        match_view.setVisibility(View.GONE);
        ImageLoaderUtil.show(activity, image, title_image);
        title_text.setText(name);
        ArrayList<Bundle> arrayList = nav_list.get(0).getParcelableArrayList("NAV_LIST");
        priceAdapter = new PriceAdapter(arrayList);
        price_grid.setAdapter(priceAdapter);

        price_scroll.setRollScrollViewListener(new DengScrollView.RollScrollViewListener() {
            @Override
            public void onRollScroll(boolean isUp, float DY) {
                Animationing.stopKeyboard(activity);
            }
        });
    }

    /**
     * Reuses brand_list with a different adapter and a 20-pixel divider instead of 1. The nested
     * list is passed straight through, one row per group.
     */
    private void GroupList(ArrayList<Bundle> nav_list, String image, String name){
        match_view.setVisibility(View.VISIBLE);
        ImageLoaderUtil.show(activity, image, title_image);
        title_text.setText(name);
        styleAdapter = new StyleAdapter(nav_list);
        brand_list.setAdapter(styleAdapter);
        brand_list.setDividerHeight(20);
    }

    @Override
    public void onClick(View v) {
        // An empty field is replaced by "0", and the text is otherwise stored unparsed. For
        // example, low "" and high "500" give MIN "0", MAX "500" and the title "0-500".
        if (v.getId() == R.id.tv_confirm_price) {
            String str_low = low_edit.getText().toString();
            String str_high = high_edit.getText().toString();
            if (str_low.equals("")){
                str_low = "0";
            }
            if (str_high.equals("")){
                str_high = "0";
            }
            // The range reaches the goods list only through these static fields, so they must be
            // set before startActivity; INTENT_LIST is put as null because no search criterion
            // goes with a price choice.
            ScreenTool.MIN = str_low;
            ScreenTool.MAX = str_high;
            Bundle bundle = new Bundle();
            bundle.putString("INDEX_TITLE", str_low + "-" + str_high);
            bundle.putParcelableArrayList("INTENT_LIST", null);
            Intent intent = new Intent(activity, GoodsListActivity.class);
            intent.putExtra("INTENT_KEY", bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static price fields held by Screen when this fragment is destroyed, so their
        // values do not outlive it.
        Screen.price_down = null;
        Screen.price_up = null;
    }

    private void keyboard() {
        // The global layout listener runs on every layout pass of the whole view tree, including
        // those caused by the window resizing for the soft keyboard. It is not removed when the
        // view is destroyed.
        background_frame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The heights are read on each layout pass but not used further.
                int roothigth = background_frame.getRootView().getHeight();
                int mainframhigth = background_frame.getHeight();
            }
        });
    }


    /**
     * Left category list. The booleen flags run parallel to nva_list, and after construction or
     * any click exactly one flag is true when the list is not empty. getItem and getItemId return
     * placeholders, because rows are bound only through getView.
     */
    private class ListAdapter extends BaseAdapter {
        /**
         * Holds the holder of the row being bound right now; getView reassigns it on every call.
         */
        private ViewHolder mViewHolder;
        private ArrayList<Bundle> nva_list;
        private ArrayList<Boolean> booleen;

        ListAdapter(ArrayList<Bundle> nva_list) {
            this.nva_list = nva_list;
            booleen = new ArrayList<>();
            for (int i = 0; i < nva_list.size(); i++) {
                if (i == 0) {
                    booleen.add(true);
                } else {
                    booleen.add(false);
                }
            }
        }

        @Override
        public int getCount() {
            return nva_list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row inflates its views and stores the holder as the view's tag. A recycled row
            // gets its holder back from the tag, which avoids repeated findViewById calls.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.classify_name_item, parent, false);
                mViewHolder.background_frame = (FrameLayout) convertView.findViewById(R.id.background_frame_item);
                mViewHolder.name_text = (TextView) convertView.findViewById(R.id.name_text_item);
                mViewHolder.title_view = convertView.findViewById(R.id.title_view_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            final Bundle bundle = nva_list.get(position);
            // Binding the selected row also switches the right pane, so this runs whenever the
            // list redraws that row, including after the notifyDataSetChanged in the click
            // handler. The side bar animations start only when its current visibility differs from
            // the one wanted.
            if (booleen.get(position)) {
                mViewHolder.background_frame.setBackgroundResource(R.color.background_color);
                mViewHolder.title_view.setVisibility(View.VISIBLE);
                mViewHolder.name_text.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));

                // "brand" shows brand_list with the side bar, "money" shows the price scroll,
                // "sort" and "itemlist" show the grid, and "grouplist" shows brand_list without
                // the side bar.
                if (bundle.getString("NAV_TYPE").equals("brand")) {
                    if (title_sidrbar.getVisibility() == View.GONE) {
                        new Animationing().smallRightIn(activity, title_sidrbar);
                    }
                    brand_list.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.GONE);
                    price_scroll.setVisibility(View.GONE);
                } else if (bundle.getString("NAV_TYPE").equals("money")) {
                    if (title_sidrbar.getVisibility() == View.VISIBLE) {
                        new Animationing().smallRightOut(activity, title_sidrbar);
                    }
                    brand_list.setVisibility(View.GONE);
                    type_grid.setVisibility(View.GONE);
                    price_scroll.setVisibility(View.VISIBLE);
                } else if (bundle.getString("NAV_TYPE").equals("sort")) {
                    if (title_sidrbar.getVisibility() == View.VISIBLE) {
                        new Animationing().smallRightOut(activity, title_sidrbar);
                    }
                    brand_list.setVisibility(View.GONE);
                    type_grid.setVisibility(View.VISIBLE);
                    price_scroll.setVisibility(View.GONE);
                } else if (bundle.getString("NAV_TYPE").equals("grouplist")){
                    if (title_sidrbar.getVisibility() == View.VISIBLE) {
                        new Animationing().smallRightOut(activity, title_sidrbar);
                    }
                    brand_list.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.GONE);
                    price_scroll.setVisibility(View.GONE);
                } else if (bundle.getString("NAV_TYPE").equals("itemlist")){
                    if (title_sidrbar.getVisibility() == View.VISIBLE) {
                        new Animationing().smallRightOut(activity, title_sidrbar);
                    }
                    brand_list.setVisibility(View.GONE);
                    type_grid.setVisibility(View.VISIBLE);
                    price_scroll.setVisibility(View.GONE);
                }
            } else {
                // Unselected rows must reset every style, because a recycled view may still carry
                // the selected background, colour and indicator.
                mViewHolder.name_text.setTextColor(ContextCompat.getColor(activity, R.color.black_word));
                mViewHolder.background_frame.setBackgroundResource(R.color.white);
                mViewHolder.title_view.setVisibility(View.GONE);
            }
            mViewHolder.name_text.setText(bundle.getString("NAV_NAME"));

            // The listener is replaced on every bind, so it captures this row's final position and
            // bundle rather than those of the row the view last showed.
            mViewHolder.background_frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the single true flag to the tapped position, so the next redraw styles
                    // only this row as selected.
                    for (int i = 0; i < booleen.size(); i++) {
                        if (i == position) {
                            booleen.set(i, true);
                        } else {
                            booleen.set(i, false);
                        }
                    }
                    // Builds the right pane before the redraw, so the new adapter is in place when
                    // getView switches the containers' visibility.
                    ArrayList<Bundle> arrayList = bundle.getParcelableArrayList("NAV_LIST");
                    if (bundle.getString("NAV_TYPE").equals("brand")) {
                        brandAdapter = null;
                        typeAdapter = null;
                        styleAdapter = null;
                        BrandList(arrayList, bundle.getString("NAV_IMAGE"), bundle.getString("NAV_NAME"));
                    } else if (bundle.getString("NAV_TYPE").equals("money")) {
                        brandAdapter = null;
                        typeAdapter = null;
                        styleAdapter = null;
                        PriceGrid(arrayList, arrayList.get(0).getString("NAV_IMAGE"), arrayList.get(0).getString("NAV_NAME"));
                    } else if (bundle.getString("NAV_TYPE").equals("sort")) {
                        brandAdapter = null;
                        typeAdapter = null;
                        styleAdapter = null;
                        TypeGrid(arrayList, arrayList.get(0).getString("NAV_IMAGE"), arrayList.get(0).getString("NAV_NAME"));
                    } else if (bundle.getString("NAV_TYPE").equals("grouplist")){
                        brandAdapter = null;
                        typeAdapter = null;
                        styleAdapter = null;
                        GroupList(arrayList, bundle.getString("NAV_IMAGE"), bundle.getString("NAV_NAME"));
                    } else if (bundle.getString("NAV_TYPE").equals("itemlist")){
                        brandAdapter = null;
                        typeAdapter = null;
                        styleAdapter = null;
                        TypeGrid(arrayList, arrayList.get(0).getString("NAV_IMAGE"), arrayList.get(0).getString("NAV_NAME"));
                    }
                    // Redraws every visible row, which restyles the old and new selection and runs
                    // the visibility switch for the new one.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        private class ViewHolder {
            private FrameLayout background_frame;
            private TextView name_text;
            private View title_view;
        }
    }

    /**
     * Flattens the letter groups into rows and writes the group's NAV_NAME into each row's
     * NAV_TYPE. For groups [{NAV_NAME:"A", NAV_LIST:[x,y]}, {NAV_NAME:"B", NAV_LIST:[z]}] the rows
     * are x(A), y(A), z(B), in input order.
     */
    private class BrandAdapter extends BaseAdapter {
        private ViewHolder mViewHolder;
        private ArrayList<Bundle> brand;

        BrandAdapter(ArrayList<Bundle> nva_list) {
            brand = new ArrayList<>();
            for (int i = 0; i < nva_list.size(); i++) {
                ArrayList<Bundle> arrayList = nva_list.get(i).getParcelableArrayList("NAV_LIST");
                for (int j = 0; j < arrayList.size(); j++) {
                    Bundle bundle = new Bundle();
                    bundle.putString("NAV_TYPE", nva_list.get(i).getString("NAV_NAME"));
                    bundle.putString("NAV_NAME", arrayList.get(j).getString("NAV_NAME"));
                    bundle.putString("NAV_SEARCH", arrayList.get(j).getString("NAV_SEARCH"));
                    bundle.putString("NAV_VALUE", arrayList.get(j).getString("NAV_VALUE"));
                    bundle.putString("NAV_IMAGE", arrayList.get(j).getString("NAV_IMAGE"));
                    brand.add(bundle);
                }
            }
        }

        @Override
        public int getCount() {
            return brand.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Each row shows its brand name and image, and only the first row of a letter group also
         * shows the group name as a header.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.screen_brand_item, parent, false);
                mViewHolder.click_linear = (LinearLayout) convertView.findViewById(R.id.click_linear_list_item);
                mViewHolder.title_text = (TextView) convertView.findViewById(R.id.title_text_list_item);
                mViewHolder.brand_image = (ImageView) convertView.findViewById(R.id.brand_image_list_item);
                mViewHolder.brand_text = (TextView) convertView.findViewById(R.id.brand_text_list_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            final Bundle bundle = brand.get(position);

            // Shows the header only on a group's first row. For rows x,y under "A", x at 0 gives
            // section 65, whose first position is 0, so it shows the header. y at 1 also maps to
            // 0, which is not 1, so it hides it.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                mViewHolder.title_text.setVisibility(View.VISIBLE);
                mViewHolder.title_text.setText(bundle.getString("NAV_TYPE"));
            } else {
                mViewHolder.title_text.setVisibility(View.GONE);
            }

            mViewHolder.brand_text.setText(bundle.getString("NAV_NAME"));

            ImageLoaderUtil.show(activity, bundle.getString("NAV_IMAGE"), mViewHolder.brand_image);

            mViewHolder.click_linear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the brand page only when Verification.Test returns false, passing the
                    // row's NAV_SEARCH and NAV_VALUE as the two extras, with an open animation and
                    // no exit animation.
                    if (!Verification.Test(activity)) {
                        Intent intent = new Intent(activity, BrandInfoActivity.class);
                        intent.putExtra("COMMODITY_KEY_SEARCH", bundle.getString("NAV_SEARCH"));
                        intent.putExtra("COMMODITY_KEY", bundle.getString("NAV_VALUE"));
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_open, 0);
                    }
                }
            });
            return convertView;
        }

        /**
         * Returns the char code of the row's group name's first character as it stands, without
         * changing its case.
         */
        public int getSectionForPosition(int position) {
            return brand.get(position).getString("NAV_TYPE").charAt(0);
        }

        /**
         * Scans linearly and returns the first row whose upper-cased group-name initial equals the
         * section. Rows with a null group name are skipped, and -1 means there is no match.
         */
        public int getPositionForSection(int section) {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = brand.get(i).getString("NAV_TYPE");
                if (sortStr != null) {
                    char firstChar = sortStr.toUpperCase().charAt(0);
                    if (firstChar == section) {
                        return i;
                    }
                }
            }
            return -1;
        }

        private class ViewHolder {
            public LinearLayout click_linear;
            public TextView title_text;
            public ImageView brand_image;
            public TextView brand_text;
        }
    }

    /**
     * Grid of category cells. Each cell shows an image and a name and opens the goods list
     * filtered by that one category.
     */
    private class TypeAdapter extends BaseAdapter {
        private ViewHolder mViewHolder;
        private ArrayList<Bundle> type;

        TypeAdapter(ArrayList<Bundle> type) {
            this.type = type;
        }

        @Override
        public int getCount() {
            return type.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.screen_type_item_item, parent, false);
                mViewHolder.click_frame = (FrameLayout) convertView.findViewById(R.id.click_frame_item);
                mViewHolder.type_image = (CircleNetworkImageView) convertView.findViewById(R.id.type_image_item);
                mViewHolder.type_text = (TextView) convertView.findViewById(R.id.type_text_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            final Bundle bundle = type.get(position);
            mViewHolder.type_text.setText(bundle.getString("NAV_NAME"));
            ImageLoaderUtil.show(activity, bundle.getString("NAV_IMAGE"), mViewHolder.type_image);

            mViewHolder.click_frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the goods-list request shared with both style adapters: INDEX_TITLE
                    // for the title and INTENT_LIST with one criterion. The criterion has SEARCH
                    // in lower case, VALUE, TYPE taken from the item's own TYPE key, and NAME.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("INDEX_TITLE", bundle.getString("NAV_NAME"));
                    ArrayList<Bundle> arrayList = new ArrayList<>();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("SEARCH", bundle.getString("NAV_SEARCH").toLowerCase());
                    bundle2.putString("VALUE", bundle.getString("NAV_VALUE"));
                    bundle2.putString("TYPE", bundle.getString("TYPE"));
                    bundle2.putString("NAME", bundle.getString("NAV_NAME"));
                    arrayList.add(bundle2);
                    bundle1.putParcelableArrayList("INTENT_LIST", arrayList);
                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    intent.putExtra("INTENT_KEY", bundle1);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        public class ViewHolder {
            public FrameLayout click_frame;
            public CircleNetworkImageView type_image;
            public TextView type_text;
        }
    }

    /**
     * Grid of preset price ranges. A tap turns the cell's name into the static MIN and MAX bounds
     * and opens the goods list.
     */
    private class PriceAdapter extends BaseAdapter {
        private ViewHolder mViewHolder;
        private ArrayList<Bundle> price;

        PriceAdapter(ArrayList<Bundle> price) {
            this.price = price;
        }

        @Override
        public int getCount() {
            return price.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.classify_price_grid_item, parent, false);
                mViewHolder.click_frame = (FrameLayout) convertView.findViewById(R.id.click_frame_grid_item);
                mViewHolder.price_image = (ImageView) convertView.findViewById(R.id.price_image_grid_item);
                mViewHolder.price_text = (TextView) convertView.findViewById(R.id.price_text_grid_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            final Bundle bundle = price.get(position);
            ImageLoaderUtil.show(activity, bundle.getString("NAV_IMAGE"), mViewHolder.price_image);

            mViewHolder.price_text.setText(bundle.getString("NAV_NAME"));

            mViewHolder.click_frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the bounds from the text. If the name contains the first marker, the
                    // text before it becomes MAX and MIN is "0". If it contains only the second
                    // marker, the text before it becomes MIN and MAX is "0". Otherwise it splits
                    // on "-", so "100-200" gives MIN "100" and MAX "200". The first marker is
                    // checked first, and "0" for the open end matches what onClick writes for an
                    // empty field.
                    String price_name = bundle.getString("NAV_NAME");
                    boolean belowPrice = price_name.contains("以下");
                    boolean upPrice = price_name.contains("以上");
                    String[] money;
                    if (belowPrice) {
                        money = price_name.split("以下");
                        ScreenTool.MIN = "0";
                        ScreenTool.MAX = money[0];
                    } else if (upPrice) {
                        money = price_name.split("以上");
                        ScreenTool.MIN = money[0];
                        ScreenTool.MAX = "0";
                    } else {
                        money = price_name.split("-");
                        ScreenTool.MIN = money[0];
                        ScreenTool.MAX = money[1];
                    }
                    // As in onClick, no criterion list is sent; the range goes only through
                    // ScreenTool, which is set just above.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("INDEX_TITLE", bundle.getString("NAV_NAME"));
                    bundle1.putParcelableArrayList("INTENT_LIST", null);
                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    intent.putExtra("INTENT_KEY", bundle1);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        private class ViewHolder {
            public FrameLayout click_frame;
            public ImageView price_image;
            public TextView price_text;
        }
    }

    /**
     * One row per group for the "grouplist" pane. The row's title opens the goods list for the
     * whole group, and its grid lists the group's NAV_LIST entries.
     */
    private class StyleAdapter extends BaseAdapter{
        private ArrayList<Bundle> styles;
        private ViewHolder mViewHolder;

        public StyleAdapter(ArrayList<Bundle> styles){
            this.styles = styles;
        }

        @Override
        public int getCount() {
            return styles.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null){
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.screen_style_item, parent, false);
                mViewHolder.label_image = (ImageView) convertView.findViewById(R.id.label_image_item);
                mViewHolder.title_text = (TextView) convertView.findViewById(R.id.title_text_item);
                mViewHolder.name_grid = (GridViewInScroll) convertView.findViewById(R.id.name_grid_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            final Bundle bundle = styles.get(position);
            mViewHolder.title_text.setText(bundle.getString("NAV_NAME"));

            // Tapping the title sends a single criterion built from the group's own fields, in the
            // same shape TypeAdapter uses.
            mViewHolder.title_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("INDEX_TITLE", bundle.getString("NAV_NAME"));
                    ArrayList<Bundle> arrayList = new ArrayList<>();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("SEARCH", bundle.getString("NAV_SEARCH").toLowerCase());
                    bundle2.putString("VALUE", bundle.getString("NAV_VALUE"));
                    bundle2.putString("TYPE", bundle.getString("TYPE"));
                    bundle2.putString("NAME", bundle.getString("NAV_NAME"));
                    arrayList.add(bundle2);
                    bundle1.putParcelableArrayList("INTENT_LIST", arrayList);
                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    intent.putExtra("INTENT_KEY", bundle1);
                    startActivity(intent);
                }
            });

            ImageLoaderUtil.show(activity, bundle.getString("NAV_IMAGE"), mViewHolder.label_image);

            // A new inner adapter is made on every bind, so a recycled row always shows the
            // entries of the group it is now bound to.
            ArrayList<Bundle> arrayList = bundle.getParcelableArrayList("NAV_LIST");
            StyleItemAdapter styleItemAdapter = new StyleItemAdapter(arrayList);
            mViewHolder.name_grid.setAdapter(styleItemAdapter);
            return convertView;
        }

        private class ViewHolder{
            public ImageView label_image;
            public TextView title_text;
            public GridViewInScroll name_grid;
        }

    }

    /**
     * Text-only cells inside a style group's grid. Each cell opens the goods list filtered by that
     * entry alone.
     */
    private class StyleItemAdapter extends BaseAdapter{
        private ArrayList<Bundle> styleItem;
        private ViewHolder mViewHolder;

        StyleItemAdapter(ArrayList<Bundle> styleItem){
            this.styleItem = styleItem;
        }

        @Override
        public int getCount() {
            return styleItem.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null){
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.screen_style_item_item, parent, false);
                mViewHolder.class_text = (TextView) convertView.findViewById(R.id.class_text_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            final Bundle bundle = styleItem.get(position);
            mViewHolder.class_text.setText(bundle.getString("NAV_NAME"));
            // Sends the same single-criterion request as TypeAdapter, built from this entry's
            // fields rather than the group's.
            mViewHolder.class_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("INDEX_TITLE", bundle.getString("NAV_NAME"));
                    ArrayList<Bundle> arrayList = new ArrayList<>();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("SEARCH", bundle.getString("NAV_SEARCH").toLowerCase());
                    bundle2.putString("VALUE", bundle.getString("NAV_VALUE"));
                    bundle2.putString("TYPE", bundle.getString("TYPE"));
                    bundle2.putString("NAME", bundle.getString("NAV_NAME"));
                    arrayList.add(bundle2);
                    bundle1.putParcelableArrayList("INTENT_LIST", arrayList);
                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    intent.putExtra("INTENT_KEY", bundle1);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        private class ViewHolder{
            public TextView class_text;
        }
    }
}
