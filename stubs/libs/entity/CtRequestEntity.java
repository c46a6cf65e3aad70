// Stand-in for the carrier-login vendor's SDK (not served): a built China Telecom pre-auth body and the key of its reply.
package entity;

public class CtRequestEntity {
    private final String requestBody;
    private final String aesKey;

    public CtRequestEntity(String requestBody, String aesKey) {
        this.requestBody = requestBody;
        this.aesKey = aesKey;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public String getAesKey() {
        return aesKey;
    }
}
