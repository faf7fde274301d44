/*
 * Binds the slots of a pavilion image-upload grid. An item with an empty url is the "add" slot,
 * which shows a placeholder and calls onUpload when tapped. An item with a url shows its image,
 * shows a delete icon wired to onDel, and opens a full-screen viewer when tapped. The adapter
 * neither uploads nor removes anything itself: the owner sets both callbacks and updates the list.
 */
package com.gardaria.wholesale.activity.pavilion

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.UploadData
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.view.CusXpopImageLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class PavilionImgUploadAdapter(context: Context?, beans: List<UploadData.UploadItem>?) :
    SolidRVBaseAdapter<UploadData.UploadItem>(context, beans) {
    /**
     * Called with no arguments, so the owner decides how to pick and upload an image; while it is
     * null, tapping the add slot does nothing.
     */
    var onUpload: (() -> Unit)? = null
    /**
     * Receives the tapped item so the owner can remove it from its list.
     */
    var onDel: ((UploadData.UploadItem) -> Unit)? = null

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: UploadData.UploadItem?, position: Int) {
        holder?.let { theHolder ->
            bean?.let { theBean ->
                val uploadIv = theHolder.getView(R.id.pavilionUploadItem) as ImageView
                val delIv = theHolder.getView(R.id.delUploadItem) as ImageView
                // Both branches set the visibility and the click listeners, so a recycled holder
                // never keeps the previous item's delete icon or tap action.
                if (theBean.url.isEmpty()) {
                    uploadIv.setImageResource(R.mipmap.fws_sctp)
                    delIv.visibility = View.GONE
                    uploadIv.setOnClickListener { onUpload?.invoke() }
                } else {
                    theHolder.setImageUrl(R.id.pavilionUploadItem, theBean.url)
                    delIv.visibility = View.VISIBLE
                    delIv.setOnClickListener { onDel?.invoke(theBean) }
                    uploadIv.setOnClickListener {
                        // The viewer gets a one-element list at index 0, so the source-view update
                        // listener has nothing to sync and is left empty.
                        XPopup.Builder(mContext)
                            .asImageViewer(uploadIv, 0, arrayListOf(theBean.url),
                                OnSrcViewUpdateListener { _: ImageViewerPopupView, _: Int -> }, CusXpopImageLoader()).show()
                    }
                }
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_upload_pavilion_img
    }
}
