/*
 * Shows a list of coupon items as cards and styles each one by whether it can still be used. When
 * the owning activity is in choose mode, tapping a card sends that item back to the caller. The
 * base adapter inflates item_cash_coupon for every row and calls onBindDataToView. That method
 * fetches views from the shared holder by ID, fills in text from the item, then applies one of two
 * colour schemes. The activity reference, captured in the constructor, supplies the choose flag,
 * the colours and drawables, and the target of setResult and finish; it stays null when the
 * context is not a CashCouponActivity.
 */
package com.gardaria.wholesale.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.member.SampleCouponItem;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

class CashCouponAdapter extends SolidRVBaseAdapter<SampleCouponItem> {
    /**
     * Set only when the constructor's context is a CashCouponActivity. onBindDataToView reads it
     * for the selection flag, for resources and for returning the chosen item.
     */
    private CashCouponActivity activity;
    /**
     * Compared with item.getUsable(): 0 selects the grey overdue scheme, and in onBindDataToView
     * every other value, not only VALID, selects the orange one.
     */
    private final int OVERDUE = 0;
    private final int VALID = 1;

    public CashCouponAdapter(Context context, List<SampleCouponItem> items) {
        super(context, items);
        if (context instanceof CashCouponActivity) {
            activity = (CashCouponActivity) context;
        }
    }

    /**
     * Every row uses the same layout whatever the view type, so the base adapter gets the same
     * layout for every row.
     */
    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.item_cash_coupon;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, SampleCouponItem item, int position) {
        // Views are looked up by ID through the base adapter's holder, not through the bound
        // fields of the nested CashCouponViewHolder.
        CardView cardView = holder.getView(R.id.cardView);
        ImageView iv_coupon = holder.getView(R.id.iv_couponBackground);
        TextView tv_moneyUtil = holder.getView(R.id.tv_moneyUtil);
        TextView tv_balance = holder.getView(R.id.tv_balanceMoney);
        TextView tv_totalMoney = holder.getView(R.id.tv_totalMoney);
        TextView tv_buy = holder.getView(R.id.tv_buyDemo);
        TextView tv_time = holder.getView(R.id.tv_usefulTime);
        TextView tv_balanceTitle = holder.getView(R.id.tv_balanceTitle);
        ImageView iv_selectState = holder.getView(R.id.iv_select_cashCoupon);
        String string1 = item.getCreate_time();
        String string2 = item.getExceed_time();
        String time1 = "";
        String time2 = "";
        // Keeps only the first 11 characters of each timestamp, so a 19-character value is cut to
        // characters 0 through 10. A value of 11 characters or fewer keeps the empty default, so
        // that side of the range shows nothing around the "-".
        if (string1.length() > 11) {
            time1 = string1.substring(0, 11);
        }
        if (string2.length() > 11) {
            time2 = string2.substring(0, 11);
        }
        tv_balance.setText(item.getMoney());
        tv_totalMoney.setText("总额" + ": ¥" + item.getMax_money());
        tv_time.setText("有效期：" + time1 + "-" + time2);
        tv_buy.setText(item.getRange_name());
        // Only in choose mode is the select indicator made visible and a click handler installed;
        // outside it, this bind changes neither, and the views keep whatever state they already
        // hold.
        if (activity.IsChooseCoupon) {
            iv_selectState.setVisibility(View.VISIBLE);
            // The indicator's selected state mirrors the item's cur flag, so its drawable state
            // follows whether this coupon is the current one.
            if (item.isCur())
                iv_selectState.setSelected(true);
            else
                iv_selectState.setSelected(false);
            // A tap flips the item's cur flag, returns the item under the SIMPLE_COUPON extra with
            // RESULT_OK, and closes the activity; putExtra accepts the item only because its type
            // is Parcelable or Serializable.
            cardView.setOnClickListener(view -> {
                boolean isSelect = item.isCur();
                item.setCur(!isSelect);
                //此处设置返回对象
                Intent intent = new Intent();
                intent.putExtra("SIMPLE_COUPON", item);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            });
        }
        // Each bind resolves four colours and four drawables from the activity. The overdue branch
        // uses the ones held in variables named black and grey, and the usable branch uses the
        // ones named orange and white.
        int black = ContextCompat.getColor(activity, R.color.grey_88);
        int orange = ContextCompat.getColor(activity, R.color.colorPrimary);
        int grey = ContextCompat.getColor(activity, R.color.grey_bg);
        int white = ContextCompat.getColor(activity, R.color.white);
        Drawable drawable_orange = ContextCompat.getDrawable(activity, R.drawable.cash_template_bg);
        Drawable drawable_black = ContextCompat.getDrawable(activity, R.drawable.cash_template_bg_sel);
        Drawable drawable_border_orange = ContextCompat.getDrawable(activity, R.drawable.radiu_while_bg_10);
        Drawable drawable_border_black = ContextCompat.getDrawable(activity, R.drawable.radiu_grey_bg_f4_10);
        // Both branches set the same nine properties, so a recycled row that switches between
        // overdue and usable is fully restyled either way.
        if (item.getUsable() == OVERDUE) {//过期未使用状态
            iv_coupon.setBackground(drawable_black);
            tv_moneyUtil.setTextColor(black);
            tv_balance.setTextColor(black);
            tv_totalMoney.setTextColor(black);
            tv_buy.setTextColor(black);
            tv_buy.setBackground(drawable_border_black);
            tv_time.setTextColor(black);
            tv_time.setBackgroundColor(grey);
            tv_balanceTitle.setTextColor(black);
        } else {//可使用状态
            iv_coupon.setBackground(drawable_orange);
            tv_moneyUtil.setTextColor(orange);
            tv_balance.setTextColor(orange);
            tv_totalMoney.setTextColor(orange);
            tv_buy.setTextColor(orange);
            tv_buy.setBackground(drawable_border_orange);
            tv_time.setTextColor(orange);
            tv_time.setBackgroundColor(white);
            tv_balanceTitle.setTextColor(orange);
        }
    }

    /**
     * Applies the same two schemes as onBindDataToView, but to a CashCouponViewHolder's bound
     * fields and chosen by an explicit state. A state other than OVERDUE or VALID changes nothing.
     */
    private void setState(CashCouponViewHolder holder, int state) {
        int black = ContextCompat.getColor(activity, R.color.grey_88);
        int orange = ContextCompat.getColor(activity, R.color.colorPrimary);
        int grey = ContextCompat.getColor(activity, R.color.grey_bg);
        int white = ContextCompat.getColor(activity, R.color.white);
        Drawable drawable_orange = ContextCompat.getDrawable(activity, R.drawable.cash_template_bg);
        Drawable drawable_black = ContextCompat.getDrawable(activity, R.drawable.cash_template_bg_sel);
        Drawable drawable_border_orange = ContextCompat.getDrawable(activity, R.drawable.radiu_while_bg_10);
        Drawable drawable_border_black = ContextCompat.getDrawable(activity, R.drawable.radiu_grey_bg_f4_10);
        switch (state) {
            case OVERDUE://过期未使用状态
                holder.iv_coupon.setBackground(drawable_black);
                holder.tv_moneyUtil.setTextColor(black);
                holder.tv_balance.setTextColor(black);
                holder.tv_totalMoney.setTextColor(black);
                holder.tv_buy.setTextColor(black);
                holder.tv_buy.setBackground(drawable_border_black);
                holder.tv_time.setTextColor(black);
                holder.tv_time.setBackgroundColor(grey);
                holder.tv_balanceTitle.setTextColor(black);
                break;
            case VALID://可使用状态
                holder.iv_coupon.setBackground(drawable_orange);
                holder.tv_moneyUtil.setTextColor(orange);
                holder.tv_balance.setTextColor(orange);
                holder.tv_totalMoney.setTextColor(orange);
                holder.tv_buy.setTextColor(orange);
                holder.tv_buy.setBackground(drawable_border_orange);
                holder.tv_time.setTextColor(orange);
                holder.tv_time.setBackgroundColor(white);
                holder.tv_balanceTitle.setTextColor(orange);
                break;
        }
    }

    /**
     * Holds the item views as fields that ButterKnife.bind fills in its constructor. The
     * constructor is private, so only the enclosing adapter can create one.
     */
    class CashCouponViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_couponBackground)
        ImageView iv_coupon;
        @Bind(R.id.tv_moneyUtil)
        TextView tv_moneyUtil;//金额单位
        @Bind(R.id.tv_balanceMoney)
        TextView tv_balance;//余额
        @Bind(R.id.tv_totalMoney)
        TextView tv_totalMoney;//余额总额
        @Bind(R.id.tv_buyDemo)
        TextView tv_buy;//余额使用说明
        @Bind(R.id.tv_usefulTime)
        TextView tv_time;//余额有效期
        @Bind(R.id.tv_balanceTitle)
        TextView tv_balanceTitle;//余额标题
        @Bind(R.id.iv_select_cashCoupon)
        ImageView iv_selectState;//用于判断显示选择余额或已有余额的图片
        @Bind(R.id.cardView)
        CardView cardView;

        private CashCouponViewHolder(View view) {
            super(view);

            // After this call every @Bind field refers to a view under the given item view, and a
            // missing ID fails here.
            ButterKnife.bind(this, view);
        }
    }
}
