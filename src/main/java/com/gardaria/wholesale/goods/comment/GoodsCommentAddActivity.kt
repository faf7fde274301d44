/*
 * Lets the user write a comment on one ordered goods item, attach images and videos, and submit
 * it. Images go to OSS using cached STS credentials, which are fetched once on start and again
 * only while still missing. Videos first fetch an upload auth for the file name, then go through
 * the VOD upload client, whose callbacks read the shared `uploadData`. Both paths finish in
 * `updateUIAfterUploadSuccess`, which inserts or replaces a grid item according to `isReset` and
 * `changePosition` as set by the last slot tap. Submitting joins the stored paths by type and
 * posts the comment.
 */
package com.gardaria.wholesale.goods.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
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
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.after.AliUploadToken
import com.gardaria.wholesale.bean.after.MtStsToken
import com.gardaria.wholesale.bean.after.UploadData
import com.gardaria.wholesale.im.helper.FileUtils
import com.gardaria.wholesale.im.oss.OssService
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.KoFileUtil
import com.gardaria.wholesale.utils.animation.Animationing
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.utils.tools.LogUtil
import com.gardaria.wholesale.utils.tools.SelectPictureUtil
import com.gardaria.wholesale.utils.tools.StringUtil
import com.gardaria.wholesale.view.BottomActionSelectPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.threshold.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_goods_comment_add.*
import kotlin.math.roundToInt

class GoodsCommentAddActivity : MyBaseActivity() {

    /**
     * STS credentials for image uploads; stays null until `getCommentImgSts` returns msgcode 0,
     * and `onActivityResult` checks it to decide whether a token request must come before the
     * upload.
     */
    private var stsData: MtStsToken.MtStsData? = null
    private var orderId = ""
    private var orderGoodsId = ""
    private var comment = ""
    /**
     * Comma-joined image object keys sent on submit. When no image item exists at submit time, it
     * keeps its previous value, which starts empty; `videoId` below works the same way for videos.
     */
    private var images = ""
    private var videoId = ""

    private var uploadTask: OSSAsyncTask<OSSResult>? = null
    var uploader: VODUploadClient? = null
    /**
     * Upload auth and address for the current video, replaced by each successful
     * `getCommentVideoSts` call. `onUploadStarted` and `onUploadSucceed` both read it.
     */
    var uploadData: AliUploadToken.AliUploadData? = null
    private var hasCancel = false
    private var progressDialog: ProgressDialog? = null
    private var ossService: OssService? = null
    private lateinit var selectPictureUtil: SelectPictureUtil
    private lateinit var uploadAdapter: CommentUploadAdapter
    private var imgUrl = ""

    private var typeSelectPop: BasePopupView? = null
    /**
     * When true, a finished upload replaces the item at `changePosition` instead of being inserted
     * at the front.
     */
    private var isReset = false
    private var changePosition = 0
    /**
     * Request code matched in `onActivityResult` to tell the video picker result apart from the
     * album result.
     */
    private var pickVideoRequestCode = 112

    /**
     * Reads the goods image URL and the two order IDs from the launching intent and shows the
     * image. The IDs are sent unchanged with the comment.
     */
    override fun initData() {
        selectPictureUtil = SelectPictureUtil(this)
        tv_title?.text = "发表评论"
        imgUrl = intent.getStringExtra("IMAGE_URL")
        orderId = intent.getStringExtra("ORDER_ID")
        orderGoodsId = intent.getStringExtra("ORDER_GOODS_ID")
        ImageLoaderUtil.show(this, imgUrl, commentGoodsImg)
        initUploadAdapter()
    }

    private fun initUploadAdapter() {
        // Starts the image token request and prepares the video client before the grid exists, so
        // a token may already be cached by the time the user picks an image.
        getImgOssUploadToken()
        initAliVideoUploadSdk()
        commentUploadRv.layoutManager = GridLayoutManager(this, 4)
        uploadAdapter =
            CommentUploadAdapter(this, arrayListOf(UploadData.UploadItem()))
        // The adapter passes a type string and a slot position. "SET" means the slot is being
        // replaced.
        uploadAdapter.onUpload = { type, position -> toSelectUpload(type, position) }
        commentUploadRv.adapter = uploadAdapter
    }

    /**
     * Shows the loader and asks for OSS STS credentials. If `vPath` is given, the image at that
     * path is uploaded as soon as the credentials arrive; a failed request only hides the loader.
     */
    private fun getImgOssUploadToken(vPath: String? = null) {
        loading_normal.visibility = View.VISIBLE
        ApiService.getInstance().getCommentImgSts(object : RequestCallBack<MtStsToken>() {
            override fun onFailure(e: Throwable?) {
                loading_normal?.visibility = View.GONE
            }

            override fun onSuccess(t: MtStsToken) {
                loading_normal?.visibility = View.GONE
                if (t.msgcode == 0) {
                    stsData = t.data
                    if (!vPath.isNullOrEmpty()) {
                        uploadImgByOss(vPath)
                    }
                } else {
                    showToast(t.domsg)
                }
            }
        })
    }

    /**
     * The `OssService` is built once with the credentials current at that moment, while every
     * upload call passes the latest `stsData`. `hasCancel` is cleared so the progress dialog shows
     * again after an earlier cancel.
     */
    private fun uploadImgByOss(vPath: String?) {
        if (ossService == null) {
            ossService = OssService(this, stsData)
        }
        hasCancel = false
        uploadTask =
            ossService?.postFileToOss(vPath, stsData, object : OssService.UploadListenerWithObjectKey {
                override fun onProgress(progress: Int) {
                    runOnUiThread { showProgressDialog(progress) }
                }

                override fun onFailure(msg: String?) {
                    runOnUiThread { showToast("上传失败") }
                }

                override fun onSuccess(ossPath: String?, objectKey: String?) {
                    runOnUiThread {
                        // `url` holds the OSS path used for display, while `path` holds the object
                        // key that `confirmComment` submits; type 0 marks an image.
                        if (ossPath != null && objectKey != null) {
                            val item = UploadData.UploadItem()
                            item.url = ossPath
                            item.path = objectKey
                            item.type = 0
                            updateUIAfterUploadSuccess(item)
                        }
                    }
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateUIAfterUploadSuccess(item: UploadData.UploadItem) {
        if (isReset) {
            uploadAdapter.allData[changePosition] = item
            uploadAdapter.notifyDataSetChanged()
        } else {
            uploadAdapter.allData.add(0, item)
            uploadAdapter.notifyDataSetChanged()
            commentUploadRv.smoothScrollToPosition(0)
        }
    }

    /**
     *  上传至阿里点播
     */
    private fun initAliVideoUploadSdk() {
        // Built from the application context and initialized once with the listener below; the
        // listener's callbacks reach the UI only through `runOnUiThread`.
        uploader = VODUploadClientImpl(this@GoodsCommentAddActivity.applicationContext)
        val uploadListener: VODUploadCallback = object : VODUploadCallback() {
            override fun onUploadSucceed(info: UploadFileInfo?, result: VodUploadResult?) {
                super.onUploadSucceed(info, result)
                LogUtil.dLog("AliUploadSdk", "onsucceed ------------------${info?.filePath}")
                runOnUiThread {
                    // The item's url and path both take the `videoId` from the auth response, not
                    // from the upload result. Type 1 marks a video.
                    uploadData?.let {
                        val item = UploadData.UploadItem()
                        item.url = it.videoId
                        item.path = it.videoId
                        item.type = 1
                        updateUIAfterUploadSuccess(item)
                    }
                }
            }

            override fun onUploadFailed(info: UploadFileInfo?, code: String?, message: String?) {
                super.onUploadFailed(info, code, message)
                LogUtil.dLog("AliUploadSdk", "onfailed ------------------${info?.filePath} $code $message")
                runOnUiThread {
                    // The loader may still be visible here because the token success path never
                    // hides it; only the first progress callback or this failure does.
                    loading_normal?.visibility = View.GONE
                    progressDialog?.dismiss()
                    showToast("上传失败")
                }
            }

            override fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
                super.onUploadProgress(info, uploadedSize, totalSize)
                runOnUiThread {
                    loading_normal.visibility = View.GONE
                    // Worked example: 512 of 2048 bytes gives 25.0, which rounds to 25. A value of
                    // 100 closes the dialog instead of updating it.
                    showProgressDialog((uploadedSize * 100.0 / totalSize).roundToInt())
                }
                LogUtil.dLog("AliUploadSdk", "onUploadProgress:${info?.filePath} " + uploadedSize + " " + totalSize)
            }

            override fun onUploadTokenExpired() {
                super.onUploadTokenExpired()
                runOnUiThread {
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

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {
                super.onUploadStarted(uploadFileInfo)
                LogUtil.dLog("AliUploadSdk", "onUploadStarted ------------- ")
                // The upload auth and address fetched for this file are applied when the client
                // starts it; the upload proceeds only if `uploadData` is set.
                uploadData?.let {
                    uploader?.setUploadAuthAndAddress(uploadFileInfo, it.uploadAuth, it.uploadAddress)
                }
            }
        }
        uploader?.init(uploadListener)
    }

    /**
     * Records the replace flag and slot before showing the chooser, because the upload result
     * arrives later and reads those fields at that time.
     */
    private fun toSelectUpload(type: String, position: Int) {
        isReset = type == "SET"
        changePosition = position
        // The popup is built once and reused, so its actions depend only on the shared fields, not
        // on values captured when it was created.
        if (typeSelectPop == null) {
            typeSelectPop = XPopup.Builder(this)
                .asCustom(
                    BottomActionSelectPop(this).apply {
                        firstActionStr = "图  片"
                        secondActionStr = "视  频"
                        onFirstAction = {
                            if (isInsideUploadLimit(isAlbum = true)) {
                                selectPictureUtil.fromAlbum()
                            }
                        }
                        onSecondAction = {
                            if (isInsideUploadLimit(isAlbum = false)) {
                                PageRouting.toPickLocalVideo(
                                    this@GoodsCommentAddActivity,
                                    pickVideoRequestCode
                                )
                            }
                        }
                    }
                )
                .show()
        } else {
            typeSelectPop?.show()
        }
    }

    /**
     * Counts only items of the chosen type that have a non-empty url. Worked example: with 3
     * images listed and an `imgLimit` of 3, the count is not below the limit, so a toast is shown
     * and the picker stays closed.
     */
    private fun isInsideUploadLimit(isAlbum: Boolean): Boolean {
        return if (isAlbum) {
            val imgSize = uploadAdapter.allData.filter {
                !it.url.isNullOrEmpty() && it.type == 0
            }.size
            if (imgSize < uploadAdapter.imgLimit) {
                true
            } else {
                showToast("图片最多${uploadAdapter.imgLimit}张")
                false
            }
        } else {
            val videoSize = uploadAdapter.allData.filter {
                !it.url.isNullOrEmpty() && it.type == 1
            }.size
            if (videoSize < uploadAdapter.videoLimit) {
                true
            } else {
                showToast("视频最多${uploadAdapter.videoLimit}个")
                false
            }
        }
    }

    override fun setListener() {
        iv_back?.setOnClickListener {
            finish()
        }
        tv_action?.apply {
            visibility = View.VISIBLE
            text = "提   交"
            setOnClickListener {
                confirmComment()
            }
        }
    }

    private fun confirmComment() {
        // Trimmed text, with an empty result stopping the submit before any paths are gathered.
        comment = commentEdit?.text?.trim().toString()
        if (comment.isEmpty()) {
            showToast("请输入评论内容")
            return
        }
        val picPaths = mutableListOf<String>()
        // Only items with a non-empty path count, so the blank placeholder is left out. Worked
        // example: image keys a and b become "a,b".
        uploadAdapter.allData.forEach {
            if (it.path != null && !it.path.isNullOrEmpty() && it.type == 0) {
                picPaths.add(it.path!!)
            }
        }
        if (picPaths.isNotEmpty()) {
            images = StringUtil.listToString(picPaths, ",")
        }
        val videoPaths = mutableListOf<String>()
        uploadAdapter.allData.forEach {
            if (it.path != null && !it.path.isNullOrEmpty() && it.type == 1) {
                videoPaths.add(it.path!!)
            }
        }
        if (videoPaths.isNotEmpty()) {
            videoId = StringUtil.listToString(videoPaths, ",")
        }
        // On msgcode 0, "CommentComplete" is posted on the RxBus and the screen closes. Other
        // codes show the server message, and a network failure only hides the loader.
        loading_normal.visibility = View.VISIBLE
        ApiService.getInstance()
            .goodCommentAdd(orderId, orderGoodsId, comment, videoId, images, object : RequestCallBack<KBaseBean>() {
                override fun onFailure(e: Throwable?) {
                    loading_normal?.visibility = View.GONE
                }

                override fun onSuccess(t: KBaseBean?) {
                    // Hides the keyboard before the screen may close.
                    Animationing.stopKeyboard(this@GoodsCommentAddActivity)
                    loading_normal?.visibility = View.GONE
                    if (t?.msgcode == 0) {
                        RxBus.getDefault().post("CommentComplete")
                        finish()
                    } else {
                        showToast(t?.domsg)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A video path from the picker is uploaded only when non-empty. Exceptions thrown
            // while resolving the path are printed and otherwise ignored.
            requestCode == pickVideoRequestCode && resultCode == Activity.RESULT_OK -> {
                try {
                    data?.let {
                        val path = KoFileUtil.getVideoPathFromIntentData(this, it)
                        if (path.isNotEmpty()) {
                            uploadVideoByAliUploadSdk(path)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            requestCode == SelectPictureUtil.RESULT_ALBUM && resultCode == Activity.RESULT_OK -> {
                try {
                    val path = selectPictureUtil.dealImageData(requestCode, resultCode, data)
                    // Uploads at once with the cached credentials; otherwise it fetches them
                    // first, and `getImgOssUploadToken` uploads the path on success.
                    if (stsData != null) {
                        uploadImgByOss(path)
                    } else {
                        getImgOssUploadToken(path)
                    }
                } catch (e: Exception) {
                    loading_normal.visibility = View.GONE
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 阿里点播上传sdk 上传视频
     */
    private fun uploadVideoByAliUploadSdk(vPath: String?) {
        // Returns silently when there is no client, no path, or the path has no file name.
        if (uploader == null) return
        if (vPath == null) return
        val name = FileUtils.getFileName(vPath)
        if (!name.isNullOrEmpty()) {
            loading_normal.visibility = View.VISIBLE
            // The auth is requested by file name. The loader stays visible after a success until a
            // progress or failure callback hides it.
            ApiService.getInstance().getCommentVideoSts(name, object : RequestCallBack<AliUploadToken>() {
                override fun onFailure(e: Throwable?) {
                    loading_normal.visibility = View.GONE
                    showToast("接口异常")
                }

                override fun onSuccess(t: AliUploadToken) {
                    if (t.msgcode == 0) {
                        uploadData = t.data
                        val vodInfo = VodInfo()
                        // The file is queued with an empty `VodInfo` and started at once, and
                        // `onUploadStarted` then supplies the auth that was just stored.
                        uploader?.addFile(vPath, vodInfo)
                        uploader?.start()
                        hasCancel = false
                    } else {
                        loading_normal.visibility = View.GONE
                        showToast(t.domsg)
                    }
                }
            })
        }
    }

    /**
     * 上传进度Dialog
     */
    fun showProgressDialog(progress: Int) {
        // Skipped once the activity is destroyed, since late upload callbacks can still arrive
        // after `onDestroy`.
        if (this.isDestroyed) return
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog?.apply {
                setTitle("上传中..")
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                max = 100
                setProgress(0)
                setCancelable(false)
                // Cancel sets hasCancel before cancelling the image task and clearing the
                // uploader's queue, so progress callbacks still in flight are ignored. hasCancel
                // is reset to false when a new video token is granted or an image upload starts.
                setButton("取消") { _, _ ->
                    hasCancel = true
                    uploadTask?.cancel()
                    cancelUploadVideo()
                }
            }
        }
        // At 100 the dialog closes. Below that it is shown and updated only while no cancel is
        // pending.
        if (progress == 100) {
            progressDialog?.dismiss()
        } else if (!hasCancel) {
            progressDialog?.apply {
                show()
                setProgress(progress)
            }
        }
    }

    /**
     * Clears the VOD client's queued files; image uploads are cancelled separately through
     * `uploadTask`.
     */
    private fun cancelUploadVideo() {
        uploader?.clearFiles()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog and clears the video queue so callbacks have nothing left to drive
        // after the screen is gone.
        progressDialog?.cancel()
        cancelUploadVideo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_comment_add
    }
}
