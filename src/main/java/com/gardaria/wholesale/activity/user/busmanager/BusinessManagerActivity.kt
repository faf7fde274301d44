/*
 * Shows a paged list of business managers in an XRecyclerView and lets the user phone one of them.
 * Refresh resets to page 1 and load-more moves forward until totalPage; each response is handed to
 * the adapter with isRefresh deciding how rows are added. A call request stores the number in
 * curPhone, then either dials at once or asks for CALL_PHONE with request code 57 and dials once
 * that is granted.
 */
package com.gardaria.wholesale.activity.user.busmanager

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.goods.BusManagerBean
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_business_manager.*

class BusinessManagerActivity : MyBaseActivity() {
    private lateinit var mAdapter: BusinessManagerAdapter
    // One-based page sent with each request.
    private var mPage = 1
    // Starts at 1, so load-more stops after the first page until a response supplies page.count;
    // with count 3, pages 2 and 3 load and then setNoMore is shown.
    private var totalPage = 1
    // Passed as the second argument of addAll; true after a pull to refresh, false for load-more.
    private var isRefresh = false
    // Keeps the number across the permission prompt, since the result callback does not carry it.
    private var curPhone = ""
    override fun initData() {
        tv_title.text = intent.getStringExtra("Name")
        mRv.layoutManager = LinearLayoutManager(this@BusinessManagerActivity)
        mAdapter = BusinessManagerAdapter(this@BusinessManagerActivity, ArrayList())
        mRv.adapter = mAdapter
        mAdapter.onCallPhone = {
            phone -> toCall(phone)
        }
    }

    private fun toCall(phone: String){
        // Stored before the permission check so the grant path in onRequestPermissionsResult can
        // dial the same number.
        this.curPhone = phone
        if (checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callPhone()
        }else{
            // Request code 57 must match the branch in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.CALL_PHONE), 57)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode){
            57 ->{
                // grantResults can be empty if the permission request is interrupted, so emptiness
                // counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    callPhone()
                }else{
                    showToast("拨号权限被拒绝,请先开启")
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun callPhone(){
        // An empty number ends the call attempt without any feedback.
        if (curPhone.isEmpty()){
            return
        }else{
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + curPhone))
            // ACTION_CALL needs CALL_PHONE, so the permission is checked again right before
            // startActivity.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent)
            }
        }
    }

    override fun setListener() {
        iv_back.setOnClickListener {
            finish()
        }

        mRv.setLoadingListener(object : XRecyclerView.LoadingListener{
            override fun onLoadMore() {
                // At mPage 3 with totalPage 3, no request is sent and the list shows its no-more
                // footer.
                if(mPage>=totalPage){
                    mRv.setNoMore(true)
                }else{
                    mPage++
                    isRefresh = false
                    getBusinessManagerList()
                }
            }

            override fun onRefresh() {
                isRefresh = true
                mPage = 1
                getBusinessManagerList()
            }
        })

        // Starts the first load by running onRefresh, which fetches page 1.
        mRv.refresh()
    }

    fun getBusinessManagerList(){
        ApiService.getInstance().getBusinessManagerList(mPage, object : RequestCallBack<BusManagerBean>(){
            override fun onFailure(e: Throwable?) {
                // Both indicators are stopped whatever the mode, so neither spinner stays visible
                // after a failed request.
                mRv.refreshComplete()
                mRv.loadMoreComplete()
            }

            override fun onSuccess(t: BusManagerBean?) {
                mRv.refreshComplete()
                mRv.loadMoreComplete()
                if (t != null) {
                    // Keeps the previous count if the response carries no page object; totalPage is
                    // updated before msgcode is checked.
                    t.page?.count?.let { totalPage = it }
                    when (t.msgcode) {
                        0 -> {
                            // The empty view only appears when the first page is empty; an empty
                            // later page hides it.
                            if (mPage==1&&t.data.isEmpty()){
                                rl_no_data_view.visibility = View.VISIBLE
                            }else{
                                rl_no_data_view.visibility = View.GONE
                            }
                            mAdapter.addAll(t.data, isRefresh)
                        }
                        // This msgcode opens the login view instead of showing any data.
                        8100001 -> {
                            User.LoginView(this@BusinessManagerActivity)
                        }
                        else -> {
                            // Any other code shows the server's domsg text.
                            showToast(t.domsg)
                        }
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_business_manager
    }
}
