/*
 * Base for the app's dialogs that sets up a titleless window with a transparent background and
 * ties a SystemDialogWatcher to the dialog's visible lifetime. The constructor calls initView and
 * then sizes the window. EnterTextDialog fills the screen; every other subclass gets 85% of the
 * visible display width with wrapped height. onStart replaces any earlier watcher with a fresh one
 * and registers its receiver, and onStop unregisters it and clears the reference so registrations
 * stay balanced.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.network.check.SystemDialogWatcher;

public abstract class BaseDialog extends androidx.appcompat.app.AppCompatDialog {
    /**
     * Current watcher, null until the first onStart; its receiver field is null whenever nothing
     * is registered.
     */
    public SystemDialogWatcher receiver;

    public BaseDialog(@NonNull Context context) {
        super(context, 0);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before the subclass constructor body, so initView sees none of that constructor's
        // assignments; fields it assigns that have no initializer keep the value afterwards.
        initView();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        
        if (this instanceof EnterTextDialog) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window2 = getWindow();
            lp.copyFrom(window2 != null ? window2.getAttributes() : null);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            Window window3 = getWindow();
            if (window3 != null) {
                window3.setAttributes(lp);
            }
        } else {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window3 = getWindow();
            lp.copyFrom(window3 != null ? window3.getAttributes() : null);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            Window window4 = getWindow();
            if (window4 != null) {
                window4.setAttributes(lp);
            }

            // Width comes from the window's visible display frame: a 1080-pixel-wide frame gives
            // (int)(1080 * 0.85) = 918 pixels, replacing the MATCH_PARENT width set above.
            Rect rect = new Rect();
            Window window5 = getWindow();
            if (window5 != null) {
                View decor = window5.getDecorView();
                if (decor != null) {
                    decor.getWindowVisibleDisplayFrame(rect);
                }
            }
            
            Window window6 = getWindow();
            if (window6 != null) {
                window6.setLayout((int) (rect.width() * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public abstract void initView();

    @Override
    public final void onStart() {
        super.onStart();
        
        // Unregisters a receiver left over from an earlier start that was not stopped, so the
        // dialog never holds two registrations at once.
        SystemDialogWatcher watcher = this.receiver;
        if (watcher != null) {
            SystemDialogWatcher.CloseDialogReceiver current = watcher.receiver;
            if (current != null) { 
                watcher.context.unregisterReceiver(current);
            }
        }
        
        SystemDialogWatcher watcher2 = new SystemDialogWatcher(getContext());
        watcher2.callback = new KeyboardShowCallback(this);
        
        SystemDialogWatcher.CloseDialogReceiver currentReceiver = watcher2.new CloseDialogReceiver();
        watcher2.receiver = currentReceiver;
        this.receiver = watcher2;
        // TIRAMISU and newer use the overload that takes a flags argument, here the value 2; older
        // releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            watcher2.context.registerReceiver(currentReceiver, watcher2.filter, 2);
        } else {
            watcher2.context.registerReceiver(currentReceiver, watcher2.filter);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        
        SystemDialogWatcher watcher = this.receiver;
        if (watcher != null) {
            SystemDialogWatcher.CloseDialogReceiver current = watcher.receiver;
            if (current != null) {
                watcher.context.unregisterReceiver(current);
                // Already unregistered; a later onStart must not unregister it again.
                watcher.receiver = null;
            }
        }
    }
}
