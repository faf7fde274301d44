/*
 * Shows one level of the province, city and district chooser, selected by the Level extra, and
 * loads the regions under the TopId extra into a ProvinceAdapter. When a row opens the next level,
 * the tapped name is saved in event. When the last level later posts ConfirmChoose over RxBus,
 * each open chooser holding a name posts its event and finishes, so the whole stack closes.
 */
package com.gardaria.wholesale.activity.franchisee

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.franchisee.ProvinceEvent
import com.gardaria.wholesale.bean.franchisee.ProvinceListBean
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.threshold.rxbus2.RxBus
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.activity_provice_choose.*

class ProvinceChooseActivity : MyBaseActivity() {

    // initData replaces these defaults with the intent extras, which are null if the starting
    // intent omits them.
    private var topId:String?="0"
    private var type:String?="0"
    var level=0
    private lateinit var event: ProvinceEvent

    override fun initData() {
        // Registered first so this screen hears ConfirmChoose from deeper levels while it stays
        // open.
        registerRxBus()
        event=ProvinceEvent()
        topId = intent.getStringExtra("TopId")
        type = intent.getStringExtra("Type")
        // A screen started without a Level extra falls back to 0 and shows provinces.
        level = intent.getIntExtra("Level", 0)
        when(level){
            0->findViewById<TextView>(R.id.tv_title).text="选择省"
            1->findViewById<TextView>(R.id.tv_title).text="选择市"
            2->findViewById<TextView>(R.id.tv_title).text="选择区"
        }
        provinceRv.layoutManager=LinearLayoutManager(this)
        getProvinceList()
    }

    private fun getProvinceList(){
        loading_normal.visibility=View.VISIBLE
        ApiService.getInstance().getProvinceList(topId,object :RequestCallBack<ProvinceListBean>(){
            override fun onFailure(e: Throwable?) {
                loading_normal.visibility=View.GONE
            }

            override fun onSuccess(t: ProvinceListBean) {
                loading_normal.visibility=View.GONE
                val provinceAdapter=ProvinceAdapter(this@ProvinceChooseActivity,t.data,level)
                provinceAdapter.onProvinceChoose={
                    setChoose(it)
                }
                provinceRv.adapter=provinceAdapter
            }
        })
    }

    // Only records the name; nothing is posted until ConfirmChoose arrives, so backing out of a
    // deeper level sends no choice.
    fun setChoose(it:String){
        event.level=level
        event.name=it
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveConfirmChoose(msg:String){
        if(msg=="ConfirmChoose"){
            // Only screens whose row was tapped hold a name: with province and city screens below
            // a district screen, levels 0 and 1 post here, while the district screen, whose name
            // setChoose never sets, posts through its adapter instead.
            if(event.name.isNotEmpty()){
                RxBus.getDefault().post(event)
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_provice_choose

}
