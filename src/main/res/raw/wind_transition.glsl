// The next image blows in from the left in ragged horizontal streaks.
// Draws from u_FromTexture to u_ToTexture as progress goes from 0 to 1 (vertex shader: multi_text_vertex_shader_trans).
precision mediump float;
uniform sampler2D u_FromTexture;
uniform sampler2D u_ToTexture;
uniform float progress;
varying vec2 v_TexCoordinate;

vec4 getFromColor(vec2 uv) { return texture2D(u_FromTexture, uv); }
vec4 getToColor(vec2 uv) { return texture2D(u_ToTexture, uv); }

float rand(vec2 co) {
    return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);
}

vec4 transition(vec2 uv) {
    float v = uv.x * 0.8 + 0.2 * rand(vec2(0.0, uv.y)) - progress * 1.2;
    return mix(getFromColor(uv), getToColor(uv), 1.0 - smoothstep(-0.2, 0.0, v));
}

void main() {
    gl_FragColor = transition(v_TexCoordinate);
}
