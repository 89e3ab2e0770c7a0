/*
 * Draws one bitmap as a textured rectangle that fills the whole viewport, using OpenGL ES 2.0. The
 * constructor fills direct buffers with two triangles and their texture coordinates. initProgram
 * compiles the two raw shader resources into a program and uploads the bitmap as a texture. draw
 * then binds all of these on each call and renders the six vertices. initProgram has to run on the
 * thread that holds the GL context before draw, because until then programId and textureId are 0.
 */
package app.slideshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

import gl.ShaderHelper;

import graphics.TextureUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class QuadDrawer {

    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public int textureId;
    public int programId;
    public float[] vertices;
    public int positionAttrib;
    public int texCoordAttrib;
    public int textureUniform;
    public float[] textureCoords;

    public QuadDrawer() {
        // Two triangles of three xyz vertices each, spanning clip space from -1 to 1, so the 18
        // floats give six vertices.
        this.vertices = new float[]{-1.0f, 1.0f, 0.0f, -1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 0.0f, -1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 0.0f};
        // One uv pair per vertex, in the same order as the vertices. v is 0 at the top edge (y =
        // 1) and 1 at the bottom, so the first vertex (-1, 1) samples texture corner (0, 0).
        this.textureCoords = new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f};

        // A direct buffer in native byte order, as glVertexAttribPointer needs, sized at four
        // bytes per float. After put, the position is rewound to 0, because GL reads from the
        // buffer's current position.
        FloatBuffer vertexData = ByteBuffer.allocateDirect(this.vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(vertexData, "allocateDirect(mVertices\u2026eOrder()).asFloatBuffer()");
        this.vertexBuffer = vertexData;
        ((Buffer) vertexData.put(this.vertices)).position(0);

        FloatBuffer textureData = ByteBuffer.allocateDirect(this.textureCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(textureData, "allocateDirect(mTextureC\u2026eOrder()).asFloatBuffer()");
        this.textureBuffer = textureData;
        ((Buffer) textureData.put(this.textureCoords)).position(0);
    }

    // Sources stay null when a shader resource cannot be read
    public final void initProgram(Context context, Bitmap bitmap) {
        String fragmentCode = null;
        Intrinsics.checkNotNullParameter(context, "context");

        // The source is read line by line with each newline put back, so the GLSL text keeps its
        // line structure.
        InputStream vertexStream = context.getResources().openRawResource(R.raw.multi_text_vertex_shader_trans);
        Intrinsics.checkNotNullExpressionValue(vertexStream, "context.resources.openRa\u2026     resourceId\n        )");
        InputStreamReader vertexStreamReader = new InputStreamReader(vertexStream);
        BufferedReader vertexReader = new BufferedReader(vertexStreamReader);
        StringBuilder vertexBuilder = new StringBuilder();
        String vertexCode = null;

        while (true) {
            try {
                String line = vertexReader.readLine();
                if (line != null) {
                    vertexBuilder.append(line).append('\n');
                } else {
                    vertexCode = vertexBuilder.toString();
                    break;

                }

            } catch (IOException ignored) {
                break;
            }
        }

        // Closing the BufferedReader also closes the wrapped resource stream; a failure to close
        // is ignored.
        try {
            vertexReader.close();
        } catch (IOException ignored) {
        }

        InputStream fragmentStream = context.getResources().openRawResource(R.raw.trans_multi_text_fragment_shalder);
        Intrinsics.checkNotNullExpressionValue(fragmentStream, "context.resources.openRa\u2026     resourceId\n        )");
        InputStreamReader fragmentStreamReader = new InputStreamReader(fragmentStream);
        BufferedReader fragmentReader = new BufferedReader(fragmentStreamReader);
        StringBuilder fragmentBuilder = new StringBuilder();
        while (true) {
            try {
                String line = fragmentReader.readLine();
                if (line != null) {
                    fragmentBuilder.append(line).append('\n');
                } else {
                    fragmentCode = fragmentBuilder.toString();
                    break;
                }
            } catch (IOException ignored) {
                break;
            }
        }

        try {
            fragmentReader.close();
        } catch (IOException ignored) {
        }

        // 35633 and 35632 are GL_VERTEX_SHADER and GL_FRAGMENT_SHADER. The array holds the
        // attribute names that are passed to the helper along with the two shaders.
        this.programId = ShaderHelper.createProgram(ShaderHelper.compileShader(35633, vertexCode), ShaderHelper.compileShader(35632, fragmentCode), new String[]{"a_Position", "a_TexCoordinate"});
        // draw shows the image uploaded here until textureId is replaced.
        this.textureId = TextureUtils.loadTexture(bitmap, false);
    }

    public final void draw() {
        GLES20.glUseProgram(this.programId);

        // Locations are queried again on every frame and stored in the fields, so those fields
        // hold valid values only after the first draw.
        this.positionAttrib = GLES20.glGetAttribLocation(this.programId, "a_Position");
        this.texCoordAttrib = GLES20.glGetAttribLocation(this.programId, "a_TexCoordinate");
        this.textureUniform = GLES20.glGetUniformLocation(this.programId, "u_Texture");

        ((Buffer) this.vertexBuffer).position(0);
        // Three floats per vertex, of type GL_FLOAT (5126), tightly packed (stride 0).
        GLES20.glVertexAttribPointer(this.positionAttrib, 3, 5126, false, 0, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);

        ((Buffer) this.textureBuffer).position(0);
        GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, 5126, false, 0, this.textureBuffer);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);

        // Texture unit 0 (GL_TEXTURE0) receives the 2D texture (GL_TEXTURE_2D), and the sampler
        // u_Texture is pointed at that unit by passing 0.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, this.textureId);
        GLES20.glUniform1i(this.textureUniform, 0);

        // GL_TRIANGLES (4) with 18 / 3 = 6 vertices. glFinish then blocks until the GPU is done,
        // so the frame is complete when draw returns.
        GLES20.glDrawArrays(4, 0, this.vertices.length / 3);
        GLES20.glFinish();
    }
}
