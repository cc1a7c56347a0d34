// Stand-in for the game's ButtonWidget.
package net.minecraft;

public class class_4185 implements class_364 {
    private final class_4241 action;
    private class_2561 message;
    private int x, y, width, height;

    private class_4185(class_2561 message, class_4241 action) {
        this.message = message;
        this.action = action;
    }

    /**
     * Size stays 0 by 0 until method_46434 sets it, so the button is never hit; the game's builder
     * defaults to 150 by 20.
     */
    public static class_7840 method_46430(class_2561 message, class_4241 action) {
        return new class_7840(new class_4185(message, action));
    }

    public void method_25355(class_2561 message) { this.message = message; }
    public class_2561 method_25369() { return message; }
    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public int method_25368() { return width; }
    public int method_25364() { return height; }

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    void press() { action.onPress(this); }

    void render(class_332 context, class_327 renderer, int mouseX, int mouseY) {
        context.method_25294(x, y, x + width, y + height, method_25405(mouseX, mouseY) ? 0xFFA0A0A0 : 0xFF404040);
        context.method_51439(renderer, message, x + (width - renderer.method_27525(message)) / 2, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4185 button;

        class_7840(class_4185 button) { this.button = button; }

        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() { return button; }
    }
}
