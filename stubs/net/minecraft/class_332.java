// Stand-in for the game's DrawContext.
package net.minecraft;

public class class_332 {
    /**
     * Draw calls are recorded here as text lines; nothing is rendered.
     */
    public final StringBuilder drawn = new StringBuilder();
    private final int width;

    public class_332(int width) {
        this.width = width;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.append(String.format("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        drawn.append(String.format("gradient %d,%d %d,%d #%08X #%08X%n", x1, y1, x2, y2, colorStart, colorEnd));
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        drawn.append(String.format("text \"%s\" %d,%d #%08X%s%n", text.getString(), x, y, color, shadow ? " shadow" : ""));
    }

    public int method_51421() { return width; }
}
