/*
 * Dialog click handler whose two buttons both only dismiss the dialog given at construction. It
 * does not use the dialog passed to each callback.
 */
package com.branero.wordentify_warofwords.activities;

import com.branero.wordentify_warofwords.listeners.CustomDialogClickListener;
import com.branero.wordentify_warofwords.utilities.CustomDialog;

/**
 * Both callbacks do the same thing, so neither button starts any action.
 */
class LeaderboardDismissListener implements CustomDialogClickListener {

    final Leaderboard leaderboard;

    final CustomDialog messageDialog;

    LeaderboardDismissListener(Leaderboard leaderboard, CustomDialog dialog) {
        this.leaderboard = leaderboard;
        this.messageDialog = dialog;
    }

    /**
     * Closes the stored dialog, not dialogView, so the dialog must be supplied to the constructor.
     */
    @Override
    public void button1Click(CustomDialog dialogView) {

        messageDialog.dismiss();
    }

    @Override
    public void button2Click(CustomDialog dialogView) {

        messageDialog.dismiss();
    }
}
