/*
 * Helpers shared by the screen tests. They open the sample database for a subject, start
 * activities from the intents the code under test records, search a view tree by class or by exact
 * text, and pump the main looper while background loading finishes. A test usually chains them: a
 * click or router call records an intent, next takes it, start builds the activity through setup,
 * and find, row, text and html read what the activity shows. Nothing here is reset between calls,
 * so each test closes the database in its own tearDown.
 */
package com.jalletia.zsddq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyWebView;
import com.jalletia.zsddq.util.ApkUtil;
import com.jalletia.zsddq.zi_liao.SanJiContentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Opens the sample database for a subject, starts screens as the program does and reads them.
 */
public class Screens {
	/**
	 * Opens the "pic" database with no extra file items, then sets the subject type. Call this
	 * before starting any screen, and pair it with MyDBManager.close in tearDown.
	 */
	public static void openSubject(ApkUtil.KeMuType type) {
		MyDBManager.open(RuntimeEnvironment.getApplication(), "pic", new ArrayList<AppUtils.FileItem>());
		ApkUtil.setKeMuType(type);
	}

	public static Activity start(Intent intent) {
		// setup runs the activity through create, start and resume, so its views exist when this
		// returns. The activity class is taken from the intent's component.
		return Robolectric.buildActivity(classOf(intent), intent).setup().get();
	}

	public static Activity start(Class<? extends Activity> cls, Bundle extras) {
		// Copies the extras into an explicit intent for cls on the application context.
		return start(new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras));
	}

	/**
	 * An entry of 知识点, as its chapter's list opens it.
	 */
	public static Activity openEntry(String erji, String title) {
		SanJiContentActivity.SanJiContentData data = new SanJiContentActivity.SanJiContentData();
		data.firstCategory = "知识点";
		data.secondCategory = erji;
		data.title = title;
		Bundle extras = new Bundle();
		// The data object travels as a Serializable under the key whose text is
		// R.string.activity_data.
		extras.putSerializable(AppUtils.getString(R.string.activity_data), data);
		return start(SanJiContentActivity.class, extras);
	}

	/**
	 * Starts the screen the program asked for last.
	 */
	public static Activity startNext() {
		return start(next());
	}

	/**
	 * Takes the next started intent off the application shadow's queue, so two calls return two
	 * different intents. When nothing was started it returns null, and start then throws on the
	 * missing component.
	 */
	public static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static Bundle extras(int key, String value) {
		Bundle bundle = new Bundle();
		// The key is the text of the string resource, not its numeric id.
		bundle.putString(AppUtils.getString(key), value);
		return bundle;
	}

	public static <T extends View> T find(View root, Class<T> cls) {
		// Searches depth first, checking the root before its children and the children in index
		// order, so the first match in drawing order wins. Returns null when no view matches.
		if (cls.isInstance(root))
			return cls.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), cls);
				if (found != null)
					return found;
			}
		return null;
	}

	public static <T extends View> T find(Activity activity, Class<T> cls) {
		return find(activity.getWindow().getDecorView(), cls);
	}

	/**
	 * The view showing the text, as a user finds it.
	 */
	public static View withText(View root, String text) {
		// Only TextViews, and their subclasses such as Button, can match, and only on exact text.
		// A miss returns null, so click then fails with a NullPointerException.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	public static void click(Activity activity, String text) {
		withText(activity.getWindow().getDecorView(), text).performClick();
		// Idling runs the work the click posted, such as showing a dialog or popup, before the
		// test reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static String text(Activity activity, int id) {
		// Throws ClassCastException when the id belongs to a view that is not a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Row position of the list as it is drawn, headers included.
	 */
	public static View row(AdapterView<?> list, int position) {
		// No view is offered for reuse, so every call builds a new row. Clicks on that row run its
		// own listeners, not those of a row on screen.
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Runs the main looper until the background work it waits for is done.
	 */
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Polls at most 250 times, each time sleeping 20 ms and then running queued main-looper
		// tasks, which is about five seconds in all. The final check fails the test if the
		// condition is still false.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * The HTML the web view shows, once it is loaded.
	 */
	public static String html(WebView web) throws InterruptedException {
		// Waits until loadDataWithBaseURL has been called on the view, then returns the data of
		// its last call. Content loaded any other way is not seen here.
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	public static String html(Activity page) throws InterruptedException {
		return html(find(page, MyWebView.class));
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
