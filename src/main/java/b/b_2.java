package b;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Stands in for androidx's OnContextAvailableListener under its invented name: a() is
 * onContextAvailable without the context, which the Hilt injectors do not read.
 */
public interface b_2 extends OnContextAvailableListener {
    void a();

    @Override
    default void onContextAvailable(Context context) {
        a();
    }
}
