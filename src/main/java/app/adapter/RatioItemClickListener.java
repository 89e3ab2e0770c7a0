/*
 * Click handler for a ratio card. It reads the item at the position captured when the row was
 * bound and passes it to the adapter's onRatioClick, without rechecking that position at click
 * time.
 */
package app.adapter;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class RatioItemClickListener implements View.OnClickListener {
    public final RatioAdapter owner;
    public final int position;

    public RatioItemClickListener(RatioAdapter ratioAdapter, int i) {
        this.owner = ratioAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        RatioAdapter owner = this.owner;
        int position = this.position;
        Function1 onRatioClick = owner.onRatioClick;
        Object item = owner.itemList.get(position);
        onRatioClick.invoke(item);
    }
}
