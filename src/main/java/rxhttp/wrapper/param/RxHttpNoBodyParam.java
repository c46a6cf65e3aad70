package rxhttp.wrapper.param;

/** A GET. */
public class RxHttpNoBodyParam extends RxHttp<c0_2, RxHttpNoBodyParam> {
    public RxHttpNoBodyParam(c0_2 param) {
        super(param);
    }
}
