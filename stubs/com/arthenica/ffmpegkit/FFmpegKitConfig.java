// Stand-in for FFmpegKit's FFmpegKitConfig (not served here): cancelling runs of Debian's ffmpeg.
package com.arthenica.ffmpegkit;

public final class FFmpegKitConfig {
    private FFmpegKitConfig() {
    }

    /** Stops the session with this id, or every running session when the id is 0. */
    public static void nativeFFmpegCancel(long sessionId) {
        for (FFmpegSession session : FFmpegKit.RUNNING.values()) {
            if (sessionId == 0 || session.getSessionId() == sessionId) {
                session.cancel();
            }
        }
    }
}
