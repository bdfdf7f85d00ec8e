// Stand-in for Google Play Games services' leaderboards (a game server, not available here): it
// keeps the best score submitted to each board on this machine, and the Intent of the board's
// screen names the board and carries that score.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;

public class Leaderboards {

    public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";

    final HashMap<String, Long> best = new HashMap<String, Long>();

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        Intent intent = new Intent(ACTION_VIEW_LEADERBOARD);
        intent.putExtra("leaderboard_id", leaderboardId);
        if (best.containsKey(leaderboardId)) {
            intent.putExtra("best_score", best.get(leaderboardId).longValue());
        }
        return intent;
    }

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        Log.i("Leaderboards", leaderboardId + " <- " + score);
        if (!best.containsKey(leaderboardId) || best.get(leaderboardId) < score) {
            best.put(leaderboardId, score);
        }
    }
}
