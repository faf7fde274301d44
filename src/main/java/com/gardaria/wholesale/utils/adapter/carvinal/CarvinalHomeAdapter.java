/*
 * RecyclerView adapter that shows a list of SeckillData list entries, each as a picture, a price
 * and an original price, both prefixed with "¥". Taps on a row's content view go to an
 * onItemClickListener as the row's position. The listener is checked when a row is bound, so it
 * should be set before the rows are first bound. A null list shows no rows.
 */
package com.gardaria.wholesale.utils.adapter.carvinal;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.data.seckill.SeckillData;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.view.LineTextView;

import java.util.List;

public class CarvinalHomeAdapter extends RecyclerView.Adapter<CarvinalHomeAdapter.MyViewHolder> {
    private List<SeckillData.DataBean.ListBean> list;
    private Activity activity;
    private onItemClickListener listener;

    public CarvinalHomeAdapter(Activity activity, List<SeckillData.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the RecyclerView can add the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_caivinal_home, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            SeckillData.DataBean.ListBean mData = list.get(position);
            // A null entry returns early and leaves the holder's views as an earlier bind set
            // them.
            if (null == mData)
                return;

            // The item's image value and the target view go to ImageLoaderUtil.show, which fills
            // the picture.
            ImageLoaderUtil.show(activity, mData.getImage(), holder.iv_gooodsPic);
            // Plain concatenation: a price of 12.5 shows as "¥12.5", and a null value shows as
            // "¥null".
            holder.tv_goodsPirce.setText("¥" + mData.getPrice());
            holder.tv_orinal_goodsPirce.setText("¥" + mData.getPriceOriginal());

            // The click listener is attached only if one was already set at bind time. Rows bound
            // earlier get it only when they are rebound.
            if (listener != null) {
                holder.coordinate_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position this holder was bound at, captured from the final
                        // parameter.
                        listener.onClick(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from binding any rows.
        if (list != null)
            return list.size();
        return 0;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private View coordinate_content;
        private ImageView iv_gooodsPic;
        private TextView tv_goodsPirce;
        private LineTextView tv_orinal_goodsPirce;


        /**
         * Looks each child view up once per holder, so binding only sets content.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            coordinate_content = itemView.findViewById(R.id.coordinate_content);
            iv_gooodsPic = (ImageView) itemView.findViewById(R.id.iv_gooodsPic);
            tv_goodsPirce = (TextView) itemView.findViewById(R.id.tv_goodsPirce);
            tv_orinal_goodsPirce = (LineTextView) itemView.findViewById(R.id.tv_orinal_goodsPirce);
        }
    }
}
