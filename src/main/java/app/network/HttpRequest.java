/*
 * Describes an HTTPS GET request as a base URL, query parameters and headers, then sends it and
 * wraps the status code and body in an HttpResponse. addHeader returns the same object, so headers
 * can be chained before execute. execute builds the final URL with buildUrl and opens an
 * HttpsURLConnection with 10-second connect and read timeouts. It then sends the headers and reads
 * the whole body as UTF-8 text. The stream and connection are closed on both the normal and the
 * failing path.
 */
package app.network;

import android.util.Log;

import androidx.activity.e_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {
    public final HashMap headers;
    public final Map<String, String> params;
    public final String url;

    public HttpRequest(String str, Map<String, String> map) {
        this.url = str;
        this.params = map;
        this.headers = new HashMap();
    }

    public final HttpRequest addHeader(String str, String str2) {
        this.headers.put(str, str2);
        return this;
    }

    // Appends the parameters as a URL-encoded query string; null values are left empty.
    public final String buildUrl(String str, Map<String, String> map) throws UnsupportedEncodingException {
        // Keys are appended as given and only values are URL-encoded, so a space in a value
        // becomes "+".
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        // An empty map returns the URL unchanged.
        if (!it.hasNext()) {
            return str;
        }
        StringBuilder sb2 = new StringBuilder();
        Map.Entry<String, String> next = it.next();
        sb2.append(next.getKey());
        sb2.append("=");
        sb2.append(next.getValue() == null ? "" : URLEncoder.encode(next.getValue(), "UTF-8"));
        while (it.hasNext()) {
            Map.Entry<String, String> next2 = it.next();
            sb2.append("&");
            sb2.append(next2.getKey());
            sb2.append("=");
            sb2.append(next2.getValue() == null ? "" : URLEncoder.encode(next2.getValue(), "UTF-8"));
        }
        String sb3 = sb2.toString();
        if (sb3.isEmpty()) {
            return str;
        }
        // A URL without "?" gets the pairs as its query. Otherwise they are added to the existing
        // query, with an "&" prefix unless the URL already ends in one.
        if (!str.contains("?")) {
            return str + "?" + sb3;
        }
        if (!str.endsWith("&")) {
            sb3 = e_2.a("&", sb3);
        }
        return e_2.a(str, sb3);
    }

    public final HttpResponse execute() throws IOException {
        String builder = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        try {
            String buildUrl = buildUrl(this.url, this.params);
            // The full URL is logged only when verbose logging is enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "GET Request URL: " + buildUrl, null);
            }
            // The cast requires an https URL. Any other scheme throws inside the try, so the catch
            // still runs.
            httpsURLConnection = (HttpsURLConnection) new URL(buildUrl).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            // The status is read before the body. For error statuses HttpURLConnection's
            // getInputStream throws, so that code is never returned.
            responseCode = httpsURLConnection.getResponseCode();
            inputStream = httpsURLConnection.getInputStream();
            // builder stays null when there is no stream, and the response then carries a null
            // body.
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads 8192-char chunks until read returns -1 at the end of the stream.
                char[] buffer = new char[8192];
                StringBuilder sb2 = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb2.append(buffer, 0, read);
                }
                builder = sb2.toString();
            }
        } catch (Throwable th) {
            // Closes whatever was opened before the failure, then rethrows the original error.
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        // Reached only after the try completed, where the connection was assigned, so it is not
        // null here.
        httpsURLConnection.disconnect();
        return new HttpResponse(responseCode, builder);
    }
}
