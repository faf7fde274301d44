/*
 * Draws each RankSpace as a tile with its name and value. When image is set, the tile's background
 * comes from that URL through Glide; otherwise it uses the colorPrimary colour. A tap routes by
 * mark: "statistics" opens the statistics list, "year" or "month" opens the ranking list with the
 * item, and any other mark does nothing.
 */
package com.gardaria.wholesale.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.member.RankSpace
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class RankSpaceAdapter(context: Context?, beans: MutableList<RankSpace>?) : SolidRVBaseAdapter<RankSpace>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_rank_space
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: RankSpace?, position: Int) {
        bean?.let { item->
            holder?.setText(R.id.spaceName,item.name)
            holder?.setText(R.id.spaceValue,item.value)
            // An empty image string takes the colour branch, so no load is started.
            if (item.image.isNotEmpty()){
                // A SimpleTarget is used instead of an ImageView so that the decoded bitmap can
                // become the whole tile's background drawable.
                Glide.with(mContext).asBitmap().load(item.image).into(object : SimpleTarget<Bitmap>(){
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        holder?.itemView?.background = BitmapDrawable(mContext.resources,bitmap)
                    }

                })

            }else{
                holder?.itemView?.setBackgroundResource(R.color.colorPrimary)
            }

            holder?.itemView?.setOnClickListener {
                // An empty mark stops here. The year and month items are passed on to
                // RankListActivity, which requests rankings by that same mark.
                if (item.mark.isNotEmpty()){
                    if (item.mark == "statistics"){
                        PageRouting.toStaticsList(mContext,item)
                    }else if (item.mark == "year" || item.mark =="month"){
                        PageRouting.toRankList(mContext,item)
                    }
                }
            }


        }
    }
}
