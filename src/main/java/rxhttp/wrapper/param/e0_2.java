package rxhttp.wrapper.param;

/** RxHttpAbstractBodyParam: a request with a body. */
public class e0_2<P extends a_2<P>, R extends e0_2<P, R>> extends d0_2<P, R> {
    protected e0_2(P param) {
        super(param);
    }
}
