// Stand-in for the game's native half, the library MyGame (the Cocos2d-x game is not rebuilt here): a Robolectric
// shadow of the activity whose done* methods keep, in order, what the game is handed, and print it.
package com.evvolia.bricksbreakerking2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(bricksbreakerking2.class)
public class MyGame extends ShadowActivity {
    public static final List<String> handed = Collections.synchronizedList(new ArrayList<>());

    private static void hand(String what) {
        handed.add(what);
        System.out.println("game <- " + what);
    }

    @Implementation
    protected static void doneGooPlaySavedgameLoad(String szSavedGameData) {
        hand("doneGooPlaySavedgameLoad " + szSavedGameData);
    }

    // a byte message as its numbers; J_REWARD also with bytes 1-4 as the int
    @Implementation
    protected static void doneGooPlayMessage(byte[] b_code) {
        String what = "doneGooPlayMessage " + Arrays.toString(b_code);
        if (b_code[0] == bricksbreakerking2.J_REWARD)
            what += " reward " + bricksbreakerking2.ByteToInt(Arrays.copyOfRange(b_code, 1, 5));
        hand(what);
    }

    @Implementation
    protected static void doneLangageCode(int szcode_longuage) {
        hand("doneLangageCode " + szcode_longuage);
    }

    @Implementation
    protected static void doneCountryCode(int szCuntry) {
        hand("doneCountryCode " + szCuntry);
    }

    @Implementation
    protected static void doneGooPlayGameStart(String szObjectID, int nSeats) {
        hand("doneGooPlayGameStart " + szObjectID + " " + nSeats);
    }

    @Implementation
    protected static void doneInappList(String szPrice) {
        hand("doneInappList " + szPrice);
    }

    @Implementation
    protected static void doneGooPlayNation(String szCode_Nation) {
        hand("doneGooPlayNation " + szCode_Nation);
    }

    @Implementation
    protected static void doneAppName(String szAppName) {
        hand("doneAppName " + szAppName);
    }

    @Implementation
    protected static void doneAppVersion(String szAppVersion) {
        hand("doneAppVersion " + szAppVersion);
    }
}
