// Stand-in for the game's Entity.
package net.minecraft;

public abstract class class_1297 {
    private final class_2561 name;

    protected class_1297(String name) { this.name = class_2561.method_43470(name); }

    public class_2561 method_5477() { return name; }
}
