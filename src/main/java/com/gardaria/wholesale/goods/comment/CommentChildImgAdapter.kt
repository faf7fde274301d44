/*
 * Shows a comment's image URLs as thumbnails, one ImageView per string, and opens a full-screen
 * XPopup image viewer over the whole list when a thumbnail is tapped. GoodsCommentAdapter and
 * CommentInfoActivity both use it for a comment's row of images.
 */
package com.gardaria.wholesale.goods.comment

import android.content.Context
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.view.CusXpopImageLoader
import com.lxj.xpopup.XPopup

class CommentChildImgAdapter(context: Context?, beans: List<String>?) :
    SolidRVBaseAdapter<String>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_comment_img
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: String?, position: Int) {
        holder?.let {
            bean?.let {
                val iv = holder.getView(R.id.commentImgIv) as ImageView
                ImageLoaderUtil.show(mContext, it, iv)
                iv.setOnClickListener {
                    // The viewer gets the full mBeans list and the tapped position, so it opens on
                    // that image and can page to the others.
                    XPopup.Builder(mContext)
                        .asImageViewer(iv, position, mBeans, { popupView, position ->},
                            CusXpopImageLoader()
                        )
                        .show() //最后一个参数传XPopupImageLoader的实现类
                }
            }
        }
    }

}
