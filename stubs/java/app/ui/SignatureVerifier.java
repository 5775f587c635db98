// Stand-in for the signature verifier of the pay-me in-app billing library (not served), under the app's name.
package app.ui;

public interface SignatureVerifier {
    boolean verify(String signedData, String signature);
}
