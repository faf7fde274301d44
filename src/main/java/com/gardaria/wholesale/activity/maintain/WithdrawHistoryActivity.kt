/*
 * Shows withdrawal history as a ViewPager with one WithdrawHistoryFragment per EnumItem. initData
 * wires the back button and the title, then passes a single default EnumItem, so the pager has one
 * page.
 */
package com.gardaria.wholesale.activity.maintain

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.im.EnumItem
import com.gardaria.wholesale.bean.maintain.WithdrawStateList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import kotlinx.android.synthetic.main.activity_withdraw_history.*

class WithdrawHistoryActivity : MyBaseActivity() {
    override fun initData() {

        iv_back.setOnClickListener { finish() }
        tv_title.setText("提现历史")
        // A one-item list gives the pager a single page built from an EnumItem with default
        // fields.
        setStateList(arrayListOf(EnumItem()))
    }

    private fun getWithdrawStateList(){
        ApiService.getInstance().getWithdrawState(object :RequestCallBack<WithdrawStateList>(){
            override fun onFailure(e: Throwable?) {
            }

            override fun onSuccess(t: WithdrawStateList?) {
                t?.let {
                    when(it.msgcode){
                        0->{
                            setStateList(it.data)
                        }
                        8100001->reLogin()
                        else-> showToast(it.domsg)
                    }
                }
            }

        })
    }
    // A null or empty list leaves the pager's current adapter in place.
    private fun setStateList(data:ArrayList<EnumItem>?){
        data?.let {
            if (it.isNotEmpty()){
                withdrawVp.adapter = WithdrawStateAdapter(supportFragmentManager,it)
            }
        }
    }

    // Each position gets a new fragment built from the item at that index, and the page count
    // equals the list size.
    inner class WithdrawStateAdapter(fm:FragmentManager?, val data:ArrayList<EnumItem>): FragmentStatePagerAdapter(fm){
        override fun getItem(p0: Int): Fragment {
            return WithdrawHistoryFragment.newInstance(data[p0])
        }

        override fun getCount(): Int {
            return  data.size
        }

    }
    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_history
    }

    override fun setListener() {

    }

}
