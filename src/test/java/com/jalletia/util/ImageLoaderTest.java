/*
 * Checks ImageLoader. load puts the placeholder, a ColorDrawable here, into the ImageView at once
 * and swaps in the fetched bitmap later, while loadDrawable gives null for a missing picture.
 */
package com.jalletia.util;

import static com.jalletia.zsddq.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import web.WebStandIn;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	@BeforeClass
	public static void startWeb() throws Exception {
		WebStandIn.start();
	}

	@Test
	public void showsThePlaceholderUntilTheWebPictureArrives() throws Exception {
		ImageLoader loader = new ImageLoader(R.drawable.umeng_comm_not_found);
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		loader.load(view, "http://files.example/pic.png");
		// This is checked right after load returns, before the fetch can finish, so the
		// placeholder must already be set.
		assertTrue(view.getDrawable() instanceof ColorDrawable);
		waitUntil(() -> view.getDrawable() instanceof BitmapDrawable);
		// The served picture is 8 pixels wide, which shows that the bitmap came from the web and
		// not from the placeholder.
		assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
		assertNull(loader.loadDrawable("http://files.example/none.png"));
	}
}
