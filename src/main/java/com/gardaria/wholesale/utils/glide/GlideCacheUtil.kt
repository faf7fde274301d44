/*
 * Measures and clears Glide's image caches. Clearing calls Glide's own disk and memory clears,
 * then deletes the folder Glide uses by default under the app cache dir. Measuring adds up file
 * lengths under that same folder recursively and formats the total in binary units. Each method
 * catches and prints its exceptions except getGlideCacheByte, which lets them propagate. No state
 * is kept between calls.
 */
package com.gardaria.wholesale.utils.glide

import android.content.Context
import android.os.Looper
import android.text.TextUtils

import com.bumptech.glide.Glide

import java.io.File
import java.math.BigDecimal

/**
 * glide缓存管理工具类
 */
object GlideCacheUtil{
    //清理glide磁盘缓存
    fun clearImageDiskCache(context: Context){
        try {
            // Glide requires disk clearing off the main thread, so on the main thread the work
            // moves to a new thread and this returns before it finishes; on other threads it runs
            // inline.
            if(Looper.myLooper() == Looper.getMainLooper()){
                Thread(Runnable({ Glide.get(context).clearDiskCache() })).start()
            }else{
                Glide.get(context).clearDiskCache()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    //清理glide内存缓存
    fun clearImageMemoryCache(context: Context){
        try {
            // Glide's clearMemory must run on the main thread; called from any other thread this
            // method does nothing.
            if(Looper.myLooper() == Looper.getMainLooper()){
                Glide.get(context).clearMemory()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    //清理所有glide缓存
    fun clearImageAllCache(context: Context){
        clearImageDiskCache(context)
        clearImageMemoryCache(context)
        val imageCacheDir = context.cacheDir.toString() + "/image_manager_disk_cache"
        // The true flag removes the cache folder itself once its contents are gone.
        deleteFolderFile(imageCacheDir,true)
    }

    //获取缓存大小
    fun getCacheSize(context: Context): String{
        // Stays empty if measuring or formatting throws.
        var cacheSize = ""
        try {
            val imageCacheDir = File(context.cacheDir.toString() + "/image_manager_disk_cache")
            val mByteSize = getFolderSize(imageCacheDir)
            cacheSize = getFormatSize(mByteSize.toDouble())
        }catch (e: Exception){
            e.printStackTrace()
        }
        return cacheSize
    }

    //获取缓存字节数
    @Throws(Exception::class)
    fun getGlideCacheByte(context: Context): Double{
        val imageCacheDir = File(context.cacheDir.toString() + "/image_manager_disk_cache")
        val mByteSize = getFolderSize(imageCacheDir)
        return mByteSize.toDouble()
    }

    //获取文件总大小
    @Throws(Exception::class)
    private fun getFolderSize(file: File): Long{
        var size: Long = 0
        try {
            // listFiles gives null for a missing or unreadable folder, so iterating it throws and
            // the catch returns the size gathered so far; a missing cache folder yields 0.
            val fileArr = file.listFiles()
            for (f in fileArr) {
                size += if (f.isDirectory) {
                    getFolderSize(f)
                }else{
                    f.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 删除文件夹文件
     * @param filePath 文件夹路径
     * @param deleteThisPath 是否删除该路径
     */
    private fun deleteFolderFile(filePath: String,deleteThisPath: Boolean){
        if(!TextUtils.isEmpty(filePath)){
            try {
                val folderFile = File(filePath)
                // Children are deleted depth-first before this folder is considered, so a folder
                // only becomes deletable once emptied.
                if(folderFile.isDirectory){
                    val files = folderFile.listFiles()
                    files.forEach {
                        val absolutePath = it.absolutePath
                        deleteFolderFile(absolutePath,true)
                    }
                }
                if(deleteThisPath){
                    if(!folderFile.isDirectory){
                        folderFile.delete()
                    }else{
                        val files = folderFile.listFiles()
                        // A folder that still holds anything, because some child failed to delete,
                        // is kept.
                        val boolean =  files.size == 0
                        if(boolean){
                            folderFile.delete()
                        }
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    // 格式化单位
    private fun getFormatSize(size: Double): String {
        // Divides by 1024 per step and stops at the first unit where the value is at least 1; e.g.
        // 1536.0 gives 1.5 KB, printed as "1.50KB", while 512.0 stays below 1 KB and prints raw as
        // "512.0Byte".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return size.toString() + "Byte"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Building from the Double's string keeps its short decimal form before rounding
            // half-up to two places.
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return (result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB")
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return (result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB")
        }
        val result4 = BigDecimal(teraBytes)
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB")

    }
}
