package cn.evvitra.ad.inland.base.util;

import android.util.Base64;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 for the values the SDK keeps in its preferences (Base64 text).
 */
public class EvvitraAESUtils {

    /**
     * Decrypts data with key and iv; data that can't be decrypted (or a key AES doesn't take) is
     * given back unchanged.
     */
    public static String decrypt(String data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Throwable e) {
            LogEvvitra.e("EvvitraAESUtils decrypt failed: " + e);
            return data;
        }
    }
}
