/*
 * Recolours an image into a two-colour gradient. Each pixel's RGB first goes through a power curve
 * set by intensity, and then its luminance picks a point between darkColor and lightColor. The
 * same math runs in two places: the GLSL fragment shader given to the base class, and the CPU
 * mapColor override. On the GPU path, onInit looks up the uniform locations and onInitialized
 * uploads intensity and queues both colour vectors, so onInit must run first.
 */
package app.filter;

import android.graphics.Color;
import android.opengl.GLES20;

import glfilter.ArrayUniformSetter;
import gpufilter.ImageFilter;

public final class DuoToneFilter extends ImageFilter {

    /**
     * RGBA values in 0..1, sent to u_light and u_dark. In the shader, luminance 1 yields
     * lightColor and luminance 0 yields darkColor.
     */
    public float[] lightColor;
    public float[] darkColor;
    /**
     * Curve strength: above 0 lifts every channel, below 0 darkens it, and 0 takes the else branch
     * with exponent 1, leaving channels unchanged. For a channel of 0.5, intensity 1 gives 1 -
     * 0.5^2 = 0.75 and intensity -1 gives 0.5^2 = 0.25.
     */
    public float intensity = 1f;

    /**
     * Results of glGetUniformLocation, filled in onInit and 0 before that. A name the shader lacks
     * yields -1, and GL ignores uploads to -1.
     */
    public int intensityLocation;
    public int lightLocation;
    public int darkLocation;

    public DuoToneFilter(final int lightColor, final int darkColor) {
        // The fragment shader divides RGB by alpha before mapping and multiplies it back
        // afterwards, so the curve and the luminance work on straight colour. The output alpha is
        // the gradient's alpha times the input alpha.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "precision mediump float; // highp recommended because otherwise the values can beyond the range.\n\n// Input Image #INPUT_TYPE is replaced with the input image type. ex. sampler2D or samplerExternalOES\nuniform sampler2D inputImageTexture;\n\nuniform float intensity;\n\nuniform vec4 u_light;\nuniform vec4 u_dark;\n\nvarying vec2 textureCoordinate;\n\nconst float EPSILON = 0.000001;\nconst vec3 GRAYSCALE_WEIGHTS = vec3(0.2126, 0.7152, 0.0722);\n\nvec4 mapColor(vec4 color) {\n    if (intensity > 0.0) {\n        color.rgb = 1.0 - pow(1.0 - color.rgb, vec3(max(intensity + 1.0, EPSILON)));\n    } else {\n        color.rgb = pow(color.rgb, vec3(max(-intensity + 1.0, EPSILON)));\n    }\n\n    // Colorimetric (perceptual luminance-preserving) RGB to grayscale conversion\n    // https://en.wikipedia.org/wiki/Grayscale#Colorimetric_(perceptual_luminance-preserving)_conversion_to_grayscale\n    float luminance = dot(GRAYSCALE_WEIGHTS, color.rgb);\n\n    // Apply DuoTone\n    vec4 duotone = mix(u_dark, u_light, clamp(luminance, 0.0, 1.0));\n    duotone.a *= color.a;\n\n    return duotone;\n}\n\nvoid main() {\n    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n    color.rgb /= max(color.a, EPSILON);       // Revert premultiplied alpha\n    color = mapColor(color);\n    color.rgb *= color.a;\n    gl_FragColor = color;\n}\n\n\n\n");
        // Channels are scaled from 0..255 to 0..1; for example, 0xFFFF8000 gives red 1, green
        // 0.502 and blue 0. The int colours' own alpha is dropped and both arrays get alpha 1, so
        // in the shader the output alpha equals the input alpha.
        final float lr = Color.red(lightColor) / 255.0f;
        final float lg = Color.green(lightColor) / 255.0f;
        final float lb = Color.blue(lightColor) / 255.0f;
        final float dr = Color.red(darkColor) / 255.0f;
        final float dg = Color.green(darkColor) / 255.0f;
        final float db = Color.blue(darkColor) / 255.0f;
        this.lightColor = new float[]{lr, lg, lb, 1};
        this.darkColor = new float[]{dr, dg, db, 1};
    }

    /**
     * Leaves lightColor and darkColor null; only intensity has a default.
     */
    public DuoToneFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "precision mediump float; // highp recommended because otherwise the values can beyond the range.\n\n// Input Image #INPUT_TYPE is replaced with the input image type. ex. sampler2D or samplerExternalOES\nuniform sampler2D inputImageTexture;\n\nuniform float intensity;\n\nuniform vec4 u_light;\nuniform vec4 u_dark;\n\nvarying vec2 textureCoordinate;\n\nconst float EPSILON = 0.000001;\nconst vec3 GRAYSCALE_WEIGHTS = vec3(0.2126, 0.7152, 0.0722);\n\nvec4 mapColor(vec4 color) {\n    if (intensity > 0.0) {\n        color.rgb = 1.0 - pow(1.0 - color.rgb, vec3(max(intensity + 1.0, EPSILON)));\n    } else {\n        color.rgb = pow(color.rgb, vec3(max(-intensity + 1.0, EPSILON)));\n    }\n\n    // Colorimetric (perceptual luminance-preserving) RGB to grayscale conversion\n    // https://en.wikipedia.org/wiki/Grayscale#Colorimetric_(perceptual_luminance-preserving)_conversion_to_grayscale\n    float luminance = dot(GRAYSCALE_WEIGHTS, color.rgb);\n\n    // Apply DuoTone\n    vec4 duotone = mix(u_dark, u_light, clamp(luminance, 0.0, 1.0));\n    duotone.a *= color.a;\n\n    return duotone;\n}\n\nvoid main() {\n    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n    color.rgb /= max(color.a, EPSILON);       // Revert premultiplied alpha\n    color = mapColor(color);\n    color.rgb *= color.a;\n    gl_FragColor = color;\n}\n\n\n\n");
    }

    @Override
    public final void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
        lightLocation = GLES20.glGetUniformLocation(programId, "u_light");
        darkLocation = GLES20.glGetUniformLocation(programId, "u_dark");
    }

    @Override
    public final void onInitialized() {
        // On the GPU path, intensity is uploaded only here, so a later change to the field reaches
        // the shader only if this runs again. mapColor reads the field directly.
        setFloat(intensityLocation, intensity);
        runOnDraw(new ArrayUniformSetter(this, lightLocation, lightColor));
        runOnDraw(new ArrayUniformSetter(this, darkLocation, darkColor));
    }

    /** The shader's mapColor on the pixels: the curve set by intensity, then the gradient by luminance. */
    @Override
    protected boolean mapColor(float[] rgb, int x, int y, int width, int height) {
        // Mirrors the shader's curve channel by channel, including the 0.000001 floor on the
        // exponent.
        for (int i = 0; i < 3; i++) {
            rgb[i] = intensity > 0f
                    ? 1f - (float) Math.pow(1f - rgb[i], Math.max(intensity + 1f, 0.000001f))
                    : (float) Math.pow(rgb[i], Math.max(-intensity + 1f, 0.000001f));
        }
        // The weights 0.2126, 0.7152 and 0.0722 sum to 1, so white gives 1 and pure green gives
        // 0.7152. Clamping keeps the gradient position inside 0..1.
        float luminance = Math.max(0f, Math.min(1f, 0.2126f * rgb[0] + 0.7152f * rgb[1] + 0.0722f * rgb[2]));
        for (int i = 0; i < 3; i++) {
            // Blends each of the first three channels from darkColor toward lightColor by
            // luminance, as the shader's mix(u_dark, u_light, luminance) does. The fourth colour
            // entries are not used here.
            rgb[i] = mix(darkColor[i], lightColor[i], luminance);
        }
        return true;
    }
}
