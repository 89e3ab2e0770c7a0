/*
 * Sorts three albums with AlbumNameComparator.NAME_ORDER and checks that the order ignores case.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import com.calmedor.core.model.AlbumItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The photo picker lists albums by name, ignoring case. */
public class AlbumNameComparatorTest {
    @Test
    public void ordersAlbumsByNameIgnoringCase() {
        List<AlbumItem> albums = new ArrayList<>(Arrays.asList(
                new AlbumItem("1", "camera", new ArrayList<>()),
                new AlbumItem("2", "Screenshots", new ArrayList<>()),
                new AlbumItem("3", "Downloads", new ArrayList<>())));
        // NAME_ORDER is a two-argument Kotlin function; its boxed Integer result is unwrapped so
        // it can serve as the List.sort comparator.
        albums.sort((a, b) -> (Integer) AlbumNameComparator.NAME_ORDER.invoke(a, b));
        // Plain String order would put Downloads and Screenshots first, because uppercase letters
        // sort before lowercase.
        assertEquals("camera", albums.get(0).getName());
        assertEquals("Downloads", albums.get(1).getName());
        assertEquals("Screenshots", albums.get(2).getName());
    }
}
