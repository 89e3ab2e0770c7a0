package app.results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calmedor.videomaker.activity.Home;
import com.calmedor.videomaker.activity.PermissionActivity;

import app.core.extension.ActivityNavigator;
import app.core.extension.ContextExtensionsKt;

/**
 * Back from the app's system settings: with every permission now granted, Home opens as a new
 * task; otherwise the permission screen stays for another try.
 */
public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PermissionActivity activity;

    public SettingsResultCallback(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (ContextExtensionsKt.hasStoragePermissions(activity)) {
            ActivityNavigator.startActivityNewTask(activity, new Home(), null);
        }
    }
}
