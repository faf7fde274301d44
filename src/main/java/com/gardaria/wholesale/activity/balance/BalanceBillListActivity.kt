/*
 * Shows the account balance above a tab strip and a pager of balance bill lists, with one
 * BalanceBillListFragment per bill type. initData first shows the balance text passed in the
 * "Value" extra. It then sends two independent requests: one for the bill types, which builds the
 * pager adapter, and one for the current balance, which replaces the passed-in text when it
 * succeeds. setListener ties the TabLayout to the same ViewPager, so the tabs follow the adapter
 * once the type list arrives.
 */
package com.gardaria.wholesale.activity.balance

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.BaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.coupon.CouponEnumItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.DisplayUtil
import org.json.JSONObject

class BalanceBillListActivity : MyBaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_balance_bill_list
    }

    override fun initData() {
        DisplayUtil.setLightStatusBar(this, false)
        // An absent extra leaves the balance text empty until getBalanceInfo answers.
        val balanceValue = intent.getStringExtra("Value")
        findViewById<TextView>(R.id.mBalanceText).text = balanceValue

        registerRxBus()
        getBalanceLogType()
        getBalanceInfo()
    }

    /**
     * 获取余额账单类型列表
     * */
    private fun getBalanceLogType() {
        // The loading popup is dismissed on both the success path and the failure path below.
        showXPopupLoading()
        ApiService.getInstance()
            .getBalanceLogType(object :
                RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>>() {
                override fun onSuccess(t: BaseBean<ArrayList<CouponEnumItem>>) {
                    dismissXPopLoading()
                    if (t.msgcode == 0) {
                        t.data?.let { itemList ->
                            if (itemList.isNotEmpty()) {
                                findViewById<ViewPager>(R.id.balanceVp).adapter =
                                BalanceTypeFragmentAdapter(supportFragmentManager, itemList)
                                // Allowing as many offscreen pages as there are types creates
                                // every type's fragment at once and keeps it. Each list therefore
                                // loads once, and switching tabs does not reload it.
                                findViewById<ViewPager>(R.id.balanceVp).offscreenPageLimit =
                                    itemList.size
                            }
                        }
                    } else {
                        showToast(t.domsg)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    dismissXPopLoading()
                    showToast("服务器出错!")
                }
            })
    }

    private fun getBalanceInfo() {
        ApiService.getInstance()
            .getBalanceInfo(object : RequestCallBack<String>() {
                override fun onSuccess(t: String) {
                    // The reply is parsed by hand; a body that is not a JSON object is treated
                    // like a failed request.
                    val resultObj = try {
                        JSONObject(t)
                    } catch (e: Exception) {
                        showToast("服务器出错!")
                        return
                    }
                    val msgCode = resultObj.optInt("msgcode")
                    val msgDesc = resultObj.optString("domsg")
                    val moneyObj = resultObj.optJSONObject("data")
                    // Only msgcode 0 updates the balance; any other code shows domsg and keeps the
                    // current text.
                    if (msgCode == 0) {
                        val money = moneyObj.optString("money", "")
                        findViewById<TextView>(R.id.mBalanceText).text = money
                    } else {
                        showToast(msgDesc)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    showToast("服务器出错!")
                }
            })
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.backBalance).setOnClickListener {
            this@BalanceBillListActivity.finish()
        }
        // setupWithViewPager watches the pager's adapter, so the tabs fill in once
        // getBalanceLogType assigns it, taking their titles from getPageTitle.
        findViewById<TabLayout>(R.id.balanceTab).setupWithViewPager(findViewById<ViewPager>(R.id.balanceVp))

    }


    /**
     * Maps each tab position to a bill type: the type's enumValue selects the fragment's list, and
     * its name becomes the tab title.
     */
    class BalanceTypeFragmentAdapter(fm: FragmentManager?, private val typeList: ArrayList<CouponEnumItem>) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = typeList.size
        override fun getItem(position: Int): Fragment =
            BalanceBillListFragment.newInstance(typeList[position].enumValue)

        override fun getPageTitle(position: Int): CharSequence {
            return typeList[position].name
        }
    }
}
