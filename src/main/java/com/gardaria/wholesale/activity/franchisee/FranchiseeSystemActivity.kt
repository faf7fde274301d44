/*
 * Shows the franchisee system menu: opening it fetches a promote QR code from the server, and four
 * rows either open a popup with that code or route to the customer, fans and install pages. A
 * successful reply fills promoteCodeImg with Base64 image text, which preInitBitmap decodes off
 * the main thread into promoteCodeBitmap. showPromoteCodePop reads those fields: it refuses while
 * the text is empty, decodes on demand if no bitmap exists yet, and builds the popup once before
 * only re-showing it.
 */
package com.gardaria.wholesale.activity.franchisee

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.view.PromoteCodePop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_franchisee_system.*
import org.json.JSONObject

/**
 *  加盟商系统页面
 *
 */
class FranchiseeSystemActivity : MyBaseActivity() {

    /**
     * Built on the first successful show and kept, so later taps reuse this popup instead of
     * decoding again.
     */
    private var promoteCodePop: BasePopupView? = null
    private var promoteCodeLink: String = ""
    /**
     * Stays empty until a msgcode 0 reply arrives, and showPromoteCodePop treats empty as still
     * loading.
     */
    private var promoteCodeImg: String = ""
    /**
     * Stays null while the early decode is running or after it failed, in which case the popup
     * path decodes the image itself.
     */
    private var promoteCodeBitmap: Bitmap? = null

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text="加盟商系统"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        getPromoteCodeLink()
    }


    private fun getPromoteCodeLink(){
        showXPopupLoading()
        ApiService.getInstance().getPromoteQrcode(object :RequestCallBack<String>(){
            override fun onFailure(e: Throwable?) {
                dismissXPopLoading()
            }

            override fun onSuccess(t: String?) {
                dismissXPopLoading()
                val responseJson=JSONObject(t)
                val msgCode=responseJson.optInt("msgcode")
                val domsg=responseJson.optString("domsg")
                // msgcode picks the branch: 0 stores the link and image and starts decoding,
                // 8100001 calls reLogin, and any other value, say 5, shows the server's domsg text
                // as a toast.
                when(msgCode){
                    0->{
                        val data=responseJson.optJSONObject("data")
                        promoteCodeLink=data.optString("link")
                        promoteCodeImg=data.optString("img")
                        preInitBitmap()
                    }
                    8100001->{
                        reLogin()
                    }
                    else->{
                        showToast(domsg)
                    }
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun preInitBitmap(){
        Observable.create<Bitmap> {
            // If the bytes are not an image, decodeByteArray yields null, which RxJava 2 rejects
            // in onNext, so the chain ends in the empty error consumer and promoteCodeBitmap stays
            // null.
            val bitmapArray = Base64.decode(promoteCodeImg, Base64.DEFAULT)
            it.onNext(BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size))
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Bitmap> {
                    override fun accept(t: Bitmap) {
                       promoteCodeBitmap=t
                    }
                }, Consumer<Throwable> { })
    }

    override fun setListener() {
        promoteCodeLinear.setOnClickListener {
            showPromoteCodePop()
        }
        myCustomerLinear.setOnClickListener {
            PageRouting.toFranchiseeCustomer(this)
        }
        myFansLinear.setOnClickListener {
            PageRouting.toFranchiseeFans(this)
        }
        myDoorInstallLinear.setOnClickListener {
            PageRouting.toFranchiseeInstall(this)
        }
    }

    @SuppressLint("CheckResult")
    private fun showPromoteCodePop() {
        // Catches taps made before the request succeeds or after it failed, when no image text
        // exists yet.
        if(promoteCodeImg.isEmpty()){
            showToast("获取数据中...")
            return
        }
        if (promoteCodePop==null) {
            if(promoteCodeBitmap==null){
                // The loading popup is dismissed inside accept and in the error handler, so a
                // failed decode closes it too.
                showXPopupLoading()
                Observable.create<Bitmap> {
                    val bitmapArray = Base64.decode(promoteCodeImg, Base64.DEFAULT)
                    it.onNext(BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size))
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Bitmap> {
                            override fun accept(t: Bitmap) {
                                dismissXPopLoading()
                                promoteCodePop = XPopup.Builder(this@FranchiseeSystemActivity)
                                        .asCustom(PromoteCodePop(this@FranchiseeSystemActivity, t)).show()
                            }
                        }, Consumer<Throwable> { dismissXPopLoading() })
            }else{
                // The early decode has finished, so its bitmap is used directly and no loading
                // popup is needed.
                promoteCodePop = XPopup.Builder(this@FranchiseeSystemActivity)
                        .asCustom(PromoteCodePop(this@FranchiseeSystemActivity, promoteCodeBitmap!!)).show()
            }
        }else{
            // Re-shows the popup built earlier without decoding again.
            promoteCodePop?.show()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_franchisee_system



}
