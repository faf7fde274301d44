/*
 * Shows a list of evidence slots. A slot with a non-empty url is a filled upload with a delete
 * button, and a slot with an empty url starts a new upload. Taps are not handled here; they are
 * reported through onUpload with an action string and the bound position. The delete button edits
 * the backing list in place and then refreshes it.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.UploadData
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class UploadEvidenceAdapter constructor(context: Context?, beans: List<UploadData.UploadItem>?) :
    SolidRVBaseAdapter<UploadData.UploadItem>(context, beans) {
    val imgLimit :Int = 5
    val videoLimit :Int =3
    /**
     * Receives "SET" or "ADD" plus the adapter position of the tapped slot; while it is null, taps
     * are ignored.
     */
    var onUpload : ((String,Int)->Unit) ?= null
    override fun getItemLayoutID(viewType: Int): Int  = R.layout.item_upload_picture

    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: UploadData.UploadItem?,
        position: Int
    ) {
        holder?.let {
            if (bean != null) {
                with(it){
                    if (bean.url.length>0){
                        itemView.findViewById<ImageView>(R.id.deletePicture).visibility = View.VISIBLE
                        // Type 0 loads the url as an image; any other type only shows the video
                        // tag over the slot.
                        if (bean.type==0){
                            itemView.findViewById<ImageView>(R.id.videoTagIv).visibility = View.GONE
                            setImageUrl(R.id.aftersalePicture,bean.url)
                        } else {
                            itemView.findViewById<ImageView>(R.id.videoTagIv).visibility = View.VISIBLE
                        }
                    } else {
                        // Both overlays are hidden explicitly, since a recycled view may still
                        // show them from a filled slot.
                        itemView.findViewById<ImageView>(R.id.videoTagIv).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.deletePicture).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.uploadIcon).setImageResource(R.mipmap.serve_upload_image)
                    }
                    itemView.findViewById<ImageView>(R.id.deletePicture).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            // Removes the item at the position captured when this row was bound,
                            // then refreshes through notifyDataChanged.
                            mBeans.removeAt(position)
                            notifyDataChanged()
                        }

                    })
                    // an item with a url gets replaced, an empty one gets a new upload
                    it.itemView.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(p0: View?) {
                            if (bean.url.length>0){
                                onUpload?.invoke("SET",position)
                            }else{
                                onUpload?.invoke("ADD",position)
                            }
                        }

                    })
                }
            }
        }
    }

}
