// Stand-in for the Tencent LiteAV VOD player (com.tencent.liteav:LiteAVSDK_Player), which no registry
// serves. There is no media engine here: it keeps its settings, plays nothing, and a start of play is
// answered with the player's own "play failed" event on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private boolean autoPlay = true;
    private boolean mute;
    private boolean loop;
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    private String url;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /** Returns 0 (request taken); the failure then comes as PLAY_ERR_NET_DISCONNECT. */
    public int startVodPlay(String playUrl) {
        url = playUrl;
        final ITXVodPlayListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Bundle param = new Bundle();
                param.putString(TXLiveConstants.EVT_DESCRIPTION, "playback is not available here");
                l.onPlayEvent(this, TXLiveConstants.PLAY_ERR_NET_DISCONNECT, param);
            });
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Seconds of the loaded video: none is ever loaded. */
    public float getDuration() {
        return 0f;
    }
}
