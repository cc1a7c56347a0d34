// Stand-in host for Fabric Loader: starts the mod, then runs typed commands.
package net.fabricmc.loader;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class StandInHost {
    private final class_310 client = class_310.method_1551();

    public StandInHost() throws Exception {
        String json = new String(StandInHost.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        for (String kind : new String[] {"main", "client"}) {
            // Only the first plain class name in each entrypoint array is started; Fabric Loader
            // starts every entry listed, including object-form entries.
            Matcher entrypoint = Pattern.compile("\"" + kind + "\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
            if (entrypoint.find()) {
                Object mod = Class.forName(entrypoint.group(1)).getDeclaredConstructor().newInstance();
                // Fabric Loader rejects a main entrypoint that is not a ModInitializer; here the
                // object's type decides, so a client initializer listed under main still runs.
                if (mod instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer) mod).onInitializeClient();
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        // The game logs at info; mvn -q would lower every logger in its JVM to error.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        StandInHost host = new StandInHost();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("quit"); ) {
            System.out.println(host.run(line));
        }
    }

    public String run(String line) {
        String[] words = line.split("\\s+");
        class_1661 inventory = client.field_1724.method_31548();
        try {
            switch (words[0]) {
                case "give" -> inventory.setStack(Integer.parseInt(words[1]), new class_1799(words[2].endsWith("_axe") ? new class_1743(words[2]) : new class_1792(words[2])));
                case "select" -> inventory.method_61496(Integer.parseInt(words[1]));
                case "press", "release" -> client.onKey(key(words[1]), words[0].equals("press"));
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    }
                    return line + ", screen: " + (client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName());
                }
                case "click" -> {
                    for (class_4185 button : client.field_1755.buttons) {
                        if (button.method_25369().getString().contains(words[1])) {
                            class_11909 click = new class_11909(button.method_46426() + button.method_25368() / 2, button.method_46427() + button.method_25364() / 2);
                            client.field_1755.method_25402(click, false);
                            if (client.field_1755 != null) {
                                client.field_1755.method_25406(click);
                            }
                            return line;
                        }
                    }
                    return "error: no button " + words[1];
                }
                case "attack" -> {
                    class_1657 target = new class_1657(words[1]) { };
                    target.blocking = line.endsWith(" blocking");
                    client.field_1761.attacks.setLength(0);
                    client.field_1761.method_2918(client.field_1724, target);
                    return client.field_1761.attacks + "selected slot " + inventory.method_67532();
                }
                case "render" -> {
                    class_332 context = new class_332(client.method_22683().method_4486());
                    HudRenderCallback.EVENT.invoker().onHudRender(context, null);
                    if (client.field_1755 != null) {
                        client.field_1755.method_25394(context, 0, 0, 0f);
                    }
                    return context.drawn.toString().trim();
                }
                default -> {
                    return "error: unknown command " + words[0];
                }
            }
            return line;
        } catch (RuntimeException e) {
            return "error: " + e.getMessage();
        }
    }

    private static int key(String word) {
        for (int code = 0; code < 400; code++) {
            if (word.equals(String.valueOf(code)) || class_3675.name(code).toUpperCase().replace(' ', '_').equals(word.toUpperCase())) {
                return code;
            }
        }
        throw new IllegalArgumentException("unknown key " + word);
    }
}
