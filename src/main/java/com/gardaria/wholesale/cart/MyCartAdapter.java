/*
 * Shows a shopping cart as one flat list in which store header rows and goods rows are mixed, and
 * turns taps into selection changes and quantity updates. A row is a header when its supplier id
 * is non-null. Each header's goods follow it directly, and chooseGroup relies on that when it
 * marks a whole store. Quantity changes from the plus and minus buttons or from the count dialog
 * all go through goodsCartEditSet. That method sends the new number to the server, and the local
 * item changes only after the server accepts. Selection and quantity changes both end by calling
 * the optional OnItemSelectListener.
 */
package com.gardaria.wholesale.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.order.PostageActivity;
import com.gardaria.wholesale.bean.cart.CartListBean;
import com.gardaria.wholesale.bean.goods.BatchesItem;
import com.gardaria.wholesale.bean.goods.ConditionalGoods;
import com.gardaria.wholesale.bean.goods.OtherInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.goods.BatchPriceAdapter;
import com.gardaria.wholesale.goods.ConditionalGoodsActivity;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.goods.PackGoodsDialog;
import com.gardaria.wholesale.goods.SmallIconAdapter;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//购物车二级列表显示
class MyCartAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed, without a copy. The adapter writes selection flags and numbers into these
     * same items, so the caller sees those changes.
     */
    private ArrayList<CartListBean> cartItemList;
    private Context context;
    /**
     * The view type codes. getItemViewType returns the group code for rows with a supplier id and
     * the child code for all others.
     */
    private int Group_ViewType = 1;
    private int Child_ViewType = 2;

    /**
     * Created on the first showCountDialog call and reused afterwards. The five view fields below
     * point into its layout and are only set once the dialog exists.
     */
    private AlertDialog countDialog;
    private TextView tv_reduce;
    private TextView tv_add;
    private EditText et_total_item;
    private TextView tv_cancel;
    private TextView tv_confirm;
    /**
     * Optional spinner; every use checks it for null, so passing null only turns off the loading
     * indicator.
     */
    private AVLoadingIndicatorView loading;
    /**
     * The stock limit of the item the count dialog was last opened for, or -1 when that item's
     * stock string is empty. The confirm listener reads it through MyCartAdapter.this, because
     * local variables named quantity hide it.
     */
    private int quantity;

    /**
     * Passed unchanged to every updateCart request; it stays null until setCartType is called.
     */
    private String cartType;

    public MyCartAdapter(Context context, ArrayList<CartListBean> cartItemList, AVLoadingIndicatorView loading) {
        this.context = context;
        this.loading = loading;
        this.cartItemList = cartItemList;
    }

    /**
     * Only the group code gets the store header layout; any other view type is inflated as a goods
     * row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Group_ViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cart_group, parent, false);
            return new GroupViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cart_child_new, parent, false);
            return new ChildViewHolder(view);
        }

    }

    /**
     * Binds a header or goods row from the bean at position. Most views are first hidden or reset
     * and then shown again only when data calls for it, because a recycled holder still carries
     * the previous row's state. Click lambdas capture the position and bean as they are at bind
     * time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CartListBean bean = cartItemList.get(position);
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            viewHolder.tv_store.setText(bean.getBrand_name());
            // Opens the postage page. The supplier id is wrapped in a Bundle under INTENT_ID, and
            // that Bundle travels as the INTENT_KEY extra.
            viewHolder.tv_freight_rule.setOnClickListener(view -> {
                Intent intent = new Intent(context, PostageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_ID", bean.getSupplier_id());
                intent.putExtra("INTENT_KEY", bundle);
                context.startActivity(intent);
            });
            // Users whose clerk flag is "1" get no contact button; everyone else sees it.
            if (User.getIsDealerClerk(context).equals("1")) {
                viewHolder.tv_contact.setVisibility(View.GONE);
            } else {
                viewHolder.tv_contact.setVisibility(View.VISIBLE);
            }
            viewHolder.tv_contact.setOnClickListener(view -> PageRouting.INSTANCE.toContactServiceBySupplierId(context, bean.getSupplier_id(), bean.getGoods_id(), null));
            // Both branches set the selected state explicitly, so a recycled header never keeps
            // the previous store's checkmark.
            if (bean.isSelect()) {
                viewHolder.group_choose.setSelected(true);
            } else {
                viewHolder.group_choose.setSelected(false);
            }

            // Passes the inverse of the state at click time. For example, a checked store becomes
            // unchecked together with all its goods.
            viewHolder.group_choose.setOnClickListener(view -> chooseGroup(!bean.isSelect(), bean, position));
        } else if (holder instanceof ChildViewHolder) {
            // Goods rows keep their product data in the nested goods object, while quantity,
            // selection and cart id stay on the row bean itself.
            final CartListBean.CartGoods goods = bean.getGoods();
            ChildViewHolder viewHolder = (ChildViewHolder) holder;
            viewHolder.tv_goods_name.setText(goods.getTitle());
            viewHolder.tv_goods_bus.setText("型号:" + goods.getModel_number());
            viewHolder.tv_goods_price.setText("¥" + goods.getPrice());
            // Concatenating with an empty string turns the int quantity into text.
            viewHolder.tv_total_num.setText("" + bean.getNumber());
            viewHolder.tv_goods_sku.setText(StringUtil.getSkuValue(goods.getSku()));
            ImageLoaderUtil.show(context, goods.getImage(), viewHolder.iv_goods_img);
            // The minimum order label appears only when more than one piece is required. For
            // example, a minimum of 5 shows "5件起购", and a minimum of 0 or 1 hides the label.
            if (goods.getMin_buy_number() > 1) {
                viewHolder.tv_limit_num.setVisibility(View.VISIBLE);
                viewHolder.tv_limit_num.setText(goods.getMin_buy_number() + "件起购");
            } else {
                viewHolder.tv_limit_num.setVisibility(View.GONE);
            }
            viewHolder.fl_cart_root.setOnClickListener(view -> {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", goods.getGoods_id());
                context.startActivity(intent);
            });
            /**
             *活动提示 提醒商品是否满足活动条件
             */
            if (!TextUtils.isEmpty(goods.getPersell_rem())) {
                // Shows the server-provided hint about activity conditions, and hides the view
                // when the text is empty or null.
                viewHolder.tv_special_tips.setVisibility(View.VISIBLE);
                viewHolder.tv_special_tips.setText(goods.getPersell_rem());
            } else {
                viewHolder.tv_special_tips.setVisibility(View.GONE);
            }
            // Each of the three overlay icons is hidden first and shown only when its URL is
            // non-empty. That way a recycled row never shows a badge from another product.
            viewHolder.iv_goods_title_icon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goods.getGoods_title_icon())) {
                viewHolder.iv_goods_title_icon.setVisibility(View.VISIBLE);
                ImageLoaderUtil.showWithNoHolder(context, goods.getGoods_title_icon(), viewHolder.iv_goods_title_icon);
            }
            viewHolder.iv_activity_icon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goods.getActivity_icon())) {
                viewHolder.iv_activity_icon.setVisibility(View.VISIBLE);
                ImageLoaderUtil.showWithNoHolder(context, goods.getActivity_icon(), viewHolder.iv_activity_icon);
            }
            viewHolder.iv_book_img.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goods.getPreheat_icon())) {
                viewHolder.iv_book_img.setVisibility(View.VISIBLE);
                ImageLoaderUtil.showWithNoHolder(context, goods.getPreheat_icon(), viewHolder.iv_book_img);
            }
            if (bean.isSelect()) {
                viewHolder.child_choose.setSelected(true);
            } else {
                viewHolder.child_choose.setSelected(false);
            }

            // Toggles only this goods row. The store header's own flag is left unchanged, and the
            // listener is told afterwards.
            viewHolder.child_choose.setOnClickListener(view -> {
                cartItemList.get(position).setSelect(!bean.isSelect());
                notifyItemRangeChanged(position, position + 1, true);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect();
                }
            });

            //减数量
            viewHolder.tv_reduce.setOnClickListener(view -> changeGoodsNum(position, -1));

            //加数量
            viewHolder.tv_increase.setOnClickListener(view -> changeGoodsNum(position, 1));

            //数量点击
            viewHolder.tv_total_num.setOnClickListener(view -> showCountDialog(position));


            //套餐
            viewHolder.packItemLinear.setVisibility(View.GONE);
            // The bundle link appears only for a non-empty package list. Because it is hidden
            // first, it also disappears for rows without packages.
            ArrayList packagelist = goods.getPackagelist();
            if (packagelist != null && packagelist.size() > 0) {
                viewHolder.packItemLinear.setVisibility(View.VISIBLE);
                viewHolder.packItemLinear.setOnClickListener(view -> {
                    if (context instanceof Activity) {
                        // Opens the bundle contents dialog with the goods title and the readable
                        // SKU text, tagged "cardPack" in the activity's fragment manager.
                        PackGoodsDialog.newInstance(goods.getTitle(), StringUtil.getSkuValue(goods.getSku()), packagelist).show(((AppCompatActivity) context).getSupportFragmentManager(), "cardPack");
                    }
                });
            }
            //区间价
            if (goods.getBatches() != null && goods.getBatches().size() > 0) {
                // Tiered prices replace the single price. A three-column grid shows the tiers, and
                // the plain price view is hidden.
                viewHolder.tv_goods_price.setVisibility(View.GONE);
                viewHolder.batchPriceRv.setVisibility(View.VISIBLE);
                viewHolder.batchPriceRv.setLayoutManager(new GridLayoutManager(context, 3));
                viewHolder.batchPriceRv.setAdapter(new BatchPriceAdapter(context, goods.getBatches(), true));
            } else {
                viewHolder.batchPriceRv.setVisibility(View.GONE);
                viewHolder.tv_goods_price.setVisibility(View.VISIBLE);
            }
            // Runs even when there are no batches; the tip text is cleared first so a recycled
            // view shows no earlier tier.
            viewHolder.batchCountTips.setText("");
            // Writes the tier that matches the current quantity into batchCountTips.
            calcBatch(bean.getNumber(), viewHolder.batchCountTips, goods.getBatches());

            //动态属性
            List<String> icon_list = goods.getIcon_list();
            // Shows the small attribute icons in a horizontal list, and hides the list when there
            // are none.
            if (icon_list != null && icon_list.size() > 0) {
                viewHolder.iconListRv.setVisibility(View.VISIBLE);
                viewHolder.iconListRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                viewHolder.iconListRv.setAdapter(new SmallIconAdapter(context, icon_list));
            } else {
                viewHolder.iconListRv.setVisibility(View.GONE);
            }


            //显示关联商品
            final OtherInfo otherinfo = goods.getOtherinfo();
            // Conditional goods take precedence. When that object is present, the bundle branch is
            // never checked, even if the conditional list is empty. In that case the panel simply
            // stays hidden.
            viewHolder.selectConditionLinear.setVisibility(View.GONE);
            if (otherinfo != null && otherinfo.getConditionalgoods() != null) {
                ConditionalGoods conditionalgoods = otherinfo.getConditionalgoods();
                List<ConditionalGoods.ConditionalGoodsList> list = conditionalgoods.getList();
                if (list.size() > 0) {
                    // Counts entries with a number above zero. For example, numbers 2, 0 and 1
                    // over three entries give "共有3个商品可选，已选2个(N件)", where N is the group's max
                    // number rather than a sum.
                    int selectCount = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getNumber() > 0) {
                            selectCount++;
                        }
                    }
                    viewHolder.condIcon.setImageResource(R.mipmap.icon_guanlian);
                    viewHolder.conTextTips.setText("共有" + list.size() + "个商品可选，已选" + selectCount + "个(" + conditionalgoods.getMaxnumber() + "件)");
                    viewHolder.selectConditionLinear.setVisibility(View.VISIBLE);
                    viewHolder.selectConditionLinear.setOnClickListener(view -> {
                        Intent intent = new Intent(context, ConditionalGoodsActivity.class);
                        intent.putExtra("DATA", otherinfo.getConditionalgoods());
                        intent.putExtra("Type", "CART");
                        // Sends the row index along with the data, so the opened page can refer
                        // back to this cart row.
                        intent.putExtra("POSITION", position);
                        context.startActivity(intent);
                    });
                }

            } else if (otherinfo != null && otherinfo.getPackagegoods() != null) {
                if (otherinfo.getPackagegoods().getList().size() > 0) {
                    viewHolder.condIcon.setImageResource(R.drawable.list_icon_pack);
                    List<ConditionalGoods.ConditionalGoodsList> list = otherinfo.getPackagegoods().getList();
                    // Adds up the number of each bundle entry. For example, entries of 2 and 3
                    // give "包含2款共5件商品".
                    int totalCount = 0;
                    for (int i = 0; i < list.size(); i++) {
                        totalCount += list.get(i).getNumber();
                    }
                    viewHolder.conTextTips.setText("包含" + list.size() + "款共" + totalCount + "件商品");
                    viewHolder.selectConditionLinear.setVisibility(View.VISIBLE);
                    viewHolder.selectConditionLinear.setOnClickListener(view -> {
                        Intent intent = new Intent(context, ConditionalGoodsActivity.class);
                        intent.putExtra("DATA", otherinfo.getPackagegoods());
                        intent.putExtra("Type", "CART");
                        // IS_PACK separates this launch from the conditional goods case; both use
                        // the same activity and the same Type value.
                        intent.putExtra("IS_PACK", true);
                        intent.putExtra("POSITION", position);
                        context.startActivity(intent);
                    });
                }
            }
        }
    }

    /**
     * Walks every price tier and writes the label of each one whose range contains number. When
     * several tiers match, the last one wins. An empty max means the tier has no upper bound. For
     * example, with tiers 1–9, 10–49 and 50–"" and number 12, only the middle tier matches. The
     * label shows that tier's number in grey and its "¥" price in red, inside parentheses. When
     * nothing matches, the text is left as it was, and a null list changes nothing.
     */
    private void calcBatch(int number, TextView textView, List<BatchesItem> batchList) {
        if (batchList != null) {
            if (batchList.size() == 0) {
                textView.setText("");
            } else {
                for (int i = 0; i < batchList.size(); i++) {
                    BatchesItem bean = batchList.get(i);
                    String batchesMin = bean.getMin();
                    String batchesMax = bean.getMax();
                    if (batchesMax.isEmpty()) {
                        if (number >= Integer.parseInt(batchesMin)) {
                            textView.setText(Html.fromHtml(String.format("(<font color='#999999'>%s</font><font color='#ED5565'>%s</font>)", bean.getNumber(), "¥" + bean.getPrice())));
                        }
                    } else {
                        int skuQtyMin = Integer.parseInt(batchesMin);
                        int skuQtyMax = Integer.parseInt(batchesMax);
                        if (number >= skuQtyMin && number <= skuQtyMax) {
                            textView.setText(Html.fromHtml(String.format("(<font color='#999999'>%s</font><font color='#ED5565'>%s</font>)", bean.getNumber(), "¥" + bean.getPrice())));
                        }
                    }

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return cartItemList.size();
    }

    /**
     * The row type depends only on whether the supplier id is null, so header beans must carry one
     * and goods beans must not.
     */
    @Override
    public int getItemViewType(int position) {
        if (cartItemList.get(position).getSupplier_id() != null) {
            return Group_ViewType;
        } else {
            return Child_ViewType;
        }

    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_store_name)
        TextView tv_store;

        @Bind(R.id.tv_freight_rule)
        TextView tv_freight_rule;

        @Bind(R.id.tv_contact)
        TextView tv_contact;

        @Bind(R.id.iv_group_choose_state)
        ImageView group_choose;

        public GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a goods row's views. Every annotated ID must exist in item_cart_child_new, since all
     * of them are bound as required.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_goods_name)
        TextView tv_goods_name;

        @Bind(R.id.tv_goods_bus)
        TextView tv_goods_bus;

        @Bind(R.id.tv_goods_price)
        TextView tv_goods_price;

        @Bind(R.id.tv_total_num)
        TextView tv_total_num;

        @Bind(R.id.tv_goods_sku)
        TextView tv_goods_sku;

        @Bind(R.id.tv_limit_num)
        TextView tv_limit_num;

        @Bind(R.id.fl_cart_root)
        FrameLayout fl_cart_root;

        @Bind(R.id.iv_activity_icon)
        ImageView iv_activity_icon;

        @Bind(R.id.tv_reduce)
        TextView tv_reduce;

        @Bind(R.id.tv_increase)
        TextView tv_increase;

        @Bind(R.id.iv_goods_img)
        ImageView iv_goods_img;

        @Bind(R.id.iv_child_choose_state)
        ImageView child_choose;

        @Bind(R.id.iv_book_img)
        ImageView iv_book_img;

        @Bind(R.id.tv_special_tips)
        TextView tv_special_tips;

        @Bind(R.id.iv_goods_title_icon)
        ImageView iv_goods_title_icon;

        @Bind(R.id.packItemLinear)
        LinearLayout packItemLinear;

        @Bind(R.id.batchPriceRv)
        RecyclerView batchPriceRv;

        @Bind(R.id.batchCountTips)
        TextView batchCountTips;

        @Bind(R.id.dynRecycler)
        RecyclerView iconListRv;

        @Bind(R.id.selectConditionLinear)
        LinearLayout selectConditionLinear;
        @Bind(R.id.conTextTips)
        TextView conTextTips;
        @Bind(R.id.condIcon)
        ImageView condIcon;


        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets the header at position and the getChildCount rows after it to the same selected state.
     * For example, a header at 3 with 2 goods marks rows 3, 4 and 5. This relies on a store's
     * goods following its header directly. It then notifies the list and the listener.
     */
    private void chooseGroup(boolean isSelect, CartListBean bean, int position) {
        if (isSelect) {
            for (int i = position; i < position + 1 + bean.getChildCount(); i++) {
                cartItemList.get(i).setSelect(true);
            }
        } else {
            for (int i = position; i < position + 1 + bean.getChildCount(); i++) {
                cartItemList.get(i).setSelect(false);
            }
        }

        notifyItemRangeChanged(position, bean.getChildCount() + position + 1, true);
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelect();
        }
    }

    /**
     * Opens the quantity editor for one row. The dialog and its views are built only on the first
     * call. Every call reassigns all four click listeners and reloads the stock limit, so the
     * listeners always act on the row that was tapped most recently.
     */
    private void showCountDialog(final int position) {
        final CartListBean item = cartItemList.get(position);
        if (countDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_count, null);
            // builder.show() creates and shows an empty dialog, and setContentView then replaces
            // its content with the inflated count layout.
            countDialog = builder.show();
            countDialog.setContentView(view);
            tv_reduce = (TextView) view.findViewById(R.id.tv_reduce);
            tv_add = (TextView) view.findViewById(R.id.tv_add);
            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            et_total_item = (EditText) view.findViewById(R.id.et_total_item);
        }

        // Fills in the current quantity. The cursor moves to the end only when the text has eight
        // characters or fewer.
        et_total_item.setText("" + item.getNumber());
        int length = et_total_item.getText().length();
        if (length <= 8) {
            et_total_item.setSelection(length);
        }
        // Clears the flag that keeps the input method from the dialog's window and asks for the
        // keyboard to stay visible. Without this, the EditText added after creation might not
        // bring up the keyboard.
        countDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        countDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Lowers the typed number by one but never below 0. For example, "3" becomes "2", "0"
        // stays "0", and empty text becomes "0". This only edits the field; nothing is sent until
        // confirm.
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String quantitytrim = et_total_item.getText().toString();
                if (!TextUtils.isEmpty(quantitytrim)) {
                    int quantity = Integer.parseInt(quantitytrim);
                    if (quantity > 0) {
                        et_total_item.setText("" + (quantity - 1));
                        et_total_item.setSelection(et_total_item.getText().length());
                    } else {
                        et_total_item.setSelection(et_total_item.getText().length());
                        et_total_item.setText("0");
                    }
                } else {
                    et_total_item.setText("0");
                    et_total_item.setSelection(et_total_item.getText().length());
                }
            }
        });

        // Raises the typed number by one, and empty text becomes "1". No upper limit is enforced
        // here, since stock is checked on confirm.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String quantityadd = et_total_item.getText().toString();
                if (!TextUtils.isEmpty(quantityadd)) {
                    int quantity = Integer.parseInt(quantityadd);
                    et_total_item.setText("" + (quantity + 1));
                    et_total_item.setSelection(et_total_item.getText().length());
                } else {
                    et_total_item.setText("1");
                    et_total_item.setSelection(et_total_item.getText().length());
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDialog.dismiss();
            }
        });
        // An empty stock string leaves the limit at -1, and confirm then skips the stock check.
        final CartListBean.CartGoods cartGoods = item.getGoods();
        String stock = cartGoods.getStock();
        quantity = -1;
        if (!TextUtils.isEmpty(stock)) {
            quantity = Integer.parseInt(stock);
        }
        // Checks run in this order: empty input, below the minimum order, below 1, then above
        // stock when stock is known. Only a value that passes all four closes the dialog and is
        // sent. For example, with a minimum of 5 and stock of 20, 3 warns about the minimum, 25
        // reports low stock, and 12 is sent.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String quantitytrim = et_total_item.getText().toString();
                if (TextUtils.isEmpty(quantitytrim)) {
                    Toast.makeText(context, "请输入数量", Toast.LENGTH_SHORT).show();
                } else {
                    int quantity = Integer.parseInt(quantitytrim);
                    int minBuyNumber = cartGoods.getMin_buy_number();
                    if (quantity < minBuyNumber) {
                        Toast.makeText(context, "最少" + minBuyNumber + "件起购", Toast.LENGTH_SHORT).show();
                    } else {
                        if (quantity < 1) {
                            Toast.makeText(context, "最少一件起购", Toast.LENGTH_SHORT).show();
                        } else {
                            if (MyCartAdapter.this.quantity == -1 || quantity <= MyCartAdapter.this.quantity) {
                                countDialog.dismiss();
                                goodsCartEditSet(quantity, position);
                            } else {
                                Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
        countDialog.show();
    }

    /**
     * Sends the new quantity for one cart row using cartType and the row's cart id. The local
     * number changes only after a msgcode of 0. Because optInt returns 0 for a missing key, a
     * reply without msgcode also counts as success. Other codes show domsg when it is non-empty.
     * Network failures log the error and show a toast, and the spinner is hidden on every path.
     */
    private void goodsCartEditSet(final int quantity, final int position) {
        final CartListBean item = cartItemList.get(position);
        if (loading != null) loading.setVisibility(View.VISIBLE);
        ApiService.getInstance().updateCart(cartType, item.getCart_id(), quantity, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                if (loading != null) loading.setVisibility(View.GONE);
                ApiService.log("cart/update", e.toString());
                Toast.makeText(context, "网络不给力!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                if (loading != null) loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int msgCode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (msgCode == 0) {
                        item.setNumber(quantity);
                        notifyItemRangeChanged(position, position + 1, true);
                        if (onItemSelectListener != null) {
                            onItemSelectListener.onItemSelect();
                        }
                    } else {
                        if (!TextUtils.isEmpty(domsg)) {
                            Toast.makeText(context, domsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called with a row index and a package array. It sends the row's current quantity together
     * with that array. On success it posts "REFRESH_CART" on RxBus instead of editing the local
     * item, so whoever handles that event reloads the data.
     */
    public void updateCart(final int position, JSONArray packAry) {
        final CartListBean item = cartItemList.get(position);
        if (loading != null) loading.setVisibility(View.VISIBLE);
        ApiService.getInstance().updateCart(cartType, item.getCart_id(), item.getNumber(), packAry, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                if (loading != null) loading.setVisibility(View.GONE);
                ApiService.log("cart/update", e.toString());
                Toast.makeText(context, "网络不给力!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                if (loading != null) loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int msgCode = jsonObject.optInt("msgcode");
                    String domsg = jsonObject.optString("domsg");
                    if (msgCode == 0) {
                        RxBus.getDefault().post("REFRESH_CART");
                    } else {
                        if (!TextUtils.isEmpty(domsg)) {
                            Toast.makeText(context, domsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更改商品数量
     *
     * @param flag 数量增减值
     */
    private void changeGoodsNum(final int position, int flag) {
        // Adds flag to the stored quantity. A result below 1 is dropped silently, and a result
        // below the minimum order only shows a toast. For example, quantity 5, a minimum of 5 and
        // flag -1 give 4, which triggers "该商品5件起购" with no request. Any other result goes to
        // goodsCartEditSet.
        CartListBean item = cartItemList.get(position);
        int quantity = item.getNumber() + flag;
        if (quantity < 1) {
            return;
        }
        int minBuyNumber = item.getGoods().getMin_buy_number();

        if (quantity < minBuyNumber) {
            Toast.makeText(context, "该商品" + minBuyNumber + "件起购", Toast.LENGTH_SHORT).show();
        } else {
            goodsCartEditSet(quantity, position);
        }
    }

    /**
     * Optional callback, checked for null before each use. It fires after any selection toggle and
     * after a successful quantity update.
     */
    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Carries no arguments, so the receiver has to read the selection and numbers back from the
     * shared item list.
     */
    public interface OnItemSelectListener {
        void onItemSelect();
    }

    /**
     * Must be called before any quantity or package update for the request to carry a cart type.
     */
    public void setCartType(String cartType) {
        this.cartType = cartType;
    }
}
