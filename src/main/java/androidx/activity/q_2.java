package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBinding;

import com.arthenica.ffmpegkit.FFmpegKit;

import java.util.concurrent.atomic.AtomicBoolean;

import media.convert.ConversionCallback;
import media.convert.NoOpListener;
import media.convert.ProgressListener;
import media.convert.SessionCompletionListener;

/**
 * Stands in for the shrunk class androidx.activity.q_2: the app's view helpers that R8 moved into
 * this package, written from their callers and handing on to the Android and AndroidX calls.
 */
public class q_2 {
    /** Runs the FFmpeg command in the background; the callback hears its start, progress and end. */
    public final void d(String command, ConversionCallback callback) {
        callback.onStart();
        AtomicBoolean finished = new AtomicBoolean(false);
        FFmpegKit.executeAsync(command, new SessionCompletionListener(callback, finished),
                new ProgressListener(finished, callback), NoOpListener.INSTANCE);
    }

    /** Hides the view and takes it out of the layout. */
    public static void e(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view. */
    public static void n(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view and keeps its space. */
    public static void g(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Dark status bar icons over the screen's light background. */
    public static void i(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(true);
    }

    /** Sets the click listener on the binding's root. */
    public static void k(ViewBinding binding, View.OnClickListener listener) {
        binding.getRoot().setOnClickListener(listener);
    }

    /** Sets the text colour from a colour resource. */
    public static void l(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    /** The edit text's text as a String. */
    public static String a(EditText editText) {
        return String.valueOf(editText.getText());
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void f(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
