/*
 * Zero-argument callback bound to an EffectFragment. Each c() call posts be.p_2.z to its
 * EffectViewModel's effectItems.
 */
package app.videoedit.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearEffectListAction extends Lambda implements le.a_2 {
    public final EffectFragment owner;

    @Override
    public final Object c() {
        // postValue applies the value later on the main thread, so observers do not see it during
        // this call.
        owner.getEffectViewModel().effectItems.postValue(be.p_2.z);
        return Unit.INSTANCE;
    }

    public ClearEffectListAction(EffectFragment effectFragment) {
        super(0);
        this.owner = effectFragment;
    }
}
