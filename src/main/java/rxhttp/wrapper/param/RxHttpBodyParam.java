/*
 * Names itself as R, so chained calls keep returning RxHttpBodyParam.
 */
package rxhttp.wrapper.param;

/** A POST with form or JSON parameters. */
public class RxHttpBodyParam extends RxHttpAbstractBodyParam<BodyParam, RxHttpBodyParam> {
    public RxHttpBodyParam(BodyParam param) {
        super(param);
    }
}
