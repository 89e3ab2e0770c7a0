// Fades the current image to black, then the next image in from black.
// Draws from u_FromTexture to u_ToTexture as progress goes from 0 to 1 (vertex shader: multi_text_vertex_shader_trans).
precision mediump float;
uniform sampler2D u_FromTexture;
uniform sampler2D u_ToTexture;
uniform float progress;
varying vec2 v_TexCoordinate;

vec4 getFromColor(vec2 uv) { return texture2D(u_FromTexture, uv); }
vec4 getToColor(vec2 uv) { return texture2D(u_ToTexture, uv); }

vec4 transition(vec2 uv) {
    vec4 black = vec4(0.0, 0.0, 0.0, 1.0);
    if (progress < 0.5) return mix(getFromColor(uv), black, progress * 2.0);
    return mix(black, getToColor(uv), progress * 2.0 - 1.0);
}

void main() {
    gl_FragColor = transition(v_TexCoordinate);
}
