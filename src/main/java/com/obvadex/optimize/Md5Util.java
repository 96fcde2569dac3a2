/*
 * Returns the MD5 digest of a string's bytes as upper-case hex. A null or empty input, or a
 * missing MD5 algorithm, returns an empty string instead.
 */
package com.obvadex.optimize;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String text){
        if(TextUtils.isEmpty(text)){
            return "";
        }
        StringBuilder md5Str = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes());
            for (byte aByte : bytes) {
                // Pads one-digit values, e.g. byte 0x05 gives "5" and then "05", so the 16 digest
                // bytes always give 32 characters.
                String hex = Integer.toHexString(aByte & 0xFF);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                md5Str.append(hex);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

        return md5Str.toString().toUpperCase();
    }
}
