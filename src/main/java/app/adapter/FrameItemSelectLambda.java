/*
 * Function object built for one frame row. It checks that the view it receives is not null, then
 * passes the captured position and frame item to the adapter's onFrameSelected.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.ModelFrameItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameItemSelectLambda extends Lambda implements Function1 {

    public final FrameAdapter adapter;

    public final int position;

    public final ModelFrameItem item;

    public FrameItemSelectLambda(FrameAdapter frameAdapter, int i, ModelFrameItem modelFrameItem) {
        // Arity 1 is given to Lambda to match Function1's single parameter.
        super(1);
        this.adapter = frameAdapter;
        this.position = i;
        this.item = modelFrameItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.adapter.getOnFrameSelected().invoke(this.position, this.item);
        // Function1 must return an object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
