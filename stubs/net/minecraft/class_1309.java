// Stand-in for the game's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public boolean blocking;

    protected class_1309(String name) { super(name); }

    /**
     * Here a plain field decides; the game derives blocking from the item being used.
     */
    public boolean method_6039() { return blocking; }

    public abstract class_1799 method_6047();
}
