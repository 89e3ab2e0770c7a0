package app.svg;

import b3.w_2;

import h3.b_2;

import java.io.IOException;
import java.io.InputStream;

import x3.f_2;
import x3.h_2;

import z2.i_2;
import z2.k_2;

/**
 * Decodes SVG from InputStream resources.
 */
public final class SvgDecoder implements k_2 {
    @Override
    public final boolean a(Object obj, i_2 options) {
        InputStream inputStream = (InputStream) obj;
        return true;
    }

    @Override
    public final w_2 b(Object obj, int width, int height, i_2 options) throws IOException {
        InputStream stream = (InputStream) obj;
        try {
            f_2 svg = f_2.c(stream);
            // Integer.MIN_VALUE leaves the parsed root width untouched. Any other value replaces
            // it, so 300 becomes 300.0f.
            if (width != Integer.MIN_VALUE) {
                float documentWidth = width;
                f_2.f0_2 root = svg.a_5;
                // With no root element a size cannot be set, so this throws
                // IllegalArgumentException, which the catch below does not rewrap.
                if (root == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                }
                root.r = new f_2.p_2(documentWidth);
            }
            if (height != Integer.MIN_VALUE) {
                float documentHeight = height;
                f_2.f0_2 root = svg.a_5;
                if (root == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                }
                root.s = new f_2.p_2(documentHeight);
            }
            return new b_2<>(svg);
        } catch (h_2 e) {
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
