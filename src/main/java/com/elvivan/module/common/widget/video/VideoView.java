/*
 * A frame that inflates base_video_view into itself and drives a TXVodPlayer supplied from outside
 * on its videoPlayer view. The loop flag is kept here so it reaches whichever player is attached,
 * whenever it was set. Play and stop do nothing until a player is attached.
 */
package com.elvivan.module.common.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvivan.module.common.databinding.BaseVideoViewBinding;
import com.tencent.rtmp.TXVodPlayer;

/**
 * 视频播放控件: plays a video URL through the Tencent VOD player on the TXCloudVideoView of
 * base_video_view. A player is attached with setTXVodPlayer before startPlay.
 */
public class VideoView extends FrameLayout {

    private final BaseVideoViewBinding binding;
    private TXVodPlayer player;
    private boolean loop;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = BaseVideoViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Replaces the player, stopping the one attached before.
     */
    public void setTXVodPlayer(TXVodPlayer player) {
        // The previous player, if any, is stopped before the new one takes over the same view.
        stopPlay();
        this.player = player;
        player.setPlayerView(binding.videoPlayer);
        // A setLoop call made before any player was attached reaches the player here.
        player.setLoop(loop);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (player != null) {
            player.setLoop(loop);
        }
    }

    public void startPlay(String url) {
        // Without a player the URL is dropped, not queued for later.
        if (player != null) {
            player.startVodPlay(url);
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.stopPlay(true);
        }
    }
}
