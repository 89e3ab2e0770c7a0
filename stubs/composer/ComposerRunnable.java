// Stand-in for Mp4Composer's composing task (not served here): runs one composer on the thread of
// its executor.
package composer;

public final class ComposerRunnable implements Runnable {
    public final Mp4Composer composer;

    public ComposerRunnable(Mp4Composer composer) {
        this.composer = composer;
    }

    @Override
    public void run() {
        composer.compose();
    }
}
