/*
 * Measures a file or a whole folder tree in bytes and formats the total. It returns either text
 * with a unit chosen from the size or a double in a unit the caller picks with the SIZETYPE
 * constants. Both public methods use getFileSizes for folders, which recurses, and getFileSize for
 * files. Any exception during that walk is logged and leaves the total at 0.
 */
package com.gardaria.wholesale.data;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件 文件夹大小获取
 */
public class FileSizeUtil {
		/**
		 * 转换文件大小,指定转换的类型
		 */
		private static double FormetFileSize(long fileS,int sizeType) {
			// US symbols make the formatted text use a dot, so Double.valueOf can parse it in any
			// locale. For example, 1536 bytes with SIZETYPE_KB gives 1.50, then 1.5. An unknown
			// sizeType leaves 0.
			DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
			double fileSizeLong = 0;
			switch (sizeType) {
			case SIZETYPE_B:
				fileSizeLong = Double.valueOf(df.format((double) fileS));
				break;
			case SIZETYPE_KB:
				fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
				break;
			case SIZETYPE_MB:
				fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
				break;
			case SIZETYPE_GB:
				fileSizeLong = Double.valueOf(df
						.format((double) fileS / 1073741824));
				break;
			default:
				break;
			}
			return fileSizeLong;
		}

		/**
		 * 调用此方法自动计算指定文件或指定文件夹的大小
		 *
		 * @param filePath
		 *            文件路径
		 * @return 计算好的带B、KB、MB、GB的字符串
		 */
		public static String getAutoFileOrFilesSize(String filePath) {
			File file = new File(filePath);
			long blockSize = 0;
			try {
				if (file.isDirectory()) {
					blockSize = getFileSizes(file);
				} else {
					blockSize = getFileSize(file);
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.e("获取文件大小", "获取失败!");
			}
			// An error during the walk skips the assignment above, so this yields "0B".
			return FormetFileSize(blockSize);
		}

		/**
		 * 调用此方法自动计算指定文件或指定文件夹的大小
		 * @param filePath 文件路径地址
		 * @param sizeType 获取大小的类型1为B、2为KB、3为MB、4为GB
		 * @return double值的大小
		 */
		public static double getFileOrFilesSize(File filePath, int sizeType){
			long blockSize = 0;
			try {
				if (filePath.isDirectory()) {
					blockSize = getFileSizes(filePath);
				} else {
					blockSize = getFileSize(filePath);
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.e("获取文件大小", "获取失败!");
			}
			return FormetFileSize(blockSize, sizeType);
		}

		/**
		 * 获取指定文件大小，文件不存在时创建该文件
		 */
		private static long getFileSize(File file) throws Exception {
			long size = 0;
			// A missing path is created as an empty file and counted as 0.
			if (file.exists()) {
				FileInputStream fis = null;
				// Opening a stream fails for a file that cannot be read, and that exception
				// reaches the public caller.
				fis = new FileInputStream(file);
				try {
					// The file length is used as the file size, so files over 2 GB are measured
					// in full.
					size = file.length();
				} finally {
					fis.close();
				}
			} else {
				file.createNewFile();
				Log.e("获取文件大小", "文件不存在!");
			}
			return size;
		}

		/**
		 * 获取指定文件夹大小
		 */
		private static long getFileSizes(File f) throws Exception {
			long size = 0;
			// listFiles returns null for an unreadable folder, and the loop then throws
			// NullPointerException. The public methods catch it, and the whole total becomes 0.
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFileSizes(flist[i]);
				} else {
					size = size + getFileSize(flist[i]);
				}
			}
			return size;
		}

		/**
		 * 转换文件大小
		 */
		private static String FormetFileSize(long fileS) {
			// Thresholds are powers of 1024, so 1536 gives 1.50KB and 1048576 gives 1.00MB. This
			// formatter uses the default locale, so the decimal mark may be a comma.
			DecimalFormat df = new DecimalFormat("0.00");
			String fileSizeString = "";
			if (fileS == 0) {
				return "0B";
			} else if (fileS < 1024) {
				fileSizeString = df.format((double) fileS) + "B";
			} else if (fileS < 1048576) {
				fileSizeString = df.format((double) fileS / 1024) + "KB";
			} else if (fileS < 1073741824) {
				fileSizeString = df.format((double) fileS / 1048576) + "MB";
			} else {
				fileSizeString = df.format((double) fileS / 1073741824) + "GB";
			}
			return fileSizeString;
		}

		/**
		 * Unit codes accepted by getFileOrFilesSize.
		 */
		public static final int SIZETYPE_B = 1;// 获取文件大小单位为B的double值
		public static final int SIZETYPE_KB = 2;// 获取文件大小单位为KB的double值
		public static final int SIZETYPE_MB = 3;// 获取文件大小单位为MB的double值
		public static final int SIZETYPE_GB = 4;// 获取文件大小单位为GB的double值
}
