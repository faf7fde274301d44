/*
 * Works on path strings only. getFileSuffix builds on getFileName, so the extension comes from the
 * last path segment and a dot in a directory name is ignored.
 */
package com.gardaria.wholesale.im.helper;

/**
 * File name helpers for uploads.
 */
public class FileUtils {

    /**
     * The name after the last '/', e.g. "/sdcard/DCIM/a.mp4" gives "a.mp4"; null gives null.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        // With no '/', lastIndexOf returns -1 and the whole string is returned, so "a.mp4" stays
        // "a.mp4". A path ending in '/' gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The extension without the dot, e.g. "/sdcard/DCIM/a.mp4" gives "mp4"; "" when the name has
     * none.
     */
    public static String getFileSuffix(String path) {
        String name = getFileName(path);
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        // A name ending in a dot gives "". A name starting with a dot, such as ".nomedia", gives
        // "nomedia".
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
