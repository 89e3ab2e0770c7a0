package app.network;

/**
 * The status code and body text of an HttpRequest; the body is null when the server sent none.
 */
public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
