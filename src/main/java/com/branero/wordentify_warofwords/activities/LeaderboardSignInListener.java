/*
 * Handles the Leaderboard sign-in dialog. The first button starts Google Play sign-in through the
 * shared MainMenu.gpsHelper, closes the dialog and shows a waiting toast. The second button only
 * closes it.
 */
package com.branero.wordentify_warofwords.activities;

import android.widget.Toast;

import com.branero.wordentify_warofwords.listeners.CustomDialogClickListener;
import com.branero.wordentify_warofwords.utilities.CustomDialog;

class LeaderboardSignInListener implements CustomDialogClickListener {

    final Leaderboard leaderboard;

    final CustomDialog messageDialog;

    LeaderboardSignInListener(Leaderboard leaderboard, CustomDialog dialog) {
        this.leaderboard = leaderboard;
        this.messageDialog = dialog;
    }

    @Override
    public void button1Click(CustomDialog dialogView) {

        // The connect call is not awaited. The dialog closes and the toast appears at once, so the
        // leaderboard opens only if the player clicks again after the connection is made.
        MainMenu.gpsHelper.connect(true);
        messageDialog.dismiss();
        // The Leaderboard activity serves as the Context for the toast.
        Toast.makeText(leaderboard, "Please wait while we sign you in...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void button2Click(CustomDialog dialogView) {

        messageDialog.dismiss();
    }
}
