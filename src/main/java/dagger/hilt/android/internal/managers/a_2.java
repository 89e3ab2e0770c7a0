package dagger.hilt.android.internal.managers;

import android.app.Activity;

/**
 * Stands in for Hilt's ActivityComponentManager under its invented name: i() is
 * generatedComponent(), a_3 its ActivityComponentBuilderEntryPoint.
 */
public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    public Object i() {
        return generatedComponent();
    }

    public interface a_3 extends ActivityComponentBuilderEntryPoint {}
}
