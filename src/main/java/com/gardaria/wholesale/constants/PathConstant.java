/*
 * Fixes the folder names and file paths the app uses on external storage for photos, the image
 * cache, theme skins, downloads, uploads and chat files.
 */
package com.gardaria.wholesale.constants;

public class PathConstant {
    public static final String DIRNAME = "DengDealer";

    public static final String SAVE_PHOTO = "/sdcard/DengDealer/photo/";
    public static final String IMG_CACHE = "/sdcard/DengDealer/imgCache/";
    public static final String SKIN_NAME = "festivalTheme.skin";
    public static final String SKIN_FOLDER = "/sdcard/DengDealer/theme/";
    /**
     * Equals SKIN_FOLDER followed by SKIN_NAME written out in full, so all three must change
     * together.
     */
    public static final String SKIN_PATH = "/sdcard/DengDealer/theme/festivalTheme.skin";

    //目录
    public static final String Download = "/DengDealer/download";
    /**
     * These paths lack the /sdcard prefix that the entries above carry.
     */
    public static final String UploadDir = "/DengDealer/Upload";

    //聊天
    public static final String FILE_PATH = "/DengDealer/hx/file";
    public static final String VIDEO_PATH = "/DengDealer/hx/video";
    public static final String VOICE_PATH = "/DengDealer/hx/voice";
}
