/*
 * Receives two numbers and publishes them, in the same order, as a pair of Longs in
 * EditMusicEditVM's trimRange.
 */
package app.editor;

import com.calmedor.videomaker.viewmodel.EditMusicEditVM;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class TrimRangeHandler extends Lambda<Unit> implements le.p_2<Object, Object, Unit> {
    public final EditMusicEditVM viewModel;

    public TrimRangeHandler(EditMusicEditVM vM) {
        super(2);
        this.viewModel = vM;
    }

    @Override
    public final Unit i(Object obj, Object obj2) {
        // Any Number type is accepted, and longValue drops fractions, so 1500.7 becomes 1500.
        this.viewModel.trimRange.setValue(new Pair<>(Long.valueOf(((Number) obj).longValue()), Long.valueOf(((Number) obj2).longValue())));
        return Unit.INSTANCE;
    }
}
