/*
 * Binds a list of CommentItem rows: user name, time, text, SKU, an optional video cover and an
 * optional horizontal row of images. needCardView picks which of two row layouts is inflated.
 * Tapping the video frame opens the player by video id, and tapping elsewhere on the row passes
 * the comment to PageRouting.toGoodsCommentInfo.
 */
package com.gardaria.wholesale.goods.comment

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.comment.CommentItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class GoodsCommentAdapter(
    context: Context?,
    beans: List<CommentItem>?,
    val needCardView: Boolean = true
) : SolidRVBaseAdapter<CommentItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int {
        return if (needCardView)
            R.layout.item_goods_comment
        else
            R.layout.include_item_goods_comment
    }

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: CommentItem?,
        position: Int
    ) {
        holder?.let {
            bean?.let { comment ->
                holder.setText(R.id.commentUserName, comment.memberNickname)
                holder.setText(R.id.commentTime, comment.createtime)
                holder.setText(R.id.commentContent, comment.content)
                holder.setText(R.id.commentSku, comment.ogbusnumber)
                val videoFrame = holder.getView(R.id.commentVideoFrame) as FrameLayout
                // Both branches set visibility because rows are recycled. A row that showed a
                // video must hide the frame again when it is bound to a comment without one.
                if ((comment.videoId?.length ?: 0) > 0) {
                    videoFrame.visibility = View.VISIBLE
                    holder.setImageUrl(R.id.videoCover, comment.videoCoverUrl)
                    videoFrame.setOnClickListener {
                        //to play
                        PageRouting.toPlayCommentVideoById(mContext, comment.videoId)
                    }
                } else {
                    videoFrame.visibility = View.GONE
                }
                val childRv = holder.getView(R.id.commentChildRv) as RecyclerView

                if (comment.images.isNotEmpty()) {
                    childRv.isNestedScrollingEnabled = false
                    childRv.visibility = View.VISIBLE
                    childRv.layoutManager =
                        LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    // A new layout manager and CommentChildImgAdapter are made on every bind, so a
                    // recycled row shows only the current comment's images.
                    childRv.adapter = CommentChildImgAdapter(mContext, comment.images)
                } else {
                    childRv.visibility = View.GONE
                }
                // The row click is set on itemView, while the video frame has its own listener. A
                // tap on the video is handled by the frame and starts playback instead of opening
                // the detail page.
                holder.itemView.setOnClickListener {
                    //to detail
                    PageRouting.toGoodsCommentInfo(mContext, comment)
                }
            }
        }
    }

}
