/*
 * A centred popup that shows the results of a HomePopData in a BannerView, with each page built by
 * HomePopBannerViewFactory and a close button that dismisses it. When displayStyle is "Banner" the
 * banner auto-plays at the data's slidingInterval in seconds. Other styles leave auto-play and
 * interval as the layout sets them.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home.HomePopBanner
import com.gardaria.wholesale.home.adapter.HomePopBannerViewFactory
import com.lxj.xpopup.core.CenterPopupView
import ezy.ui.view.BannerView

class CenterAdPop(context: Context, val data: HomePopBanner.HomePopData) : CenterPopupView(context) {
    override fun onCreate() {
        findViewById<ImageView>(R.id.closeHomePop).setOnClickListener { this.dismiss() }

        if (data.displayStyle == "Banner") {
            findViewById<BannerView<HomePopBanner.HomePopResult>>(R.id.popBanner).setIsAuto(true)
            // The interval is converted to milliseconds, e.g. a slidingInterval of 3 becomes
            // 3000L.
            findViewById<BannerView<HomePopBanner.HomePopResult>>(R.id.popBanner).setInterval(data.slidingInterval * 1000L)
        }

        // Every lookup uses the popBanner id, and the factory is set before the data list, with
        // start called last.
        val popBanner = findViewById<View>(R.id.popBanner) as BannerView<HomePopBanner.HomePopResult>
        findViewById<BannerView<HomePopBanner.HomePopResult>>(R.id.popBanner).setViewFactory(HomePopBannerViewFactory())
        popBanner.setDataList(data.result)
        findViewById<BannerView<HomePopBanner.HomePopResult>>(R.id.popBanner).start()


    }

    override fun getImplLayoutId(): Int = R.layout.pop_center_ad

}
