/*
 * Encodes text as standard Base64 of its UTF-8 bytes, padded, without line breaks.
 */
package com.igaworks.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class IgawBase64 {

    public static String encodeString(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
