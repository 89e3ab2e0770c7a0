/*
 * Orders two AlbumItem values by name without regard to case, as a two-argument Kotlin function
 * that LambdaComparator wraps for sorting album lists. Both names are lower-cased with
 * Locale.ROOT, so the order does not depend on the device language.
 */
package app.editor;

import com.calmedor.core.model.AlbumItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

public final class AlbumNameComparator extends Lambda implements Function2 {
    /**
     * Shared stateless instance, which LoadMediaCoroutine uses when sorting albums.
     */
    public static final AlbumNameComparator NAME_ORDER = new AlbumNameComparator();

    public AlbumNameComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        AlbumItem albumItem = (AlbumItem) o;
        AlbumItem albumItem2 = (AlbumItem) o1;
        Intrinsics.checkNotNullParameter(albumItem, "lhs");
        Intrinsics.checkNotNullParameter(albumItem2, "rhs");
        String name = albumItem.getName();
        Locale locale = Locale.ROOT;
        String lowerCase = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String lowerCase2 = albumItem2.getName().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Example: "beach" against "Album" compares "beach" with "album" and gives a positive
        // number, so Album sorts first; names that differ only in case give 0.
        return Integer.valueOf(lowerCase.compareTo(lowerCase2));
    }
}
