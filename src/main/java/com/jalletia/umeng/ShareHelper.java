/*
 * Captures the activity's whole window into a bitmap and stores it through MediaStore as a gallery
 * image titled with the app name. It then opens a chooser to send that image's content URI.
 */
package com.jalletia.umeng;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.jalletia.util.AppUtils;

public class ShareHelper {
	/**
	 * Saves a picture of the screen to the gallery and offers it to the share sheet.
	 */
	public static void shareSnapshot(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's current size, so the window must already be laid out;
		// createBitmap throws when the width or height is 0.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, AppUtils.getAppName(), null);
		// insertImage returns null when the image can't be stored, and then nothing is shared.
		if (uri == null)
			return;
		Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
