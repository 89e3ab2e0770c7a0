// Stand-in for FFmpegKit's ReturnCode (not served here): the exit code of one FFmpeg run.
package com.arthenica.ffmpegkit;

public final class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    public final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
