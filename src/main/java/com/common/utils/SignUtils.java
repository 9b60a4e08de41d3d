/*
 * Builds request signatures: sign joins its inputs with a salted app key, hashes the result with
 * md5 and upper-cases the hex digest. The three directory fields are fixed paths under external
 * storage.
 */
package com.common.utils;

import android.os.Environment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {


    public static String downloadDir = Environment.getExternalStorageDirectory() + "/Pictures/download/";
    public static String imageDir = Environment.getExternalStorageDirectory() + "/Pictures/image/";
    public static String cacheDir = Environment.getExternalStorageDirectory() + "/Pictures/cache/";

    public static String md5(String str) {

        MessageDigest messageDigest = null;

        String resultStr = new String();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            byte[] byteArray = messageDigest.digest();

            // Each byte is masked to 0-255 and written as two hex digits with a leading zero where
            // needed, so byte 0x0A becomes 0a and the 16-byte digest gives 32 characters.
            StringBuffer md5StrBuff = new StringBuffer("");
            for (int i = 0; i < byteArray.length; i++) {
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }

            resultStr = md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // If MD5 is unavailable, the empty string set above is returned.
        return resultStr;
    }

    /**
     * 签名字符串
     * mobile    key
     * idframe   key
     * t
     */
    public static String sign(String mobile, String idframe, String t, String key) {

        String appkey = "YOUR_SIGN_SALT" + DeviceHelper.INSTANCE.getAppKey();
        // The order is mobile, idframe, key, t and then the salted app key, so
        // sign("a","b","c","d") hashes "abdc" followed by appkey, and any change of order changes
        // the hash.
        String str = mobile + idframe + key + t + appkey;
        // Upper-casing means the signature contains only digits and A-F.
        return md5(str).toUpperCase();
    }

}
