package render;

import app.slideshow.SceneRenderer;
import app.slideshow.SlideRenderer;

import com.calmedor.core.model.ItemFrameData;
import com.calmedor.core.renderer.SlideSurfaceView;

/**
 * Queued on the preview's GL thread: hands a new slide pair to its scene, which starts at the
 * pair's own progress, and asks for a frame. Kind 1 is the only kind the editor queues.
 */
public final class FrameDataRunnable implements Runnable {
    public final SlideSurfaceView view;
    public final ItemFrameData frameData;
    public final int kind;

    public FrameDataRunnable(SlideSurfaceView view, ItemFrameData frameData, int kind) {
        this.view = view;
        this.frameData = frameData;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SlideRenderer renderer = view.getRenderer();
        SceneRenderer scene = renderer != null ? renderer.renderer : null;
        if (scene != null) {
            scene.frameData = frameData;
            scene.progress = frameData.getProgress();
        }
        view.requestRender();
    }
}
