/*
 * Click handler fixed to one HeaderTemplateModel. On click, it passes that template and the
 * fragment's context to selectTemplate on the fragment's sticker model, so each template needs its
 * own listener.
 */
package app.textedit;

import android.view.View;

import com.calmedor.core.model.HeaderTemplateModel;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateClickListener implements View.OnClickListener {
    public final TextStickerFragment fragment;
    public final HeaderTemplateModel template;

    public TemplateClickListener(TextStickerFragment fragment, HeaderTemplateModel template) {
        this.fragment = fragment;
        this.template = template;
    }

    @Override
    public final void onClick(View view) {
        TextStickerFragment owner = this.fragment;
        HeaderTemplateModel item = this.template;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        owner.getStickerModel().selectTemplate(owner.requireContext(), item);
    }
}
