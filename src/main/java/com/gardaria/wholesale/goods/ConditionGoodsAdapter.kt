/*
 * Binds a list of conditional goods rows. A row's number can be changed by tapping the row, by the
 * minus and plus buttons, or by typing into a popup. Each accepted change is written back into the
 * bean, the whole list is redrawn and countListener is fired. Every limit check compares curCount
 * against totalMax, but this adapter never writes curCount itself. When isPack is set, the count
 * controls are hidden and the row acts as a link to the goods detail screen.
 */
package com.gardaria.wholesale.goods

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.goods.ConditionalGoods
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.item_condition_goods.view.*

class ConditionGoodsAdapter(context: Context?, beans: List<ConditionalGoods.ConditionalGoodsList>?, val totalMax: Int, val isPack: Boolean = false) : SolidRVBaseAdapter<ConditionalGoods.ConditionalGoodsList>(context, beans) {

    // Called with no arguments after each accepted count change, so the listener has to read the
    // beans itself to learn what changed.
    var countListener: (() -> Unit)? = null

    // Running total used by every limit check against totalMax; it stays 0 unless it is set from
    // outside this class.
    var curCount: Int = 0

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_condition_goods
    }

    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: ConditionalGoods.ConditionalGoodsList?, position: Int) {
        if (holder == null || bean == null) return
        // Selection is derived from number on each bind, so a row holding 0 always shows as
        // unselected.
        bean.hasSelect = bean.number != 0
        holder.itemView.chooseState.isSelected = bean.hasSelect

        holder.setImageUrl(R.id.goodsIcon, bean.image)
        holder.itemView.goodsBus.text = "型号：" + bean.busnumber
        holder.itemView.goodsSku.text = StringUtil.getSkuValue(bean.skuvalue)
        holder.itemView.goodsQuantity.text = "库存：" + bean.quantity
        if (isPack) {
            holder.itemView.countEditLinear.visibility = View.GONE
            holder.itemView.chooseState.visibility = View.GONE
            holder.itemView.goodsMaxNum.text = "数量：" + bean.number + "件"
        } else {
            holder.itemView.chooseState.visibility = View.VISIBLE
            holder.itemView.countEditLinear.visibility = View.VISIBLE
            holder.itemView.goodsMaxNum.text = "最多可选：" + bean.maxnumber + "件"
        }

        holder.itemView.tv_total_num.text = bean.number.toString()

        holder.itemView.tv_total_num.setOnClickListener {
            val pop = CountEditPop(mContext, bean.quantity, bean.number, bean.maxnumber).apply {
                // The typed value replaces this row's old count, so that count is subtracted
                // first: with curCount 8, this row at 3 and totalMax 10, typing 5 gives 8 - 3 + 5
                // = 10 and is accepted, while typing 6 is rejected.
                onSetNum = {
                    if (curCount - bean.number + it > totalMax) {
                        ToastUtil.show("已大于总数")
                    } else {
                        bean.number = it
                        notifyDataSetChanged()
                        countListener?.invoke()
                    }
                }
            }
            XPopup.Builder(mContext).autoOpenSoftInput(true).asCustom(pop).show()
        }

        holder.itemView.tv_reduce.setOnClickListener {
            // Decrement and then clamp, so tapping minus at 0 leaves 0 but still redraws and fires
            // the listener.
            bean.number--
            if (bean.number < 0) {
                bean.number = 0
            }
            notifyDataSetChanged()

            countListener?.invoke()
        }

        holder.itemView.tv_increase.setOnClickListener {
            if (curCount + 1 > totalMax) {
                ToastUtil.show("已大于总数")
            } else {
                // quantity is a string, and an empty one skips the stock check; with quantity "2"
                // and number going from 2 to 3, the toast is shown and number steps back to 2 with
                // no redraw.
                bean.number++
                if ((bean.quantity.isNotEmpty()) && (bean.quantity.toInt() < bean.number)) {
                    ToastUtil.show("库存不足")
                    bean.number--
                    return@setOnClickListener
                }
                // Going over maxnumber is clamped rather than rejected, so a tap at the cap still
                // redraws and notifies.
                if (bean.number > bean.maxnumber) {
                    bean.number = bean.maxnumber
                }
                notifyDataSetChanged()
                countListener?.invoke()
            }
        }

        holder.itemView.setOnClickListener {
            // Pack rows are read-only; a row tap opens the detail screen for goodspriceid.
            if (isPack) {
                mContext.startActivity(Intent(mContext, GoodsDetailActivity::class.java).apply {
                    putExtra("GOODS_ID", bean.goodspriceid)
                })
                return@setOnClickListener
            }
            //切换选中，选中时数量是0则设置为1
            bean.hasSelect = !bean.hasSelect
            if (bean.hasSelect) {
                // A row that already holds a count keeps it when selected; only an empty row
                // starts at 1, and each failed check undoes the toggle.
                if (bean.number == 0) {
                    if (curCount + 1 > totalMax) {
                        ToastUtil.show("已大于总数")
                        bean.hasSelect = false
                        return@setOnClickListener
                    }
                    if ((bean.quantity.isNotEmpty()) && (bean.quantity.toInt() < 1)) {
                        ToastUtil.show("库存不足")
                        bean.hasSelect = false
                        return@setOnClickListener
                    }
                    bean.number = 1
                }
            } else {
                // Deselecting always drops the row's count to 0.
                bean.number = 0
            }
            notifyDataSetChanged()
            countListener?.invoke()
        }
        // The icon opens the detail screen in both modes.
        holder.itemView.goodsIcon.setOnClickListener {
            mContext.startActivity(Intent(mContext, GoodsDetailActivity::class.java).apply {
                putExtra("GOODS_ID", bean.goodspriceid)
            })
        }
    }
}
