// Stand-in for the helper that signs an Alipay order.
package alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Stand-in for the helper that signs an Alipay order: sign(content, privateKey) is the Base64
 * SHA1withRSA signature of the UTF-8 content with the Base64 PKCS#8 RSA private key. With no usable
 * key (the app ships none) there is nothing to sign with and the signature is empty.
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static String sign(String content, String privateKey) {
        if (content == null || privateKey == null || privateKey.length() == 0) {
            return "";
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
