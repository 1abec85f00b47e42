/*
 * Hosts a video player for one clip, with a comment list, a download button and a quality-picker
 * panel above it. onCreate builds the comment list from the page title and reads the id and local
 * flag from the intent. It then creates the player manager and hands it to the player view. Every
 * lifecycle, key, configuration and memory callback is forwarded to that manager, so the player
 * follows the activity's state. The inner option view keeps the chosen download definition and
 * quality, which the download click listener reads.
 */
package com.jalletia.video;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ArticleCommentList;
import com.jalletia.dialog.ListDialog;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.umeng.RemoteConfig;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.NetState;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.util.AppUtils;
import com.youku.player.ApiManager;
import com.youku.player.VideoDefinition;
import com.youku.player.VideoQuality;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;

public class YKVideoPlayerActivity extends MyPageActivity {
	private YoukuPlayerView playerView;
	private YoukuBasePlayerManager playerManager;
	YoukuPlayer player;
	private ArticleCommentList commentList;
	private boolean isLocalVideo = false;
	String vid;
	String videoId;

	/**
	 * Nothing in the program reads the flag.
	 */
	public static void setAutoPlay(boolean autoPlay) {
	}

	/**
	 * Downloads are on unless the online parameter "yk_download" turns them off.
	 */
	public static boolean isDownloadEnabled() {
		return RemoteConfig.getBoolean("yk_download", true);
	}

	/**
	 * Returns the page title passed in through start, so the player and the comments list use the
	 * same title.
	 */
	String getVideoTitle() {
		return getPageTitle();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window is set up before setContentView, and the views below are looked up only after
		// the layout is inflated.
		initWindow();
		setContentView(R.layout.ykvideo_player);
		commentList = (ArticleCommentList) findViewById(R.id.comment_list);
		commentList.setArticleId(TopicContentActivity.formatTopicTag(getPageTitle()));
		VideoQualityOptionView option = new VideoQualityOptionView(this);
		ImageView ivDownload = new ImageView(this);
		ivDownload.setBackgroundResource(R.drawable.download_gray);
		// The listener is given the option view so a tap can use the definition chosen in that
		// panel.
		ivDownload.setOnClickListener(new DownloadClickListener(option));
		commentList.getHeader().addButton(ivDownload, 1, true);
		commentList.getTopLayout().addChild(option, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		videoId = getIntent().getStringExtra(AppUtils.getString(R.string.id));
		// The player only ever receives vid, in both local and online mode; the raw id stays
		// in videoId.
		vid = VideoPlayHelper.extractVid(videoId);
		// A missing flag counts as online playback.
		isLocalVideo = getIntent().getBooleanExtra(AppUtils.getString(R.string.type),false);
		// The manager must exist and have run onCreate before playerView.initialize receives it;
		// every lifecycle method below assumes it is non-null.
		playerManager = new YKPlayerManager(this, this);
		playerManager.onCreate();
		playerView = (YoukuPlayerView) findViewById(R.id.full_holder);
		playerView.setSmallScreenLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		playerView.setFullScreenLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		playerView.initialize(playerManager);
	}

	@Override
	public void onBackPressed() {
		// Each callback runs the framework's handling first and then passes the event to the
		// player manager.
		super.onBackPressed();
		playerManager.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		playerManager.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		playerManager.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The manager always sees the key first. shouldCallSuperKeyDown then decides whether the
		// framework's result or the manager's result is returned.
		boolean handled = playerManager.onKeyDown(keyCode, event);
		return playerManager.shouldCallSuperKeyDown() ? super.onKeyDown( keyCode, event ) : handled;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		playerManager.onLowMemory();
	}

	@Override
	protected void onPause() {
		super.onPause();
		playerManager.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		playerManager.onResume();
	}

	@Override
	public boolean onSearchRequested() {
		// The search request goes only to the manager; the framework's default search handling is
		// not run.
		return playerManager.onSearchRequested();
	}

	@Override
	protected void onStart() {
		super.onStart();
		playerManager.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		playerManager.onStop();
	}

	/**
	 * The player field must be set before this is called. The isLocalVideo flag from the intent
	 * chooses between the local and the online play call, both given the same vid.
	 */
	final void playCurrentVideo() {
		if (isLocalVideo) {
			player.playLocalVideo(vid);
		} else {
			player.playVideo(vid);
		}
	}
	
	void changeQuality(VideoQuality quality) {
		try {
			// A result of 0 means the requested quality is not available
			if (ApiManager.getInstance().changeVideoQuality(quality, playerManager) == 0) {
				ToastUtil.show(this, "不支持此清晰度");
			}
		} catch (Exception e) {
			if(!NetState.isConnected()) {
				NetState.showDisconnected();
			} else {
				ToastUtil.show(this, "切换清晰度出错了，请稍后重试");
			}
		}
	}
	
	/**
	 * The vid parameter shadows the vid field. The caller chooses which id is queued.
	 */
	private void addToDownloadList(String title, String vid) {
		ToastUtil.show(this, "正在将视频添加到下载列表...");
		DownloadManager manager = DownloadManager.getInstance();
	    // Downloads over a mobile data connection are allowed before the download is created. The
	    // outcome is reported to DownloadCreateListener along with this activity.
	    manager.setCanUse3GDownload(true);
	    manager.createDownload(vid, title, new DownloadCreateListener(this));
	}
	
	/**
	 * The extras are keyed by the same R.string.id and R.string.type strings that onCreate reads
	 * back, so the two must change together.
	 */
	public static void start(Context c, String videoTitle, String videoId, boolean isLocalVideo) {
		Bundle b = MyPageActivity.createBundle(videoTitle);
		b.putString(AppUtils.getString(R.string.id), videoId);
		b.putBoolean(AppUtils.getString(R.string.type), isLocalVideo);
		AppUtils.startActivity(c, YKVideoPlayerActivity.class, b);
	}
	/**
	 * The panel under the comment list holds the web-player, quality and download-list buttons and
	 * a three-way quality choice.
	 */
	public class VideoQualityOptionView extends MyLinearLayout {

		boolean qualityChosen;
		TypeChoiceView qualityChoiceView;

		public VideoQualityOptionView(Context c) {
			super(c);
			// Java runs the field initializers (player, definition) before this body, even though
			// they are declared below it.
			setContentLayout(R.layout.ykvideo_option);
			setBackgroundColor(AppUtils.getColor(R.color.font_title_text_bg));
			setPadding(0, 0, 0, AppUtils.getDimen(R.dimen.dp2d5));
			optionView = findViewById(R.id.use_web_video_player);
			optionView.setOnClickListener(new TopicClickListener(this));
			findViewById(R.id.download_quality_btn).setOnClickListener(new QualityClickListener(this));
			findViewById(R.id.downlaod_list_btn).setOnClickListener(new CachingClickListener(this));
			ArrayList<TypeChoiceView.TypeChoiceData> tabList = new ArrayList<TypeChoiceView.TypeChoiceData>();
			tabList.add(new TypeChoiceView.TypeChoiceData("超清", VideoQuality.SUPER));
			tabList.add(new TypeChoiceView.TypeChoiceData("高清", VideoQuality.HIGHT));
			tabList.add(new TypeChoiceView.TypeChoiceData("标清", VideoQuality.STANDARD));
			qualityChoiceView = (TypeChoiceView) findViewById(R.id.container);
			// The three entries run super, high and standard, so index size - 1 = 2 is the
			// standard entry.
			qualityChosen = true;
			// Preselect the last entry (standard quality)
			qualityChoiceView.setChoices(tabList.size() - 1, tabList, tabList.size(), new QualityChoiceListener(this));
		}

		View optionView;
		final YKVideoPlayerActivity player = YKVideoPlayerActivity.this;
		ListDialog qualityDialog;
		/**
		 * Starts at standard definition, matching the preselected tab; setDefinition replaces it
		 * when the user picks another.
		 */
		VideoDefinition definition = VideoDefinition.VIDEO_STANDARD;

		VideoDefinition getDefinition() {
			return definition;
		}

		void setDefinition(VideoDefinition definition) {
			this.definition = definition;
		}
	}
}
