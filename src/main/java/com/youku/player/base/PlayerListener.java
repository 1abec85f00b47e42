package com.youku.player.base;

import com.youku.player.module.VideoInfo;

/**
 * 播放器监听器
 * <br>
 * 注：开发者可以在该监听器中对播放器的播放状态做监听，例如视频开始、视频结束、播放错误等状态。
 */
public class PlayerListener {
    /**
     * 获取到视频信息
     * @param vi 视频信息
     */
    public void onVideoInfoGetted( boolean state, VideoInfo vi) {}

    /**
     * 加载中事件
     */
    public void onLoading() {}

    /**
     * 缓冲变化
     * @param percentage
     */
    public void onBufferingUpdate(int percentage) {}

    /**
     * 视频播放准备完毕
     */
    public void onPrepared() {}

    /**
     * 广告开始事件
     * @param videoId
     */
    public void onAdBegin(int videoId) {}

    /**
     * 广告结束事件
     * @param videoId
     */
    public void onAdEnd(int videoId) {}

    /**
     * 获取广告数量
     * @param count 广告数量
     */
    public void onAdCountUpdate(int count) {}

    /**
     * 视频完成真正播放事件
     */
    public void onRealVideoStart() {}

    /**
     * 视频完成加载事件
     */
    public void onLoaded() {}

    /**
     * 网速
     * @param speedBytes 网速
     */
    public void onNetSpeedChanged( int speedBytes) {}

    /**
     * 清晰度变化
     */
    public void onVideoDefinitionChanged() {
    };

    /**
     * 播放完成事件
     */
    public void onComplete() {}

    /**
     * 异常信息
     * @param status 错误码
     * @param errorInfo 错误信息
     */
    public void onError(final int status, PlayerErrorInfo errorInfo) {}

    /**
     * 超时
     */
    public void onTimeout() {}
    
    /**
     * 当需要密码播放时被回调
     * @param passwordCount
     */
    public void onVideoNeedPassword(int passwordCount) {}
    
    /**
     * 当需要付费播放时被回调
     * @param reason 不允许观看的原因
     */
    public void needPay(String reason){}
    
    /**
     * 当真正开始播放，即开始渲染视频帧需要播放后做的操作
     */
    public void onStartRenderVideo() {}

    /**
     * 视频尺寸变化回调
     * @param width 视频宽
     * @param height 视频高
     */
    public void onVideoSizeChanged(final int width, final int height) {};
    /**
     * 定位完成
     */
    public void onSeekComplete() {};
    /**
     * 回调当前时间
     * @param milliseconds
     */
    public void OnCurrentPositionChanged(int milliseconds) {};
}
