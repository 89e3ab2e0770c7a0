package media.convert;

import callbacks.Callback;
import transcoder.LogEntry;

public final class NoOpListener implements Callback {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void accept(Object obj) {
        // Only checks the argument type.
        LogEntry logEntry = (LogEntry) obj;
    }
}
