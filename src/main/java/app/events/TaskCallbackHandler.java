/*
 * Adapts three different callbacks, with target cast to a different owner type in each. then
 * copies a finished task's outcome into a TaskCompletionSource, onActivityResult loads songs once
 * a permission is granted, and onFailure resets the update flags on a view model.
 */
package app.events;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.editor.AppUpdateViewModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.calmedor.videomaker.fragment.music.MyMusicFrgmnt;

public final class TaskCallbackHandler implements Continuation, ActivityResultCallback<Boolean>, OnFailureListener {
    public final Object target;

    public TaskCallbackHandler(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        // On success the task result is passed through, and null results count as results too;
        // otherwise the source is completed with the task's exception.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // A task that failed without an exception throws here, and the source is left unfinished.
        Objects.requireNonNull(exception);
        taskCompletionSource.setException(exception);
        return null;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean bool) {
        MyMusicFrgmnt musicFragment = (MyMusicFrgmnt) this.target;
        Intrinsics.checkNotNullParameter(musicFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "isGranted");
        // A denied permission does nothing, so the song list stays as it was.
        if (bool.booleanValue()) {
            musicFragment.getViewModel().loadAllSongs(musicFragment.requireContext());
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        AppUpdateViewModel appUpdateViewModel = (AppUpdateViewModel) this.target;
        Intrinsics.checkNotNullParameter(appUpdateViewModel, "this$0");
        // The in-progress flag is cleared before updateEvent is set to true, so observers of the
        // event already see that the work has stopped.
        appUpdateViewModel.inProgress.setValue(Boolean.FALSE);
        appUpdateViewModel.updateEvent.setValue(Boolean.TRUE);
    }
}
