/*
 * Captures a view's drawing cache as a bitmap and writes it as a PNG to a fixed file at the root
 * of external storage, returning that file's absolute path. The class holds no state, so each call
 * captures, writes and returns on its own. A missing capture or an I/O failure while opening or
 * writing the file yields null instead of a path.
 */
package com.branero.wordentify_warofwords.utilities;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShot {
    public static String saveScreenshot(View v, int gameMode) {
        Bitmap screenshotImage = null;
        // Only modes 1 to 7 take a capture, and all of them capture the same way.
        switch(gameMode) {
            case 1:
                // The cache must be enabled for getDrawingCache to build a bitmap from the view's
                // current drawing. It can still return null, which the check below turns into a
                // null result, and the cache stays enabled after this call.
                v.setDrawingCacheEnabled(true);
                v.refreshDrawableState();
                screenshotImage = v.getDrawingCache();
                break;
            case 2:
                v.setDrawingCacheEnabled(true);
                v.refreshDrawableState();
                screenshotImage = v.getDrawingCache();
                break;
            case 3:
            case 4:
                v.setDrawingCacheEnabled(true);
                v.refreshDrawableState();
                screenshotImage = v.getDrawingCache();
                break;
            case 5:
                v.setDrawingCacheEnabled(true);
                v.refreshDrawableState();
                screenshotImage = v.getDrawingCache();
                break;
            case 6:
                v.setDrawingCacheEnabled(true);
                v.refreshDrawableState();
                screenshotImage = v.getDrawingCache();
                break;
            case 7:
                v.setDrawingCacheEnabled(true);
                v.refreshDrawableState();
                screenshotImage = v.getDrawingCache();
                break;
        }

        // No capture, nothing saved.
        if (screenshotImage == null) {
            return null;
        }

        // Every call writes the same name, so a new screenshot replaces the previous one; if the
        // file cannot be opened, FileNotFoundException makes the method return null.
        String screenShotFileName = "War_of_Words.png";
        File screenShotFile = new File(Environment.getExternalStorageDirectory().toString() + "/" + screenShotFileName);

        try {
            FileOutputStream savePNGImageStream = new FileOutputStream(screenShotFile);
            // PNG is lossless, so the quality argument 100 does not change the output.
            screenshotImage.compress(Bitmap.CompressFormat.PNG, 100, savePNGImageStream);
            savePNGImageStream.flush();
            savePNGImageStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // The path is returned only when the write succeeded; null means nothing was saved.
        return screenShotFile.getAbsolutePath();
    }
}
