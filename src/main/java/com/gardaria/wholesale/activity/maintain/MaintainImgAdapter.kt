/*
 * Shows a list of image URLs as thumbnails, and tapping one opens an XPopup full-screen viewer
 * over the whole list, starting at the tapped image.
 */
package com.gardaria.wholesale.activity.maintain

import android.content.Context
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.view.CusXpopImageLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView

class MaintainImgAdapter(context: Context?, beans: MutableList<String>?) : SolidRVBaseAdapter<String>(context, beans) {

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: String?, position: Int) {

        holder?.let {
            val view = it.getView(R.id.mtImg) as ImageView
            // Each bind reloads the image and replaces the click listener, so a recycled view
            // always shows and opens its current item.
            ImageLoaderUtil.show(mContext, bean, view)
            view.setOnClickListener {
                //开启图片预览
                XPopup.Builder(mContext)
                        .asImageViewer(view, position, mBeans, { popupView: ImageViewerPopupView, position: Int ->

                        }, CusXpopImageLoader()).show()
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_maint_img
    }
}
