// Stand-in for the game's ClientPlayerInteractionManager.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

public class class_636 {
    public final StringBuilder attacks = new StringBuilder();

    /**
     * Records the attack as text; the game sends it to the server.
     */
    public void method_2918(class_1657 player, class_1297 target) {
        if (AttackEntityCallback.EVENT.invoker().interact(player, null, class_1268.field_5808, target, null) == class_1269.field_5811) {
            attacks.append("attacked ").append(target.method_5477().getString()).append(" with ").append(player.method_6047().method_7909()).append('\n');
        }
    }
}
