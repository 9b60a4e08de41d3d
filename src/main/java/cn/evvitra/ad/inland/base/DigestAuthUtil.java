/*
 * Builds the value of a Digest-style Authorization header signed with HMAC-SHA256. The current
 * time in milliseconds serves as the nonce, and the realm is the cache key without its first
 * character. The signing key joins uid, realm and mas with colons, and the signed text joins the
 * nonce, POST and the cache key. The MAC is written as lowercase hex in the response field, next
 * to username, realm, nonce, algorithm, a fixed usertype of 1 and keyid.
 */
package cn.evvitra.ad.inland.base;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class DigestAuthUtil {
    
    /**
     * Maps a value from 0 to 15 to its lowercase hex character, so the entries must stay in order
     * from 0 to f.
     */
    public static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String buildDigestAuth(String cacheKey, String mas, String uid, String kid) {
        Long now = System.currentTimeMillis();
        String nonce = String.valueOf(now);

        // For example, a cacheKey of "/ad/load" gives the realm "ad/load".
        String realm = cacheKey.substring(1);
        String key = uid + ":" + realm + ":" + mas;
        String method = "POST";
        String uri = cacheKey;

        String data = nonce + ":" + method + ":" + uri;

        String httpEncrypt = null;

        if (data != null) {
            byte[] rawHmac = null;
            
            Charset charset = Charsets.UTF_8;
            
            byte[] keyBytes = key.getBytes(charset);
            byte[] dataBytes = data.getBytes(charset);

            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA256");
            try {
                Mac mac = Mac.getInstance(signingKey.getAlgorithm());
                mac.init(signingKey);
                mac.update(dataBytes);

                rawHmac = mac.doFinal();
            } catch (Exception e) {

            }

            if (rawHmac != null) {
                StringBuilder hexString = new StringBuilder();
                for (int i = 0; i < rawHmac.length; i++) {
                    int d = rawHmac[i];
                    // Java bytes are signed, so -1 is shifted to 255 and then encodes as "ff".
                    if (d < 0) {
                        d += 256;
                    }
                    // A value of 171 gives d1=10 and d2=11, which is "ab". Each byte yields two
                    // characters, so a 32-byte MAC becomes 64 characters.
                    int d1 = d / 16;
                    int d2 = d % 16;
                    hexString.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
                }
                httpEncrypt = hexString.toString();
            }
        }

        // This reuses the same timestamp as the signed data, so the nonce in the header matches
        // the one inside the MAC.
        String nonce2 = String.valueOf(now);
        String result = "Digest " +
                "username" + "=" + uid +
                "," +
                "realm" + "=" + cacheKey.substring(1) +
                "," +
                "nonce" + "=" + nonce2 +
                "," +
                "response" + "=" + httpEncrypt +
                "," +
                "algorithm" + "=" + "HmacSHA256" +
                "," +
                "usertype" + "=" + "1" +
                "," +
                "keyid" + "=" + kid;
        return result;
    }
}
