/*
 * Scales tagged views in a layout tree relative to a 480×800 reference, using metrics of the
 * default display read once at construction. The constructor records screen size, density and
 * physical diagonal, then computeBaseSize fits a 3:5 base rectangle inside the screen. scaleValue
 * turns a pixel size into a scaled one from that base width, but only in portrait. scaleViewTree
 * walks a ViewGroup depth first; for each child, parseTag decodes its String tag into mode, widget
 * code, target and padding flag fields, which the following branches read to rewrite layout
 * params, text size, exact or minimum size and padding.
 */
package com.branero.wordentify_warofwords.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UiScaling {
    /**
     * Set only by parseTag: true when a six-character tag ends in 1, and then that child's four
     * paddings are scaled whatever the tag's mode is.
     */
    boolean scalePadding = false;
    /**
     * True when the physical diagonal is at least 6 inches; only readScreenMetrics sets it, once
     * per instance.
     */
    boolean isTablet = false;
    private Context context;
    private int screenWidth;
    private int screenHeight;
    /**
     * The base is the 3:5 width:height rectangle that computeBaseSize fits to the screen measured
     * at construction. scaleValue takes its factor from baseWidth and skips scaling when the base
     * is exactly 480×800.
     */
    private int baseHeight;
    private int baseWidth;
    /**
     * Physical screen diagonal in inches, from pixel counts divided by the physical dpi of each
     * axis.
     */
    double diagonalInches;
    private int densityDpi;
    float density;
    /**
     * These three parts and scalePadding are per-child state: parseTag overwrites them for each
     * child just before the branches read them, and nested calls overwrite them again.
     */
    private String scaleMode;
    private String widgetType;
    private String scaleTarget;

    /**
     * Metrics are read only here, so a later rotation does not change screenWidth, screenHeight or
     * the base, though scaleValue still checks the current orientation on each call.
     */
    public UiScaling(Context context) {
        this.context = context;
        readScreenMetrics();
    }

    private void readScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        // If the window service lookup fails, the exception is printed and the fields below take
        // whatever a freshly constructed DisplayMetrics holds.
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
        } catch (Exception e) {
            e.printStackTrace();
        }

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
        density = metrics.density;
        // Pixels divided by physical dpi give inches: 1080×1920 at 400 dpi on both axes is 2.7 ×
        // 4.8 inches, a diagonal of about 5.51, so not a tablet; 1600×2560 at 300 dpi is about
        // 5.33 × 8.53, a diagonal of about 10.06, so isTablet becomes true.
        float fYinches = metrics.heightPixels / metrics.ydpi;
        float fXinches = metrics.widthPixels / metrics.xdpi;

        diagonalInches = Math.sqrt(fXinches * fXinches + fYinches * fYinches);
        if (diagonalInches >= 6) {
            //device is a tablet
            isTablet = true;
        }

        // Runs last because it needs screenWidth and screenHeight set above.
        computeBaseSize();
    }

    /**
     * Splits a view tag by position: character 0 is the scale mode, characters 1 to 3 the widget
     * code, character 4 the target, and an optional character 5 the padding flag. For example
     * "10354" gives mode 1, widget 035, target 4 without padding, and "200351" gives mode 2,
     * widget 003, target 5 with padding. Null or any other length resets all four fields, so no
     * mode, widget or target check in scaleViewTree matches that view.
     */
    private void parseTag(String tagString) {
        if (tagString != null && tagString.length() == 5) {
            scaleMode = String.valueOf(tagString.charAt(0));
            widgetType = String.valueOf(tagString.charAt(1)) + String.valueOf(tagString.charAt(2)) + String.valueOf(tagString.charAt(3));
            scaleTarget = String.valueOf(tagString.charAt(4));
            scalePadding = false;
        } else if (tagString != null && tagString.length() == 6) {
            scaleMode = String.valueOf(tagString.charAt(0));
            widgetType = String.valueOf(tagString.charAt(1)) + String.valueOf(tagString.charAt(2)) + String.valueOf(tagString.charAt(3));
            scaleTarget = String.valueOf(tagString.charAt(4));
            // Only the character 1 turns padding scaling on; any other sixth character leaves it
            // off.
            if (String.valueOf(tagString.charAt(5)).compareToIgnoreCase("1") == 0) {
                scalePadding = true;
            } else {
                scalePadding = false;
            }
        } else {
            scaleMode = "";
            widgetType = "";
            scaleTarget = "";
            scalePadding = false;
        }
    }

    /**
     * Returns value unchanged in landscape or when the base is exactly 480×800. Otherwise it
     * multiplies by baseWidth / 480, damped by a further 0.9 when that ratio exceeds 1.5, and
     * truncates to an int. Examples: baseWidth 720 gives 1.5, not above the limit, so 40 becomes
     * 60 and 33 becomes 49; baseWidth 1080 gives 2.25, so 40 becomes 40 × 2.25 × 0.9 = 81;
     * baseWidth 320 gives about 0.667, so 40 becomes 26.
     */
    private double scaleValue(int value) {
        double rValue = value;

        // Orientation comes from the current context's configuration, which scaleViewTree
        // replaces, while the base size stays the one measured at construction.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (baseHeight == 800 && baseWidth == 480) {
                // base size is the 480x800 reference, value stays unscaled
            } else {
                double dScale = (double) baseWidth / (double) 480;
                if (dScale > 1.5) {
                    // The int cast truncates toward zero before widening back to double, so scaled
                    // results never carry a fraction.
                    rValue = (int) ((double) value * dScale * .9);
                } else {
                    rValue = (int) ((double) value * dScale);
                }
            }
        }

        return rValue;
    }

    /**
     * Example, portrait 1080×1920: the height for full width is 1800, which fits, so the base is
     * 1080×1800. Landscape 1920×1080: 3200 exceeds 1085, so the base becomes 648×1080, where 648
     * is 0.6 of the height. The 5-pixel margin lets a slightly short screen keep full width:
     * 480×797 still gets base 480×800, so scaleValue leaves sizes unscaled.
     */
    private void computeBaseSize() {
        //base is the screen width
        baseHeight = (int) (((double) 5 / (double) 3) * screenWidth);
        baseWidth = screenWidth;

        if (baseHeight > screenHeight + 5) {
            baseWidth = (int) (screenHeight * .6);
            baseHeight = screenHeight;

            if (baseWidth > screenWidth + 5) {
                baseWidth = screenWidth;
                baseHeight = screenHeight;
            }
        }
    }

    /**
     * Uses the physical horizontal dpi from the resources' display metrics divided by 160, not the
     * density bucket, and rounds to the nearest pixel: xdpi 320 with 10 dp gives 20 px, and xdpi
     * 441 with 10 dp gives 28 (27.56 rounded).
     */
    public int dpToPx(int iDp) {
        return Math.round((context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * iDp);
    }

    /**
     * Must run after layout: it reads getHeight and getWidth, which are zero before the views are
     * measured and laid out, and in that case it sets non-zero size params to zero. Each call
     * multiplies the current sizes again, so scaling the same tree twice compounds the factor, for
     * instance 1.5 becomes 2.25.
     */
    public void scaleViewTree(Context currentContext, ViewGroup currentView) {
        // Stored in the field so scaleValue, and the nested calls made below, read orientation
        // from this context.
        context = currentContext;
        List<View> allViews = new ArrayList<View>();

        // Only direct children are handled in this loop; deeper levels are reached through the
        // recursive call at the end of each iteration.
        int iViewChildCount = currentView.getChildCount();
        for (int i = 0; i < iViewChildCount; i++) {
            View vView = currentView.getChildAt(i);
            // Tags must be Strings or null; any other tag object makes this cast throw
            // ClassCastException, which is not caught here.
            String tagString = (String) vView.getTag();
            parseTag(tagString);

            //the view tag has the form: [scale mode] [three digit view control code] [target] [optional padding flag]
            //scale mode 1 scales the layout params, scale mode 2 sets the sizes on the view itself
            //allowable values for view control are e.g. {Button} = 003
            //allowable values for target are {height = 1, width = 2, text = 3, height + width = 4, text + height + width = 5}
            //a sixth character of 1 also scales the padding

            int iHeight = 0;
            int iWidth = 0;
            int iPaddingLeft = 0;
            int iPaddingTop = 0;
            int iPaddingRight = 0;
            int iPaddingBottom = 0;
            int iScaledPixelValue = 0;

            // Mode 1 writes scaled sizes into the view's LayoutParams, plus text size for text
            // widgets; mode 2 below uses the widgets' own size setters for several of the same
            // codes.
            if (this.scaleMode.compareToIgnoreCase("1") == 0) {
                // Widget codes 000 and 037 take targets 1, 2 and 4 only. Both params dimensions
                // are written whenever they are not 0, so the untargeted one receives the
                // measured, unscaled size, which turns MATCH_PARENT (-1) or WRAP_CONTENT (-2) into
                // fixed pixels. Example: target 1 on a 300×100 view at factor 1.5 sets height 150
                // and width 300.
                if (this.widgetType.compareToIgnoreCase("000") == 0) {
                    iHeight = vView.getHeight();
                    iWidth = vView.getWidth();

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        iHeight = (int) scaleValue(iHeight);
                    }

                    if (scaleTarget.compareToIgnoreCase("2") == 0 || scaleTarget.compareToIgnoreCase("4") == 0) {
                        iWidth = (int) scaleValue(iWidth);
                    }

                    ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                    if (vParams.height != 0) {
                        vParams.height = iHeight;
                    }

                    if (vParams.width != 0) {
                        vParams.width = iWidth;
                    }

                    vView.setLayoutParams(vParams);
                }

                // Text widgets (003, 035, 019, 004) cast the view to the class their code names,
                // so a mismatched code throws ClassCastException. Target 3 scales text only, 1
                // height, 2 width, 4 height and width, and 5 all three.
                if (this.widgetType.compareToIgnoreCase("003") == 0) {  //Button
                    if (this.scaleTarget.compareToIgnoreCase("3") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        // getTextSize is in pixels, so it is set back with COMPLEX_UNIT_PX; the
                        // size is truncated to an int first, so 42.5 px at factor 1.5 becomes 42
                        // and then 63.
                        iScaledPixelValue = (int) scaleValue((int) ((Button) vView).getTextSize());
                        ((Button) vView).setTextSize(TypedValue.COMPLEX_UNIT_PX, iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        // Height and width are scaled from the laid-out size, not from the params,
                        // and a params value of 0 is left as it is; unlike 000, only the targeted
                        // dimension is written.
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.height != 0) {
                            vParams.height = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.width != 0) {
                            vParams.width = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }
                }

                // Same steps as the Button branch, with the view cast to TextView.
                if (this.widgetType.compareToIgnoreCase("035") == 0) {  //TextView
                    if (this.scaleTarget.compareToIgnoreCase("3") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue((int) ((TextView) vView).getTextSize());
                        ((TextView) vView).setTextSize(TypedValue.COMPLEX_UNIT_PX, iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.height != 0) {
                            vParams.height = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.width != 0) {
                            vParams.width = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }
                }

                // Widget 018 scales height and width params only and has no text step, so target 3
                // changes nothing for it.
                if (this.widgetType.compareToIgnoreCase("018") == 0) {
                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.height != 0) {
                            vParams.height = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.width != 0) {
                            vParams.width = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }
                }

                // Widget 013 accepts only targets 1, 2 and 4, so target 5 does nothing for it in
                // this mode.
                if (this.widgetType.compareToIgnoreCase("013") == 0) {
                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.height != 0) {
                            vParams.height = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.width != 0) {
                            vParams.width = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }
                }

                // Same steps as the Button branch, with the view cast to RadioButton.
                if (this.widgetType.compareToIgnoreCase("019") == 0) {  //RadioButton
                    if (this.scaleTarget.compareToIgnoreCase("3") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue((int) ((RadioButton) vView).getTextSize());
                        ((RadioButton) vView).setTextSize(TypedValue.COMPLEX_UNIT_PX, iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.height != 0) {
                            vParams.height = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.width != 0) {
                            vParams.width = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }
                }

                // Same steps as the Button branch, with the view cast to CheckBox.
                if (this.widgetType.compareToIgnoreCase("004") == 0) {  //CheckBox
                    if (this.scaleTarget.compareToIgnoreCase("3") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue((int) ((CheckBox) vView).getTextSize());
                        ((CheckBox) vView).setTextSize(TypedValue.COMPLEX_UNIT_PX, iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.height != 0) {
                            vParams.height = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.width != 0) {
                            vParams.width = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }
                }

                if (this.widgetType.compareToIgnoreCase("037") == 0) {
                    iHeight = vView.getHeight();
                    iWidth = vView.getWidth();

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        iHeight = (int) scaleValue(iHeight);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        iWidth = (int) scaleValue(iWidth);
                    }

                    ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                    if (vParams.height != 0) {
                        vParams.height = iHeight;
                    }

                    if (vParams.width != 0) {
                        vParams.width = iWidth;
                    }

                    vView.setLayoutParams(vParams);
                }
            }

            // Mode 2 reuses the same widget codes: text widgets set an exact pixel height or width
            // with the TextView setters instead of editing params, 013 raises minimum sizes, and
            // 000, 018 and 037 still write params as in mode 1.
            if (this.scaleMode.compareToIgnoreCase("2") == 0) {
                //height width
                if (this.widgetType.compareToIgnoreCase("000") == 0) {
                    iHeight = vView.getHeight();
                    iWidth = vView.getWidth();

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        iHeight = (int) scaleValue(iHeight);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        iWidth = (int) scaleValue(iWidth);
                    }

                    ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                    if (vParams.height != 0) {
                        vParams.height = iHeight;
                    }

                    if (vParams.width != 0) {
                        vParams.width = iWidth;
                    }

                    vView.setLayoutParams(vParams);
                }

                if (this.widgetType.compareToIgnoreCase("003") == 0) {  //Button
                    if (this.scaleTarget.compareToIgnoreCase("3") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue((int) ((Button) vView).getTextSize());
                        ((Button) vView).setTextSize(TypedValue.COMPLEX_UNIT_PX, iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        // setHeight makes the TextView exactly this many pixels tall, so its
                        // height no longer follows its content.
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ((Button) vView).setHeight(iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ((Button) vView).setWidth(iScaledPixelValue);
                    }
                }

                if (this.widgetType.compareToIgnoreCase("018") == 0) {
                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.height != 0) {
                            vParams.height = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                        if (vParams.width != 0) {
                            vParams.width = iScaledPixelValue;
                        }
                        vView.setLayoutParams(vParams);
                    }
                }

                if (this.widgetType.compareToIgnoreCase("035") == 0) {  //TextView
                    if (this.scaleTarget.compareToIgnoreCase("3") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue((int) ((TextView) vView).getTextSize());
                        ((TextView) vView).setTextSize(TypedValue.COMPLEX_UNIT_PX, iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ((TextView) vView).setHeight(iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ((TextView) vView).setWidth(iScaledPixelValue);
                    }
                }

                // Only the minimum height and width are raised, so the view can still end up
                // larger than the scaled value.
                if (this.widgetType.compareToIgnoreCase("013") == 0) {
                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        vView.setMinimumHeight((int) scaleValue(vView.getHeight()));
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        vView.setMinimumWidth((int) scaleValue(vView.getWidth()));
                    }
                }

                if (this.widgetType.compareToIgnoreCase("019") == 0) {  //RadioButton
                    if (this.scaleTarget.compareToIgnoreCase("3") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue((int) ((RadioButton) vView).getTextSize());
                        ((RadioButton) vView).setTextSize(TypedValue.COMPLEX_UNIT_PX, iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ((RadioButton) vView).setHeight(iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ((RadioButton) vView).setWidth(iScaledPixelValue);
                    }
                }

                if (this.widgetType.compareToIgnoreCase("004") == 0) {  //CheckBox
                    if (this.scaleTarget.compareToIgnoreCase("3") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue((int) ((CheckBox) vView).getTextSize());
                        ((CheckBox) vView).setTextSize(TypedValue.COMPLEX_UNIT_PX, iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getHeight());
                        ((CheckBox) vView).setHeight(iScaledPixelValue);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0 || this.scaleTarget.compareToIgnoreCase("5") == 0) {
                        iScaledPixelValue = (int) scaleValue(vView.getWidth());
                        ((CheckBox) vView).setWidth(iScaledPixelValue);
                    }
                }

                if (this.widgetType.compareToIgnoreCase("037") == 0) {
                    iHeight = vView.getHeight();
                    iWidth = vView.getWidth();

                    if (this.scaleTarget.compareToIgnoreCase("1") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        iHeight = (int) scaleValue(iHeight);
                    }

                    if (this.scaleTarget.compareToIgnoreCase("2") == 0 || this.scaleTarget.compareToIgnoreCase("4") == 0) {
                        iWidth = (int) scaleValue(iWidth);
                    }

                    ViewGroup.LayoutParams vParams = vView.getLayoutParams();
                    if (vParams.height != 0) {
                        vParams.height = iHeight;
                    }

                    if (vParams.width != 0) {
                        vParams.width = iWidth;
                    }

                    vView.setLayoutParams(vParams);
                }
            }

            // Padding is scaled whenever the tag's sixth character is 1, independent of mode and
            // widget code; each side is scaled and truncated separately, so 10 px at factor 2.25
            // becomes 10 × 2.25 × 0.9 = 20.25, truncated to 20.
            if (this.scalePadding) {
                iPaddingLeft = (int) scaleValue(vView.getPaddingLeft());
                iPaddingTop = (int) scaleValue(vView.getPaddingTop());
                iPaddingRight = (int) scaleValue(vView.getPaddingRight());
                iPaddingBottom = (int) scaleValue(vView.getPaddingBottom());
                vView.setPadding(iPaddingLeft, iPaddingTop, iPaddingRight, iPaddingBottom);
            }

            //recurse into child view groups; views that are not groups are skipped
            try {
                // Views that are not ViewGroups throw ClassCastException here, which the catch
                // ignores. The catch also absorbs any exception from scaling a nested group,
                // ending that group's pass early while this level goes on with the next child.
                // Nested calls overwrite the tag fields, so nothing after this point may rely on
                // them for vView.
                if (((ViewGroup) vView).getChildCount() > 0) {
                    scaleViewTree(context, (ViewGroup) vView);
                }
            } catch (Exception ex) {
                //do nothing
            }
        }
    }
}
