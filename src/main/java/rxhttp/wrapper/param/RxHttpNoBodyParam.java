/*
 * Names itself as R; RxHttp.get wraps a GET Param in it.
 */
package rxhttp.wrapper.param;

/** A GET. */
public class RxHttpNoBodyParam extends RxHttp<Param, RxHttpNoBodyParam> {
    public RxHttpNoBodyParam(Param param) {
        super(param);
    }
}
