/*
 * Binds one team-buy section of a multi-type list: header texts, a link to the team-buy page, a
 * live countdown and a horizontal row of goods. The countdown is built from remainingTime, ticks
 * each second into four views and posts an RxBus event when it finishes. The nested adapter styles
 * each goods cell and routes taps either to a link or to goods detail.
 */
package com.gardaria.wholesale.home2

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.UrlBaseRule
import com.gardaria.wholesale.bean.home2.GoodsLinkItem
import com.gardaria.wholesale.bean.home2.GoodsStyle
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.utils.tools.TimeUtil
import com.threshold.rxbus2.RxBus

import me.drakeet.multitype.ItemViewBinder

class TeamBuyItemView : ItemViewBinder<GoodsStyle, BaseViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_home_team, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, bean: GoodsStyle) {
        holder.setText(R.id.mTitle, bean.title)
        holder.setText(R.id.mSubTitle, bean.subTitle)
        holder.setText(R.id.tipsView, bean.tips)

        // The context for the team-buy page is taken from the infoText view of the same row.
        holder.setOnClickListener(R.id.moreTitle, {
            PageRouting.toTeamBuy(holder.itemView.findViewById<TextView>(R.id.infoText).context)
        })

        // When remainingTime is empty, the previous timer is still cancelled but no new one
        // starts, so the count views keep whatever text they last showed.
        countDownTimer?.cancel()
        if (bean.remainingTime.isNotEmpty()) {
            // remainingTime is whole seconds as text; "90" gives a 90000 ms timer ticking every
            // 1000 ms. Text that is not a number makes toLong throw.
            countDownTimer = object : CountDownTimer(bean.remainingTime.toLong() * 1000, 1000) {
                override fun onFinish() {
                    RxBus.getDefault().post("TeamBuyFinish")
                }

                override fun onTick(millisUntilFinished: Long) {
                    // The first four entries of the result fill the day, hour, minute and second
                    // views, in that order.
                    val ls = TimeUtil.countFormatTime(millisUntilFinished)
                    holder.setText(R.id.count_day, ls[0].toString())
                    holder.setText(R.id.count_hour, ls[1].toString())
                    holder.setText(R.id.count_minute, ls[2].toString())
                    holder.setText(R.id.count_second, ls[3].toString())
                }
            }

            // A new timer is created and started on every bind; the field only keeps the latest,
            // and the earlier one is cancelled before it is replaced.
            countDownTimer?.start()
        }

        val recyclerView = holder.getView(R.id.homeTeam) as RecyclerView

        // A fresh horizontal layout manager and a new adapter over bean.list are set on every
        // bind.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

        recyclerView.adapter = TeamBuyAdapter(recyclerView.context, bean.list)
    }

    /**
     * Held per binder instance rather than per row, so all sections bound by the same instance
     * share this one field.
     */
    var countDownTimer: CountDownTimer? = null

    inner class TeamBuyAdapter(context: Context?, beans: MutableList<GoodsLinkItem>?) : SolidRVBaseAdapter<GoodsLinkItem>(context, beans) {
        override fun getItemLayoutID(viewType: Int): Int {
            return R.layout.item_team_buy
        }

        override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: GoodsLinkItem?, position: Int) {
            if (holder != null) {
                if (bean != null) {
                    val teamPrice = holder.getView(R.id.teamPrice) as TextView
                    val bTeam = holder.getView(R.id.bTeam) as TextView

                    val text = bean?.text

                    // Styling runs only when the cell has a text object; with none, the price view
                    // keeps the strike-through, text and color left by whatever item it last
                    // showed.
                    text?.let {
                        if (text?.isLine == "1") {
                            // An isLine of "1" strikes the price through. Assigning flags replaces
                            // every other paint flag, so anti-aliasing is switched back on right
                            // after.
                            teamPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            teamPrice.paint.isAntiAlias = true
                        } else {
                            teamPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            // Clears only the strike-through bit again, leaving the price plain
                            // for any other isLine value.
                            teamPrice.paintFlags = teamPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            teamPrice.paint.isAntiAlias = true
                        }

                        teamPrice.text = text?.value
                        // Color is applied only when non-empty and must be a string
                        // Color.parseColor accepts, such as "#FF0000", or it throws.
                        if ((text?.color?.length ?: 0) > 0) {
                            teamPrice.setTextColor(Color.parseColor(text?.color))
                        }
                    }

                    // The second price text follows the same strike-through and color rules on
                    // bTeam.
                    val text2 = bean?.text2
                    text2?.let {
                        if (text2?.isLine == "1") {
                            bTeam.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            bTeam.paint.isAntiAlias = true
                        } else {
                            bTeam.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            bTeam.paintFlags = bTeam.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            bTeam.paint.isAntiAlias = true
                        }

                        bTeam.text = text2?.value
                        if ((text2?.color?.length ?: 0) > 0) {
                            bTeam.setTextColor(Color.parseColor(text2?.color))
                        }
                    }

                    holder?.setImageUrl(R.id.mainImg, bean?.picUrl)

                    val icon = holder.getView(R.id.actImg) as ImageView
                    val cornerIcon = holder.getView(R.id.cornerIcon) as ImageView

                    // Each icon shows only when its URL is non-empty, and is hidden otherwise so a
                    // recycled cell drops the old icon.
                    if ((bean?.icon?.length ?: 0) > 0) {
                        icon.visibility = View.VISIBLE
                        ImageLoaderUtil.show(bean.icon, icon)
                    } else {
                        icon.visibility = View.GONE
                    }

                    if ((bean?.cornerIcon?.length ?: 0) > 0) {
                        cornerIcon.visibility = View.VISIBLE
                        ImageLoaderUtil.show(bean.cornerIcon, cornerIcon)
                    } else {
                        cornerIcon.visibility = View.GONE
                    }

                    holder.itemView.setOnClickListener {
                        // A non-empty link is handed to UrlBaseRule with the goods title; a
                        // missing or empty link opens goods detail by id instead.
                        if (bean?.link?.length ?: 0 > 0) {
                            UrlBaseRule.filterUrl(mContext, bean?.link, bean?.title)
                        } else {
                            PageRouting.toGoodsDetailActivity(mContext, bean?.id)
                        }
                    }
                }
            }
        }
    }
}
