package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.BaseActivity;

import com.calmedor.videomaker.activity.ActivityMusic;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for IME search actions (the "search" key on the keyboard) and hides the keyboard when
 * one arrives.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	public final ActivityMusic activity;

	public SearchEditorActionListener(ActivityMusic activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		BaseActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		boolean isSearching;
		// 3 is the IME search action
		if (actionId == 3) {
			activity.hideKeyboard();
			isSearching = true;
		} else {
			isSearching = false;
		}
		return isSearching;
	}
}
