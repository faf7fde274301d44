/*
 * Shows one after-sale service record and lets the user add evidence to it. The goods come from
 * the launching intent, and the service detail is fetched by the "ID" extra; that detail fills the
 * labels, the progress, message and logistics lists, and the reply, cancel and finish buttons that
 * the server's flags allow. Evidence is picked through a bottom popup. Images are read and
 * Base64-encoded on an IO thread and then posted, while videos go through the VOD upload client,
 * whose callback class adds the finished item to the evidence adapter. The fields isReset and
 * changePosition are set when the popup opens and decide whether a result replaces a slot or goes
 * to the front. The activity registers on RxBus in initData and unregisters in onDestroy.
 */
package com.gardaria.wholesale.activity.aftersale

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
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
import com.gardaria.wholesale.bean.after.AfterServiceDetail
import com.gardaria.wholesale.bean.after.AfterServiceOrder
import com.gardaria.wholesale.bean.after.AliUploadToken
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
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_after_sale_service_detail.*
import kotlin.math.roundToInt

class AfterSaleServiceDetailActivity : MyBaseActivity() {
    // 是否允许提交补充凭证
    private var canPostEvidence = true

    /**
     * Assigned from the "ID" extra in initData before getAfterServiceInfo runs, and sent with
     * every service request, so any request must come after that assignment.
     */
    private var serviceId = ""
    /**
     * Set in initGoods from the parcelable goods.
     */
    private var orderGoodsId = ""
    /**
     * onActivityResult matches this code to route the picker result to the video upload path.
     */
    private var pickVideoRequestCode = 102

    override fun getLayoutId(): Int {
        return R.layout.activity_after_sale_service_detail
    }

    /**
     * The order matters. RxBus registration lets receiveCode get events, and cpd and
     * selectPictureUtil are lateinit, so they must exist before any image upload or popup uses
     * them. initUpload creates the adapter and uploader, and the detail request comes last, once
     * serviceId is set.
     */
    override fun initData() {
        RxBus.getDefault().register(this)
        tv_title.text = "售后详情"
        // 响应式绑定事件的销毁 集合管理
        cpd = CompositeDisposable()
        selectPictureUtil = SelectPictureUtil(this)
        initGoods()
        initUpload()

        // The launching intent must carry this extra, because the value is stored in a non-null
        // String.
        serviceId = intent.getStringExtra("ID")

        iv_back.setOnClickListener {
            finish()
        }
        getAfterServiceInfo()
    }

    /**
     * Receives the VOD client's events. UI work is posted with runOnUiThread so it runs on the
     * main thread whichever thread the client calls back on.
     */
    inner class AliUploadCallback : VODUploadCallback() {
        override fun onUploadSucceed(info: UploadFileInfo?, result: VodUploadResult?) {
            super.onUploadSucceed(info, result)
            LogUtil.dLog("AliUploadSdk", "onsucceed ------------------" + info + "?.filePath")
            // The finished video becomes a type 1 item whose url and path are both the videoId
            // from the token response. commitInfo later sends that path in the video list.
            runOnUiThread {
                if (uploadData != null) {
                    val uploadItem = UploadData.UploadItem()
                    uploadItem.url = uploadData!!.videoId
                    uploadItem.path = uploadData!!.videoId
                    uploadItem.type = 1

                    updateUIAfterUploadSuccess(uploadItem)
                }
            }
        }

        /**
         * Clears both the spinner and the progress dialog so the screen is usable again after a
         * failed upload.
         */
        override fun onUploadFailed(info: UploadFileInfo?, code: String?, message: String?) {
            super.onUploadFailed(info, code, message)
            LogUtil.dLog(
                "AliUploadSdk",
                "onfailed ------------------" + info?.filePath + " " + code + " " + message
            )
            runOnUiThread {
                loading_normal.visibility = View.GONE
                progressDialog?.dismiss()
                showToast("上传失败")
            }
        }


        /**
         * Asks the server for fresh auth. refreshUploadToken then resumes the same upload with it.
         */
        override fun onUploadTokenExpired() {
            super.onUploadTokenExpired()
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

        /**
         * The percent is uploaded times 100 over total, rounded. For example, 1,234 of 5,000 bytes
         * gives 24.68, shown as 25, and a value of 100 makes showProgressDialog close the dialog.
         */
        override fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
            super.onUploadProgress(info, uploadedSize, totalSize)
            runOnUiThread {
                loading_normal.visibility = View.GONE
                showProgressDialog(((uploadedSize.toDouble() * 100) / totalSize.toDouble()).roundToInt())
            }
            LogUtil.dLog(
                "AliUploadSdk",
                "onUploadProgress:" + info?.filePath + " " + uploadedSize + " " + totalSize
            )
        }

        /**
         * Gives the client the auth and address for this file as it starts. Both come from
         * uploadData, so uploadVideoByAliUploadSdk must store the token before calling start().
         */
        override fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {
            super.onUploadStarted(uploadFileInfo)
            LogUtil.dLog("AliUploadSdk", "onUploadStarted ------------- ")
            if (uploadData != null && uploader != null) {
                uploader!!.setUploadAuthAndAddress(
                    uploadFileInfo,
                    uploadData!!.uploadAuth,
                    uploadData!!.uploadAddress
                )
            }
        }


    }

    /**
     * Created once by initAliUploadSdk during initUpload. A null value makes
     * uploadVideoByAliUploadSdk return without doing anything.
     */
    internal var uploader: VODUploadClient? = null
    /**
     * The latest token response. It is replaced by refreshUploadToken, and its videoId is both the
     * key for refreshing and the stored path of the uploaded video.
     */
    internal var uploadData: AliUploadToken.AliUploadData? = null
    /**
     * Builds the client with the application context and binds it to a new AliUploadCallback, so
     * every upload event flows through that inner class.
     */
    private fun initAliUploadSdk() {
        // 创建上传实例
        uploader = VODUploadClientImpl(applicationContext)
        // 初始化
        uploader?.init(AliUploadCallback())
    }

    /**
     * Created in initData, handed to uploadAfterPicture so the request is tied to it, and cleared
     * in onDestroy.
     */
    private lateinit var cpd: CompositeDisposable

    private lateinit var selectPictureUtil: SelectPictureUtil

    /**
     * Adding evidence shows the form and re-enables submission, and deleting hides it and disables
     * submission. Cancel and finish send the state strings "Cancel" and "Finish" to the server.
     */
    override fun setListener() {
        addEvidence.setOnClickListener {
            canPostEvidence = true
            addEvidence.visibility = View.GONE
            evidenceRoot.visibility = View.VISIBLE
        }

        deleteEvidence.setOnClickListener {
            canPostEvidence = false
            evidenceRoot.visibility = View.GONE
            addEvidence.visibility = View.VISIBLE
        }
        saveNote.setOnClickListener {
            commitInfo()
        }
        cancelNote.setOnClickListener {
            updateNoteType("Cancel")
        }
        finishNote.setOnClickListener {
            updateNoteType("Finish")
        }
    }

    /**
     * For every request here, msgcode 8100001 opens the login view, 0 means success, and any other
     * code shows the server's domsg. On success, "LIST_CHANGE" is posted on RxBus before the
     * screen closes. A null response only hides the spinner.
     */
    private fun updateNoteType(type: String) {
        loading_normal.visibility = View.VISIBLE
        ApiService.getInstance()
            .updateNoteState(serviceId, type, object : RequestCallBack<KBaseBean>() {
                override fun onSuccess(t: KBaseBean?) {
                    loading_normal.visibility = View.GONE
                    t?.let {
                        when (it.msgcode) {
                            8100001 -> {
                                User.LoginView(this@AfterSaleServiceDetailActivity)
                            }
                            0 -> {
                                showToast("操作成功")
                                RxBus.getDefault().post("LIST_CHANGE")
                                finish()
                            }
                            else -> {
                                showToast(it.domsg)
                            }
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    loading_normal.visibility = View.GONE
                }
            })
    }

    /**
     * Checks run in a fixed order: the evidence form must be open, then the adapter items are
     * split by type, then the description must be non-empty. Items with an empty path are skipped,
     * which drops the blank slot seeded in initUpload. For example, image paths a.jpg and b.jpg
     * plus one video v1 give "a.jpg|b.jpg" and "v1", and an empty list is sent as "".
     */
    private fun commitInfo() {
        if (!canPostEvidence) {
            showToast("请添加补充描述")
            return
        }
        val imgList = mutableListOf<String>()
        uploadAdapter.getAllData().forEach {
            if (!it.path.isNullOrEmpty() && it.type == 0) {
                imgList.add(it.path!!)
            }
        }
        val imgList_ = if (imgList.isNotEmpty()) {
            StringUtil.listToString(imgList, "|")
        } else {
            ""
        }
        val videoList = mutableListOf<String>()
        uploadAdapter.getAllData().forEach {
            if (!it.path.isNullOrEmpty() && it.type == 1) {
                videoList.add(it.path!!)
            }
        }
        val videoList_ = if (videoList.isNotEmpty()) {
            StringUtil.listToString(videoList, "|")
        } else {
            ""
        }
        // The text is trimmed, so a description of only spaces counts as empty.
        val reason = reasonEdit.text.toString().trim()
        if (reason.isEmpty()) {
            showToast("请填写具体补充描述")
            return
        }
        loading_normal.visibility = View.VISIBLE
        ApiService.getInstance().addRelayService(
            serviceId,
            imgList_,
            videoList_,
            reason,
            object : RequestCallBack<KBaseBean>() {
                override fun onSuccess(t: KBaseBean?) {
                    loading_normal.visibility = View.GONE
                    t?.let {
                        when (it.msgcode) {
                            8100001 -> {
                                User.LoginView(this@AfterSaleServiceDetailActivity)
                            }
                            0 -> {
                                showToast("提交成功")
                                // 提交成功后：不可再提交证据
                                canPostEvidence = false
                                evidenceRoot.visibility = View.GONE
                                addEvidence.visibility = View.VISIBLE
                                // The screen closes even after the form state is reset above.
                                finish()
                            }
                            else -> {
                                showToast(it.domsg)
                            }
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    loading_normal.visibility = View.GONE
                }
            })
    }

    /**
     * 初始化产品信息
     */
    @SuppressLint("SetTextI18n")
    private fun initGoods() {
        // The intent must carry the goods under "DATA", because the value is held in a non-null
        // type.
        val goods: AfterServiceOrder.OrderGoods =
            intent.getParcelableExtra("DATA")
        serviceActionLinear.visibility = View.GONE
        ImageLoaderUtil.show(this, goods.image, goodsIcon)
        goodsName.text = goods.goodsname
        orderGoodsId = goods.ordergoodsid
        busName.text = "型号：" + goods.busnumber
        goodsSku.text = StringUtil.getSkuValue(goods.skuname)
    }

    /**
     * Filled only by getAfterServiceToken and read only by uploadVideoByOss.
     */
    private var stsData: MtStsToken.MtStsData? = null

    @Deprecated("改用upload_auth上传")
    private fun getAfterServiceToken(vPath: String? = null) {
        ApiService.getInstance().afterSalesServiceToken(object : RequestCallBack<MtStsToken>() {
            override fun onSuccess(t: MtStsToken) {
                if (t.msgcode == 0) {
                    stsData = t.data
                    if (!vPath.isNullOrEmpty()) {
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

    /**
     * Stops pending image work through cpd, closes the dialog and clears the files queued in the
     * VOD client.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
        cpd.clear()
        progressDialog?.cancel()
        cancelUploadVideo()
    }

    /**
     * 取消AliUploadSdk上传
     */
    private fun cancelUploadVideo() {
        // Also called by the progress dialog's cancel button, which sets hasCancel first so later
        // progress events do not reopen the dialog.
        uploader?.clearFiles()
    }

    private var ossService: OssService? = null

    private var uploadTask: OSSAsyncTask<OSSResult>? = null

    /**
     * Cancels the OSS task only while it is still running; a finished or absent task is left
     * alone.
     */
    private fun cancelOssTask() {
        uploadTask?.let {
            if (!it.isCompleted) {
                it.cancel()
            }
        }
    }

    /**
     * The popup is built once and reused. Its actions read isReset and changePosition when tapped,
     * so a reused popup acts on the latest slot.
     */
    private var typeSelectPop: BasePopupView? = null
    private var isReset = false
    private var changePosition = 0

    /**
     * A type of "SET" means the result replaces the item at the given position, and any other type
     * means it is inserted at the front. For example, onUpload("SET", 2) makes a later successful
     * upload overwrite index 2.
     */
    private fun toSelectUpload(type: String, position: Int) {
        isReset = type == "SET"
        changePosition = position
        if (typeSelectPop == null) {
            val popView = BottomActionSelectPop(this)
            popView.firstActionStr = "图  片"
            popView.secondActionStr = "视  频"
            popView.onFirstAction = {
                if (isInsideUploadLimit(true)) {
                    selectPictureUtil.fromAlbum()
                }
            }
            popView.onSecondAction = {
                if (isInsideUploadLimit(false)) {
                    PageRouting.toPickLocalVideo(this, pickVideoRequestCode)
                }
            }
            typeSelectPop = XPopup.Builder(this).asCustom(popView).show()
        } else {
            typeSelectPop?.show()
        }
    }

    /**
     * Counts only items with a non-empty url and the matching type (0 for images, 1 for videos),
     * so the blank slot never counts. With three image items and an imgLimit of 3, 3 >= 3 blocks
     * the picker.
     */
    private fun isInsideUploadLimit(isAlbum: Boolean): Boolean {
        if (isAlbum) {
            val length = uploadAdapter.getAllData().count {
                !it.url.isNullOrEmpty() && it.type == 0
            }
            if (length >= uploadAdapter.imgLimit) {
                showToast("图片最多${uploadAdapter.imgLimit}张")
                return false
            }
        } else {
            val length = uploadAdapter.getAllData().count {
                !it.url.isNullOrEmpty() && it.type == 1
            }
            if (length >= uploadAdapter.videoLimit) {
                showToast("视频最多${uploadAdapter.videoLimit}个")
                return false
            }
        }
        return true
    }

    /**
     * 上传凭证列表适配器
     */
    private lateinit var uploadAdapter: UploadEvidenceAdapter

    /**
     * The adapter starts with one empty UploadItem, the slot the user taps. New items are inserted
     * at index 0, so that slot stays last in the three-column grid, and the form stays hidden
     * until addEvidence is tapped.
     */
    private fun initUpload() {
        initAliUploadSdk()
        evidenceTitle.text = "补充上传凭证"
        evidenceRoot.visibility = View.GONE
        deleteEvidence.visibility = View.VISIBLE
        // 图片上传列表适配器
        uploadImgRv.layoutManager = GridLayoutManager(this, 3)
        uploadAdapter = UploadEvidenceAdapter(this, arrayListOf(UploadData.UploadItem()))
        uploadAdapter.onUpload = { type, i ->
            toSelectUpload(type, i)
        }
        uploadImgRv.adapter = uploadAdapter
    }


    /**
     * Called once from initData and again from receiveCode. Each success rebuilds the whole screen
     * through setServiceDetail.
     */
    private fun getAfterServiceInfo() {
        loading_normal.visibility = View.VISIBLE
        ApiService.getInstance().getAfterServiceInfo(
            serviceId, object : RequestCallBack<AfterServiceDetail>() {

                override fun onSuccess(t: AfterServiceDetail?) {
                    loading_normal.visibility = View.GONE
                    t?.let {
                        when (it.msgcode) {
                            8100001 -> {
                                User.LoginView(this@AfterSaleServiceDetailActivity)
                            }
                            0 -> {
                                setServiceDetail(it.data)
                            }
                            else -> {
                                showToast(it.domsg)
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


    /**
     * 显示售后服务详情
     */
    @SuppressLint("SetTextI18n")
    private fun setServiceDetail(data: AfterServiceDetail.ServiceData) {
        consigneeName.text = "收货人：" + data.applicantname
        consigneePhone.text = data.applicantphone
        consigneeAddress.text = "收货地址：" + data.applicantaddress
        serviceCode.text = "服务号：" + data.servicecode
        orderNum.text = "订单编号：" + data.ordernumber
        postTime.text = "申请时间：" + data.posttime
        goodsNum.text = "申请数：" + data.number + "件"

        // This flag is compared as the string "1", while the allow flags below are compared as the
        // integer 1.
        if (data.isshowcustomerservice == "1") {
            serviceBtn.visibility = View.VISIBLE
            serviceBtn.setOnClickListener {
                PageRouting.toContactService(
                    this@AfterSaleServiceDetailActivity,
                    data.brandid,
                    null,
                    data.orderid
                )
            }
        } else {
            serviceBtn.visibility = View.GONE
        }
        data.applicationreason?.let {
            reasonText.text = it.name
        }
        data.type?.let {
            tv_title.text = it.name
        }
        // Reply permission controls both the add button and the save button, so the two are always
        // shown or hidden together.
        if(data.allowreply == 1){
            addEvidence.visibility = View.VISIBLE
            saveNote.visibility = View.VISIBLE
        }else{
            addEvidence.visibility = View.GONE
            saveNote.visibility = View.GONE
        }
        if(data.allowcancel == 1){
            cancelNote.visibility = View.VISIBLE
        }else{
            cancelNote.visibility = View.GONE
        }
        if(data.allowfinish == 1){
            finishNote.visibility = View.VISIBLE
        }else{
            finishNote.visibility = View.GONE
        }
        initProgress(data.statelist)
        initMessage(data.message)
        initLogistics(data.applicantlogistics)
        initManufactorLogistics(data.manufactorlogistics)
        // Only a returngoods value of "1" offers the add-logistics action; otherwise the header
        // action is hidden.
        if (data.returngoods == "1") {
            tv_action.visibility = View.VISIBLE
            tv_action.text = "添加物流"
            tv_action.setOnClickListener {
                toAddLogistics()
            }
        } else {
            tv_action.visibility = View.GONE
        }
    }

    /**
     * 添加物流信息
     */
    private fun toAddLogistics() {
        PageRouting.toAddLogistics(this, serviceId)
    }


    /**
     * An empty list leaves the view as the layout defines it. Nested scrolling is turned off so
     * the list scrolls with the page, and each refresh installs a new adapter.
     */
    private fun initMessage(message: List<AfterServiceDetail.Messeage>) {
        if (message.isNotEmpty()) {
            detailsMesRv.visibility = View.VISIBLE
            detailsMesRv.isNestedScrollingEnabled = false
            detailsMesRv.layoutManager = LinearLayoutManager(this)
            detailsMesRv.adapter = DetailMessageAdapter(this, message)
        }
    }

    /**
     * 初始化买家物流详情数据
     */
    private fun initLogistics(list: List<AfterServiceDetail.AppLogistisc>) {
        // The buyer's logistics section is shown only when the list has entries.
        if (list.isNotEmpty()) {
            cLogisticsLinear.visibility = View.VISIBLE
            logisticsRv.isNestedScrollingEnabled = false
            logisticsRv.layoutManager = LinearLayoutManager(this)
            logisticsRv.adapter = DetailLogisticsAdapter(this, list)
        }
    }

    /**
     * 初始化卖家物流详情数据
     */
    private fun initManufactorLogistics(list: List<AfterServiceDetail.AppLogistisc>) {
        // This builds the same adapter as the buyer list, but with true as its third argument.
        if (list.isNotEmpty()) {
            mLogisticsLinear.visibility = View.VISIBLE
            mLogisticsRv.isNestedScrollingEnabled = false
            mLogisticsRv.layoutManager = LinearLayoutManager(this)
            mLogisticsRv.adapter = DetailLogisticsAdapter(this, list, true)
        }
    }

    /**
     * 初始化Progress数据
     */
    private fun initProgress(statelist: List<AfterServiceDetail.StateList>) {
        // Shows the service states as a horizontal list, and only when there are any.
        if (statelist.isNotEmpty()) {
            progressRv.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            progressRv.adapter = AfterServiceProgressAdapter(this, statelist)
        }
    }

    /**
     * Video results are turned into a file path and sent through the VOD client, and any exception
     * on that path is only printed. Album results are decoded and Base64-encoded on an IO thread,
     * then posted from the main thread. A read error hides the spinner and asks the user to pick
     * again.
     */
    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickVideoRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //从数据中提取视频路径
                try {
                    val videoPath = getVideoPathFromIntentData(data)
                    if (videoPath.isNotEmpty()) {
                        uploadVideoByAliUploadSdk(videoPath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == SelectPictureUtil.RESULT_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                loading_normal.visibility = View.VISIBLE
                try {
                    Observable.create(ObservableOnSubscribe<String> {
                        val imgPath: String? =
                            selectPictureUtil.dealImageData(requestCode, resultCode, data)
                        if (!imgPath.isNullOrEmpty()) {
                            it.onNext(ImgUtil.encodeBase64File(imgPath))
                        }
                    }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            uploadImgBase64(it)
                        }, Consumer<Throwable> {
                            loading_normal.visibility = View.GONE
                            it.printStackTrace()
                            showToast("图片读取失败，请重选")
                        })

                } catch (e: Exception) {
                    loading_normal.visibility = View.GONE
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 从Intent中获取视频路径
     */
    private fun getVideoPathFromIntentData(data: Intent): String {
        val uri = data.data
        val ss = arrayOf(MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.MIME_TYPE)
        val cursor: Cursor = contentResolver.query(uri, ss, null, null, null)
        cursor.moveToFirst()
        LogUtil.dLog("getVideoPathFromIntentData", cursor.getString(cursor.getColumnIndex(ss[0])))
        val path: String = cursor.getString(cursor.getColumnIndex(ss[1]))
        LogUtil.dLog("getVideoPathFromIntentData", path)
        LogUtil.dLog("getVideoPathFromIntentData", cursor.getString(cursor.getColumnIndex(ss[2])))
        LogUtil.dLog("getVideoPathFromIntentData", cursor.getString(cursor.getColumnIndex(ss[3])))
        cursor.close()
        return path
    }

    /**
     * Runs in steps. The file name is sent to get upload auth, the response is stored in
     * uploadData, the file is queued and the client is started; onUploadStarted then attaches the
     * auth. A null or empty file name skips the whole flow.
     */
    private fun uploadVideoByAliUploadSdk(vPath: String?) {
        if (uploader == null || vPath == null) {
            return
        }
        FileUtils.getFileName(vPath)?.let {
            if (it.isNotEmpty()) {
                loading_normal.visibility = View.VISIBLE
                ApiService.getInstance().getAfterSalesUploadToken(it, object :
                    RequestCallBack<AliUploadToken>() {
                    override fun onSuccess(t: AliUploadToken) {
                        if (t.msgcode == 0) {
                            uploadData = t.data
                            val vodInfo = VodInfo()
                            uploader?.addFile(vPath, vodInfo)
                            uploader?.start()
                            // Cleared so the progress dialog can show again after an earlier
                            // cancel.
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
    }

    /**
     * Needs uploadData, because the refresh is keyed by its videoId. On success it stores the new
     * token and resumes the paused upload with the new auth.
     */
    private fun refreshUploadToken() {
        if (uploadData == null) return
        loading_normal.visibility = View.VISIBLE
        ApiService.getInstance().afterSalesRefreshToken(uploadData!!.videoId, object : RequestCallBack<AliUploadToken>(){
            override fun onSuccess(t: AliUploadToken) {
                loading_normal.visibility = View.GONE
                if (t.msgcode == 0) {
                    uploadData = t.data
                    hasCancel = false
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

    @Deprecated("改用upload_sdk实现上传")
    @SuppressLint("SetTextI18n")
    private fun uploadVideoByOss(vPath: String) {
        if (ossService == null) {
            ossService = OssService(this, stsData)
        }
        uploadTask = ossService!!.postFileToOss(vPath, stsData,
            object : OssService.UploadListenerWithObjectKey {
                override fun onSuccess(ossPath: String?, objectKey: String?) {
                    runOnUiThread {
                        if (ossPath != null && objectKey != null) {
                            val uploadItem = UploadData.UploadItem()
                            uploadItem.url = ossPath
                            uploadItem.path = objectKey
                            uploadItem.type = 1
                            updateUIAfterUploadSuccess(uploadItem)
                        }
                    }
                }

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
            })
    }

    /**
     * In replace mode the item at changePosition is overwritten. Otherwise the item is inserted at
     * index 0 and the grid scrolls there, so with items [A, slot] a new video V gives [V, A,
     * slot].
     */
    fun updateUIAfterUploadSuccess(uploadItem: UploadData.UploadItem) {
        if (isReset) {
            uploadAdapter.getAllData()[changePosition] = uploadItem
            uploadAdapter.notifyDataSetChanged()
        } else {
            uploadAdapter.getAllData().add(0, uploadItem)
            uploadAdapter.notifyDataSetChanged()
            uploadImgRv.smoothScrollToPosition(0)
        }
    }

    /**
     * Set by the dialog's cancel button to stop progress events from reopening the dialog. It is
     * cleared when a new upload starts or the token is refreshed.
     */
    private var hasCancel = false
    private var progressDialog: ProgressDialog? = null
    /**
     * The dialog is created on first call, with a 0 to 100 range and no back-key cancel. A value
     * of exactly 100 closes it; any other value shows it and sets the progress, unless the upload
     * was cancelled. Nothing happens once the activity is destroyed.
     */
    internal fun showProgressDialog(progress: Int) {

        if (isDestroyed) return
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog?.let {
                it.setTitle("上传中..")
                it.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                it.max = 100
                it.progress = 0
                it.setCancelable(false)
                it.setButton(
                    "取消",
                    DialogInterface.OnClickListener { di, i ->
                        hasCancel = true
                        cancelUploadVideo()
                    }
                )
            }
        }
        if (progress == 100) {
            // 进度条直接关闭
            progressDialog?.dismiss()
        } else if (!hasCancel) {
            progressDialog?.show()
            progressDialog?.progress = progress
        }
    }

    /**
     * Repeats the replace-or-insert placement of updateUIAfterUploadSuccess, but builds the item
     * from the returned url and path without setting its type.
     */
    private fun uploadImgBase64(str: String) {
        if (str.isEmpty()) {
            showToast("图片读取失败，请重选")
        } else {
            ApiService.getInstance().uploadAfterPicture(str, cpd, object :
                RequestCallBack<UploadData>() {
                override fun onSuccess(t: UploadData?) {
                    loading_normal.visibility = View.GONE
                    t?.let {
                        when (it.msgcode) {
                            8100001 -> {
                                User.LoginView(this@AfterSaleServiceDetailActivity)
                            }
                            0 -> {
                                val uploadItem = UploadData.UploadItem()
                                uploadItem.url = it.data.url
                                uploadItem.path = it.data.path

                                if (isReset) {
                                    uploadAdapter.getAllData()[changePosition] = uploadItem
                                    uploadAdapter.notifyDataSetChanged()
                                } else {
                                    uploadAdapter.getAllData().add(0, uploadItem)
                                    uploadAdapter.notifyDataSetChanged()
                                    uploadImgRv.smoothScrollToPosition(0)
                                }
                            }
                            else -> {
                                showToast(it.domsg)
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
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveCode(event: String) {
        if (event == "NEW_LOGISTICS") {
            // 添加物流成功后，刷新服务详情
            getAfterServiceInfo()
        }
    }
}
