/*
 * Click callback that ignores the clicked view and hands the bound media item to the adapter's
 * onItemClick, returning Unit to fit the Function1<View, Unit> shape.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.AppMediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaItemClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final VideoItemAdapter adapter;
    public final AppMediaItem item;

    public MediaItemClickLambda(VideoItemAdapter videoItemAdapter, AppMediaItem appMediaItem) {
        // The arity passed to Lambda is 1, matching the single View argument.
        super(1);
        this.adapter = videoItemAdapter;
        this.item = appMediaItem;
    }

    @Override
    public final Unit invoke(View view) {
        this.adapter.onItemClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
