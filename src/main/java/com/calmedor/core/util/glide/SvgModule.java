/*
 * Plugs SVG support into Glide through the registry it hands over at setup. SvgModel and
 * CacheThumbnail models are opened as InputStreams by loader factories built from the context.
 * SvgDecoder then turns such a stream into an SVG, and ImageSaver converts that SVG into a
 * PictureDrawable that can be displayed.
 */
package com.calmedor.core.util.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import app.svg.SvgDecoder;
import app.util.ImageSaver;
import model.SvgModel;
import model.SvgModelLoader;
import app.cache.thumbnail.CacheThumbnail;
import app.cache.thumbnail.CacheThumbnailLoader;

public class SvgModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new ImageSaver());
        registry.append("legacy_append", InputStream.class, SVG.class, new SvgDecoder());
        registry.append(SvgModel.class, InputStream.class, new SvgModelLoader.SvgModelLoaderFactory(context));
        registry.append(CacheThumbnail.class, InputStream.class, new CacheThumbnailLoader.CacheThumbnailLoaderFactory(context));
    }
}
