/*
 * Drives the mod through StandInHost's text commands and searches the text they return.
 * ShieldBreakerFeature keeps its state in static fields, so their values are captured once and
 * written back before every test, along with a fresh player and no screen. OPEN presses and
 * releases Right Control and ticks, which opens the settings screen before a test's own commands.
 */
package net.melrolin.shieldbreaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.*;
import net.fabricmc.loader.StandInHost;
import net.melrolin.shieldbreaker.feature.ShieldBreakerFeature;
import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ShieldBreakerTest {
    private static final String OPEN = "press RIGHT_CONTROL; release RIGHT_CONTROL; tick; ";
    private static final Map<Field, Object> START = new HashMap<>();
    private static StandInHost host;

    @BeforeAll
    static void start() throws Exception {
        host = new StandInHost();
        // Captured after the host is built, so values set by the mod's initializers count as the
        // starting state.
        for (Field field : ShieldBreakerFeature.class.getDeclaredFields()) {
            field.setAccessible(true);
            START.put(field, field.get(null));
        }
    }

    @BeforeEach
    void reset() throws Exception {
        for (Field field : START.keySet()) {
            field.set(null, START.get(field));
        }
        class_310.method_1551().field_1724 = new class_746();
        class_310.method_1551().method_1507(null);
        // The single client keeps its held keys between tests, so K is released in case a test
        // left it down.
        run("release K");
    }

    private static String run(String commands) {
        StringBuilder out = new StringBuilder();
        // Split on '; ' exactly; each result ends with a line break, so expected text may span
        // lines.
        for (String command : commands.split("; ")) {
            out.append(host.run(command)).append('\n');
        }
        return out.toString();
    }

    private static void assertShows(String commands, String... expected) {
        String out = run(commands);
        for (String text : expected) {
            assertTrue(out.contains(text), out);
        }
    }

    @Test
    void startsFromModJsonAndRightControlOpensSettingsScreen() throws Exception {
        // A child JVM runs main, which reads commands from standard input until the stream is
        // closed.
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), StandInHost.class.getName())
                .redirectErrorStream(true).start();
        process.getOutputStream().write("press RIGHT_CONTROL\ntick\n".getBytes());
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes());
        assertTrue(process.waitFor() == 0 && out.contains("Shield Breaker loaded.") && out.contains("screen: ShieldBreakerScreen"), out);
    }

    @Test
    void enableButtonFlipsFeatureTextAndStatus() {
        // The quotes match how drawn text is recorded, so echoed commands cannot satisfy the
        // check.
        assertShows(OPEN + "click Enable; render", "\"Disable\"", "\"ENABLED\"");
        assertShows("click Disable; render", "\"Enable\"", "\"DISABLED\"");
    }

    @Test
    void notificationsButtonFlipsNotifications() {
        assertShows(OPEN + "click Notifications; render", "\"Notifications: OFF\"");
    }

    @Test
    void keybindButtonTakesNextKeyAndEscapeCancels() {
        assertShows(OPEN + "click Keybind; render", "\"Keybind: [Press key...]\"");
        assertShows("press K; release K; render", "\"Keybind: K\"");
        assertShows("click Keybind; press ESCAPE; render", "\"Keybind: K\"");
    }

    @Test
    void screenWarnsWithoutAxeInHotbar() {
        assertShows(OPEN + "click Enable; render", "\"No axe in hotbar!\"");
        assertShows("give 4 iron_axe; render", "\"Auto-breaks shields when attacking\"");
    }

    @Test
    void closeButtonClosesScreen() {
        assertShows(OPEN + "click Close; tick", "click Close\ntick, screen: none");
    }

    @Test
    void toggleKeyTogglesInGameButNotThePressThatChoseIt() {
        // The press that sets K is still down at the tick and must not toggle; after release and
        // Escape, a new press does.
        run(OPEN + "click Keybind; press K; tick");
        assertFalse(ShieldBreakerFeature.isEnabled);
        run("release K; press ESCAPE; tick; press K; tick");
        assertTrue(ShieldBreakerFeature.isEnabled);
    }

    @Test
    void toggleByKeyShowsNotificationOnlyWhenOn() {
        ShieldBreakerFeature.setKeybind('K');
        assertShows("press K; tick; render", "\"Shield Breaker: ENABLED\"");
        ShieldBreakerFeature.toggleNotifications();
        // With notifications off, render prints nothing, so the last tick line is followed by two
        // line breaks.
        assertShows("release K; tick; press K; tick; render", "screen: none\n\n");
    }

    @Test
    void attackOnBlockingPlayerUsesAxeAndRestoresSlot() {
        ShieldBreakerFeature.toggle();
        // Expected: the give echo, the attack made with the axe, then slot 0 selected again.
        assertShows("give 3 iron_axe; attack Alex blocking", "iron_axe\nattacked Alex with iron_axe\nselected slot 0\n");
    }

    @Test
    void attackPassesUnchangedWhenOffNotBlockingOrNoAxe() {
        String plain = "attacked Alex with stick\nselected slot 0\n";
        run("give 0 stick; give 3 iron_axe");
        // Feature off: the stick in slot 0 is used even though an axe is in slot 3.
        assertEquals(plain, run("attack Alex blocking"));
        ShieldBreakerFeature.toggle();
        assertEquals(plain, run("attack Alex"));
        // The axe is replaced by air, leaving no axe in the hotbar.
        assertShows("give 3 air; attack Alex blocking", "air\n" + plain);
    }

    @Test
    void clicksBesideKeybindButtonIgnoredWhileWaitingForKey() {
        run(OPEN + "click Keybind");
        // Had Close worked, the Enable click would find no screen and no status would be drawn.
        assertShows("click Close; click Enable; render", "\"DISABLED\"");
    }

    @Test
    void openScreenShowsToggleMadeByKey() {
        ShieldBreakerFeature.setKeybind('K');
        // The press goes to the open screen, but checkKeybindTick reads the window, so it still
        // toggles.
        assertShows(OPEN + "press K; tick; render", "\"Disable\"", "\"ENABLED\"");
    }
}
