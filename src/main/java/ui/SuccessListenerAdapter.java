package ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task's result on to a Kotlin function (Setting's update check gives it the
 * AppUpdateCheckHandler). kind is the number the caller passes with it.
 */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final Function1 callback;
    public final int kind;

    public SuccessListenerAdapter(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        this.callback.invoke(result);
    }
}
