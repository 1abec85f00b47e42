/*
 * An end-to-end Robolectric test of a community board tab. It posts a feed with a title, body and
 * picture, checks the list shows it, shares it, and checks it is listed again when the board
 * reopens.
 */
package com.jalletia.community;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalletia.util.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCommunityMainSubActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aFeedPostedOnTheBoardIsListedAndShared() throws Exception {
		// The 学习圈 tab, with the bundle MainActivity gives it.
		Bundle bundle = MyCommunityMainSubActivity.createBundle("学习圈", MyCommunityFeedListLoader.FeedFindType.FETCH, "zh");
		// Only the board name is given; the three nulls are left unset.
		MyCommunityMainSubActivity.setBoard(bundle, "交流区", null, null, null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCommunityMainSubActivity.class).putExtras(bundle);
		// setup takes the tab through create, start and resume, so its list has loaded.
		ActivityController<MyCommunityMainSubActivity> tab = Robolectric.buildActivity(MyCommunityMainSubActivity.class, intent).setup();
		assertEquals(0, tab.get().feedList.getCount());

		click(tab.get(), "发表新帖");
		MyCommunityFeedEditActivity editor = (MyCommunityFeedEditActivity) startNext();
		// The first EditText is the title; the body is the second child of its parent.
		EditText title = find(editor, EditText.class);
		title.setText("求助");
		((EditText) ((ViewGroup) title.getParent()).getChildAt(1)).setText("这道题怎么做？");
		click(editor, "添加图片");
		// The picture pick was started for a result, and it is answered below with a file URI.
		ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		File picture = folder.newFile("q.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A 20 by 10 bitmap is enough for the editor to take as an image.
			Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		ViewGroup actions = (ViewGroup) editor.findViewById(R.id.action_bar_item_container);
		// The last action bar item sends the post.
		actions.getChildAt(actions.getChildCount() - 1).performClick();
		assertTrue(editor.isFinishing());

		// Pausing and resuming the tab makes it show the new post.
		tab.pause().resume();
		View row = row(tab.get().feedList, 0);
		assertNotNull(withText(row, "求助"));
		assertNotNull(withText(row, "这道题怎么做？"));
		// One picture attached gives one image in the row's grid.
		assertEquals(1, find(row, MyCommunityImageSudoku.class).getCount());

		withText(row, "分享").performClick();
		// The share intent is wrapped, and the inner intent is read from EXTRA_INTENT.
		Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text is the body, not the title.
		assertEquals("这道题怎么做？", share.getStringExtra(Intent.EXTRA_TEXT));

		// The community keeps it: the board lists it when opened again.
		assertEquals(1, ((MyCommunityMainSubActivity) start(intent)).feedList.getCount());
	}
}
