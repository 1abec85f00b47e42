/*
 * Tests the notebook record list and the record editor. Records are added either through RecordDao
 * or through the editor. The editor's result is handed back to the list by the test through
 * shadowOf(list).receiveResult. Pictures are real PNG files written to a temporary folder, and
 * NATIVE graphics mode makes their encoding and decoding produce real pixels, so the preview's
 * drawable has the picture's true width. Each test opens the database with the default types and
 * creates the tables, then closes the database afterwards.
 */
package com.jalletia.zsddq.memorandum;

import static com.jalletia.zsddq.Screens.*;
import static com.jalletia.zsddq.memorandum.MemorandumTypeGridActivityTest.answer;
import static com.jalletia.zsddq.memorandum.MemorandumTypeGridActivityTest.openNotebook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalletia.community.ImagePreviewDialog;
import com.jalletia.community.MyCommunityImageSudoku;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.zsddq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemorandumRecordListActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() {
		MyDBManager.open(RuntimeEnvironment.getApplication(), "pic", MemorandumTypeGridActivity.defaultTypes());
		MemorandumTypeGridActivity.createTable();
	}

	@After
	public void tearDown() {
		MyDBManager.close();
	}

	/** A picture file of that width, as a user picks it. */
	private String picture(int width) throws IOException {
		// The file is named after its width: picture(20) writes 20.png, a 20 by 10 pixel image,
		// and returns its file URI. Each width can be used only once per test, because newFile
		// throws when the file already exists.
		File file = folder.newFile(width + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file).toString();
	}

	private static MyCommunityImageSudoku images(View row) {
		// Returns the first image grid found in the row, or null when the row has none.
		return find(row, MyCommunityImageSudoku.class);
	}

	@Test
	public void aNotebookListsItsRecordsWhoseImagesOpenAndWhichAreDeleted() throws IOException {
		RecordDao.Record record = new RecordDao.Record();
		record.type = "错题";
		record.owner = "综合";
		record.title = "三角函数";
		record.content = "sin²α+cos²α=1";
		// A fixed time lets the row's date text be compared with AppUtils.formatTime of the same
		// value.
		record.time = 1433131200000L;
		record.images.add(picture(20));
		record.images.add(picture(30));
		new RecordDao().insertRecord(record);
		// The same object is inserted again under 生词, so the 错题 notebook must list only one of the
		// two rows.
		record.type = "生词";
		new RecordDao().insertRecord(record);

		MemorandumRecordListActivity list = openNotebook("错题");
		assertEquals("错题列表", list.getPageTitle());
		assertEquals(1, list.recordList.getCount());
		View row = row(list.recordList, 0);
		assertNotNull(withText(row, "三角函数"));
		assertNotNull(withText(row, "sin²α+cos²α=1"));
		assertNotNull(withText(row, AppUtils.formatTime(1433131200000L)));

		MyCommunityImageSudoku grid = images(row);
		// Clicks the second image. A preview width of 30 shows it opened that picture and not the
		// 20-wide first one.
		grid.performItemClick(row(grid, 1), 1, 1);
		Dialog preview = ShadowDialog.getLatestDialog();
		assertTrue(preview instanceof ImagePreviewDialog && preview.isShowing());
		assertEquals(30, find(preview.getWindow().getDecorView(), ImageView.class).getDrawable().getIntrinsicWidth());

		row.findViewById(R.id.delete_btn).performClick();
		// Presses 确定 on the delete confirmation without typing anything.
		answer(null);
		assertEquals(0, list.recordList.getCount());
		assertEquals(0, new RecordDao().queryRecords("错题", "综合").size());
	}

	@Test
	public void aRecordWrittenWithTextAndPicturesShowsInTheListWhenTheEditorCloses() throws IOException {
		MemorandumRecordListActivity list = openNotebook("错题");
		click(list, "新增记录");
		// The list starts the editor for a result; the shadow hands over that intent so the editor
		// can be built from it.
		ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
		MemorandumRecordEditActivity editor = (MemorandumRecordEditActivity) start(edit.intent);
		EditText title = find(editor, EditText.class);
		title.setText("三角函数");
		((EditText) ((ViewGroup) title.getParent()).getChildAt(1)).setText("sin²α+cos²α=1");
		for (int width : new int[] {20, 30}) {
			click(editor, "添加图片");
			ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
			assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
			// Each 添加图片 click starts an ACTION_GET_CONTENT pick, which the test answers with a
			// picture URI as if the user had chosen it.
			shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(picture(width))));
		}
		ViewGroup actions = (ViewGroup) editor.findViewById(R.id.action_bar_item_container);
		// The last action-bar item saves the record and finishes the editor.
		actions.getChildAt(actions.getChildCount() - 1).performClick();
		assertTrue(editor.isFinishing());

		// The editor's result code and intent go back to the list, which must then show the new
		// record with both images.
		shadowOf(list).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		View row = row(list.recordList, 0);
		assertNotNull(withText(row, "三角函数"));
		assertNotNull(withText(row, "sin²α+cos²α=1"));
		assertEquals(2, images(row).getCount());
	}

	@Test
	public void anEmptyRecordIsRefusedAndBackAsksTwiceOnlyOnceSomethingIsWritten() {
		MemorandumRecordEditActivity editor = (MemorandumRecordEditActivity) start(MemorandumRecordEditActivity.class,
				MemorandumRecordEditActivity.createBundle("新增记录"));
		ViewGroup actions = (ViewGroup) editor.findViewById(R.id.action_bar_item_container);
		// Saving with nothing written only shows the toast and keeps the editor open.
		actions.getChildAt(actions.getChildCount() - 1).performClick();
		assertEquals("内容不能为空...", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());

		find(editor, EditText.class).setText("三角函数");
		// With text present, a first back press only warns with a toast.
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出编辑页", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		// Once the text is cleared again, a single back press, sent as down and up, finishes the
		// editor.
		find(editor, EditText.class).setText("");
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(editor.isFinishing());
	}

	@Test
	public void aRecordSavedWithTwoImagesReadsBackWithBothAndOneWithoutWithNone() {
		RecordDao records = new RecordDao();
		RecordDao.Record record = new RecordDao.Record();
		record.type = "错题";
		record.owner = "综合";
		record.images.add("/sdcard/a.jpg");
		record.images.add("/sdcard/b.jpg");
		records.insertRecord(record);
		record.images.clear();
		// The same record is inserted a second time with its image list emptied.
		records.insertRecord(record);
		// The second, imageless insert comes back at index 0. The first insert, at index 1, keeps
		// both paths in their original order.
		assertEquals("[]", records.queryRecords("错题", "综合").get(0).images.toString());
		assertEquals("[/sdcard/a.jpg, /sdcard/b.jpg]", records.queryRecords("错题", "综合").get(1).images.toString());
	}
}
