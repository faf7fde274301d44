/*
 * Detail page for one comment, filled from the CommentItem parcelable passed under the "DATA"
 * intent extra. initData puts the user name, time, text and SKU into the layout that getLayoutId
 * names. It then shows or hides the video frame and the image row, depending on what the comment
 * holds. The video frame opens the player by video id through PageRouting, and the image row
 * reuses CommentChildImgAdapter, the same pieces GoodsCommentAdapter uses for list rows.
 */
package com.gardaria.wholesale.goods.comment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.comment.CommentItem
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil

class CommentInfoActivity : MyBaseActivity() {
    private var commentItem: CommentItem? = null

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "评论详情"
        // Without the extra, commentItem stays null and the let block is skipped, so the layout
        // keeps its default content.
        commentItem = intent.getParcelableExtra("DATA")
        // Clearing ellipsize means the comment text is not cut off with an ellipsis on this page.
        commentItem?.let { comment ->
            findViewById<TextView>(R.id.commentContent).ellipsize = null
            //user
            findViewById<TextView>(R.id.commentUserName).text = comment.memberNickname
            findViewById<TextView>(R.id.commentTime).text = comment.createtime
            findViewById<TextView>(R.id.commentContent).text = comment.content
            findViewById<TextView>(R.id.commentSku).text = comment.ogbusnumber
            //video
            if ((comment.videoId?.length ?: 0) > 0) {
                findViewById<FrameLayout>(R.id.commentVideoFrame).visibility = View.VISIBLE
                ImageLoaderUtil.show(comment.videoCoverUrl, findViewById(R.id.videoCover))
                findViewById<FrameLayout>(R.id.commentVideoFrame).setOnClickListener {
                    //to play
                    PageRouting.toPlayCommentVideoById(this, comment.videoId)
                }
            } else {
                findViewById<FrameLayout>(R.id.commentVideoFrame).visibility = View.GONE
            }
            //images
            if (comment.images.isNotEmpty()) {
                // Nested scrolling is turned off so the image row takes no part in nested
                // scrolling with an enclosing scrolling parent.
                findViewById<RecyclerView>(R.id.commentChildRv).isNestedScrollingEnabled = false
                findViewById<RecyclerView>(R.id.commentChildRv).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.commentChildRv).layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.commentChildRv).adapter =
                    CommentChildImgAdapter(this, comment.images)
            } else {
                findViewById<RecyclerView>(R.id.commentChildRv).visibility = View.GONE
            }
        }
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_info
    }
}
