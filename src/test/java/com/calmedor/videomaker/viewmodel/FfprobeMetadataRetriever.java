package com.calmedor.videomaker.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: MediaMetadataRetriever reads the file's duration, audio stream and frame size with
 * Debian's ffprobe, as the device's retriever does, so the picker's and the export's branches on
 * them run as on a phone.
 */
@Implements(MediaMetadataRetriever.class)
public class FfprobeMetadataRetriever {
    private String path;

    @Implementation
    protected void setDataSource(String path) {
        this.path = path;
    }

    /** The app's FileProvider addresses (file_paths.xml): external/ under external storage, root/ from /. */
    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        String rest = uri.getPath().substring(uri.getPath().indexOf('/', 1));
        path = uri.getPathSegments().get(0).equals("root") ? rest : Environment.getExternalStorageDirectory() + rest;
    }

    /** A frame of the video's size (its pixels are not read here). */
    @Implementation
    protected Bitmap getFrameAtTime(long timeUs) {
        String[] size = probe("-select_streams", "v", "-show_entries", "stream=width,height").split("\\s+");
        return size.length < 2 ? null : Bitmap.createBitmap(Integer.parseInt(size[0]), Integer.parseInt(size[1]), Bitmap.Config.ARGB_8888);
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
