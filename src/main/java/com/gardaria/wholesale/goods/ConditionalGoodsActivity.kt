/*
 * Lists the goods carried in the "DATA" extra, sums the quantities chosen in the adapter and sends
 * the selection back over RxBus. Each count change in the adapter calls countTotal, which
 * refreshes the confirm label and keeps the button enabled only when the sum equals the maximum.
 * In package mode, confirm just closes the screen. Otherwise it builds a JSON array of the
 * selected items, posts two events tagged with type and position, and then finishes.
 */
package com.gardaria.wholesale.goods

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.goods.CondictionEvent
import com.gardaria.wholesale.bean.goods.CondictionListEvent
import com.gardaria.wholesale.bean.goods.ConditionalGoods
import com.threshold.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_conditional_goods.*
import org.json.JSONArray
import org.json.JSONObject

class ConditionalGoodsActivity : MyBaseActivity() {
    private lateinit var cGoodsAdapter: ConditionGoodsAdapter
    private var isPack = false
    private var totalMaxNum = 0             // 最大数量
    /**
     * Read from the "POSITION" extra with -1 when absent, and only passed back unchanged inside
     * CondictionEvent.
     */
    private var position = -1
    private var type = ""

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val cGoods = intent.getParcelableExtra<ConditionalGoods>("DATA")
        isPack = intent.getBooleanExtra("IS_PACK",false)
        type = intent.getStringExtra("Type")
        position = intent.getIntExtra("POSITION",-1)
        totalMaxNum = cGoods.maxnumber
        conditionRv.layoutManager = LinearLayoutManager(this)
        // The adapter gets the same maximum as totalMaxNum, and its countListener is attached
        // right after it is built, so no count change is lost.
        cGoodsAdapter = ConditionGoodsAdapter(this,cGoods.list,cGoods.maxnumber,isPack)
        cGoodsAdapter.countListener = {
            countTotal()
        }
        conditionRv.adapter = cGoodsAdapter

        //todo isPack true表套餐，false表联动
        if(isPack){
            tv_title.text = "套餐商品"
        }else{
            tv_title.text = "关联商品"
            // Only the linked-goods branch fills in the confirm label and enabled state at start;
            // in package mode they stay as the layout sets them until the first count change.
            countTotal()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun countTotal() {
        //赋予当前选择了多少件
        var curCount = 0
        cGoodsAdapter.allData.forEach {
            curCount += it.number
        }
        cGoodsAdapter.curCount = curCount
        confirmCondition.text = "确定($curCount/$totalMaxNum)"
        // Needs an exact match, so with a maximum of 3 and 2 chosen, the button reads "确定(2/3)"
        // and stays disabled.
        confirmCondition.isEnabled = curCount == totalMaxNum
    }

    override fun setListener() {
        iv_back.setOnClickListener {
            finish()
        }
        confirmCondition.setOnClickListener {
            if(isPack){
                finish()
                return@setOnClickListener
            }
            val array = JSONArray()
            cGoodsAdapter.allData.forEach {
                // Only items flagged hasSelect go into the array, each as goods_id plus num.
                if(it.hasSelect){
                    val num = it.number
                    val json = JSONObject()
                    json.put("goods_id",it.goodspriceid)
                    json.put("num",it.number)
                    array.put(json)
                }
            }
            // Both events are posted before finish(), with the id/count array first and the full
            // adapter list second.
            RxBus.getDefault().post(CondictionEvent(type,position,array))
            RxBus.getDefault().post(CondictionListEvent(type,cGoodsAdapter.allData))
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_conditional_goods
}
