/*
 * Lists the external storage roots the app can reach, taken from the app's files folder on each
 * volume.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * The storage volumes this app can write its folder to.
 */
public class CacheDirStore {
	public static class StorageRoot {
		public String path;
		public boolean removable;
	}

	/**
	 * One root per external volume, the primary first: the volume's top folder, above its
	 * Android/data part.
	 */
	public static ArrayList<StorageRoot> loadCacheDirs(Context context) {
		ArrayList<StorageRoot> roots = new ArrayList<StorageRoot>();
		for (File dir : context.getExternalFilesDirs(null)) {
			// The entry for a volume that is unmounted or unavailable is null, so it is skipped.
			if (dir == null)
				continue;
			String path = dir.getAbsolutePath();
			int end = path.indexOf(File.separator + "Android" + File.separator);
			StorageRoot root = new StorageRoot();
			// The path is cut just before its Android folder, so /storage/X/Android/data/pkg/files
			// gives /storage/X. A path without that folder, or with it at the very start, is kept
			// whole.
			root.path = end > 0 ? path.substring(0, end) : path;
			root.removable = Environment.isExternalStorageRemovable(dir);
			roots.add(root);
		}
		return roots;
	}
}
