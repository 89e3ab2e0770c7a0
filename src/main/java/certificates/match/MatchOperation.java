/*
 * Builder whose buildClient never returns a client: an options object of the wrong type raises
 * ClassCastException, and any other options object raises NullPointerException.
 */
package certificates.match;

import android.content.Context;
import android.os.Looper;

import api.ClientOptions;
import api.GoogleApi;
import common.ClientSettings;

public final class MatchOperation extends GoogleApi.ClientBuilderBase {
    @Override
    public final GoogleApi.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ClientOptions.ConnectionCallbacks connectionCallbacks, ClientOptions.ConnectionFailedListener connectionFailedListener) {
        // Checks the options type, then always fails.
        MatchOptions options = (MatchOptions) obj;
        throw null;
    }
}
