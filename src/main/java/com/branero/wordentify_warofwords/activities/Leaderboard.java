/*
 * Shows a menu of Google Play Games leaderboards and opens the chosen one when the player is
 * signed in. onCreate scales the layout, binds the title and six buttons, and registers this
 * activity for the first global layout of the first button. On that first layout the listener
 * removes itself and sizeButtons gives every button one shared width. Each click handler vibrates,
 * then either opens a fixed leaderboard through the shared MainMenu.gpsHelper client or shows a
 * dialog whose LeaderboardSignInListener starts sign-in.
 */
package com.branero.wordentify_warofwords.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.utilities.ButtonSize;
import com.branero.wordentify_warofwords.utilities.CustomDialog;
import com.branero.wordentify_warofwords.utilities.UiScaling;
import com.branero.wordentify_warofwords.utilities.Vibe;

import java.util.ArrayList;

public class Leaderboard extends Activity implements ViewTreeObserver.OnGlobalLayoutListener {

    UiScaling uiScaling;

    Vibe vibe;

    TextView titleView;

    ViewTreeObserver layoutObserver;

    Typeface typeface;

    /**
     * Filled by bindViews in layout order, so index 0 is the button whose observer drives the
     * one-time layout callback.
     */
    ArrayList<Button> buttons;

    /**
     * Lets sizeButtons apply widths once per activity instance; onCreate sets it back to true.
     */
    boolean widthPending = true;

    /**
     * Needs buttons already created, so onCreate builds the list before calling this.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.leaderboard_title_txt);
        buttons.add((Button) findViewById(R.id.leaderboard_suggested_puzzle));
        buttons.add((Button) findViewById(R.id.leaderboard_random_puzzle));
        buttons.add((Button) findViewById(R.id.leaderboard_num_of_wins));
        buttons.add((Button) findViewById(R.id.leaderboard_puzzles_completed));
        buttons.add((Button) findViewById(R.id.leaderboard_points));
        buttons.add((Button) findViewById(R.id.leaderboard_play_time));
    }

    /**
     * The dialog is handed to its own listener so either button can dismiss it: the first starts
     * sign-in, the second only closes it.
     */
    private void showSignInDialog() {
        final CustomDialog leaderboardDialog = new CustomDialog(Leaderboard.this,
                "Leaderboard Services",
                "You have to sign-in with your google id to access leaderboards",
                "Sign-in", "Cancel");
        leaderboardDialog.setClickListener(new LeaderboardSignInListener(this, leaderboardDialog));

        leaderboardDialog.show();
    }

    /**
     * Uses the width ButtonSize.getMaxWidth returns for the whole list and sets it on each button,
     * so all six come out equal. Views have no measured size until layout, so this is only called
     * from onGlobalLayout.
     */
    private void sizeButtons() {

        if(widthPending) {
            int maxWidth = ButtonSize.getMaxWidth(buttons);
            for(int i=0; i<buttons.size(); i++) {
                buttons.get(i).setWidth(maxWidth);
            }
            widthPending = false;
        }

    }

    /**
     * Clicking vibrates when vibe is non-null. If the shared Play Games helper is connected, it
     * starts the leaderboard screen for a fixed leaderboard ID with request code 1213. Otherwise
     * it asks the player to sign in. The other leaderboard handlers follow the same steps, each
     * with its own ID.
     */
    public void onBiggestWinClick(View view) {
        if(vibe != null) {
            vibe.vibrate();
        }
        if(MainMenu.gpsHelper.isConnected()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(MainMenu.gpsHelper.getClient(),
                    "CgkIw7nXv40XEAIQAw"), 1213);
        }
        else {
            showSignInDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaderboard);

        widthPending = true;
        buttons = new ArrayList<Button>();

        // The vibration setting is read when the activity is created, so a later change in Options
        // applies the next time the screen opens.
        vibe = Vibe.getInstance(this, MainMenu.vibrationEnabled);

        // Scale views to fit different screen dimensions
        uiScaling = new UiScaling(this);
        uiScaling.scaleViewTree(this, (RelativeLayout) findViewById(R.id.leaderboard_root_layout));
        bindViews();

        typeface = Typeface.createFromAsset(getAssets(), "fonts/Midroba.ttf");
        titleView.setTypeface(typeface);

        // Must come after bindViews, because buttons.get(0) throws on an empty list.
        layoutObserver = buttons.get(0).getViewTreeObserver();
        layoutObserver.addOnGlobalLayoutListener(this);
    }

    /**
     * NewApi lint is suppressed because the JELLY_BEAN check below keeps
     * removeOnGlobalLayoutListener off older platforms, which use the deprecated
     * removeGlobalOnLayoutListener instead.
     */
    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {

        // remove the listener to avoid repeat calls
        if(Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
            // Fetches the observer again rather than using layoutObserver, since a stored
            // ViewTreeObserver can stop being alive and throw when used.
            buttons.get(0).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        else {
            buttons.get(0).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        // Runs after the listener is removed, so button sizing happens on the first layout pass
        // only.
        sizeButtons();
    }

    public void onLongestBattleClick(View view) {
        if(vibe != null) {
            vibe.vibrate();
        }
        if(MainMenu.gpsHelper.isConnected()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(MainMenu.gpsHelper.getClient(),
                    "CgkIw7nXv40XEAIQAg"), 1213);
        }
        else {
            showSignInDialog();
        }
    }

    public void onMostPointsClick(View view) {
        if(vibe != null) {
            vibe.vibrate();
        }
        if(MainMenu.gpsHelper.isConnected()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(MainMenu.gpsHelper.getClient(),
                    "CgkIw7nXv40XEAIQBA"), 1213);
        }
        else {
            showSignInDialog();
        }
    }

    public void onMostWinsClick(View view) {
        if(vibe != null) {
            vibe.vibrate();
        }
        if(MainMenu.gpsHelper.isConnected()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(MainMenu.gpsHelper.getClient(),
                    "CgkIw7nXv40XEAIQAQ"), 1213);
        }
        else {
            showSignInDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onStrongestVocabularyClick(View view) {
        if(vibe != null) {
            vibe.vibrate();
        }
        if(MainMenu.gpsHelper.isConnected()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(MainMenu.gpsHelper.getClient(),
                    "CgkIw7nXv40XEAIQBQ"), 1213);
        }
        else {
            showSignInDialog();
        }
    }

    public void onTotalTimeClick(View view) {
        if(vibe != null) {
            vibe.vibrate();
        }
        if(MainMenu.gpsHelper.isConnected()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(MainMenu.gpsHelper.getClient(),
                    "CgkIw7nXv40XEAIQCQ"), 1213);
        }
        else {
            showSignInDialog();
        }
    }
}
