// Passes the quad position through and hands the texture coordinate to the fragment shader.
attribute vec4 a_Position;
attribute vec2 a_TexCoordinate;
varying vec2 v_TexCoordinate;

void main() {
    v_TexCoordinate = a_TexCoordinate;
    gl_Position = a_Position;
}
