// Stand-in for FFmpegKit's Statistics (not served here): the progress read from one of ffmpeg's
// "frame=... size=... time=HH:MM:SS.xx bitrate=... speed=..." lines.
package com.arthenica.ffmpegkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Statistics {
    private static final Pattern TIME = Pattern.compile("time=\\s*(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern FRAME = Pattern.compile("frame=\\s*(\\d+)");

    public final long sessionId;
    /** Position reached in the output, in milliseconds. */
    public final double time;
    public final int videoFrameNumber;

    public Statistics(long sessionId, double time, int videoFrameNumber) {
        this.sessionId = sessionId;
        this.time = time;
        this.videoFrameNumber = videoFrameNumber;
    }

    /** The statistics in a progress line, or null when the line holds no valid time. */
    static Statistics parse(long sessionId, String line) {
        Matcher m = TIME.matcher(line);
        if (!m.find() || !m.group(1).isEmpty()) {
            return null;
        }
        double time = (Long.parseLong(m.group(2)) * 3600 + Long.parseLong(m.group(3)) * 60) * 1000.0
                + Double.parseDouble(m.group(4)) * 1000.0;
        Matcher f = FRAME.matcher(line);
        return new Statistics(sessionId, time, f.find() ? Integer.parseInt(f.group(1)) : 0);
    }
}
