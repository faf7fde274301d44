/*
 * Lets the user search members by a keyword, tick some or all of the results, and post the ticked
 * items on RxBus before closing the screen. The search button and the keyboard's search or Enter
 * action both call getCouponBagMemberList. That method reads the trimmed text into keywork, shows
 * the spinner and asks ApiService for matches. A successful reply either fills the adapter or
 * switches to the no-result view. Selection lives in each item's hasSelect flag and in the
 * adapter's isSelectAll flag: selectSendAll writes both, and confirmSelectSend reads the item
 * flags.
 */
package com.gardaria.wholesale.activity.coupon

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.coupon.CouponBagMemberList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.animation.Animationing
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.noober.background.view.BLTextView
import com.threshold.rxbus2.RxBus

class CouponBagSendMemberActivity : MyBaseActivity() {
    private lateinit var couponMemberAdapter: CouponBagMemberAdapter
    /**
     * Holds the trimmed search text from the most recent search. It is overwritten each time
     * getCouponBagMemberList runs.
     */
    var keywork = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_bag_send_member
    }

    override fun initData() {
        (findViewById<EditText>(R.id.searchEdit)).apply {
            hint = "搜索手机号/昵称"
        }
        (findViewById<RecyclerView>(R.id.couponMemberRv)).apply {
            layoutManager = LinearLayoutManager(this@CouponBagSendMemberActivity)
            // The adapter starts with an empty list, and only a successful search fills it. Until
            // then, both select-all and confirm find no rows.
            couponMemberAdapter = CouponBagMemberAdapter(this@CouponBagSendMemberActivity, mutableListOf())
            adapter = couponMemberAdapter
        }
    }

    override fun setListener() {
        (findViewById<ImageView>(R.id.backIv)).apply {
            setOnClickListener {
                finish()
            }
        }
        (findViewById<ImageView>(R.id.cleanSearch)).apply {
            // Setting the text to empty also fires the TextWatcher below, and that watcher hides
            // this button as well.
            setOnClickListener {
                (this@CouponBagSendMemberActivity.findViewById<EditText>(R.id.searchEdit)).setText("")
                visibility = View.GONE
            }
        }
        (findViewById<TextView>(R.id.searchAction)).apply {
            setOnClickListener {
                getCouponBagMemberList()
            }
        }

        (findViewById<EditText>(R.id.searchEdit)).apply {
            // Shows the clear button only while the field holds text. For example, typing "13"
            // shows it, and deleting back to "" hides it.
            addTextChangedListener(object :TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()){
                        this@CouponBagSendMemberActivity.findViewById<ImageView>(R.id.cleanSearch).visibility = View.VISIBLE
                    }else{
                        this@CouponBagSendMemberActivity.findViewById<ImageView>(R.id.cleanSearch).visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                }
            })
            // Catches both the keyboard's search action and a hardware Enter key. The event can be
            // null for keyboard actions, which is why it is checked first. Returning true consumes
            // the action.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event !=null && event.keyCode == KeyEvent.KEYCODE_ENTER){
                    getCouponBagMemberList()
                    true
                }else{
                    false
                }
            }
        }

        (findViewById<BLTextView>(R.id.confirmSelectMember)).apply {
            setOnClickListener {
                confirmSelectSend()
            }
        }

        (findViewById<LinearLayout>(R.id.bottomSelectAllLinear)).apply {
            setOnClickListener {
                selectSendAll()
            }
        }
    }

    private fun confirmSelectSend(){
        // Only rows whose hasSelect flag is true are kept. This filtered list is what subscribers
        // receive.
        val selectList = couponMemberAdapter.allData.filter {
            it.hasSelect
        }
        if (selectList.isEmpty()){
            showToast("请选择")
            return
        }
        // The whole list goes out as a single event, so a receiver must subscribe to that list
        // type rather than to single items.
        RxBus.getDefault().post(selectList)
        finish()

    }

    private fun selectSendAll(){
        // With no rows loaded, the toggle does nothing, so the icon and the label keep their
        // current state.
        if (couponMemberAdapter.allData.isEmpty()){
            return
        }
        // Flips the shared flag first, then drives both the bottom bar and every item from the new
        // value. Any rows the user ticked by hand are overwritten.
        couponMemberAdapter.isSelectAll = !couponMemberAdapter.isSelectAll
        if (couponMemberAdapter.isSelectAll){
            (findViewById<ImageView>(R.id.selectAllIcon)).isSelected = true
            (findViewById<TextView>(R.id.selectAllText)).text = "取消全选"
        }else{
            (findViewById<ImageView>(R.id.selectAllIcon)).isSelected = false
            (findViewById<TextView>(R.id.selectAllText)).text = "全选"
        }
        couponMemberAdapter.allData.forEach {
            it.hasSelect = couponMemberAdapter.isSelectAll
        }
        // Redraws the rows so their checkmarks match the new hasSelect values.
        couponMemberAdapter.notifyDataChanged()
    }

    private fun getCouponBagMemberList() {
        // Hides the soft keyboard before the request so the results are not covered.
        Animationing.stopKeyboard(this@CouponBagSendMemberActivity)
             keywork = (findViewById<EditText>(R.id.searchEdit)).text.toString().trim()
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        ApiService.getInstance().getCouponBagMemberList(keywork, object : RequestCallBack<CouponBagMemberList>() {
            override fun onSuccess(t: CouponBagMemberList?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                if (t != null) {
                    if (t.msgcode == 0) {
                        // An empty result shows the no-result view, hides the list and the
                        // select-all bar, and clears the rows left from an earlier search.
                        if (t.data.isEmpty()) {
                            findViewById<LinearLayout>(R.id.noResultRoot).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.bottomSelectAllLinear).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.couponMemberRv).visibility = View.GONE
                            couponMemberAdapter.clear()
                        } else {
                            findViewById<LinearLayout>(R.id.noResultRoot).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.bottomSelectAllLinear).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.couponMemberRv).visibility = View.VISIBLE
                            // A non-empty result shows the list and the select-all bar again, then
                            // hands the new rows to the adapter.
                            couponMemberAdapter.addAll(t.data, true)
                        }
                    } else if (t.msgcode == 8100001) {
                        reLogin()
                    } else {
                        showToast(t.domsg)
                    }
                }
            }

            // On a failed request only the spinner is hidden. The list and its visibility stay as
            // they were.
            override fun onFailure(e: Throwable?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
            }
        })
    }

}
