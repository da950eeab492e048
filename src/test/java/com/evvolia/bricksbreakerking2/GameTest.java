/*
 * Base for the game tests. It runs under Robolectric and gives each test its own Console.
 * MyGame.handed is emptied before each test, so assertions see only what that test caused. The
 * helpers read handed entries and started screens.
 */
package com.evvolia.bricksbreakerking2;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The tests play through the console, as stubs/play does.
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected final Console console = new Console();

    @Before
    public void nothingHandedYet() {
        MyGame.handed.clear();
    }

    // the start of a byte message that the game is handed
    protected static String message(int... bytes) {
        // Builds a prefix. For example, message(3, 1) gives doneGooPlayMessage [3, 1, with a
        // trailing comma, so it matches only entries with more bytes after the ones given.
        StringBuilder text = new StringBuilder("doneGooPlayMessage [");
        for (int b : bytes)
            text.append(b).append(", ");
        return text.toString();
    }

    protected static void assertHanded(String... starts) {
        for (String start : starts)
            assertTrue(start + " in " + MyGame.handed, MyGame.handed.stream().anyMatch(h -> h.startsWith(start)));
    }

    protected static String lastHanded() {
        return MyGame.handed.get(MyGame.handed.size() - 1);
    }

    protected Intent lastScreen() {
        List<Intent> screens = console.screens;
        return screens.get(screens.size() - 1);
    }
}
