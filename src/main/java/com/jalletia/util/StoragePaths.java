/*
 * Works out the app's files, data and storage directories the first time each is asked for, using
 * AppContext's context, and caches them. Once set, each value is kept for the life of the process,
 * and that includes the writability check in getStorageDir.
 */
package com.jalletia.util;

import com.jalletia.base.AppContext;

/**
 * 存储文件路径
 */
public class StoragePaths {

    static String dataDirCache;
    static String filesDirCache;
    static String storageDirCache;
    /**
     * Read from the inner_sdcard string resource once, when the class is first loaded.
     */
    static final String innerSdcardPath = AppUtils.getString(R.string.inner_sdcard);

    public static String getFilesDir2() {
        if (filesDirCache == null) {
            filesDirCache = AppContext.getContext().getFilesDir().getAbsolutePath();
        }

        return filesDirCache;
    }

    public static String getDataDir() {
        if (dataDirCache == null) {
            // Example: /data/user/0/app/files becomes /data/user/0/app/.
            dataDirCache = getFilesDir2().replace("files", "");
        }

        return dataDirCache;
    }

    public static String getStorageDir() {
        if (storageDirCache == null) {
            // Falls back to the data directory when the inner sdcard path is not writable. The
            // choice is cached and not checked again.
            if (FileUtils.isDirWritable(innerSdcardPath)) {
                storageDirCache = innerSdcardPath;
            } else {
                storageDirCache = getDataDir();
            }
        }

        return storageDirCache;
    }

    public static String getInnerSdcardPath() {
        return innerSdcardPath;
    }
}
