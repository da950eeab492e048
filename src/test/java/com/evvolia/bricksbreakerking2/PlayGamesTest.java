/*
 * Exercises Google Play Games sign-in, leaderboards and achievements through the console. Each
 * test starts signed out. signIn sends MSG_GOOLOGIN, then answers the sign-in screen with result
 * code -1 and an account. J_GOO messages carry 1 after a sign-in and 0 after a sign-out or a
 * failed sign-in.
 */
package com.evvolia.bricksbreakerking2;

import static com.evvolia.bricksbreakerking2.bricksbreakerking2.J_GOO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

// sign in and out, leaderboards, achievements
public class PlayGamesTest extends GameTest {
    @Before
    public void nobodySignedIn() {
        // Signing out first matters because sign-in state outlives a single launch, as the silent
        // sign-in test shows.
        GoogleSignIn.getClient(null, null).signOut();
    }

    private void signIn(String account) throws Exception {
        console.run("MSG_GOOLOGIN");
        // -1 is Activity.RESULT_OK, so this is a successful return from the sign-in screen.
        console.run("result -1 " + account);
    }

    /**
     * Leaderboard and achievement ids come from string resources, and the started screens carry
     * values keyed by them.
     */
    private static String id(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    @Test
    public void signInThroughTheScreenThenOut() throws Exception {
        console.launch(null, null);
        signIn("player@example.com");
        assertTrue(lastHanded().startsWith(message(J_GOO, 1)));
        console.run("MSG_GOOLOGOUT");
        assertTrue(lastHanded().startsWith(message(J_GOO, 0)));
        assertFalse(bricksbreakerking2.mAct.isSignedIn());
    }

    @Test
    public void cancelledSignInShowsTheError() throws Exception {
        console.launch(null, null);
        console.run("MSG_GOOLOGIN");
        // 0 is RESULT_CANCELED. The game must then hand 0 and show an error dialog.
        console.run("result 0");
        assertTrue(lastHanded().startsWith(message(J_GOO, 0)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void playerSignedInBeforeIsSignedInSilentlyAtResume() throws Exception {
        console.launch(null, null);
        signIn("player@example.com");
        console.run("destroy");
        MyGame.handed.clear();
        console.launch(null, null);
        // A relaunch after destroy must hand 1 without any answer to a sign-in screen.
        assertHanded(message(J_GOO, 1));
    }

    @Test
    public void leaderboardsSignInFirstThenShowTheBestScore() throws Exception {
        console.launch(null, null);
        console.run("MSG_LEADERBOARD_VIEW");
        // Viewing leaderboards while signed out first starts the sign-in screen; a successful
        // result then opens the leaderboards.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", lastScreen().getAction());
        console.run("result -1 scorer@example.com");
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", lastScreen().getAction());
        // After 1500 and then 900 on board 0, the stage score shown is 1500, so a lower score does
        // not replace a higher one. Board 4 lands on the gold leaderboard.
        console.run("MSG_LEADERBOARD_RECODE 0 1500");
        console.run("MSG_LEADERBOARD_RECODE 0 900");
        console.run("MSG_LEADERBOARD_RECODE 4 70");
        console.run("MSG_LEADERBOARD_VIEW");
        assertEquals(1500L, lastScreen().getLongExtra(id(R.string.leaderboard_stage), 0));
        assertEquals(70L, lastScreen().getLongExtra(id(R.string.leaderboard_gold), 0));
    }

    @Test
    public void achievementsUnlockedAndStepsThenShown() throws Exception {
        console.launch(null, null);
        signIn("achiever@example.com");
        // A bare 6 unlocks the gold achievement. With a second number, 7 40 records 40 steps on
        // the 100bullet one.
        console.run("MSG_ACHIEVEMENTS_RECODE 6");
        console.run("MSG_ACHIEVEMENTS_RECODE 7 40");
        console.run("MSG_ACHIEVEMENTS_VIEW");
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", lastScreen().getAction());
        assertEquals("unlocked", lastScreen().getStringExtra(id(R.string.achievement_gold)));
        assertEquals("40", lastScreen().getStringExtra(id(R.string.achievement_100bullet)));
    }
}
