/*
 * Shows one member's profile and four recent-activity lists, all keyed by the ID passed in the
 * intent extra "ID". initData reads that ID before it starts any request, because every request
 * sends it. It then starts the profile request under a loading popup, and four list requests with
 * no indicator. Each list callback fills only its own view, so the five responses can arrive in
 * any order. A failed list request leaves its view as it was.
 */
package com.gardaria.wholesale.activity.franchisee

import android.annotation.SuppressLint
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.BaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.franchisee.FansInfo
import com.gardaria.wholesale.bean.franchisee.FansRecentList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import kotlinx.android.synthetic.main.activity_franchisee_fans_info.*

class FranchiseeFansInfoActivity : MyBaseActivity() {
    private var fansId = ""
    override fun getLayoutId() = R.layout.activity_franchisee_fans_info

    override fun setListener() {

    }

    override fun initData() {
        tv_title.text = "粉丝详情"
        iv_back.setOnClickListener {
            finish()
        }
        // Must run before getFansInfo and getRecentlyData, since both pass fansId to the API.
        fansId = intent.getStringExtra("ID")
        fhOrderView.titleText = "会员最近购买10条记录"
        fhCartView.titleText = "会员当前购物车"
        fhFavView.titleText = "会员最近收藏10条记录"
        fhHistoryView.titleText = "会员最近浏览10条记录"
        getFansInfo()
        getRecentlyData()
    }

    private fun getRecentlyData() {
        // The four calls are independent and unordered, and each onSuccess touches only the view
        // named in it.
        ApiService.getInstance().getFhOrderList(fansId, object : RequestCallBack<FansRecentList>() {
            override fun onFailure(e: Throwable?) {
            }

            override fun onSuccess(t: FansRecentList?) {
                // A null response does nothing, and t.data goes to setData as it stands.
                t?.run {
                    fhOrderView.setData(t.data)
                }


            }

        })

        ApiService.getInstance().getFhCartList(fansId, object : RequestCallBack<FansRecentList>() {
            override fun onFailure(e: Throwable?) {
            }

            override fun onSuccess(t: FansRecentList?) {
                t?.run {
                    fhCartView.setData(t.data)
                }


            }

        })

        ApiService.getInstance().getFhFavList(fansId, object : RequestCallBack<FansRecentList>() {
            override fun onFailure(e: Throwable?) {
            }

            override fun onSuccess(t: FansRecentList?) {
                t?.run {
                    fhFavView.setData(t.data)
                }


            }

        })

        ApiService.getInstance().getFhScanList(fansId, object : RequestCallBack<FansRecentList>() {
            override fun onFailure(e: Throwable?) {
            }

            override fun onSuccess(t: FansRecentList?) {
                t?.run {
                    fhHistoryView.setData(t.data)
                }


            }

        })

    }

    private fun getFansInfo() {
        // The popup is dismissed in both onFailure and onSuccess, so it closes whatever the
        // outcome.
        showXPopupLoading()
        ApiService.getInstance().fansInfo(fansId, object : RequestCallBack<BaseBean<FansInfo>>() {
            override fun onFailure(e: Throwable?) {
                dismissXPopLoading()
            }

            override fun onSuccess(t: BaseBean<FansInfo>?) {
                dismissXPopLoading()
                t?.run {
                    // msgcode 0 fills the views, 8100001 sends the user to reLogin, and any other
                    // code shows the server's domsg as a toast.
                    when (msgcode) {
                        0 -> {
                            setFansInfo(t.data)
                        }
                        8100001 -> {
                            reLogin()
                        }
                        else -> {
                            showToast(t.domsg)
                        }
                    }
                }
            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun setFansInfo(data: FansInfo?) {
        // Null data leaves every field showing what the layout already holds.
        data?.run {
            fansAccount.text = "会员账号：${data.username}/${data.nickname}"
            fansInfoName.text = "姓名：${data.nickname}"
            fansSex.text = "性别：${data.sex}"
            fansPhone.text = "手机号码：${data.mobile}"
            fansEmail.text = "联系邮箱：${data.email}"
            // Province, city and region are joined with no separator.
            fansAddress.text = "联系地址：${data.address?.province}${data.address?.city}${data.address?.region}"
        }

    }


}
