// Part of the stand-in for Google Play Games (a game service is not rebuilt here); see Games.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class AchievementsClient {
    /**
     * Kept in memory per email for this process only; the library stores progress on its server.
     */
    private static final Map<String, Map<String, Object>> KEPT = new HashMap<>();
    private final Map<String, Object> kept;

    AchievementsClient(String player) {
        kept = KEPT.computeIfAbsent(player, p -> new HashMap<>());
    }

    public void unlock(String id) {
        kept.put(id, "unlocked");
    }

    public void setSteps(String id, int numSteps) {
        kept.merge(id, numSteps, (old, now) -> old instanceof Integer && (Integer) old < numSteps ? now : old);
    }

    public Task<Intent> getAchievementsIntent() {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        for (Map.Entry<String, Object> achievement : kept.entrySet())
            intent.putExtra(achievement.getKey(), String.valueOf(achievement.getValue()));
        return Tasks.forResult(intent);
    }
}
