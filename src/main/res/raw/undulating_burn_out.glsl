// A wavy burning edge spreads from the centre, glowing orange, onto the next image.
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
    float r = length(c) + 0.03 * sin(atan(c.y, c.x) * 8.0 + progress * 10.0);
    float edge = progress * 0.85;
    float outside = smoothstep(edge - 0.05, edge, r);
    float glow = outside * (1.0 - smoothstep(edge, edge + 0.05, r));
    vec4 color = mix(getToColor(uv), getFromColor(uv), outside);
    return color + vec4(1.0, 0.5, 0.1, 0.0) * glow;
}

void main() {
    gl_FragColor = transition(v_TexCoordinate);
}
