/*
 * Settings screen whose four buttons open a feedback email, share a store link, check for an app
 * update or open the policy page, with a toolbar back handler. An AppUpdateViewModel scoped to
 * this activity links the update button to the screen through two LiveData values. inProgress
 * shows or hides the progress bar. updateEvent shows a "no update" dialog when set to TRUE.
 * onInitComponents wires the clicks and onInitListeners wires the observers; both read the binding
 * built by createBinding.
 */
package com.calmedor.videomaker.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.q_2;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.ui.BaseActivity;

import app.binding.DrawableTextBinding;
import bindings.SettingActivityBinding;

import app.events.TaskCallbackHandler;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.calmedor.videomaker.R;

import app.dialog.MessageDialog;

import app.network.check.ViewExtensionsKt;

import handlers.ViewClickHandler;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.listeners.SettingsNavObserver;
import app.listeners.SettingsObserver;
import ui.SuccessListenerAdapter;

import app.core.extension.ContextExtensionsKt;
import app.core.extension.ObserverWrappingLiveData;

import app.editor.AppUpdateCheckHandler;
import app.editor.AppUpdateViewModel;

public final class Setting extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;


    /**
     * Resolved on the first getViewModel call from the activity's ViewModelStore, default factory
     * and default creation extras, so the same AppUpdateViewModel instance is returned on later
     * calls.
     */
    public final ViewModelLazy viewModel$delegate;

    public Setting() {
        SettingDefaultFactoryGetter factoryProducer = new SettingDefaultFactoryGetter(this);
        // The three getter lambdas take this activity, so store, factory and extras are all read
        // from it only when the view model is first needed.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppUpdateViewModel.class),
                new SettingViewModelStoreGetter(this), factoryProducer, new SettingCreationExtrasGetter(this));
    }

    @Override
    public final ViewBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached; the base activity is expected to set the
        // returned root as content.
        SettingActivityBinding settingBinding = (SettingActivityBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.setting_activity, null, false);
        return settingBinding;
    }

    public final AppUpdateViewModel getViewModel() {
        // Cast is needed because ViewModelLazy is raw here; the class given at construction
        // guarantees the type.
        return (AppUpdateViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final boolean isBackPressEnabled() {
        return false;
    }

    @Override
    public final void onInitComponents() {
        q_2.i(this);
        ViewBinding viewBinding = this.binding;
        DrawableTextBinding drawableTextBinding = ((SettingActivityBinding) viewBinding).btnFeedback;
        // Builds a mail intent whose body carries a fixed version string plus the device
        // manufacturer and model, e.g. "Device: Google Pixel 7".
        final class FeedbackClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Context context = Setting.this;
                String string = "Version: 2.2.2\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL;
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
                intent2.putExtra(Intent.EXTRA_SUBJECT, "Example App Feedback");
                intent2.putExtra(Intent.EXTRA_TEXT, string);
                // The SENDTO intent with a bare "mailto:" URI acts as selector, so the chooser
                // offers only apps that handle mail, while the SEND intent still carries
                // recipient, subject and body.
                intent2.setSelector(intent);
                intent2.addFlags(268435456);
                try {
                    context.startActivity(Intent.createChooser(intent2, "Send email..."));
                } catch (ActivityNotFoundException unused) {
                    ContextExtensionsKt.showToast(context, R.string.msg_device_does_not_support_this_feature, 0);
                }
                return Unit.INSTANCE;
            }

            public FeedbackClickListener() {
                super(1);
            }
        }
        ViewExtensionsKt.setBindingClickListener(drawableTextBinding, new FeedbackClickListener());

        ViewBinding viewBinding2 = this.binding;
        DrawableTextBinding drawableTextBinding2 = ((SettingActivityBinding) viewBinding2).btnShare;
        final class ShareClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Context context = Setting.this;
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Plain-text share of "<app name>: <store link>"; Arrays.copyOf with length 2 just
                // passes both values to the format string.
                intent.setType("text/plain");
                // Builds "<app name>: <store details link>", where the link ends in this package's
                // own name, e.g. "...id=com.calmedor.videomaker".
                String format = String.format("%s: %s",
                    Arrays.copyOf(new Object[]{context.getString(R.string.app_name),
                    android.support.v4.media.b_2.c("https://play.google.com/store/apps/details?id=")
                    .append(context.getPackageName()).toString()}, 2));
                intent.putExtra(Intent.EXTRA_TEXT, format);
                intent.addFlags(268435456);
                try {
                    // If no app accepts the share, the same short toast shown by the other buttons
                    // is used.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    ContextExtensionsKt.showToast(context, R.string.msg_device_does_not_support_this_feature, 0);
                }
                return Unit.INSTANCE;
            }

            public ShareClickListener() {
                super(1);
            }
        }
        ViewExtensionsKt.setBindingClickListener(drawableTextBinding2, new ShareClickListener());

        ViewBinding viewBinding3 = this.binding;
        DrawableTextBinding drawableTextBinding3 = ((SettingActivityBinding) viewBinding3).btnUpdate;
        final class UpdateClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                AppUpdateViewModel viewModel = Setting.this.getViewModel();
                Setting activity = Setting.this;
                // Offline, no request is made: setting updateEvent to TRUE makes its observer show
                // the "no update" dialog at once.
                if (!ContextExtensionsKt.isNetworkConnected(activity)) {
                    viewModel.updateEvent.setValue(Boolean.TRUE);
                } else {
                    // Shows the progress bar before the asynchronous update query starts.
                    viewModel.inProgress.setValue(Boolean.TRUE);
                    // The factory creates the shared app update component once; every later click reuses it.
                    AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
                    Task appUpdateInfo = appUpdateManager.getAppUpdateInfo();
                    AppUpdateCheckHandler checkHandler = new AppUpdateCheckHandler(viewModel, appUpdateManager, activity);
                    // Success passes the update info to AppUpdateCheckHandler, which holds the
                    // view model, manager and activity; failure goes to TaskCallbackHandler with
                    // the view model. Neither is run on this thread before the task completes.
                    appUpdateInfo.addOnSuccessListener(new SuccessListenerAdapter(checkHandler, 5)).addOnFailureListener(new TaskCallbackHandler(viewModel));
                }
                return Unit.INSTANCE;
            }

            public UpdateClickListener() {
                super(1);
            }
        }
        ViewExtensionsKt.setBindingClickListener(drawableTextBinding3, new UpdateClickListener());

        ViewBinding viewBinding4 = this.binding;
        DrawableTextBinding drawableTextBinding4 = ((SettingActivityBinding) viewBinding4).btnPolicy;
        final class PolicyClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Context context = Setting.this;
                try {
                    // Opens the policy page in any app that handles ACTION_VIEW for the URI; with
                    // none, a toast is shown instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/policy")));
                } catch (ActivityNotFoundException unused) {
                    ContextExtensionsKt.showToast(context, R.string.msg_device_does_not_support_this_feature, 0);
                }
                return Unit.INSTANCE;
            }

            public PolicyClickListener() {
                super(1);
            }
        }
        ViewExtensionsKt.setBindingClickListener(drawableTextBinding4, new PolicyClickListener());

        ViewBinding viewBinding5 = this.binding;
        ((SettingActivityBinding) viewBinding5).toolbar.setOnClickBackListener(new ViewClickHandler(this, 3));
    }

    @Override
    public final void onInitListeners() {
        // Observers are tied to this activity's lifecycle, so they get values only while it is
        // active and are dropped on destroy.
        LiveData inProgress = getViewModel().inProgress;
        final class ProgressObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Boolean bool = (Boolean) obj;
                BaseActivity activity = Setting.this;
                ViewBinding viewBinding = activity.binding;
                View view = ((SettingActivityBinding) viewBinding).progressBar.rootView;
                // Only an exact TRUE shows the bar; FALSE or null hides it with GONE, so it takes
                // no layout space.
                view.setVisibility(Intrinsics.areEqual(bool, Boolean.TRUE) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }

            public ProgressObserver() {
                super(1);
            }
        }
        ProgressObserver progressObserver = new ProgressObserver();
        inProgress.observe(this, new SettingsNavObserver(progressObserver, 0));

        ObserverWrappingLiveData updateEvent = getViewModel().updateEvent;
        final class UpdateEventObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Boolean bool = (Boolean) obj;
                // Values other than TRUE, including null, are ignored, so setting FALSE never
                // shows the dialog.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    Setting activity = Setting.this;
                    // Dialog uses the update icon, the check-update title and the no-update
                    // message; the remaining arguments are null or false.
                    MessageDialog messageDialog = new MessageDialog(activity, R.drawable.ic_setting_update, activity.getString(R.string.setting_check_update), activity.getString(R.string.msg_no_update), null, null, false, null);
                    messageDialog.show();
                }
                return Unit.INSTANCE;
            }

            public UpdateEventObserver() {
                super(1);
            }
        }
        UpdateEventObserver updateEventObserver = new UpdateEventObserver();
        updateEvent.observe(this, new SettingsObserver(updateEventObserver, 1));
    }
}
