package rxhttp.wrapper.param;

/** A request with a body. */
public class RxHttpAbstractBodyParam<P extends a_2<P>, R extends RxHttpAbstractBodyParam<P, R>> extends RxHttp<P, R> {
    protected RxHttpAbstractBodyParam(P param) {
        super(param);
    }
}
