/*
 * Copies a folder of APK assets, recursively, into a directory on disk. Each listed name that
 * contains a dot is treated as a file and streamed through a 1 KB buffer; any other name is
 * entered as a subfolder.
 */
package com.welsatix.arcmobilecontrol;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class AssetHandler {
    private static final String SEPARATOR = File.separator;

    public static void copyAssets(AssetManager asset, String assetsPath, String internalPath) throws IOException {
        String[] files = asset.list(assetsPath);
        // Creates the target directory first, so an empty asset folder still produces an empty
        // directory, and each recursive call creates its own subfolder.
        new File(internalPath).mkdirs();

        for (String filename : files) {
            // names without an extension are treated as directories
            if (filename.contains(".")) {
                copyAsset(asset, assetsPath + SEPARATOR + filename, internalPath + SEPARATOR + filename);
            } else {
                copyAssets(asset, assetsPath + SEPARATOR + filename, internalPath + SEPARATOR + filename);
            }
        }
    }

    private static void copyAsset(AssetManager asset, String assetFileName, String internalFileName) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        try {
            in = asset.open(assetFileName);
            out = new FileOutputStream(internalFileName);

            copyStream(in, out);
        } finally {
            if (in != null) in.close();
            if (out != null) out.close();
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];

        int read;
        // Writes only the bytes read on each pass, so a final partial buffer is copied exactly;
        // the loop stops at end of stream (-1).
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

}
