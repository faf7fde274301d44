/*
 * Holds the slots for attaching media to a comment. An UploadItem with a url shows its image or a
 * video marker plus a delete button, and an item without one shows the take-photo placeholder.
 * Tapping a slot does not pick media itself: it reports "SET" for a filled slot or "ADD" for an
 * empty one, with the position, through onUpload. Any change to the list is left to the caller.
 */
package com.gardaria.wholesale.goods.comment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.UploadData
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class CommentUploadAdapter(context: Context?, beans: List<UploadData.UploadItem>?) :
    SolidRVBaseAdapter<UploadData.UploadItem>(context, beans) {
    /**
     * While this is null, tapping a slot does nothing.
     */
    var onUpload: ((String, Int) -> Unit)? = null
    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_comment_upload
    }

    val imgLimit = 9
    val videoLimit = 1

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: UploadData.UploadItem?,
        position: Int
    ) {
        holder?.let {
            bean?.let {
                // A null or zero-length url marks the slot as empty, and any other url marks it as
                // filled. The same test picks the "SET" or "ADD" action below.
                if ((bean.url?.length ?: 0) > 0) {
                    holder.itemView.findViewById<ImageView>(R.id.deleteItem).visibility =
                        View.VISIBLE
                    // Type 0 is shown as an image. Any other type value takes the video branch,
                    // which clears the image view and shows the video marker.
                    if (bean.type == 0) {
                        //image
                        holder.itemView.findViewById<ImageView>(R.id.uploadVideoIv).visibility =
                            View.GONE
                        holder.itemView.findViewById<ImageView>(R.id.uploadImageIv).visibility =
                            View.VISIBLE
                        holder.setImageUrl(R.id.uploadImageIv, bean.url)
                    } else {
                        //video
                        holder.itemView.findViewById<ImageView>(R.id.uploadVideoIv).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.uploadImageIv)
                            .setImageDrawable(null)
                    }
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.deleteItem).visibility =
                        View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.uploadVideoIv).visibility =
                        View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.uploadImageIv)
                        .setImageResource(R.mipmap.list_take_photo)
                }
                // Deleting removes the item at the bound position from mBeans and redraws every
                // row. Each row after it moves down one position, e.g. deleting position 1 of 3
                // makes the old position 2 become position 1.
                holder.itemView.findViewById<ImageView>(R.id.deleteItem).setOnClickListener {
                    mBeans.removeAt(position)
                    notifyDataSetChanged()
                }
                holder.itemView.setOnClickListener {
                    if ((bean.url?.length ?: 0) > 0) {
                        onUpload?.invoke("SET", position)
                    } else {
                        onUpload?.invoke("ADD", position)
                    }
                }
            }
        }
    }
}
