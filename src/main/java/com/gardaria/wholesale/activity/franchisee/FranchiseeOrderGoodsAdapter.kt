/*
 * Binds the goods of one install record into rows and shows only the first two rows unless
 * isExpandAll is set. Each row shows a confirm-install button only when the item's state is
 * "ToBeInstall". Tapping it opens a WarnPop, and only the popup's confirm action calls
 * confirmInstall. That method shows a shared loading popup while ApiService.fhConfirmInstall runs.
 * On success it posts "franchiseeInstallChange" on the default RxBus and leaves its own rows
 * unchanged, so any refresh depends on subscribers of that event.
 */
package com.gardaria.wholesale.activity.franchisee

import android.content.Context
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.bean.franchisee.FranchiseeInstallList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.StringUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.gardaria.wholesale.view.WarnPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.threshold.rxbus2.RxBus

class FranchiseeOrderGoodsAdapter(context: Context?, beans: MutableList<FranchiseeInstallList.OrderGoods>?) :
        SolidRVBaseAdapter<FranchiseeInstallList.OrderGoods>(context, beans) {
    /**
     * Created on the first confirmInstall and reused for later calls.
     */
    private var xPopupLoading: LoadingPopupView? = null
    /**
     * getItemCount reads this flag, so a change shows only after the adapter is notified.
     */
    var isExpandAll = false

    override fun getItemCount(): Int {
        return if (isExpandAll) {
            super.getItemCount()
        } else {
            // Example: 5 goods give 2 rows, 1 gives 1, and an empty list gives 0.
            if (mBeans.size < 2) {
                mBeans.size
            } else {
                2
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_franchisee_order_goods
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: FranchiseeInstallList.OrderGoods?, position: Int) {
        if (holder != null && bean != null) {
            holder.setImageUrl(R.id.fhGoodsImg, bean.image)
            holder.setText(R.id.fhGoodsTitle, bean.title)
            holder.setText(R.id.fhGoodsBus, "型号：" + bean.model_number)
            holder.setText(R.id.fhGoodsSku, StringUtil.getSkuValue(bean.sku))
            holder.setText(R.id.fhGoodsPrice, "¥" + bean.price)
            holder.setText(R.id.fhGoodsNum, "购买量x" + bean.number + "件")
            val view = holder.getView<View>(R.id.fhConfirmInstall)
            // Only this exact state string shows the button; any other value, including null,
            // hides it.
            if (bean.state == "ToBeInstall") {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
            // The listener is attached even when the button is hidden, and it captures this row's
            // bean.
            view.setOnClickListener {
                val mContext = mContext
                val warnPop = WarnPop(mContext)
                warnPop.title = "确定该商品已安装完成？"
                warnPop.onConfirm = {
                    confirmInstall(bean)
                }
                XPopup.Builder(mContext).asCustom(warnPop).show()
            }
        }
    }

    /**
     * Sends the item's order_goods_id and dismisses the loading popup on both success and failure.
     */
    internal fun confirmInstall(bean: FranchiseeInstallList.OrderGoods) {
        if (xPopupLoading == null) {
            xPopupLoading = XPopup.Builder(mContext).asLoading()
        }
        xPopupLoading?.show()
        ApiService.getInstance().fhConfirmInstall(bean.order_goods_id, object : RequestCallBack<KBaseBean?>() {
            override fun onFailure(e: Throwable?) {
                // A failure shows no message.
                xPopupLoading?.dismiss()
            }

            override fun onSuccess(`object`: KBaseBean?) {
                xPopupLoading?.dismiss()
                if (`object` != null) {
                    when (`object`.msgcode) {
                        0 -> {
                            ToastUtil.show("操作成功")
                            // Any screen subscribed to this string event can reload; this adapter
                            // does not change its own data here.
                            RxBus.getDefault().post("franchiseeInstallChange")
                        }
                        // This msgcode sends the user to the login page through PageRouting.
                        8100001 -> {
                            PageRouting.toLogin(mContext)
                        }
                        else -> {
                            ToastUtil.show(`object`.domsg)
                        }
                    }
                }
            }
        })
    }
}
