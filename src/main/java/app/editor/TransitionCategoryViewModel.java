/*
 * ViewModel holding transition categories in two places: a string-keyed map that keeps insertion
 * order, and a plain list. It has no methods.
 */
package app.editor;

import com.calmedor.core.model.TransitionCategory;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TransitionCategoryViewModel extends androidx.lifecycle.ViewModel {
    public final LinkedHashMap<String, TransitionCategory> cache = new LinkedHashMap<>();
    public final ArrayList<TransitionCategory> categories = new ArrayList<>();
}
