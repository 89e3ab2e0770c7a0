/*
 * Consumes FFmpeg log entries during a conversion. It forwards each message as progress while the
 * finished flag reads false. It also scans each message for known error phrases and turns the
 * first match into a failure callback with a type. The flag is only read here, so the code that
 * sets it decides when progress stops.
 */
package media.convert;

import java.util.concurrent.atomic.AtomicBoolean;

import java.util.function.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.arthenica.ffmpegkit.Log;

public final class ProgressListener implements Consumer {
    public final AtomicBoolean finished;
    public final ConversionCallback callBack;

    public ProgressListener(AtomicBoolean finished, ConversionCallback conversionCallback) {
        this.finished = finished;
        this.callBack = conversionCallback;
    }

    @Override
    public final void accept(Object obj) {
        String failureType;
        String failureMessage;
        AtomicBoolean atomicBoolean = this.finished;
        ConversionCallback conversionCallback = this.callBack;
        Log logMessage = (Log) obj;
        Intrinsics.checkNotNullParameter(atomicBoolean, "$finished");
        Intrinsics.checkNotNullParameter(conversionCallback, "$callBack");
        // A null log entry produces no callbacks at all.
        if (logMessage != null) {
            // Progress stops once finished is true, but the phrase matching below still runs, so a
            // late error line can still trigger onFailure.
            if (!atomicBoolean.get()) {
                conversionCallback.onProgress(logMessage.message);
            }
            String message = logMessage.message;
            Intrinsics.checkNotNullExpressionValue(message, "log.message");
            // Phrases are tested in this order and the first match wins; the false argument makes
            // the match case-sensitive. For example, a line containing both this phrase and
            // "Unsupported channel layout" is reported as NONE.
            if (StringsKt.contains(message, "No such file or directory", false)) {
                failureMessage = logMessage.message;
                failureType = "NONE";
            } else {
                message = logMessage.message;
                Intrinsics.checkNotNullExpressionValue(message, "log.message");
                if (StringsKt.contains(message, "Invalid data found when processing input", false)) {
                    failureMessage = logMessage.message;
                    failureType = "NONE";
                } else {
                    message = logMessage.message;
                    Intrinsics.checkNotNullExpressionValue(message, "log.message");
                    if (StringsKt.contains(message, "Unsupported channel layout", false)) {
                        failureMessage = logMessage.message;
                        // Only channel-layout errors are typed UNSUPPORTED.
                        failureType = "UNSUPPORTED";
                    } else {
                        message = logMessage.message;
                        Intrinsics.checkNotNullExpressionValue(message, "log.message");
                        if (StringsKt.contains(message, "Conversion failed!", false)) {
                            failureMessage = logMessage.message;
                            failureType = "NONE";
                        } else {
                            message = logMessage.message;
                            Intrinsics.checkNotNullExpressionValue(message, "log.message");
                            if (StringsKt.contains(message, "Prediction is not allowed in AAC-LC", false)) {
                                failureMessage = logMessage.message;
                                // AAC-LC prediction errors are the only case typed EXIT.
                                failureType = "EXIT";
                            } else {
                                // Lines that match none of the phrases give progress at most and
                                // no failure.
                                return;
                            }
                        }
                    }
                }
            }
            // Each matching line calls onFailure, so one conversion can report several failures.
            conversionCallback.onFailure(failureMessage, failureType);
        }
    }
}
