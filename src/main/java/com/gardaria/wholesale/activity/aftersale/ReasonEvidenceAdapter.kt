/*
 * Binds after-sale evidence items into a picture grid, where type 0 is an image and any other type
 * is treated as video. Images load through ImageLoaderUtil and, on tap, open
 * ShowReasonEvidenceDialog with the whole list and the tapped position. Videos show a video tag
 * and hide the upload icon. Tapping a video opens playback by the item's value through
 * PageRouting.
 */
package com.gardaria.wholesale.activity.aftersale

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.ReasonEvidence
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.view.ShowReasonEvidenceDialog

class ReasonEvidenceAdapter(context: Context?, beans: MutableList<ReasonEvidence>?) : SolidRVBaseAdapter<ReasonEvidence>(context, beans) {

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_upload_picture
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: ReasonEvidence?, position: Int) {

        if (holder == null || bean == null) return

        // videoTagIv visibility is set in both branches because a recycled holder can arrive still
        // showing the state of the other type.
        if (bean.type == 0) {
            holder.itemView.findViewById<ImageView>(R.id.videoTagIv).visibility = View.GONE
            val imgIv = holder.getView(R.id.imgIv) as ImageView
            ImageLoaderUtil.show(mContext, bean.value, imgIv)
            imgIv.scaleType = ImageView.ScaleType.CENTER_CROP
            imgIv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    // The dialog receives the full mBeans list plus the tapped index, not just
                    // this one item.
                    var dialog = ShowReasonEvidenceDialog(mContext, mBeans, position)
                    dialog.show()
                }
            })
        } else {

            holder.itemView.findViewById<ImageView>(R.id.videoTagIv).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.uploadIcon).visibility = View.GONE
            // Video taps are handled on the whole item view, while image taps are handled on imgIv
            // alone.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    PageRouting.toPlayVideoById(mContext as Activity, bean.value)
                }
            })
        }

    }


}
