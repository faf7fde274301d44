/*
 * Displays registration tips from an AttestTips parcel received under the extra key "data". It
 * fills the title, heading, body and button label from that object. The button forwards the same
 * object to AttestActivity under the key "DATA". onNewIntent repeats the binding, so a reused
 * activity shows the newest tips.
 */
package com.gardaria.wholesale.promotion

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.promoter.AttestTips

class RegisterTipsActivity : MyBaseActivity(), View.OnClickListener {
    /**
     * Starts as an empty instance and is replaced by the parcel read in initIntent.
     */
    private var tips = AttestTips()

    override fun initData() {
        initIntent(intent)
    }


    private fun initIntent(intent: Intent?) {
        // A null intent leaves the current tips and labels untouched.
        if (null == intent) {
            return
        }
        tips = intent.getParcelableExtra("data")
        findViewById<TextView>(R.id.tv_title).text = tips.pagetitle
        findViewById<TextView>(R.id.tipsTitle).text = tips.title
        findViewById<TextView>(R.id.tipsDetail).text = tips.content
        findViewById<TextView>(R.id.goAttest).text = tips.buttontitle
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_tips
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.goAttest).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.goAttest -> {
                val intent = Intent(this, AttestActivity::class.java)
                // The key here is "DATA", unlike the "data" key read in initIntent.
                intent.putExtra("DATA", tips)
                startActivity(intent)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initIntent(intent)
    }
}
