/*
 * Callback for a chosen ItemTextTemplateInfor: it applies the template to the held
 * TextStickerFragment through the static applyTemplate, then posts StickerUpdateEvent(true) on the
 * default EventBus.
 */
package app.textedit;

import app.event.StickerUpdateEvent;

import com.calmedor.core.model.ItemTextTemplateInfor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;

public final class TemplateSelectedHandler extends Lambda implements Function1 {
    public final TextStickerFragment fragment;

    public TemplateSelectedHandler(TextStickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object templateObject) {
        ItemTextTemplateInfor it = (ItemTextTemplateInfor) templateObject;
        Intrinsics.checkNotNullParameter(it, "it");
        TextStickerFragment.applyTemplate(fragment, it);
        // The order matters, because a registered TextColorFragment handles a true event by
        // re-reading color and opacity, and it must see the values the template has just written.
        EventBus.getDefault().post(new StickerUpdateEvent(true));
        return Unit.INSTANCE;
    }
}
