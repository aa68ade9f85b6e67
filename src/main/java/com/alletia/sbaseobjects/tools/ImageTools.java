package com.alletia.sbaseobjects.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageTools {

    private static final String TAG = "ImageTools";

    /**
     * Writes a JPEG copy of the image at _path whose larger side is at most _maxSize, in the
     * temporary directory (the app's cache on Android). When the image cannot be read or the copy
     * cannot be written, the original file is returned.
     */
    public static File getFileAfterResize(String _path, int _maxSize) {
        File original = new File(_path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(_path, options);
        int larger = Math.max(options.outWidth, options.outHeight);

        // Decode at the largest power-of-two reduction that stays above _maxSize.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (larger / (options.inSampleSize * 2) >= _maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(_path, options);
        if (bitmap == null) {
            return original;
        }

        larger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (larger > _maxSize) {
            float scale = (float) _maxSize / larger;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }

        File resized = new File(System.getProperty("java.io.tmpdir"), "resized_" + original.getName());
        try (FileOutputStream out = new FileOutputStream(resized)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return resized;
        } catch (IOException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
            return original;
        } finally {
            bitmap.recycle();
        }
    }
}
