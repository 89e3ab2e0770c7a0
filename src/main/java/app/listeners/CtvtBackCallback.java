/*
 * Answers a confirmation dialog for the video editor. The positive button cancels the preview in
 * the view model and then finishes the activity; the negative button does nothing, so the editor
 * stays open.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtEditVideo;

import app.dialog.MessageDialog;

public final class CtvtBackCallback implements MessageDialog.ButtonListener {

        public final CtvtEditVideo video;

        public CtvtBackCallback(CtvtEditVideo video) {
            this.video = video;
        }

        @Override
        public void onPositive() {
            CtvtEditVideo activity = video;

            // The preview is cancelled before finish() is called, while the activity and its view
            // model are still in use.
            activity.getViewModel().cancelPreview();
            video.finish();
        }

        @Override
        public void onNegative() {
        }
    }
