/*
 * Shows video through an OpenGL ES 2.0 surface, where a PlayerEffectRenderer draws the frames and
 * this view forwards video-size callbacks to it. Both constructors build the renderer in initView,
 * so the field is set before any callback can arrive. setDataSource builds a media source for a
 * local file and hands it to the player field. setFilter passes a GlFilter to the GL thread
 * through queueEvent instead of touching GL state on the caller's thread. Frames are drawn only
 * when a render is requested.
 */
package com.calmedor.videomaker.renderer;

import android.content.Context;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.io.File;

import unnamed.BF;
import unnamed.GlFilter;
import unnamed.Intrinsics;
import unnamed.Kz;
import unnamed.PlayerEffectRenderer;
import unnamed.SetPlayerFilterTask;
import unnamed.VideoListener;
import unnamed.ZC;
import unnamed.jy;
import unnamed.wF;
import unnamed.yF;

public final class PlayerEffectView extends GLSurfaceView implements VideoListener {

    public PlayerEffectRenderer renderer;
    /**
     * setDataSource hands its source over only when this field is non-null.
     */
    public jy player;

    public PlayerEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // The client version must be set before setRenderer, and setRenderer must run before
        // setRenderMode, which needs the GL thread that setRenderer starts.
        setEGLContextClientVersion(2);
        renderer = new PlayerEffectRenderer(context, this);
        // The cast selects GLSurfaceView.setRenderer. Without it, the more specific
        // setRenderer(PlayerEffectRenderer) below would only assign the field, and no GL thread
        // would start.
        setRenderer((GLSurfaceView.Renderer) renderer);
        // In RENDERMODE_WHEN_DIRTY a frame is drawn only after requestRender, so anything that
        // changes what is shown has to request one.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public final PlayerEffectRenderer getRenderer() {
        // Throws instead of returning null; the constructors set the field, so this fails only if
        // the public field is set to null directly.
        if (renderer != null) {
            return renderer;
        } else {
            Intrinsics.b("renderer");
            throw null;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Writes the new size and the videoSizeChanged flag onto the renderer from the callback's
        // thread, then requests a frame, which in this render mode is what triggers another draw.
        PlayerEffectRenderer currentRenderer = renderer;
        if (currentRenderer != null) {
            currentRenderer.videoWidth = width;
            currentRenderer.videoHeight = height;
            currentRenderer.videoSizeChanged = true;
            currentRenderer.glSurfaceView.requestRender();
        } else {
            Intrinsics.b("renderer");
            throw null;
        }
    }

    @Override
    public void onSurfaceSizeChanged(int videoWidth, int videoHeight) {
        VideoListener.super.onSurfaceSizeChanged(videoWidth, videoHeight);
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    public final void setDataSource(String path) {

        // A null path returns silently, unlike setFilter, which throws on null.
        if (path == null) return;

        // The path is treated as a local file and turned into a file-scheme Uri.
        Uri sourceUri = Uri.fromFile(new File(path));
        Intrinsics.a(sourceUri, "Uri.fromFile(File(path))");
        wF bandwidthMeter = new wF();

        // Produces DataSource instances through which media data is loaded.
        yF dataSourceFactory = new yF(getContext(), "videomaker", bandwidthMeter);

        BF loadErrorPolicy = new BF();
        Kz extractorsFactory = new Kz();

        ZC videoSource = new ZC(sourceUri, dataSourceFactory, extractorsFactory, loadErrorPolicy, null, 1048576, null);

        // Prepare the player with the source.
        jy player1 = player;
        // The source is handed over first and b(false) follows; both calls are skipped when player
        // is null.
        if (player1 != null) {
            player1.a(videoSource);
        }

        jy player2 = player;
        if (player2 != null) {
            player2.b(false);
        }

    }

    public final void setFilter(GlFilter glFilter) {

        if (glFilter == null) {
            Intrinsics.a("glFilter");
            throw null;
        }

        // queueEvent runs the task on the GL thread, where the EGL context is current, so the
        // filter is applied there.
        queueEvent(new SetPlayerFilterTask(this, glFilter));
    }

    public final void setRenderer(PlayerEffectRenderer renderer) {
        // Rejects null, so getRenderer's null branch cannot be reached through this setter.
        if (renderer == null) {
            Intrinsics.a("<set-?>");
            throw null;
        } else {
            this.renderer = renderer;
        }
    }

    /**
     * Behaves like the two-argument constructor: it makes the same super call and then runs
     * initView.
     */
    public PlayerEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initView(context, attrs);
    }
}
