package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.calmedor.core.model.DataItemMusicOnline;
import com.calmedor.core.model.ItemEffectCategory;
import com.calmedor.core.model.ItemTextTemplateInfor;
import com.calmedor.core.model.ModelTransitionItem;
import com.calmedor.core.model.TextPickerColorItem;
import com.calmedor.filtersdk.entities.Filter;
import com.calmedor.filtersdk.entities.FilterCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The asset lists the screens read, in the model classes they parse into, and the files those
 * entries point at.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippedAssetsTest {
    /**
     * Robolectric's application, whose AssetManager serves the app's packaged assets.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * True when the asset opens; try-with-resources closes the stream at once, and any
     * IOException, such as a missing file, counts as absent. Paths with or without the asset URL
     * prefix both work.
     */
    private boolean exists(String path) {
        try (InputStream in = context.getAssets().open(path.replace("file:///android_asset/", ""))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Test
    public void transitionListsHaveNoneFirstAndTheirThumbnails() {
        List<ModelTransitionItem> list = JsonAssetsKt.readList(context, "transitions/transition_list_new.json", ModelTransitionItem.class);
        // The first entry is the none transition with id -1, which has no thumbnail, so the loop
        // below skips it through subList(1, size).
        assertEquals(-1, list.get(0).getId());
        List<ModelTransitionItem> grouped = JsonAssetsKt.readList(context, "transitions/transition_list_group.json", ModelTransitionItem.class);
        assertTrue(list.size() > 2 && grouped.size() >= 2);
        // Both lists go through one loop, and each resource name must exist as
        // transitions/<resource>.jpg.
        for (List<ModelTransitionItem> items : List.of(list.subList(1, list.size()), grouped)) {
            for (ModelTransitionItem item : items) {
                assertTrue(item.getResource(), exists("transitions/" + item.getResource() + ".jpg"));
            }
        }
    }

    @Test
    public void bundledEffectsAreLottieAnimations() {
        List<ItemEffectCategory> categories = JsonAssetsKt.readList(context, "effect/effect_categories.json", ItemEffectCategory.class);
        // Counts the animations actually loaded, so the final check fails if every category were
        // skipped or empty.
        int bundled = 0;
        for (ItemEffectCategory category : categories) {
            // Category 1 is downloaded; the others ship as effect/<name>/<n>.json.
            for (int n = 1; category.getId() != 1 && n <= category.getTotal(); n++, bundled++) {
                // fromAssetSync parses on the calling thread; getValue() is null when parsing
                // fails, which makes the next line throw and fail the test.
                LottieComposition composition = LottieCompositionFactory
                        .fromAssetSync(context, "effect/" + category.getName() + "/" + n + ".json").getValue();
                // A positive frame span shows the composition has real frames, not just valid
                // JSON.
                assertTrue(composition.getEndFrame() - composition.getStartFrame() > 0);
            }
        }
        assertTrue(bundled >= 2);
    }

    @Test
    public void textTemplatesPointAtTheirImages() {
        // Each kind has its own text_info_<kind>.json, and every template needs both its image and
        // its thumbnail present.
        for (String kind : new String[]{"bubble", "note", "paper", "social"}) {
            List<ItemTextTemplateInfor> templates = JsonAssetsKt.readList(context, "template_text/text_info_" + kind + ".json", ItemTextTemplateInfor.class);
            assertTrue(kind, templates.size() >= 2);
            for (ItemTextTemplateInfor template : templates) {
                assertTrue(template.getPath(), exists(template.getPath()) && exists(template.getThumb()));
            }
        }
    }

    @Test
    public void filtersAreDuoTonesOrTileImages() throws IOException {
        // Gson with a TypeToken keeps the generic List<FilterCategory> type, which erasure would
        // otherwise lose.
        List<FilterCategory> categories = new Gson().fromJson(new InputStreamReader(context.getAssets().open("filters.json")),
                new TypeToken<List<FilterCategory>>() {}.getType());
        assertTrue(categories.size() >= 2);
        for (FilterCategory category : categories) {
            for (Filter filter : category.getItems()) {
                String path = filter.getPath();
                // A path containing ';' must hold an integer on each side of it, since parseInt
                // throws NumberFormatException otherwise and fails the test; any other path must
                // name an existing asset.
                if (path.contains(";")) {
                    Integer.parseInt(path.substring(0, path.indexOf(';')));
                    Integer.parseInt(path.substring(path.indexOf(';') + 1));
                } else {
                    assertTrue(path, exists(path));
                }
            }
        }
    }

    @Test
    public void musicAndColourListsRead() {
        // The music list is checked only by size, plus the one default track file.
        assertTrue(JsonAssetsKt.readList(context, "default_music/music_info.json", DataItemMusicOnline.class).size() >= 2);
        assertTrue(exists("default_music/Default.mp3"));
        List<TextPickerColorItem> colours = JsonAssetsKt.readList(context, "color/picker.json", TextPickerColorItem.class);
        // Gson leaves a field null when its key is absent, so a non-null from on the first colour
        // shows the JSON keys match TextPickerColorItem.
        assertTrue(colours.size() >= 2 && colours.get(0).getFrom() != null);
    }
}
