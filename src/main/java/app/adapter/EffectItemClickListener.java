/*
 * Forwards a tap on an effect row to the adapter's removal callback. It passes the row's current
 * position and the effect item captured when the listener was built.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.core.model.EffectItemModel;

import app.base.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class EffectItemClickListener implements View.OnClickListener {

    public final EffectAdapter2 adapter;

    public final BaseViewHolder holder;

    public final EffectItemModel item;

    public EffectItemClickListener(EffectAdapter2 effectAdapter2, BaseViewHolder baseViewHolder, EffectItemModel effectItemModel) {
        this.adapter = effectAdapter2;
        this.holder = baseViewHolder;
        this.item = effectItemModel;
    }

    @Override
    public final void onClick(View view) {
        EffectAdapter2 effectAdapter2 = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        EffectItemModel effectItemModel = this.item;
        Intrinsics.checkNotNullParameter(effectAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(effectItemModel, "$item");
        // The position is read at click time with getAdapterPosition rather than stored, so it
        // reflects moves since binding. It is RecyclerView.NO_POSITION (-1) when the holder is no
        // longer bound, and that value is passed on unchecked.
        effectAdapter2.getOnEffectRemoved().invoke(viewHolder.getAdapterPosition(), effectItemModel);
    }
}
