/*
 * Sets up the attestation center screen. It creates a SelectPictureUtil bound to this activity,
 * sets the title, and listens for taps on the license icon.
 */
package com.gardaria.wholesale.promotion

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.utils.tools.SelectPictureUtil

class UserAttestActivity : MyBaseActivity(),View.OnClickListener {

    /**
     * This is lateinit and assigned only in initData; reading it before then throws.
     */
    lateinit var selectPictureUtil: SelectPictureUtil


    override fun initData() {
        selectPictureUtil = SelectPictureUtil(this);
        findViewById<TextView>(R.id.tv_title).setText("认证中心");
    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_user_attest;
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.licenseIcon).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.licenseIcon ->{
            }
        }
    }
}
