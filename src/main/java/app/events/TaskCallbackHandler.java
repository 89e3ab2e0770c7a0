package app.events;

import android.database.Cursor;

import androidx.activity.result.ActivityResultCallback;

import internal.Intrinsics;

import reports.ExecutorHolder;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.editor.AppUpdateViewModel;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskContinuation;
import tasks.TaskFailureListener;

import model.EventPolicy;

import ui.music.MusicFragment;

/**
 * target is cast to a different type in each method, so an instance is only valid through the
 * interface matching what it was built with.
 */
public final class TaskCallbackHandler implements EventDatabase.DatabaseFunction, TaskContinuation, ActivityResultCallback, TaskFailureListener {
    public final Object target;

    public TaskCallbackHandler(Object obj) {
        this.target = obj;
    }

    @Override // tasks.TaskContinuation
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = ExecutorHolder.EXECUTOR;
        // Copies the task's outcome onto the completion source.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // A failed task without an exception throws here, and the source is never completed.
        Objects.requireNonNull(exception);
        taskCompletionSource.setException(exception);
        return null;
    }

    @Override // app.events.EventDatabase.DatabaseFunction
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventDatabase);
        // Same row handling as ReportDispatcher.apply: int column 0 and string column 1 per row,
        // but recorded under MAX_RETRIES_REACHED.
        while (cursor.moveToNext()) {
            eventDatabase.markEvent(cursor.getInt(0), EventPolicy.DropReason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        MusicFragment musicFragment = (MusicFragment) this.target;
        Boolean bool = (Boolean) obj;
        int i = MusicFragment.ZERO_INDEX;
        Intrinsics.i(musicFragment, "this$0");
        Intrinsics.h(bool, "isGranted");
        // Music loads only when the result is true; false does nothing.
        if (bool.booleanValue()) {
            musicFragment.getMusicViewModel().loadMusic(musicFragment.requireContext());
        }
    }

    @Override // tasks.TaskFailureListener
    public final void onFailure(Exception exc) {
        AppUpdateViewModel appUpdateViewModel = (AppUpdateViewModel) this.target;
        Intrinsics.i(appUpdateViewModel, "this$0");
        // inProgress is set to FALSE before updateEvent is set to TRUE.
        appUpdateViewModel.inProgress.setValue(Boolean.FALSE);
        appUpdateViewModel.updateEvent.setValue(Boolean.TRUE);
    }
}
