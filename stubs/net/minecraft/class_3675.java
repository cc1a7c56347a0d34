// Stand-in for the game's InputUtil.
package net.minecraft;

public class class_3675 {
    public static boolean method_15987(class_1041 window, int key) { return window.held.contains(key); }

    public static String name(int code) {
        if (code > 32 && code < 97) {
            return String.valueOf((char) code);
        }
        return code == 256 ? "Escape" : code == 345 ? "Right Control" : String.valueOf(code);
    }

    public enum class_307 {
        field_1668;

        public class_306 method_1447(int code) { return new class_306(code); }
    }

    public static final class class_306 {
        private final int code;

        class_306(int code) { this.code = code; }

        /**
         * Unlike the game, only codes 33–96, Escape and Right Control get names.
         */
        public class_2561 method_27445() { return class_2561.method_43470(name(code)); }
    }
}
