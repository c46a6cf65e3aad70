// Stand-in for the carrier-login vendor's SDK (not served): its China Telecom pre-auth parameters.
package cc.quicklogin.sdk.telecom;

import entity.CtRequestBody;
import entity.CtRequestHead;

public class CtAuth {
    public static class ParamBuilder {
        /** Gives the body the app's head and the client type it is sent as. */
        public static void build(CtRequestBody body, CtRequestHead head, int clientType) {
            body.setHead(head, clientType);
        }
    }
}
