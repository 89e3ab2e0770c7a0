package media.convert;

/**
 * Listener for a conversion's start, progress text, success, typed failure and finish.
 */
public interface ConversionCallback {
    void onStart();

    void onSuccess(String str);

    void onProgress(String str);

    void onFailure(String str, String str2);

    void onFinish();
}
