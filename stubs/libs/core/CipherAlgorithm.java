// Stand-in for the carrier-login vendor's SDK (not served): the JDK names of its RSA algorithms.
package core;

public enum CipherAlgorithm {
    RSA1024withRSA("RSA/ECB/PKCS1Padding"),
    RSA256OAEP("RSA/ECB/OAEPWithSHA-256AndMGF1Padding"),
    SHA1withRSA("SHA1withRSA");

    private final String algorithm;

    CipherAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }
}
