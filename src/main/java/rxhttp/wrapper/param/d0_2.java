package rxhttp.wrapper.param;

/** {@link RxHttp} under the name the app's Java code uses. */
public class d0_2<P extends c0_2, R extends d0_2<P, R>> extends RxHttp<P, R> {
    protected d0_2(P param) {
        super(param);
    }
}
