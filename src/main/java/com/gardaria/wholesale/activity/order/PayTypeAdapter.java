/*
 * Shows the payment methods as a RecyclerView list. The row ticked as selected follows each
 * entry's isSelect, row 0 carries the recommendation label, and the account-balance row shows its
 * available amount. The constructor selects the first entry, and the adapter changes no isSelect
 * flag after that. A tap first passes checkCanSelect. For an enabled entry that is not yet
 * selected, the tap hands the row position to the registered listener. isShowAll decides whether
 * every entry or only the first is counted.
 */
package com.gardaria.wholesale.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.order.PayTypeList;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.ToastUtil;

import java.util.ArrayList;
import java.util.Objects;

class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.PayTypeViewHolder> {
    /**
     * When false, getItemCount reports at most one row, so only the first method is listed.
     */
    public boolean isShowAll = true;
    private Activity activity;
    private ArrayList<PayTypeList.PayType> typeList;

    public PayTypeAdapter(Activity mActivity, ArrayList<PayTypeList.PayType> list) {
        this.activity = mActivity;
        this.typeList = list;
        // Preselects the first method. An empty list leaves nothing selected. The list must not be
        // null here, although getItemCount allows null.
        if (typeList.size() > 0) typeList.get(0).setSelect(true);
    }

    private onTypeSelectListener typeSelectListener;

    @NonNull
    @Override
    public PayTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.item_payt_list, parent, false);
        return new PayTypeViewHolder(convertView);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull PayTypeViewHolder holder, final int position) {
        final PayTypeList.PayType bean = typeList.get(position);
        holder.typeState.setSelected(bean.isSelect);
        holder.typeName.setText(bean.getName());
        // Visibility is set in both branches because a recycled holder keeps the previous row's
        // state.
        if (position == 0)
            holder.tv_recommend.setVisibility(View.VISIBLE);
        else
            holder.tv_recommend.setVisibility(View.GONE);
        // Objects.equals means a null value simply falls to the else branch. A money of 12.50 is
        // shown as 可用¥12.50.
        if (Objects.equals(bean.value, "ACCOUNT_BALANCE")) {
            holder.canUseBalance.setVisibility(View.VISIBLE);
            holder.canUseBalance.setText("可用¥" + bean.money);
        } else {
            holder.canUseBalance.setVisibility(View.GONE);
        }
        ImageLoaderUtil.show(activity, bean.getImage(), holder.typeIcon);
        holder.ll_type.setOnClickListener(v -> {
            // An unusable entry only shows a toast, and the listener is not called.
            if (!checkCanSelect(bean)) {
                ToastUtil.show("不可用");
                return;
            }
            // Tapping the entry that is already selected, or tapping when no listener is set, does
            // nothing.
            if (typeSelectListener != null && !bean.isSelect) {
                typeSelectListener.onTypeSelect(position);
            }
        });
    }

    /**
     * 验证可用
     *
     * @param bean 数据
     * @return 是否可用
     */
    public boolean checkCanSelect(PayTypeList.PayType bean) {
        // Only the balance entry can be rejected. Any other method, an empty pay_money, or text
        // that fails to parse leaves it selectable. For example, "0" or "-3" returns false and
        // "5.2" returns true.
        boolean isCanUser = true;
        if (Objects.equals(bean.value, "ACCOUNT_BALANCE")) {
            String canUseMoneyStr = bean.getPay_money();
            if (!canUseMoneyStr.isEmpty()) {
                try {
                    double canUseMoney = Double.parseDouble(canUseMoneyStr);
                    // Written as !(x > 0) so that NaN is rejected as well. A plain x <= 0 test
                    // would let NaN through.
                    if (!(canUseMoney > 0.0)) {
                        isCanUser = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isCanUser;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0. Otherwise the count is the full size when isShowAll is
        // true and 1 when it is false. For example, four methods with isShowAll false show one
        // row.
        return typeList == null ? 0 : typeList.size() >= 1 ? isShowAll ? typeList.size() : 1 : 0;
    }

    public void setOnTypeSelectListener(onTypeSelectListener listener) {
        this.typeSelectListener = listener;
    }

    public interface onTypeSelectListener {
        void onTypeSelect(int position);
    }

    public static class PayTypeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_type_state)
        ImageView typeState;
        @Bind(R.id.tv_type_name)
        TextView typeName;
        @Bind(R.id.tv_recommend)
        TextView tv_recommend;
        @Bind(R.id.iv_type_icon)
        ImageView typeIcon;
        @Bind(R.id.ll_pay_type)
        LinearLayout ll_type;
        @Bind(R.id.canUseBalance)
        TextView canUseBalance;

        public PayTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
