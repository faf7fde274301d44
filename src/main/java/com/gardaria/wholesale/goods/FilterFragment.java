/*
 * Shows a goods filter panel. It loads filter groups from the server, lists them in an expandable
 * list, builds a GoodsParams from the user's picks and shows the matching goods count after each
 * change. initData reads the starting filter and calls getCategoryList. handleResponseJson parses
 * the reply into the sort and brand sub-fragments, then rebuilds goodsParams and the adapter. List
 * picks go through setItemFilterValue and sub-fragment picks through onItemClick; both update
 * goodsParams and selectValueMap and then request a new count. Confirming merges the typed prices
 * and hands goodsParams to the registered OnConfirmFilterListener.
 */
package com.gardaria.wholesale.goods;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.category.BrandData;
import com.gardaria.wholesale.bean.category.CategoryData;
import com.gardaria.wholesale.bean.category.CategoryMsg;
import com.gardaria.wholesale.bean.category.SortData;
import com.gardaria.wholesale.bean.category.SortItem;
import com.gardaria.wholesale.bean.goods.GoodsCount;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.category.CategoryBrandFragment;
import com.gardaria.wholesale.category.SortFragment;
import com.gardaria.wholesale.listener.OnConfirmFilterListener;
import com.gardaria.wholesale.listener.OnItemClickListener;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.gardaria.wholesale.view.CustomerSeekBar;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterFragment extends MyBaseFragment implements View.OnClickListener, OnItemClickListener {

  @Bind(R.id.ll_original_rootView)
  LinearLayout ll_rootView;
  @Bind(R.id.ll_hide_rootView)
  LinearLayout ll_hide_rootView;
  @Bind(R.id.mSeekBar_filter)
  CustomerSeekBar customerSeekBar;
  @Bind(R.id.et_min_price)
  EditText et_min_price;
  @Bind(R.id.et_max_price)
  EditText et_max_price;
  @Bind(R.id.loading_normal)
  AVLoadingIndicatorView loading_normal;
  @Bind(R.id.tv_goods_count)
  TextView tv_goods_count;
  @Bind(R.id.expandListView)
  ExpandableListView expandListView;
  @Bind(R.id.tv_reset_filter)
  TextView tv_reset_filter;
  @Bind(R.id.ll_confirm_filter)
  LinearLayout ll_confirm_filter;
  /**
   * Groups from the last category reply. Group positions in the expandable list index into this
   * list.
   */
  private ArrayList<CategoryData> categoryList;
  private FilterExpandAdapter filterExpandAdapter;
  private SortFragment sortFragment;
  private CategoryBrandFragment brandFragment;
  /**
   * Set to true as soon as a sub-fragment starts sliding in, and to false as soon as it starts
   * sliding out.
   */
  public boolean showNext;
  /**
   * Index of the brand group in the reply's data array, passed to setSelectGroup when a brand is
   * picked.
   */
  private int brandPosition;
  /**
   * Id of the chosen sort item, sent with getCategoryFilter so the groups reload for it. It is
   * null until a sort item is picked, and null again after reset.
   */
  private String category_id;
  /**
   * Holds the name of the last pick in any group. handleResponseJson reapplies it to the sort
   * group after a reload.
   */
  private String selectSort;
  /**
   * Display names of the current picks, keyed by group key. Each key holds one entry, so a new
   * pick replaces the old one.
   */
  private Map<String, String> selectValueMap = new HashMap<>();
  private List<String> selectValueList = new ArrayList<>();
  /**
   * Chosen prop value per group position, so each prop group contributes at most one value. It is
   * cleared whenever goodsParams is rebuilt.
   */
  private Map<Integer, String> propListMap = new HashMap<>();
  private String list_type;
  private Map<String, String> searchMap;
  private OnConfirmFilterListener onConfirmFilterListener;
  /**
   * The filter being built. It is replaced by a fresh object on each successful category reply.
   */
  private GoodsParams goodsParams = new GoodsParams();

  /**
   * Passes the starting filter under the key DATA. initData reads it back and falls back to an
   * empty GoodsParams if it is missing.
   */
  public static FilterFragment newInstance(GoodsParams goodsParams) {
    FilterFragment fragment = new FilterFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("DATA", goodsParams);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void initData() {
    if (getArguments() != null) {
      goodsParams = getArguments().getParcelable("DATA");
    }
    if (goodsParams == null) {
      goodsParams = new GoodsParams();
    }
    // Only list_type and searchMap survive from the passed filter. The first category reply
    // rebuilds goodsParams from these two alone.
    list_type = goodsParams.getList_type();
    searchMap = goodsParams.getSearchMap();
    customerSeekBar.setMaxScope(1000);
    customerSeekBar.setMinScope(100);
    getCategoryList();
  }

  @Override protected void setListener() {
    tv_reset_filter.setOnClickListener(this);
    ll_confirm_filter.setOnClickListener(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_filter;
  }

  /**
   * Shows the loading indicator, fetches groups for the current category_id and hides the
   * indicator on either result. A failure is only logged, so the list keeps its previous content.
   */
  private void getCategoryList() {
    loading_normal.setVisibility(View.VISIBLE);
    ApiService.getInstance().getCategoryFilter(category_id, new RequestCallBack<String>() {
      @Override public void onFailure(Throwable e) {
        loading_normal.setVisibility(View.GONE);
        ApiService.log("category/list", e.toString());
      }

      @Override public void onSuccess(String json) {
        loading_normal.setVisibility(View.GONE);
        handleResponseJson(json);
      }
    });
  }

  /**
   * Parses the reply twice: as raw JSON to build the sub-fragments, then with Gson into
   * categoryList. A nonzero msgcode shows domsg as a toast when it is non-empty. A missing data
   * array returns without changing anything, and malformed JSON is only printed.
   */
  private void handleResponseJson(String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      int code = jsonObject.optInt("msgcode");
      String msg = jsonObject.optString("domsg");
      if (code == 0) {
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (jsonArray == null) {
          return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
          filterCategoryData(jsonArray.getJSONObject(i), i);
        }
        categoryList = MyApplication.gson.fromJson(json, CategoryMsg.class).getData();
        // A fresh GoodsParams drops earlier style, space, prop, price and brand picks, and
        // propListMap is cleared to match. selectValueMap is replaced below only when a sort name
        // exists; otherwise its old entries stay.
        goodsParams = new GoodsParams();
        propListMap.clear();
        if (list_type != null) {
          goodsParams.setList_type(list_type);
        }
        if (searchMap != null) {
          goodsParams.setSearchMap(searchMap);
        }
        for (CategoryData categoryData : categoryList) {
          // When a sort name is held, selectValueMap is reduced to that one name and the name is
          // stored on the sort group.
          if ("sort".equals(categoryData.getKey()) && selectSort != null) {
            selectValueMap = new HashMap<>();
            selectValueMap.put("sort", selectSort);
            categoryData.setSelectSort(selectSort);
            goodsParams.setSort(category_id);
          }
        }
        // The count request runs before the adapter is built, and both use the state set above.
        getGoodsCount();
        setExpandData();
      } else if (!TextUtils.isEmpty(msg)) {
        showToast(msg);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the sort and brand keys do any work here. Each builds its sub-fragment from the group's
   * JSON and registers this fragment for item clicks; other keys do nothing. A reply that lacks
   * one of these keys leaves the previous sub-fragment in place.
   */
  private void filterCategoryData(JSONObject jsonObject, int position) throws JSONException {
    String key = jsonObject.optString("key");
    switch (key) {
      case "sort":
        //sort
        sortFragment =
            SortFragment.newInstance(1, MyApplication.gson.fromJson(jsonObject.toString(), SortData.class));
        sortFragment.setOnCategoryClickListener(this);
        break;
      case "style":
        //风格
        break;
      case "space":
        //空间
        break;
      case "material":
        //材质
        break;
      case "brand":
        //品牌
        brandFragment = CategoryBrandFragment.newInstance(
            MyApplication.gson.fromJson(jsonObject.toString(), BrandData.class));
        brandFragment.setOnCategoryClickListener(this);
        // Records the brand group's index in the data array so onItemClick can mark the chosen
        // brand in the adapter.
        brandPosition = position;
        break;
      case "price":
        //价格
        break;
    }
  }

  /**
   * Builds a new adapter over categoryList on every reload. Item clicks inside groups are routed
   * to setItemFilterValue.
   */
  private void setExpandData() {
    filterExpandAdapter = new FilterExpandAdapter(categoryList, getActivity());
    filterExpandAdapter.setOnItemClickListener(new FilterExpandAdapter.onItemClickListener() {
      @Override public void onClick(Bundle bundle) {
        setItemFilterValue(bundle);
      }
    });
    expandListView.setAdapter(filterExpandAdapter);
    expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        CategoryData categoryData = categoryList.get(groupPosition);
        if ("sort".equals(categoryData.getKey())) {
          showNextHideFragment(sortFragment);
          return true;
        } else if ("brand".equals(categoryData.getKey())) {
          showNextHideFragment(brandFragment);
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Handles a choice made inside an expanded group. selectSort is overwritten with the chosen
   * item's name whatever the group is. A price value must look like "min-max", for example
   * "100-500" gives pricemin "100" and pricemax "500". A value without a "-" or without an upper
   * bound leaves pricemax empty.
   */
  private void setItemFilterValue(Bundle bundle) {
    String keyGroup = bundle.getString("Key");
    String groupValue = bundle.getString("Value");
    selectSort = bundle.getString("Name");
    int selectGroupPosition = bundle.getInt("GroupPosition", 0);
    // The display name is stored under the group key even for keys the switch below ignores.
    selectValueMap.put(keyGroup, selectSort);
    switch (keyGroup) {
      case "style":
        //风格
        goodsParams.setStyle(groupValue);
        break;
      case "space":
        //空间
        goodsParams.setSpace(groupValue);
        break;
      case "prop":
        //prop
        propListMap.put(selectGroupPosition, groupValue);
        List<String> props = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : propListMap.entrySet()) {
          props.add(entry.getValue());
        }
        goodsParams.setProp(StringUtil.listToString(props, ","));
        break;
      case "price":
        //价格
        if (groupValue != null) {
          // The range text replaces the display name stored above for price.
          selectValueMap.put("price", groupValue);
          String[] price = groupValue.split("-");
          goodsParams.setPricemin(price[0]);
          goodsParams.setPricemax(price.length > 1 ? price[1] : "");
        }
        break;
    }
    getGoodsCount();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_reset_filter:
        //重置筛选
        category_id = null;
        selectSort = null;
        et_min_price.setText("");
        et_max_price.setText("");
        selectValueMap.clear();
        propListMap.clear();
        getCategoryList();
        break;
      case R.id.ll_confirm_filter:
        //确认筛选
        if (onConfirmFilterListener != null) {
          // Only non-empty typed prices override a range picked in the list. For example, min 50
          // with max left empty keeps any picked pricemax, and the price label is built from 50
          // alone.
          String min_price = et_min_price.getText().toString();
          String max_price = et_max_price.getText().toString();
          List<String> prices = new ArrayList<>();
          if (!TextUtils.isEmpty(min_price)) {
            goodsParams.setPricemin(min_price);
            prices.add(min_price);
          }
          if (!TextUtils.isEmpty(max_price)) {
            goodsParams.setPricemax(max_price);
            prices.add(max_price);
          }
          if (prices.size() > 0) {
            selectValueMap.put("price", StringUtil.listToString(prices, "-"));
          }
          getSelectValue();
          onConfirmFilterListener.onConfirm(goodsParams);
        }
        break;
    }
  }

  /**
   * Joins the non-empty names in selectValueMap with "-" into the select value. The order follows
   * HashMap iteration, not the order of the picks.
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

  public void setConfirmFilterListener(OnConfirmFilterListener listener) {
    onConfirmFilterListener = listener;
  }

  /**
   * Adds the fragment into ll_hide_rootView only the first time. It then slides the list left by
   * its own width while the panel slides in from the right over 350 ms. Widths are read at call
   * time, so the layout must already be measured.
   */
  private void showNextHideFragment(Fragment fragment) {
    if (fragment == null) return;
    if (!fragment.isAdded()) {
      getChildFragmentManager().beginTransaction().replace(R.id.ll_hide_rootView, fragment).commit();
    }
    ObjectAnimator animator1 = ObjectAnimator.ofFloat(ll_rootView, "translationX", 0,
        -ll_rootView.getWidth());
    ObjectAnimator animator2 = ObjectAnimator.ofFloat(ll_hide_rootView, "translationX",
        ll_rootView.getWidth(), 0);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorSet.play(animator1).with(animator2);
    animatorSet.setDuration(350);
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
        ll_hide_rootView.setVisibility(View.VISIBLE);
      }

      @Override public void onAnimationEnd(Animator animation) {

      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.start();
    showNext = true;
  }

  /**
   * Mirrors the slide in: the panel moves right by the list's width while the list returns to
   * zero. The panel is hidden only once the animation ends.
   */
  public void hideNextHideFragment(Fragment fragment) {
    if (fragment == null) return;
    if (fragment.isAdded()) {
      getChildFragmentManager().popBackStack();
    }
    ObjectAnimator animator1 = ObjectAnimator.ofFloat(ll_hide_rootView, "translationX", 0,
        ll_rootView.getWidth());
    ObjectAnimator animator2 = ObjectAnimator.ofFloat(ll_rootView, "translationX",
        -ll_rootView.getWidth(), 0);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(animator1).with(animator2);
    animatorSet.setDuration(350);
    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      @Override public void onAnimationEnd(Animator animation) {
        ll_hide_rootView.setVisibility(View.GONE);
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.start();
    showNext = false;
  }

  /**
   * Closes whichever sub-fragment is visible, checking sort first. sortFragment is read without a
   * null check, so it must already exist.
   */
  public void hideFragment() {
    if (sortFragment.isVisible()) {
      hideNextHideFragment(sortFragment);
    } else if (brandFragment.isVisible()) {
      hideNextHideFragment(brandFragment);
    }
  }

  /**
   * A SortItem changes category_id and reloads all groups, which rebuilds goodsParams. A Bundle is
   * a brand pick that updates only the brand and the count and keeps the other picks.
   */
  @Override public void onItemClick(Object obj) {
    if (obj instanceof SortItem) {
      SortItem sortItem = (SortItem) obj;
      selectSort = sortItem.getGsname();
      category_id = sortItem.getGsid();
      hideFragment();
      getCategoryList();
    } else if (obj instanceof Bundle) {
      Bundle bundle = (Bundle) obj;
      String brandName = bundle.getString("NAV_NAME");
      String brandValue = bundle.getString("NAV_VALUE");
      goodsParams.setBrand(brandValue);
      selectValueMap.put("brand", brandName);
      filterExpandAdapter.setSelectGroup(brandPosition, brandName);
      hideFragment();
      getGoodsCount();
    }
  }

  /**
   * Sends the current goodsParams and shows the count in the label when msgcode is 0. Any other
   * code leaves the label as it was, and a failure shows a snackbar instead.
   */
  private void getGoodsCount() {
    loading_normal.setVisibility(View.VISIBLE);
    ApiService.getInstance().getGoodsCount(goodsParams, new RequestCallBack<GoodsCount>() {
      @Override public void onFailure(Throwable e) {
        loading_normal.setVisibility(View.GONE);
        showSnack(loading_normal, "网络不给力!");
        ApiService.log("goods/count", e.toString());
      }

      @Override public void onSuccess(GoodsCount goodsCount) {
        loading_normal.setVisibility(View.GONE);
        if (goodsCount.getMsgcode() == 0) {
          tv_goods_count.setVisibility(View.VISIBLE);
          tv_goods_count.setText("（" + goodsCount.getData().getCount() + "件商品）");
        }
      }
    });
  }
}
