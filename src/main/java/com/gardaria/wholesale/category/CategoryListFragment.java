/*
 * Builds a two-pane category screen: a left ListView of category rows and a right content area
 * showing one child page per recognised row. initData reads the "key" argument set by newInstance
 * and requests the category list; on failure a retry panel is shown, and tapping it requests
 * again. A successful response is parsed row by row. Each row gets a nav entry, filterCategoryData
 * turns rows keyed sort, style, space, prop, brand or price into a page appended to fragmentList,
 * and rowPageIndex links each row to its page. Row clicks mark one row selected and swap the
 * visible page through the child FragmentManager.
 */
package com.gardaria.wholesale.category;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.category.BrandData;
import com.gardaria.wholesale.bean.category.CategoryNav;
import com.gardaria.wholesale.bean.category.PriceData;
import com.gardaria.wholesale.bean.category.SortData;
import com.gardaria.wholesale.bean.category.StyleData;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类列表页面
 */

public class CategoryListFragment extends MyBaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Left-hand rows, rebuilt on each successful response; the adapter holds this same list
     * object, so selection flags changed through the adapter are the ones stored here.
     */
    private ArrayList<CategoryNav> categoryNavList;

    @Bind(R.id.lv_category_nav)
    ListView navListView;//左侧分类列表
    @Bind(R.id.lv_category_content)
    FrameLayout navContent;//右侧展示内容区域

    @Bind(R.id.retryRoot)
    ConstraintLayout retryRoot;

    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;


    /**
     * Last bean parsed for each recognised key; each one is also passed to the factory of the page
     * built from it.
     */
    private SortData sortData;
    private StyleData styleData;
    private StyleData spaceData;
    private StyleData materialData;
    private PriceData priceData;
    private BrandData brandData;
    private NavListAdapter navListAdapter;
    /**
     * Right-hand pages in the order their rows appeared; these are page indices, which differ from
     * row indices once a row adds no page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Page index for each left-hand row, or -1 when the row's key added no page.
     */
    private List<Integer> rowPageIndex = new ArrayList<>();
    /**
     * Index into fragmentList of the page now shown; switchFragment hides this page before showing
     * another one.
     */
    private int currentTabIndex = 0;
    /**
     * Key passed through newInstance; a row whose key equals it becomes the row opened after
     * loading.
     */
    private String categoryKey;
    /**
     * Row index whose key matched categoryKey; 0 leaves only the default first page and first row
     * selected.
     */
    private int selectPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_list;
    }

    /**
     * Keeps the key in the fragment's arguments Bundle, so it survives recreation and initData can
     * read it back.
     */
    public static CategoryListFragment newInstance(String key) {
        CategoryListFragment categoryFragment = new CategoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    protected void initData() {
        // getArguments is non-null here only when the fragment was built through newInstance.
        categoryKey = getArguments().getString("key");
        getCategoryList();

    }

    @Override
    protected void setListener() {
        navListView.setOnItemClickListener(this);

        // Hides the retry panel before requesting again; onFailure shows it again if this attempt
        // also fails.
        retryRoot.setOnClickListener(view -> {
            retryRoot.setVisibility(View.GONE);
            getCategoryList();
        });
    }

    private void getCategoryList() {
        // The indicator stays visible for the whole request and is hidden in both callbacks.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getCategoryList(new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                showSnack(loading_normal, "网络不给力!");
                Log.e("okhttp", "category/list接口onError信息:" + e.toString());

                // Shown so the user can tap it, which requests again through the listener set in
                // setListener.
                retryRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String response) {
                loading_normal.setVisibility(View.GONE);
                handleResponseJson(response);
            }
        });
    }

    /**
     * 处理返回的数据
     */
    private void handleResponseJson(String response) {
        try {
            //创建json对象
            JSONObject jsonObject = new JSONObject(response);
            //解析json
            int msgCode = jsonObject.optInt("msgcode");
            String msg = jsonObject.optString("domsg");
            JSONArray data = jsonObject.optJSONArray("data");
            // Rows and the row-to-page mapping start empty for each response, so after the loop
            // both hold one entry per item of data.
            categoryNavList = new ArrayList<>();
            rowPageIndex = new ArrayList<>();
            // Only msgcode 0 counts as success; any other code shows domsg if present and sets no
            // adapter.
            if (msgCode == 0) {
                // A missing data array ends here before an adapter is set, so the left list keeps
                // its previous content.
                if (data == null) {
                    return;
                }
                //解析出data下的多个条目的key和remark
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    String key = item.optString("key");
                    String remark = item.optString("remark");
                    CategoryNav categoryNav = new CategoryNav();
                    categoryNav.setKey(key);
                    categoryNav.setRemark(remark);
                    // The first row starts selected before any click or preselection happens.
                    if (i == 0) {
                        categoryNav.setSelect(true);
                    } else {
                        categoryNav.setSelect(false);
                    }
                    categoryNavList.add(categoryNav);

                    // Comparing the page count before and after filterCategoryData tells whether
                    // this row added a page. Example, starting from no pages: keys sort, hot,
                    // style give counts 0→1, 1→1, 1→2, so rowPageIndex becomes [0, -1, 1].
                    int pageCount = fragmentList.size();
                    filterCategoryData(item, i);//按key生成右侧内容页面
                    rowPageIndex.add(fragmentList.size() > pageCount ? pageCount : -1);
                }
                // The adapter is created only after all rows are parsed, so it sees the full list.
                navListAdapter = new NavListAdapter(categoryNavList);
                navListView.setVisibility(View.VISIBLE);
                navListView.setAdapter(navListAdapter);

                // Skipped if the data array was empty or held no recognised key,
                // because fragmentList has no page at index 0.
                if (!fragmentList.isEmpty())
                    switchFragment(0);
                //通过分类跳转过来时，显示分类对应的内容
                if (selectPosition != 0)
                    setSelectionFragment(selectPosition);

            } else {//错误信息
                if (!TextUtils.isEmpty(msg))
                    showSnack(loading_normal, msg);
            }

        } catch (JSONException e) {
            // A malformed response is only printed; the indicator is already hidden and the retry
            // panel is not shown.
            e.printStackTrace();
        }

    }

    /**
     * 筛选左侧数据：排序、风格、空间、材质、品牌、价格。
     * 将对应的数据转换为对应的Bean类，用于展示sort、style、space、material、brand、price对应的分类。
     *
     * @param object 要转换的json数据
     * @param index  该数据对应的索引，若其key与传入的key相同，则记录为选中位置
     */
    private void filterCategoryData(JSONObject object, int index) throws JSONException {
        String key = object.optString("key");
        // The key is checked against categoryKey before type mapping, so a row can become the
        // preselected one even when its key adds no page.
        getSelectPosition(key, index);
        // Maps the key to a page type; prop yields the material page, and an unknown key keeps -1,
        // matches no case below and adds nothing.
        int type = -1;
        switch (key) {
            case "sort":
                type = 0;
                break;
            case "style":
                type = 1;
                break;
            case "space":
                type = 2;
                break;
            case "prop":
                type = 3;
                break;
            case "brand":
                type = 4;
                break;
            case "price":
                type = 5;
                break;
            default:
        }
        switch (type) {
            case 0://解析sort数据
                // Each case parses the whole row JSON with the shared Gson into its bean, keeps it
                // in a field and appends exactly one page.
                sortData = MyApplication.gson.fromJson(object.toString(), SortData.class);
                fragmentList.add(SortFragment.newInstance(0, sortData));
                break;
            case 1://改变列表数据，改变风格列表
                // style, space and prop all parse to StyleData and share StyleFragment; only the
                // data differs.
                styleData = MyApplication.gson.fromJson(object.toString(), StyleData.class);
                fragmentList.add(StyleFragment.newInstance(styleData));
                break;
            case 2://改变列表数据，改变空间列表
                spaceData = MyApplication.gson.fromJson(object.toString(), StyleData.class);
                fragmentList.add(StyleFragment.newInstance(spaceData));
                break;
            case 3://改变列表数据，改变材质列表
                materialData = MyApplication.gson.fromJson(object.toString(), StyleData.class);
                fragmentList.add(StyleFragment.newInstance(materialData));
                break;
            case 4://改变列表数据，改变品牌列表
                brandData = MyApplication.gson.fromJson(object.toString(), BrandData.class);
                fragmentList.add(CategoryBrandFragment.newInstance(brandData));
                break;
            case 5://改变列表数据，改变价格列表
                priceData = MyApplication.gson.fromJson(object.toString(), PriceData.class);
                fragmentList.add(PriceFragment.newInstance(priceData));
                break;
        }
    }

    /**
     * 通过分类跳转CategoryFragment时，传递的key，来判断要跳转到哪个对应的界面的索引
     */
    public void getSelectPosition(String key, int position) {
        // When several rows carry the key, the last one wins because later indices overwrite the
        // field; a null categoryKey never matches.
        if (categoryKey != null && categoryKey.equals(key)) {
            this.selectPosition = position;
        }
    }

    /**
     * 切换Fragment
     */
    public void switchFragment(int index) {
        //未添加到Activity时直接返回，避免崩掉
        if (!isAdded())
            return;
        // The child manager ties the pages to this fragment's lifecycle and places them in its
        // lv_category_content container.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both currentTabIndex and index must be valid in fragmentList, otherwise get throws
        // IndexOutOfBoundsException; callers check for a page before calling.
        Fragment beforeFragment = fragmentList.get(currentTabIndex);
        Fragment nowFragment = fragmentList.get(index);
        // Each page is added once, tagged with its index as a string, and afterwards only hidden
        // and shown, so it keeps its state while another page is visible.
        if (beforeFragment != nowFragment) {
            if (!nowFragment.isAdded()) {
                transaction.hide(beforeFragment).add(R.id.lv_category_content, nowFragment, index + "");
            } else {
                transaction.hide(beforeFragment).show(nowFragment);
            }
        } else {
            // When the target is already current it is shown, or added and shown on its first
            // display, as happens for page 0 after loading.
            if (nowFragment.isAdded()) {
                transaction.show(nowFragment);
            } else {
                transaction.add(R.id.lv_category_content, nowFragment, index + "").show(nowFragment);
            }
        }
        // commitAllowingStateLoss lets the switch run even after the host saved its state, at the
        // cost of that change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
        // Updated after the commit so the next call hides this page.
        currentTabIndex = index;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks take the same path as the row preselected after loading.
        setSelectionFragment(position);
    }

    public void setSelectionFragment(int position) {
        // navListAdapter exists only after a successful response, and position must be a valid row
        // index for both loops and rowPageIndex.
        for (int i = 0; i < navListAdapter.categoryNavList.size(); i++) {
            if (position == i) {//只将点击的条目设为选中状态
                navListAdapter.categoryNavList.get(i).setSelect(true);
            } else {
                navListAdapter.categoryNavList.get(i).setSelect(false);
            }
        }
        // Redraws rows so only the chosen row shows its marker and selected text.
        navListAdapter.notifyDataSetChanged();
        // The position is mapped to its page index; a row without a page switches nothing.
        int pageIndex = rowPageIndex.get(position);
        if (pageIndex >= 0)
            switchFragment(pageIndex);
    }

    private class NavListAdapter extends BaseAdapter {
        /**
         * Same list object as the fragment's categoryNavList; setSelectionFragment edits selection
         * flags through this field.
         */
        public ArrayList<CategoryNav> categoryNavList;

        public NavListAdapter(ArrayList<CategoryNav> categoryNavList) {
            this.categoryNavList = categoryNavList;
        }


        @Override
        public int getCount() {
            return categoryNavList.size();
        }

        @Override
        public Object getItem(int position) {
            // Item and id lookups are not used; clicks and selection work by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NavViewHolder holder;
            View view;
            //convertView缓存为空时创建holder，否则取对应的holder
            if (convertView == null) {
                holder = new NavViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_category_nav, parent, false);
                holder.navTitle = (TextView) view.findViewById(R.id.tv_nav_title);
                holder.viewSelect = view.findViewById(R.id.view_select);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (NavViewHolder) convertView.getTag();
            }
            // Title and selection state are reapplied on every call because a recycled view still
            // shows the previous row's state.
            CategoryNav navItem = categoryNavList.get(position);
            holder.navTitle.setText(navItem.getRemark());
            //若为选中条目，显示选中标记，文字选中为true
            if (navItem.isSelect) {
                holder.viewSelect.setVisibility(View.VISIBLE);
                holder.navTitle.setSelected(true);
            } else {
                holder.viewSelect.setVisibility(View.GONE);
                holder.navTitle.setSelected(false);
            }
            return view;
        }
    }

    /**
     * Holds the two views looked up once per inflated row, stored in the row's tag.
     */
    private class NavViewHolder {
        TextView navTitle;//左侧列表文字
        View viewSelect;//左侧列表选中标记
    }
}
