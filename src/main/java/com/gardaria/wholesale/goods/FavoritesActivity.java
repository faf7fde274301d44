/*
 * Shows saved goods as a paged, pull-to-refresh list and lets the user remove favorites or put
 * them in the cart. initData fills the header and requests page 1. setListener wires the header
 * button, the bottom bar and the list's refresh and load-more callbacks, which all go through
 * getFavoriteList using the shared page, pageCount and isRefresh fields. Edit mode reveals a
 * bottom bar whose buttons act on every item with hasChoose set, while a per-row button adds a
 * single item. Server replies carry a msgcode, where 0 means success and 8100001 opens the login
 * screen.
 */
package com.gardaria.wholesale.goods;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.goods.CollectionData;
import com.gardaria.wholesale.bean.goods.CollectionMsg;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品收藏
 */
public class FavoritesActivity extends MyBaseActivity {
    @Bind(R.id.rightAction)
    TextView rightAction;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.favoritesRv)
    XRecyclerView favoritesRv;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.favoriteBottomLinear)
    LinearLayout favoriteBottomLinear;
    @Bind(R.id.selectAll)
    ImageView selectAll;
    @Bind(R.id.favoritesDel)
    TextView favoritesDel;
    @Bind(R.id.favoritesAddToCart)
    TextView favoritesAddToCart;

    /**
     * Built in initRecycler. The selection loops below read the loaded items through its
     * getAllData.
     */
    private FavoriteAdapter favoritesAdapter;
    /**
     * True while the bottom bar is shown. favoriteEdit flips it and copies it into the adapter's
     * isEdit.
     */
    boolean isEditState = false;
    /**
     * The 1-based page requested next. It is reset to 1 on refresh, raised on load-more and
     * lowered again if that load fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total pages from the last successful reply, never below 1 once set. It stays 0 until the
     * first reply arrives.
     */
    private int pageCount;
    private ArrayList<CollectionData> favoritesList = new ArrayList<>();
    /**
     * Records whether the pending reply came from a pull-to-refresh. It is passed to the adapter's
     * addAll together with the new items.
     */
    private boolean isRefresh;

    @Override
    protected void initData() {
        rightAction.setText("编辑");
        tv_title.setText("商品收藏");
        rightAction.setVisibility(View.VISIBLE);
        rightAction.setTextColor(getResources().getColor(R.color.black_33));
        // The adapter must exist before getFavoriteList runs, because its reply handler adds items
        // to it.
        initRecycler();
        loading_normal.setVisibility(View.VISIBLE);
        getFavoriteList();
    }

    private void initRecycler() {
        favoritesRv.setLayoutManager(new LinearLayoutManager(FavoritesActivity.this));
        favoritesRv.setItemAnimator(new DefaultItemAnimator());
        favoritesAdapter = new FavoriteAdapter(FavoritesActivity.this, favoritesList);
        favoritesRv.setAdapter(favoritesAdapter);
        // Adding one row's goods sends a single-entry array such as [{"goods_id": id, "num":
        // min_buy_number}], so the item goes in at its minimum buy quantity.
        favoritesAdapter.setOnAddCartListener(goods -> {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("goods_id", goods.getGoods_id());
                jsonObject.put("num", goods.getMin_buy_number());
                jsonArray.put(jsonObject);
                addToCartArr(jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> finish());

        rightAction.setOnClickListener(v -> favoriteEdit());

        selectAll.setOnClickListener(v -> chooseAll());

        favoritesDel.setOnClickListener(v -> delFavorites());

        favoritesAddToCart.setOnClickListener(v -> addAllToCart());

        favoritesRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and marks the reply as a refresh.
                isRefresh = true;
                page = 1;
                getFavoriteList();
            }

            @Override
            public void onLoadMore() {
                // The end test is equality. With pageCount 3, load-more asks for pages 2 and 3,
                // and the next scroll to the end only shows the no-more footer.
                if (page == pageCount) {
                    favoritesRv.setNoMore(true);
                } else {
                    page++;
                    isRefresh = false;
                    getFavoriteList();
                }
            }
        });
    }

    /**
     * 将选中的商品加入购物车
     */
    private void addAllToCart() {
        // Collects every chosen item into one JSON array, each at its minimum buy quantity. If
        // nothing is chosen the array stays empty, and a prompt is shown instead of sending a
        // request.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < favoritesAdapter.getAllData().size(); i++) {
            CollectionData data = favoritesAdapter.getAllData().get(i);
            if (data.isHasChoose()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("goods_id", data.getGoods().getGoods_id());
                    jsonObject.put("num", data.getGoods().getMin_buy_number());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (jsonArray.length() > 0) {
            addToCartArr(jsonArray.toString());
        } else {
            showToast("请选择商品");
        }
    }

    /**
     * 删除选中的收藏
     */
    private void delFavorites() {
        // The ids of chosen items are joined by StringUtil.listToString. If the joined text is
        // empty, a prompt is shown and no request is sent.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < favoritesAdapter.getAllData().size(); i++) {
            CollectionData data = favoritesAdapter.getAllData().get(i);
            if (data.isHasChoose()) {
                ids.add(data.getGoods().getGoods_id());
            }
        }
        String id = StringUtil.listToString(ids);
        if (!TextUtils.isEmpty(id)) {
            setFavorites(id);
        } else {
            showToast("请选择商品");
        }
    }

    /**
     * Sends the joined ids of the chosen goods to setGoodsCollection. On success,
     * favoritesRv.refresh() runs the refresh listener, so the list is reloaded from page 1.
     */
    private void setFavorites(String id) {
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().setGoodsCollection(id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (msgcode == 0) {
                        showToast("操作成功");
                        favoritesRv.refresh();
                    } else if (msgcode == 8100001) {
                        User.LoginView(FavoritesActivity.this);
                    } else if (!TextUtils.isEmpty(domsg)) {
                        showToast(domsg);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                loading_normal.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 全选，反选
     */
    private void chooseAll() {
        // The header toggle is flipped first and its new state is copied to every loaded item, so
        // one tap selects all and the next clears all.
        selectAll.setSelected(!selectAll.isSelected());
        for (int i = 0; i < favoritesAdapter.getAllData().size(); i++) {
            favoritesAdapter.getAllData().get(i).setHasChoose(selectAll.isSelected());
        }
        favoritesAdapter.notifyDataSetChanged();
    }

    /**
     * 编辑收藏夹
     */
    private void favoriteEdit() {
        // Each tap toggles edit mode. The adapter redraws its rows with the new isEdit flag, and
        // the bottom bar is shown only while editing.
        if (!isEditState) {
            isEditState = true;
            rightAction.setText("完成");
            rightAction.setTextColor(getResources().getColor(R.color.colorPrimary));
            favoritesAdapter.isEdit = isEditState;
            favoritesAdapter.notifyDataSetChanged();
            favoriteBottomLinear.setVisibility(View.VISIBLE);
        } else {
            rightAction.setText("编辑");
            rightAction.setTextColor(getResources().getColor(R.color.black_33));
            isEditState = false;
            favoritesAdapter.isEdit = isEditState;
            favoritesAdapter.notifyDataSetChanged();
            favoriteBottomLinear.setVisibility(View.GONE);
        }
    }

    /**
     * 获取收藏列表
     */
    private void getFavoriteList() {
        ApiService.getInstance().getFavoriteList(page, pageSize, new RequestCallBack<CollectionMsg>() {
            @Override
            public void onSuccess(CollectionMsg collectionMsg) {
                loading_normal.setVisibility(View.GONE);
                if (collectionMsg.msgcode == 0) {
                    // A reply reporting 0 pages still counts as 1, so load-more stops at page 1
                    // rather than asking for page 2.
                    pageCount = Math.max(1, collectionMsg.getPage().getTotal_pages());
                    favoritesAdapter.addAll(collectionMsg.getData(), isRefresh);
                } else if (collectionMsg.msgcode == 8100001) {
                    // Here the login redirect also closes this screen, while the cart and delete
                    // replies leave it open.
                    User.LoginView(FavoritesActivity.this);
                    finish();
                } else if (collectionMsg.domsg != null) {
                    showToast(collectionMsg.domsg);
                }
                // Both completion calls run because the same handler serves refresh and load-more,
                // and the list's indicator has to stop in either case.
                favoritesRv.refreshComplete();
                favoritesRv.loadMoreComplete();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed load-more gives its page back. For example, if page 3 fails, page
                // returns to 2 and the next scroll asks for 3 again. A failed refresh keeps page
                // 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                favoritesRv.refreshComplete();
                favoritesRv.loadMoreComplete();
                loading_normal.setVisibility(View.GONE);
                ApiService.log("member/goodsfavlist", throwable.toString());
            }
        });
    }

    // 加入购物车
    private void addToCartArr(String arr) {
        // Returns before any request is made when AttestUtil.check returns true.
        if (AttestUtil.check(FavoritesActivity.this)) return;
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().addToCartArr(arr, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int msgcode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (msgcode == 0) {
                        // Posts REFRESH_CART on the default RxBus so that subscribers elsewhere
                        // can reload the cart.
                        RxBus.getDefault().post("REFRESH_CART");
                        showToast("成功加入购物车");
                    } else if (msgcode == 8100001) {
                        User.LoginView(FavoritesActivity.this);
                    } else if (!TextUtils.isEmpty(domsg)) {
                        showToast(domsg);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                loading_normal.setVisibility(View.GONE);
                ApiService.log("cart/add", throwable.toString());
                // A network failure shows a snackbar anchored on the loading view.
                showSnack(loading_normal, "网络不给力!");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout holding every view bound by the fields above.
        return R.layout.activity_favorites;
    }
}
