/*
 * Settings screen that mirrors and edits app-wide static flags on MainMenu: sound, vibration and
 * screen orientation, plus Google Play sign-in state. onCreate binds the views, copies the current
 * flags into the checkboxes and radios, sets the login button label, locks orientation, and defers
 * view scaling to the first global layout. Each click handler writes its flag back to MainMenu and
 * usually reports the action through the application's trackEvent, with Firebase Analytics for
 * some buttons. Other buttons send feedback mail, share an invite link, toggle the Play Games
 * connection, or wipe saved progress through the shared singletons.
 */
package com.branero.wordentify_warofwords.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.application.WarOfWords;
import com.branero.wordentify_warofwords.corefunctions.GameProgressTracker;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.corefunctions.UniqueWords;
import com.branero.wordentify_warofwords.utilities.AppRater;
import com.branero.wordentify_warofwords.utilities.ScreenSize;
import com.branero.wordentify_warofwords.utilities.UiScaling;
import com.branero.wordentify_warofwords.utilities.Vibe;

public class Options extends Activity implements ViewTreeObserver.OnGlobalLayoutListener {

    TextView titleView;
    TextView subtitleView;
    TextView headerView;
    TextView footerView;
    TextView orientationStatus;

    CheckBox disableSoundCheck;
    CheckBox disableVibrationCheck;
    CheckBox disableTextEffectsCheck;

    RadioButton portraitRadio;
    RadioButton landscapeRadio;

    Button inviteButton;

    /**
     * Decides in initSettingsState whether orientation choice is offered; only tablets get it.
     */
    ScreenSize screenSize;

    Vibe vibe;

    Button loginButton;

    WarOfWords app;

    UiScaling uiScaling;
    ViewGroup rootLayout;
    /**
     * Kept only for registration; onGlobalLayout fetches a fresh observer from rootLayout to
     * remove the listener.
     */
    ViewTreeObserver layoutObserver;

    private FirebaseAnalytics analytics;

    /**
     * Apply the last set orientation state
     */
    private void applyOrientation() {

        // Uses the SENSOR variants, so the screen may still flip between the two portrait or two
        // landscape directions but cannot change orientation class.
        if(MainMenu.orientationPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

    }

    /**
     * Initialize the activity based on globally stored states
     */
    private void initSettingsState() {

        // On phones the radios are disabled and the global flag is forced to portrait. onCreate
        // calls applyOrientation after this, so every non-tablet is locked to portrait.
        if (screenSize.isTablet()) {
            orientationStatus.setText("Orientation Changes supported for your screen.");
            landscapeRadio.setEnabled(true);
            portraitRadio.setEnabled(true);

            if(MainMenu.orientationPortrait) {
                portraitRadio.setChecked(true);
            }
            else {
                landscapeRadio.setChecked(true);
            }
        }
        else {
            orientationStatus.setText("Orientation Changes NOT supported for your screen.");
            landscapeRadio.setEnabled(false);
            portraitRadio.setEnabled(false);
            portraitRadio.setChecked(true);
            MainMenu.orientationPortrait = true;
        }

        // Only disabled settings are ticked here. An enabled setting leaves the box at its layout
        // default, assumed to be unchecked.
        if(!MainMenu.audioEnabled) {
            disableSoundCheck.setChecked(true);
        }

        if(!MainMenu.vibrationEnabled) {
            disableVibrationCheck.setChecked(true);
        }

    }

    public void onContactDeveloperClick(View view) {

        if(vibe != null) {
            vibe.vibrate();
        }

        // A mailto Uri with ACTION_SENDTO limits the chooser to apps that handle email.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "feedback@wordgame.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on Wordentify - War Of Words.");
        startActivity(Intent.createChooser(emailIntent, "Send email..."));

        Bundle params = new Bundle();

        params.putString("Options", "Contact Developer");

        // The same press is reported twice: to Firebase as a ButtonPress event with the button
        // name under the key Options, and through the app's own trackEvent.
        analytics.logEvent("ButtonPress", params);

        app.trackEvent("Settings", "Contact Developer", "Clicked", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);

        screenSize = new ScreenSize(this);
        // Reads vibrationEnabled before the user changes it here, so toggling the vibration box
        // does not change whether this screen's own clicks vibrate.
        vibe = Vibe.getInstance(this, MainMenu.vibrationEnabled);

        app = (WarOfWords) getApplication();

        analytics = FirebaseAnalytics.getInstance(this);

        titleView = (TextView) findViewById(R.id.options_title_txt);
        subtitleView = (TextView) findViewById(R.id.options_subtitle_txt);
        headerView = (TextView) findViewById(R.id.options_header_txt);
        footerView = (TextView) findViewById(R.id.options_footer_txt);
        orientationStatus = (TextView) findViewById(R.id.options_orientation_status_txt);
        disableSoundCheck = (CheckBox) findViewById(R.id.options_disable_audio_chk);
        disableVibrationCheck = (CheckBox) findViewById(R.id.options_disable_vibration_chk);
        disableTextEffectsCheck = (CheckBox) findViewById(R.id.options_disable_text_animation_chk);
        portraitRadio = (RadioButton) findViewById(R.id.options_portrait_radio);
        landscapeRadio = (RadioButton) findViewById(R.id.options_landscape_radio);
        inviteButton = (Button) findViewById(R.id.options_invite_friends_button);
        loginButton = (Button) findViewById(R.id.options_login_button);

        // Set checkboxes and radio buttons according to the global settings
        initSettingsState();

        // Relies on MainMenu having already loaded typeFace; this screen does not create it.
        titleView.setTypeface(MainMenu.typeFace);

        // Scale views for all screen dimensions
        uiScaling = new UiScaling(this);
        rootLayout = (ViewGroup) findViewById(R.id.options_root_layout);
        layoutObserver = rootLayout.getViewTreeObserver();
        layoutObserver.addOnGlobalLayoutListener(this);

        // The label shows the action a tap would take: sign out when connected, sign in otherwise
        // or when the helper is null.
        if(MainMenu.gpsHelper != null && MainMenu.gpsHelper.isConnected()) {
            loginButton.setText(R.string.option_sign_out_of_google_play_txt);
        }
        else {
            loginButton.setText(R.string.options_sign_in_google_play_txt);
        }

        // Now, apply changes to screen orientation if necessary
        applyOrientation();
    }

    public void onDisableSoundEffectsClick(View view) {

        if(vibe != null) {
            vibe.vibrate();
        }

        // The checkbox means disable, so a ticked box stores false in audioEnabled and an unticked
        // one stores true.
        if(((CheckBox)view).isChecked()) {
            MainMenu.audioEnabled = false;
            app.trackEvent("Settings", "Audio", "Disabled", 0);
        }
        else {
            MainMenu.audioEnabled = true;
            app.trackEvent("Settings", "Audio", "Enabled", 0);
        }
    }

    public void onDisableTextEffectsClick(View view) {

        if(vibe != null) {
            vibe.vibrate();
        }

        if(((CheckBox)view).isChecked()) {
        }
    }

    public void onDisableVibrationEffectsClick(View view) {

        if(vibe != null) {
            vibe.vibrate();
        }

        // Same inverted mapping as sound: ticked means vibrationEnabled becomes false.
        if(((CheckBox)view).isChecked()) {
            MainMenu.vibrationEnabled = false;
            app.trackEvent("Settings", "Vibration", "Disabled", 0);
        }
        else {
            MainMenu.vibrationEnabled = true;
            app.trackEvent("Settings", "Vibration", "Enabled", 0);
        }
    }

    /**
     * Removes itself before scaling so the tree is scaled on the first layout pass only, even if
     * scaling causes further layouts.
     */
    @Override
    public void onGlobalLayout() {

        // remove the listener to avoid repeat calls
        if(Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
            rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        else {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        uiScaling.scaleViewTree(getBaseContext(), rootLayout);
    }

    public void onInviteFriendsClick(View view) {

        if(vibe != null) {
            vibe.vibrate();
        }

        // ACTION_SEND with a text MIME type lets any text-sharing app take the invite. The message
        // embeds the store link returned by AppRater.getStoreUrl.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);

        intent.setType("text/*");

        intent.putExtra(android.content.Intent.EXTRA_TEXT,
                "See if you can beat me, get Wordentify - War Of Words @ " +
                AppRater.getStoreUrl(0));

        intent.putExtra(android.content.Intent.EXTRA_TITLE,
                "Wordentify - War of Words on Android.");

        startActivity(Intent.createChooser(intent, "Invite"));

        Bundle params = new Bundle();

        params.putString("Options", "Invite Friends");

        analytics.logEvent("ButtonPress", params);

        app.trackEvent("Settings", "Invite Friends", "Clicked", 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Does nothing when gpsHelper is null. When connected it signs out and then disconnects. When
     * neither connected nor connecting it starts an interactive connect and switches the label to
     * sign out before the connection result is known.
     */
    public void onLoginButtonClick(View view) {

        if(MainMenu.gpsHelper != null && MainMenu.gpsHelper.isConnected()) {
            Toast.makeText(this, "Signing Out", Toast.LENGTH_SHORT).show();
            MainMenu.gpsHelper.signOut();
            MainMenu.gpsHelper.disconnect();

            loginButton.setText(R.string.options_sign_in_google_play_txt);
        }
        else if(MainMenu.gpsHelper != null && !MainMenu.gpsHelper.isConnected()) {

            if(!MainMenu.gpsHelper.isConnecting()) {
                MainMenu.gpsHelper.connect(true);
                loginButton.setText(R.string.option_sign_out_of_google_play_txt);
            }
            else {
                Toast.makeText(this, "Already trying to establish a connection",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onOrientationRadioClick(View view) {

        if(vibe != null) {
            vibe.vibrate();
        }

        // Each branch updates the global flag and then re-applies orientation, so the change takes
        // effect on this screen at once.
        if(view.getId() == R.id.options_portrait_radio) {
            MainMenu.orientationPortrait = true;

            applyOrientation();
        }

        if(view.getId() == R.id.options_landscape_radio) {
            MainMenu.orientationPortrait = false;

            applyOrientation();
        }

        // Set on every radio click, even when the same orientation is picked again, so MainMenu
        // treats any tap as a change.
        MainMenu.orientationSettingChanged = true;

    }

    public void onResetProgressClick(View view) {

        if(vibe != null) {
            vibe.vibrate();
        }

        // The toast appears before the reset work, which runs on this thread right after it.
        Toast.makeText(this, "Your game progress is reset.", Toast.LENGTH_SHORT).show();
        GameProgressTracker.getInstance(this).resetStats();
        // Stats are saved straight after the reset, so the cleared counters persist. The puzzle
        // queue and word list are reset afterwards by their own singletons.
        GameProgressTracker.getInstance(this).save();
        PuzzleLibrary.getInstance(this).resetPuzzleQueue();
        UniqueWords.getInstance(this).clearWords();

    }
}
