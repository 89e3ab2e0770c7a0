/*
 * Gate screen for storage permissions. A single throttled button calls requestPermissions, which
 * opens Home when every permission is already held. When the system reports that a rationale is
 * due, it shows PermissionDialog instead; otherwise it launches the multiple-permission request.
 * Results from that request and from the settings screen go to QualityBinding and
 * SettingsResultCallback, registered in onInitComponents. requestPermissions throws if
 * permissionLauncher has not been registered yet, and onBackInvoked is empty, so back does nothing
 * here.
 */
package com.calmedor.videomaker.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.quality.QualityBinding;
import app.results.SettingsResultCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import java.util.Arrays;

import app.listeners.PermissionSettingsAction;
import app.dialog.PermissionDialog;
import app.binding.SingleButtonBinding2;
import app.core.extension.ActivityNavigator;
import app.core.extension.ContextExtensionsKt;
import app.network.check.ViewExtensionsKt;
import app.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PermissionActivity extends BaseActivity {
    public ActivityResultLauncher permissionLauncher;
    public ActivityResultLauncher launcherSettingPermission;

    @Override
    public r1.a_2 createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.permission_ctvt, null, false);
        int id = R.id.btnGetPermission;
        MaterialButton btnGetPermission = (MaterialButton) p_2.c(view, R.id.btnGetPermission);
        if (btnGetPermission != null) {
            id = R.id.ivImage;
            ImageView ivImage = (ImageView) p_2.c(view, R.id.ivImage);
            if (ivImage != null) {
                id = R.id.tvMessage;
                MaterialTextView tvMessage = (MaterialTextView) p_2.c(view, R.id.tvMessage);
                if (tvMessage != null) {
                    id = R.id.tvTitle;
                    MaterialTextView tvTitle = (MaterialTextView) p_2.c(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        return new SingleButtonBinding2((ConstraintLayout) view, btnGetPermission);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onInitComponents() {
        // Activity Result API launchers must be registered before the activity reaches STARTED, so
        // both are created here before any click can use them.
        this.permissionLauncher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new QualityBinding(this));
        this.launcherSettingPermission = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsResultCallback(this));

        SingleButtonBinding2 binding = (SingleButtonBinding2) this.binding;
        Intrinsics.checkNotNull(binding);
        MaterialButton btnGetPermission = binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(btnGetPermission, "binding.btnGetPermission");
        final class OnGetPermissionClick extends Lambda implements Function1 {
            public OnGetPermissionClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                PermissionActivity.this.requestPermissions();
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(btnGetPermission, new OnGetPermissionClick());
    }

    public final void requestPermissions() {
        // The permission list is checked as a whole; Arrays.copyOf passes a fresh copy as the
        // varargs array.
        String[] permissions = ContextExtensionsKt.getStoragePermissions();
        if (!ContextExtensionsKt.hasPermissions(this, Arrays.copyOf(permissions, permissions.length))) {
            boolean showRationale = false;
            // Any single permission needing a rationale switches to the dialog, and the loop stops
            // at the first one. Before Android T (API 33), POST_NOTIFICATIONS is not a runtime
            // permission, so it counts as false instead of being asked about. On such a device
            // only the other entries can trigger the dialog.
            for (String permission : permissions) {
                if ((!androidx.core.os.BuildCompat.isAtLeastT() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) ? false
                        : this.shouldShowRequestPermissionRationale(permission)) {
                    showRationale = true;
                    break;
                }
            }

            if (showRationale) {
                new PermissionDialog(this, new PermissionSettingsAction(this)).show();
            } else {
                // A null launcher means onInitComponents has not run, and this throws rather than
                // skipping the request.
                ActivityResultLauncher launcher = this.permissionLauncher;
                if (launcher != null) {
                    launcher.launch(permissions);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("launcherPermission");
                    throw null;
                }
            }
        } else {
            // Everything is already granted, so no request is made and Home is opened through
            // startActivityNewTask.
            ActivityNavigator.startActivityNewTask(this, new Home(), null);
        }

    }

    @Override
    public void onInitViews() {
        q_2.i(this);
    }

    @Override
    public void onBackInvoked() {
    }
}
