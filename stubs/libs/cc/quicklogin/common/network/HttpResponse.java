// Stand-in for the carrier-login vendor's SDK (not served): the reply that RequestManager hands to every request.
package cc.quicklogin.common.network;

public class HttpResponse extends cc.quicklogin.common.http.HttpResponse {
    public HttpResponse(String body, String cookie) {
        super(body, cookie);
    }
}
