/*
 * Loads one home-page section as raw JSON, turns each entry into a typed style object chosen by
 * its "mark" field, and hands those entries plus the section's first goods list to
 * MulHomeGoodsAdapter. The adapter's MultiTypeAdapter then picks a view for each style and mark.
 * Goods paging runs on its own path: page, pageSize, mTotalPage and paramMap feed
 * getMoreGoodsList, which is started by load-more, by filter selections from item views, or by
 * filter events on RxBus. Pull-to-refresh and the team-buy countdown event both reset page to 1
 * and reload the whole section. initData calls requireView, so it needs the view to exist.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.goods.GoodsListItem
import com.gardaria.wholesale.bean.home.GoodsListMsg
import com.gardaria.wholesale.bean.home2.BannerStyle
import com.gardaria.wholesale.bean.home2.Brand2Style
import com.gardaria.wholesale.bean.home2.BrandStyle
import com.gardaria.wholesale.bean.home2.GoodsBannerStyle
import com.gardaria.wholesale.bean.home2.GoodsHomeListStyle
import com.gardaria.wholesale.bean.home2.GoodsStyle
import com.gardaria.wholesale.bean.home2.GoodsTypeItem
import com.gardaria.wholesale.bean.home2.HomePageTypeList
import com.gardaria.wholesale.bean.home2.PavilionStyle
import com.gardaria.wholesale.bean.home2.PictureStyle
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.layout.KSmoothGridLayoutManager
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import me.drakeet.multitype.MultiTypeAdapter
import org.json.JSONObject

class MulHomeFragment : KBaseFragment() {

    /**
     * Read from arguments in initData; its value becomes homeType, the section key sent with every
     * getHomePage request.
     */
    private var typeItem: HomePageTypeList.TypeItem? = null
    /**
     * Total page count taken from the last successful goods response; load-more compares page
     * against it.
     */
    private var mTotalPage = 1
    private var homeType = ""
    /**
     * Goods of the last goodsHomeList or goodsHomeList_2 entry parsed; passed together with
     * multiItems to refreshUpdate.
     */
    private var firstGoodsList = ArrayList<GoodsListItem>()

    private val gson = Gson()
    /**
     * Cleared and refilled on each successful page parse, in the same order as the JSON data
     * array.
     */
    private val multiItems = ArrayList<Any>()

    /**
     * Replaced in registerMultiType by an instance whose selection callbacks feed the goods
     * filter.
     */
    private var gStyleItemView = GoodsHomeListItemView()
    /**
     * Filter key/value pairs sent with every goods request; cleared after each page parse, so a
     * reloaded section starts unfiltered.
     */
    private val paramMap = HashMap<String, String>()

    var page = 1 //当前加载商品列表页码
    val pageSize = 20

    private var floatScrollDy = 0
    /**
     * Running sum of dy from the scroll listener; scrolling down 300 and back up 300 returns it to
     * 0.
     */
    private var sumScrollDy = 0

    private var isSmoothScroll = false

    private var hasClosedFloat = false

    private var listTypeAdapter: StyleListTypeAdapter? = null
    private var goodsTypeAdapter: StyleGoodsTypeAdapter? = null

    private var goodsAdapter: MulHomeGoodsAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_mul_home
    }


    companion object {
        /**
         * Stores the item as a parcelable under "DATA", the same key initData reads back.
         */
        fun newInstance(str: HomePageTypeList.TypeItem): MulHomeFragment {
            val bundle = Bundle().apply {
                putParcelable("DATA", str)
            }
            val fragment = MulHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        registerRxbus()

        // If arguments or the item are missing, no recycler is set up and no request is made.
        arguments?.run {
            this@MulHomeFragment.typeItem = getParcelable("DATA")

            typeItem?.run {
                // The recycler and adapter are created before getHomePage, so the adapter exists
                // when the response arrives.
                initGoodsRecycler()
                homeType = value
                getHomePage()
            }
        }
    }

    private fun initGoodsRecycler() {
        val manager = KSmoothGridLayoutManager(activity as Context, 2)
        // With spanCount 2, position 0 takes the whole first row, positions 1 and 2 share the
        // second row, 3 and 4 the third, and so on.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //第一个占满整行
                return if (position == 0) {
                    manager.spanCount
                } else {
                    1
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.homeGoodsRv).run {
            layoutManager = manager
            addItemDecoration(MulGridTwoItemDecoration(activity as Context, 10f))
            goodsAdapter = MulHomeGoodsAdapter(activity as Context, ArrayList<GoodsListItem>())
            adapter = goodsAdapter
            // Registers every style class on the adapter's inner MultiTypeAdapter before any data
            // is bound.
            registerMultiType(goodsAdapter!!.multiTypeAdapter)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    sumScrollDy += dy
                }
            })
        }
    }

    override fun setListener() {
        requireView().findViewById<ImageView>(R.id.scrollTop).setOnClickListener {
            scrollToTop()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            // A refresh reloads the whole section layout, not just the goods list.
            setOnRefreshListener { _ ->
                page = 1
                getHomePage(true)
            }
            setOnLoadMoreListener { _ ->
                if (page > mTotalPage) { // 商品列表的页码
                    // No-more-data is shown only once page is already above mTotalPage; otherwise
                    // page goes up by one and that page is fetched.
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setNoMoreData(true)
                } else {
                    page++
                    getMoreGoodsList()
                }

            }
        }
    }


    //滑动到顶部
    private fun scrollToTop() {
        Log.d("scrollToTop", requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).state.toString())
        // Ignored while the refresh layout is refreshing or loading, so the scroll does not run
        // during either.
        if (requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                .state != RefreshState.None
        ) {
            return
        }
        // When the summed offset is 0, the list is taken to be at the top already and nothing is
        // scrolled.
        if (sumScrollDy != 0) {
            isSmoothScroll = true
            requireView().findViewById<RecyclerView>(R.id.homeGoodsRv).smoothScrollToPosition(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the team-buy item view's countdown timer when the fragment is destroyed.
        teamBuyItemView?.countDownTimer?.cancel()
    }

    /**
     * RxBus delivers strings here on the main thread; only "TeamBuyFinish" acts, reloading the
     * section from page 1 and showing a toast.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveTeamBuy(msg: String) {
        if (msg == "TeamBuyFinish") {
            page = 1
            getHomePage(true)
            showToast("团购倒计时结束")
        }
    }


    /**
     * Kept as a field so onDestroy can reach its timer; assigned in registerMultiType.
     */
    private var teamBuyItemView: TeamBuyItemView? = null

    /**
     * 注册每个item对应的布局
     */
    private fun registerMultiType(multiTypeAdapter: MultiTypeAdapter) {
        // Each style class maps to one or more item views; withClassLinker picks the view from the
        // item's mark at bind time, and unmatched marks fall to the else branch. Example: a
        // BannerStyle with mark "banner_2" binds LinkBannerTwoItemView, while an unknown mark
        // binds LinkBannerOneItemView.
        multiTypeAdapter.register(PavilionStyle::class.java, PavilionItemView())

        // A new instance is created on every call; its two callbacks send list-bar and goods-bar
        // selections into the filter path.
        gStyleItemView = GoodsHomeListItemView()
        gStyleItemView.onItemGoodsTypeSelect = {
            handleGoodsType(it)
        }
        gStyleItemView.onItemListTypeSelect = {
            handleListType(it)
        }

        // Only mark "goodsHomeList" uses gStyleItemView with the filter callbacks; every other
        // mark uses GoodsHomeList2ItemView.
        multiTypeAdapter.register(GoodsHomeListStyle::class.java)
                .to(gStyleItemView, GoodsHomeList2ItemView())
                .withClassLinker { goodsHomeListStyle ->
                    when (goodsHomeListStyle.mark) {
                        "goodsHomeList" -> GoodsHomeListItemView::class.java
                        else -> GoodsHomeList2ItemView::class.java
                    }
                }

        multiTypeAdapter.register(BrandStyle::class.java, BrandItemView())
        multiTypeAdapter.register(Brand2Style::class.java, Brand2ItemView())

        multiTypeAdapter.register(GoodsBannerStyle::class.java)
                .to(GoodsBannerItemView(), GoodsBanner2ItemView(), GoodsBanner3ItemView(), GoodsBanner4ItemView())
                .withClassLinker { goodsBannerStyle ->
                    when (goodsBannerStyle.mark) {
                        "goodsBanner" -> GoodsBannerItemView::class.java
                        "goodsBanner_2" -> GoodsBanner2ItemView::class.java
                        "goodsBanner_3" -> GoodsBanner3ItemView::class.java
                        else -> GoodsBanner4ItemView::class.java
                    }
                }

        // "picture_4", "picture_4_Dealer" and any unmatched mark all bind Picture4ItemView.
        multiTypeAdapter.register(PictureStyle::class.java)
                .to(PictureItemView(), Picture2ItemView(), Picture3ItemView(), Picture4ItemView())
                .withClassLinker { pictureStyle ->
                    when (pictureStyle.mark) {
                        "picture" -> PictureItemView::class.java
                        "picture_2" -> Picture2ItemView::class.java
                        "picture_3" -> Picture3ItemView::class.java
                        "picture_4_Dealer" -> Picture4ItemView::class.java
                        else -> Picture4ItemView::class.java
                    }
                }

        // The same instance is registered below and kept in the field for onDestroy.
        teamBuyItemView = TeamBuyItemView()
        // "limitedSale" and "limitedSale_2" entries are parsed as GoodsStyle and so fall to
        // ReBateItemView here.
        multiTypeAdapter.register(GoodsStyle::class.java)
                .to(ReBateItemView(), teamBuyItemView)
                .withClassLinker { goodsStyle ->
                    when (goodsStyle.mark) {
                        "teambuySale", "teambuySale_2" -> TeamBuyItemView::class.java
                        else -> ReBateItemView::class.java
                    }
                }

        multiTypeAdapter.register(BannerStyle::class.java)
                .to(LinkBannerOneItemView(), LinkBannerTwoItemView(), LinkBannerThreeItemView(), LinkButtonItemView(), SortItemView())
                .withClassLinker { bannerStyle ->
                    when (bannerStyle.mark) {
                        "banner" -> LinkBannerOneItemView::class.java
                        "banner_2" -> LinkBannerTwoItemView::class.java
                        "banner_3" -> LinkBannerThreeItemView::class.java
                        "button" -> LinkButtonItemView::class.java
                        "category" -> SortItemView::class.java
                        else -> LinkBannerOneItemView::class.java
                    }
                }
    }

    /**
     * 处理列表条和商品条的选择
     */

    private fun handleListType(item: GoodsTypeItem) {
        // Refreshes the bar's selection state before the goods are filtered.
        listTypeAdapter?.notifyDataSetChanged()
        getFilterGoods(item)
    }

    private fun handleGoodsType(item: GoodsTypeItem) {
        goodsTypeAdapter?.notifyDataSetChanged()
        getFilterGoods(item)
    }

    /**
     * 直接接收筛选的商品类型
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveFilterType(item: GoodsTypeItem) {
        // Takes the same filter path as the bar selections, without notifying any bar adapter.
        getFilterGoods(item)
    }

    private fun getFilterGoods(item: GoodsTypeItem) {
        page = 1 //重置加载页码
        // A selected item adds or overwrites its key, and a deselected item removes it. Example:
        // selecting key "brand" with value "12", then deselecting it, leaves no "brand" entry.
        if (item.hasSelect) {
            paramMap[item.key] = item.value
        } else {
            paramMap.get(item.key)?.run {
                paramMap.remove(item.key)
            }
        }
        // needRefresh is true, so the adapter replaces its goods instead of appending, and a
        // failure does not roll page back.
        getMoreGoodsList(true)
    }

    /**
     * 首页商品列表: 获取商品列表 (可直接获取全部商品,可进行列表条件筛选)
     */
    private fun getMoreGoodsList(needRefresh: Boolean = false) {
        // Sends the current page, pageSize 20 and the current paramMap filters.
        ApiService.getInstance().getHomeMoreGoodsList(page, pageSize, paramMap, object : RequestCallBack<GoodsListMsg>() {
            override fun onSuccess(t: GoodsListMsg?) {
                // Load-more is finished on every success, whatever msgcode the response carries.
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                t?.run {
                    if (msgcode == 0) {
                        // Inside t?.run, page is the response's page object, not the fragment's
                        // counter; total_pages is read from it.
                        page?.run {
                            mTotalPage = total_pages
                        }
                        goodsAdapter?.loadMoreUpdate(data, needRefresh)
                    } else {
                        // A non-zero msgcode only shows domsg, and the goods list stays unchanged.
                        showToast(domsg)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                // A failed load-more rolls page back by one, so the next pull retries the same
                // page; for example, a failure on page 3 returns page to 2.
                if (!needRefresh && page > 1) page--
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
            }
        })
    }

    /**
     * 获取各个专区首页数据
     */
    private fun getHomePage(isRefresh: Boolean = false) {
        if (!isRefresh) {
            // The first load shows the loading dialog; a refresh uses the refresh layout's
            // indicator and finishRefresh instead.
            showLoading()
        }
        // The body is taken as a raw string because the entries have different shapes;
        // handlePageJson parses it.
        ApiService.getInstance().getHomePage(homeType, object : RequestCallBack<String?>() {
            override fun onSuccess(t: String?) {
                if (!isRefresh) {
                    dismissLoading()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                }
                handlePageJson(t)
            }

            override fun onFailure(e: Throwable?) {
                if (!isRefresh) {
                    dismissLoading()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                }
            }
        })
    }

    private fun handlePageJson(t: String?) {
        // A null body is ignored, and the list keeps its previous content.
        t ?: return
        try {
            val rootObj = JSONObject(t)
            val msgCode = rootObj.optInt("msgcode")
            val doMsg = rootObj.optString("domsg")
            val dataJArr = rootObj.optJSONArray("data")
            // msgcode 0 rebuilds the list, 8100001 calls reLogin, and any other code shows domsg
            // only when it is not empty.
            if (msgCode == 0) {
                multiItems.clear()
                val dataJArrLen = dataJArr.length()
                for (i in 0 until dataJArrLen) {
                    val itemObj = dataJArr.getJSONObject(i)
                    filterPageStyle(itemObj)
                }
                // Filters chosen before the reload no longer apply to later load-more requests.
                paramMap.clear()
                goodsAdapter?.refreshUpdate(multiItems, firstGoodsList)
            } else if (msgCode == 8100001) {
                reLogin()
            } else {
                if (doMsg.isNotEmpty()) {
                    showToast(doMsg)
                }
            }
        } catch (e: Exception) {
            // Any parse or Gson exception ends here with a toast, and the adapter is not updated.
            showToast("解析出错" + e.message)
            e.printStackTrace()
        }
    }

    private fun filterPageStyle(obj: JSONObject?) {
        obj ?: return
        // The mark selects the target class; entries with any other mark, or with none, are
        // skipped.
        when (obj.optString("mark")) {
            "goodsBanner" -> multiItems.add(gson.fromJson(obj.toString(),GoodsBannerStyle::class.java))
            "goodsBanner_2" -> multiItems.add(gson.fromJson(obj.toString(),GoodsBannerStyle::class.java))
            "goodsBanner_3" -> multiItems.add(gson.fromJson(obj.toString(),GoodsBannerStyle::class.java))
            "goodsBanner_4" -> multiItems.add(gson.fromJson(obj.toString(),GoodsBannerStyle::class.java))

            "button" -> multiItems.add(gson.fromJson(obj.toString(), BannerStyle::class.java))
            "banner" -> multiItems.add(gson.fromJson(obj.toString(), BannerStyle::class.java))
            "banner_2" -> multiItems.add(gson.fromJson(obj.toString(), BannerStyle::class.java))
            "banner_3" -> multiItems.add(gson.fromJson(obj.toString(), BannerStyle::class.java))
            "category" -> multiItems.add(gson.fromJson(obj.toString(), BannerStyle::class.java))

            "picture" -> multiItems.add(gson.fromJson(obj.toString(), PictureStyle::class.java))
            "picture_2" -> multiItems.add(gson.fromJson(obj.toString(), PictureStyle::class.java))
            "picture_3" -> multiItems.add(gson.fromJson(obj.toString(), PictureStyle::class.java))
            "picture_4" -> multiItems.add(gson.fromJson(obj.toString(), PictureStyle::class.java))
            "picture_4_Dealer" -> multiItems.add(gson.fromJson(obj.toString(), PictureStyle::class.java))

            "goodsHomeList" -> {
                val goodsHomeListStyle = gson.fromJson(obj.toString(), GoodsHomeListStyle::class.java)
                multiItems.add(goodsHomeListStyle)
                initStickyHeader(goodsHomeListStyle)
                // If both goodsHomeList and goodsHomeList_2 entries appear, the later entry's
                // goods end up in firstGoodsList.
                firstGoodsList = goodsHomeListStyle.goodsList
            }
            "goodsHomeList_2" -> {
                val goodsHomeListStyle = gson.fromJson(obj.toString(), GoodsHomeListStyle::class.java)
                multiItems.add(goodsHomeListStyle)
                firstGoodsList = goodsHomeListStyle.goodsList
            }

            "brand" -> multiItems.add(gson.fromJson(obj.toString(), BrandStyle::class.java))
            "brand_2" -> multiItems.add(gson.fromJson(obj.toString(), Brand2Style::class.java))

            "pavilion" -> multiItems.add(gson.fromJson(obj.toString(), PavilionStyle::class.java))

            "limitedSale" -> multiItems.add(gson.fromJson(obj.toString(), GoodsStyle::class.java))
            "limitedSale_2" -> multiItems.add(gson.fromJson(obj.toString(), GoodsStyle::class.java))

            "teambuySale" -> multiItems.add(gson.fromJson(obj.toString(), GoodsStyle::class.java))
            "teambuySale_2" -> multiItems.add(gson.fromJson(obj.toString(), GoodsStyle::class.java))
        }
    }

    /**
     * 粘性头部
     */
    private fun initStickyHeader(style: GoodsHomeListStyle) {

    }


}
