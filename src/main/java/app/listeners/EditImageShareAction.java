/*
 * Click handler for EditImage that opens a new EnterTextDialog with an empty string and two
 * callbacks, AddTextStickerAction and EditImageUpdateAction, both built on the same activity.
 */
package app.listeners;

import android.view.View;

import com.calmedor.videomaker.activity.EditImage;

import java.util.Objects;

import app.dialog.EnterTextDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditImageShareAction extends Lambda implements Function1 {

    public final EditImage activity;

    public EditImageShareAction(final EditImage editImageActivity) {
        super(1);
        this.activity = editImageActivity;
    }

    @Override
    public final Object invoke(final Object obj) {
        // The view is only null-checked; a fresh dialog is built on every click.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        final EditImage activity = this.activity;
        Objects.requireNonNull(activity);
        final EnterTextDialog enterTextDialog = new EnterTextDialog(activity, "", new AddTextStickerAction(activity), new EditImageUpdateAction(activity));
        enterTextDialog.show();
        return Unit.INSTANCE;
    }
}
