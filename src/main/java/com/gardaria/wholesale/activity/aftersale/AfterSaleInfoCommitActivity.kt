/*
 * Collects an after-sale service application for one ordered item and submits it. initGoods reads
 * the item and service type from the intent, and initData runs it before initCount and
 * initLogistics because those two read applyNum, returnGoods and typeEnum. Evidence entries live
 * in uploadAdapter.allData. Images go to the server as base64 and videos go through the VOD upload
 * client using auth fetched from the server. Each finished upload either replaces the entry at
 * changePosition or is inserted at the front, depending on isReset. Reason and logistics picks
 * arrive as RxBus events, and commitInfo validates everything, posts params and broadcasts
 * "APPLY_SUCCESS" on success.
 */
package com.gardaria.wholesale.activity.aftersale

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.OSSResult
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.after.AfterServiceCommitParams
import com.gardaria.wholesale.bean.after.AfterServiceOrder
import com.gardaria.wholesale.bean.after.AliUploadToken
import com.gardaria.wholesale.bean.after.BarCodeEvent
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.bean.after.MtStsToken
import com.gardaria.wholesale.bean.after.UploadData
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.im.helper.FileUtils
import com.gardaria.wholesale.im.oss.OssService
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.utils.tools.ImgUtil
import com.gardaria.wholesale.utils.tools.LogUtil
import com.gardaria.wholesale.utils.tools.SelectPictureUtil
import com.gardaria.wholesale.utils.tools.StringUtil
import com.gardaria.wholesale.view.BottomActionSelectPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.threshold.rxbus2.RxBus
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_after_sale_info_commit.*
import org.json.JSONArray
import org.json.JSONObject

class AfterSaleInfoCommitActivity : MyBaseActivity() {

    /**
     * Created on first use by showProgressDialog and reused for every later progress update;
     * cancelled in onDestroy.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Built once by the first toSelectUpload call and shown again on later calls.
     */
    private var typeSelectPop: BasePopupView? = null
    /**
     * Passed to the image upload request and cleared in onDestroy.
     */
    private lateinit var cpd: CompositeDisposable
    private lateinit var orderGoods: AfterServiceOrder.OrderGoods
    private lateinit var uploadAdapter: UploadEvidenceAdapter
    private var logisticsAdapter: AfterServiceLogisticsAdapter? = null
    /**
     * Upper bound for the quantity checked in commitInfo; stays 1 when the item's number is empty.
     */
    private var applyNum = 1
    /**
     * "0" hides the logistics section in initLogistics.
     */
    private var returnGoods = "0"
    private var typeEnum: EnumItem? = null
    /**
     * Enum code of the chosen reason, set by receiveSelect; while empty, commitInfo refuses to
     * submit.
     */
    private var reason = ""
    private lateinit var params: AfterServiceCommitParams
    private var ossService: OssService? = null
    /**
     * Only read by the OSS upload path.
     */
    private var stsData: MtStsToken.MtStsData? = null
    private lateinit var selectPictureUtil: SelectPictureUtil
    /**
     * Row the next finished upload replaces; meaningful only while isReset is true.
     */
    private var changePosition = 0
    private var isReset = false

    private var orderGoodsId = ""

    private var uploadTask: OSSAsyncTask<OSSResult>? = null

    var uploader: VODUploadClient? = null
    /**
     * Holds videoId, uploadAuth and uploadAddress from the token endpoint; onUploadStarted,
     * onUploadSucceed and refreshUploadToken all read it, so it must be set before
     * uploader.start().
     */
    var uploadData: AliUploadToken.AliUploadData? = null
    /**
     * Set by the dialog's cancel button so later progress callbacks don't reopen the dialog;
     * cleared whenever a new or refreshed token arrives.
     */
    private var hasCancel = false

    override fun getLayoutId(): Int {
        return R.layout.activity_after_sale_info_commit
    }

    override fun initData() {
        cpd = CompositeDisposable()
        params = AfterServiceCommitParams()
        selectPictureUtil = SelectPictureUtil(this)
        // Registration must happen before other screens post reason or barcode events; onDestroy
        // unregisters.
        RxBus.getDefault().register(this)
        initGoods()
        initCount()
        initLogistics()
        initUpload()
    }

    private fun initUpload() {
        initAliUploadSdk()
        // Three-column grid; the adapter starts with one blank UploadItem, which has no url and so
        // isn't counted by isInsideUploadLimit.
        uploadImgRv.layoutManager = GridLayoutManager(this, 3)
        uploadAdapter = UploadEvidenceAdapter(this, arrayListOf(UploadData.UploadItem()))
        // The adapter reports a type string and a position; toSelectUpload treats "SET" as
        // replacing that row.
        uploadAdapter.onUpload = { type, position -> toSelectUpload(type, position) }
        uploadImgRv.adapter = uploadAdapter
    }

    //视频上传阿里sdk
    private fun initAliUploadSdk() {
        uploader = VODUploadClientImpl(applicationContext)
        // Callbacks wrap their view and dialog changes in runOnUiThread.
        uploader?.init(object : VODUploadCallback() {
            override fun onUploadFailed(info: UploadFileInfo?, code: String?, message: String?) {
                super.onUploadFailed(info, code, message)
                LogUtil.dLog("AliUploadSdk", "onfailed ------------------${info?.filePath} $code $message")
                runOnUiThread {
                    // On failure both the spinner and the progress dialog are hidden, so the
                    // screen is usable again.
                    loading_normal.visibility = View.GONE
                    progressDialog?.dismiss()
                    showToast("上传失败")
                }
            }

            //视频上传成功
            override fun onUploadSucceed(info: UploadFileInfo?, result: VodUploadResult?) {
                super.onUploadSucceed(info, result)
                LogUtil.dLog("AliUploadSdk", "onsucceed ------------------${info?.filePath}")
                runOnUiThread {
                    // The uploaded video is recorded with the server's videoId as both url and
                    // path and type 1, so commitInfo sends that id in params.video.
                    if (uploadData != null) {
                        val uploadItem = UploadData.UploadItem().also {
                            it.url = uploadData!!.videoId
                            it.path = uploadData!!.videoId
                            it.type = 1
                        }
                        updateUIAfterUploadSuccess(uploadItem)
                    }
                }
            }

            //视频上传凭证过期
            override fun onUploadTokenExpired() {
                super.onUploadTokenExpired()
                // Fetches a fresh auth, and refreshUploadToken then resumes the same upload.
                runOnUiThread {
                    refreshUploadToken()
                }
            }

            override fun onUploadRetry(code: String?, message: String?) {
                super.onUploadRetry(code, message)
                LogUtil.dLog("AliUploadSdk", "onUploadRetry ------------- ")
            }

            override fun onUploadRetryResume() {
                super.onUploadRetryResume()
                LogUtil.dLog("AliUploadSdk", "onUploadRetryResume -------------")
            }

            override fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
                super.onUploadProgress(info, uploadedSize, totalSize)
                runOnUiThread {
                    //视频上传接口调用成功，关闭加载rotation
                    loading_normal.visibility = View.GONE
                    // Converts bytes to a whole percent, e.g. 512 of 2048 gives 25.0 and then 25;
                    // the first progress event also hides the spinner shown while the token was
                    // fetched.
                    showProgressDialog(((uploadedSize * 100.0) / totalSize).roundToInt())
                }
                LogUtil.dLog("AliUploadSdk", "onUploadProgress:${info?.filePath} $uploadedSize $totalSize")
            }

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {
                super.onUploadStarted(uploadFileInfo)
                LogUtil.dLog("AliUploadSdk", "onUploadStarted ------------- ")
                // Gives the SDK the auth and address for this file; if uploadData is null nothing
                // is set.
                uploadData?.apply {
                    uploader?.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress)
                }
            }
        })
    }

    //刷新视频上传凭证
    fun refreshUploadToken() {
        // The refresh is keyed by the current videoId, so without uploadData there is nothing to
        // refresh.
        uploadData ?: return
        loading_normal.visibility = View.VISIBLE
        ApiService.getInstance().afterSalesRefreshToken(uploadData!!.videoId, object : RequestCallBack<AliUploadToken>() {
            override fun onSuccess(t: AliUploadToken) {
                loading_normal.visibility = View.GONE
                if (t.msgcode == 0) {
                    uploadData = t.data
                    hasCancel = false
                    // Continues the paused upload with the new auth; hasCancel is reset first so
                    // progress shows again.
                    uploader?.resumeWithAuth(uploadData!!.uploadAuth)
                } else {
                    showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                loading_normal.visibility = View.GONE
                showToast("接口异常")
                LogUtil.d("okhttp", "aftersalesservice/refreshtoken>>>>" + e?.message)
            }
        })
    }

    //获取视频上传相关凭证
    @Deprecated("改用upload_auth上传")
    private fun getAfterServiceToken(vPath: String? = null) {
        // Fetches STS credentials for the OSS path and, when a video path is given, starts
        // uploadVideoByOss with them.
        ApiService.getInstance().afterSalesServiceToken(object : RequestCallBack<MtStsToken>() {
            override fun onSuccess(t: MtStsToken) {
                if (t.msgcode == 0) {
                    stsData = t.data
                    if (vPath?.isNotEmpty() == true) {
                        uploadVideoByOss(vPath)
                    }
                } else {
                    showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {

            }
        })
    }

    private fun toSelectUpload(type: String, position: Int) {
        // Recorded in fields because the shared popup's actions run later and read whatever the
        // last tap set.
        isReset = type == "SET"
        changePosition = position
        if (typeSelectPop == null) {
            val popupView = BottomActionSelectPop(this).also { p ->
                p.firstActionStr = "图  片"
                p.secondActionStr = "视  频"
                // Both actions check the current count against the adapter's limit before opening
                // a picker.
                p.onFirstAction = {
                    if (isInsideUploadLimit(true)) {
                        selectPictureUtil.fromAlbum()
                    }
                }
                p.onSecondAction = {
                    if (isInsideUploadLimit(false)) {
                        // The result comes back to onActivityResult under pickVideoRequestCode.
                        PageRouting.toPickLocalVideo(this, pickVideoRequestCode)
                    }
                }
            }
            typeSelectPop = XPopup.Builder(this)
                    .asCustom(popupView)
                    .show()
        } else {
            typeSelectPop?.show()
        }
    }

    //上传文件数量限制
    private fun isInsideUploadLimit(isAlbum: Boolean): Boolean {
        if (isAlbum) {
            // Only items with a url and type 0 count, e.g. three uploaded images against a limit
            // of three gives 3 >= 3 and blocks the picker.
            val uploadImgCount = uploadAdapter.allData.filter { !it.url.isNullOrEmpty() && it.type == 0 }.size
            if (uploadImgCount >= uploadAdapter.imgLimit) {
                showToast("图片最多" + uploadAdapter.imgLimit + "张")
                return false
            }
        } else {
            // Same count for videos, with type 1 and videoLimit.
            val uploadVideoCount = uploadAdapter.allData.filter { !it.url.isNullOrEmpty() && it.type == 1 }.size
            if (uploadVideoCount >= uploadAdapter.videoLimit) {
                showToast("视频最多" + uploadAdapter.videoLimit + "个")
                return false
            }
        }
        return true
    }

    private fun initLogistics() {
        // The logistics list appears only when the type is not "Resend" and returnGoods is not
        // "0". Otherwise logisticsAdapter stays null, and commitInfo, addLogistics and both RxBus
        // receivers skip it through the safe call.
        if (typeEnum?.enum == "Resend") {
            logisticsRv.visibility = View.GONE
            addLogistics.visibility = View.GONE
        } else {
            if (returnGoods == "0") {
                logisticsRv.visibility = View.GONE
                addLogistics.visibility = View.GONE
            } else {
                logisticsRv.visibility = View.VISIBLE
                addLogistics.visibility = View.VISIBLE
                logisticsRv.layoutManager = LinearLayoutManager(this)
                // Starts with one blank row the user must complete before commit.
                logisticsAdapter = AfterServiceLogisticsAdapter(this, arrayListOf(EnumItem()))
                logisticsRv.adapter = logisticsAdapter
                logisticsRv.isNestedScrollingEnabled = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending requests, RxBus delivery, the dialog and any queued video upload.
        cpd.clear()
        RxBus.getDefault().unregister(this)
        progressDialog?.cancel()
        cancelUploadVideo()
    }

    //视频上传阿里sdk -- 取消视频上传
    private fun cancelUploadVideo() {
        // Drops the files queued in the VOD client.
        uploader?.clearFiles()
    }

    //取消视频上传阿里oss
    private fun cancelOssTask() {
        // Only a task that has not completed is cancelled.
        uploadTask?.apply {
            if (!isCompleted) {
                cancel()
            }
        }
    }

    override fun setListener() {
        iv_back.setOnClickListener {
            finish()
        }
        reasonSelectLinear.setOnClickListener {
            val intent = Intent(this@AfterSaleInfoCommitActivity, ReasonSelectActivity::class.java)
            startActivity(intent)
        }
        addLogistics.setOnClickListener {
            logisticsAdapter?.apply {
                // Appends a blank row that commitInfo will then require to be filled.
                allData.add(EnumItem())
                notifyDataSetChanged()
            }
        }
        commitApply.setOnClickListener {
            commitInfo()
        }
    }

    private fun commitInfo() {
        // Checks run in a fixed order (reason, detail text, quantity, quantity limit), and only
        // the first failure is shown.
        if (reason.isEmpty()) {
            showToast("请选择原因类型")
            return
        }
        val detailReason = reasonEdit.text.toString().trim()
        if (detailReason.isEmpty()) {
            showToast("请填写具体原因")
            return
        }
        val number = countNum.text.toString().trim()
        if (number.isEmpty()) {
            showToast("请选择申请数量")
            return
        }
        // e.g. with applyNum 3, an entered 4 is rejected and 3 passes.
        if (number.toInt() > applyNum) {
            showToast("申请数量不能大于购买数")
            return
        }
        params.number = number
        params.reason = reason
        params.reasondetail = detailReason
        // Requires the "Type" extra, since typeEnum is dereferenced with !!.
        params.servicetype = typeEnum!!.enum
        params.ordergoodsid = orderGoodsId
        //物流
        logisticsAdapter?.apply {
            val array = JSONArray()
            for (i in 0 until allData.size) {
                val item = allData[i]
                if (item.name.isEmpty()) {
                    showSnack(iv_back, "第${i + 1}项请选择物流")
                    return
                }
                if (item.transNum.isEmpty()) {
                    showSnack(iv_back, "第${i + 1}项请填写运单号")
                    return
                }
                val obj = JSONObject()
                obj.put("logisticscode", item.enum)
                obj.put("logisticsname", item.name)
                obj.put("logisticsnumber", item.transNum)
                array.put(obj)
            }
            // Serialized as a JSON array of objects with logisticscode, logisticsname and
            // logisticsnumber.
            params.logistics = array.toString()
        }
        //图片
        val photoList = arrayListOf<String>()
        // Image paths (type 0) are joined with a "|" separator by StringUtil.listToString; when
        // there are none, params.images is left untouched.
        uploadAdapter.allData.forEach {
            if (it.path.isNotEmpty() && it.type == 0) {
                photoList.add(it.path)
            }
        }
        if (photoList.isNotEmpty()) {
            params.images = StringUtil.listToString(photoList, "|")
        }
        //视频
        val videoList = arrayListOf<String>()
        // Same gathering for type 1 entries, which hold VOD ids or OSS object keys.
        uploadAdapter.allData.forEach {
            if (it.path.isNotEmpty() && it.type == 1) {
                videoList.add(it.path)
            }
        }

        if (videoList.isNotEmpty()) {
            params.video = StringUtil.listToString(videoList, "|")
        }
        loading_normal.visibility = View.VISIBLE
        ApiService.getInstance().commitApplyService(params, object : RequestCallBack<KBaseBean>() {
            override fun onSuccess(t: KBaseBean?) {
                loading_normal.visibility = View.GONE
                t?.apply {
                    // 0 posts the "APPLY_SUCCESS" event and closes the screen, 8100001 opens the
                    // login view, and any other code shows the server message.
                    when (msgcode) {
                        0 -> {
                            showToast("提交成功")
                            RxBus.getDefault().post("APPLY_SUCCESS")
                            finish()
                        }
                        8100001 -> {
                            User.LoginView(this@AfterSaleInfoCommitActivity)
                        }
                        else -> {
                            showToast(t.domsg)
                        }
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                LogUtil.dLog("okhttp", e.toString())
                loading_normal.visibility = View.GONE
                showToast("服务器出错!")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initGoods() {
        // Both extras are read here, and everything below fills the header from the order item.
        orderGoods = intent.getParcelableExtra("DATA")
        typeEnum = intent.getParcelableExtra("Type")
        typeEnum?.apply {
            tv_title.text = name
        }
        // Read before initLogistics runs, which decides from it whether logistics rows are shown.
        returnGoods = orderGoods.returngoods
        if (orderGoods.tips.isNotEmpty()) {
            val tips = XPopup.Builder(this)
                    .asConfirm("温馨提示", orderGoods.tips) {

                    }
            tips.show()
        }
        serviceActionLinear.visibility = View.GONE
        ImageLoaderUtil.show(this, orderGoods.image, goodsIcon)
        goodsName.text = orderGoods.goodsname
        orderGoodsId = orderGoods.ordergoodsid
        goodsNum.text = "购物数：" + orderGoods.number + "件"
        busName.text = "型号：" + orderGoods.busnumber
        if (orderGoods.number.isNotEmpty()) {
            // Becomes both the starting quantity in initCount and the maximum commitInfo accepts.
            applyNum = orderGoods.number.toInt()
        }
        goodsSku.text = StringUtil.getSkuValue(orderGoods.skuname)
        orderT.text = "下单时间：" + orderGoods.ordertime
        orderN.text = "订单编号：" + orderGoods.ordernumber
        consigneeName.text = "收货人：" + orderGoods.consignee
        consigneePhone.text = orderGoods.phone
        consigneeAddress.text = "收货地址：" + orderGoods.address
    }

    private fun initCount() {
        // Starts at the full purchased quantity. Add has no upper bound here, so commitInfo
        // enforces applyNum.
        countNum.setText(applyNum.toString())
        addFrame.setOnClickListener {
            val num = countNum.text.toString().trim()
            if (num.isNotEmpty()) {
                val n = num.toInt()
                val newN = n + 1
                countNum.setText(newN.toString())
            } else {
                countNum.setText("1")
            }
        }
        // Never goes below 1: "1" gives 0, which is replaced by "1", and an empty field also
        // becomes "1".
        reduceFrame.setOnClickListener {
            val num = countNum.text.toString().trim()
            if (num.isNotEmpty()) {
                val n = num.toInt()
                val newN = n - 1
                if (newN > 0) {
                    countNum.setText(newN.toString())
                } else {
                    countNum.setText("1")
                }
            } else {
                countNum.setText("1")
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked video goes straight to the VOD upload; failures while reading the path are only
        // printed.
        if (requestCode == pickVideoRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    val vPath = getVideoPathFromIntentData(data)
                    if (vPath.isNotEmpty()) {
                        uploadVideoByAliUploadSdk(vPath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == SelectPictureUtil.RESULT_ALBUM && resultCode == RESULT_OK) {
            // The spinner shown here is hidden by uploadImgBase64's callbacks or by the error
            // branch below.
            loading_normal.visibility = View.VISIBLE
            try {
                // Reading and base64-encoding the image runs on an io thread, and the upload
                // starts back on the main thread.
                Observable.create<String> {
                    it.onNext(ImgUtil.encodeBase64File(selectPictureUtil.dealImageData(requestCode, resultCode, data)))
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    uploadImgBase64(it)
                }, {
                    loading_normal.visibility = View.GONE
                    showToast("图片读取失败，请重选")
                    it.printStackTrace()
                })
            } catch (e: Exception) {
                loading_normal.visibility = View.GONE
                e.printStackTrace()
            }
        }
    }

    /**
     * Request code shared by the video picker launch and onActivityResult.
     */
    private var pickVideoRequestCode = 101

    //通过阿里上传sdk上传视频
    private fun uploadVideoByAliUploadSdk(vPath: String?) {
        // Both the client and a path are required; the file name is what the token endpoint
        // receives.
        uploader ?: return
        vPath ?: return
        val vName = FileUtils.getFileName(vPath)
        if (vName?.isNotEmpty() == true) {
            loading_normal.visibility = View.VISIBLE
            ApiService.getInstance().getAfterSalesUploadToken(vName, object : RequestCallBack<AliUploadToken>() {
                override fun onSuccess(t: AliUploadToken) {
                    if (t.msgcode == 0) {
                        // uploadData is stored before addFile and start because onUploadStarted
                        // reads its auth and address. The spinner stays until the first progress
                        // or failure callback.
                        uploadData = t.data
                        val vodInfo = VodInfo()
                        uploader?.addFile(vPath, vodInfo)
                        uploader?.start()
                        hasCancel = false
                    } else {
                        loading_normal.visibility = View.GONE
                        showToast(t.domsg)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    loading_normal.visibility = View.GONE
                    showToast("接口异常")
                    LogUtil.d("okhttp", "aftersalesservice/uploadtoken>>>>" + e?.message)
                }
            })
        }
    }

    //该函数获取用户在手机上选择的文件的真实路径
    private fun getVideoPathFromIntentData(data: Intent): String {
        // Queries MediaStore for four columns of the picked item; only the DATA column is
        // returned, and the others are just logged.
        val uri = data.data
        val proj = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE)
        //通过媒体库查询所选文件的信息
        val cursor = contentResolver.query(uri, proj, null, null, null)
        //将光标移至开头
        cursor!!.moveToFirst()
        var columnIndex = cursor.getColumnIndex(proj[0])
        val display_name = cursor.getString(columnIndex)
        LogUtil.dLog("getVideoPathFromIntentData", display_name)
        columnIndex = cursor.getColumnIndex(proj[1])
        val path = cursor.getString(columnIndex)
        LogUtil.dLog("getVideoPathFromIntentData", path)
        columnIndex = cursor.getColumnIndex(proj[2])
        val size = cursor.getString(columnIndex)
        LogUtil.dLog("getVideoPathFromIntentData", size)
        columnIndex = cursor.getColumnIndex(proj[3])
        val mime_type = cursor.getString(columnIndex)
        LogUtil.dLog("getVideoPathFromIntentData", mime_type)
        cursor.close()
        return path
    }

    fun showProgressDialog(progress: Int) {
        // Avoids building or showing a dialog on a destroyed activity.
        if (isDestroyed) return
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog?.setTitle("上传中..")
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog?.max = 100
            progressDialog?.progress = 0
            progressDialog?.setCancelable(false)
            // Cancelling marks hasCancel and clears the queued files.
            progressDialog?.setButton("取消", DialogInterface.OnClickListener { _, _ ->
                hasCancel = true
                cancelUploadVideo()
            })
        }
        // At 100 the dialog closes; otherwise it is shown and updated only while the user hasn't
        // cancelled.
        if (progress == 100) {
            progressDialog?.dismiss()
        } else if (!hasCancel) {
            progressDialog?.show()
            progressDialog?.progress = progress
        }
    }

    //上传视频到阿里oss
    @Deprecated("改用upload_sdk实现上传")
    private fun uploadVideoByOss(vPath: String) {
        // Reuses one OssService; the item keeps the OSS path as url and the object key as path.
        if (ossService == null) {
            ossService = OssService(this, stsData)
        }
        uploadTask = ossService!!.postFileToOss(vPath, stsData, object : OssService.UploadListenerWithObjectKey {
            override fun onProgress(progress: Int) {
                runOnUiThread {
                    showProgressDialog(progress)
                }
            }

            override fun onFailure(msg: String?) {
                runOnUiThread {
                    showToast("上传失败")
                }
            }

            override fun onSuccess(ossPath: String?, objectKey: String?) {
                runOnUiThread {
                    if (ossPath != null && objectKey != null) {
                        val uploadItem = UploadData.UploadItem().also {
                            it.url = ossPath
                            it.path = objectKey
                            it.type = 1
                        }
                        updateUIAfterUploadSuccess(uploadItem)
                    }
                }
            }
        })
    }

    fun updateUIAfterUploadSuccess(uploadItem: UploadData.UploadItem) {
        // Replaces the row chosen in toSelectUpload, or inserts at the front and scrolls there so
        // the new item is visible.
        if (isReset) {
            uploadAdapter.allData[changePosition] = uploadItem
            uploadAdapter.notifyDataSetChanged()
        } else {
            uploadAdapter.allData.add(0, uploadItem)
            uploadAdapter.notifyDataSetChanged()
            uploadImgRv.smoothScrollToPosition(0)
        }
    }

    //上传图片
    private fun uploadImgBase64(base64: String) {
        // An empty encoding means the image couldn't be read, so no request is sent.
        if (base64.isEmpty()) {
            showToast("图片读取失败，请重选")
            return
        }
        val apiService = ApiService.getInstance()
        apiService.uploadAfterPicture(base64, cpd, object : RequestCallBack<UploadData>() {
            override fun onSuccess(t: UploadData?) {
                loading_normal.visibility = View.GONE
                t?.apply {
                    when (t.msgcode) {
                        0 -> {
                            // Success follows the same replace-or-insert rule as
                            // updateUIAfterUploadSuccess, using the server's url and path.
                            val uploadItem = UploadData.UploadItem().also {
                                it.url = t.data.url
                                it.path = t.data.path
                            }
                            if (isReset) {
                                uploadAdapter.allData[changePosition] = uploadItem
                                uploadAdapter.notifyDataSetChanged()
                            } else {
                                uploadAdapter.allData.add(0, uploadItem)
                                uploadAdapter.notifyDataSetChanged()
                                uploadImgRv.smoothScrollToPosition(0)
                            }
                        }
                        8100001 -> {
                            User.LoginView(this@AfterSaleInfoCommitActivity)
                        }
                        else -> {
                            showToast(t.domsg)
                        }
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                loading_normal.visibility = View.GONE
                showToast("上传失败")
            }
        })
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    fun receiveSelect(bean: EnumItem) {
        // "REASON" events set the reason text and code. Any other type fills the logistics row at
        // bean.position, and -1 is ignored.
        if (bean.type == "REASON") {
            chooseReason.text = bean.name
            reason = bean.enum
        } else {
            logisticsAdapter?.apply {
                if (bean.position == -1) {
                    return
                }
                allData[bean.position].enum = bean.enum
                allData[bean.position].name = bean.name
                notifyDataSetChanged()
            }
        }
    }

    override fun onRequestPermissionsResult(permsRequestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Request code 120 opens the barcode scanner for the adapter's scanPosition row once the
        // first permission is granted.
        if (permsRequestCode == 120) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PageRouting.toBarCode(this, logisticsAdapter?.scanPosition!!)
            } else {
                showToast("该功能需要相机权限，请先开启")
            }
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveCode(bean: BarCodeEvent) {
        logisticsAdapter?.apply {
            if (bean.position == -1) {
                return
            }
            allData[bean.position].transNum = bean.code
            notifyDataSetChanged()
        }
    }
}
