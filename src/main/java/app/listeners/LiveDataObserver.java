/*
 * Observer that forwards every emitted value to the wrapped function. The mode only selects a
 * switch branch. Each branch, including default, null-checks the function and invokes it with the
 * value, so every mode yields the same call.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ActivityMusic;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.EditVideoActivity;

import app.videoedit.ui.ArrangePhotoFragment;
import app.videoedit.ui.MusicEditVolume;
import app.videoedit.ui.TextToolFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements androidx.lifecycle.a0_2 {

	public final int mode;
	public final Function1 function;

	/**
	 * Modes 0 to 4 have their own cases; any other value falls to the default branch, which acts
	 * the same.
	 */
	public LiveDataObserver(Function1 function, int mode) {
		this.mode = mode;
		this.function = function;
	}

	/**
	 * Called with each new value; the function's return value is discarded.
	 */
	@Override
	public final void d(Object obj) {
		switch (mode) {
			case 0:
				Function1 callback = function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				return;
			case 1:
				Function1 callback2 = function;
				Intrinsics.checkNotNullParameter(callback2, "$tmp0");
				callback2.invoke(obj);
				return;
			case 2:
				Function1 callback3 = function;
				int i3 = EditVideoActivity.defaultIndex;
				Intrinsics.checkNotNullParameter(callback3, "$tmp0");
				callback3.invoke(obj);
				return;
			case 3:
				Function1 callback4 = function;
				Intrinsics.checkNotNullParameter(callback4, "$tmp0");
				callback4.invoke(obj);
				return;
			case 4:
				Function1 callback5 = function;
				Intrinsics.checkNotNullParameter(callback5, "$tmp0");
				callback5.invoke(obj);
				return;
			default:
				Function1 callback6 = function;
				Intrinsics.checkNotNullParameter(callback6, "$tmp0");
				callback6.invoke(obj);
				return;
		}
	}
}
