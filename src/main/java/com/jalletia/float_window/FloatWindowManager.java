package com.jalletia.float_window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.jalletia.util.AppUtils;

/**
 * The one float window, over other apps. Its long side runs along the screen's long side.
 */
class FloatWindowManager {
	private static FloatWindowLayout window;

	static boolean isWindowShowing() {
		return window != null;
	}

	static void showWindow(FloatWindowService service) {
		FloatWindowLayout.SizedView content = service.getFloatContent();
		content.service = service;
		window = new FloatWindowLayout(service);
		window.setContent(content);
		windowManager().addView(window, layoutParams());
	}

	static void updateWindow() {
		windowManager().updateViewLayout(window, layoutParams());
	}

	static void removeWindow() {
		windowManager().removeView(window);
		window = null;
	}

	private static WindowManager windowManager() {
		return (WindowManager) window.getContext().getSystemService(Context.WINDOW_SERVICE);
	}

	private static WindowManager.LayoutParams layoutParams() {
		boolean landscape = AppUtils.getScreenWidth() > AppUtils.getScreenHeight();
		FloatWindowLayout.SizedView size = window.content;
		return new WindowManager.LayoutParams(landscape ? size.longSide : size.shortSide,
				landscape ? size.shortSide : size.longSide, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
	}
}
