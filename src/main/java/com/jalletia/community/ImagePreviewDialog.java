/*
 * Puts a single ImageView in the dialog. setImages takes the whole list but shows only the item at
 * position, which must be a valid index, and loads its originImageUrl as a Uri.
 */
package com.jalletia.community;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.jalletia.dialog.BaseDialog;
import com.umeng.comm.core.beans.ImageItem;

import java.util.ArrayList;

/**
 * One picture of a post at its full size.
 */
public class ImagePreviewDialog extends BaseDialog {
	final ImageView imageView;

	public ImagePreviewDialog(Activity activity) {
		super(activity);
		imageView = new ImageView(activity);
		setContent(imageView);
	}

	public void setImages(ArrayList<ImageItem> images, int position) {
		imageView.setImageURI(Uri.parse(images.get(position).originImageUrl));
	}
}
