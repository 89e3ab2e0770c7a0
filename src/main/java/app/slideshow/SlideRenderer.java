/*
 * Connects GLSurfaceView's render callbacks to a SceneRenderer. The SceneRenderer's setup runs
 * when the surface is created, and every frame first clears the screen to opaque white and then
 * asks it to draw. The viewport follows the surface size.
 */
package app.slideshow;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class SlideRenderer implements GLSurfaceView.Renderer {
    public SceneRenderer renderer;

    public SlideRenderer(Context context) {
        this.renderer = new SceneRenderer(context);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);

        // GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT, which clears colour and depth together.
        GLES20.glClear(16384 | 256);

        SceneRenderer sceneRenderer = this.renderer;
        // renderer is a public field, so it is checked here in case it was set to null.
        if (sceneRenderer != null) {
            sceneRenderer.draw();
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        if (gl != null) {
            gl.glViewport(0, 0, width, height);
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        SceneRenderer sceneRenderer = this.renderer;
        if (sceneRenderer != null) {
            sceneRenderer.setup();
        }
    }
}
