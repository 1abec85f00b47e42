/*
 * Builds the player's on-screen controls and ad overlays on top of the surface view it extends,
 * and keeps them in step with playback events. init inflates the ad and player layouts into the
 * root, wires their click handlers, then builds two callback objects and registers them through
 * setPlayerInfoCallback and setAdInfoCallback; each callback updates the views and then forwards
 * the event to the optional PlayerListener. Whether the controller bars, loading indicator and
 * replay button show is decided through shared flags (cancontrollerbarshow, isvideoinfogetted,
 * isrealvideostart, nobrand) and a five-second hide timer. When useOrientation is on, fullscreen
 * follows the device: requested orientation is forced, and two sensor listeners hand control back
 * to the sensor once the device is physically turned to match. init must run before the other
 * methods, since it creates the views, the timer and the orientation listeners they use.
 */
package com.youku.player.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.baseproject.utils.Util;
import com.thx.imageloader.core.assist.FailReason;
import com.thx.imageloader.core.d.a;
import com.thx.imageloader.core.d_2;
import com.youku.player.VideoDefinition;
import com.youku.player.base.AdDetailHelper.OnShowAdvInBrowserResult;
import com.youku.player.base.IMediaPlayerDelegate.OnPauseAdvGetListener;
import com.youku.player.goplay.AdvInfo;
import com.youku.player.goplay.VideoAdvInfo;
import com.youku.player.module.PlayerCustomInfo;
import com.youku.player.module.VideoCacheInfo;
import com.youku.player.module.VideoInfo;
import com.youku.player.ui.interf.IAdInfoCallback;
import com.youku.player.ui.interf.IPlayerInfoCallback;
import com.youku.player.util.DisposableStatsUtils;
import com.youku.player.util.PreferenceUtil;
import com.youku.player.util.ValidateUtil;
import com.youku.uplayer.PlayerNetCache;

public class YoukuPlayerBaseView extends YoukuSurfaceView {

	/**
	 * Its icon switches between play and pause images, and a second icon set is used whenever
	 * nobrand is true.
	 */
	ImageButton btn_player_play;
	private ImageView img_player_watermaker;

	ImageView img_ad_pause;
	TextView txt_ad_pause_hint;
	ImageView btn_ad_pause_close;

	RelativeLayout layout_ad_pre;

	RadioButton vq0;
	RadioButton vq1;
	RadioButton vq2;

	TextView txt_player_vq;

	/**
	 * 广告类变量
	 */

	IPlayerInfoCallback playerInfoCallback;
	private IAdInfoCallback adInfoCallback;
	/* video definition view */
	PopupWindow popVideoQuality;
	/**
	 * Both start disabled in initOrientationListener; onConfigurationChanged and onResume enable
	 * one and disable the other, so at most one is active at a time.
	 */
	OrientationEventListener mLandOrientationListener, mPortOrientationListener;
	/**
	 * Read from the "noband" preference in addPlayerView (default true) and rewritten by
	 * onCustomInfoGetted; it picks the icon set, the loading bar and whether logo and watermark
	 * show.
	 */
	boolean nobrand = false;
	/**
	 * While true the orientation listeners ignore rotation; lockOrientation(true) sets it, and
	 * both lockOrientation(false) and changeOrientation clear it.
	 */
	boolean lockOrientation = false;
	PlayerListener playerListener;
	/**
	 * First entry of the last pause ad that passed checkImgAdv; used for the close and click
	 * statistics and for the click-through URL.
	 */
	AdvInfo currentAdvInfo;
	/**
	 * True from onRealVideoStart until the next onVideoInfoGetted or onDestroy; taps on the player
	 * area toggle the controls only while it is true.
	 */
	boolean isrealvideostart = false;
	/**
	 * 播放器ui监听器
	 */
	YoukuUIListener uiListener;
	/* 用来保持控制栏显示的临时handler,runnable */
	private Handler controllbarhandler;
	/**
	 * Hides the controller bars when it fires; startControllbarCountDown schedules it and
	 * endControllbarCountDown cancels it.
	 */
	private Runnable controllbarrunb;
	private ViewGroup layout_player;

	ImageView btn_ad_fullscreen;
	private LinearLayout layout_ad_more, layout_ad_sec;
	private RelativeLayout layout_ad_pause;
	private ImageView btn_ad_back;
	ImageView btn_ad_audio_vol;
	TextView txt_ad_sec;
	private View layout_ad;
	/**
	 * video player view
	 */
	private LinearLayout layout_player_head, layout_player_foot;

	private LinearLayout layout_loading_head;
	private RelativeLayout layout_player_loading;
	ImageView btn_player_fullscreen;
	private ImageView btn_player_back;
	private ImageView btn_player_back2;
	ImageView img_player_headlogo;
	TextView txt_player_title;

	ProgressBar bar_loading_normal, bar_loading_youku;
	TextView btn_player_replay;
	SeekBar sb_player_progress;
	TextView txt_player_ctime;
	TextView txt_player_ttime;

	/**
	 * Last nonzero music-stream volume, restored when the ad mute button unmutes and when the real
	 * video starts with the stream at 0.
	 */
	int oldaudiovol;
	AudioManager mAudioManager;

	/**
	 * Registered in registAdEvent and unregistered in onDestroy; keeps the ad volume icon and
	 * oldaudiovol correct when the volume is changed outside the mute button.
	 */
	private BroadcastReceiver audioListener = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
				int currentStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (currentStreamVolume > 0) {
					oldaudiovol = currentStreamVolume;
					btn_ad_audio_vol.setImageResource(resId.getAd_icon_volume());
				} else {
					btn_ad_audio_vol.setImageResource(resId.getAd_icon_volume_off());
				}
			}
		}
	};

	private YoukuRelativeListener youkuRelativeListener = new YoukuRelativeListener() {
		@Override
		public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
			// Work is posted to the main looper so it runs after this size callback returns and
			// reads the settled root size; a root with zero width or height is skipped.
			Log.e("PlayerView", "onSizeChanged,w:" + w + ",h:" + h + ",oldw:" + oldw + ",oldh:" + oldh);
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (rootView.getWidth() > 0 && rootView.getHeight() > 0) {
						if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
							int viewwidth = rootView.getWidth();
							// Portrait forces a 16:9 box from the width: a width of 1080 gives
							// 1080 * 9 / 16 = 607 after integer division, and params are
							// reassigned only when the height differs.
							int viewheight = viewwidth * 9 / 16;
							if (rootView.getHeight() != viewheight) {
								ViewGroup.LayoutParams lps = rootView.getLayoutParams();
								lps.height = viewheight;
								rootView.setLayoutParams(lps);
							}
						} else if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
							ViewGroup.LayoutParams lps = rootView.getLayoutParams();
							// -1 is MATCH_PARENT; landscape fills the parent both ways, and params
							// are only reassigned when the root is not already filled.
							if (lps.height != -1) {
								lps.height = -1;
								lps.width = -1;
								rootView.setLayoutParams(lps);
							}
						}
						adaptVideoSize();
						// Fullscreen flag, orientation and icons are taken from the configuration
						// actually in effect, not from the last requested orientation.
						if (useOrientation) {
							if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
								btn_ad_fullscreen.setImageResource(resId.getIcon_smallscreen());
								btn_player_fullscreen.setImageResource(resId.getIcon_smallscreen());
								mMediaPlayerDelegate.isFullScreen = true;
								mMediaPlayerDelegate.currentOriention = Orientation.LAND;
							} else if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
								btn_ad_fullscreen.setImageResource(resId.getIcon_fullscreen());
								btn_player_fullscreen.setImageResource(resId.getIcon_fullscreen());
								mMediaPlayerDelegate.isFullScreen = false;
								mMediaPlayerDelegate.currentOriention = Orientation.VERTICAL;
							}
						}
					}
				}
			});

		}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			// After the screen is forced to one orientation, the listener for that orientation
			// waits until the device is physically held that way and then returns control to the
			// sensor.
			if (useOrientation) {
				if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
					goSmallScreen();
					mPortOrientationListener.enable();
					mLandOrientationListener.disable();
				} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
					goFullScreen();
					mLandOrientationListener.enable();
					mPortOrientationListener.disable();
				}
			}
		}
	};

	@Override
	public void init(YoukuRelativeLayout layout) {
		super.init(layout);
		addAdView();
		addPlayerView();
		resId.lock(layout.getContext());
		playerInfoCallback = new IPlayerInfoCallback() {

			@Override
			public void onVideoSizeChanged(int width, int height) {
				adaptVideoSize();

				if (playerListener != null) {
					playerListener.onVideoSizeChanged(width, height);
				}
			}

			@Override
			public void onVideoNeedPassword(int errcode) {
				// The dialog is shown only when isShowPasswordDialog allows it; the replay screen
				// is shown either way.
				if (isShowPasswordDialog()) {
					showPwdDialog();
				}
				hideLoading();
				endPauseAdvShow();
				showRePlay();
				if (nobrand) {
					btn_player_play.setImageResource(resId.getIcon_pause_noband());
				} else {
					btn_player_play.setImageResource(resId.getIcon_pause());
				}
				if (playerListener != null) {
					playerListener.onVideoNeedPassword(errcode);
				}
			}

			@Override
			public void onVideoInfoGetted(boolean isStream, VideoInfo videoInfo) {
				// Resets the view for a newly loaded video: controls hidden, real-start flag
				// cleared, and the seek bar sized to getDuration, which is in milliseconds since
				// getFormatTime divides by 1000.
				hideControllerView();
				isrealvideostart = false;
				isvideoinfogetted = true;
				layout_ad_pre.setVisibility(View.GONE);
				sb_player_progress.setMax(getDuration());
				sb_player_progress.setProgress(0);
				txt_player_title.setText(getTitle());
				txt_player_ttime.setText(getFormatTime(getDuration()));

				if (playerListener != null) {
					playerListener.onVideoInfoGetted(isStream, videoInfo);
				}
			}

			@Override
			public void onVideoDefinitionChanged() {
				if (playerListener != null) {
					playerListener.onVideoDefinitionChanged();
				}
			}

			@Override
			public void onTimeout() {
				if (playerListener != null) {
					playerListener.onTimeout();
				}
			}

			@Override
			public void onStartRenderVideo() {
				if (playerListener != null) {
					playerListener.onStartRenderVideo();
				}
			}

			@Override
			public void onSeekComplete() {
				if (playerListener != null) {
					playerListener.onSeekComplete();
				}
			}

			@Override
			public void onRealVideoStart() {
				layout_ad_pre.setVisibility(View.GONE);
				hideLoading();
				isrealvideostart = true;
				// If the music stream sits at 0 (for example after the ad mute button) and a
				// nonzero level is known, that level is restored so the main video does not start
				// silent.
				if (mAudioManager != null && mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 && oldaudiovol > 0) {
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, oldaudiovol, 0);
				}
				// Has effect only when cancontrollerbarshow is true, which hideRePlay sets during
				// onLoaded or play.
				showControllerView();
				setCurrentVqTxt(getCurrentVideoDefinition());
				updateWaterAndLogo();
				if (playerListener != null) {
					playerListener.onRealVideoStart();
				}
			}

			@Override
			public void onPrepared() {
				if (playerListener != null) {
					playerListener.onPrepared();
				}
			}

			@Override
			public void onNetSpeedChanged(int netspeed) {
				if (playerListener != null) {
					playerListener.onNetSpeedChanged(netspeed);
				}
			}

			@Override
			public void onLoading() {
				hideRePlay();
				showLoading();
				if (playerListener != null) {
					playerListener.onLoading();
				}
			}

			@Override
			public void onLoaded() {
				endPauseAdvShow();
				hideRePlay();
				hideLoading();
				if (nobrand) {
					btn_player_play.setImageResource(resId.getIcon_pause_noband());
				} else {
					btn_player_play.setImageResource(resId.getIcon_pause());
				}
				if (playerListener != null) {
					playerListener.onLoaded();
				}
			}

			@Override
			public void onError(int what, PlayerErrorInfo error) {
				// An invalid error is replaced with a generic one carrying a fixed description,
				// and PlayerNetCache is cleared before the error UI is shown.
				if (!ValidateUtil.isValid(error)) {
					error = new PlayerErrorInfo();
					error.setDesc("未知错误");
					PlayerNetCache.getInstance().clear();
				}
				hideLoading();
				endPauseAdvShow();
				if (nobrand) {
					btn_player_play.setImageResource(resId.getIcon_pause_noband());
				} else {
					btn_player_play.setImageResource(resId.getIcon_pause());
				}
				// The replay button is reused for errors and for completion with different labels;
				// its click handler picks replay or play from the delegate's isComplete.
				btn_player_replay.setText("重试");
				showRePlay();
				if (playerListener != null) {
					playerListener.onError(what, error);
				}
			}

			@Override
			public void onDecodeChanged(boolean isHard) {
			}

			@Override
			public void onComplete() {
				// Copies the total-time text into the current-time text so the display reads as
				// finished even when the last position update fell short of the end.
				txt_player_ctime.setText(txt_player_ttime.getText());
				btn_player_replay.setText("重新播放");
				showRePlay();
				if (playerListener != null) {
					playerListener.onComplete();
				}
			}

			@Override
			public void onBufferingUpdate(int percent) {
				// Scales the buffer percent to the seek bar's millisecond range: 50 percent of a
				// 120000 ms video gives a secondary progress of 60000.
				sb_player_progress.setSecondaryProgress((int) (percent * 1.0 / 100 * getDuration()));
				if (playerListener != null) {
					playerListener.onBufferingUpdate(percent);
				}
			}

			@Override
			public void needPay(String url) {
				if (playerListener != null) {
					playerListener.needPay(url);
				}
			}

			@Override
			public VideoCacheInfo getVideoCacheInfo(String id) {
				// Always returns null, so no cached video information is supplied.
				return null;
			}

			@Override
			public void OnCurrentPositionChanged(int formdelta) {
				// formdelta is used as a position in the same milliseconds as the seek bar maximum
				// and getFormatTime.
				sb_player_progress.setProgress(formdelta);
				txt_player_ctime.setText(getFormatTime(formdelta));
				if (playerListener != null) {
					playerListener.OnCurrentPositionChanged(formdelta);
				}
			}

			@Override
			public void onCustomInfoGetted(PlayerCustomInfo info) {
				// Status 1 switches to unbranded mode; the choice is saved under "noband", so the
				// next addPlayerView starts in the same mode.
				if (info.getNobrand_status() == 1) {
					img_player_headlogo.setVisibility(View.GONE);
					bar_loading_normal.setVisibility(View.VISIBLE);
					bar_loading_youku.setVisibility(View.GONE);
					PreferenceUtil.savePreference("noband", true);
					nobrand = true;
				} else {
					bar_loading_normal.setVisibility(View.GONE);
					bar_loading_youku.setVisibility(View.VISIBLE);
					PreferenceUtil.savePreference("noband", false);
					nobrand = false;
				}

			}
		};

		setPlayerInfoCallback(playerInfoCallback);

		adInfoCallback = new IAdInfoCallback() {

			@Override
			public void onAdEnd(int flag) {
				if (playerListener != null) {
					playerListener.onAdEnd(flag);
				}
			}

			@Override
			public void onAdCountUpdate(int time) {
				// A negative count skips the text update but still reaches the listener.
				if (time >= 0) {
					String ts_str = String.valueOf(time);
					int len = ts_str.length();
					String txt = ts_str + " 秒";
					SpannableString spStr = new SpannableString(txt);

					ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff4222"));
					// Only the digits are coloured: a time of 15 gives the text "15 秒" with the
					// span covering characters 0 to 2.
					spStr.setSpan(span, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					txt_ad_sec.setText(spStr);
					layout_ad_pre.setVisibility(View.VISIBLE);
				}
				if (playerListener != null) {
					playerListener.onAdCountUpdate(time);
				}
			}

			@Override
			public void onAdBegin(int flag) {
				if (playerListener != null) {
					playerListener.onAdBegin(flag);
				}
			}
		};
		setAdInfoCallback(adInfoCallback);
		layout.setYoukuRelativeListener(youkuRelativeListener);
		initOrientationListener();
	}

	/**
	 * 添加广告相关view
	 */
	private void addAdView() {

		// inflate with attachToRoot true returns rootView itself, so layout_ad is the root and the
		// lookups below search the whole player tree.
		layout_ad = (YoukuRelativeLayout) LayoutInflater.from(rootView.getContext()).inflate(resId.getLayout_ad(), rootView, true);
		layout_ad_pre = (RelativeLayout) layout_ad.findViewById(resId.getLayout_ad_pre());

		layout_ad_pause = (RelativeLayout) layout_ad.findViewById(resId.getLayout_ad_pause());
		layout_ad_sec = (LinearLayout) layout_ad.findViewById(resId.getLayout_ad_sec());
		layout_ad_more = (LinearLayout) layout_ad.findViewById(resId.getLayout_ad_more());
		btn_ad_back = (ImageView) layout_ad.findViewById(resId.getBtn_ad_back());
		btn_ad_audio_vol = (ImageView) layout_ad.findViewById(resId.getBtn_ad_audio_vol());
		btn_ad_fullscreen = (ImageView) layout_ad.findViewById(resId.getBtn_ad_fullscreen());
		img_ad_pause = (ImageView) layout_ad.findViewById(resId.getImg_ad_pause());
		txt_ad_pause_hint = (TextView) layout_ad.findViewById(resId.getTxt_ad_pause_hint());
		btn_ad_pause_close = (ImageView) layout_ad.findViewById(resId.getBtn_ad_pause_close());
		txt_ad_sec = (TextView) layout_ad.findViewById(resId.getTxt_ad_sec());

		registAdEvent();

		// The pause-ad views start hidden; endPauseAdvShow checks img_ad_pause visibility, so its
		// first call is then a no-op.
		layout_ad_pre.setVisibility(View.GONE);
		img_ad_pause.setImageResource(resId.getNonedrawable());
		img_ad_pause.setVisibility(View.GONE);
		txt_ad_pause_hint.setVisibility(View.GONE);
		btn_ad_pause_close.setVisibility(View.GONE);

		// Inflated after the ad layer, so in child order it comes after it and before the player
		// layer added by addPlayerView.
		ViewGroup layout_mid = (ViewGroup) LayoutInflater.from(rootView.getContext()).inflate(resId.getLayout_mid(), rootView, true);
	}

	/**
	 * 添加播放器view
	 */
	private void addPlayerView() {

		// As in addAdView, the returned view is rootView, so the tap listener that
		// registPlayerEvent sets on layout_player is set on the root.
		layout_player = (YoukuRelativeLayout) LayoutInflater.from(rootView.getContext()).inflate(resId.getLayout_player(), rootView, true);
		layout_player_head = (LinearLayout) layout_player.findViewById(resId.getLayout_player_head());
		layout_loading_head = (LinearLayout) layout_player.findViewById(resId.getLayout_loading_head());

		layout_player_loading = (RelativeLayout) layout_player.findViewById(resId.getLayout_player_loading());
		layout_player_foot = (LinearLayout) layout_player.findViewById(resId.getLayout_player_foot());

		btn_player_back = (ImageView) layout_player.findViewById(resId.getBtn_player_back());
		btn_player_back2 = (ImageView) layout_player.findViewById(resId.getBtn_player_back2());
		btn_player_play = (ImageButton) layout_player.findViewById(resId.getBtn_player_play());
		btn_player_fullscreen = (ImageView) layout_player.findViewById(resId.getBtn_player_fullscreen());
		txt_player_title = (TextView) layout_player.findViewById(resId.getTxt_player_title());
		txt_player_vq = (TextView) layout_player.findViewById(resId.getTxt_player_vq());
		btn_player_replay = (TextView) layout_player.findViewById(resId.getBtn_player_replay());
		txt_player_ctime = (TextView) layout_player.findViewById(resId.getTxt_player_ctime());
		txt_player_ttime = (TextView) layout_player.findViewById(resId.getTxt_player_ttime());
		img_player_headlogo = (ImageView) layout_player.findViewById(resId.getImg_player_headlogo());
		sb_player_progress = (SeekBar) layout_player.findViewById(resId.getSb_player_progress());

		img_player_watermaker = (ImageView) layout_player.findViewById(resId.getImg_player_watermaker());

		bar_loading_normal = (ProgressBar) layout_player.findViewById(resId.getBar_loading_normal());

		bar_loading_youku = (ProgressBar) layout_player.findViewById(resId.getBar_loading_youku());

		/* 初始化pop */
		View popwindow = LayoutInflater.from(rootView.getContext()).inflate(resId.getLayout_pop_vq(), null);
		popVideoQuality = new PopupWindow(popwindow, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popVideoQuality.setTouchable(true);
		// A PopupWindow needs a background drawable for outside touches and the back key to
		// dismiss it.
		popVideoQuality.setBackgroundDrawable(new BitmapDrawable());
		vq0 = (RadioButton) popwindow.findViewById(resId.getVq0());
		vq1 = (RadioButton) popwindow.findViewById(resId.getVq1());
		vq2 = (RadioButton) popwindow.findViewById(resId.getVq2());
		// Runs after the popup is built because it sets listeners on vq0 to vq2.
		registPlayerEvent();
		hideControllerView();
		layout_player_loading.setVisibility(View.GONE);
		nobrand = PreferenceUtil.getPreferenceBoolean("noband", true);
		if (nobrand) {
			bar_loading_normal.setVisibility(View.VISIBLE);
			bar_loading_youku.setVisibility(View.GONE);
			img_player_headlogo.setVisibility(View.GONE);
			img_player_watermaker.setVisibility(View.GONE);
		} else {
			bar_loading_normal.setVisibility(View.GONE);
			bar_loading_youku.setVisibility(View.VISIBLE);
		}

		// new Handler() binds to the looper of the thread running init, so the hide runnable runs
		// on that thread.
		controllbarhandler = new Handler();
		controllbarrunb = new Runnable() {
			@Override
			public void run() {
				hideControllerView();
			}
		};
	}

	private void registAdEvent() {
		// A UI listener takes over back handling entirely; otherwise fullscreen drops to small
		// screen and small screen finishes the activity.
		btn_ad_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (uiListener != null) {
					uiListener.onBackBtnClick();
				} else {
					if (isFullScreen()) {
						changeOrientation();
					} else {
						activity.finish();
					}
				}
			}
		});

		btn_ad_fullscreen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				/* 如果外部监听 */
				if (uiListener != null) {
					uiListener.onFullBtnClick();
				} else {
					changeOrientation();
				}
			}
		});
		mAudioManager = (AudioManager) rootView.getContext().getSystemService(Context.AUDIO_SERVICE);
		IntentFilter audiofiter = new IntentFilter();
		audiofiter.addAction("android.media.VOLUME_CHANGED_ACTION");
		// The starting volume is captured before the receiver is registered, so unmute has a level
		// to restore even if no volume change is broadcast.
		oldaudiovol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		rootView.getContext().registerReceiver(audioListener, audiofiter);

		btn_ad_audio_vol.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int currentStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (currentStreamVolume > 0) {
					// Muting writes 0 to the music stream; unmuting writes back oldaudiovol, which
					// the receiver keeps at the last nonzero level.
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
					btn_ad_audio_vol.setImageResource(resId.getAd_icon_volume_off());
				} else {
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, oldaudiovol, 0);
					btn_ad_audio_vol.setImageResource(resId.getAd_icon_volume());
				}
			}
		});

		layout_ad_sec.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Playback is paused before the page opens and resumed only when opening fails; on
				// success it stays paused.
				pause();
				AdDetailHelper adDetailHelper = new AdDetailHelper(rootView.getContext());
				String url = "http://info.example/services/info?serid=1";
				adDetailHelper.showInBrowser(url, new OnShowAdvInBrowserResult() {

					@Override
					public void onSuccess() {
					}

					@Override
					public void onFail() {
						play();
					}
				});
			}
		});

		layout_ad_pre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAdvDetail();
			}
		});

		layout_ad_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAdvDetail();
			}
		});

		btn_ad_pause_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				endPauseAdvShow();
			}
		});
	}

	private void registPlayerEvent() {

		btn_player_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (uiListener != null) {
					uiListener.onBackBtnClick();
				} else {
					if (isFullScreen()) {
						changeOrientation();
					} else {
						activity.finish();
					}
				}
			}
		});
		btn_player_back2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (uiListener != null) {
					uiListener.onBackBtnClick();
				} else {
					if (isFullScreen()) {
						changeOrientation();
					} else {
						activity.finish();
					}
				}
			}
		});
		btn_player_fullscreen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				/* 如果外部监听 */
				if (uiListener != null) {
					uiListener.onFullBtnClick();
					startControllbarCountDown();
				} else {
					changeOrientation();
				}
			}
		});
		layout_player.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Controls toggle only after the real video has started, but every tap restarts
				// the hide timer.
				if (isrealvideostart) {
					showOrHideControllerView();
				}
				startControllbarCountDown();
			}
		});

		btn_player_replay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Called directly so the loading indicator appears and the replay button hides at
				// once. With video info, a finished video replays and anything else resumes with
				// play; without video info it always replays.
				playerInfoCallback.onLoading();
				if (mMediaPlayerDelegate.videoInfo != null) {
					if (mMediaPlayerDelegate.isComplete) {
						replay();
					} else {
						play();
					}
				} else {
					replay();
				}
			}
		});
		sb_player_progress.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			// Set to -1 at touch start and updated only by user drags, so a touch that does not
			// move the thumb leaves it at -1 and causes no seek.
			private int position;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (position > -1) {
					// A released player needs play after seekTo to restart; a live player only
					// seeks.
					if (isReleased()) {
						seekTo(position);
						play();
					} else {
						seekTo(position);
					}
					startControllbarCountDown();
				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				position = -1;
				// Cancels the hide timer so the bars stay visible while the thumb is dragged.
				endControllbarCountDown();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					position = progress;
				}
			}
		});

		btn_player_play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isPlaying()) {// 如果正在播放
					pause();
					// The pause ad is requested only for "net" play types; userpause marks the
					// pause as user-made so the ad loader can tell whether playback is still
					// paused.
					if (mMediaPlayerDelegate != null && mMediaPlayerDelegate.videoInfo != null && mMediaPlayerDelegate.videoInfo.playType.equals("net")) {
						showPauseAdv();// 显示广告
					}
					userpause = true;
				} else {
					play();
				}
				startControllbarCountDown();
			}
		});

		vq0.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each quality button sets its definition, closes the popup and restarts the hide
				// timer; vq1 and vq2 follow the same pattern.
				changeVq(VideoDefinition.VIDEO_STANDARD);
				popVideoQuality.dismiss();
				startControllbarCountDown();
			}
		});
		vq1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				changeVq(VideoDefinition.VIDEO_HD);
				popVideoQuality.dismiss();
				startControllbarCountDown();
			}
		});
		vq2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				changeVq(VideoDefinition.VIDEO_HD2);
				popVideoQuality.dismiss();
				startControllbarCountDown();
			}
		});

		txt_player_vq.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mMediaPlayerDelegate != null && mMediaPlayerDelegate.videoInfo != null) {
					// The popup opens only for "net" videos, with the radio for the current
					// definition checked first.
					if ("net".equals(mMediaPlayerDelegate.videoInfo.playType)) {
						int pwidth = Util.dip2px(75.0F);
						VideoDefinition vd = getCurrentVideoDefinition();
						if (vd == VideoDefinition.VIDEO_STANDARD) {
							vq0.setChecked(true);
						}
						if (vd == VideoDefinition.VIDEO_HD) {
							vq1.setChecked(true);
						}
						if (vd == VideoDefinition.VIDEO_HD2) {
							vq2.setChecked(true);
						}
						popVideoQuality.setWidth(pwidth);
						// Centres the popup under the label: the offset is from the label's own
						// left edge, so a measured width of 60 with pwidth 150 gives
						// (60 - 150) / 2 = -45.
						int x = (txt_player_vq.getMeasuredWidth() - pwidth) / 2;
						popVideoQuality.showAsDropDown(txt_player_vq, x, Util.dip2px(5.0F));
						startControllbarCountDown();
					}
				}
			}
		});

	}

	/**
	 * Null, invalid or unlisted definitions leave the label as it was.
	 */
	final void setCurrentVqTxt(VideoDefinition currentVD) {
		if (!ValidateUtil.isValid(currentVD)) {
			return;
		}
		if (currentVD == VideoDefinition.VIDEO_STANDARD) {
			txt_player_vq.setText("标清");
		} else if (currentVD == VideoDefinition.VIDEO_HD) {
			txt_player_vq.setText("高清");
		} else if (currentVD == VideoDefinition.VIDEO_HD2) {
			txt_player_vq.setText("超清");
		}
	}

	final void changeVq(VideoDefinition vd) {
		// The label changes only when changeVideoDefinition reports success; otherwise a toast is
		// shown and the old label stays.
		boolean changeSucess = changeVideoDefinition(vd);
		if (changeSucess) {
			setCurrentVqTxt(vd);
		} else {
			Toast.makeText(rootView.getContext(), "不支持此清晰度！", Toast.LENGTH_SHORT).show();
		}
	}

	final void endPauseAdvShow() {
		// The visibility guard makes repeated calls harmless and sends the close statistic only
		// for an ad that was actually on screen.
		if (img_ad_pause.getVisibility() == View.VISIBLE) {
			img_ad_pause.setImageResource(resId.getNonedrawable());
			img_ad_pause.setVisibility(View.GONE);
			txt_ad_pause_hint.setVisibility(View.GONE);
			btn_ad_pause_close.setVisibility(View.GONE);
			if (currentAdvInfo != null) {
				DisposableStatsUtils.disposeSUE(currentAdvInfo);
			}
		}
	}

	final void showPauseAdv() {
		// Only registers a listener; the ad is shown later, when the listener fires, from
		// getPauseAdvInfo.
		mMediaPlayerDelegate.setOnPauseAdvGetListener(new OnPauseAdvGetListener() {

			@Override
			public void onPauseAdvGet() {
				VideoAdvInfo pauseadv = mMediaPlayerDelegate.getPauseAdvInfo();
				showPauseAdv(pauseadv);
			}
		});
	}

	final void showPauseAdv(final VideoAdvInfo videoAdvInfo) {
		// Cleared to the placeholder first so an earlier ad's image never shows during the new
		// load; only the first entry of VAL is used.
		img_ad_pause.setImageResource(resId.getNonedrawable());
		if (checkImgAdv(videoAdvInfo)) {
			currentAdvInfo = videoAdvInfo.VAL.get(0);
			String imgurl = currentAdvInfo.RS;
			d_2.a().a(imgurl, img_ad_pause, new a() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					endPauseAdvShow();
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// If the user resumed before the image finished loading, userpause decides the
					// ad is discarded, and the show and view statistics are sent only when it is
					// displayed.
					if (userpause) {
						img_ad_pause.setVisibility(View.VISIBLE);
						txt_ad_pause_hint.setVisibility(View.VISIBLE);
						btn_ad_pause_close.setVisibility(View.VISIBLE);
						DisposableStatsUtils.disposeSUS(videoAdvInfo.VAL.get(0));
						DisposableStatsUtils.disposeVC(videoAdvInfo.VAL.get(0));

					} else {
						endPauseAdvShow();
					}
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					endPauseAdvShow();
				}
			});

			// A click opens CU; success records the click and closes the ad, failure leaves the ad
			// on screen.
			img_ad_pause.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (currentAdvInfo != null) {
						String url = currentAdvInfo.CU;
						AdDetailHelper adDetailHelper = new AdDetailHelper(rootView.getContext());
						adDetailHelper.showInBrowser(url, new OnShowAdvInBrowserResult() {

							@Override
							public void onFail() {

							}

							@Override
							public void onSuccess() {
								DisposableStatsUtils.disposeCUM(currentAdvInfo);
								endPauseAdvShow();
							}

						});
					}
				}
			});
		}
	}

	/**
	 * Accepts only when the first entry has type "img" and a nonempty RS; later entries are never
	 * examined.
	 */
	private boolean checkImgAdv(VideoAdvInfo videoAdvInfo) {
		if (videoAdvInfo == null || videoAdvInfo.VAL == null || videoAdvInfo.VAL.isEmpty()) {
			return false;
		}
		AdvInfo singleadv = videoAdvInfo.VAL.get(0);
		if (!"img".equals(singleadv.RST)) {
			return false;
		}
		if (TextUtils.isEmpty(singleadv.RS)) {
			return false;
		}
		return true;

	}

	/**
	 * Besides the bars, it hides the system UI in landscape when useOrientation is on, closes the
	 * quality popup and cancels the hide timer.
	 */
	final void hideControllerView() {
		if (rootView != null) {
			layout_player_head.setVisibility(View.GONE);
			layout_player_foot.setVisibility(View.GONE);
			if (useOrientation) {
				if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					hideSystemUI();
				}
			}
			popVideoQuality.dismiss();
			endControllbarCountDown();
		}
	}

	/**
	 * False until hideRePlay sets it, and showRePlay clears it again, so the bars cannot appear
	 * over the replay screen.
	 */
	private boolean cancontrollerbarshow = false;

	final void showControllerView() {
		if (cancontrollerbarshow) {
			layout_player_head.setVisibility(View.VISIBLE);
			layout_player_foot.setVisibility(View.VISIBLE);
			startControllbarCountDown();
		}
	}

	final void startControllbarCountDown() {
		if (controllbarhandler != null && controllbarrunb != null) {
			// Removing before posting means repeated taps push the five-second deadline back
			// rather than queueing several hides.
			controllbarhandler.removeCallbacks(controllbarrunb);
			controllbarhandler.postDelayed(controllbarrunb, 5000);
		}
	}

	final void endControllbarCountDown() {
		if (controllbarhandler != null && controllbarrunb != null) {
			controllbarhandler.removeCallbacks(controllbarrunb);
		}
	}

	final void showLoading() {
		btn_player_replay.setVisibility(View.GONE);
		if (nobrand) {
			bar_loading_youku.setVisibility(View.GONE);
			bar_loading_normal.setVisibility(View.VISIBLE);
		} else {
			bar_loading_youku.setVisibility(View.VISIBLE);
			bar_loading_normal.setVisibility(View.GONE);
		}
		// The loading header appears only before video info has arrived, that is on the first load
		// of a video or after showRePlay.
		if (!isvideoinfogetted) {
			layout_loading_head.setVisibility(View.VISIBLE);
		}
		
		layout_player_loading.setVisibility(View.VISIBLE);
	}

	final void hideLoading() {
		btn_player_replay.setVisibility(View.GONE);
		bar_loading_youku.setVisibility(View.GONE);
		bar_loading_normal.setVisibility(View.GONE);
		layout_loading_head.setVisibility(View.GONE);
		layout_player_loading.setVisibility(View.GONE);
	}
	/**
	 * Set by onVideoInfoGetted and cleared by showRePlay; it controls whether showLoading shows
	 * the header.
	 */
	boolean isvideoinfogetted = false;

	final void showRePlay() {
		layout_ad_pre.setVisibility(View.GONE);
		img_player_watermaker.setVisibility(View.GONE);
		isvideoinfogetted=false;
		bar_loading_youku.setVisibility(View.GONE);
		bar_loading_normal.setVisibility(View.GONE);
		btn_player_replay.setVisibility(View.VISIBLE);
		layout_loading_head.setVisibility(View.VISIBLE);
		layout_player_loading.setVisibility(View.VISIBLE);
		// hideControllerView runs before cancontrollerbarshow is cleared, so the bars are hidden
		// and then stay blocked until hideRePlay.
		hideControllerView();
		cancontrollerbarshow = false;
	}

	final void hideRePlay() {
		bar_loading_youku.setVisibility(View.GONE);
		bar_loading_normal.setVisibility(View.GONE);
		btn_player_replay.setVisibility(View.GONE);
		layout_loading_head.setVisibility(View.GONE);
		layout_player_loading.setVisibility(View.GONE);
		cancontrollerbarshow = true;
	}

	

	final void showOrHideControllerView() {
		if (layout_player_head.getVisibility() == View.VISIBLE) {
			hideControllerView();
		} else {
			showControllerView();
		}
	}

	/**
	 * Turns milliseconds into mm:ss with no hour field: 754000 gives 754 s, 12 min and 34 s,
	 * "12:34"; 3725000 gives "62:05".
	 */
	static String getFormatTime(long time) {
		long tsec = time / 1000;
		StringBuffer sb = new StringBuffer();
		long min = tsec / 60;
		long sec = tsec - 60 * min;
		if (min < 10) {
			sb.append("0");
		}
		sb.append(min).append(":");
		if (sec < 10) {
			sb.append("0");
		}
		sb.append(sec);
		return sb.toString();
	}

	final void updateWaterAndLogo() {
		if (nobrand) {
			img_player_watermaker.setVisibility(View.GONE);
			img_player_headlogo.setVisibility(View.GONE);
		} else {
			img_player_headlogo.setVisibility(View.VISIBLE);
			// isWaterMark is indexed HD2 to 0, HD to 1 and standard to 2 (2 for any other
			// definition), and a value of 0 shows the watermark; an array shorter than 3 leaves
			// the watermark unchanged.
			int[] waters = mMediaPlayerDelegate.videoInfo.isWaterMark;
			if (waters == null || waters.length < 3)
				return;
			VideoDefinition vd = getCurrentVideoDefinition();
			int haswater = waters[2];
			if (vd == VideoDefinition.VIDEO_HD2) {
				haswater = waters[0];
			} else if (vd == VideoDefinition.VIDEO_HD) {
				haswater = waters[1];
			} else if (vd == VideoDefinition.VIDEO_STANDARD) {
				haswater = waters[2];
			}
			if (haswater == 0) {
				img_player_watermaker.setVisibility(View.VISIBLE);
			} else {
				img_player_watermaker.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void adaptVideoSize() {
		super.adaptVideoSize();
		// The quality popup is closed whenever the video is re-fitted, including on size and
		// orientation changes.
		popVideoQuality.dismiss();
	}

	@Override
	public void play() {
		// hideRePlay lets the bars show again and endPauseAdvShow removes any pause ad before
		// playback resumes.
		hideRePlay();
		if (nobrand) {
			btn_player_play.setImageResource(resId.getIcon_pause_noband());
		} else {
			btn_player_play.setImageResource(resId.getIcon_pause());
		}
		endPauseAdvShow();
		super.play();
	}

	@Override
	public void setShowBackBtn(boolean showBackBtn) {
		super.setShowBackBtn(showBackBtn);
		if (showBackBtn) {
			btn_ad_back.setVisibility(View.VISIBLE);
			btn_player_back.setVisibility(View.VISIBLE);
			btn_player_back2.setVisibility(View.VISIBLE);
		} else {
			btn_ad_back.setVisibility(View.GONE);
			btn_player_back.setVisibility(View.GONE);
			btn_player_back2.setVisibility(View.GONE);
		}
	}

	@Override
	public void pause() {
		super.pause();
		if (nobrand) {
			btn_player_play.setImageResource(resId.getIcon_play_noband());
		} else {
			btn_player_play.setImageResource(resId.getIcon_play());
		}
	}

	@Override
	public void onDestroy() {
		// Matches the registerReceiver in registAdEvent; unregisterReceiver throws
		// IllegalArgumentException if the receiver is no longer registered, so this should run
		// once.
		rootView.getContext().unregisterReceiver(audioListener);
		isrealvideostart = false;
		super.onDestroy();
	}

	@Override
	public void changeOrientation() {
		if (useOrientation) {
			// Both listeners are disabled so the sensor does not override the user's choice; any
			// lock is cleared as well. With useOrientation off the call does nothing.
			mLandOrientationListener.disable();
			mPortOrientationListener.disable();
			if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				goSmallScreen();
			} else if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				goFullScreen();

			}
			lockOrientation = false;
		}

	}

	@Override
	public boolean isFullScreen() {
		return mMediaPlayerDelegate.isFullScreen;
	}

	@Override
	public void goFullScreen() {
		// In orientation mode only the orientation and window flags are requested, and the
		// fullscreen flag and icons follow when onSizeChanged sees the new configuration;
		// otherwise the flag and icons change here directly.
		if (useOrientation) {
			if (activity != null) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				hideSystemUI();
			}
		} else {
			mMediaPlayerDelegate.isFullScreen = true;
			btn_ad_fullscreen.setImageResource(resId.getIcon_smallscreen());
			btn_player_fullscreen.setImageResource(resId.getIcon_smallscreen());
		}
	}

	@Override
	public void goSmallScreen() {
		if (useOrientation) {
			if (activity != null) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				showSystemUI();
			}
		} else {
			mMediaPlayerDelegate.isFullScreen = false;
			btn_ad_fullscreen.setImageResource(resId.getIcon_fullscreen());
			btn_player_fullscreen.setImageResource(resId.getIcon_fullscreen());
		}
	}

	@Override
	public void lockOrientation(boolean islock) {
		// Locking pins the requested orientation to the current one; unlocking hands it to the
		// sensor. Both need useOrientation and an activity.
		if (useOrientation) {
			if (activity != null) {
				if (islock) {
					if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
					lockOrientation = true;
				} else {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
					lockOrientation = false;
				}
			}
		}
	}

	@Override
	public void setPlayerListener(PlayerListener playerListener) {
		this.playerListener = playerListener;
	}

	@Override
	public void setUIListener(YoukuUIListener listener) {
		uiListener = listener;
	}

	/**
	 * playYoukuVieo(vid)
	 * 
	 * @param vid
	 *            string优酷视频视频id
	 */
	@Override
	public void playYoukuVideo(String vid) {
		// Head logo and watermark images are picked here, while their visibility is set later by
		// updateWaterAndLogo.
		img_player_headlogo.setImageResource(resId.getVertical_logo());
		img_player_watermaker.setImageResource(resId.getPlayer_logo_youku());
		super.playYoukuVideo(vid);
	}

	@Override
	public void playCloudVideo(String vid) {
		super.playCloudVideo(vid);
	}

	/**
	 * 播放土豆视频
	 * 
	 * @param vid
	 *            string 土豆网视频id
	 */
	@Override
	public void playTudouVideo(String vid) {
		img_player_headlogo.setImageResource(resId.getVertical_logo_tudou());
		img_player_watermaker.setImageResource(resId.getPlayer_logo_tudou());
		super.playTudouVideo(vid);
	}

	/**
	 * 播放本地视频
	 * 
	 * @param infoid
	 *            视频标识
	 * @param title
	 *            视频名称
	 * @param pass
	 *            视频密码
	 * @param playtime
	 *            开始播放时间
	 * @param defType
	 *            播放清晰度
	 * @param sourceType
	 *            视频源类型，土豆还是优酷
	 */

	@Override
	public void playLocalVideo(String infoid, String title, String pass, int playtime, VideoDefinition defType, int sourceType) {
		super.playLocalVideo(infoid, title, pass, playtime, defType, sourceType);
	}

	@Override
	public void playLocalVideo(String infoid, String title, String pass, int playtime, VideoDefinition defType, int sourceType, int sourceid) {
		// 10001: 优酷视频源, 10002: 土豆视频源
		if (sourceType == 10001) {
			img_player_headlogo.setImageResource(resId.getVertical_logo());
			img_player_watermaker.setImageResource(resId.getPlayer_logo_youku());
		} else if (sourceType == 10002) {
			img_player_headlogo.setImageResource(resId.getVertical_logo_tudou());
			img_player_watermaker.setImageResource(resId.getPlayer_logo_tudou());
		}
		super.playLocalVideo(infoid, title, pass, playtime, defType, sourceType, sourceid);
	}

	final void showPwdDialog() {
		final EditText edit = new EditText(rootView.getContext());// 用于密码输入框
		// Confirming releases the current player and retries currentvid with the entered text,
		// which may be empty; cancel only closes the dialog.
		new AlertDialog.Builder(rootView.getContext()).setTitle("请输入视频密码").setView(edit).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String password = edit.getEditableText().toString();
				release();
				playVideoIdWithPassword(currentvid, password);
				dialog.dismiss();
			}
		}).setNegativeButton("取消", null).show();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Fullscreen flag, orientation and the active sensor listener are re-derived from the
		// configuration in effect on resume.
		if (useOrientation) {
			if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				mMediaPlayerDelegate.isFullScreen = true;
				mMediaPlayerDelegate.currentOriention = Orientation.LAND;
				activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				hideSystemUI();
				mPortOrientationListener.disable();
				mLandOrientationListener.enable();
			} else {
				mMediaPlayerDelegate.isFullScreen = false;
				mMediaPlayerDelegate.currentOriention = Orientation.VERTICAL;
				mPortOrientationListener.enable();
				mLandOrientationListener.disable();
			}
		}
	}

	private void initOrientationListener() {
		mLandOrientationListener = new OrientationEventListener(rootView.getContext(), SensorManager.SENSOR_DELAY_NORMAL) {
			@Override
			public void onOrientationChanged(int rotation) {
				if (useOrientation) {
					// Rotation is in degrees; within 10 of 90 or 270 the device is physically
					// landscape, so 85 releases the orientation to the sensor and disables this
					// listener, while 45 does nothing.
					if (!lockOrientation && (rotation < 100 && rotation > 80 || rotation < 280 && rotation > 260)) {
						if (activity != null) {
							activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
							mLandOrientationListener.disable();
						}
					}
				}
			}
		};
		// Created disabled; onConfigurationChanged or onResume enables it.
		mLandOrientationListener.disable();

		mPortOrientationListener = new OrientationEventListener(rootView.getContext(), SensorManager.SENSOR_DELAY_NORMAL) {
			@Override
			public void onOrientationChanged(int rotation) {

				if (useOrientation) {
					// Within 10 of 0 or 180 degrees counts as upright: 355 or 175 releases to the
					// sensor, 30 does nothing.
					if (!lockOrientation && (rotation < 10 || rotation > 350 || rotation < 190 && rotation > 170)) {
						if (activity != null) {
							activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

							mPortOrientationListener.disable();
						}
					}
				}
			}
		};
		mPortOrientationListener.disable();
	}
}
