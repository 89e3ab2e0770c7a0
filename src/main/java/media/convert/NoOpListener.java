/*
 * Shared statistics consumer that ignores each value and fails only when the object is not a
 * Statistics.
 */
package media.convert;

import com.arthenica.ffmpegkit.Statistics;
import java.util.function.Consumer;

public final class NoOpListener implements Consumer {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void accept(Object obj) {
        // Only checks the argument type.
        Statistics statistics = (Statistics) obj;
    }
}
