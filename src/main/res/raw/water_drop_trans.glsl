// A ripple spreads from the centre while the next image fades in.
// Draws from u_FromTexture to u_ToTexture as progress goes from 0 to 1 (vertex shader: multi_text_vertex_shader_trans).
precision mediump float;
uniform sampler2D u_FromTexture;
uniform sampler2D u_ToTexture;
uniform float progress;
varying vec2 v_TexCoordinate;

vec4 getFromColor(vec2 uv) { return texture2D(u_FromTexture, uv); }
vec4 getToColor(vec2 uv) { return texture2D(u_ToTexture, uv); }

vec4 transition(vec2 uv) {
    vec2 d = uv - 0.5;
    float dist = length(d);
    vec2 p = uv;
    if (dist < progress) p = clamp(uv + d * sin(dist * 30.0 - progress * 30.0) * 0.03, 0.0, 1.0);
    return mix(getFromColor(p), getToColor(uv), progress);
}

void main() {
    gl_FragColor = transition(v_TexCoordinate);
}
