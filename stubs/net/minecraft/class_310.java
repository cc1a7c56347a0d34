// Stand-in for the game's MinecraftClient.
package net.minecraft;

import java.util.*;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724 = new class_746();
    public class_636 field_1761 = new class_636();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final List<class_304> keyBindings = new ArrayList<>();
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() { return INSTANCE; }

    public class_1041 method_22683() { return window; }

    /**
     * The game also calls removed() on the old screen and, with no world loaded, opens the title
     * screen for null.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    public void onKey(int key, boolean down) {
        if (!down) {
            window.held.remove(key);
            return;
        }
        window.held.add(key);
        if (field_1755 != null) {
            field_1755.method_25404(new class_11908(key));
        } else {
            keyBindings.stream().filter(binding -> binding.code == key).forEach(binding -> binding.timesPressed++);
        }
    }
}
