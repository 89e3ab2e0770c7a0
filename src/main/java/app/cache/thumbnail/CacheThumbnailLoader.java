/*
 * Plugs CacheThumbnail into Glide as a model. The factory builds loaders bound to a Context. Each
 * loader accepts every CacheThumbnail and pairs a CacheThumbnailFetcher with a cache key made from
 * the model itself.
 */
package app.cache.thumbnail;

import android.content.Context;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;

public final class CacheThumbnailLoader implements ModelLoader<CacheThumbnail, InputStream> {

    public final Context context;

    public CacheThumbnailLoader(Context context) {
        this.context = context;
    }

    @Override
    public final boolean handles(CacheThumbnail image) {
        // Accepting every model routes all CacheThumbnail requests here, including ones with no
        // uri, which the fetcher answers with null.
        return true;
    }

    @Override
    public final LoadData<InputStream> buildLoadData(
            CacheThumbnail image,
            int width,
            int height,
            Options options
    ) {
        // Width, height and options are ignored. ObjectKey compares through CacheThumbnail's
        // equals and hashCode, so cached results are shared by path.
        return new LoadData<InputStream>(new ObjectKey(image), new CacheThumbnailFetcher(context, image));
    }

    public static final class CacheThumbnailLoaderFactory implements ModelLoaderFactory<CacheThumbnail, InputStream> {

        public final Context context;

        public CacheThumbnailLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<CacheThumbnail, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new CacheThumbnailLoader(context);
        }

        @Override
        public final void teardown() {
        }

    }
}
