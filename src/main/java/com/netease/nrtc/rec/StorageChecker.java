/*
 * Measures the free space on external storage as available blocks times block size. If at least 5
 * MiB is free, it posts itself again on the engine's handler one second later. Below that, it
 * calls onLowSpace once and stops rescheduling, so the check ends until RecordEngine.start posts
 * it again.
 */
package com.netease.nrtc.rec;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

final class StorageChecker implements Runnable {
    private RecordEngine recordEngine;

    StorageChecker(RecordEngine recordEngine) {
        this.recordEngine = recordEngine;
    }

    //检测存储空间是否不足
    public final void run() {
        // 获取硬盘里面的空间大小
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize=0;
        //兼容性问题
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            blockSize = stat.getBlockSizeLong();
        else
            blockSize = stat.getBlockSize();

        long blockSizes = 0;  //获取可用数据块数
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            blockSizes = stat.getAvailableBlocksLong();
        else
            blockSizes = stat.getAvailableBlocks();

        long availableSize = blockSizes * blockSize;

        // Example: 1000 free blocks of 4096 bytes give 4,096,000 bytes, which is below 5,242,880,
        // so the listener gets 4096000 and the check stops.
        if (availableSize < 5242880L) {  // 5M
            if (recordEngine.listener != null) {
                recordEngine.listener.onLowSpace(availableSize);
            }
        } else {
            recordEngine.handler.postDelayed(this, 1000L);  // 1000/1秒执行一次
        }
    }
}
