// Stand-in for the game's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    protected class_1657(String name) { super(name); }

    public class_1661 method_31548() { return inventory; }

    public class_1799 method_6047() { return inventory.method_5438(inventory.method_67532()); }
}
