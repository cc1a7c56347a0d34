// Stand-in for the game's Screen.
package net.minecraft;

import java.util.*;

public abstract class class_437 {
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) { }

    protected void method_25426() { }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected <T extends class_364> T method_37063(T child) {
        // Children that are not buttons fail this cast; the game accepts other widget types too.
        buttons.add((class_4185) child);
        return child;
    }

    public void method_25395(class_364 focused) { }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25404(class_11908 keyInput) {
        // The game closes on Escape only if the screen allows it; this stub always closes.
        if (keyInput.method_74228() == 256) {
            method_25419();
            return true;
        }
        return false;
    }

    public boolean method_25402(class_11909 click, boolean doubleClick) {
        for (class_4185 button : buttons) {
            if (button.method_25405(click.comp_4798(), click.comp_4799())) {
                button.press();
                return true;
            }
        }
        return false;
    }

    public boolean method_25406(class_11909 click) { return false; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4185 button : buttons) {
            button.render(context, field_22793, mouseX, mouseY);
        }
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { context.method_25294(0, 0, field_22789, field_22790, 0x80000000); }

    public boolean method_25421() { return true; }
}
