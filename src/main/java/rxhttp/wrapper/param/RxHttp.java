/*
 * Static factories wrap a new Param in a builder; add and addHeader write into that param and
 * return the builder, and the as-methods hand a ResponseParser to asParser. newCall, which execute
 * also uses, first turns a relative URL into an absolute one.
 */
package rxhttp.wrapper.param;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.List;

import me.charity.core.base.mvp.BasePagingBean;
import me.charity.core.net.HttpConfig;
import me.charity.core.net.ResponseParser;

import okhttp3.Call;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.parse.Parser;

/**
 * The request builder that rxhttp-compiler would generate, written by hand like the other generated
 * files: ResponseParser's @Parser ("Response", wrapping BasePagingBean) gives the asResponse methods,
 * HttpConfig's @DefaultDomain the host of every path that is not a full URL.
 */
@SuppressWarnings("unchecked")
public class RxHttp<P extends Param, R extends RxHttp<P, R>> extends BaseRxHttp {
    public final P param;

    protected RxHttp(P param) {
        this.param = param;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(new Param(url, Method.GET, false));
    }

    public static RxHttpBodyParam postForm(String url) {
        return new RxHttpBodyParam(new BodyParam(url, false));
    }

    /**
     * postForm and postJson differ only in the flag handed to BodyParam.
     */
    public static RxHttpBodyParam postJson(String url) {
        return new RxHttpBodyParam(new BodyParam(url, true));
    }

    public R add(String key, Object value) {
        param.add(key, value);
        // Unchecked cast: each concrete subclass names itself as R, so chaining keeps the subclass
        // type.
        return (R) this;
    }

    public R addHeader(String name, String value) {
        param.addHeader(name, value);
        return (R) this;
    }

    /** No result decoder is configured, so replies are read as they come either way. */
    public R setDecoderEnabled(boolean enabled) {
        return (R) this;
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        // Erasure hides T at runtime, so the full List<T> type is built with TypeToken for
        // ResponseParser.
        return asParser(new ResponseParser<List<T>>(TypeToken.getParameterized(List.class, type).getType()));
    }

    public <T> Observable<BasePagingBean<T>> asResponseBasePagingBean(Class<T> type) {
        return asParser(new ResponseParser<BasePagingBean<T>>(TypeToken.getParameterized(BasePagingBean.class, type).getType()));
    }

    public <T> T execute(Parser<T> parser) throws IOException {
        // Blocks the calling thread until the reply arrives; the parser reads the raw OkHttp
        // Response.
        return parser.onParse(newCall().execute());
    }

    @Override
    public Call newCall() {
        String url = param.getUrl();
        // Only the joining slash is adjusted: base "h/" with "/a" or base "h" with "a" both give
        // "h/a"; the result is written back, so a second newCall finds it absolute.
        if (!url.startsWith("http")) {
            String domain = HttpConfig.baseUrl;
            if (domain.endsWith("/") && url.startsWith("/")) url = url.substring(1);
            else if (!domain.endsWith("/") && !url.startsWith("/")) url = "/" + url;
            param.setUrl(domain + url);
        }
        return RxHttpPlugins.newCall(param);
    }
}
