package com.branero.wordentify_warofwords.utilities;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Class responsible for returning device specific physical characteristics
 * At the time of creating it the density, width, and height are read
 */
public class ScreenSize {

    /**
     * The -1 defaults are always replaced in the constructor. If reading the display throws, the
     * fields take the zeros of an unfilled DisplayMetrics, not -1.
     */
    Context context;
    private boolean debugLogging = false;
    private float density = 0;
    private boolean logTag = false;
    int heightPixels = -1, widthPixels = -1;
    float densityDpi = -1;

    /**
     * Constructor responsible for initiating the screen measurement read
     *
     * @param context --> current state of the application
     */
    public ScreenSize(Context context) {
        this.context = context;
        // The flag is false here and in the initializer, so the logging block only runs if this
        // line is changed.
        debugLogging = false;
        loadMetrics();
    }

    private void loadMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
        } catch (Exception e) {
            e.printStackTrace();
        }

        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        densityDpi = metrics.densityDpi;

        density = metrics.density;

        if (debugLogging) {
            Log.logInfo(logTag, "Width", widthPixels + "", 0);
            Log.logInfo(logTag, "Height", heightPixels + "", 0);
            Log.logInfo(logTag, "Density", densityDpi + "", 0);
            Log.logInfo(logTag, "Density Index", density + "", 0);
        }
    }

    /**
     * Returns the height of the device screen in pixels
     *
     * @return height in pixels
     */
    public int getHeightPixels() {
        if (heightPixels != -1)
            return heightPixels;
        else
            return -1;
    }

    /**
     * Returns the width of the device screen in pixels
     *
     * @return width in pixels
     */
    public int getWidthPixels() {
        if (widthPixels != -1)
            return widthPixels;
        else
            return -1;
    }

    /**
     * Returns the density of the device screen in dots per inch
     *
     * @return density in dpi
     */
    public float getDensityDpi() {
        if (densityDpi != -1)
            return densityDpi;
        else
            return -1;
    }

    /**
     * Returns the density index of the scree on the device
     *
     * @return density index
     */
    public float getDensity() {
        return density;
    }

    /**
     * returns whether or not this is a tablet
     *
     * @return true if this is likely a tablet, false otherwise
     */
    public boolean isTablet() {
        // Uses the shorter side so the answer does not depend on orientation. At ldpi or mdpi, a
        // shorter side of 600 px or more counts as a tablet. At hdpi, only a shorter side of 1001
        // to 1200 px counts. Densities above hdpi always give false.
        boolean bRet = false;

        int iPixelWidth = widthPixels;
        if (widthPixels > heightPixels) {
            iPixelWidth = heightPixels;
        }

        if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {  // ldpi, mdpi
            if (iPixelWidth >= 600)
                bRet = true;
        } else if (densityDpi <= DisplayMetrics.DENSITY_HIGH && densityDpi > DisplayMetrics.DENSITY_MEDIUM) { // hdpi
            // Example: an hdpi screen of 1080x1920 has a shorter side of 1080, so it is a tablet.
            // A 720 px shorter side is not.
            if (iPixelWidth > 1200 || iPixelWidth <= 1000)
                bRet = false;
            else
                bRet = true;
        }

        return bRet;
    }
}
