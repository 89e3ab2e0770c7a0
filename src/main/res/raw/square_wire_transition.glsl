// Squares switch to the next image along a diagonal sweep, each outlined as it turns.
// Draws from u_FromTexture to u_ToTexture as progress goes from 0 to 1 (vertex shader: multi_text_vertex_shader_trans).
precision mediump float;
uniform sampler2D u_FromTexture;
uniform sampler2D u_ToTexture;
uniform float progress;
varying vec2 v_TexCoordinate;

vec4 getFromColor(vec2 uv) { return texture2D(u_FromTexture, uv); }
vec4 getToColor(vec2 uv) { return texture2D(u_ToTexture, uv); }

vec4 transition(vec2 uv) {
    vec2 cell = floor(uv * 10.0) / 10.0;
    float d = (cell.x + cell.y) * 0.5;
    vec2 f = fract(uv * 10.0);
    float wire = step(f.x, 0.06) + step(0.94, f.x) + step(f.y, 0.06) + step(0.94, f.y);
    float turning = step(d, progress * 1.1) * step(progress * 1.1 - 0.15, d);
    vec4 color = mix(getFromColor(uv), getToColor(uv), step(d + 0.1, progress * 1.1));
    return mix(color, vec4(1.0), min(wire, 1.0) * turning);
}

void main() {
    gl_FragColor = transition(v_TexCoordinate);
}
