package rxhttp.wrapper.param;

/** RxHttpNoBodyParam: a GET. */
public class l0_2 extends d0_2<c0_2, l0_2> {
    public l0_2(c0_2 param) {
        super(param);
    }
}
