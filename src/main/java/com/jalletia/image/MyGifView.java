/*
 * Draws an animated GIF with android.graphics.Movie, and falls back to plain ImageView drawing
 * when no movie is decoded. The three-argument constructor reads the auto_play flag, takes a
 * resource id through reflection on the TypedArray, decodes the movie and learns its pixel size;
 * onMeasure then fixes the view to that size. With auto play, onDraw draws the current frame and
 * invalidates again on every pass. Otherwise it shows frame zero with a skin background bitmap
 * centered over it, until a click sets playRequested; drawMovieFrame then plays one full cycle
 * before the still frame returns.
 */
package com.jalletia.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.jalletia.util.R;
import com.jalletia.util.SkinManager;

import java.io.InputStream;
import java.lang.reflect.Field;

public class MyGifView extends ImageView implements View.OnClickListener{
	private Movie movie;
	/**
	 * Zero means no cycle is running; drawMovieFrame sets it on the first frame and clears it
	 * after one full duration.
	 */
	private long startTime;
	private int width;
	private int height;
	private Bitmap background;
	private boolean playRequested;
	
	private boolean autoPlay;

	/**
	 * This constructor decodes nothing, so movie stays null and the view draws as a plain
	 * ImageView.
	 */
	public MyGifView(Context context) {
		super(context);
	}

	public MyGifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public MyGifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.image_text_attrs);
		autoPlay = a.getBoolean(R.styleable.image_text_auto_play, false);
		int resourceId = getResourceId(a, context, attrs);
		// A zero id, which getResourceId also returns when reflection fails, leaves movie null.
		if(resourceId != 0) {
			InputStream inputStream = getResources().openRawResource(resourceId);
			movie = Movie.decodeStream(inputStream);
			if(movie != null) {
				// This bitmap is used only to read the pixel size, then recycled at once;
				// onMeasure uses that size.
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				width = bitmap.getWidth();
				height = bitmap.getHeight();
				bitmap.recycle();
				// The background bitmap and the click listener exist only in click-to-play mode,
				// which is the only branch of onDraw that draws background.
				if(!autoPlay) {
					background = BitmapFactory.decodeResource(getResources(), SkinManager.getInstance().getAttrResourceId(getContext(), R.attr.skin_page_bg));
					setOnClickListener(this);
				}
			}
			try {
				inputStream.close();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onClick(View v) {	
		// Clicks reported for any other view id are ignored.
		if(v.getId() == getId()) {
			playRequested = true;
			invalidate();	
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(movie == null) { //说明图片非gif
			super.onDraw(canvas);
		}else {
			if(autoPlay) {
				drawMovieFrame(canvas);
				invalidate();
			}else {
				if(playRequested) {
					if(drawMovieFrame(canvas)) {
						// Once a full cycle has played, the flag drops, and the next pass draws
						// the still frame with the background.
						playRequested = false;
					}
					invalidate();
				}else {
					movie.setTime(0);
					movie.draw(canvas, 0, 0);
					// Centers the background over the movie area; for example, a width of 200 and
					// a background 100 wide give x = 50.
					int x = (width - background.getWidth()) / 2;
					int y = (height - background.getHeight()) / 2;
					canvas.drawBitmap(background, x, y, null);
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if(movie != null)
			setMeasuredDimension(width, height);
	}
	
	/**
	 * Picks the frame from the time elapsed since startTime, modulo the duration, and returns true
	 * once a whole duration has passed. For example, with duration 2000 and 2050 ms elapsed, it
	 * draws the frame at 50 ms, clears startTime and returns true.
	 */
	private boolean drawMovieFrame(Canvas canvas) {
		long now = SystemClock.uptimeMillis();
		if (startTime == 0) {
			startTime = now;
		}
		
		int duration = movie.duration();
		// A zero duration, as with a single-frame movie, is treated as 1000 ms so the modulo below
		// never divides by zero.
		if (duration == 0) {
			duration = 1000;
		}
		int relTime = (int) ((now - startTime) % duration);
		movie.setTime(relTime);
		movie.draw(canvas, 0, 0);
		
		if(now - startTime >= duration) {
			startTime = 0;
			return true;
		}
		
		return false;
	}
	
	/**
	 * Recycles the TypedArray in finally, so the caller must not read from it afterwards. It
	 * returns 0 when the reflective read fails.
	 */
	private int getResourceId(TypedArray a, Context context, AttributeSet attrs) {
		int resId = 0;
		try {
			Field field = TypedArray.class.getDeclaredField("mValue");
			field.setAccessible(true);
			TypedValue typedValue = (TypedValue) field.get(a);
			resId = typedValue.resourceId;
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if(a != null) {
				a.recycle();
			}
		}
		
		return resId;
	}

}
