// Stand-in for the game's PlayerInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    /**
     * The game's inventory also has slots beyond these nine hotbar ones.
     */
    private final class_1799[] hotbar = new class_1799[9];
    private int selectedSlot;

    class_1661() { Arrays.fill(hotbar, new class_1799(new class_1792("air"))); }

    public class_1799 method_5438(int slot) { return hotbar[slot]; }
    public void setStack(int slot, class_1799 stack) { hotbar[slot] = stack; }
    public int method_67532() { return selectedSlot; }
    public void method_61496(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("unknown slot " + slot);
        }
        selectedSlot = slot;
    }
}
