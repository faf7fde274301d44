/*
 * Tells DiffUtil how two GoodsListItem lists differ. Both oldList and newList must be assigned
 * before the diff is calculated, and the sizes come straight from them. areContentsTheSame matches
 * rows by gpid, and areItemsTheSame uses the items' equals.
 */
package com.gardaria.wholesale.home2

import android.support.v7.util.DiffUtil
import com.gardaria.wholesale.bean.goods.GoodsListItem

class GoodsListDiffCallback : DiffUtil.Callback() {
    var oldList: List<GoodsListItem> = mutableListOf()
    var newList: List<GoodsListItem> = mutableListOf()
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].gpid == oldList[oldItemPosition].gpid
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition] == oldList[oldItemPosition]
    }

}
