/*
 * Binds each NoticeItem to a notice_list_item row on top of SolidRVBaseAdapter. Tapping the delete
 * icon passes the item's ID to the registered OnNoticeDeleteListener. Tapping the row opens
 * NoticeContentActivity with the ID under "NOTICE_INFO", the key that activity reads.
 */
package com.gardaria.wholesale.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.member.NoticeItem;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class NoticeListAdapter extends SolidRVBaseAdapter<NoticeItem> {

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private OnNoticeDeleteListener onNoticeDeleteListener;

    public NoticeListAdapter(Context context, List<NoticeItem> dataList) {
        super(context, dataList);
    }


    @Override
    public void onBindDataToView(final SolidCommonViewHolder holder, final NoticeItem bean, int position) {
        holder.setText(R.id.title_text_list_item, bean.getTitle());
        holder.setText(R.id.content_text_list_item, bean.getContent());
        holder.setText(R.id.time_text_list_item, bean.getTime());

        holder.setOnClickListener(R.id.iv_delete_notice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoticeDeleteListener != null)
                    onNoticeDeleteListener.onDelete(bean.getId());
            }
        });

        holder.setOnClickListener(R.id.ll_notice_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NoticeContentActivity.class);
                // This key must match the one NoticeContentActivity reads in getIn.
                intent.putExtra("NOTICE_INFO", bean.getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemLayoutID(int viewType) {
        return R.layout.notice_list_item;
    }

    public void setOnDeleteListener(OnNoticeDeleteListener onNoticeDeleteListener) {
        this.onNoticeDeleteListener = onNoticeDeleteListener;
    }

    /**
     * Implemented in NoticeActivity, which calls the delete API with the given ID.
     */
    public interface OnNoticeDeleteListener {
        void onDelete(String id);
    }


}
