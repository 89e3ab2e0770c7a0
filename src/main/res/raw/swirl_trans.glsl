// Both images swirl around the centre while the next one fades in.
// Draws from u_FromTexture to u_ToTexture as progress goes from 0 to 1 (vertex shader: multi_text_vertex_shader_trans).
precision mediump float;
uniform sampler2D u_FromTexture;
uniform sampler2D u_ToTexture;
uniform float progress;
varying vec2 v_TexCoordinate;

vec4 getFromColor(vec2 uv) { return texture2D(u_FromTexture, uv); }
vec4 getToColor(vec2 uv) { return texture2D(u_ToTexture, uv); }

vec4 transition(vec2 uv) {
    vec2 c = uv - 0.5;
    float a = (1.0 - length(c)) * 6.2832 * sin(progress * 3.1416);
    float s = sin(a);
    float k = cos(a);
    vec2 p = clamp(vec2(k * c.x - s * c.y, s * c.x + k * c.y) + 0.5, 0.0, 1.0);
    return mix(getFromColor(p), getToColor(p), progress);
}

void main() {
    gl_FragColor = transition(v_TexCoordinate);
}
