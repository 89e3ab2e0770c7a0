/*
 * Callback pair that reports progress with counts and timing, or a failure.
 */
package app.listener;

public interface ProgressListener {
         void onProgress(String message, int progress, int current, int total, int totalTime);
         void onError(Throwable ex);
     }
