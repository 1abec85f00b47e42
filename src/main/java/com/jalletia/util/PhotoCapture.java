/*
 * Takes a photo with the device's camera app into a new JPEG file in the public Pictures folder,
 * then registers that file with the media scanner. dispatchTakePictureIntent creates the file,
 * keeps its path in currentPhotoPath and starts the camera for a result with
 * REQUEST_IMAGE_CAPTURE. addToGalleryAndGetUri is called after that result and reads the same
 * path, so it needs a prior dispatch on the same instance.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.umeng.comm.core.utils.ToastMsg;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoCapture {
    /**
     * The request code a caller matches in onActivityResult to recognise this capture.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 123;
    private String currentPhotoPath;
    private Activity activity;

    public PhotoCapture(Activity activity) {
        this.activity = activity;
    }

    public void dispatchTakePictureIntent() {
        // If no installed activity handles ACTION_IMAGE_CAPTURE, the method returns with no
        // message and no file.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // The file has to exist before the camera starts so that its URI can go in
            // EXTRA_OUTPUT. If creating it fails, a toast is shown and the camera is not started.
            try {
                // Create the File where the photo should go
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(createImageFile()));
                activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            } catch (IOException e) {
                e.printStackTrace();
                ToastMsg.showShortMsg(activity,"There was a problem saving the photo...");
            }
        }
    }

    @SuppressLint("NewApi")
    private File createImageFile() throws IOException {
        // Create an image file name
        final SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
        // The fixed pattern gives names of the form JPEG_yyyyMMdd_HHmmss_, and createTempFile adds
        // random digits and .jpg after that, so two shots in the same second still get different
        // files.
        sdf.applyPattern("yyyyMMdd_HHmmss");
        final String timeStamp = sdf.format(new Date());
        final String imageFileName = "JPEG_" + timeStamp + "_";

        final File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        final File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Remember the path for addToGalleryAndGetUri
        currentPhotoPath = image.getAbsolutePath();

        return image;
    }

    /**
     * Returns the photo's file URI as a string. If the file holds no usable image it deletes the
     * file and returns an empty string. Throws NullPointerException when no file was created
     * first, because currentPhotoPath is then null.
     */
    public String addToGalleryAndGetUri() {
        final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        final File file = new File(currentPhotoPath);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read for the size, so no pixels are loaded. An empty or unreadable
        // file, such as one left by a cancelled capture, leaves both sizes at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(currentPhotoPath, options);
        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;
        // Both sides must be under 10 for the image to count as empty, so a 5 by 2000 image is
        // kept.
        if (outWidth < 10 && outHeight < 10) {// no usable image was written
            file.delete();
            return "";
        }
        final Uri contentUri = Uri.fromFile(file);
        // The scan broadcast makes the media store index the new file so that gallery apps list
        // it.
        mediaScanIntent.setData(contentUri);
        activity.sendBroadcast(mediaScanIntent);

        return contentUri.toString();
    }
}
