package com.jalletia.gzzsddq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import web.WebStandIn;

/**
 * The start command (README), not one of the tests: starts the app as the launcher does, with the
 * web stand-in, follows it to the main screen and writes that screen to target/main-screen.png and
 * its visible text to target/main-screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		WebStandIn.start();
		Application app = RuntimeEnvironment.getApplication();
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		// MainActivity is built from the intent the welcome screen started, so it receives the
		// same extras as on a device.
		Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
		// Runs the work the screens posted while starting; drawing before this would capture a
		// half-built screen.
		shadowOf(Looper.getMainLooper()).idle();

		View screen = main.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size, which the qualifiers fix at 360x640dp
		// scaled for hdpi.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The paths are relative to the working directory; if target does not exist there, this
		// write throws.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		StringBuilder text = new StringBuilder();
		collectText(screen, text);
		Files.write(Paths.get("target/main-screen.txt"), text.toString().getBytes(StandardCharsets.UTF_8));
		System.out.print(text);
	}

	/**
	 * Depth-first, in child order, and it skips every subtree that is not shown. Each non-empty
	 * TextView, buttons included, adds one line.
	 */
	static void collectText(View view, StringBuilder text) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			text.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectText(((ViewGroup) view).getChildAt(i), text);
	}
}
