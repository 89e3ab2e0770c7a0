// Stand-in for FFmpegKit's FFmpegSession (not served here): one run of Debian's ffmpeg program as a
// process, with its log lines, state and return code.
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/**
 * Runs ffmpeg as a separate child process looked up by name, with -nostdin put ahead of the given
 * arguments, unlike FFmpegKit, which runs FFmpeg inside the app through its native library.
 */
public final class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final Consumer<? super FFmpegSession> completeCallback;
    private final Consumer<? super Log> logCallback;
    private final Consumer<? super Statistics> statisticsCallback;
    private final StringBuilder logs = new StringBuilder();
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failureDetails;
    private volatile boolean cancelled;
    private Process process;

    FFmpegSession(String[] arguments, Consumer<? super FFmpegSession> completeCallback,
                  Consumer<? super Log> logCallback, Consumer<? super Statistics> statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    public long getSessionId() {
        return sessionId;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailureDetails() {
        return failureDetails;
    }

    public String getAllLogsAsString() {
        synchronized (logs) {
            return logs.toString();
        }
    }

    /** Runs ffmpeg to its end on the calling thread, then calls the completion callback. */
    void run() {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        try {
            synchronized (this) {
                if (cancelled) {
                    throw new IOException("Cancelled before start");
                }
                process = new ProcessBuilder(command).redirectErrorStream(true).start();
                state = SessionState.RUNNING;
            }
            try {
                readOutput(process);
            } catch (IOException e) {
                // destroy() closes the output stream while it is read
                if (!cancelled) {
                    throw e;
                }
            }
            int rc = process.waitFor();
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : rc);
            state = SessionState.COMPLETED;
        } catch (IOException | InterruptedException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            failureDetails = trace.toString();
            state = SessionState.FAILED;
        }
        if (completeCallback != null) {
            completeCallback.accept(this);
        }
    }

    /** ffmpeg ends its progress lines with '\r' and its other lines with '\n': both end a log line. */
    private void readOutput(Process process) throws IOException {
        Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n' || c == '\r') {
                if (line.length() > 0) {
                    onLine(line.toString());
                    line.setLength(0);
                }
            } else {
                line.append((char) c);
            }
        }
        if (line.length() > 0) {
            onLine(line.toString());
        }
    }

    private void onLine(String text) {
        synchronized (logs) {
            logs.append(text).append('\n');
        }
        if (logCallback != null) {
            logCallback.accept(new Log(sessionId, text));
        }
        Statistics statistics = Statistics.parse(sessionId, text);
        if (statistics != null && statisticsCallback != null) {
            statisticsCallback.accept(statistics);
        }
    }

    /** Stops the ffmpeg process (it exits on SIGTERM); the run then completes with return code 255. */
    synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            // Cancelling here ends the child process through Process.destroy, whereas FFmpegKit
            // asks its native library to cancel the running session.
            process.destroy();
        }
    }
}
