/*
 * Checks through the console that ad messages toggle the banner and middle views, and that full
 * and rewarded ads run. The two views are taken as children 1 and 2 of the content frame, so the
 * test depends on the order in which views are added there.
 */
package com.evvolia.bricksbreakerking2;

import static com.evvolia.bricksbreakerking2.bricksbreakerking2.J_ADS_READY;
import static com.evvolia.bricksbreakerking2.bricksbreakerking2.J_ADS_REWARD;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

// ads
public class AdsTest extends GameTest {
    @Test
    public void bannerAndMiddleAdsShownAndHidden() throws Exception {
        console.launch(null, null);
        ViewGroup content = console.controller.get().findViewById(android.R.id.content);
        View banner = content.getChildAt(1);
        View middle = content.getChildAt(2);
        console.run("MSG_SHOWAD");
        assertEquals(View.VISIBLE, banner.getVisibility());
        console.run("MSG_HIDEAD");
        assertEquals(View.GONE, banner.getVisibility());
        console.run("MSG_SHOWAD");
        console.run("MSG_SHOWMIDAD");
        assertEquals(View.VISIBLE, middle.getVisibility());
        // A single doAlladOff must hide both the banner and the middle view.
        console.run("call doAlladOff");
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, middle.getVisibility());
    }

    @Test
    public void fullAdStartsItsScreenAndRewardedAdRewards() throws Exception {
        console.launch(null, null);
        assertHanded(message(J_ADS_READY));
        console.run("MSG_FULLAD");
        // The interstitial counts as shown when its AdActivity is the last screen started.
        assertEquals("com.google.android.gms.ads.AdActivity", lastScreen().getComponent().getClassName());
        console.run("MSG_REWARDAD");
        assertHanded(message(J_ADS_REWARD));
    }
}
