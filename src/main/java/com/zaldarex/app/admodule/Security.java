/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode and PKCS5 padding, carrying the ciphertext
 * as Base64 text. The raw key is the UTF-8 bytes of the trimmed key string. Each call builds a
 * fresh Cipher through cipher(), so no state is shared between calls. Any failure in the cipher or
 * in decoding is rethrown as an unchecked IllegalStateException that keeps the cause.
 */
package com.zaldarex.app.admodule;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's own encryption: AES with the 16-character session key, carried as Base64 text.
 */
public class Security
{
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    public static String encrypt(String data, String key)
    {
        try
        {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on a single line; decrypt decodes with DEFAULT, which also
            // accepts wrapped input.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    public static String decrypt(String data, String key)
    {
        try
        {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Decryption failed", e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception
    {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // Keys that differ only in leading or trailing whitespace give the same cipher. AES needs
        // 16, 24 or 32 key bytes, so a 16-character ASCII key selects AES-128 and any other byte
        // length fails in init.
        cipher.init(mode, new SecretKeySpec(key.trim().getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
