/*
 * Writes a bitmap to a file, choosing PNG or JPEG from the file name's extension.
 */
package com.jalletia.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
	/**
	 * Writes the bitmap as dir/fileName, making dir when missing: PNG for a ".png" name, else JPEG.
	 */
	public static void save(String dir, String fileName, Bitmap bitmap) throws IOException {
		new File(dir).mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
			// Quality 90 matters only for JPEG, since PNG is lossless; "photo.PNG" still counts as
			// PNG because the name is lower-cased first.
			bitmap.compress(fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
		}
	}
}
