/*
 * Keeps the mod's on/off state and acts on it. checkKeybindTick polls a chosen key from the
 * window, flips the state on each new press and may start a two-second notice for
 * renderNotification to draw. onAttack redoes an attack on a blocking player with the first hotbar
 * axe, then reselects the slot held before; true means that axe attack was made.
 */
package net.melrolin.shieldbreaker.feature;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1743;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

// The mod's state and logic, static because the client callbacks and the screen read it directly.
public class ShieldBreakerFeature {

    public static boolean isEnabled = false;
    private static boolean notificationsEnabled = true;
    private static int keybind = GLFW.GLFW_KEY_UNKNOWN;
    /**
     * Set once a key is chosen and cleared when that key is seen up, so the press that chose it
     * never toggles.
     */
    private static boolean keybindJustSet = false;
    /**
     * Key state at the previous poll; only an up-to-down change toggles, so holding the key down
     * toggles once.
     */
    private static boolean wasKeyPressed = false;
    // Up while the axe attack runs, whose AttackEntityCallback must pass straight through.
    private static boolean attacking = false;
    private static String notificationText = null;
    private static int notificationColor = 0;
    private static long notificationTime = 0;

    public static void toggle() {
        isEnabled = !isEnabled;
    }

    public static boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public static void toggleNotifications() {
        notificationsEnabled = !notificationsEnabled;
    }

    public static void setKeybind(int key) {
        keybind = key;
    }

    public static void setKeybindJustSet(boolean justSet) {
        keybindJustSet = justSet;
    }

    public static String getKeybindName() {
        if (keybind == GLFW.GLFW_KEY_UNKNOWN) {
            return "None";
        }
        return class_3675.class_307.field_1668.method_1447(keybind).method_27445().getString();
    }

    public static void checkKeybindTick(class_310 client) {
        if (keybind == GLFW.GLFW_KEY_UNKNOWN) {
            return;
        }
        // Read from the window rather than a key binding, so the key works while a screen is open.
        boolean pressed = class_3675.method_15987(client.method_22683(), keybind);
        if (keybindJustSet) {
            // The press that chose the key must not toggle; wait until it is let go.
            if (!pressed) {
                keybindJustSet = false;
            }
        } else if (pressed && !wasKeyPressed) {
            toggle();
            if (notificationsEnabled) {
                notificationText = "Shield Breaker: " + (isEnabled ? "ENABLED" : "DISABLED");
                notificationColor = isEnabled ? 0xFF00FF00 : 0xFFFF0000;
                notificationTime = System.currentTimeMillis();
            }
        }
        // Kept current even while waiting out the choosing press, so the first poll after it
        // compares against the real key state.
        wasKeyPressed = pressed;
    }

    public static boolean hasAxeInHotbar() {
        return findAxeSlot(class_310.method_1551().field_1724) >= 0;
    }

    private static int findAxeSlot(class_1657 player) {
        if (player == null) {
            return -1;
        }
        // Slots 0 to 8 only, lowest first: with axes in slots 2 and 5, slot 2 is used; -1 means no
        // axe or no player.
        for (int slot = 0; slot < 9; slot++) {
            if (player.method_31548().method_5438(slot).method_7909() instanceof class_1743) {
                return slot;
            }
        }
        return -1;
    }

    public static boolean onAttack(class_1657 target) {
        // Anything but an enabled feature against a blocking target, outside the nested call, is
        // left to the original attack.
        if (attacking || !isEnabled || !target.method_6039()) {
            return false;
        }
        class_310 client = class_310.method_1551();
        int axeSlot = findAxeSlot(client.field_1724);
        if (axeSlot < 0) {
            return false;
        }
        class_1661 inventory = client.field_1724.method_31548();
        int previousSlot = inventory.method_67532();
        // E.g. holding slot 0 with an axe in slot 3: the attack goes out from slot 3, then slot 0
        // is selected again.
        inventory.method_61496(axeSlot);
        attacking = true;
        client.field_1761.method_2918(client.field_1724, target);
        attacking = false;
        inventory.method_61496(previousSlot);
        return true;
    }

    public static void renderNotification(class_310 client, class_332 context) {
        // Turning notifications off also hides a notice already showing; each one lasts 2000 ms
        // from its toggle.
        if (!notificationsEnabled || notificationText == null || System.currentTimeMillis() - notificationTime >= 2000) {
            return;
        }
        int width = client.field_1772.method_1727(notificationText);
        // Centred: on a 640-wide screen, text 120 wide starts at x 260.
        int x = context.method_51421() / 2 - width / 2;
        int y = 10;
        // A dark box, so the text reads over any part of the world.
        context.method_25294(x - 5, y - 5, x + width + 5, y + 13, 0xB0000000);
        context.method_51439(client.field_1772, class_2561.method_43470(notificationText), x, y, notificationColor, true);
    }
}
