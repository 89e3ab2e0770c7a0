package app.slideshow;

import android.content.Context;
import android.opengl.GLES20;

import com.calmedor.core.model.ItemFrameData;
import com.calmedor.videomaker.R;

import gl.ShaderHelper;

import graphics.TextureUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;

/**
 * Draws the editor's current slide pair: the from and to images of the frame data, blended by the
 * slide's transition shader (R.raw) at the transition progress. Runs on the GL thread of
 * SlideSurfaceView, through SlideRenderer.
 */
public final class SceneRenderer {
    public final Context context;
    /** Set on the GL thread (FrameDataRunnable); its bitmaps are uploaded on the next draw. */
    public ItemFrameData frameData;
    /** Transition progress, 0 shows the from image and 1 the to image. */
    public float progress;
    /** Playback state the editor sets; a paused preview still draws each frame asked for. */
    public boolean paused;

    private final QuadDrawer quad = new QuadDrawer();
    private final int[] textures = new int[2];
    private ItemFrameData loadedData;
    private int programId;
    private int programResource = -1;

    public SceneRenderer(Context context) {
        this.context = context;
    }

    /** The GL context is new, so the program and textures are made again on the next draw. */
    public final void setup() {
        programResource = -1;
        programId = 0;
        loadedData = null;
    }

    public final void draw() {
        ItemFrameData data = frameData;
        if (data == null) {
            return;
        }
        int resourceId = data.getGsTransition().resourceId;
        if (resourceId != programResource) {
            if (programId != 0) {
                int[] shaders = new int[2];
                int[] count = new int[1];
                GLES20.glGetAttachedShaders(programId, 2, count, 0, shaders, 0);
                for (int i = 0; i < count[0]; i++) {
                    GLES20.glDeleteShader(shaders[i]);
                }
                GLES20.glDeleteProgram(programId);
            }
            // Attribute 0 is the position and 1 the texture coordinate, as QuadDrawer binds them.
            programId = ShaderHelper.createProgram(
                    ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, readRaw(R.raw.multi_text_vertex_shader_trans)),
                    ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, readRaw(resourceId)),
                    new String[]{"a_Position", "a_TexCoordinate"});
            programResource = resourceId;
        }
        if (data != loadedData) {
            if (loadedData != null) {
                GLES20.glDeleteTextures(2, textures, 0);
            }
            textures[0] = TextureUtils.loadTexture(data.getFromBitmap(), false);
            textures[1] = TextureUtils.loadTexture(data.getToBitmap(), false);
            loadedData = data;
        }
        GLES20.glUseProgram(programId);

        ((Buffer) quad.vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, quad.vertexBuffer);
        GLES20.glEnableVertexAttribArray(0);
        ((Buffer) quad.textureBuffer).position(0);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, quad.textureBuffer);
        GLES20.glEnableVertexAttribArray(1);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, "u_FromTexture"), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[1]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, "u_ToTexture"), 1);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programId, "progress"), progress);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, quad.vertices.length / 3);
    }

    /** The raw resource's text, each line ended by '\n' so GLSL directives stay on their own lines. */
    private String readRaw(int resourceId) {
        StringBuilder code = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resourceId)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                code.append(line).append('\n');
            }
        } catch (IOException ignored) {
        }
        return code.toString();
    }
}
