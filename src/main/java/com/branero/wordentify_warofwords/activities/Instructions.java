/*
 * Shows the instructions text in a custom font, then scales the screen's views once the first
 * layout pass has finished. onCreate sets the font and registers for layout events. onGlobalLayout
 * unregisters itself before scaling the whole tree under rootLayout.
 */
package com.branero.wordentify_warofwords.activities;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.utilities.UiScaling;

public class Instructions extends Activity implements ViewTreeObserver.OnGlobalLayoutListener {


    //UI SCALING
    UiScaling uiScaling;

    //VIEWS
    ViewGroup rootLayout;
    ViewTreeObserver viewTreeObserver;

    TextView instructionsTextView;

    int layoutPassCount = 0;


    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);

        setContentView(R.layout.activity_instructions);

        uiScaling = new UiScaling(this);
        rootLayout = (ViewGroup) findViewById(R.id.rootLayout);

        instructionsTextView = (TextView) findViewById(R.id.instructionsTextView);

        //SET THE FONT
        MainMenu.typeFace = Typeface.createFromAsset(getAssets(), "fonts/Midroba.ttf");
        // The font is stored in MainMenu's static field, so any other screen that reads it gets
        // this same typeface.
        instructionsTextView.setTypeface(MainMenu.typeFace);

        //REGISTER FOR LISTENING
        viewTreeObserver = rootLayout.getViewTreeObserver();
        // Views have no measured sizes yet in onCreate, so scaling waits for the global layout
        // callback.
        viewTreeObserver.addOnGlobalLayoutListener(this);

    }
    @Override
    public void onGlobalLayout()
    {
        // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older devices need
        // the deprecated removeGlobalOnLayoutListener.
        if( Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT)
        {
            // Unregistering before scaling keeps this to a single run; scaled views could trigger
            // more layout passes that would rescale again.
            rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        else
        {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        }

        //UPDATE THE UI
        uiScaling.scaleViewTree(getBaseContext(), rootLayout);

    }


}
