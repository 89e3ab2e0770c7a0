package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.calmedor.videomaker.activity.PermissionActivity;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionSettingsAction extends Lambda implements le.a_2 {

    public final PermissionActivity activity;

    public PermissionSettingsAction(final PermissionActivity permissionActivity) {
        super(0);
        this.activity = permissionActivity;
    }

    // Opens this app's system settings page so the user can grant permissions manually.
    @Override
    public final Object c() {
        final PermissionActivity activity = this.activity;
        Objects.requireNonNull(activity);
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(268435456);
        // A package URI built from this app's package name selects the app's own details screen.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        final ActivityResultLauncher<Intent> intentLauncher = activity.launcherSettingPermission;
        // launcherSettingPermission must be registered before this runs. If it is null, Intrinsics.throwUninitializedPropertyAccessException
        // gets its name and throw null raises a NullPointerException.
        if (intentLauncher != null) {
            intentLauncher.launch(intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("launcherSettingPermission");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
