/*
 * Displays a given bitmap in a centered popup and offers a button that saves it locally. The save
 * runs on an RxJava io thread and the result comes back on the main thread. The spinner is shown
 * before the save and hidden on success, on error, or when setup throws. Success also shows a
 * toast.
 */
package com.gardaria.wholesale.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.utils.tools.ImgUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("ViewConstructor")
class PromoteCodePop(context: Context, val bitmap: Bitmap) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.qrcodeImg).setImageBitmap(bitmap)
        //保存到相册
        findViewById<BLTextView>(R.id.saveLocal).setOnClickListener {
            saveToAlbum()
        }
    }

    @SuppressLint("CheckResult")
    private fun saveToAlbum() {
        // The catch only covers setup errors; failures inside the io-thread save go to the
        // subscriber's error handler, which hides the spinner.
        try {
            findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
            // Emits one empty string only after saveBitmapToLocal returns. The value is never read
            // and serves only to trigger the success lambda.
            Observable.create(ObservableOnSubscribe<String> { emitter ->
                ImgUtil.saveBitmapToLocal(bitmap, context as Activity)
                emitter.onNext("")
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                        // The toast names a fixed path in text; it is not taken from the save
                        // call.
                        ToastUtil.show("已保存至/sdcard/DengDealer/photo/")
                    }, {
                        // On error the spinner is hidden and no message is shown to the user.
                        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                    })
        } catch (e: Exception) {
            findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
            e.printStackTrace()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_promote_code
    }
}
