package net.melrolin.shieldbreaker.client;

import net.melrolin.shieldbreaker.feature.ShieldBreakerFeature;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class ShieldBreakerClient implements ClientModInitializer {

    private static class_304 openGuiKey;

    @Override
    public void onInitializeClient() {
        // Register keybind to open GUI
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.shieldbreaker.open_gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_CONTROL,
                class_304.class_11900.field_62556
        ));

        // Register HUD render callback for the notification
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // The callback passes only the draw context and tick delta, so the client instance is
            // fetched here.
            ShieldBreakerFeature.renderNotification(class_310.method_1551(), drawContext);
        });

        // Runs once at the end of every client tick, so the just-set keybind check runs before the
        // open-screen key is read in the same tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Check keybind tick (for when keybind is just set)
            ShieldBreakerFeature.checkKeybindTick(client);
            
            // Check if open GUI key was pressed
            if (openGuiKey.method_1436()) {
                client.method_1507(new ShieldBreakerScreen());
            }
        });
        
        // Register attack entity callback
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only player targets reach the feature; any other entity falls through to the pass
            // result below.
            if (entity instanceof class_1657 target) {
                // If Shield Breaker handled the hit, stop further processing of this attack.
                if (ShieldBreakerFeature.onAttack(target)) {
                    return class_1269.field_5814;
                }
            }
            
            // Pass to the next handler if we didn't handle it
            return class_1269.field_5811;
        });
    }
}
