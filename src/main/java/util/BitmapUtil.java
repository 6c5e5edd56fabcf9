/*
 * Rotates camera pictures upright, optionally mirrored, writes them as JPEG into the shared
 * pictures folder, and reads back the last file written. saveBitmap records each written file in a
 * static field, and getLastBitmap decodes that file from disk on every call. Only files saved
 * since the process started are found.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns pictures upright and saves them as JPEG files in the pictures folder.
 */
public final class BitmapUtil {
    private static File lastSaved;

    /** Rotates by degree, mirrored for the front camera; recycle frees the source. */
    public static Bitmap rotateBitmap(Bitmap source, int degree, boolean isFrontCamera, boolean recycle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        if (isFrontCamera) {
            matrix.postScale(-1, 1);
        }
        // Without rotation or mirroring on an immutable source, createBitmap can hand back the
        // source itself. That is why the source is recycled only when a different bitmap came
        // back.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (recycle && rotated != source) {
            source.recycle();
        }
        return rotated;
    }

    public static void saveBitmap(Bitmap bitmap) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            lastSaved = file;
        } catch (IOException e) {
            // On failure lastSaved keeps pointing at the previously saved file.
            e.printStackTrace();
        }
    }

    /** The picture saved last, or null before the first. */
    public static Bitmap getLastBitmap() {
        return lastSaved == null ? null : BitmapFactory.decodeFile(lastSaved.getPath());
    }
}
