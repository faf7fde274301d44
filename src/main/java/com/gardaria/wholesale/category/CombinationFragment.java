/*
 * Shows a filter panel for goods: a list of filter groups such as sort, brand, price, style, space
 * and prop, built from a category JSON array, each backed by a child fragment shown inside a
 * drawer. The group data comes either from a JSON string in the arguments or from a
 * category/filter request, and handleCategoryStyle rebuilds the nav rows, child fragments and
 * request parameters from it. Selections arrive through onItemClick callbacks and through RxBus
 * CategoryEvents tagged with this instance's toString(); both update goodsParams and the row's
 * shown value, and most paths also refresh the goods count. Confirming either hands goodsParams to
 * the registered listener or opens GoodsListActivity with it.
 */
package com.gardaria.wholesale.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.category.BrandData;
import com.gardaria.wholesale.bean.category.CategoryEvent;
import com.gardaria.wholesale.bean.category.CategoryNav;
import com.gardaria.wholesale.bean.category.PriceData;
import com.gardaria.wholesale.bean.category.SortData;
import com.gardaria.wholesale.bean.category.SortItem;
import com.gardaria.wholesale.bean.category.StyleData;
import com.gardaria.wholesale.bean.category.StyleItem;
import com.gardaria.wholesale.bean.goods.GoodsCount;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.listener.OnItemClickListener;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CombinationFragment extends MyBaseFragment implements OnItemClickListener, View.OnClickListener {

    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.tv_confirm_filter)
    TextView tv_confirm_filter;
    @Bind(R.id.tv_clean_filter)
    TextView tv_clean_filter;
    @Bind(R.id.lv_category_nav)
    ListView lv_category_nav;
    @Bind(R.id.rl_combination)
    RelativeLayout rl_combination;
    @Bind(R.id.drawLayout_combination)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.retryRoot)
    ConstraintLayout retryRoot;

    private FragmentActivity activity;
    /**
     * When true, confirm reports goodsParams to OnSelectListener instead of starting
     * GoodsListActivity.
     */
    private boolean isGoodsList;

    // 保存返回的prop的id和name
    private Map<Integer, String> propIdsMap = new LinkedHashMap<>();
    /**
     * This map and propIdsMap above are keyed by child page index (currentTabIndex when the event
     * came), so each prop page keeps its own ids and names; receiveFilter merges them into one
     * value.
     */
    private Map<Integer, String> propNamesMap = new LinkedHashMap<>();

    /**
     * Display name of the chosen sort; it is kept across reloads and put back on the "sort" row by
     * handleCategoryStyle. Empty or null means no sort.
     */
    private String selectSort;
    /**
     * Set from the chosen sort item's gsid; sent as the category argument of the filter request
     * and copied into goodsParams' sort when the groups are rebuilt.
     */
    private String category_id;
    /**
     * Optional group JSON from the arguments; when present, the groups are built from it without a
     * request.
     */
    private String categoryJson;

    // 网络请求的参数
    private GoodsParams goodsParams = new GoodsParams();

    private CategoryNavAdapter categoryNavAdapter;
    private ArrayList<CategoryNav> categoryNavList;

    private int currentTabIndex;
    private List<Fragment> listFragment = new ArrayList<>();
    /**
     * Page index for each nav row, or -1 when the row's key added no page.
     */
    private List<Integer> rowPageIndex = new ArrayList<>();
    /**
     * Maps a nav key to the name shown for that key's selection; getSelectValue collects its
     * non-empty values into goodsParams.
     */
    private Map<String, String> selectValueMap = new LinkedHashMap<>();
    private List<String> selectValueList = new ArrayList<>();

    /**
     * The style, space, prop and brand maps are keyed by attribute id (brand by nav value): the
     * value map holds the id when selected and "" when deselected, and the name map holds the
     * matching name or "". Only onItemClick writes them.
     */
    private Map<String, String> propValueMap = new LinkedHashMap<>();
    private Map<String, String> propNameMap = new LinkedHashMap<>();
    private Map<String, String> styleValueMap = new LinkedHashMap<>();
    private Map<String, String> styleNameMap = new LinkedHashMap<>();
    private Map<String, String> spaceValueMap = new LinkedHashMap<>();
    private Map<String, String> spaceNameMap = new LinkedHashMap<>();
    private Map<String, String> brandValueMap = new LinkedHashMap<>();
    private Map<String, String> brandNameMap = new LinkedHashMap<>();

    /**
     * Extra request parameters sent with every category/filter request; replaced by
     * updateCategory.
     */
    private Map<String, String> goodsTypeMap = new HashMap<>();

    private OnCategorySelect OnSelectListener;

    public void setOnSelectListener(OnCategorySelect onSelectListener) {
        this.OnSelectListener = onSelectListener;
    }

    /**
     * Arguments use "Key" for isGoodsList, "Value" for the category JSON and "NeedLateInitKey" for
     * deferred loading; initData reads the same keys.
     */
    public static CombinationFragment newInstance(boolean isGoodsList) {
        CombinationFragment fragment = new CombinationFragment();
        Bundle args = new Bundle();
        args.putBoolean("Key", isGoodsList);
        fragment.setArguments(args);
        return fragment;
    }

    public static CombinationFragment newInstance(boolean isGoodsList, String categoryJson) {
        CombinationFragment fragment = new CombinationFragment();
        Bundle args = new Bundle();
        args.putString("Value", categoryJson);
        args.putBoolean("Key", isGoodsList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With needLateInit true and no JSON, initData makes no request, so groups appear only after
     * updateCategory, resetFilter or the retry view calls getCategoryList.
     */
    public static CombinationFragment newInstance(boolean isGoodsList, boolean needLateInit) {
        CombinationFragment fragment = new CombinationFragment();
        Bundle args = new Bundle();
        args.putBoolean("Key", isGoodsList);
        args.putBoolean("NeedLateInitKey", needLateInit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_combination;
    }

    private boolean needLateInit = false;

    @Override
    protected void initData() {
        // Registering lets receiveFilter get CategoryEvents; onDestroy unregisters.
        RxBus.getDefault().register(CombinationFragment.this);

        //初始化
        categoryJson = getArguments().getString("Value");
        isGoodsList = getArguments().getBoolean("Key", false);
        needLateInit = getArguments().getBoolean("NeedLateInitKey", false);
        activity = getActivity();

        // Picks one of three starts: given JSON is parsed locally, no JSON without late init
        // requests from the server, and late init waits. Malformed JSON is caught and only its
        // stack trace printed.
        if (TextUtils.isEmpty(categoryJson)) { //如果categoryJson为空  加载分类数据
            if (!needLateInit) {
                getCategoryList();
            }
        } else { //处理我们自己传输过来的categoryJson
            try {
                JSONArray jsonArray = new JSONArray(categoryJson);
                handleCategoryStyle(jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(CombinationFragment.this);
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        tv_clean_filter.setOnClickListener(this);
        tv_confirm_filter.setOnClickListener(this);
        // The retry view appears after a failed category request; tapping it hides it and repeats
        // the request.
        retryRoot.setOnClickListener(v -> {
            retryRoot.setVisibility(View.GONE);
            getCategoryList();
        });
    }

    /**
     * Closes the drawer when it is open and returns whether it did.
     */
    public boolean closeDraw() {
        if (mDrawerLayout.isDrawerOpen(rl_combination)) {
            mDrawerLayout.closeDrawer(rl_combination);
            return true;
        } else
            return false;
    }

    /**
     * msgcode 0 with a data array rebuilds the groups, and any other code toasts domsg when
     * present. The goods count is refreshed afterwards, also after a parse error, but not when
     * msgcode is 0 and data is missing, since that case returns early.
     */
    private void handleResponseJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            int msgcode = object.optInt("msgcode");
            String domsg = object.optString("domsg");
            JSONArray dataArray = object.optJSONArray("data");
            if (msgcode == 0) {
                if (dataArray == null) return;
                handleCategoryStyle(dataArray);
            } else {
                if (!TextUtils.isEmpty(domsg)) {
                    showToast(domsg);
                }
            }
        } catch (JSONException e) {
            ApiService.log("category/filter", e.toString());
            e.printStackTrace();
        }
        getGoodsCount();
    }

    /**
     * The groups are rebuilt from scratch, so goodsParams, the child fragments (the old ones are
     * removed from the screen) and the tab index all reset. Only a sort chosen earlier (selectSort)
     * is carried back into the "sort" row and into goodsParams.
     */
    private void handleCategoryStyle(JSONArray jsonArray) throws JSONException {
        goodsParams = new GoodsParams();
        // Old child fragments are removed before listFragment is cleared; otherwise they would
        // stay attached in rl_combination while the new pages are added.
        FragmentTransaction removal = getChildFragmentManager().beginTransaction();
        for (Fragment old : listFragment) {
            removal.remove(old);
        }
        removal.commitAllowingStateLoss();
        listFragment.clear();
        // currentTabIndex must point into the new listFragment before switchFragment(0) reads it.
        currentTabIndex = 0;
        categoryNavList = new ArrayList<>();
        rowPageIndex = new ArrayList<>();
        // Nav rows and child fragments are built in the same loop. A key that filterCategoryData
        // doesn't handle still gets a row but adds no fragment, so row positions and listFragment
        // indexes can drift apart; rowPageIndex maps each row to its page.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String key = jsonObject.optString("key");
            String remark = jsonObject.optString("remark");
            int pageCount = listFragment.size();
            filterCategoryData(jsonObject);
            // For keys [sort, tags, brand], sort adds page 0, tags adds none and brand adds page
            // 1, so rowPageIndex becomes [0, -1, 1].
            rowPageIndex.add(listFragment.size() > pageCount ? pageCount : -1);
            CategoryNav categoryNav = new CategoryNav();
            categoryNav.setKey(key);
            categoryNav.setRemark(remark);
            // goodsParams gets category_id, the gsid saved along with selectSort, as its sort, and
            // selectValueMap is replaced by a map holding only the sort name.
            if ("sort".equals(key) && !TextUtils.isEmpty(selectSort)) {
                categoryNav.setSelectValue(selectSort);
                goodsParams.setSort(category_id);
                selectValueMap = new HashMap<>();
                selectValueMap.put("sort", selectSort);
            }
            categoryNavList.add(categoryNav);
        }
        categoryNavAdapter = new CategoryNavAdapter(categoryNavList);
        lv_category_nav.setAdapter(categoryNavAdapter);
        // With no page, nothing is shown. switchFragment(0) on the fresh index 0 takes the
        // same-fragment branch and adds the first page.
        if (listFragment.size() > 0) {
            switchFragment(0);
        }
    }

    /**
     * Creates the child page for one group by its key and adds it to listFragment, with this
     * fragment as click listener. Sort, brand and the three style-like keys also receive
     * this.toString() so their RxBus events can be matched in receiveFilter; price does not. Any
     * other key adds nothing, which handleCategoryStyle detects by the unchanged list size.
     */
    private void filterCategoryData(JSONObject jsonObject) throws JSONException {
        String key = jsonObject.optString("key");
        SortFragment sortFragment;
        switch (key) {
            case "sort":
                sortFragment = SortFragment.newInstance(0,
                        MyApplication.gson.fromJson(jsonObject.toString(), SortData.class),
                        category_id, CombinationFragment.this.toString());
                sortFragment.setOnCategoryClickListener(this);
                listFragment.add(sortFragment);
                break;
            case "brand":
                CategoryBrandFragment categoryBrandFragment = CategoryBrandFragment.newInstance(MyApplication.gson.fromJson(jsonObject.toString(), BrandData.class), CombinationFragment.this.toString());
                categoryBrandFragment.setOnCategoryClickListener(this);
                listFragment.add(categoryBrandFragment);
                break;
            case "price":
                PriceFragment priceFragment = PriceFragment.newInstance(MyApplication.gson.fromJson(jsonObject.toString(), PriceData.class));
                priceFragment.setOnCategoryClickListener(this);
                listFragment.add(priceFragment);
                break;
            case "style":
            case "space":
            case "prop":
                StyleFragment styleFragment = StyleFragment.newInstance(MyApplication.gson.fromJson(jsonObject.toString(), StyleData.class), CombinationFragment.this.toString());
                styleFragment.setOnCategoryClickListener(this);
                listFragment.add(styleFragment);
                break;
        }
    }

    /**
     * 更新数据
     */
    public void updateCategory(Map<String, String> goodsTypeMap) {
        // Replaces the extra request parameters and reloads the groups; a successful response
        // rebuilds them and resets goodsParams.
        this.goodsTypeMap = goodsTypeMap;
        getCategoryList();
    }

    /**
     * 定义Adapter设置筛选内容
     */
    private class CategoryNavAdapter extends BaseAdapter {
        private ArrayList<CategoryNav> categoryNavs;

        CategoryNavAdapter(ArrayList<CategoryNav> categoryNavs) {
            this.categoryNavs = categoryNavs;
        }

        @Override
        public int getCount() {
            return categoryNavs.size();
        }

        @Override
        public Object getItem(int position) {
            return mViewHolder.choice_text;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Holder of the row bound last; for a recycled convertView it is taken from the view's
         * tag.
         */
        private ViewHolder mViewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already carries its holder as a tag, so inflation and view lookups
            // happen only for new rows.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = View.inflate(activity, R.layout.combination_single_list_item, null);
                mViewHolder.choice_text = (TextView) convertView.findViewById(R.id.choice_text_list_item);
                mViewHolder.combination_linear = (LinearLayout) convertView.findViewById(R.id.combination_linear_list_item);
                mViewHolder.title_text = (TextView) convertView.findViewById(R.id.title_text_list_item);
                mViewHolder.combination_image = (ImageView) convertView.findViewById(R.id.combination_imgae_list_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            CategoryNav categoryNav = categoryNavs.get(position);
            mViewHolder.title_text.setText(categoryNav.getRemark());
            mViewHolder.choice_text.setText(categoryNav.getSelectValue());
            // Tapping a row shows the child fragment mapped to that position and opens the
            // drawer; a row without a page does nothing.
            mViewHolder.combination_linear.setOnClickListener(v -> {
                int pageIndex = rowPageIndex.get(position);
                if (pageIndex >= 0) {
                    switchFragment(pageIndex);
                    mDrawerLayout.openDrawer(rl_combination);
                }
            });
            return convertView;
        }

        public class ViewHolder {
            public TextView title_text;
            public TextView choice_text;
            public LinearLayout combination_linear;
            public ImageView combination_image;
        }
    }

    /**
     * Passes category_id and goodsTypeMap to the filter request. On failure the spinner hides, a
     * toast and a log entry are made and the retry view appears; on success the response goes to
     * handleResponseJson.
     */
    private void getCategoryList() {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getCategoryFilterWithMap(category_id, goodsTypeMap, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                showToast("网络不给力!");
                ApiService.log("category/filter", e.toString());
                retryRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String json) {
                loading_normal.setVisibility(View.GONE);
                handleResponseJson(json);
            }
        });
    }

    /**
     * item点击后的回调
     *
     * @param object 不同类型的类
     */
    @Override
    public void onItemClick(Object object) {
        // When the drawer layout is on screen, its drawers are closed before the selection is
        // handled.
        if (mDrawerLayout.isShown()) {
            mDrawerLayout.closeDrawers();
        }
        String selectText = "";
        // A sort choice changes the whole group list: a selected item's gsid becomes category_id
        // and its name becomes selectSort, and a deselect empties both. All selection maps are
        // cleared and the groups are requested again; handleCategoryStyle restores only the sort.
        if (object instanceof SortItem) {
            SortItem sortItem = ((SortItem) object);
            if (sortItem.isSelect()) {
                selectText = sortItem.getGsname();
                category_id = sortItem.getGsid();
                selectSort = selectText;
            } else {
                category_id = "";
                selectSort = "";
            }
            selectValueMap.put("sort", selectText);
            clearSelectMap();
            getCategoryList();
        } else if (object instanceof StyleItem) { // style space prop price
            StyleItem styleItem = ((StyleItem) object);
            String selectKey = styleItem.getAttrname();
            String key = styleItem.getKey();
            // Items without a key are ignored before any row text or count changes.
            if (key == null) return;
            switch (key) {
                // For style, space and prop, only the tapped attribute goes into goodsParams:
                // selecting attrid "12" named "Modern" sets style to "12" and selectValueMap to
                // "Modern", and deselecting sets both to "". setSelectText below gets the
                // attribute name either way.
                case "style":
                    if (styleItem.isSelect()) {
                        styleValueMap.put(styleItem.getAttrid(), styleItem.getAttrid());
                        styleNameMap.put(styleItem.getAttrid(), styleItem.getAttrname());
                    } else {
                        styleValueMap.put(styleItem.getAttrid(), "");
                        styleNameMap.put(styleItem.getAttrid(), "");
                    }
                    goodsParams.setStyle(styleValueMap.get(styleItem.getAttrid()));
                    selectValueMap.put(key, styleNameMap.get(styleItem.getAttrid()));
                    break;
                case "space":
                    if (styleItem.isSelect()) {
                        spaceValueMap.put(styleItem.getAttrid(), styleItem.getAttrid());
                        spaceNameMap.put(styleItem.getAttrid(), styleItem.getAttrname());
                    } else {
                        spaceValueMap.put(styleItem.getAttrid(), "");
                        spaceNameMap.put(styleItem.getAttrid(), "");
                    }
                    goodsParams.setSpace(spaceValueMap.get(styleItem.getAttrid()));
                    selectValueMap.put(key, spaceNameMap.get(styleItem.getAttrid()));
                    break;
                case "prop":
                    if (styleItem.isSelect()) {
                        propValueMap.put(styleItem.getAttrid(), styleItem.getAttrid());
                        propNameMap.put(styleItem.getAttrid(), styleItem.getAttrname());
                    } else {
                        propValueMap.put(styleItem.getAttrid(), "");
                        propNameMap.put(styleItem.getAttrid(), "");
                    }
                    goodsParams.setProp(propValueMap.get(styleItem.getAttrid()));
                    selectValueMap.put(key, propNameMap.get(styleItem.getAttrid()));
                    break;
                // Deselecting clears both bounds. selectKey is replaced by selectText, so the row
                // shows the item name when selected and "" otherwise. A selected item with a null
                // attrvalue keeps the earlier bounds.
                case "price":
                    String attrvalue = styleItem.getAttrvalue();
                    if (styleItem.isSelect()) {
                        if (attrvalue != null) {
                            // The price range is expected as "min-max". A value without "-" or
                            // without an upper bound leaves pricemax empty. For example, "100-500"
                            // gives pricemin "100" and pricemax "500".
                            String[] s = attrvalue.split("-");
                            goodsParams.setPricemin(s[0]);
                            goodsParams.setPricemax(s.length > 1 ? s[1] : "");
                        }
                        selectText = styleItem.getAttrname();
                    } else {
                        goodsParams.setPricemin("");
                        goodsParams.setPricemax("");
                    }
                    selectKey = selectText;
                    selectValueMap.put(key, selectKey);
                    break;
            }
            // Updates the row of the page now shown, then the goods count.
            setSelectText(selectKey);
        } else if (object instanceof Bundle) { // brand
            Bundle bundle = ((Bundle) object);
            // 选中的或取消了
            boolean isSelect = bundle.getBoolean("NAV_SELECT");
            String navName = bundle.getString("NAV_NAME");
            String navValue = bundle.getString("NAV_VALUE");
            if (isSelect) {
                brandValueMap.put(navValue, navValue);
                brandNameMap.put(navValue, navName);
            } else {
                brandValueMap.put(navValue, "");
                brandNameMap.put(navValue, "");
            }

            goodsParams.setBrand(brandValueMap.get(navValue));
            selectValueMap.put("brand", brandNameMap.get(navValue));
            setSelectText(brandNameMap.get(navValue));
        }
    }

    /**
     * Finds the nav row whose page is currentTabIndex through rowPageIndex, so the shown page must
     * have a row. With rowPageIndex [0, -1, 1] and page 1, this is row position 2. It then redraws
     * the list and refreshes the goods count.
     */
    private void setSelectText(String selectText) {
        CategoryNav categoryNav = categoryNavList.get(rowPageIndex.indexOf(currentTabIndex));
        if (categoryNav != null) {
            categoryNav.setSelectValue(selectText);
            categoryNavAdapter.notifyDataSetChanged();
        }
        getGoodsCount();
    }

    @Override
    public void onClick(View v) {
        // Both confirm paths first fold selectValueMap into goodsParams' select value. On a goods
        // list, goodsParams goes to the listener if one is set; elsewhere GoodsListActivity is
        // started with it as the "DATA" extra.
        switch (v.getId()) {
            case R.id.tv_confirm_filter:
                if (isGoodsList) {
                    getSelectValue();
                    mDrawerLayout.closeDrawer(rl_combination);
                    if (OnSelectListener != null) {
                        OnSelectListener.OnSelect(goodsParams);
                    }
                } else {
                    getSelectValue();
                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    intent.putExtra("DATA", goodsParams);
                    startActivity(intent);
                }
                break;
            case R.id.tv_clean_filter:
                resetFilter();
                break;
        }
    }

    /**
     * Keeps only non-empty names, in map iteration order: {sort "Newest", brand "", price "0-100"}
     * gives ["Newest", "0-100"], which is handed to StringUtil.listToString with "-".
     */
    private void getSelectValue() {
        selectValueList.clear();
        for (Map.Entry<String, String> entry : selectValueMap.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                selectValueList.add(entry.getValue());
            }
        }
        goodsParams.setSelectValue(StringUtil.listToString(selectValueList, "-"));
    }

    /**
     * Does nothing before the first group list exists. Otherwise it blanks every row, forgets the
     * sort and category, clears the maps and requests the groups again; the rebuild then resets
     * goodsParams once more.
     */
    public void resetFilter() {
        if (categoryNavList == null) return;
        goodsParams = new GoodsParams();
        for (int i = 0; i < categoryNavList.size(); i++) {
            CategoryNav categoryNav = categoryNavList.get(i);
            categoryNav.setSelectValue(null);
        }
        categoryNavAdapter.notifyDataSetChanged();
        selectSort = "";
        category_id = "";
        clearSelectMap();
        getCategoryList();
    }

    /**
     * Clears every selection map, including the per-page prop maps; goodsParams and the row texts
     * are left as they are.
     */
    private void clearSelectMap() {
        propIdsMap.clear();
        propNamesMap.clear();
        propValueMap.clear();
        propNameMap.clear();
        styleValueMap.clear();
        styleNameMap.clear();
        spaceValueMap.clear();
        spaceNameMap.clear();
        brandValueMap.clear();
        brandNameMap.clear();
        selectValueMap.clear();
    }

    /**
     * 切换fragment
     *
     * @param index fragment在listFragment中的位置
     */
    public void switchFragment(int index) { //切换fragment
        // Child fragment transactions need this fragment attached, so a call while detached does
        // nothing and leaves currentTabIndex unchanged.
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        Fragment fragment = listFragment.get(currentTabIndex);
        Fragment nextFragment = listFragment.get(index);
        // Switching hides the current page and shows the target, which is added under its index as
        // tag the first time; choosing the current page only makes sure it is added and visible.
        // Both index and currentTabIndex must be valid positions in listFragment.
        if (fragment != nextFragment) {
            if (!nextFragment.isAdded()) {
                ft.hide(fragment).add(R.id.rl_combination, nextFragment, index + "");
            } else {
                ft.hide(fragment).show(nextFragment);
            }
        } else {
            if (nextFragment.isAdded()) {
                ft.show(nextFragment);
            } else {
                ft.add(R.id.rl_combination, nextFragment, index + "");
                ft.show(nextFragment);
            }
        }
        ft.commitAllowingStateLoss();
        // Updated after the commit, so setSelectText and receiveFilter attribute later selections
        // to this page.
        currentTabIndex = index;
    }

    /**
     * Asks for the number of goods matching goodsParams and shows it on the confirm button; a
     * count of 42 gives "共42件商品". A non-zero msgcode leaves the text unchanged, and a failure
     * shows a Snackbar.
     */
    private void getGoodsCount() {
        ApiService.getInstance().getGoodsCount(goodsParams, new RequestCallBack<GoodsCount>() {
            @Override
            public void onFailure(Throwable e) {
                Snackbar.make(loading_normal, "网络不给力!", Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(GoodsCount goodsCount) {
                if (goodsCount.getMsgcode() == 0) {
                    tv_confirm_filter.setText("共" + goodsCount.getData().getCount() + "件商品");
                }
            }
        });
    }

    /**
     * 接收子fragment发送的筛选结果
     * 通过instanceStr判断是否属于当前fragment
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveFilter(CategoryEvent categoryEvent) {
        // Events carry the toString() of the panel that created the child page, so events from
        // another CombinationFragment's pages are dropped.
        if (!CombinationFragment.this.toString().equals(categoryEvent.instanceStr)) return;
        mDrawerLayout.closeDrawers();
        // For sort, brand, style and space, the event's ids go straight into goodsParams and its
        // names become the row text.
        switch (categoryEvent.key) {
            case "sort":
                goodsParams.setSort(categoryEvent.ids);
                selectValueMap.put(categoryEvent.key, categoryEvent.names);
                setSelectText(categoryEvent.names);
                break;
            case "brand":
                goodsParams.setBrand(categoryEvent.ids);
                selectValueMap.put(categoryEvent.key, categoryEvent.names);
                setSelectText(categoryEvent.names);
                break;
            case "style":
                goodsParams.setStyle(categoryEvent.ids);
                selectValueMap.put(categoryEvent.key, categoryEvent.names);
                setSelectText(categoryEvent.names);
                break;
            case "space":
                goodsParams.setSpace(categoryEvent.ids);
                selectValueMap.put(categoryEvent.key, categoryEvent.names);
                setSelectText(categoryEvent.names);
                break;
            case "prop":
                // Each prop page keeps its own entry keyed by page index, and goodsParams' prop is
                // rebuilt from all non-empty entries in order of first entry: page 3 with "5,6"
                // and page 4 with "" give ["5,6"]. The row shows this event's names, while
                // selectValueMap holds the merged names.
                propIdsMap.put(currentTabIndex, categoryEvent.ids);
                propNamesMap.put(currentTabIndex, categoryEvent.names);
                List<String> propIds = new ArrayList<>();
                for (Map.Entry<Integer, String> entry : propIdsMap.entrySet()) {
                    if (!entry.getValue().isEmpty())
                        propIds.add(entry.getValue());
                }
                goodsParams.setProp(StringUtil.listToString(propIds));

                List<String> propNames = new ArrayList<>();
                for (Map.Entry<Integer, String> entry : propNamesMap.entrySet()) {
                    if (!entry.getValue().isEmpty()) {
                        propNames.add(entry.getValue());
                    }
                }
                selectValueMap.put(categoryEvent.key, StringUtil.listToString(propNames));
                setSelectText(categoryEvent.names);
                break;
        }
    }
}
