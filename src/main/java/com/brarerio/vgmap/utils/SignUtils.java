/*
 * Signs a string with an RSA private key supplied as Base64-encoded PKCS#8 and returns the
 * signature as Base64. rsa2 selects SHA256WithRSA over SHA1WithRSA, and any failure yields null
 * instead of an exception.
 */
package com.brarerio.vgmap.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 签名工具类
 */
public class SignUtils {
    private static final String ALGORITHM = "RSA";

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    private static final String SIGN_SHA256RSA_ALGORITHMS = "SHA256WithRSA";

    private static final String DEFAULT_CHARSET = "UTF-8";

    private static String getAlgorithms(boolean rsa2) {
        return rsa2 ? SIGN_SHA256RSA_ALGORITHMS : SIGN_ALGORITHMS;
    }

    /**
     * 利用RSA私钥签名（SHA1或SHA256）
     *
     * @param content
     * @param privateKey
     * @param rsa2 为true时使用SHA256WithRSA
     * @return Base64.encode(data)，失败时返回null
     */

    public static String sign(String content, String privateKey, boolean rsa2) {
        String result = null;
        try {
            /**得到私钥**/
            PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
            // The "BC" provider is requested by name. If it is not registered, getInstance throws
            // NoSuchProviderException, which is caught, and null is returned.
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM, "BC");
            PrivateKey privateKey2 = keyFactory.generatePrivate(pKCS8EncodedKeySpec);

            java.security.Signature signature = java.security.Signature.getInstance(getAlgorithms(rsa2));
            signature.initSign(privateKey2);
            // Encoding as UTF-8 makes non-ASCII content sign the same bytes regardless of the
            // platform's default charset.
            signature.update(content.getBytes(DEFAULT_CHARSET));

            result = Base64.encode(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stays null if decoding, key parsing or signing threw.
        return result;
    }
}
