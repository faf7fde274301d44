/*
 * Renders shopping-cart rows from a list of Bundles and turns taps into cart changes. getView
 * binds each row's image, texts, sample icon, minimum-order note and divider, then attaches click
 * handlers that capture that row's bundle. The check image flips "CHOICE", the minus and plus
 * buttons go through setTotal, the count opens showCountDialog, and the row body opens the goods
 * detail screen. Quantity changes are sent to the server by goodsCartEditSet, and only a
 * successful reply writes the new "NUMBER" into the bundle. Bundles are changed in place, and the
 * owner is told through the RefurbishListener set with setRefurbishListener.
 */
package com.gardaria.wholesale.utils.adapter.goodscart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块作用:购物车适配器
 */
public class CartItemAdapter extends BaseAdapter {

    public ArrayList<Bundle> bundles;
    public Activity activity;
    /**
     * Optional callback told after a bundle change; each use checks it for null, so leaving it
     * unset just means no notification.
     */
    private RefurbishListener mListener;
    /**
     * Reassigned on each getView call to the holder of the row being bound; the click handlers use
     * their captured bundle, not this field.
     */
    public ViewHolder mViewHolder;
    /**
     * Built on the first showCountDialog call and reused afterwards, together with the five dialog
     * views below it.
     */
    private AlertDialog countDialog;
    private TextView tv_reduce;
    private TextView tv_add;
    private EditText et_total_item;
    private TextView tv_cancel;
    private TextView tv_confirm;
    /**
     * Stock limit of the item whose dialog was last opened; -1 means no stock figure was given,
     * and the confirm check for stock is skipped.
     */
    private int quantity;

    public CartItemAdapter(Activity activity, ArrayList<Bundle> bundles) {
        this.activity = activity;
        this.bundles = bundles;
    }

    @Override
    public int getCount() {
        // The list must be non-null; each bundle is one row.
        return bundles.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.goods_cart_item_item, parent, false);
            mViewHolder.choice_image = (ImageView) convertView.findViewById(R.id.choice_image_item);
            mViewHolder.goods_image = (ImageView) convertView.findViewById(R.id.goods_image_item);
            mViewHolder.name_text = (TextView) convertView.findViewById(R.id.name_text_item);
            mViewHolder.busnumber_text = (TextView) convertView.findViewById(R.id.busnumber_text_item);
            mViewHolder.value_text = (TextView) convertView.findViewById(R.id.value_text_item);
            mViewHolder.quantity_text = (TextView) convertView.findViewById(R.id.quantity_text_item);
            mViewHolder.price_text = (TextView) convertView.findViewById(R.id.price_text_item);
            mViewHolder.reduce_text = (TextView) convertView.findViewById(R.id.reduce_text_item);
            mViewHolder.total_text = (TextView) convertView.findViewById(R.id.total_text_item);
            mViewHolder.min_text = (TextView) convertView.findViewById(R.id.min_text_item);
            mViewHolder.add_text = (TextView) convertView.findViewById(R.id.add_text_item);
            mViewHolder.last_view = convertView.findViewById(R.id.last_view);
            mViewHolder.sample_image = (ImageView) convertView.findViewById(R.id.sample_image_item);
            mViewHolder.fl_cart_root = (FrameLayout) convertView.findViewById(R.id.fl_cart_root);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Final so the click handlers below can capture it; each handler acts on the bundle this
        // row had at bind time.
        final Bundle bundle = bundles.get(position);

        //图片
        ImageLoaderUtil.show(activity, bundle.getString("IMAGE"), mViewHolder.goods_image);
        mViewHolder.name_text.setText(bundle.getString("NAME"));
        mViewHolder.busnumber_text.setText("型号：" + bundle.getString("BUS_NUMBER"));
        mViewHolder.value_text.setText(bundle.getString("VALUE"));
        mViewHolder.quantity_text.setText("库存：" + bundle.getString("QUANTITY"));
        mViewHolder.price_text.setText("¥" + bundle.getString("PRICE"));
        // "NUMBER" is read as an int from the bundle, while stock and price are read as strings.
        mViewHolder.total_text.setText(bundle.getInt("NUMBER") + "");

        if (!TextUtils.isEmpty(bundle.getString("ACTIVITY_ICON"))) {
            //样品
            mViewHolder.sample_image.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showWithNoHolder(activity, bundle.getString("ACTIVITY_ICON"), mViewHolder.sample_image);
        } else {
            mViewHolder.sample_image.setVisibility(View.GONE);
        }


        //最后一个隐藏分割线
        if (position + 1 == bundles.size()) {
            mViewHolder.last_view.setVisibility(View.GONE);
        } else {
            mViewHolder.last_view.setVisibility(View.VISIBLE);
        }

        //购物车选择
        if (bundle.getBoolean("CHOICE")) {
            mViewHolder.choice_image.setImageResource(R.mipmap.shop_sel);
        } else {
            mViewHolder.choice_image.setImageResource(R.mipmap.shop);
        }
        // Handlers are set again on every bind because a recycled view may now show a different
        // bundle.
        mViewHolder.choice_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggling writes straight into the shared bundle; nothing is sent to the server
                // here, and the listener is only notified.
                if (bundle.getBoolean("CHOICE")) {
                    bundle.putBoolean("CHOICE", false);
                } else {
                    bundle.putBoolean("CHOICE", true);
                }
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });

        //减
        mViewHolder.reduce_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The current count is passed with a step of -1; setTotal decides whether a
                // request is sent.
                setTotal(bundle.getInt("NUMBER"), bundle, -1);
            }
        });

        //加
        mViewHolder.add_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setTotal(bundle.getInt("NUMBER"), bundle, 1);
            }
        });

        //点击根布局,进入商品详情
        mViewHolder.fl_cart_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", bundle.getString("GOODS_ID"));
                activity.startActivity(intent);
            }
        });

        // The note appears only when the minimum exceeds one, e.g. MIN 5 shows "5件起购"; MIN 0 or 1
        // hides it.
        if (bundle.getInt("MIN") > 1) {
            mViewHolder.min_text.setVisibility(View.VISIBLE);
            mViewHolder.min_text.setText(bundle.getInt("MIN") + "件起购");
        } else {
            mViewHolder.min_text.setVisibility(View.GONE);
        }

        mViewHolder.total_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountDialog(bundle);
            }
        });
        return convertView;
    }

    private void showCountDialog(Bundle bundle) {
        // The dialog and its views are created once; later calls only refill the field and rebind
        // the listeners, which then refer to the latest bundle.
        if (countDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_count, null);
            // show() creates and displays the dialog before setContentView gives it the custom
            // layout, which is why the views are looked up in that layout.
            countDialog = builder.show();
            countDialog.setContentView(view);
            tv_reduce = (TextView) view.findViewById(R.id.tv_reduce);
            tv_add = (TextView) view.findViewById(R.id.tv_add);
            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            et_total_item = (EditText) view.findViewById(R.id.et_total_item);
        }
        et_total_item.setText(bundle.getInt("NUMBER") + "");
        int length = et_total_item.getText().length();
        // The cursor is moved to the end only when the text is at most eight characters long.
        if (length <= 8) {
            et_total_item.setSelection(length);
        }
        // Clearing this flag lets the EditText in the dialog receive the soft keyboard, and the
        // input mode asks for the keyboard to be shown.
        countDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        countDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Minus in the dialog only edits the text: it counts down to 0 and never below, and an
        // empty field becomes "0".
        tv_reduce.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String trim = et_total_item.getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                    int current = Integer.parseInt(trim);
                    if (current > 0) {
                        et_total_item.setText((current - 1) + "");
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

        // Plus likewise only edits the text, with no stock check; an empty field becomes "1", and
        // "7" becomes "8".
        tv_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String trim = et_total_item.getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                    int current = Integer.parseInt(trim);
                    et_total_item.setText((current + 1) + "");
                    et_total_item.setSelection(et_total_item.getText().length());
                } else {
                    et_total_item.setText("1");
                    et_total_item.setSelection(et_total_item.getText().length());
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDialog.dismiss();
            }
        });
        String quantityStr = bundle.getString("QUANTITY");
        // Reset on every opening so a limit from an earlier item does not carry over; an empty
        // "QUANTITY" leaves it at -1.
        quantity = -1;
        if (!TextUtils.isEmpty(quantityStr)) {
            quantity = Integer.parseInt(quantityStr);
        }
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = et_total_item.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(activity, "请输入数量", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    int current = Integer.parseInt(trim);
                    int min = bundle.getInt("MIN");
                    // Checks run in order: minimum, then at least one, then stock. With MIN 2 and
                    // stock 10, input 1 fails the first check and 12 fails the third. Input 5
                    // closes the dialog and sends 5. With MIN 0, input 0 passes the first check
                    // and fails the second.
                    if (current < min) {
                        Toast.makeText(activity, "最少" + min + "件起购", Toast.LENGTH_SHORT).show();
                    } else if (current < 1) {
                        Toast.makeText(activity, "最少一件起购", Toast.LENGTH_SHORT).show();
                    } else if (quantity != -1 && current > quantity) {
                        Toast.makeText(activity, "库存不足", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        countDialog.dismiss();
                        goodsCartEditSet(current, bundle);
                    }
                }
            }
        });
        countDialog.show();

    }

    /**
     * total is the current count and num the step. With MIN 3, minus at 3 only shows the minimum
     * toast, minus at 5 sends 4, and plus at 5 sends 6 with no stock check. A result below zero
     * sends nothing.
     */
    private void setTotal(int total, Bundle bundle, int num) {
        if (total == bundle.getInt("MIN") && num == -1) {
            Toast.makeText(activity, "该商品" + bundle.getInt("MIN") + "件起购", Toast.LENGTH_SHORT).show();
        } else {
            total += num;
            if (total >= 0) {
                goodsCartEditSet(total, bundle);
            }
        }
    }

    private void goodsCartEditSet(final int total, final Bundle bundle) {
        // The first argument is passed as null; the cart entry is identified by "CART_ID", and the
        // new absolute count is sent, not a difference.
        ApiService.getInstance().updateCart(null, bundle.getString("CART_ID"), total, new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                // On failure the error is logged under the "cart/update" tag, a toast is shown,
                // and the bundle keeps its old count.
                ApiService.log("cart/update", t.toString());
                Toast.makeText(activity, "网络不给力!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String json) {

                try {
                    JSONObject object = new JSONObject(json);
                    int msgcode = object.optInt("msgcode");
                    String domsg = object.optString("domsg");
                    // msgcode 0 is the only code that changes the bundle's count and notifies the
                    // listener. 8100001 routes to User.LoginView, and other codes show domsg when
                    // it is non-empty.
                    if (msgcode == 0) {
                        bundle.putInt("NUMBER", total);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else if (msgcode == 8100001) {
                        User.LoginView(activity);
                    } else {
                        if (!TextUtils.isEmpty(domsg)) {
                            Toast.makeText(activity, domsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed and changes nothing.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Replaces any previous listener; passing null stops notifications, since each call site
     * checks for null.
     */
    public void setRefurbishListener(RefurbishListener refurbishListener) {
        mListener = refurbishListener;
    }

    /**
     * Called after a row's selection toggles or after a count update succeeds.
     */
    public interface RefurbishListener {

        void onRefresh();

    }

    //内部类，存放控件引用
    private class ViewHolder {
        public ImageView choice_image;
        public ImageView goods_image;
        public TextView name_text;
        public TextView busnumber_text;
        public TextView quantity_text;
        public TextView value_text;
        public TextView price_text;
        public TextView reduce_text;
        public TextView total_text;
        public TextView add_text;
        public TextView min_text;
        public View last_view;
        public ImageView sample_image;
        public FrameLayout fl_cart_root;
    }
}
