/*
 * A Glide ResourceDecoder that parses an SVG stream with AndroidSVG and returns it wrapped in a
 * SimpleResource.
 */
package app.svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * Decodes SVG from InputStream resources.
 */
public final class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
    @Override
    public final boolean handles(InputStream obj, Options options) {
        InputStream inputStream = (InputStream) obj;
        // Claims every stream without inspecting it; streams that are not SVG only fail later, in
        // decode.
        return true;
    }

    @Override
    public final Resource<SVG> decode(InputStream obj, int width, int height, Options options) throws IOException {
        InputStream stream = (InputStream) obj;
        try {
            SVG svg = SVG.getFromInputStream(stream);
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, meaning no size was requested.
            // Width 200 with height MIN_VALUE sets the document width to 200 and leaves the height
            // as parsed.
            if (width != Integer.MIN_VALUE) {
                float documentWidth = width;
                svg.setDocumentWidth(documentWidth);
            }
            if (height != Integer.MIN_VALUE) {
                float documentHeight = height;
                svg.setDocumentHeight(documentHeight);
            }
            return new SimpleResource<>(svg);
        } catch (SVGParseException e) {
            // The parse error is rethrown as an IOException to fit decode's signature, with the
            // original kept as the cause.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
