// Stand-in for the game's TextRenderer.
package net.minecraft;

public class class_327 {
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }
    /**
     * Six per character, unlike the game's glyph widths.
     */
    public int method_1727(String text) { return text.length() * 6; }
}
