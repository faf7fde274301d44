/*
 * Loads the list of maintenance states from the server and shows one QuotationNoticeFragment tab
 * for each EnumItem. initData reads the "State" argument written by newInstance and then requests
 * the list while a loading indicator shows. On msgcode 0 the list supplies both the pages and the
 * tab titles, and the pager jumps to the item whose enum matches the argument. Code 8100001 calls
 * reLogin, and any other code shows domsg.
 */
package com.gardaria.wholesale.activity.maintain

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.im.EnumItem
import com.gardaria.wholesale.bean.maintain.MaintenanceStateList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import kotlinx.android.synthetic.main.fragment_maintain_title.*

class MaintainTitleFragment : KBaseFragment() {

    private var selectState: String? = ""

    companion object {
        fun newInstance(state: String?): MaintainTitleFragment {
            return MaintainTitleFragment().apply {
                arguments = Bundle().apply {
                    // Because the value is kept in arguments, initData can read it again if the
                    // fragment is recreated.
                    putString("State", state)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_maintain_title
    }

    override fun initData() {
        selectState = arguments?.getString("State")
        getStateList()
    }

    override fun setListener() {
    }

    private fun getStateList() {
        showLoading()
        ApiService.getInstance().getMaintenanceState(object : RequestCallBack<MaintenanceStateList>() {
            override fun onSuccess(response: MaintenanceStateList?) {
                dismissLoading()
                response?.let {
                    when (it.msgcode) {
                        0 -> {
                            setStateList(it.data)
                        }
                        8100001 -> {
                            reLogin()
                        }
                        else -> {
                            showToast(it.domsg)
                        }
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                dismissLoading()
            }
        })
    }


    private fun setStateList(data: ArrayList<EnumItem>) {
        // With an empty list, no adapter is attached and the tabs stay unset.
        if (data.isEmpty()) {
            return
        }
        mainVp.adapter = MainFragmentAdapter(childFragmentManager, data)
        // The limit covers every page, so with 5 states all 5 pages stay alive while the user
        // switches tabs.
        mainVp.offscreenPageLimit = data.size
        mainTab.setupWithViewPager(mainVp)
        if (selectState.isNullOrEmpty()) {
            return
        }
        // The first match wins. For enums [A, B, C] and selectState B, index 1 becomes current. If
        // nothing matches, the pager stays on index 0.
        for ((index, enumItem) in data.withIndex()) {
            if (selectState == enumItem.enum) {
                mainVp.currentItem = index
                break
            }
        }
    }

    // The page count, the pages and the titles all come from the same data list, so position
    // indexes line up across all three.
    class MainFragmentAdapter(fm: FragmentManager?, val data: ArrayList<EnumItem>) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return QuotationNoticeFragment.newInstance(data[position])
        }

        override fun getCount(): Int {
            return data.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return data[position].name
        }
    }
}
