package com.calmedor.videomaker.viewmodel;

import android.media.MediaMetadataRetriever;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: MediaMetadataRetriever reads the file's duration and audio stream with Debian's
 * ffprobe, as the device's retriever does, so the export's branches on them run as on a phone.
 */
@Implements(MediaMetadataRetriever.class)
public class FfprobeMetadataRetriever {
    private String path;

    @Implementation
    protected void setDataSource(String path) {
        this.path = path;
    }

    @Implementation
    protected String extractMetadata(int keyCode) {
        if (keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION) {
            String seconds = probe("-show_entries", "format=duration");
            return seconds.isEmpty() ? null : String.valueOf(Math.round(Double.parseDouble(seconds) * 1000));
        }
        if (keyCode == MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) {
            return probe("-select_streams", "a", "-show_entries", "stream=index").isEmpty() ? null : "yes";
        }
        return null;
    }

    @Implementation
    protected void release() {
    }

    private String probe(String... entries) {
        try {
            String[] command = new String[entries.length + 6];
            command[0] = "ffprobe";
            command[1] = "-v";
            command[2] = "error";
            System.arraycopy(entries, 0, command, 3, entries.length);
            command[entries.length + 3] = "-of";
            command[entries.length + 4] = "default=nw=1:nk=1";
            command[entries.length + 5] = path;
            Process process = new ProcessBuilder(command).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            process.waitFor();
            return out;
        } catch (Exception e) {
            return "";
        }
    }
}
