// Stand-in for FFmpegKit's Log (not served here): one line that the ffmpeg program printed.
package com.arthenica.ffmpegkit;

public final class Log {
    public final long sessionId;
    public final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }
}
