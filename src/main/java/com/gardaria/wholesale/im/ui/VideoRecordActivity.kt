/*
 * Records a short video with the device camera, plays it back, and returns it to the caller as a
 * result. The surface callbacks set up in initData open the camera and start its preview. A long
 * press on the record button runs startRecord, and its finish or too-short callbacks run
 * stopRecord. After that, the play, cancel and submit buttons lead to playback, to deleting the
 * file and reopening the camera, or to a media scan that returns the file's uri. The three release
 * flags track which of camera, recorder and player still need releasing, and onStop, onDestroy and
 * the mode switches read and clear them.
 */
package com.gardaria.wholesale.im.ui

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.hardware.Camera
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.utils.tools.DisplayUtil

import java.io.File
import java.util.Calendar

import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_video_record.*

class VideoRecordActivity : MyBaseActivity() {
    val TAG = "VideoRecordActivity"
    private lateinit var mSurfaceHolder: SurfaceHolder
    private lateinit var mRecorder: MediaRecorder
    // Stays null until cameraSetting opens camera 0, and stays assigned after release, so
    // cameraReleaseEnable rather than nullness tells whether it is still held.
    private var mCamera: Camera? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var stopTime: Long = 0
    private var startTime: Long = 0
    private var timer: Int = 0
    private var size: Pair<Int, Int>? = null
    private val maxSec = 10

    private var mStartedFlag = false     //是否正在录像
    private var mPlayFlag = false        //是否正在播放

    // True while the camera is open and must be stopped and released; stopRecord, playRecord and
    // onStop clear it after releasing.
    private var cameraReleaseEnable = true
    // Set in startRecord once a recorder exists and cleared after it is released, so onDestroy
    // never releases the lateinit recorder before it is created.
    private var recorderReleaseEnable = false
    private var playerReleaseEnable = false

    // Set in onStop so the next onResume discards the current take and rebuilds the camera.
    private var hasStop = false

    private var imgPath: String? = null
    private var dirPath: String? = null
    var path: String? = null
    // Chosen once in handlePreviewSize; it sets both the camera preview size and the recorder's
    // video size.
    private var preSize: Camera.Size? = null
    private var screenWidth = 0
    private var screenHeight = 0

    val TYPE_IMAGE = 1
    private var TYPE_VIDEO = 0
    var msc: MediaScannerConnection? = null
    // Chooses which file cancelRecord and the submit handler delete; it starts as TYPE_VIDEO (0).
    var mType = TYPE_VIDEO

    override fun getLayoutId(): Int = R.layout.activity_video_record

    override fun initData() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN


        handlePreviewSize()

        // The surface must exist before the camera can draw a preview into it, so camera setup
        // runs from these callbacks and not directly in initData.
        mSurfaceview.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
                // recordLinear is hidden during review and playback, so a surface change then does
                // not restart the camera preview over the player.
                if (recordLinear.isShown) {
                    mSurfaceHolder = holder!!
                    mCamera?.let {
                        it.setPreviewDisplay(holder)
                        it.startPreview()
                    }
                    cameraReleaseEnable = true
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder?) {
            }

            override fun surfaceCreated(holder: SurfaceHolder?) {
                try {
                    mSurfaceHolder = holder!!
                    // Reuses a camera that is still held, or opens and configures a new one
                    // through cameraSetting, which needs mSurfaceHolder assigned first.
                    if (cameraReleaseEnable && mCamera != null) mCamera?.setPreviewDisplay(holder) else cameraSetting()
                    cameraReleaseEnable = true
                    mCamera?.startPreview()
                } catch (e: RuntimeException) {
                    finish()
                }
            }

        })
    }

    /**
    根据预览尺寸计算预览高度，不足屏幕高度时用占位 View 补齐
     */
    private fun handlePreviewSize() {
        // Falls back to 720 by 1080 when the utility returns no resolution.
        val displayResolution = DisplayUtil.getReadDisplaySize(this)
        if (displayResolution != null) {
            screenWidth = displayResolution[0]
            screenHeight = displayResolution[1]
        } else {
            screenWidth = 720
            screenHeight =1080
        }
        tv_title.text = "视频录制"

        preSize = DisplayUtil.getOptimalPreviewSize(screenWidth, screenHeight)
        if (preSize == null) return
        val displayWidth = DisplayUtil.getDisplayWidth()
        // The preview is shown rotated 90 degrees, so its long side becomes the on-screen height.
        // Example: displayWidth 1440 with a 1920x1080 preview gives 1440 × 1920/1080 = 2560; with
        // displayWidth 1080 the branch is false and the height is 1920.
        val previewHeight = if (displayWidth > preSize!!.height) {
            (displayWidth * (preSize!!.width * 1.0 / preSize!!.height)).toInt()
        } else {
            preSize!!.width
        }
        // Example: screenHeight 2340 and previewHeight 1920 give a 420-pixel placeholder above the
        // preview.
        if (previewHeight < screenHeight) {
            statusPlace.layoutParams.height = screenHeight - previewHeight
            statusPlace.visibility = View.VISIBLE
        } else {
            DisplayUtil.transNavi(this)
        }
    }

    private fun cameraSetting() {
        mCamera = Camera.open(0)
        // Rotates the preview 90 degrees so the back camera's landscape frames show upright in
        // portrait; startRecord applies the same 90 as an orientation hint to the file.
        mCamera?.setDisplayOrientation(90)
        val parameters: Camera.Parameters = mCamera!!.parameters
//      使用计算得到的最佳预览尺寸
        preSize?.let { parameters.setPreviewSize(it.width, it.height) }
        val focusModes = parameters.supportedFocusModes
        // Continuous-video focus is set only when the device lists it, since setting an
        // unsupported focus mode makes setParameters fail.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        }
        parameters.sceneMode = Camera.Parameters.SCENE_MODE_AUTO
        parameters.previewFormat = ImageFormat.NV21
        mCamera?.parameters = parameters
        mCamera?.setPreviewDisplay(mSurfaceHolder)
    }


    // Picks the camera size whose width/height ratio is within 0.1 of h/w and whose height is
    // closest to h. If no size passes the ratio check, it takes the closest height alone, and it
    // returns null only for a null list. Example: w 1080, h 1920 gives target 1.78, so 1920x1080
    // passes with a height difference of 840.
    private fun getOptimalPreviewSize(sizes: List<Camera.Size>?, w: Int, h: Int): Camera.Size? {
        val ASPECT_TOLERANCE = 0.1
        val targetRatio = h.toDouble() / w
        if (sizes == null) return null
        var optimalSize: Camera.Size? = null
        var minDiff = java.lang.Double.MAX_VALUE
        for (size in sizes) {
            val ratio = size.width.toDouble() / size.height
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
            if (Math.abs(size.height - h) < minDiff) {
                optimalSize = size
                minDiff = Math.abs(size.height - h).toDouble()
            }
        }

        if (optimalSize == null) {
            minDiff = java.lang.Double.MAX_VALUE
            for (size in sizes) {
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size.height - h).toDouble()
                }
            }
        }
        return optimalSize
    }


    override fun setListener() {

        iv_back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        // CircleButtonView decides when recording is too short or finished; each of its callbacks
        // maps to start, stop, or stop then cancel.
        recordBtn.setOnLongClickListener(object : CircleButtonView.OnLongClickListener {
            override fun onLongClick() {
                startRecord()
            }

            override fun onNoMinRecord(currentTime: Long) {
                showToast("录制时间不得少于" + currentTime + "秒")
                stopRecord()
                // cancelRecord deletes the file just written and reopens the camera, because
                // stopRecord has already released it.
                cancelRecord()
            }

            override fun onRecordFinishedListener() {
                showToast("录制完成")
                stopRecord()
            }

        })

        mBtnPlay.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                playRecord()

            }

        })

        mBtnCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                cancelRecord()

            }

        })

        mBtnSubmit.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Playback is stopped first so the player no longer reads the file while it is
                // scanned.
                stopPlay()
                if (mType == TYPE_IMAGE && path != null) {
                    val file = File(path!!)
                    if (file.exists() && file.isFile) {
                        file.delete()
                    }
                }
                // The scanner connection is built once and reconnected on each tap. After
                // connecting it scans the activity's path as video, and when the scan completes it
                // returns the resulting content uri under the "uri" extra.
                if(msc ==null) {
                    msc = MediaScannerConnection(this@VideoRecordActivity, object : MediaScannerConnection.MediaScannerConnectionClient {
                        override fun onScanCompleted(path: String, uri: Uri) {
                            Log.d(TAG, "scanner completed")
                            msc?.disconnect()
                            setResult(Activity.RESULT_OK, intent.putExtra("uri", uri))
                            finish()
                        }

                        override fun onMediaScannerConnected() {
                            msc?.scanFile(path, "video/*")
                        }

                    })
                }
                msc?.connect()

            }

        })
    }

    // In video mode this stops playback before deleting the file; in any other mode it deletes
    // imgPath. Both branches end by reopening the camera through resetRecord.
    private fun cancelRecord() {
        if (mType == TYPE_VIDEO && path != null) {
            stopPlay()
            val file = File(path!!)
            if (file.exists() && file.isFile) {
                file.delete()
            }
        } else {
            if (imgPath != null) {
                val file = File(imgPath!!)
                if (file.exists() && file.isFile) {
                    file.delete()
                }
            }
        }
        resetRecord()
    }

    private fun resetRecord() {
        actionLinear.visibility = View.GONE
        mBtnPlay.visibility = View.GONE
        recordLinear.visibility = View.VISIBLE
        // cameraSetting opens a new Camera, so this relies on the camera having already been
        // released by stopRecord, playRecord or onStop.
        cameraSetting()
        cameraReleaseEnable = true
        mCamera?.startPreview()
    }


    // Stops playback and recording in that order, then releases the camera if it is still held, so
    // no other app is blocked while this screen is hidden.
    override fun onStop() {
        super.onStop()
        hasStop = true
        if (mPlayFlag) {
            stopPlay()
        }
        if (mStartedFlag) {
            Log.d("页面stop", "")
            stopRecord()
        }
        if(cameraReleaseEnable) {
            cameraReleaseEnable = false
            mCamera?.stopPreview()
            mCamera?.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back after onStop throws away the current take and returns to the recording view
        // with a fresh camera.
        if (hasStop) {
            hasStop = false
            cancelRecord()
        }
    }



    // Releases only what the flags say is still held, so nothing released earlier by stopRecord,
    // playRecord or stopPlay is released twice.
    override fun onDestroy() {
        super.onDestroy()
        if (recorderReleaseEnable)
            mRecorder.release()
        if (cameraReleaseEnable) {
            mCamera?.stopPreview()
            mCamera?.release()
        }
        if (playerReleaseEnable)
            mMediaPlayer?.release()
    }

    // The MediaRecorder calls must follow its state order: unlock the camera and attach it, set
    // the sources, then the output format, then the encoders and sizes, then the output file, then
    // prepare before start. Calling them out of order throws IllegalStateException.
    private fun startRecord() {
        timer = 0
        if (!mStartedFlag) {
            mStartedFlag = true     //标记，已开始录像
            mBtnPlay.visibility = View.INVISIBLE
            recorderReleaseEnable = true
            mRecorder = MediaRecorder()
            mRecorder.reset()
            mCamera?.unlock()
            mRecorder.setCamera(mCamera)
            //设置音频录入源
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            //设置视频录像头来源
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            // 设置录制视频时的输出文件格式
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            // 设置音频文件编码
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // 设置视频文件编码
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            // 设置视频的分辨率
            val videoWidth = preSize?.width ?:1080
            // Without a preview size the recorder falls back to 1080 by 720.
            val videoHeight = preSize?.height?:720
            // The bit rate is 3 × 1024 × 1024 = 3,145,728 bits per second, and the duration cap
            // below is (60 − 30) × 1000 = 30,000 ms.
            mRecorder.setVideoSize(videoWidth, videoHeight)
            // 设置帧频率
            mRecorder.setVideoFrameRate(30)
            // 设置比特率
            mRecorder.setVideoEncodingBitRate(3 * 1024 * 1024)
            //旋转90度
            mRecorder.setOrientationHint(90)
            // 设置最大录像时间
            mRecorder.setMaxDuration(( 60 - 30) * 1000)
            // 设置输出文件的路径
            val sdcardDir = Environment.getExternalStorageDirectory()
            val dirFile = File(sdcardDir.path + File.separator + "/DengDealer/hx/video")

            if (!dirFile.exists())
                dirFile.mkdirs()
            dirPath = dirFile.getAbsolutePath()
            // The file name comes from getDate, so each take lands in its own timestamp-named mp4
            // under the external video folder.
            path = dirFile.getAbsolutePath() + "/" + getDate() + ".mp4"
            Log.d(TAG, "文件路径： " + path)
            mRecorder.setOutputFile(path)

            mRecorder.setPreviewDisplay(mSurfaceHolder.surface)
            // 准备、开始
            mRecorder.prepare()
            mRecorder.start()
            // startTime and stopTime are only stored here and in stopRecord.
            startTime = System.currentTimeMillis()
        }
    }



    private fun stopRecord() {
        if (mStartedFlag) {
            mStartedFlag = false
            // Hiding recordLinear also keeps surfaceChanged from restarting the preview while the
            // take is reviewed.
            recordLinear.visibility = View.GONE
            mBtnPlay.visibility = View.VISIBLE
            actionLinear.visibility = View.VISIBLE

            stopTime = System.currentTimeMillis()
            try {
                // MediaRecorder.stop throws RuntimeException when no valid data was recorded, for
                // example on a very short press. In that case the catch block releases the
                // recorder and the camera.
                mRecorder.stop()
                mRecorder.reset()
                mRecorder.release()
                recorderReleaseEnable = false
                // The camera is locked back from the recorder before stopPreview and release; both
                // the success path and the catch path release the recorder and camera the same
                // way.
                mCamera?.let {
                    it.lock()
                    it.stopPreview()
                    it.release()
                    cameraReleaseEnable = false
                }
            } catch (e: RuntimeException) {
                mRecorder.reset()
                mRecorder.release()
                recorderReleaseEnable = false
                mCamera?.let {
                    it.lock()
                    it.stopPreview()
                    it.release()
                    cameraReleaseEnable = false
                }
            }

        }
    }

    // The preview and the player share mSurfaceHolder, so the camera is released before the player
    // draws to the same surface.
    private fun playRecord() {
      //停止相机资源，转为播放视频
        if(cameraReleaseEnable) {
            Log.d(TAG, "回收摄像头资源")
            mCamera?.lock()
            mCamera?.stopPreview()
            mCamera?.release()
            cameraReleaseEnable = false
        }
        playerReleaseEnable = true
        mPlayFlag = true
        mBtnPlay.visibility = View.INVISIBLE
        val uri = Uri.parse(path)
        // MediaPlayer.create returns null when it cannot open the uri, and the null-safe calls
        // below then do nothing.
        mMediaPlayer = MediaPlayer.create(this, uri)
        mMediaPlayer?.apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setDisplay(mSurfaceHolder)
            //设置播放完毕后的回调函数
            setOnCompletionListener {
                mMediaPlayer?.reset()
                mBtnPlay.visibility = View.VISIBLE
            }
        }
        try {
            mMediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mMediaPlayer?.start()
    }

    // Acts only while the player is actually playing; a paused or finished player is neither
    // stopped nor released here and keeps its flag set.
    fun stopPlay() {
        if(playerReleaseEnable) {
            val player = mMediaPlayer ?: return
            if (player.isPlaying) {
                player.stop()
                mPlayFlag = false
                player.release()
                mBtnPlay.visibility = View.VISIBLE
                playerReleaseEnable = false
            }
        }

    }


    // Joins year, 1-based month, day, 12-hour-clock hour, minute and second with no separators or
    // zero padding.
    fun getDate(): String {
        val c = Calendar.getInstance()

        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val date = c.get(Calendar.DATE)

        val hour = c.get(Calendar.HOUR)
        val munite = c.get(Calendar.MINUTE)
        val second = c.get(Calendar.SECOND)
        return "" + year + (month + 1) + date + hour + munite + second
    }

    fun saveImage(data: ByteArray, onDone: (String) -> Unit) {
        thread {
        }
    }

    // The camera delivers preview sizes in landscape, so each size's width is compared with the
    // screen height and its height with the screen width. An exact match stops the loop; otherwise
    // the smallest summed difference wins. Example: a 1080x1920 screen matches 1920x1080 with
    // difference 0. It needs mCamera to be open.
    private fun getPreviewSize(): Pair<Int, Int> {
        var width = 1920
        var height = 1080
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point(display.width, display.height)     // 屏幕宽度和高度
        val dm = DisplayMetrics()
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        display.getMetrics(dm)
        Log.e(TAG, "getRealMetrics宽度 " + realMetrics.widthPixels + "  getRealMetrics高度" + realMetrics.heightPixels)
        Log.e(TAG, "getMetrics宽度 " + dm.widthPixels + "  getMetrics高度" + dm.heightPixels)
        val param = mCamera!!.getParameters()

        val previewSizes = param.getSupportedPreviewSizes()       // 获取所有支持的分辨率
        Log.e(TAG, "屏幕宽度 " + point.x + "  屏幕高度" + point.y)
        var maxDiffs = Integer.MAX_VALUE
        for (previewSize in previewSizes) {
            Log.v(TAG, " PreviewSizes = $previewSize")
            val newX = previewSize.width
            val newY = previewSize.height
            val newDiffs = Math.abs(newX - point.y) + Math.abs(newY - point.x)
            Log.v(TAG, "newDiffs = $newDiffs")
            if (newDiffs == 0) {
                width = newX
                height = newY
                break
            } else if (maxDiffs > newDiffs) {
                width = newX
                height = newY
                maxDiffs = newDiffs
            }
            Log.e(TAG, "${previewSize.width}" + " ${previewSize.height}" + "  宽度 $width 高度 $height")
        }
        Log.e(TAG, "最佳宽度 $width 最佳高度 $height")
        return Pair(width, height)
    }
}
