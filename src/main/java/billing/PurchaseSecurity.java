package billing;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import app.common.Logger;

/**
 * Checks that a purchase's data was signed by the store with the app's public key.
 */
public final class PurchaseSecurity {
    public static final Logger logger = new Logger("PurchaseSecurity");

    private PurchaseSecurity() {
    }

    /**
     * @param base64PublicKey the app's public key, X.509 encoded, in Base64
     * @param signedData the purchase's original JSON
     * @param signature the store's Base64 signature of signedData
     * @throws IOException when the key can't be read
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        if (signedData == null || signedData.isEmpty() || signature == null || signature.isEmpty()) {
            logger.error("Purchase verification failed: missing data.", null);
            return false;
        }
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        }
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            logger.error("Base64 decoding failed.", e);
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(signatureBytes)) {
                logger.error("Signature verification failed.", null);
                return false;
            }
            return true;
        } catch (GeneralSecurityException e) {
            logger.error("Signature verification failed.", e);
            return false;
        }
    }
}
