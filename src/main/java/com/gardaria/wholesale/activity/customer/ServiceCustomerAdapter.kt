/*
 * Fills one row of the customer-service list for each CustomerService entry. It sets the title,
 * subtitle, labelled phone and weixin text, and the weixin QR code image. Taps on the row's call
 * button go to the host through the onCall callback, which receives that entry's phone number.
 */
package com.gardaria.wholesale.activity.customer

import android.content.Context
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.member.CustomerService
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class ServiceCustomerAdapter(context: Context?, beans: List<CustomerService>?) :
    SolidRVBaseAdapter<CustomerService>(context, beans) {

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: CustomerService?, position: Int) {
        // A null holder or bean skips binding for this row.
        if (holder == null || bean == null) return
        holder.setText(R.id.customerTitle, bean.title)
        // An empty weixinQrCodeTitle falls back to a fixed caption, so the QR label is never
        // blank.
        if (bean.weixinQrCodeTitle.isEmpty()) {
            holder.setText(R.id.serviceWechatTitle, "(微信扫一扫名片)")
        } else {
            holder.setText(R.id.serviceWechatTitle, bean.weixinQrCodeTitle)
        }
        holder.setText(R.id.customerSubTitle, bean.subTitle)
        holder.setText(R.id.servicePhone, "电话:${bean.phone}")
        holder.setText(R.id.serviceWechat, "微信:${bean.weixinNumber}")
        holder.setImageUrl(R.id.serviceWechatQrcode, bean.weixinQrCode)
        // onCall is read when the tap happens, not at bind time, so a callback set after binding
        // is still used. While onCall is null, the tap does nothing.
        holder.setOnClickListener(R.id.callPhone, View.OnClickListener {
            onCall?.invoke(bean.phone)
        })
    }

    /**
     * Set by the host activity. It receives the raw phone string, which may be empty.
     */
    var onCall: ((String) -> Unit)? = null

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_service_customer
    }
}
