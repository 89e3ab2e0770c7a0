/*
 * Turns close-system-dialogs broadcasts into home-key and recent-apps callbacks. filter matches
 * that single action. A CloseDialogReceiver, which as an inner class must be created from a
 * watcher instance, reads the reason extra and notifies the watcher's callback. The receiver and
 * callback fields are set from outside, and lastActionTime is shared outer state that throttles
 * home-key events.
 */
package app.network.check;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.internal.Intrinsics;

public final class SystemDialogWatcher {
    public final IntentFilter filter;
    public final Context context;
    public SystemDialogWatcher.DialogEventListener callback;
    public SystemDialogWatcher.CloseDialogReceiver receiver;
    public long lastActionTime;

    public SystemDialogWatcher(Context context) {
        this.context = context;
        this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

    public final class CloseDialogReceiver extends BroadcastReceiver {
        public final String reasonKey;
        public final String recentAppsValue;
        public final String homeKeyValue;

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // The action is checked again, so any intent with a different action is ignored.
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra(this.reasonKey);
                if (reason != null) {
                    SystemDialogWatcher watcher = SystemDialogWatcher.this;
                    SystemDialogWatcher.DialogEventListener cb = watcher.callback;
                    // Without a callback the broadcast is dropped, and lastActionTime is not
                    // updated.
                    if (cb != null) {
                        if (Intrinsics.areEqual(reason, this.homeKeyValue)) {
                            long now = System.currentTimeMillis();
                            // ignore repeated home key events within 500 ms
                            if (now - watcher.lastActionTime > 500L) {
                                watcher.lastActionTime = System.currentTimeMillis();
                                cb.onHomeKeyPressed();
                            }
                        } else if (Intrinsics.areEqual(reason, this.recentAppsValue)) {
                            // Recent-apps events are not throttled and do not touch
                            // lastActionTime.
                            cb.onRecentAppsPressed();
                        }
                    }
                }
            }
        }

        public CloseDialogReceiver() {
            this.reasonKey = "reason";
            this.recentAppsValue = "recentapps";
            this.homeKeyValue = "homekey";
        }
    }

    public interface DialogEventListener {
        void onHomeKeyPressed();

        void onRecentAppsPressed();
    }
}
