package com.alletia.acldirectpromo.customstuff;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file with a plain HTTP GET. Runs on the caller's thread, so call it from a
 * background task.
 */
public class FileDownloader {

    private static final int BUFFER_SIZE = 8192;

    /**
     * Streams the body of url into file, replacing what it held. A failure is logged and leaves
     * whatever was written so far.
     */
    public static void downloadFile(String url, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            Log.e("FileDownloader", "Error: " + e.getLocalizedMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
