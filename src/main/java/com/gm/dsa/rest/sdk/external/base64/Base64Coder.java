package com.gm.dsa.rest.sdk.external.base64;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 encoding of strings (UTF-8), as used for the Basic authorization header.
 */
public class Base64Coder {
    public static String encodeString(String s) {
        // This uses the standard alphabet with padding and no line breaks, so "ab" becomes "YWI=".
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
