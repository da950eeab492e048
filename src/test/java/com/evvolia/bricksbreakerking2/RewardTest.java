/*
 * Checks the reward request against a local HTTP server started by RewardServer. The game must
 * hand a J_REWARD message carrying the server's amount once and zero afterwards. With no server it
 * must hand nothing and keep answering messages.
 */
package com.evvolia.bricksbreakerking2;

import static com.evvolia.bricksbreakerking2.bricksbreakerking2.J_REWARD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

// reward check
public class RewardTest extends GameTest {
    private static List<String> rewards() {
        return MyGame.handed.stream().filter(h -> h.startsWith(message(J_REWARD))).collect(Collectors.toList());
    }

    /**
     * Rewards arrive on another thread, so this polls every 50 ms for up to 100 rounds, about 5
     * seconds, and then returns the count-th reward. If fewer arrived, get throws and the test
     * fails.
     */
    private static String awaitReward(int count) throws InterruptedException {
        for (int i = 0; i < 100 && rewards().size() < count; i++)
            Thread.sleep(50);
        return rewards().get(count - 1);
    }

    @Test
    public void rewardIsPaidOnce() throws Exception {
        // The server holds one entry for the uuid sent below, worth 700; asking again for it is
        // answered with 0.
        HttpServer server = RewardServer.start(Collections.singletonMap("1278 reward-user", 700));
        try {
            console.launch(null, null);
            console.run("MSG_UUID 0 0 reward-user");
            console.run("MSG_REWARD");
            assertTrue(awaitReward(1), awaitReward(1).endsWith(" reward 700"));
            console.run("MSG_REWARD");
            assertTrue(awaitReward(2), awaitReward(2).endsWith(" reward 0"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void serverDownGivesNothingAndTheGameGoesOn() throws Exception {
        console.launch(null, null);
        console.run("MSG_UUID 0 0 reward-user");
        console.run("MSG_REWARD");
        console.run("wait 1000");
        assertEquals(0, rewards().size());
        // A later message still being answered shows the failed request did not block the game.
        console.run("MSG_APPNAME");
        assertHanded("doneAppName");
    }
}
