/*
 * Hex-encodes an MD5 hash using a MessageDigest the caller supplies.
 */
package com.cloud.cleanjunksdk.cacheforone;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Md5Util {

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes.
     */
    public static String md5Hex(MessageDigest digest, String text) {
        // Drops any bytes left over from earlier use so the hash covers only this text.
        digest.reset();
        byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Each byte gives two digits, high nibble first; the 0xF masks undo sign extension, so
            // byte -1 gives "ff".
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
