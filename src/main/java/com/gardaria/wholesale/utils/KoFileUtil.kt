/*
 * Turns a picked video's content Uri into a filesystem path by querying the MediaStore, and turns
 * a file path into a Uri that can be shared with other apps; the two functions are independent and
 * keep no state.
 */
package com.gardaria.wholesale.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.content.FileProvider

import com.gardaria.wholesale.utils.tools.LogUtil

import java.io.File

object KoFileUtil {

    //获取视频资源路径
    fun getVideoPathFromIntentData(activity: Activity, data: Intent): String {
        val uri = data.data
        val projection = arrayOf(
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.MIME_TYPE)
        // The reads below index projection[0..3] by position, and only the DATA column at index 1
        // feeds the return value; name, size and MIME type are only logged.
        val cursor: Cursor = activity.contentResolver.query(uri, projection, null, null, null)
        val filePath: String
        cursor.moveToFirst()
        val displayName = cursor.getString(
                cursor.getColumnIndex(projection[0]))
        LogUtil.dLog("getVideoPathFromIntentData",displayName)
        filePath = cursor.getString(cursor.getColumnIndex(projection[1]))
        LogUtil.dLog("getVideoPathFromIntentData",filePath)
        val videoSize = cursor.getString(
                cursor.getColumnIndex(projection[2]))
        LogUtil.dLog("getVideoPathFromIntentData",videoSize)
        val mime_type = cursor.getString(
                cursor.getColumnIndex(projection[3]))
        LogUtil.dLog("getVideoPathFromIntentData",mime_type)
        cursor.close()
        return filePath
    }


    /**
     * 从文件获取uri
     * @param context
     * @param filePath
     * @return
     */
    fun fileToUri(context: Context ,filePath: String):Uri?{
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            val uri = FileProvider.getUriForFile(context, "com.gardaria.wholesale.provider", File(filePath))
            return uri
        }else{
           val uri = Uri.fromFile(File(filePath))
            return uri
        }

    }

}
