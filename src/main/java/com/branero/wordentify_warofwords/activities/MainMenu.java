/*
 * Entry screen: onCreate loads the shared typeface, starts a Play Games connection with
 * connect(false) and reports the launch to AppRater. A mode button calls startGameMode, which
 * fetches the multiplayer helper, registers this activity with it once and asks it to pick a
 * player. When the helper reports a puzzle and sender id, onPuzzleSelectedAndSenderId starts Game
 * with them. The public static fields are read by other screens, so they live as long as the
 * process, not the activity.
 */
package com.branero.wordentify_warofwords.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.listeners.GameModesCommandsListener;
import com.branero.wordentify_warofwords.listeners.OnGooglePlayConnectedListener;
import com.branero.wordentify_warofwords.utilities.AppRater;
import com.branero.wordentify_warofwords.utilities.GooglePlayServicesHelper;
import com.branero.wordentify_warofwords.utilities.RealTimeMultiplayerHelper;
import com.branero.wordentify_warofwords.utilities.Vibe;

/**
 * The main menu. It holds the settings and player details the other screens share, signs in to
 * Play Games quietly, and starts the opponent search for a game mode.
 */
public class MainMenu extends Activity implements OnGooglePlayConnectedListener, GameModesCommandsListener {

    /**
     * Game reads this, treating null or a disconnected helper as no leaderboard access.
     */
    public static GooglePlayServicesHelper gpsHelper;
    /**
     * Game uses it for the letter tiles; it stays null until onCreate has run.
     */
    public static Typeface typeFace;

    //SETTINGS
    public static boolean vibrationEnabled = true;
    public static boolean audioEnabled = true;
    public static boolean orientationPortrait = true;
    /**
     * A one-shot flag: onResume applies orientationPortrait and clears it, so set it to true after
     * changing the orientation.
     */
    public static boolean orientationSettingChanged = false;

    //seconds in the waiting room before a simulated invitation is offered
    public static int waitingRoomTimeTrigger = 10;

    //PLAYER DETAILS
    public static String countryCode = "US";
    public static String country = "United States";
    public static int myAllTimeGlobalRank = -1;
    public static int opponentAllTimeGlobalRank = -1;
    public static Bitmap myBmp;
    public static Bitmap opponentBmp;

    Vibe vibe;
    RealTimeMultiplayerHelper rtmHelper;
    /**
     * The last mode button pressed; used when the helper reports mode -1.
     */
    int gameMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);

        typeFace = Typeface.createFromAsset(getAssets(), "fonts/Midroba.ttf");
        ((TextView) findViewById(R.id.main_menu_title_txt)).setTypeface(typeFace);

        gpsHelper = GooglePlayServicesHelper.getInstance(this);
        gpsHelper.addListener(this);
        gpsHelper.connect(false);

        AppRater.appLaunched(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume with the current vibrationEnabled value.
        vibe = Vibe.getInstance(this, vibrationEnabled);

        if (orientationSettingChanged) {
            orientationSettingChanged = false;
            setRequestedOrientation(orientationPortrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gpsHelper.removeListener(this);
        // rtmHelper is set only after a mode button found a helper, and only then was this
        // activity registered.
        if (rtmHelper != null) {
            rtmHelper.unregisterGameModesCommandsListener(this);
        }
    }

    @Override
    public void onGooglePlayConnected() {
        // Nothing to refresh: the game mode buttons fetch the multiplayer helper when pressed.
    }

    /**
     * Starts the opponent search; until Play Games is connected the helper is null and the
     * connection has been started.
     */
    void startGameMode(int mode) {
        vibe.vibrate();
        gameMode = mode;

        RealTimeMultiplayerHelper helper = RealTimeMultiplayerHelper.getInstance(getApplicationContext(),
                PuzzleLibrary.getInstance(this));
        // With no helper yet the press only shows a toast, and the player has to press again.
        if (helper == null) {
            Toast.makeText(this, "Connecting to Google Play Games... please try again in a moment.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Registering only the first time keeps the same listener from being added on every press.
        if (rtmHelper == null) {
            rtmHelper = helper;
            rtmHelper.registerGameModesCommandsListener(this);
        }
        rtmHelper.pickPlayer(mode, this);
    }

    public void onBeatTheClockClick(View view) {
        startGameMode(1);
    }

    public void onPunchForPunchClick(View view) {
        startGameMode(2);
    }

    public void onLastManStandingClick(View view) {
        startGameMode(3);
    }

    public void onInstructionsClick(View view) {
        vibe.vibrate();
        startActivity(new Intent(this, Instructions.class));
    }

    public void onOptionsClick(View view) {
        vibe.vibrate();
        startActivity(new Intent(this, Options.class));
    }

    public void onLeaderboardClick(View view) {
        vibe.vibrate();
        startActivity(new Intent(this, Leaderboard.class));
    }

    @Override
    public void onPuzzleSelectedAndSenderId(int puzzleId, int senderId, int gameMode) {
        Intent intent = new Intent(this, Game.class);
        // -1 means the helper gave no mode, so the last button pressed is used; for example, after
        // the Punch for Punch button, -1 becomes 2.
        intent.putExtra("Game_Mode", gameMode == -1 ? this.gameMode : gameMode);
        intent.putExtra("PUZZLE_ID", puzzleId);
        intent.putExtra("SENDER_ID", senderId);
        startActivity(intent);
    }
}
