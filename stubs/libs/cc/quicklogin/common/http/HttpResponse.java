// Stand-in for the carrier-login vendor's SDK (not served): a server's reply, its body and its cookies.
package cc.quicklogin.common.http;

public class HttpResponse {
    private final String body;
    private final String cookie;

    public HttpResponse(String body, String cookie) {
        this.body = body;
        this.cookie = cookie;
    }

    public String getBody() {
        return body;
    }

    /** The Set-Cookie values, joined by ";". */
    public String getCookie() {
        return cookie;
    }

    @Override
    public String toString() {
        return body;
    }
}
