/*
 * Keeps the app's file paths in static fields. init(Context) sets the files, data, original and
 * storage paths from the context's files directory and a writability test of /mnt/sdcard/, and the
 * getters read them back. The card_diy and jjc_record folders sit under a fixed root in
 * /mnt/sdcard/ and do not depend on init.
 */
package com.jalletia.util;

import android.content.Context;

import java.io.File;

/**
 * 应用使用的文件路径。
 */
public class AppPaths {
	static String dataDir;
	static String originalDir;
	static String lscsDir;
	static String originalZipName;
	static String filesDir;

	static String storageRoot;

	static String sdcardPath = "/mnt/sdcard/";
	static String appDataRoot = sdcardPath + "lscsKong/";

	public static String getFilesDir() {
		return filesDir;
	}

	public static String getDataDir() {
		return dataDir;
	}
	
	public static String getOriginalDir() {
		return originalDir;
	}

	public static String getLscsDir() {

		return lscsDir;
	}

	public static String getOriginalZipName() {
		return originalZipName;
	}

	public static String getOriginalZipPath() {
		return lscsDir + originalZipName;
	}

	public static String getStorageRoot() {
		return storageRoot;
	}

	/**
	 * Must run before the path getters, which return null until then. Example: a files dir of
	 * /data/user/0/app/files gives the data dir /data/user/0/app/, and the storage root falls back
	 * to that data dir when /mnt/sdcard/ is not writable.
	 */
	public static void init(Context context) {

		filesDir = context.getFilesDir().getAbsolutePath();
		dataDir = filesDir.replace("files", "");

		if (FileUtils.isDirWritable("/mnt/sdcard/")) {
			storageRoot = "/mnt/sdcard/";
		} else {

			storageRoot = dataDir;
		}

		originalDir = dataDir + File.separator + "original" + File.separator;

		originalZipName = "original.zip";

		lscsDir = storageRoot + "/lscs12345678/";
	}

	public static String getSdcardPath() {
		return sdcardPath;
	}
	
	public static String getCardDiyDir() {
		return appDataRoot + "card_diy/";
	}
	
	public static String getJjcRecordDir() {
		return appDataRoot + "jjc_record/";
	}
}
