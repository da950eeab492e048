// Part of the stand-in for Google Play Games (a game service is not rebuilt here); see Games.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    private static final Map<String, Map<String, Long>> BEST = new HashMap<>();
    private final Map<String, Long> best;

    LeaderboardsClient(String player) {
        best = BEST.computeIfAbsent(player, p -> new HashMap<>());
    }

    public void submitScore(String leaderboardId, long score) {
        // Keeps the highest score always; the library can rank lower scores as better per
        // leaderboard.
        best.merge(leaderboardId, score, Math::max);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        for (Map.Entry<String, Long> board : best.entrySet())
            intent.putExtra(board.getKey(), board.getValue());
        return Tasks.forResult(intent);
    }
}
