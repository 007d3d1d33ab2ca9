/*
 * Image helpers that grab a frame from a video URL, decode a bitmap resource, and write a bitmap
 * to the shared pictures folder as a JPEG for the media scanner to index.
 */
package com.obvelix.cdr.cdr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ImageDownloader {

    /**
     * A frame of the video at url, or null when it can't be read.
     */
    public static Bitmap getBitmap(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An empty header map is passed. An unusable source throws a RuntimeException here,
            // which the catch below turns into null.
            retriever.setDataSource(url, new HashMap<>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // release runs on every path, and its own failure is swallowed, so it never replaces
            // the frame or the null already chosen.
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    public static Bitmap getBitmap(Context context, int resId) {
        // decodeResource gives null for a resource it cannot decode.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Saves the bitmap as a JPEG in the public pictures folder and scans it into the gallery.
     * Returns where the file went, or null when it could not be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // When the folder cannot be made, opening the file below throws FileNotFoundException,
        // which is an IOException, so the method returns null.
        dir.mkdirs();
        // An existing file with the same name is overwritten.
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        // The scan runs asynchronously, so the path can be returned before the gallery lists the
        // file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }
}
