/*
 * Abstract player contract whose subclasses implement playback for the various video sources, plus
 * transport control, definition switching and ad queries. The base class itself holds public
 * per-instance state flags that callers read and write directly. It also holds static hooks for
 * user, history, language, download, cache and pay services that all instances share. The static
 * setters overwrite these hooks, so the most recent registration applies process-wide.
 * setHardDecode writes straight into the MediaPlayerConfiguration singleton rather than into the
 * delegate.
 */
package com.youku.player.base;

import android.content.Context;

import com.youku.player.VideoDefinition;
import com.youku.player.apiservice.ICacheInfo;
import com.youku.player.apiservice.IDownloadApk;
import com.youku.player.apiservice.ILanguageCode;
import com.youku.player.apiservice.IPayCallBack;
import com.youku.player.apiservice.IVideoHistoryInfo;
import com.youku.player.config.MediaPlayerConfiguration;
import com.youku.player.goplay.VideoAdvInfo;
import com.youku.player.module.VideoUrlInfo;
import com.youku.player.ui.interf.IAdInfoCallback;
import com.youku.player.ui.interf.IBaseMediaPlayer;
import com.youku.player.ui.interf.IPlayerInfoCallback;
import com.youku.player.ui.interf.IUserInfo;

import java.io.InputStream;
import java.util.List;

public abstract class IMediaPlayerDelegate {
    /**
     * Static and mutable, so one value is shared by every delegate in the process.
     */
    public static String playCode = "-998";
    /**
     * Static default of 10; any assignment changes it for all delegates.
     */
    public static int mHistoryReplayTime = 10;

    protected abstract void initial();

    protected abstract boolean isPlaying();

    protected abstract void setAdInfoCallback(IAdInfoCallback callback);

    protected abstract void setPlayerInfoCallback(IPlayerInfoCallback callback);

    protected abstract void playVideo(String id);

    protected abstract void playVideoWithPassword(String vid, String password);

    protected abstract void playTudouVideo(String code);

    protected abstract void playTudouAlbum(String code);

    protected abstract void playLocalVideo(String id, String videoName, String localPassword, int position,
            VideoDefinition definition, int time);

    protected abstract void playLocalVideo(String localPlayPath, int downloadType);

    /**
     * Public, unlike most members, and reports its result through AdDetailHelper's callback, so
     * implementations are expected to call onSuccess or onFail.
     */
    public abstract void showAdvDetail(Context context, int videoQuality,
            AdDetailHelper.OnShowAdvInBrowserResult callback);

    protected abstract void playYoukuPrivateVideo(String videoId, String password);

    protected abstract void start();

    protected abstract void pause();

    protected abstract void stop();

    protected abstract void reset();

    protected abstract void retry();

    protected abstract void seekTo(int msec);

    protected abstract void replayVideo();

    protected abstract void loadingPause();

    protected abstract boolean isPlayLocalType();

    protected abstract void playHLS(String localPath);

    protected abstract void playTudouVideo(String sessionId, int seconds);

    protected abstract void playTudouAlbum(String sessionId, int seconds);

    protected abstract void playTudouVideoWithPassword(String encodeId, String password);

    public abstract void release();

    protected abstract int getAdvDuration();

    protected abstract void onVVBegin();

    protected abstract void onVVEnd();

    protected abstract void onKeyBack();

    protected abstract int getDuration();

    protected abstract int getCurrentPosition();

    protected abstract int getVideoWidth();

    protected abstract int getVideoHeight();

    protected abstract void changeVideoDefinition(VideoDefinition def);

    // 获取当前分辨率
    protected abstract VideoDefinition getCurrentVideoDefinition();

    // 获取可供选择的分辨率
    protected abstract List<VideoDefinition> getSupportVideoDefinitions();

    protected abstract boolean isHardDecode();

    /**
     * Static, so it changes the hardware-decode setting for every delegate through the shared
     * configuration, not just this instance.
     */
    protected static void setHardDecode(boolean useHardwareDecode) {
        MediaPlayerConfiguration.getInstance().setUseHardwareDecode(useHardwareDecode);
    }

    protected abstract void setFirstUnloaded();

    protected abstract void seekToPausedADShowing(int msec);

    protected abstract void onComplete();

    public abstract VideoAdvInfo getPauseAdvInfo();

    public abstract void setOnPauseAdvGetListener(OnPauseAdvGetListener lt);

    protected abstract void clearEnd();

    protected abstract int getHeadPosition();

    protected abstract boolean hasVideoHead();

    protected abstract int getTailPosition();

    protected abstract boolean hasVideoTail();

    protected abstract boolean isAdvShowFinished();
    
    // ///////////////////////播放状态定义/////////////////////////
    public boolean isStartPlay;// 是否开始播放
    public boolean isVVBegin998Send;// 是否发送vvbegin998
    /**
     * Starts at 0; the only values shown are this default.
     */
    public int mAdType = 0;
    /**
     * Start and end ad flags start false, and no reset appears in this class, so whoever sets them
     * must clear them between videos.
     */
    public boolean isAdStartSended = false;
    public boolean isAdEndSended = false;
    public boolean isComplete = false;
    public boolean isFullScreen = false;
    public boolean isADShowing = false;
    public boolean isLoading = false;
    public boolean isShowInteract = false;

    public boolean onPause = false;
    // /////////////////////////////////////////////////////////////
    public boolean isReleased = false;
    /**
     * Defaults to true.
     */
    public boolean hasRight = true;

    public String playType;// 播放的类型

    public Orientation currentOriention;// 播放当前屏幕状态
    public boolean isPause = false;// 是否暂停
    public boolean isChangeLan = false;// 是否切换语言
    public boolean changeQuality = false;// 是否切换清晰度

    /**
     * Starts as an empty string rather than null.
     */
    public String nowVid = "";// 最新的vid

    /**
     * Public and not assigned in this class, so it stays null until a subclass or caller sets it.
     */
    public IBaseMediaPlayer mediaPlayer;

    public int lastPosition = 0;


    /**
     * The static hooks below default to null until registered, and one registration serves all
     * instances.
     */
    public static IUserInfo mIUserInfo;// 获取用户信息
    public static IVideoHistoryInfo mIVideoHistoryInfo;
    public static ILanguageCode mILanguageCode;
    public static IDownloadApk mIDownloadApk;
    /**
     * mICacheInfo and mIPayCallBack have no setter here and are only set by direct assignment.
     */
    public static ICacheInfo mICacheInfo;
    public static IPayCallBack mIPayCallBack;

    public VideoUrlInfo videoInfo;

    /**
     * Static stream shared by all delegates.
     */
    public static InputStream is;

    /**
     * Registered through setOnPauseAdvGetListener.
     */
    public interface OnPauseAdvGetListener {
        public void onPauseAdvGet();
    }

    /**
     * Returns an empty string rather than null when no user-info hook is registered.
     */
    public static String getUserID() {
        return null != mIUserInfo ? mIUserInfo.getUserID() : "";
    }

    /**
     * Replaces any earlier hook without notice; passing null makes getUserID fall back to "".
     */
    public static void setIUserInfo(IUserInfo inUserInfo) {
        mIUserInfo = inUserInfo;
    }

    public static void setIVideoHistoryInfo(IVideoHistoryInfo videoHistoryInfo) {
        mIVideoHistoryInfo = videoHistoryInfo;
    }

    public static void setILanguageCode(ILanguageCode languageCode) {
        mILanguageCode = languageCode;
    }

    public static void setIDownloadApk(IDownloadApk downloadApk) {
        mIDownloadApk = downloadApk;
    }
    
}
