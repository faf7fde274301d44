/*
 * Shows a goods list in which each row holds a series of related goods that the user can flip
 * through. GoodsSeriesListAdapter binds each bean to a ViewPager of pictures, a strip of
 * thumbnails (GoodsSeriesChildAdapter) and text fields. The selected page is written into
 * bean.index, so the choice survives when a recycled row is bound again. Paging and thumbnail taps
 * both end in one onPageSelected listener, which updates the strip and the text, so the two
 * widgets stay in step. A bean with index 0 and a null list is shown as a full-width title row
 * instead.
 */
package com.gardaria.wholesale.goods

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.BaseViewHolder
import com.gardaria.wholesale.base.RvBaseAdapter
import com.gardaria.wholesale.bean.goods.GoodsListSeriesItem
import com.gardaria.wholesale.bean.goods.GoodsListSeriesItemBean
import com.gardaria.wholesale.bean.goods.ShareItem
import com.gardaria.wholesale.bean.goods.SmallIconItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.utils.tools.DisplayUtil

/**
 * Uses two view types: a plain title row, and a series row whose layout is linear or grid
 * according to isShowLinear.
 */
@SuppressLint("SetTextI18n")
class GoodsSeriesListAdapter(context: Context?, beans: MutableList<GoodsListSeriesItemBean>?, private val isShowLinear: Boolean = false)
    : RvBaseAdapter<GoodsListSeriesItemBean>(context, beans) {
    /**
     * Starts at 10f but is replaced in init by 8dp converted to pixels; setSaveMoneyStyle uses it
     * for the right-hand corners.
     */
    private var rightCorner = 10f
    private val normalItemViewType = 101
    private val recommendTitleViewType = 102
    init {
        rightCorner = DisplayUtil.dip2px(mContext, 8f).toFloat()
    }

    /**
     * Text shown in the title row; callers can change it before the title row is bound.
     */
    var showTitle = "猜你喜欢"

    override fun getItemViewType(position: Int): Int {
        // A position past the end of mBeans falls through to the normal row type instead of
        // throwing.
        if (mBeans.size > position) {
            val bean = mBeans[position]
            when{
                // The title row is recognised only by this combination: index 0 together with a
                // null list.
                bean.index == 0 && bean.list == null -> {
                    return recommendTitleViewType
                }
            }
        }
        return normalItemViewType
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // In a StaggeredGridLayoutManager the title row is stretched across every column; under
        // other layout managers the params are left unchanged.
        if (holder.itemViewType == recommendTitleViewType){
            holder.itemView.layoutParams?.let {
                if (it is StaggeredGridLayoutManager.LayoutParams) {
                    it.isFullSpan = true
                }
            }
        }

    }

    override fun getItemLayoutID(viewType: Int): Int {
        return when(viewType){
            // Any view type other than the normal one gets the title layout.
            normalItemViewType -> if (isShowLinear)R.layout.item_goods_list_series_linear else R.layout.item_goods_list_series
            else -> R.layout.item_goods_list_recommend_title
        }

    }

    override fun onBindDataToView(holder: BaseViewHolder?, bean: GoodsListSeriesItemBean?, position: Int) {
        Log.d("onBindDataToView",position.toString())
        // The type is worked out again from the position, so the title check does not depend on
        // the bean argument.
        if (getItemViewType(position) == recommendTitleViewType){
            holder?.setText(R.id.recommendTitle,showTitle)

        }else if (holder != null && bean != null){
            val childRv = holder.getView(R.id.seriesChildRv) as RecyclerView
            val viewPager = holder.getView(R.id.seriesViewpager) as ViewPager
            // A new pager adapter is made on every bind, which resets the pager to page 0 before
            // the saved index is restored below.
            viewPager.adapter = SeriesPagerAdapter(bean.list)
            // The listener is registered before currentItem is set, so that restoring a non-zero
            // index below fires it and fills in the row.
            viewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Saving the page into the bean lets a later bind of the same bean reopen that
                    // page.
                    bean.index = position
                    childRv.adapter?.apply {
                        if (this is GoodsSeriesChildAdapter){
                            currentIndex = bean.index
                            if (childRv.layoutManager is LinearLayoutManager){
                                (childRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(bean.index,0)
                            }
                            notifyDataSetChanged()
                        }
                        // This runs only inside apply, so it is skipped when the thumbnail strip
                        // has no adapter.
                        setCurrentGoodsInfo(holder,bean.list[bean.index])
                    }
                }
            })
            // The thumbnail strip appears only when there are at least two goods; with one good
            // there is nothing to choose between.
            if (bean.list.size > 1){
                childRv.visibility = View.VISIBLE
                childRv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
                val childAdapter = GoodsSeriesChildAdapter(mContext,bean.list)
                // A thumbnail tap only moves the pager; onPageSelected then updates currentIndex,
                // the scroll position and the text.
                childAdapter.onItemChange = {
                    viewPager.currentItem = it
                }
                childRv.adapter = childAdapter
            }else{
                childRv.visibility = View.GONE
            }
            // With index 0 the pager is already on page 0, so onPageSelected does not fire and the
            // text has to be filled in here. For example, index 2 sets currentItem 2, and the
            // listener fills in list[2].
            if(bean.index == 0){
                viewPager.currentItem = 0
                setCurrentGoodsInfo(holder,bean.list[0])
            }else{
                viewPager.currentItem = bean.index
            }
            // bean.index is read when the click happens, so the detail page opened is the good
            // currently shown.
            holder.itemView.setOnClickListener {
                PageRouting.toGoodsDetailActivity(mContext,bean.list[bean.index].id)
            }
        }
    }

    /**
     * Fills in every text, badge and icon of the row from one good. A null ShareItem leaves its
     * TextView as it was.
     */
    fun setCurrentGoodsInfo(holder: BaseViewHolder?, bean: GoodsListSeriesItem?){
        if (holder != null && bean != null){
            val goodsSale = holder.getView(R.id.goodsSale) as TextView
            setTextSizeAndColor(goodsSale,bean.sell_count_2,false)
            val goodsTitle = holder.getView(R.id.goodsTitle) as TextView
            setTextSizeAndColor(goodsTitle,bean.title,false)
            val goodsBusNumber =  holder.getView(R.id.goodsBusNumber) as TextView
            setTextSizeAndColor(goodsBusNumber,bean.busnumber,false)
            val goodsPricePre =  holder.getView(R.id.goodsPricePre) as TextView
            setTextSizeAndColor(goodsPricePre,bean.pre_price,false)
            val goodsPrice =  holder.getView(R.id.goodsPrice) as TextView
            setTextSizeAndColor(goodsPrice,bean.price,false)
            val priceNameText =  holder.getView(R.id.priceNameText) as TextView
            setTextSizeAndColor(priceNameText,bean.moneyName,false)
            val goodsPrimePrice =  holder.getView(R.id.goodsPrimePrice) as TextView
            setTextSizeAndColor(goodsPrimePrice,bean.prime_price,false)
            val goodsRetailPricePre =  holder.getView(R.id.goodsRetailPricePre) as TextView
            setTextSizeAndColor(goodsRetailPricePre,bean.retail_price,false)
            val saveMoneyStr =  holder.getView(R.id.saveMoneyText) as TextView
            // The saving label is only styled when its text is non-empty; otherwise it is hidden.
            setSaveMoneyStyle(saveMoneyStr,bean.saveMoneyStr,bean.bg_color,bean.transparen)
            val hasVideoIcon =  holder.getView(R.id.hasVideoIcon) as ImageView
            if (bean.hasVideo == "1"){
                hasVideoIcon.visibility = View.VISIBLE
            }else{
                hasVideoIcon.visibility = View.GONE
            }
            val cornerRightIcon = holder.getView(R.id.cornerRightIcon) as ImageView
            // cornerFlag is treated as an image URL; an empty value hides the icon.
            if (bean.cornerFlag.isNotEmpty()){
                cornerRightIcon.visibility = View.VISIBLE
                ImageLoaderUtil.show(bean.cornerFlag,cornerRightIcon)
            }else{
                cornerRightIcon.visibility = View.GONE
            }
            val bottomIconRv = holder.getView(R.id.bottomIconRv) as RecyclerView

            // Each bind gets a new adapter for the bottom icons, built from this good's
            // bottomFlagArr.
            if (bean.bottomFlagArr.isNotEmpty()){
                bottomIconRv.visibility = View.VISIBLE
                bottomIconRv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
                bottomIconRv.adapter = BottomIconAdapter(mContext,bean.bottomFlagArr)
            }else{
                bottomIconRv.visibility = View.GONE
            }
            
            val tipsMsg = holder.getView(R.id.actTipText) as TextView
            val tipsBgIv = holder.getView(R.id.tipsBgIv) as ImageView


            if (bean.tipsStr.isNotEmpty()){
                tipsMsg.visibility = View.VISIBLE
                tipsBgIv.visibility = View.VISIBLE
                tipsMsg.text = bean.tipsStr

                // 是否优先显示背景图片
                if (bean.bg_pic_url.isNotEmpty()){
                    // A picture takes priority over a colour. The alpha is reset to 1 here because
                    // the colour branch may have lowered it on an earlier bind of this view.
                    tipsBgIv.alpha = 1f
                    ImageLoaderUtil.show(bean.bg_pic_url,tipsBgIv)
                }else{
                    // Clearing the drawable stops a picture from an earlier bind showing above the
                    // colour.
                    tipsBgIv.setImageDrawable(null)
                    setIvBackground(bean.bg_color,bean.transparen,tipsBgIv)

                }

            }else{
                tipsMsg.visibility = View.GONE
                tipsBgIv.visibility = View.GONE
            }
            val rightBottomMsg =  holder.getView(R.id.pointMsgText) as TextView
            // The only call that passes true, so the border of this label is redrawn in its text
            // colour.
            setTextSizeAndColor(rightBottomMsg,bean.point_msg,true)


        }
    }

    /**
     * An empty bgColor leaves both the background and the alpha unchanged. A colour that cannot be
     * parsed is logged, but the alpha is still applied.
     */
    private fun setIvBackground(bgColor: String, transparen: Float,tipsBgIv: ImageView) {
        if (bgColor.isNotEmpty()){
            try {
                tipsBgIv.setBackgroundColor(Color.parseColor(bgColor))

            }catch (e:Exception){
                e.printStackTrace()
            }

            // Alpha is capped at 1, so 1.5 gives 1f and 0.4 stays 0.4; values below 0 are passed
            // on unchanged.
            val alpha = if (transparen > 1)1f else transparen
            tipsBgIv.alpha = alpha
        }
    }
    // 设置节省说明文字样式
    private fun setSaveMoneyStyle(saveMoneyStr: TextView,text:String,bgColor:String,transparent:Float) {
        if (text.isNotEmpty()){
            saveMoneyStr.text = text
            saveMoneyStr.visibility= View.VISIBLE
            if (bgColor.isNotEmpty()){
                val gd = GradientDrawable()
                // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the right-hand corners are rounded.
                gd.cornerRadii = floatArrayOf(0f, 0f, rightCorner, rightCorner, rightCorner, rightCorner, 0f, 0f)
                try {
                    gd.setColor(Color.parseColor(bgColor))
                }catch (e:Exception){
                    e.printStackTrace()
                }

                val alpha = if (transparent > 1)1f else transparent
                gd.mutate()
                // Converts the 0..1 alpha to 0..255, so 0.5 gives 127 because toInt truncates
                // 127.5.
                gd.alpha = (alpha * 255).toInt()
                saveMoneyStr.background = gd
            }
        }else{
            saveMoneyStr.visibility= View.GONE
        }

    }

    /**
     * 设置文字内容、样式
     */
    private fun setTextSizeAndColor(textView: TextView, shareItem: ShareItem?, needChangeDrawColor: Boolean = false) {
        // Any exception inside the try is printed and swallowed. For example, an unparsable colour
        // or a non-numeric size like "abc" skips every later step, so the text is not set.
        if (shareItem != null) {
            try {
                if (shareItem.text.isEmpty()) {// 文字内容为空隐藏
                    textView.visibility = View.GONE

                } else {
                    //有文字，则进入逻辑
                    textView.visibility = View.VISIBLE

                    // 设置是否显示文字删除线
                    if (shareItem.isstrikethru == "1") {
                        textView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG // 设置中划线
                    } else {
                        // Assigning paintFlags replaces all flags, including anti-aliasing, which
                        // is why isAntiAlias is set again right after.
                        textView.paintFlags = 0
                    }

                    //设置字体内容是否清晰
                    textView.paint.isAntiAlias = true

                    //给书字设置颜色
                    if (shareItem.color.isNotEmpty()) {
                        val parseColor = Color.parseColor(shareItem.color)
                        textView.setTextColor(parseColor)
                        if (needChangeDrawColor){
                            // Assumes the view's background is a GradientDrawable; the stroke is 1
                            // pixel wide.
                            val background = textView.background as GradientDrawable
                            background.setStroke(1,parseColor)
                        }

                    }
                    //改变字体大小
                    if (shareItem.size.isNotEmpty()) {
                        // The size string is read as sp, so "12" gives 12sp.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, shareItem.size.toFloat())
                    }
                    //设置文字内容
                    textView.text = shareItem.text
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Pages the pictures of one series; each page is a single ImageView that also acts as the page
     * key object.
     */
    class SeriesPagerAdapter(val bean: MutableList<GoodsListSeriesItem>): PagerAdapter(){
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The key returned by instantiateItem is the view itself, so comparing them is enough.
            return view == obj
        }

        override fun getCount(): Int {
            return bean.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            ImageLoaderUtil.showWithThumbnail(bean[position].picUrl,imageView)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            container.addView(imageView)
            imageView.setOnClickListener {
                // Tapping a picture opens the detail page of the good at that page's position.
                PageRouting.toGoodsDetailActivity(container.context,bean[position].id)
            }
            return imageView
        }

        /**
         * Removes the same ImageView that instantiateItem added.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    class GoodsSeriesChildAdapter(context: Context?,beans:MutableList<GoodsListSeriesItem>?):SolidRVBaseAdapter<GoodsListSeriesItem>(context,beans){
        /**
         * Suffix appended to each picUrl when loading a thumbnail.
         */
        private val small = "?x-oss-process=image/resize,w_72,h_72/format,png"
        /**
         * Gets the tapped position; the outer adapter uses it to move the pager.
         */
        var onItemChange:((Int)->Unit)? = null
        override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: GoodsListSeriesItem?, position: Int) {
            if (holder != null && bean != null){
                val childIv = holder.getView(R.id.childIv) as ImageView
                // Only the thumbnail at currentIndex is selected; the outer adapter calls
                // notifyDataSetChanged after changing currentIndex so the states are refreshed.
                childIv.isSelected = position == currentIndex
                ImageLoaderUtil.show(bean.picUrl + small,childIv)
                childIv.setOnClickListener {
                    // Nothing happens on tap if no callback is set.
                    onItemChange?.let {
                        it(position)
                    }
                }
            }
        }

        /**
         * Index of the highlighted thumbnail; it starts at 0 and is kept in step with bean.index
         * by the pager listener.
         */
        var currentIndex: Int = 0

        override fun getItemLayoutID(viewType: Int): Int {
            return R.layout.item_goods_list_series_child
        }
    }

    /**
     * Shows the small bottom icons of a good, each sized from its own width and height in dp.
     */
    class BottomIconAdapter(context: Context?,beans:MutableList<SmallIconItem>?):SolidRVBaseAdapter<SmallIconItem>(context,beans){
        override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: SmallIconItem?, position: Int) {
            if (holder != null && bean != null) {
                val smallIcon = holder.getView(R.id.smallIcon) as ImageView
                val width = DisplayUtil.dip2px(mContext, bean.width)
                val height = DisplayUtil.dip2px(mContext, bean.height)
                val margin = DisplayUtil.dip2px(mContext, 4f)
                // New layout params are made on every bind, so a recycled icon takes the size of
                // the current item with a 4dp right margin.
                val param = LinearLayout.LayoutParams(width,height)
                param.rightMargin = margin
                smallIcon.layoutParams = param
                ImageLoaderUtil.show(bean.picUrl,smallIcon)
            }
        }

        override fun getItemLayoutID(viewType: Int): Int {
            return R.layout.item_bottom_icon
        }
    }

}
