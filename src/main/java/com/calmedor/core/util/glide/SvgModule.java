package com.calmedor.core.util.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import n3.a_2;

import x3.f_2;

import app.svg.SvgDecoder;
import app.util.ImageSaver;
import model.SvgModel;
import model.SvgModelLoader;
import app.cache.thumbnail.CacheThumbnail;
import app.cache.thumbnail.CacheThumbnailLoader;

/**
 * Registers the SVG types with Glide when this module is invoked with a Registry.
 */
public class SvgModule extends a_2 {
    @Override
    public final void b(Context context, Glide glide, Registry registry) {
        // Links f_2 to PictureDrawable through ImageSaver.
        registry.i(f_2.class, PictureDrawable.class, new ImageSaver());
        // Links InputStream to f_2 through SvgDecoder under the legacy_append bucket.
        registry.d("legacy_append", InputStream.class, f_2.class, new SvgDecoder());
        // Each loader factory holds the context passed to this method.
        registry.a(SvgModel.class, InputStream.class, new SvgModelLoader.SvgModelLoaderFactory(context));
        registry.a(CacheThumbnail.class, InputStream.class, new CacheThumbnailLoader.CacheThumbnailLoaderFactory(context));
    }
}
