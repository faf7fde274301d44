/*
 * Shows a form for creating or editing a franchisee customer, opening in edit mode when the intent
 * carries a "DATA" parcelable. The shared info object carries the region picked from the province
 * picker, which arrives through RxBus in receiveProvince. commitCustomerInfo validates the form,
 * copies the typed fields onto that same object, and sends it to ApiService. On success it posts a
 * change event and closes the screen.
 */
package com.gardaria.wholesale.activity.franchisee

import android.annotation.SuppressLint

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.franchisee.FranchiseeCustomerList
import com.gardaria.wholesale.bean.franchisee.ProvinceEvent
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.threshold.rxbus2.RxBus
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.activity_franchisee_customer_add.*

class FranchiseeCustomerAddActivity: MyBaseActivity() {
    // Null only until initData runs; after that it holds either the passed item or a fresh empty
    // one.
    var info: FranchiseeCustomerList.FranchiseeCustomerItem? = null
    var isEdit = false

    override fun initData() {
        // Registers this screen so receiveProvince gets ProvinceEvent posts from the picker opened
        // by selectFranchiseeCustomer.
        registerRxBus()
        info = intent.getParcelableExtra("DATA")
        isEdit = info != null
        if (isEdit) {
            tv_title.text = "编辑客户"
            setCustomerInfo()
        } else {
            info = FranchiseeCustomerList.FranchiseeCustomerItem()
            tv_title.text = "新建客户"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCustomerInfo() {
        info?.let {
            customerNameEdit.setText(it.nickname)
            customerPhoneEdit.setText(it.phone)
            customerDetailEdit.setText(it.address)
            customerQuartersEdit.setText(it.quarters)
            customerRemarkEdit.setText(it.remarks)
            // This return leaves setCustomerInfo itself, not just the let block, so the text
            // fields stay filled while the region label keeps its layout text.
            if (it.province.isNullOrEmpty() || it.city.isNullOrEmpty()) return

            val province = it.province + it.city + it.area
            customerProvince.text = province
        }
    }

    override fun setListener() {
        iv_back.setOnClickListener { finish() }
        selectFranchiseeCustomer.setOnClickListener {
            PageRouting.toProvinceChoose(this)
        }
        saveFranchiseeCustomer.setOnClickListener {
            commitCustomerInfo()
        }
    }

    private fun commitCustomerInfo() {
        val nickname = customerNameEdit.text.toString().trim()
        val phone = customerPhoneEdit.text.toString().trim()
        val address = customerDetailEdit.text.toString().trim()
        val quarters = customerQuartersEdit.text.toString().trim()
        val remarks = customerRemarkEdit.text.toString().trim()
        if (nickname.isEmpty()) {
            showToast("填写客户姓名")
            return
        } else if (phone.isEmpty()) {
            showToast("填写联系电话")
            return
        } else if (address.isEmpty()) {
            showToast("填写详细地址")
            return
        } else if (info?.province.isNullOrEmpty() || info?.city.isNullOrEmpty()) {
            showToast("填选择省市区")
            return
        }
        // Province, city and area are already on info from picker events, so only the typed fields
        // are copied here.
        info?.let {
            it.nickname = nickname
            it.phone = phone
            it.address = address
            it.remarks = remarks
            it.quarters = quarters
        }
        showXPopupLoading()
        // The same info object is sent for both modes, with isEdit passed along beside it.
        ApiService.getInstance().customerCreateOrUpdate(isEdit, info, object : RequestCallBack<KBaseBean>() {
            override fun onSuccess(t: KBaseBean?) {
                dismissXPopLoading()
                // A null response only hides the loader; the screen stays open.
                t?.let {
                    when (it.msgcode) {
                        0 -> {
                            showToast("操作成功")
                            // The plain string event lets subscribers elsewhere know the customer
                            // list changed before this screen closes.
                            RxBus.getDefault().post("franchiseeCustomerChange")
                            finish()
                        }
                        8100001 -> {
                            reLogin()
                        }
                        else -> showToast(it.domsg)
                    }
                }
            }

            // Failure shows no message and keeps the form, so the user can tap save again.
            override fun onFailure(e: Throwable?) {
                dismissXPopLoading()
            }
        })
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    @SuppressLint("SetTextI18n")
    private fun receiveProvince(event: ProvinceEvent) {
        // Levels other than 0, 1 and 2 change nothing, but the label below is still rebuilt.
        when (event.level) {
            0 -> info?.province = event.name
            1 -> info?.city = event.name
            2 -> info?.area = event.name
        }
        customerProvince.text = info?.province + info?.city + info?.area

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_franchisee_customer_add
    }
}
