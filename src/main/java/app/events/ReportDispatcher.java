package app.events;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import callback.CallbackHost;

import com.calmedor.videomaker.activity.PickPhotoActivity;

import internal.Intrinsics;

import java.io.File;
import java.util.Objects;
import java.util.regex.Pattern;

import app.util.Logger2;

import model.EventPolicy;

import parser.ReportParser;
import parser.ReportSource;

import player.ItemState;
import player.MediaPlayer2;
import player.ReportContext;
import player.ViewConstants;
import player.ViewModelRef;

import reports.CrashReport;
import reports.ReportQueue;

import tasks.Task;
import tasks.TaskContinuation;

/**
 * The mode only affects invoke. Every other method ignores it and casts target to its own type.
 */
public final class ReportDispatcher implements EventDatabase.DatabaseFunction, CallbackHost.Listener, ReportParser.Parser, TaskContinuation, ActivityResultCallback {
    public final int mode;
    public final Object target;

    public ReportDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // tasks.TaskContinuation
    public final Object then(Task task) {
        boolean z;
        // Fails fast if the target is null, before the task is inspected.
        Objects.requireNonNull((ReportQueue) this.target);
        if (task.isSuccessful()) {
            CrashReport report = (CrashReport) task.getResult();
            Logger2 logger2 = Logger2.INSTANCE;
            logger2.log(android.support.v4.media.b_2.c("Crashlytics report successfully enqueued to DataTransport: ").append(report.getId()).toString());
            File file = report.getFile();
            // A failed delete is only logged; the report still counts as enqueued, and this
            // returns TRUE.
            if (file.delete()) {
                logger2.log(android.support.v4.media.b_2.c("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger2.logError(android.support.v4.media.b_2.c("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
            }
            z = true;
        } else {
            // A failed task is logged as a warning and reported as FALSE, not rethrown.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            z = false;
        }
        return Boolean.valueOf(z);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        PickPhotoActivity pickPhotoActivity = (PickPhotoActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        PickPhotoActivity.Companion companion = PickPhotoActivity.COMPANION;
        Intrinsics.i(pickPhotoActivity, "this$0");
        Intrinsics.i(activityResult, "result");
        // skipNextResume changes only when z is -1 and an intent is present. A missing extra sets
        // it to false, and any other outcome keeps its previous value.
        if (activityResult.z == -1) {
            Intent intent = activityResult.A;
            if (intent != null) {
                pickPhotoActivity.skipNextResume = intent.getBooleanExtra("BACK_FROM_DETAIL", false);
            }
        }
    }

    @Override // callback.CallbackHost.Listener
    public final void invoke(Object obj) {
        switch (this.mode) {
            // Mode 1 forwards the item's duration. Any other mode expects a ViewModelRef target
            // and forwards it as the source.
            case 1:
                ItemState item = (ItemState) this.target;
                MediaPlayer2.Listener listener = (MediaPlayer2.Listener) obj;
                int i = ViewConstants.DEFAULT_VALUE;
                listener.onDuration(item.duration);
                return;
            default:
                ((MediaPlayer2.Listener) obj).onSource((ViewModelRef) this.target);
                return;
        }
    }

    @Override // app.events.EventDatabase.DatabaseFunction
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventDatabase);
        // Each row is read as an int in column 0 and a string in column 1, recorded under
        // MESSAGE_TOO_OLD. OldEventsDeleter feeds it "COUNT(*), transport_name" rows, so 4 old
        // events for one transport record 4 drops for that name.
        while (cursor.moveToNext()) {
            eventDatabase.markEvent(cursor.getInt(0), EventPolicy.DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override // parser.ReportParser.Parser
    public final int parse(Object obj) {
        ReportContext reportContext = (ReportContext) this.target;
        ReportSource reportSource = (ReportSource) obj;
        Pattern pattern = ReportParser.PATTERN;
        // Returns 1 on a match and 0 on none. Only ReportParser.ParseException maps to -1; other
        // exceptions propagate.
        try {
            return reportSource.matches(reportContext) ? 1 : 0;
        } catch (ReportParser.ParseException unused) {
            return -1;
        }
    }
}
