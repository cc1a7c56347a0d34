// Stand-in for Fabric API's KeyBindingHelper.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.*;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        // Fabric rejects a binding registered twice or one sharing a translation key; this stub
        // adds any binding.
        class_310.method_1551().keyBindings.add(keyBinding);
        return keyBinding;
    }
}
