/*
 * Mod entry point that, on initialization, writes one load message through a logger named after
 * the mod identifier.
 */
package net.melrolin.shieldbreaker;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShieldBreakerMod implements ModInitializer {
    public static final String MOD_ID = "shieldbreaker";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Shield Breaker loaded.");
    }
}
