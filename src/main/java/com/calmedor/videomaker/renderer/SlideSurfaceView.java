/*
 * Hosts a slide-show preview on an OpenGL ES 2.0 surface driven by a SlideRenderer, which initView
 * creates in every constructor. Progress is read and written directly on the renderer's drawer
 * from the caller's thread, and each write is followed by a render request. Effects and filters go
 * to the GL thread as queued tasks. rendererOf is a static accessor for a given view's renderer.
 */
package com.calmedor.videomaker.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import unnamed.Intrinsics;
import unnamed.SetEffectTask;
import unnamed.SetFilterTask;
import unnamed.SlideDrawer;
import unnamed.SlideFilter;
import unnamed.SlideRenderer;

public final class SlideSurfaceView extends GLSurfaceView {
    public SlideRenderer renderer;

    public SlideSurfaceView(Context context) {
        super(context);
        initView();
    }

    /**
     * Returns 0 when the renderer or its drawer is missing, so a caller cannot tell an absent
     * drawer from progress at the start.
     */
    public final float getProgress() {
        float progress = 0.0F;
        SlideRenderer currentRenderer = renderer;

        if (currentRenderer != null) {
            SlideDrawer drawer = currentRenderer.drawer;

            if (drawer != null) {
                progress = drawer.progress;
            }
        }

        return progress;
    }

    public final void initView() {
        // The version, renderer and mode are set in this order because GLSurfaceView needs the
        // client version before setRenderer and a running GL thread before setRenderMode.
        setEGLContextClientVersion(2);
        Context context = getContext();
        Intrinsics.a(context, "context");
        SlideRenderer slideRenderer = new SlideRenderer(context);
        renderer = slideRenderer;
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public SlideSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the one-argument constructor, this one requires a non-null attribute set and
        // throws before initView otherwise.
        if (attrs == null) {
            Intrinsics.a("attributes");
            throw null;
        }
        initView();
    }

    /**
     * The value is stored unclamped on the calling thread rather than through queueEvent, and
     * requestRender runs even when no drawer exists.
     */
    public final void setProgress(float progress) {
        SlideRenderer currentRenderer = renderer;

        if (currentRenderer != null) {
            SlideDrawer drawer = currentRenderer.drawer;
            if (drawer != null) {
                drawer.progress = progress;
            }
        }

        requestRender();
    }

    public final void setEffect(SlideFilter effect) {
        // Queued to the GL thread; nothing here checks the effect for null.
        queueEvent(new SetEffectTask(this, effect));
    }

    public static final SlideRenderer rendererOf(SlideSurfaceView view) {
        return view.renderer;
    }

    public final void setFilter(SlideFilter filter) {
        queueEvent(new SetFilterTask(this, filter));
    }
}
