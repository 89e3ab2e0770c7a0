// The current image is squeezed to a line across the middle, showing the next image.
// Draws from u_FromTexture to u_ToTexture as progress goes from 0 to 1 (vertex shader: multi_text_vertex_shader_trans).
precision mediump float;
uniform sampler2D u_FromTexture;
uniform sampler2D u_ToTexture;
uniform float progress;
varying vec2 v_TexCoordinate;

vec4 getFromColor(vec2 uv) { return texture2D(u_FromTexture, uv); }
vec4 getToColor(vec2 uv) { return texture2D(u_ToTexture, uv); }

vec4 transition(vec2 uv) {
    float h = max(1.0 - progress, 0.0001);
    vec2 p = vec2(uv.x, (uv.y - 0.5) / h + 0.5);
    if (p.y < 0.0 || p.y > 1.0) return getToColor(uv);
    return mix(getFromColor(p), getToColor(uv), progress);
}

void main() {
    gl_FragColor = transition(v_TexCoordinate);
}
