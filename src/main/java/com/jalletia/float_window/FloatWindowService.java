/*
 * Base service that shows, updates or removes a floating window depending on which app is in the
 * foreground. startFloatWindow records the open state and passes a '|'-separated package list.
 * onStartCommand stores that list and starts a single timer that checks the foreground app every
 * 500 ms on a background thread. The check posts its result to a main-thread Handler. Subclasses
 * supply the window content and the reaction to a failed check.
 */
package com.jalletia.float_window;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.jalletia.util.R;
import com.jalletia.util.PrefsUtils;
import com.jalletia.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public abstract class FloatWindowService extends Service
{
	public static final String OPEN_FLOAT_WINDOW = "open_float_window";
	private Timer timer;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		if (intent != null)
		{
			// Each start request replaces the list, so a later startFloatWindow call changes what
			// is watched without restarting the timer.
			watchedPackages = intent
					.getStringExtra(AppUtils.getString(R.string.id));
		}
		if (timer == null)
		{
			timer = new Timer();
			timer.scheduleAtFixedRate(new ForegroundCheckTask(), 0,
					500);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		timer.cancel();
		timer = null;
	}

	// 以“|”分隔的包名列表
	volatile String watchedPackages = "";
	/**
	 * Created on the thread that constructs the service, which is the main thread, so the posted
	 * runnables run there rather than on the timer thread.
	 */
	private Handler handler = new Handler();

	class ForegroundCheckTask extends TimerTask
	{
		@Override
		public void run()
		{
			try
			{
				String topPackageName = AppUtils
						.getTopPackageName(FloatWindowService.this);
				String[] packageNames = watchedPackages.split("\\|");
				boolean find = false;
				for (String packageName : packageNames)
				{
					// Matching is by substring, so an entry 'com.game' also matches 'com.game.hd';
					// this app's own package never counts.
					find = topPackageName.contains(packageName)
							&& !topPackageName.equals(AppUtils.getSelfPackageName());
					if (find)
					{
						break;
					}
				}
				// 前台应用在列表中时显示悬浮窗，否则移除
				if (find && !FloatWindowManager.isWindowShowing())
				{
					handler.post(new ShowWindowRunnable(this));
				}
				else if (!find && FloatWindowManager.isWindowShowing())
				{
					handler.post(new RemoveWindowRunnable(this));
				}
				else if (find && FloatWindowManager.isWindowShowing())
				{
					handler.post(new UpdateWindowRunnable(this));
				}
			}
			catch (Exception e)
			{
				// Any exception in the check goes to the subclass hook instead of escaping, which
				// would otherwise cancel the Timer.
				onCheckError();
			}
		}
	}

	public static void saveOpenState(boolean isOpen)
	{
		try
		{
			PrefsUtils.putBoolean(OPEN_FLOAT_WINDOW,
					isOpen);
		}
		catch (Exception e)
		{
		}
	}

	public static boolean isOpenState()
	{
		boolean result = false;
		try
		{
			// Defaults to true when nothing has been saved; returns false if reading preferences
			// throws, otherwise the saved value.
			result = PrefsUtils.getBoolean(
					OPEN_FLOAT_WINDOW, true);
		}
		catch (Exception e)
		{
		}
		return result;
	}

	public static void startFloatWindow(Context context, Class<?> cls,
			String watchedPackages)
	{
		saveOpenState(true);
		Intent intent = new Intent(context, cls);
		intent.putExtra(AppUtils.getString(R.string.id),
				watchedPackages);
		context.startService(intent);
	}

	public static void stopFloatWindow(Context context, Class<?> cls)
	{
		saveOpenState(false);
		context.stopService(new Intent(context, cls));
	}

	public abstract void onCheckError();

	public abstract FloatWindowLayout.SizedView getFloatContent();

}
