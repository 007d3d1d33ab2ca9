/*
 * Reads a whole asset file into one String.
 */
package com.obvelix.cdr.cdr.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetReader {

    /**
     * The asset as UTF-8 text, or null when it can't be read.
     */
    public static String read(Context context, String name) {
        // try-with-resources closes the asset stream on both the normal path and the failing path.
        try (InputStream in = context.getAssets().open(name)) {
            // The bytes are collected first and decoded once at the end. That way a multi-byte
            // UTF-8 character split across two 4096-byte reads still decodes whole.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
