package com.branero.wordentify_warofwords.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.branero.wordentify_warofwords.R;

/**
 * Shows the splash layout while LoadWordlist runs in the background, then hands over to the main
 * menu.
 */
public class SplashScreen extends Activity {

    /**
     * Open the main menu
     */
    final void openMainMenu() {

        // Open the main menu activity
        Intent startMenu = new Intent(this, MainMenu.class);
        startActivity(startMenu);

        // Finishing here means Back from the main menu does not return to the splash screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // Load wordlist while the splash screen is displayed
        new LoadWordlist(this).execute();
    }
}
