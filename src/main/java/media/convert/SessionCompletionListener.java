/*
 * Handles an FFmpeg session's completion by mapping its return code to one outcome, then calls
 * onFinish and sets the finished flag in every branch. A return code of 0 means success. A code of
 * 255 is reported as "canceled". Any other code, or no code at all, logs the full session output
 * and reports a failure that carries the session's failure details.
 */
package media.convert;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import java.util.function.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.util.Logger;
import kotlin.text.StringsKt;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

public final class SessionCompletionListener implements Consumer {
    public final ConversionCallback callBack;
    public final AtomicBoolean finished;

    public SessionCompletionListener(ConversionCallback conversionCallback, AtomicBoolean finished) {
        this.callBack = conversionCallback;
        this.finished = finished;
    }

    @Override
    public final void accept(Object obj) {
        ConversionCallback conversionCallback = this.callBack;
        AtomicBoolean atomicBoolean = this.finished;
        FFmpegSession session = (FFmpegSession) obj;
        Intrinsics.checkNotNullParameter(conversionCallback, "$callBack");
        Intrinsics.checkNotNullParameter(atomicBoolean, "$finished");
        Intrinsics.checkNotNull(session);
        ReturnCode returnCode = session.getReturnCode();
        if (returnCode != null && returnCode.value == 0) {
            conversionCallback.onSuccess("");
        } else {
            returnCode = session.getReturnCode();
            String failureType = "NONE";
            // A null return code falls through to the generic failure branch, not to cancellation.
            if (returnCode != null && returnCode.value == 255) {
                conversionCallback.onFailure("canceled", "NONE");
            } else {
                String logs = session.getAllLogsAsString();
                Intrinsics.checkNotNullExpressionValue(logs, "session.allLogsAsString");
                Logger.log(logs);
                logs = session.getAllLogsAsString();
                Intrinsics.checkNotNullExpressionValue(logs, "session.allLogsAsString");
                String failureMessage;
                // The whole log is searched, not just the failure details, so the type becomes
                // UNSUPPORTED if the phrase appears anywhere; otherwise it stays NONE.
                if (StringsKt.contains(logs, "Unsupported channel layout", false)) {
                    failureMessage = session.getFailureDetails();
                    failureType = "UNSUPPORTED";
                } else {
                    failureMessage = session.getFailureDetails();
                }
                conversionCallback.onFailure(failureMessage, failureType);
                // This summary is logged after onFailure, so a callback that throws also skips
                // this line, onFinish and the flag update.
                String format = String.format("Command failed with state %s and rc %s.%s", Arrays.copyOf(new Object[]{session.getState(), session.getReturnCode(), session.getFailureDetails()}, 3));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                Logger.log(format);
            }
        }
        // onFinish runs before the flag is set, so another thread reading finished can still see
        // false while onFinish runs.
        conversionCallback.onFinish();
        atomicBoolean.set(true);
    }
}
