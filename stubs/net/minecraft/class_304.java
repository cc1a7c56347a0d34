// Stand-in for the game's KeyBinding.
package net.minecraft;

public class class_304 {
    final int code;
    int timesPressed;

    /**
     * Translation key, type and category are dropped; the game keeps them.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) { this.code = code; }

    public boolean method_1436() {
        boolean pressed = timesPressed > 0;
        if (pressed) {
            timesPressed--;
        }
        return pressed;
    }

    public record class_11900() {
        public static final class_11900 field_62556 = new class_11900();
    }
}
