// Stand-in for GPUVideo's GPUPlayerView (com.daasuu, not served here): a GLSurfaceView that the
// served ExoPlayer 2 player draws its video into directly. The GL filter chain is a renderer and
// a plain stand-in here: the filters are kept (C and D the two chosen filters, E their group, z the
// renderer that takes it) and not drawn. Members keep the names the callers use: d() hands over
// the player, videoSize is the size of the video playing (from its video track's format where no
// decoder reports it).
package com.daasuu.gpuv.player;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoSize;

import filter.GlFilter;

public class GPUPlayerView extends GLSurfaceView implements Player.Listener {
    /** Plain stand-in for the GL renderer: keeps the filter it is given. */
    public static final class Renderer {
        public GlFilter filter;

        public void a(GlFilter filter) {
            this.filter = filter;
        }
    }

    public GlFilter C;
    public GlFilter D;
    public GlFilter E;
    public final Renderer z = new Renderer();
    public VideoSize videoSize = VideoSize.UNKNOWN;
    private SimpleExoPlayer player;

    public GPUPlayerView(Context context) {
        this(context, null);
    }

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the player's video in this view. */
    public GPUPlayerView d(SimpleExoPlayer player) {
        if (this.player != null) {
            this.player.removeListener(this);
            this.player.clearVideoSurfaceView(this);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
            player.setVideoSurfaceView(this);
            videoSize = player.getVideoSize();
        }
        return this;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    /** The size as a decoder would report it (turned upright), read from the video track's format. */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        for (int i = 0; i < trackGroups.length; i++) {
            Format format = trackGroups.get(i).getFormat(0);
            if (MimeTypes.isVideo(format.sampleMimeType) && format.width > 0) {
                boolean turned = format.rotationDegrees % 180 != 0;
                videoSize = turned
                        ? new VideoSize(format.height, format.width, 0, 1f / format.pixelWidthHeightRatio)
                        : new VideoSize(format.width, format.height, 0, format.pixelWidthHeightRatio);
            }
        }
    }

    // No GL thread runs (there is no renderer), so the GLSurfaceView calls that drive one do nothing.
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }
}
