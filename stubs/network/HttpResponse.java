// Stand-in for the HTTP library's response: b holds the parsed JSON (a JSONObject).
package network;

public final class HttpResponse {
    public final Object b;

    public HttpResponse(Object b) {
        this.b = b;
    }
}
