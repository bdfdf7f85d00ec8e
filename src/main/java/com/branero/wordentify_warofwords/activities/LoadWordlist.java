package com.branero.wordentify_warofwords.activities;

import android.os.AsyncTask;

import com.branero.wordentify_warofwords.corefunctions.GameProgressTracker;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.corefunctions.UniqueWords;
import com.branero.wordentify_warofwords.fileoperations.ReadFile;

/**
 * Loads game data off the UI thread, then opens the main menu. It holds the splash activity until
 * the task ends.
 */
class LoadWordlist extends AsyncTask<Void,Integer,Void> {

    /**
     * Reference to the activity that is calling the loader
     */
    final SplashScreen splashScreen;

    /**
     * Constructor
     * 
     * @param activity Reference to the activity calling the asynchronous task
     */
    LoadWordlist(SplashScreen activity) {
        super();
        splashScreen = activity;
    }

    /**
     * The getInstance calls are made only so each instance is created here. Their return values
     * are discarded.
     */
    @Override
    protected Void doInBackground(Void... params) {

        // Load wordlist
        ReadFile.loadWordList(splashScreen);

        // Initialize the PuzzleLibrary
        PuzzleLibrary.getInstance(splashScreen);

        // Initialize the GameProgressTracker
        GameProgressTracker.getInstance(splashScreen);

        // Initialize the UniqueWords object
        UniqueWords.getInstance(splashScreen);

        return null;
    }

    @Override
    protected void onPostExecute(Void v) {

        // onPostExecute runs on the UI thread, so it can start an activity.
        splashScreen.openMainMenu();

    }

}
