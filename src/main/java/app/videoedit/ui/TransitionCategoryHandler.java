/*
 * Callback for a tapped TransitionCategory in TransitionToolFragment: it calls selectCategory with
 * the category and then refreshTransitionList, in that order, and returns Unit as Kotlin's
 * Function1 requires.
 */
package app.videoedit.ui;

import com.calmedor.core.model.TransitionCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransitionCategoryHandler extends Lambda implements Function1 {
    public final TransitionToolFragment fragment;

    public TransitionCategoryHandler(TransitionToolFragment transitionToolFragment) {
        super(1);
        fragment = transitionToolFragment;
    }

    @Override
    public final Object invoke(Object value) {
        TransitionCategory transitionCategory = (TransitionCategory) value;
        fragment.selectCategory(transitionCategory);
        fragment.refreshTransitionList();
        return Unit.INSTANCE;
    }
}
