/*
 * Runs a ZBarView scanner and posts its first non-empty result over RxBus, together with the row
 * position the screen was opened for, then closes. The camera and spotting run between onStart and
 * onStop, and the view is released in onDestroy.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.Context
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.after.BarCodeEvent
import com.threshold.rxbus2.RxBus

/**
 * 扫描运单条形码：识别结果以BarCodeEvent(POSITION, code)发回填写物流的那一行
 */
class BarCodeActivity : MyBaseActivity(), QRCodeView.Delegate {

    /**
     * Stays -1 when the intent has no POSITION extra; AddLogisticsActivity.receiveCode drops
     * events with that value.
     */
    private var position = -1
    private var isOpenFlash = false

    override fun getLayoutId(): Int {
        // Same scanner screen as the QR scan, without its album button.
        return R.layout.activity_qrcode_recongnize
    }

    override fun initData() {
        position = intent.getIntExtra("POSITION", -1)
        findViewById<ImageView>(R.id.choosePhoto).visibility = View.GONE
        findViewById<ZBarView>(R.id.zBarView).setDelegate(this)
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.backIcon).setOnClickListener { finish() }
        val openLight = findViewById<ImageView>(R.id.openLight)
        openLight.setOnClickListener {
            if (isOpenFlash) {
                findViewById<ZBarView>(R.id.zBarView).closeFlashlight()
            } else {
                findViewById<ZBarView>(R.id.zBarView).openFlashlight()
            }
            // The flag flips only after the flashlight call, and the button's selected state
            // mirrors it.
            isOpenFlash = !isOpenFlash
            openLight.isSelected = isOpenFlash
        }
    }

    override fun onStart() {
        super.onStart()
        findViewById<ZBarView>(R.id.zBarView).startCamera()
        // Restarted on every onStart, so returning to the screen resumes scanning.
        findViewById<ZBarView>(R.id.zBarView).startSpotAndShowRect()
    }

    override fun onStop() {
        // Paired with startCamera in onStart.
        findViewById<ZBarView>(R.id.zBarView).stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        findViewById<ZBarView>(R.id.zBarView).onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        if (TextUtils.isEmpty(result)) {
            // An empty result is not reported. Spotting resumes and the screen stays open.
            findViewById<ZBarView>(R.id.zBarView).startSpot()
            return
        }
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
        // result is non-empty here because of the check above. AddLogisticsActivity.receiveCode
        // takes this event on the main thread and writes the code into that row.
        RxBus.getDefault().post(BarCodeEvent(position, result!!))
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
        showToast("打开相机出错")
    }
}
