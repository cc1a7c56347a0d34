// Stand-in for the game's Window.
package net.minecraft;

import java.util.*;

public class class_1041 {
    final Set<Integer> held = new HashSet<>();

    /**
     * Fixed 640 by 360, unlike the game's window.
     */
    public int method_4486() { return 640; }
    public int method_4502() { return 360; }
}
