/*
 * Only passes the param up; the bounds tie P to body params and R to subclasses.
 */
package rxhttp.wrapper.param;

/** A request with a body. */
public class RxHttpAbstractBodyParam<P extends AbstractBodyParam<P>, R extends RxHttpAbstractBodyParam<P, R>> extends RxHttp<P, R> {
    protected RxHttpAbstractBodyParam(P param) {
        super(param);
    }
}
