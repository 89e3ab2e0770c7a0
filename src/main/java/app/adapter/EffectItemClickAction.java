/*
 * A Kotlin one-argument function used as the click action for an effect item. It ignores the
 * clicked view, forwards the position and model captured at creation to the adapter's click
 * action, and returns Unit.
 */
package app.adapter;

import com.calmedor.core.model.EffectItemModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class EffectItemClickAction extends Lambda<kotlin.Unit> implements Function1<android.view.View, kotlin.Unit> {
    public final EffectItemModel model;
    public final EffectAdapter owner;
    public final int position;

    public EffectItemClickAction(EffectAdapter effectAdapter, int i, EffectItemModel effectItemModel) {
        // The value 1 declares the lambda's arity, which is one parameter, matching Function1.
        super(1);
        this.owner = effectAdapter;
        this.position = i;
        this.model = effectItemModel;
    }

    @Override
    public final kotlin.Unit invoke(android.view.View view) {
        this.owner.getOnClickAction().invoke(this.position, this.model);
        return Unit.INSTANCE;
    }
}
