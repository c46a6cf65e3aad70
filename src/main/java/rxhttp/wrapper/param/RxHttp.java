package rxhttp.wrapper.param;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.List;

import me.charity.core.base.mvp.BasePagingBean;
import me.charity.core.net.HttpConfig;
import me.charity.core.net.ResponseParser;

import okhttp3.Call;

import rxhttp.h_2;
import rxhttp.wrapper.parse.Parser;

/**
 * The request builder that rxhttp-compiler would generate, written by hand like the other generated
 * files: ResponseParser's @Parser ("Response", wrapping BasePagingBean) gives the asResponse methods,
 * HttpConfig's @DefaultDomain the host of every path that is not a full URL. The app's Java code
 * knows it as {@link d0_2}, whose obfuscated member names are kept here beside the plain ones.
 */
@SuppressWarnings("unchecked")
public class RxHttp<P extends c0_2, R extends RxHttp<P, R>> extends g_2 {
    public final P h;

    protected RxHttp(P param) {
        h = param;
    }

    public static l0_2 get(String url) {
        return new l0_2(new c0_2(url, Method.GET, false));
    }

    public static RxHttpBodyParam postForm(String url) {
        return new RxHttpBodyParam(new BodyParam(url, false));
    }

    public static l0_2 q0(String url) {
        return get(url);
    }

    public static RxHttpBodyParam G0(String url) {
        return postForm(url);
    }

    /** postJson */
    public static RxHttpBodyParam H0(String url) {
        return new RxHttpBodyParam(new BodyParam(url, true));
    }

    public R add(String key, Object value) {
        h.add(key, value);
        return (R) this;
    }

    public R q1(String key, Object value) {
        return add(key, value);
    }

    /** addHeader */
    public R S(String name, String value) {
        h.addHeader(name, value);
        return (R) this;
    }

    /** setDecoderEnabled: no result decoder is configured, so replies are read as they come either way. */
    public R Q0(boolean enabled) {
        return (R) this;
    }

    /** asResponse */
    public <T> Observable<T> Z(Class<T> type) {
        return A(new ResponseParser<T>(type));
    }

    /** asResponseList */
    public <T> Observable<List<T>> b0(Class<T> type) {
        return A(new ResponseParser<List<T>>(TypeToken.getParameterized(List.class, type).getType()));
    }

    /** asResponseBasePagingBean */
    public <T> Observable<BasePagingBean<T>> a0(Class<T> type) {
        return A(new ResponseParser<BasePagingBean<T>>(TypeToken.getParameterized(BasePagingBean.class, type).getType()));
    }

    /** execute */
    public <T> T k0(Parser<T> parser) throws IOException {
        return parser.a(a().execute());
    }

    @Override
    public Call a() {
        String url = h.getUrl();
        if (!url.startsWith("http")) {
            String domain = HttpConfig.baseUrl;
            if (domain.endsWith("/") && url.startsWith("/")) url = url.substring(1);
            else if (!domain.endsWith("/") && !url.startsWith("/")) url = "/" + url;
            h.setUrl(domain + url);
        }
        return h_2.newCall(h);
    }
}
