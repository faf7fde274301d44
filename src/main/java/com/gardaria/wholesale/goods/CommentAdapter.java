/*
 * Shows product comments one per row: the commenter's name and avatar, the time, the model and SKU
 * of the priced item, and the text. A private helper can set a RecyclerView to scroll horizontally
 * with default item animation.
 */
package com.gardaria.wholesale.goods;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.goods.CommentInfo;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.List;

public class CommentAdapter extends SolidRVBaseAdapter<CommentInfo> {
    public CommentAdapter(Context context, List<CommentInfo> mDataList) {
        super(context, mDataList);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder commonHolder, CommentInfo bean, int position) {
        CommentInfo.MemberBean member=bean.getMember();
        commonHolder.setText(R.id.tv_user_name,bean.getRmembername());
        // The avatar is loaded only when the comment carries member data; without it the image
        // view is not touched in this bind.
        if (null!=member){
            ImageLoaderUtil.showWithNoHolder(mContext,member.getMheadimage(),(ImageView) commonHolder.getView(R.id.comment_headimg));
        }
        commonHolder.setText(R.id.tv_comment_time,bean.getRratetime());
        // Model and SKU are set when price info is present and cleared otherwise, so a recycled row
        // does not show the text of an earlier comment.
        if (null!=bean.getGoodsPrice()){
            // The model line is gbusnumber with a "型号:" prefix, while the SKU text is
            // StringUtil.getSkuValue applied to gpskuvalue.
            commonHolder.setText(R.id.tv_busnumber,"型号:"+bean.getGoodsPrice().getGbusnumber());
            commonHolder.setText(R.id.tv_sku_value, StringUtil.getSkuValue(bean.getGoodsPrice().getGpskuvalue()));
        }else {
            commonHolder.setText(R.id.tv_busnumber,"");
            commonHolder.setText(R.id.tv_sku_value,"");
        }
        commonHolder.setText(R.id.tv_comment_content,bean.getRratecontent());
    }

    /**
     * Sets a horizontal, non-reversed LinearLayoutManager and a DefaultItemAnimator on the given
     * list.
     */
    private void initRecyclerView(RecyclerView mRecyclerView) {
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public int getItemLayoutID(int position) {
        // Every comment uses the same row layout, whatever its position.
        return R.layout.item_detail_comment;
    }
}
