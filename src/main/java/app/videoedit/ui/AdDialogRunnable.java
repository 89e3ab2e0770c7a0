/*
 * Deferred task that opens the music picker. It builds an OpenMusicPicker from the captured
 * fragment, index and loading dialog and invokes it.
 */
package app.videoedit.ui;

import app.dialog.LoadingDialog;

public final class AdDialogRunnable implements Runnable {
    public final FragmentMusic host;
    public final int index;
    public final LoadingDialog loadingAdDialog;

    public AdDialogRunnable(FragmentMusic fragmentMusic, int i, LoadingDialog runnableHolder) {
        this.host = fragmentMusic;
        this.index = i;
        this.loadingAdDialog = runnableHolder;
    }

    @Override
    public final void run() {
        FragmentMusic host = this.host;
        int index = this.index;
        LoadingDialog loadingAdDialog = this.loadingAdDialog;
        // requireActivity throws if the fragment is detached, so the picker opens only while it is
        // attached; the returned activity is not used.
        host.requireActivity();
        OpenMusicPicker openMusicPicker = new OpenMusicPicker(host, index, loadingAdDialog);
        openMusicPicker.invoke();
    }
}
