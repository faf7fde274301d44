package com.gardaria.wholesale.management;

import android.Manifest;

/**
 * 权限管理: the runtime permissions the start screen asks for before going on.
 */
public class Management {

    /**
     * 读写存储权限（图片、缓存和安装包的保存）
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
