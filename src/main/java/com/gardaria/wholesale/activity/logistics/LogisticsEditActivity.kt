/*
 * Form for one custom logistics company. The id extra decides between adding and editing, the
 * name, phone and address extras prefill the fields, and the delete button appears only when
 * editing. Saving validates the three fields and then sends either an add or an update, while
 * delete sends the id alone. All three requests report to one callback, which closes the screen
 * with RESULT_OK on success so the list can reload.
 */
package com.gardaria.wholesale.activity.logistics

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import org.json.JSONObject

/**
 * 新增/编辑物流公司：带id时编辑（可删除），否则新增；成功后RESULT_OK返回列表
 */
class LogisticsEditActivity : MyBaseActivity() {

    private var ccId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_logistics_edit
    }

    override fun initData() {
        ccId = intent.getStringExtra("id")
        val isEdit = !ccId.isNullOrEmpty()
        findViewById<TextView>(R.id.tv_title).text = if (isEdit) "编辑物流" else "新增物流"
        // A missing extra leaves the field empty, since a null text on an EditText shows as empty.
        findViewById<EditText>(R.id.et_logistics_name).setText(intent.getStringExtra("name"))
        findViewById<EditText>(R.id.et_logistics_phone).setText(intent.getStringExtra("phone"))
        findViewById<EditText>(R.id.et_logistics_address).setText(intent.getStringExtra("address"))
        findViewById<TextView>(R.id.deleteLogistics).visibility = if (isEdit) View.VISIBLE else View.GONE
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.saveLogistics).setOnClickListener { save() }
        findViewById<TextView>(R.id.deleteLogistics).setOnClickListener {
            showXPopupLoading()
            ApiService.getInstance().deleteLogistics(ccId, resultCallBack)
        }
    }

    private fun save() {
        // Values are trimmed, so a field holding only spaces counts as empty. The checks run name,
        // phone, address, and the first empty one stops the save with its own toast before any
        // request is sent.
        val name = findViewById<EditText>(R.id.et_logistics_name).text.toString().trim()
        val phone = findViewById<EditText>(R.id.et_logistics_phone).text.toString().trim()
        val address = findViewById<EditText>(R.id.et_logistics_address).text.toString().trim()
        if (name.isEmpty()) {
            showToast("请输入物流公司名称")
            return
        }
        if (phone.isEmpty()) {
            showToast("请输入联系电话")
            return
        }
        if (address.isEmpty()) {
            showToast("请输入物流送货地址")
            return
        }
        showXPopupLoading()
        // The mode is read again from ccId here; an empty id sends an add.
        if (ccId.isNullOrEmpty()) {
            ApiService.getInstance().addNewLogistics(name, phone, address, resultCallBack)
        } else {
            ApiService.getInstance().updateLogistics(ccId, name, phone, address, resultCallBack)
        }
    }

    /**
     * Add, update and delete answer alike; success closes the editor with RESULT_OK.
     */
    private val resultCallBack = object : RequestCallBack<String>() {
        override fun onSuccess(t: String?) {
            dismissXPopLoading()
            try {
                // The loading pop-up is already gone before parsing, so a body that is not valid
                // JSON lands in the catch and leaves the editor open without a message.
                val jb = JSONObject(t)
                when (jb.optInt("msgcode")) {
                    0 -> {
                        showToast("操作成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    // Code 8100001 goes to reLogin instead of a toast; any other non-zero code
                    // shows the server's domsg.
                    8100001 -> reLogin()
                    else -> showToast(jb.optString("domsg"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailure(e: Throwable?) {
            dismissXPopLoading()
            showToast("网络不给力!")
        }
    }
}
