/*
 * Boolean callback for EditImage that discards the flag and posts t5.g_2(activity, 2) to the
 * activity's UI thread.
 */
package app.listeners;

import android.app.Activity;

import com.calmedor.videomaker.activity.EditImage;

import t5.g_2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class EditImageRunOnUiAction extends Lambda implements Function1 {

    public final EditImage activity;

    public EditImageRunOnUiAction(final EditImage editImageActivity) {
        super(1);
        this.activity = editImageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        final Activity activity = this.activity;
        // runOnUiThread runs the task at once if already on the UI thread and queues it otherwise.
        activity.runOnUiThread(new g_2(activity, 2));
        return Unit.INSTANCE;
    }
}
