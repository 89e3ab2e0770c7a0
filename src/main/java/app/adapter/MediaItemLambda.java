/*
 * Click callback that passes the bound media item, and the position captured when the listener was
 * created, to the adapter's onItemMoreClick; the clicked view is not used.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.AppMediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaItemLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final VideoItemAdapter adapter;
    public final AppMediaItem item;
    public final int position;

    public MediaItemLambda(VideoItemAdapter videoItemAdapter, AppMediaItem appMediaItem, int position) {
        super(1);
        this.adapter = videoItemAdapter;
        this.item = appMediaItem;
        this.position = position;
    }

    @Override
    public final Unit invoke(View view) {
        // The position is the bind-time value and is not refreshed if rows move afterwards.
        this.adapter.onItemMoreClick.invoke(this.item, Integer.valueOf(this.position));
        return Unit.INSTANCE;
    }
}
