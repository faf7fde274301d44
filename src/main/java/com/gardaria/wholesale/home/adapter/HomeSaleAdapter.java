/*
 * Shows timed sale goods in a RecyclerView, each row with image, name, price, sku text, region
 * label, video badge and a live countdown. The constructor turns each item's remaining seconds
 * into an absolute deadline. Each bind then works out the time left from that deadline and
 * restarts the holder's CountDownTimer. Every timer started is also kept in a map owned by the
 * adapter, so the screen can stop them all through cancelAllTimeCount when the list goes away.
 * Tapping a row opens the goods detail screen with the item's id.
 */
package com.gardaria.wholesale.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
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
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.bean.goods.GoodsActivity;
import com.gardaria.wholesale.bean.home.ActivityGoods;
import com.gardaria.wholesale.bean.home.SkuInfo;
import com.gardaria.wholesale.goods.GoodsDetailActivity;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.gardaria.wholesale.utils.tools.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeSaleAdapter extends RecyclerView.Adapter<HomeSaleAdapter.SaleViewHolder> {
    private ArrayList<ActivityGoods> goodsList;
    private Context context;
    /**
     * Timers started by view holders, keyed by the identity hash of the holder, so that
     * cancelAllTimeCount can stop them all. A later bind of the same holder replaces its entry.
     */
    private Map<Integer, CountDownTimer> countTimeList = new ArrayMap<>();

    /**
     * The list must not be null, because the loop below walks it at once.
     */
    public HomeSaleAdapter(Context context, ArrayList<ActivityGoods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
        //变成绝对时间
        long currentTimeMillis = System.currentTimeMillis();
        for (ActivityGoods goods : this.goodsList) {
            // Changes the caller's items in place, from seconds left to the epoch millisecond when
            // the sale ends. For example, 90 becomes now + 90000. The change is not undone, so the
            // same list must not be passed to this constructor twice, or the deadline would be
            // scaled again.
            goods.setRemainingtime(goods.getRemainingtime() * 1000L + currentTimeMillis);
        }
    }

    @Override
    public SaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_sale, parent, false);
        return new SaleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SaleViewHolder holder, final int position) {
        final ActivityGoods goods = goodsList.get(position);
        ImageLoaderUtil.show(context, goods.getGpimage(), holder.goodsImg);
        holder.goodsName.setText(goods.getGname());
        // The price text comes from AttestUtil.price with no currency sign added here.
        holder.goodsPrice.setText(AttestUtil.price(context, goods.getGpprice()));
        //设置多规格的情况
        List<SkuInfo> gpskuvalue = goods.getGpskuvalue();
        holder.goodsSku.setText(StringUtil.getSkuValue(gpskuvalue));
        GoodsActivity goods_activity = goods.getGoods_activity();
        // Time left is worked out at bind time from the absolute deadline. A row with deadline now
        // + 90000 that is bound again 30 s later counts from 60000 ms instead of starting over. A
        // deal already over gives zero or less, and CountDownTimer then goes straight to onFinish,
        // which shows zeros.
        holder.startCount(goods.getRemainingtime() - System.currentTimeMillis(), position);
        /*设置区域*/
        if (goods_activity != null) {
            // The region name is followed by a yen sign. It is cleared when there is no activity,
            // so a recycled row does not keep the last item's label.
            holder.tv_moneyName.setText(goods_activity.getMoneyname() + "¥");
        } else {
            holder.tv_moneyName.setText("");
        }
        // The listener is set again on each bind, so that a recycled row opens the goods it now
        // shows and not the one it showed before.
        holder.ll_sale_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", goods.getGpid());
                context.startActivity(intent);
            }
        });
        // The badge is reset to hidden first because holders are reused, and only items with
        // isvideo equal to 1 show it again.
        holder.iv_hasVideo.setVisibility(View.GONE);
        if (goods.getIsvideo() == 1) { //视频图标显示判断
            holder.iv_hasVideo.setVisibility(View.VISIBLE);//显示视频图标
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }


    public class SaleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_goods_price)
        TextView goodsPrice; //原价显示
        @Bind(R.id.tv_goods_sku)
        TextView goodsSku;
        @Bind(R.id.tv_goods_name)
        TextView goodsName;
        @Bind(R.id.iv_goods_img)
        ImageView goodsImg;
        @Bind(R.id.ll_sale_item)
        LinearLayout ll_sale_item;
        @Bind(R.id.tv_moneyName)
        TextView tv_moneyName; //促销的区域
        @Bind(R.id.count_day)
        TextView count_day;     //天
        @Bind(R.id.count_hour)
        TextView count_hour;    //小时
        @Bind(R.id.count_minute)
        TextView count_minute;  //分钟
        @Bind(R.id.count_second)
        TextView count_second;  //秒
        @Bind(R.id.iv_hasVideo)
        ImageView iv_hasVideo; //是否有视频的标识图标

        /**
         * This holds the timer of the latest bind only, so the next startCount can cancel it.
         */
        CountDownTimer countDownTimer;

        public SaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void startCount(final long millisInFuture, final int position) {
            // 倒计时部分
            if (countDownTimer != null) {
                // If the old timer were not cancelled, the countdown of an earlier item would keep
                // writing into these same TextViews, and the two counts would take turns on the
                // display.
                countDownTimer.cancel();
            }
            // It ticks once a second, and each tick passes the milliseconds still left.
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Indexes 0 to 3 of the result are used as days, hours, minutes and seconds.
                    long[] times = TimeUtil.countFormatTime(millisUntilFinished);
                    count_day.setText(times[0] + "");
                    count_hour.setText(times[1] + "");
                    count_minute.setText(times[2] + "");
                    count_second.setText(times[3] + "");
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
            // The key is per holder, so the map grows with the number of holders created and not
            // with the number of binds.
            countTimeList.put(System.identityHashCode(this), countDownTimer);
        }
    }

    /**
     * Stops every timer recorded per view holder and then empties the map. It must be called when the
     * list goes away, because otherwise the timers keep ticking and hold the views.
     */
    public void cancelAllTimeCount() {
        // Entries are cancelled one by one before the map is cleared.
        for (Map.Entry<Integer, CountDownTimer> entry : countTimeList.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().cancel();
            }
        }
        // After clearing, the holders still point at their cancelled timers. A later bind cancels
        // one of those again and starts a new timer, which is added to the map again.
        countTimeList.clear();
    }

}
