// Stand-in for Google Play Games (a game service is not rebuilt here), with only the members that the game calls.
// It keeps, per player, the best score of each leaderboard and the unlocked achievements and steps; the screens'
// intents carry what it keeps.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(account.getEmail());
    }

    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClient(account.getEmail());
    }
}
