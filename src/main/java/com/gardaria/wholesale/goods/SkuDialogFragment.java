/*
 * Shows a bottom-anchored dialog where the buyer picks one product variant across up to three SKU
 * dimensions, sets a quantity, and then either adds it to the cart or opens order confirmation.
 * Variant data comes from the fragment arguments or, when that list is empty, from
 * ApiService.getSeriesGoods. setSkuInfo then builds OneAdapter, whose rows each hold a TwoAdapter
 * grid. Tapping a cell updates the shared OneValue/TwoValue/ThreeValue fields and redraws
 * OneAdapter. Its getView matches the full choice to a GoodsInfoSeries and calls setGoodsInfo,
 * which parses the header on a worker thread and lets the adapter's Handler push it to the views.
 * RxBus events from the related-goods screen feed back into the cart request.
 */
package com.gardaria.wholesale.goods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.bean.goods.BatchesItem;
import com.gardaria.wholesale.bean.goods.CondictionEvent;
import com.gardaria.wholesale.bean.goods.CondictionListEvent;
import com.gardaria.wholesale.bean.goods.ConditionalGoods;
import com.gardaria.wholesale.bean.goods.GoodsInfo;
import com.gardaria.wholesale.bean.goods.GoodsInfoSeries;
import com.gardaria.wholesale.bean.goods.GoodsSeriesMsg;
import com.gardaria.wholesale.bean.goods.OtherInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.listener.OnSkuDismissListener;
import com.gardaria.wholesale.order.OrderConfirmActivity;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.ListViewInScroll;
import com.gardaria.wholesale.utils.SkuList;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.utils.tools.ToastUtil;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买dialog
 */
public class SkuDialogFragment extends DialogFragment implements View.OnClickListener{

    @Bind(R.id.commodity_image_fragment)
    ImageView commodity_image;//商品图标
    @Bind(R.id.title_text_fragment)
    TextView title_text;//标题
    @Bind(R.id.model_text_fragment)
    TextView model_text;//型号
    @Bind(R.id.price_text_fragment)
    TextView price_text;//价格
    @Bind(R.id.sales_text_fragment)
    TextView sales_text;//销售量
    @Bind(R.id.sku_list_fragment)
    ListViewInScroll sku_list;//SKU列表
    @Bind(R.id.num_text_fragment)
    TextView num_text;//商品个数
    @Bind(R.id.reduce_image_fragment)
    ImageView reduce_image;//商品数量减
    @Bind(R.id.plus_image_fragment)
    ImageView plus_image;//商品数量加
    @Bind(R.id.cancel_image_fragment)
    ImageView cancel_image;//取消
    @Bind(R.id.buy_btn_fragment)
    Button buy_btn;//购买
    /**
     * Visible while a cart or series request is running; it also serves as the anchor view for the
     * Snackbars.
     */
    @Bind(R.id.loading_progress)
    ProgressBar loading_normal;

    /**
     * Three-column grid of the shown variant's quantity-range prices, filled from batchesList by
     * OneAdapter's Handler.
     */
    @Bind(R.id.batchPriceRv)
    RecyclerView batchPriceRv;

    /**
     * Holds the number and price of the range entry that contains the current count, or stays
     * empty.
     */
    @Bind(R.id.batchCountTips)
    TextView batchCountTips;

    private AlertDialog condiDialog;//联动购买确认Dialog
    private AlertDialog countDialog;//键盘输入

    /**
     * The goods the dialog was opened for. Its gpid is the starting goodsId and the value
     * onDismiss compares against.
     */
    private GoodsInfo currentGoods;
    private ConditionalGoods cGoods;//关联商品
    /**
     * Label of the shown variant in the form "name: value , name: value", rebuilt by setGoodsInfo.
     */
    private String selectSkuValue;//点击规格值

    /**
     * A null value tells OneAdapter to adopt the first available value for that dimension when the
     * row is drawn.
     */
    private String OneValue, TwoValue, ThreeValue;//初始和点击后的规格值
    /**
     * give decides which OneAdapter row resolves the variant. total mirrors the last count written
     * by setTotal. A quantity of 0 means the stock check in the keypad dialog is skipped.
     */
    private int give, total, min, quantity;//SKU规格个数、购买数量、商品最小起购量、库存
    private String title_text_str, model_text_str, price_text_str, sales_text_str;//远端数据文本信息
    private ArrayList<String> commodity_image_str;//商品图标
    private String seriesId;//商品系列id
    private String goodsId;//商品id
    /**
     * Set from the variant's cartmodel; any cartmodel other than "buy" becomes "add".
     */
    private String model;//模式 "buy"-直接购买、"add"-加入购物车
    /**
     * Related-goods choice sent with every cart request. It is reset to an empty array on each
     * variant change and replaced when a CondictionEvent arrives.
     */
    private JSONArray curCondition = new JSONArray();//联动商品

    private ArrayList<GoodsInfoSeries> goodsInfoList;
    /**
     * The variant last passed to setGoodsInfo, compared by identity so that repeated OneAdapter
     * redraws do not reload it. setSkuInfo clears it.
     */
    private GoodsInfoSeries shownSeries;//当前显示的规格

    private Activity activity;
    private TextView tv_reduce, tv_add, tv_cancel, tv_confirm;
    private EditText et_total_item;
    private OneAdapter oneAdapter;

    /**
     * Counts confirmed in the keypad dialog, keyed by goods id. Returning to a variant restores
     * its count instead of its minimum.
     */
    private Map<String, String> selectGoodsCount = new HashMap<>();
    /**
     * Price ranges of the shown variant. It stays null until setGoodsInfo's worker thread sets it,
     * and while it is null calcBatch does nothing.
     */
    private ArrayList<BatchesItem> batchesList;

    /**
     * Both values travel in the argument Bundle as Parcelables, so they survive fragment
     * recreation. A null or empty list makes initData fetch the series from the server instead.
     */
    public static SkuDialogFragment newInstance(GoodsInfo goodsInfo, ArrayList<GoodsInfoSeries> list) {
        SkuDialogFragment sdf = new SkuDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("DATA", goodsInfo);
        args.putParcelableArrayList("LIST", list);
        sdf.setArguments(args);
        return sdf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreateDialog runs after onCreate and relies on currentGoods. Without arguments,
        // currentGoods stays null and initData throws on getGpid.
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            currentGoods = getArguments().getParcelable("DATA");
            goodsInfoList = getArguments().getParcelableArrayList("LIST");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are bound against the Dialog itself. Binding, data loading and listener setup
        // therefore all have to follow setContentView; earlier, no views would be found.
        Dialog dialog = new Dialog(getActivity(), R.style.CommonDialog);
        // 去掉对话框的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置对话框布局
        dialog.setContentView(R.layout.fragment_sku_dialog);
        // 点击弹窗空白处可关闭弹窗
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // 底部弹出，宽度铺满
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is the display height less DisplayUtil.dip2px(126). With BOTTOM gravity this
        // leaves a strip at the top, and a touch there cancels the dialog through
        // setCanceledOnTouchOutside.
        params.height = DisplayUtil.getDisplayHeight(getContext()) - (DisplayUtil.dip2px(getContext(), 126));
        window.setAttributes(params);
        ButterKnife.bind(this, dialog);
        // initData may start a request whose callbacks touch the bound views, so it must come
        // after ButterKnife.bind.
        initData();
        setListener();
        return dialog;
    }

    public void showToast(String info) {
        ToastUtil.show(info);
    }

    /**
     * parent can be any view in the dialog; Snackbar searches upward from it for a container to
     * show in.
     */
    public void showSnack(View parent, String info) {
        Snackbar.make(parent, info, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering events to a
        // destroyed fragment.
        RxBus.getDefault().unregister(this);
    }

    private void initData() {
        // Registers the two @RxSubscribe methods at the end of this class.
        RxBus.getDefault().register(this);
        // goodsId starts as the opened goods and later follows the shown variant. seriesId
        // identifies the whole series for getSeriesSku.
        goodsId = currentGoods.getGpid();
        seriesId = currentGoods.getGid();
        initBatchPrice();
        if (goodsInfoList != null && goodsInfoList.size() > 0) {
            //设置sku
            setSkuInfo(goodsInfoList);
        } else {
            getSeriesSku();
        }
    }

    private void initBatchPrice() {
        // With nested scrolling off, the grid moves with the dialog's content instead of scrolling
        // on its own.
        batchPriceRv.setNestedScrollingEnabled(false);
        batchPriceRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    /**
     * Only these five views are wired here; grid cells get their own listeners inside TwoAdapter.
     */
    private void setListener() {
        num_text.setOnClickListener(this);
        reduce_image.setOnClickListener(this);
        plus_image.setOnClickListener(this);
        cancel_image.setOnClickListener(this);
        buy_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.num_text_fragment:
                showDialog();
                break;
            case R.id.reduce_image_fragment:
                // setTotal(-1) is ignored once total equals min, so the minus button stops at the
                // minimum buy count. calcBatch then refreshes the price tip for the new count.
                setTotal(-1);
                calcBatch();
                break;
            case R.id.plus_image_fragment:
                // The plus button does not consult quantity; only the keypad dialog's confirm
                // compares the count against stock.
                setTotal(1);
                calcBatch();
                break;
            case R.id.cancel_image_fragment:
                dismiss();
                break;
            case R.id.buy_btn_fragment://购买
                // When AttestUtil.check returns true the click ends here and no request is made.
                if (AttestUtil.check(activity)) {//先验证是否登录
                    return;
                }
                // The count is whatever num_text holds, whether stepped or typed, and it is sent
                // as a string.
                String countStr = num_text.getText().toString();
                if ("add".equals(model)) {//加入购物车
                    // With related goods present, the cart request waits: the alert opens
                    // ConditionalGoodsActivity, and handleAddCart sends the request when a
                    // CondictionEvent of type "SKU" comes back.
                    if (cGoods != null && cGoods.getList().size() > 0) {//有关联商品时弹出提示
                        showAlertDialog();
                    } else {
                        addGoodsCart(goodsId, countStr);
                    }
                } else if ("buy".equals(model)) {//直接购买
                    // Builds a one-element array as the goods_json extra; for example, count 10
                    // and goods id g1 give [{"num":"10","goods_id":"g1"}]. The dialog itself stays
                    // open.
                    try {
                        Intent intent = new Intent(activity, OrderConfirmActivity.class);
                        JSONObject goodsJSON = new JSONObject();//添加商品信息
                        goodsJSON.put("num", countStr);
                        goodsJSON.put("goods_id", goodsId);
                        JSONArray goodsJSONArr = new JSONArray();
                        goodsJSONArr.put(goodsJSON);
                        intent.putExtra("goods_json", goodsJSONArr.toString());
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 关联商品提示
     */
    private void showAlertDialog() {
        // The alert is built once and kept. builder.show() already displays it the first time, so
        // the show() below matters only on later taps.
        if (condiDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("灯网提示");
            builder.setMessage("有关联商品请选择");
            builder.setPositiveButton("确定", (dialog1, which) -> {
                //关联商品选择
                Intent intent = new Intent(activity, ConditionalGoodsActivity.class);
                // The "SKU" type matters because both RxBus handlers below act only on events
                // whose type equals "SKU".
                intent.putExtra("DATA", cGoods);
                intent.putExtra("Type", "SKU");
                activity.startActivity(intent);
                dialog1.dismiss();
            });
            builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
            condiDialog = builder.show();
        }
        condiDialog.show();
    }

    /**
     * Shows the number and price of the batch entry whose range contains the current count. An
     * empty max means open-ended: with entries {1..9} and {10..""}, a count of 12 matches only the
     * second entry. If several entries match, the last one wins. The method returns early while
     * batchesList is null or num_text is empty, and an empty list clears the tip.
     */
    private void calcBatch() {
        if (batchesList == null) {
            return;
        }
        String countStr = num_text.getText().toString();
        if (TextUtils.isEmpty(countStr)) {
            return;
        }
        int count = Integer.parseInt(countStr);
        if (batchesList.size() == 0) {
            batchCountTips.setText("");
            return;
        }
        boolean anyMeet = false;
        for (int i = 0; i < batchesList.size(); i++) {
            BatchesItem item = batchesList.get(i);
            String min = item.getMin();
            String max = item.getMax();
            if (max.isEmpty()) {
                if (count >= Integer.parseInt(min)) {
                    // Html.fromHtml turns the two font spans into styled text: the entry's number
                    // first, then its price prefixed with the yuan sign.
                    String html = String.format("(<font color='#999999'>%s</font><font color='#ED5565'>%s</font>)", item.getNumber(), "¥" + item.getPrice());
                    batchCountTips.setText(Html.fromHtml(html));
                    anyMeet = true;
                }
            } else {
                int minCount = Integer.parseInt(min);
                int maxCount = Integer.parseInt(max);
                if (count >= minCount && count <= maxCount) {
                    String html = String.format("(<font color='#999999'>%s</font><font color='#ED5565'>%s</font>)", item.getNumber(), "¥" + item.getPrice());
                    batchCountTips.setText(Html.fromHtml(html));
                    anyMeet = true;
                }
            }
            if (!anyMeet) {
                batchCountTips.setText("");
            }
        }
    }

    /**
     * Opens a keypad dialog preloaded with the current count. The AlertDialog and its views are
     * created on first use and then reused. Listeners are set again on every call, replacing the
     * previous ones. Only Confirm writes back to num_text.
     */
    private void showDialog() {

        if (countDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_count, null);

            // setContentView after show replaces the AlertDialog's own content with the inflated
            // layout. The lookups below search that inflated view.
            countDialog = builder.show();
            countDialog.setContentView(view);


            tv_reduce = (TextView) view.findViewById(R.id.tv_reduce);
            tv_add = (TextView) view.findViewById(R.id.tv_add);
            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            et_total_item = (EditText) view.findViewById(R.id.et_total_item);

        }
        // The cursor moves to the end only when the text is 8 characters or shorter.
        et_total_item.setText(num_text.getText().toString());
        int textLenght = et_total_item.getText().length();
        if (textLenght <= 8) {
            et_total_item.setSelection(textLenght);
        }

        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no editable view.
        // Clearing the flag lets the EditText in the replaced content raise the soft keyboard.
        countDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 在dialog显示之前设置窗口，始终弹出输入法
        countDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


        // Minus floors at 0, and an empty field becomes 0. The minimum is enforced only on
        // Confirm.
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et_total_item.getText().toString();
                if (!TextUtils.isEmpty(number)) {
                    int num = Integer.parseInt(number);
                    if (num > 0) {

                        et_total_item.setText("" + (num - 1));
                        et_total_item.setSelection(et_total_item.getText().length());


                    } else {
                        et_total_item.setSelection(et_total_item.getText().length());

                        et_total_item.setText("" + 0);
                    }

                } else {
                    et_total_item.setText("" + 0);
                    et_total_item.setSelection(et_total_item.getText().length());
                }
            }
        });
        // Plus adds one to the typed number; an empty field becomes 1.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et_total_item.getText().toString();
                if (!TextUtils.isEmpty(number)) {
                    int num = Integer.parseInt(number);

                    et_total_item.setText(""+ (num +1 ));
                    et_total_item.setSelection(et_total_item.getText().length());
                } else {
                    et_total_item.setText("" + 1);
                    et_total_item.setSelection(et_total_item.getText().length());
                }

            }


        });
        // Cancel closes the keypad without touching num_text or the count cache.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, below min, below one, over stock. For example, with
                // min 5 and stock 20, 3 gets the minimum message, 25 gets the stock message, and
                // 12 passes.
                String number = et_total_item.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    Toast.makeText(activity, "请输入数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                int num = Integer.parseInt(number);
                if (num < min) {
                    Toast.makeText(activity, "最少" + min + "件起购", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (num < 1) {
                    Toast.makeText(activity, "最少一件起购", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (quantity != 0) {
                    if (quantity < num) {
                        Toast.makeText(activity, "库存不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Cached by goodsId so that setGoodsInfo restores this count when the same variant
                // is shown again.
                selectGoodsCount.put(goodsId, num + "");
                countDialog.dismiss();

                num_text.setText(num + "");
                // setTotal(0) leaves the text as is but syncs total and the minus icon with it.
                setTotal(0);
                calcBatch();
            }
        });
        countDialog.show();
    }

    /**
     * 加入购物车
     */
    private void addGoodsCart(String goodsId, String count) {
        // Sends goodsId, count and curCondition to the cart API. On success, msgcode 0 posts
        // "REFRESH_CART" on RxBus and shows a toast, msgcode 8100001 calls User.LoginView, and any
        // other code toasts domsg if it is present. A body that is not JSON is ignored.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService
                .getInstance()
                .addToCart(goodsId, count,"", curCondition, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(Throwable error) {
                        loading_normal.setVisibility(View.GONE);
                        ApiService.log("cart/add", error.toString());
                        showSnack(loading_normal, "网络不给力!");
                    }

                    @Override
                    public void onSuccess(String result) {
                        loading_normal.setVisibility(View.GONE);
                        try {
                            JSONObject response = new JSONObject(result);
                            int code = response.optInt("msgcode");
                            String domsg = response.optString("domsg");
                            if (code == 0) {
                                // 通知购物车刷新数据
                                RxBus.getDefault().post("REFRESH_CART");
                                showToast("成功加入购物车");
                            } else if (code == 8100001) {
                                // 跳转登录
                                User.LoginView(activity);
                            } else if (!TextUtils.isEmpty(domsg)) {
                                showToast(domsg);
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                });
    }

    /**
     * 获取商品系列sku
     */
    private void getSeriesSku() {
        // Runs only when no variant list came in the arguments. msgcode 0 hands the data to
        // setSkuInfo; any other code shows domsg in a Snackbar. A failure only hides the spinner
        // and logs, so the SKU list stays empty.
        loading_normal.setVisibility(View.VISIBLE);
        ApiService
                .getInstance()
                .getSeriesGoods(seriesId, new RequestCallBack<GoodsSeriesMsg>() {
                    @Override
                    public void onFailure(Throwable error) {
                        loading_normal.setVisibility(View.GONE);
                        ApiService.log("goods/series", error.toString());
                    }

                    @Override
                    public void onSuccess(GoodsSeriesMsg bean) {
                        loading_normal.setVisibility(View.GONE);
                        if (bean == null) {
                            return;
                        }
                        if (bean.getMsgcode() == 0) {
                            setSkuInfo(bean.getData());
                        } else {
                            showSnack(loading_normal, bean.getDomsg());
                        }
                    }
                });
    }

    private void setSkuInfo(ArrayList<GoodsInfoSeries> series) {
        // SkuList supplies the rows' value maps (One, Two, Three), which carry SKU_NAME and
        // SKU_VALUE keys. getSkuInfo gives the starting value of each dimension, and those values
        // seed OneValue to ThreeValue.
        SkuList list = new SkuList(series, currentGoods.getGpid());
        // Cleared so that the first getView for the new list is not skipped by setGoodsInfo's
        // identity check.
        shownSeries = null;
        give = list.getSkuInfo().size();
        for (int i = 0; i < list.getSkuInfo().size(); i++) {
            if (i == 0) {
                OneValue = list.getSkuInfo().get(0).getValue();
            } else if (i == 1) {
                TwoValue = list.getSkuInfo().get(1).getValue();
            } else if (i == 2) {
                ThreeValue = list.getSkuInfo().get(2).getValue();
            }
        }

        int SkuName;
        // The row count comes from the first series entry's SKU values, so series must not be
        // empty.
        SkuName = series.get(0).getGpskuvalue().size();

        oneAdapter = new OneAdapter(series, SkuName, list.One(), list.Two(), list.Three());
        sku_list.setAdapter(oneAdapter);
        sku_list.setDividerHeight(0);
    }

    /**
     * Field parsing runs on a background thread and the handler then updates the views on the main
     * thread. The code after start() runs on the calling thread right away, before the background
     * thread may have updated min, so the count it shows is read from the item.
     */
    private void setGoodsInfo(GoodsInfoSeries item, Handler mHandler) {
        // Redrawing the rows picks the shown SKU again; its count and related goods stay.
        if (item == shownSeries) return;
        // Recorded before the thread starts, so a redraw while parsing is still running does not
        // start a second thread for the same item.
        shownSeries = item;
        // 通过线程使得设置加载在主线程之后执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                title_text_str = item.getGname();
                // The title stays gname unless gbname is empty and a nested GoodsInfo exists; in
                // that case the nested gname is used.
                if (TextUtils.isEmpty(item.getGbname())) {
                    GoodsInfo goodsInfo = item.getGoods();
                    if (goodsInfo != null) {
                        title_text_str = goodsInfo.getGname();
                    }
                } else {
                    title_text_str = item.getGname();
                }


                model_text_str = item.getGbusnumber();
                price_text_str = AttestUtil.price(activity, item.getGpprice());
                sales_text_str = item.getGpsellcount();
                commodity_image_str = item.getGpimage();
                // Stock, total and min keep their previous values when the strings are empty.
                if (!TextUtils.isEmpty(item.getGpquantity())) {
                    quantity = Integer.parseInt(item.getGpquantity());//库存
                }

                if (!TextUtils.isEmpty(item.getGpminbuynum())) {
                    total = Integer.parseInt(item.getGpminbuynum());//购买数量
                }
                if (!TextUtils.isEmpty(item.getGpminbuynum())) {
                    min = Integer.parseInt(item.getGpminbuynum());//最小起购
                }
                // Null leaves calcBatch idle and the batch grid unchanged.
                batchesList = item.getBatches();
                // 成功消息
                Message msg = new Message();
                // An empty Message is enough: the handler ignores its contents and reads the
                // fields set above.
                mHandler.sendMessage(msg);
            }
        }).start();
        // goodsId changes at once on the calling thread, so clicks and onDismiss see the new
        // variant even before the header updates.
        goodsId = item.getGpid();
        String cacheCount = selectGoodsCount.get(goodsId);
        if (!TextUtils.isEmpty(cacheCount)) {
            num_text.setText(cacheCount);
        } else {
            // With no cached count, the minimum-buy string is shown. If that string is empty, the
            // min left from earlier is used, which is 0 for the first variant.
            num_text.setText(TextUtils.isEmpty(item.getGpminbuynum()) ? min + "" : item.getGpminbuynum());
        }
        selectSkuValue = null;
        // For example, values Color/red and Size/M give "Color: red , Size: M".
        for (int j = 0; j < item.getGpskuvalue().size(); j++) {
            if (selectSkuValue == null) {
                selectSkuValue = item.getGpskuvalue().get(j).getName() + ": " + item.getGpskuvalue().get(j).getValue();
            } else {
                selectSkuValue = selectSkuValue + " , " + item.getGpskuvalue().get(j).getName() + ": " + item.getGpskuvalue().get(j).getValue();
            }
        }
        if ("buy".equals(item.getCartmodel())) {//直接购买
            buy_btn.setText("立即购买");
            model = "buy";
            buy_btn.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
        } else {//加入购物车
            buy_btn.setText("加入购物车");
            model = "add";
            buy_btn.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }
        // 刷新关联商品
        curCondition = new JSONArray();
        // cGoods decides in onClick whether the cart request waits for the related-goods screen.
        OtherInfo otherInfo = item.getOtherinfo();
        if (otherInfo != null) {
            cGoods = otherInfo.getConditionalgoods();
        } else {
            cGoods = null;
        }
    }

    /*
     * 设置购买数量
     */
    private void setTotal(int num) {
        // Adds num to the shown count and writes the sum back; num 0 is used only to resync. For
        // example, with min 5 and 6 shown, -1 gives total 5 and the detail_less_1 icon, and a
        // second -1 returns early. A negative sum is kept in total, but the text is not changed.
        if (total == min && num == -1) {
            return;
        }
        String countText = num_text.getText().toString();
        int count = 0;
        if (!TextUtils.isEmpty(countText)) {
            count = Integer.parseInt(countText);
        }
        total = count + num;
        if (total >= 0) {//最少购买0件
            //数量等于最小值时切换减号图标
            if (total == min) {
                reduce_image.setImageResource(R.mipmap.detail_less_1);
            } else {
                reduce_image.setImageResource(R.mipmap.detail_less);
            }
            String t = total + "";
            num_text.setText(t);
        }
    }

    private OnSkuDismissListener onDismissListener;//dialog 消失时监听

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener == null) {
            return;
        }
        if (goodsId == null) {
            return;
        }
        if (goodsId.equals(currentGoods.getGpid())) {
            return;
        }
        onDismissListener.onDismiss(goodsId);
    }

    public void setOnDismissListener(OnSkuDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * One row per SKU dimension, each showing a name and a grid of values. Drawing a row can also
     * resolve the variant: row 0 does so when give is 1, row 1 when give is 2, and row 2 always.
     * The row finds the series entry that matches every chosen value and calls setGoodsInfo, so a
     * redraw after a tap is what changes the shown variant.
     */
    private class OneAdapter extends BaseAdapter {

        @SuppressLint("HandlerLeak")
        Handler mHandler = new Handler() {//数据显示更新
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //先加载的数据
                title_text.setText(title_text_str);
                model_text.setText(model_text_str);
                price_text.setText(price_text_str);
                sales_text.setText(sales_text_str);
                if (batchesList != null) {
                    batchPriceRv.setAdapter(new BatchPriceAdapter(getActivity(), batchesList, false));
                }
                //后加载图片
                ImageLoaderUtil.show(activity, commodity_image_str.get(0), commodity_image);
                // Once the worker has set total and min, setTotal(0) re-evaluates the minus icon
                // and calcBatch re-evaluates the tip.
                setTotal(0);
                calcBatch();
            }

            ;
        };

        private int skuNameSize;

        private ArrayList<GoodsInfoSeries> list;//规格信息
        private ArrayList<Map<String, String>> one, two, three;

        OneAdapter(ArrayList<GoodsInfoSeries> list, int SkuNameSize,
                          ArrayList<Map<String, String>> one,
                          ArrayList<Map<String, String>> two,
                          ArrayList<Map<String, String>> three) {
            this.list = list;
            skuNameSize = SkuNameSize;
            this.one = one;
            this.two = two;
            this.three = three;
        }

        @Override
        public int getCount() {
            return skuNameSize;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                view = View.inflate(activity, R.layout.buy_sku_list_item, null);
                mViewHolder.name_text = (TextView) view.findViewById(R.id.name_text_list_item);
                mViewHolder.sku_grid = (GridViewInScroll) view.findViewById(R.id.sku_grid_list_item);
                view.setTag(mViewHolder);
            } else {
                view = convertView;
                mViewHolder = (ViewHolder) view.getTag();
            }
            if (position == 0) {

                // Every first-dimension value is selectable, so all cells are enabled.
                mViewHolder.name_text.setText(one.get(0).get("SKU_NAME"));

                boolean[] is_select = new boolean[one.size()];
                for (int j = 0; j < one.size(); j++) {

                    is_select[j] = true;
                }
                TwoAdapter twoAdapter = new TwoAdapter(one, is_select, position);
                mViewHolder.sku_grid.setAdapter(twoAdapter);
                if (give == 1) {
                    for (int j = 0; j < list.size(); j++) {
                        if (OneValue.equals(list.get(j).getGpskuvalue().get(0).getValue())) {
                            SkuDialogFragment.this.setGoodsInfo(list.get(j), mHandler);
                        }
                    }
                }
            } else if (position == 1) {
                mViewHolder.name_text.setText(two.get(0).get("SKU_NAME"));

                // Collects the second-dimension values that exist together with the chosen first
                // value. For example, entries (red,S), (red,M) and (blue,L) with OneValue red give
                // [S,M], and S becomes TwoValue if a tap on row 0 cleared it.
                ArrayList<String> two_temp = new ArrayList<String>();

                for (int j = 0; j < list.size(); j++) {
                    if (OneValue.equals(list.get(j).getGpskuvalue().get(0).getValue())
                            && !two_temp.contains(list.get(j).getGpskuvalue().get(1).getValue())) {

                        two_temp.add(list.get(j).getGpskuvalue().get(1).getValue());

                        if (TwoValue == null) {
                            TwoValue = list.get(j).getGpskuvalue().get(1).getValue();
                        }
                    }
                }
                // Cells whose value is not in two_temp stay false and get no click listener in
                // TwoAdapter.
                boolean[] is_select = new boolean[two.size()];
                for (int j = 0; j < two.size(); j++) {
                    for (int k = 0; k < two_temp.size(); k++) {
                        if (two.get(j).get("SKU_VALUE").equals(two_temp.get(k))) {
                            is_select[j] = true;
                        }
                    }
                }
                TwoAdapter twoAdapter = new TwoAdapter(two, is_select, position);
                mViewHolder.sku_grid.setAdapter(twoAdapter);
                if (give == 2) {
                    for (int j = 0; j < list.size(); j++) {
                        if (OneValue.equals(list.get(j).getGpskuvalue().get(0).getValue())
                                && TwoValue.equals(list.get(j).getGpskuvalue().get(1).getValue())) {
                            SkuDialogFragment.this.setGoodsInfo(list.get(j), mHandler);
                        }
                    }
                }
            } else if (position == 2) {

                mViewHolder.name_text.setText(three.get(0).get("SKU_NAME"));

                ArrayList<String> three_temp = new ArrayList<String>();

                // Row 2 reads the TwoValue that row 1 may have just filled, so it depends on row 1
                // being drawn first in the same pass.
                for (int j = 0; j < list.size(); j++) {
                    if (
                            OneValue.equals(list.get(j).getGpskuvalue().get(0).getValue())
                                    && TwoValue.equals(list.get(j).getGpskuvalue().get(1).getValue())
                                    && !three_temp.contains(list.get(j).getGpskuvalue().get(2).getValue())) {

                        three_temp.add(list.get(j).getGpskuvalue().get(2).getValue());

                        if (ThreeValue == null) {
                            ThreeValue = list.get(j).getGpskuvalue().get(2).getValue();
                        }
                    }
                }

                boolean[] is_select = new boolean[three.size()];

                for (int j = 0; j < three.size(); j++) {
                    for (int k = 0; k < three_temp.size(); k++) {
                        if (three.get(j).get("SKU_VALUE").equals(three_temp.get(k))) {
                            is_select[j] = true;
                        }
                    }
                }
                TwoAdapter threeAdapter = new TwoAdapter(three, is_select, position);
                mViewHolder.sku_grid.setAdapter(threeAdapter);
                // Resolves the variant from all three values, without a give check.
                for (int j = 0; j < list.size(); j++) {
                    if (OneValue.equals(list.get(j).getGpskuvalue().get(0).getValue())
                            && TwoValue.equals(list.get(j).getGpskuvalue().get(1).getValue())
                            && ThreeValue.equals(list.get(j).getGpskuvalue().get(2).getValue())) {
                        SkuDialogFragment.this.setGoodsInfo(list.get(j), mHandler);
                    }
                }
            }

            return view;
        }

        private ViewHolder mViewHolder;

        private class ViewHolder {
            public TextView name_text;
            public GridViewInScroll sku_grid;
        }

    }

    /**
     * Grid of one dimension's values. select marks which cells may be tapped. value marks cells
     * equal to this row's current choice and is computed once in the constructor. A tap stores the
     * value, clears deeper choices and redraws OneAdapter, which builds new TwoAdapters.
     */
    private class TwoAdapter extends BaseAdapter {
        private ArrayList<Map<String, String>> mapList;

        /**
         * Index of the owning OneAdapter row, which picks the choice field to read and write.
         * getView's parameter of the same name is the cell index, hence TwoAdapter.this.position
         * inside the listener.
         */
        private int position;

        private boolean[] select;

        private ArrayList<Boolean> value;

        TwoAdapter(ArrayList<Map<String, String>> mapList, boolean[] select, int position) {
            this.mapList = mapList;
            this.position = position;
            this.select = select;
            value = new ArrayList<Boolean>();

            // A cell is highlighted when its SKU_VALUE equals the current choice; a null choice
            // highlights no cell.
            if (position == 0) {
                for (int i = 0; i < mapList.size(); i++) {
                    if (mapList.get(i).get("SKU_VALUE").equals(OneValue)) {
                        value.add(true);
                    } else {
                        value.add(false);
                    }
                }
            } else if (position == 1) {
                for (int i = 0; i < mapList.size(); i++) {
                    if (mapList.get(i).get("SKU_VALUE").equals(TwoValue)) {
                        value.add(true);
                    } else {
                        value.add(false);
                    }
                }

            } else if (position == 2) {
                for (int i = 0; i < mapList.size(); i++) {
                    if (mapList.get(i).get("SKU_VALUE").equals(ThreeValue)) {
                        value.add(true);
                    } else {
                        value.add(false);
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return mapList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                view = View.inflate(activity, R.layout.buy_sku_grid_item, null);
                mViewHolder.spec_text = (TextView) view.findViewById(R.id.spec_text_grid_item);
                view.setTag(mViewHolder);
            } else {
                view = convertView;
                mViewHolder = (ViewHolder) view.getTag();
            }
            if (select[position]) {
                mViewHolder.spec_text.setTextColor(ContextCompat.getColor(activity, R.color.black_word));
                mViewHolder.spec_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (TwoAdapter.this.position == 0) {
                            OneValue = mapList.get(position).get("SKU_VALUE");
                            // Picking a first value clears the second and third, which the row
                            // drawing then refills with the first available values.
                            TwoValue = null;
                            ThreeValue = null;
                        } else if (TwoAdapter.this.position == 1) {
                            TwoValue = mapList.get(position).get("SKU_VALUE");
                            ThreeValue = null;
                        } else if (TwoAdapter.this.position == 2) {
                            ThreeValue = mapList.get(position).get("SKU_VALUE");
                        }
                        // The redraw does the rest: OneAdapter.getView recomputes availability and
                        // calls setGoodsInfo.
                        oneAdapter.notifyDataSetChanged();
                    }
                });
            }
            // Highlighted cells get frame_white_dark_2_2 and the primary text colour; all others
            // get frame_back_2.
            if (value.get(position)) {
                mViewHolder.spec_text.setBackgroundResource(R.drawable.frame_white_dark_2_2);
                mViewHolder.spec_text.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            } else {
                mViewHolder.spec_text.setBackgroundResource(R.drawable.frame_back_2);
            }
            mViewHolder.spec_text.setText(mapList.get(position).get("SKU_VALUE"));
            return view;
        }

        private ViewHolder mViewHolder;

        private class ViewHolder {
            public TextView spec_text;
        }

    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void handleAddCart(CondictionEvent event) {
        if ("SKU".equals(event.getType())) {
            String count = num_text.getText().toString();
            curCondition = event.getJson();
            addGoodsCart(goodsId, count);
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveCondictionList(CondictionListEvent event) {
        if ("SKU".equals(event.getType())) {
            if (cGoods != null) {
                cGoods.setList(event.getList());
            }
        }
    }
}
