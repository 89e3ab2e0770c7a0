/*
 * Declares a callback that is handed the export-video activity instance.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ExportVideoCtvt;

public interface ExportVideoCallback {

    void onExportVideo(ExportVideoCtvt exportVideoCtvt);

}
