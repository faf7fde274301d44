/*
 * Shows a list of sale goods, and each row counts down days, hours, minutes and seconds. The
 * constructor turns each item's remaining time from seconds into an absolute end time in
 * milliseconds. Each bind then restarts the holder's CountDownTimer with end time minus the
 * current time. Every holder records its newest timer in a map shared by the adapter, and
 * cancelAllTimeCount stops and forgets all of them. Tapping a row opens GoodsDetailActivity with
 * the item's id.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.goods.GoodsListItem;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.gardaria.wholesale.utils.tools.TimeUtil;

import java.util.List;
import java.util.Map;

public class SaleGoodsAdapter extends RecyclerView.Adapter<SaleGoodsAdapter.SaleViewHolder> {

    private List<GoodsListItem> goodsList;
    private Context context;

    /**
     * Maps a view holder, by its identity hash, to the last timer it started; cancelAllTimeCount
     * stops and empties it. A rebound holder cancels its older timer and replaces its entry.
     */
    private Map<Integer, CountDownTimer> countTimeList = new ArrayMap<>();

    /**
     * Changes the items in place. An item with 3600 seconds left, built at time T, ends up holding
     * T + 3,600,000. The same list must not go through this constructor twice, or the value would
     * be multiplied again.
     */
    public SaleGoodsAdapter(Context context, List<GoodsListItem> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
        long currentTime = System.currentTimeMillis();
        for (GoodsListItem bean : this.goodsList) {
            // The 1000L literal makes the multiplication run in long, so large second counts
            // cannot overflow int arithmetic.
            bean.setRemainingtime(bean.getRemainingtime() * 1000L + currentTime);
        }
    }

    @Override
    public SaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sale_goods, parent, false);
        SaleViewHolder holder = new SaleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SaleViewHolder holder, int position) {
        // final so the click listener below can capture the item bound to this position.
        final GoodsListItem bean = goodsList.get(position);
        ImageLoaderUtil.show(context, bean.getGpimage(), holder.iv_sale_icon);
        holder.tv_goods_name.setText(bean.getGname());
        holder.tv_goods_price.setText(bean.getGpprice());

        holder.tv_goods_price.setText(bean.getGpprice());
        holder.tv_save_money.setText(bean.getSavemoney());
        // TextUtils.isEmpty is true for null as well as "", so the saving line is hidden when
        // there is no value.
        if (!TextUtils.isEmpty(bean.getSavemoney())) {
            holder.tv_save_money.setVisibility(View.VISIBLE);
        } else {
            holder.tv_save_money.setVisibility(View.GONE);
        }
        holder.tv_moneyName.setText(bean.getMoney_name() + "¥");
        // Holders are recycled. Visibility is reset to GONE first so a row without text does not
        // keep the notice shown for an earlier item.
        holder.tv_activity_notice.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getPropaganda_text())) {
            holder.tv_activity_notice.setVisibility(View.VISIBLE);
            holder.tv_activity_notice.setText(bean.getPropaganda_text());
        }
        // Remaining time is end minus now. An item ending at T + 3,600,000 and bound at T +
        // 600,000 counts down from 3,000,000 ms, which is 50 minutes. If the sale has already
        // ended the value is zero or negative, and CountDownTimer finishes at once, showing zeros.
        holder.startCount(bean.getRemainingtime() - System.currentTimeMillis(), position);
        holder.tv_goods_sku.setText(StringUtil.getSkuValue(bean.getGpskuvalue()));
        holder.ll_sale_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", bean.getGpid());
                context.startActivity(intent);
            }
        });
        // Same reset-then-show pattern: only an isvideo value of exactly 1 shows the video mark.
        holder.iv_hasVideo.setVisibility(View.GONE);
        if (bean.getIsvideo() == 1) {
            holder.iv_hasVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class SaleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.count_day)
        TextView count_day;
        @Bind(R.id.count_hour)
        TextView count_hour;
        @Bind(R.id.count_minute)
        TextView count_minute;
        @Bind(R.id.count_second)
        TextView count_second;
        @Bind(R.id.tv_goods_sku)
        TextView tv_goods_sku;
        @Bind(R.id.iv_sale_icon)
        ImageView iv_sale_icon;
        @Bind(R.id.tv_goods_name)
        TextView tv_goods_name;
        @Bind(R.id.tv_goods_price)
        TextView tv_goods_price;
        @Bind(R.id.tv_save_money)
        TextView tv_save_money;
        @Bind(R.id.tv_moneyName)
        TextView tv_moneyName;
        @Bind(R.id.tv_activity_notice)
        TextView tv_activity_notice;
        @Bind(R.id.iv_hasVideo)
        ImageView iv_hasVideo;
        @Bind(R.id.ll_sale_root)
        LinearLayout ll_sale_root;

        /**
         * The timer currently driving this holder's four count fields; each startCount replaces
         * it.
         */
        CountDownTimer countDownTimer;

        public SaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The old timer is cancelled first. Without that, a recycled holder would run two timers
         * writing different items' times into the same views. The timer ticks once per 1000 ms.
         */
        public void startCount(long remainTime, final int position) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(remainTime, 1000) {
                @Override
                public void onTick(long l) {
                    // The first four entries of the returned array fill the day, hour, minute and
                    // second fields, in that order.
                    long[] times = TimeUtil.countFormatTime(l);
                    count_day.setText("" + times[0]);
                    count_hour.setText("" + times[1]);
                    count_minute.setText("" + times[2]);
                    count_second.setText("" + times[3]);
                }

                @Override
                public void onFinish() {
                    count_day.setText("0");
                    count_hour.setText("0");
                    count_minute.setText("0");
                    count_second.setText("0");
                }
            };
            countDownTimer.start();
            // Keyed by the holder's identity, so rebinding a holder overwrites its entry and the
            // map keeps at most one timer per holder.
            countTimeList.put(System.identityHashCode(this), countDownTimer);
        }
    }

    /**
     * With isClear true the list is replaced; otherwise newList is appended. notifyDataSetChanged
     * rebinds every visible row, and that restarts each row's timer.
     */
    public void addAll(List newList, boolean isClear) {
        if (isClear) goodsList.clear();
        goodsList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Cancels every recorded timer and then empties the map. Holders still point at their
     * cancelled timers until their next bind starts a new one.
     */
    public void cancelAllTimeCount() {
        for (Map.Entry<Integer, CountDownTimer> entry : countTimeList.entrySet()) {
            if (entry.getValue() != null) entry.getValue().cancel();
        }
        countTimeList.clear();
    }
}
