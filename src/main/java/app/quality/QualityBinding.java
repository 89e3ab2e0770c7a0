package app.quality;

import androidx.activity.result.ActivityResultCallback;

import com.calmedor.videomaker.activity.Home;
import com.calmedor.videomaker.activity.PermissionActivity;

import java.util.Map;

import app.core.extension.ActivityNavigator;

/**
 * The answer to PermissionActivity's permission request: with every permission granted, Home opens
 * as a new task; otherwise the permission screen stays for another try.
 */
public final class QualityBinding implements ActivityResultCallback<Map<String, Boolean>> {
    public final PermissionActivity activity;

    public QualityBinding(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        if (!result.isEmpty() && !result.containsValue(Boolean.FALSE)) {
            ActivityNavigator.startActivityNewTask(activity, new Home(), null);
        }
    }
}
