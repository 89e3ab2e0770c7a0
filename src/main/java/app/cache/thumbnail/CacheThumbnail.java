/*
 * Model for one thumbnail request, holding a file path, a content Uri and a media id. Equality and
 * hashing use only the path, so two requests with the same non-empty path count as the same item
 * whatever their uri or mediaId.
 */
package app.cache.thumbnail;

import android.net.Uri;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

public final class CacheThumbnail {
    public String path = "";
    public Uri uri = null;
    public Long mediaId = null;

    public final String toString() {
        return "CacheThumbnail(path=" + this.path + ", uri=" + this.uri + ", mediaId=" + this.mediaId + ')';
    }

    public final boolean equals(Object obj) {
        CacheThumbnail cacheThumbnail = obj instanceof CacheThumbnail ? (CacheThumbnail) obj : null;
        if (cacheThumbnail == null) {
            return false;
        }
        // An empty path makes this return false, even when an object is compared with itself.
        return Intrinsics.areEqual(CacheThumbnail.class, CacheThumbnail.class) && this.path.length() != 0 && Intrinsics.areEqual(this.path, cacheThumbnail.path) && this.path.getBytes(Charsets.UTF_8).length == cacheThumbnail.path.getBytes(Charsets.UTF_8).length;
    }

    public final int hashCode() {
        // Example: path "ab" gives 2 UTF-8 bytes plus "ab".hashCode() of 3105, so the result is
        // 3107.
        return Math.abs(this.path.getBytes(Charsets.UTF_8).length + this.path.hashCode());
    }
}
