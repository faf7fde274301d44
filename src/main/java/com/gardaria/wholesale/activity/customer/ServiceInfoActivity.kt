/*
 * Shows the customer-service page for a supplier or brand. It first reads ids from the launching
 * intent's bundle, then requests the service info from ApiService. From the response it fills the
 * header views, the contact list and an optional IM button. Call taps from the adapter go through
 * handleCall, which requests CALL_PHONE before dialling. setServiceInfo writes into
 * customerAdapter, which initData assigns only after the request has been sent.
 */
package com.gardaria.wholesale.activity.customer

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.BaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.im.Hxcustomser
import com.gardaria.wholesale.bean.member.ServiceInfo
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.utils.tools.ToastUtil

class ServiceInfoActivity : MyBaseActivity() {

    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var customerAdapter: ServiceCustomerAdapter
    /**
     * The four ids come from the launching bundle and stay null when the bundle or the key is
     * absent. Null values are passed on as they are to the request and to the IM page.
     */
    private var supplierId: String? = null
    private var brandId: String? = null
    private var orderId: String? = null
    private var goodsId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_service_info
    }

    override fun initData() {
        // Must run before getServiceInfo, because the request sends brandId and supplierId.
        getTransBundle()
        getServiceInfo()

        findViewById<TextView>(R.id.tv_title).text = "客服"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.customerRv).layoutManager = LinearLayoutManager(this)
        customerAdapter = ServiceCustomerAdapter(this, arrayListOf())
        customerAdapter.onCall = { num ->
            handleCall(num)
        }
        findViewById<RecyclerView>(R.id.customerRv).adapter = customerAdapter
    }

    private fun handleCall(num: String) {
        // An empty number is ignored, so no permission prompt is shown for it.
        if (TextUtils.isEmpty(num)) return
        // The boolean passed to the callback chooses between dialling and a toast asking the user
        // to enable the permission.
        PageRouting.rxRequestPermission(this, arrayOf(Manifest.permission.CALL_PHONE)) {
            if (it) {
                callPhone(servicePhone = num)
            } else {
                ToastUtil.show("请开启拨号权限")
            }
        }
    }

    private fun callPhone(servicePhone: String) {
        // A number with an extension ("转") is dialled by its main part only
        if (servicePhone.contains("转")) {
            // split[0] is the text before the first separator. For example, "12345", then the
            // separator, then "808" dials "12345", and the extension is dropped.
            val split = servicePhone.split("转")
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${split[0]}"))
            // Only this branch re-checks CALL_PHONE itself; if it is not granted, the method
            // returns without dialling or showing anything.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            startActivity(intent)
        } else {
            // ACTION_CALL starts the call directly without a dialer confirmation, which is why
            // CALL_PHONE is requested first.
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:${servicePhone}")))
        }
    }

    private fun getServiceInfo() {
        showXPopupLoading()
        ApiService.getInstance()
            .getServiceInfo(brandId, supplierId, object : RequestCallBack<BaseBean<ServiceInfo>>() {
                override fun onSuccess(t: BaseBean<ServiceInfo>?) {
                    dismissXPopLoading()
                    t?.apply {
                        // msgcode 0 fills the page, 8100001 calls reLogin, and any other code
                        // shows domsg. A null response only dismisses the loading popup.
                        when (msgcode) {
                            0 -> {
                                setServiceInfo(t.data)
                            }
                            8100001 -> {
                                reLogin()
                            }
                            else -> {
                                showToast(domsg)
                            }
                        }
                    }
                }

                // On failure the loading popup is hidden and the page keeps its empty views.
                override fun onFailure(e: Throwable?) {
                    dismissXPopLoading()
                }

            })
    }

    @SuppressLint("SetTextI18n")
    private fun setServiceInfo(data: ServiceInfo?) {
        // Null data leaves every view and the contact list unchanged.
        data?.apply {
            ImageLoaderUtil.show(image, findViewById(R.id.serviceInfoIcon))
            findViewById<TextView>(R.id.serviceInfoName).text = name
            findViewById<TextView>(R.id.serviceInfoGoods).text = "商品数：${goodsCount}"
            findViewById<TextView>(R.id.serviceInfoIntroduction).text = introduction
            findViewById<TextView>(R.id.companyAddress).text = address
            findViewById<TextView>(R.id.serviceWorkTime).text = workTime
            // Adds the contact rows to the adapter that initData created empty.
            customerAdapter.addAll(customerService)
            setImCustomer(hxcustomser)
        }
    }

    private fun setImCustomer(hxcustomser: Hxcustomser?) {
        // The IM button keeps its layout-defined state unless the response carries a non-empty
        // uuid.
        if (hxcustomser == null || TextUtils.isEmpty(hxcustomser.uuid)) return
        findViewById<ImageView>(R.id.iv_share).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_share).setImageResource(R.mipmap.detail_customer)
        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            // uuid comes from this response, while goodsId and orderId are read at tap time from
            // the activity fields.
            PageRouting.toImUserWebViewWith(this@ServiceInfoActivity, hxcustomser.uuid, goodsId, orderId)
        }
    }

    private fun getTransBundle() {
        // Keys must match exactly, including the lowercase supplier_id beside the uppercase keys.
        intent.getBundleExtra("INTENT_KEY")?.run {
            supplierId = getString("supplier_id")
            brandId = getString("BRAND_ID")
            orderId = getString("ORDER_ID")
            goodsId = getString("GOODS_ID")
        }
    }

    override fun setListener() {
        findViewById<RecyclerView>(R.id.customerRv).isNestedScrollingEnabled = false
    }
}
