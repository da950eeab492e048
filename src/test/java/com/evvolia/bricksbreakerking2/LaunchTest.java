/*
 * Covers launch behaviour through the console. It checks the nation, country and language the game
 * is handed, the name and version, link and share screens, and toasts. It also checks sound across
 * pause and resume, billing release on destroy, and the terms and consent dialogs. launch's first
 * argument is the country the game sees and the second a language; null is passed where these do
 * not matter.
 */
package com.evvolia.bricksbreakerking2;

import static com.evvolia.bricksbreakerking2.bricksbreakerking2.J_ADS_SOUND;
import static com.evvolia.bricksbreakerking2.bricksbreakerking2.J_SELFDISCONNECT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.evvolia.payment.PaymentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// launch, name and version, links, toasts, sound and release, terms, consent
public class LaunchTest extends GameTest {
    @Test
    public void launchHandsTheGameNationCountryAndLanguage() throws Exception {
        console.launch("kr", "ja");
        // The numbers asserted here are the game's codes for Korea and Japanese.
        assertHanded("doneGooPlayNation kr", "doneCountryCode 0", "doneLangageCode 2");
    }

    @Test
    public void launchWithoutNetworkCountryHandsNone() throws Exception {
        // An empty country must be handed as none, with country code 1.
        console.launch("", null);
        assertHanded("doneGooPlayNation none", "doneCountryCode 1");
    }

    @Test
    public void appNameAndVersion() throws Exception {
        console.launch(null, null);
        console.run("MSG_APPNAME");
        console.run("MSG_APPVERSION");
        assertHanded("doneAppName Bricks Breaker King 2", "doneAppVersion 1.0");
    }

    @Test
    public void linksStartTheirPages() throws Exception {
        console.launch(null, null);
        // Each message must start a view Intent whose data begins with the paired prefix. The
        // developer page is checked only up to id=, so the id itself is not pinned here.
        String[][] links = {
                {"MSG_MOREGAMES", "https://play.google.com/store/apps/dev?id="},
                {"MSG_REVIEW 0 0 com.example.other", "https://play.google.com/store/apps/details?id=com.example.other"},
                {"MSG_HELP", "https://help.example/"},
                {"MSG_FACEBOOK_LINK", "https://www.facebook.com/"},
                {"MSG_YOUTUBE_LINK", "https://www.youtube.com/"}};
        for (String[] link : links) {
            console.run(link[0]);
            assertEquals(Intent.ACTION_VIEW, lastScreen().getAction());
            assertTrue(lastScreen().getDataString(), lastScreen().getDataString().startsWith(link[1]));
        }
        // Sharing goes through a chooser, and the wrapped Intent's text must carry this game's
        // details link.
        console.run("MSG_SHARELINK");
        assertEquals(Intent.ACTION_CHOOSER, lastScreen().getAction());
        Intent share = lastScreen().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.evvolia.bricksbreakerking2"));
    }

    @Test
    public void toastsAndTheQuickOneCancelledAfterASecond() throws Exception {
        console.launch(null, null);
        console.run("MSG_TOAST 0 0 hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        console.run("MSG_QUICKTOAST 0 0 quick");
        // Right after it is shown the quick toast is still live. One console second later it is
        // still the latest toast and has been cancelled.
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        console.run("wait 1000");
        assertEquals("quick", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }

    @Test
    public void soundFollowsPauseAndResumeAndDestroyReleasesBilling() throws Exception {
        console.launch(null, null);
        console.run("pause");
        // Pausing must hand sound 0 and resuming must hand sound 1.
        assertHanded(message(J_ADS_SOUND, 0));
        MyGame.handed.clear();
        console.run("resume");
        assertHanded(message(J_ADS_SOUND, 1));
        console.run("pause");
        // handed is cleared after the second pause, so stop itself must hand sound 0 along with
        // J_SELFDISCONNECT.
        MyGame.handed.clear();
        console.run("stop");
        assertHanded(message(J_ADS_SOUND, 0), message(J_SELFDISCONNECT));
        console.run("destroy");
        // Destroy must end billing, which PaymentManager.destroy marks by clearing bInitialized.
        assertFalse(PaymentManager.bInitialized);
    }

    /**
     * Titles of every dialog shown so far, across all launches in one test.
     */
    private static List<CharSequence> dialogTitles() {
        List<CharSequence> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            titles.add(shadowOf((AlertDialog) dialog).getTitle());
        return titles;
    }

    @Test
    public void termsAgreementIsKeptAcrossStarts() throws Exception {
        console.launch(null, null);
        // Exactly one dialog shows. After accepting and relaunching the count is still one, so the
        // terms were not asked again.
        assertEquals(1, dialogTitles().size());
        console.run("button positive");
        console.run("destroy");
        console.launch(null, null);
        assertEquals(1, dialogTitles().size());
    }

    @Test
    public void decliningTheTermsFinishesTheGame() throws Exception {
        console.launch(null, null);
        console.run("button negative");
        // The negative button on the terms dialog must leave the activity finishing.
        assertTrue(console.controller.get().isFinishing());
    }

    @Test
    public void aStartOverTheRunningGameFinishesAndLeavesItsBilling() throws Exception {
        console.launch(null, null);
        // A second activity that is not the task root must finish during create. Destroying it
        // must leave the running game's billing up, seen as bInitialized still true.
        ActivityController<bricksbreakerking2> second = Robolectric.buildActivity(bricksbreakerking2.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());
        second.destroy();
        assertTrue(PaymentManager.bInitialized);
    }

    @Test
    public void consentIsAskedInTheEeaOnly() throws Exception {
        // The consent title is read from resources so the check follows the string's text. kr is
        // outside the consent list and de is inside it.
        String consent = RuntimeEnvironment.getApplication().getString(R.string.gdpr_title);
        console.launch("kr", null);
        assertFalse(dialogTitles().contains(consent));
        console.run("destroy");
        console.launch("de", null);
        assertTrue(dialogTitles().contains(consent));
    }
}
