/*
 * Settings screen for the Shield Breaker feature: init builds four buttons whose click handlers
 * change ShieldBreakerFeature state and then refresh their own labels. Each frame, render draws a
 * custom backdrop, a panel whose colours follow isEnabled, the buttons, and finally status text on
 * top. The waitingForKey flag is shared between the keybind button, the key handler, render and
 * the click handler: while set, the next key press becomes the feature's keybind and clicks
 * outside that button are swallowed. The border fade restarts whenever isEnabled changes,
 * including changes made outside the screen, which render finds by comparing against
 * lastEnabledState.
 */
package net.melrolin.shieldbreaker.client;

import net.melrolin.shieldbreaker.feature.ShieldBreakerFeature;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

public class ShieldBreakerScreen extends class_437 {
    
    /**
     * The panel is centred on the screen, so on a 640x480 screen it spans x 160 to 480 and y 120
     * to 360; buttons are offset from the screen centre rather than from the panel, so they stay
     * inside it only while their offsets fit these bounds.
     */
    private static final int PANEL_WIDTH = 320;
    private static final int PANEL_HEIGHT = 240;
    
    private class_4185 toggleButton;
    private class_4185 keybindButton;
    private class_4185 notificationButton;
    
    /**
     * Runs from 0 to 1 during a border fade and is reset to 0 when the fade ends.
     */
    private float animationProgress = 0f;
    private boolean isAnimating = false;
    /**
     * Timestamp of the previous frame in milliseconds; updateAnimation refreshes it even while
     * idle so the first animated frame does not count the idle gap.
     */
    private long lastFrameTime = System.currentTimeMillis();
    /**
     * True from the click on the keybind button until the next key press is handled.
     */
    private boolean waitingForKey = false;
    /**
     * isEnabled as seen on the last frame, so render notices changes made while the screen is
     * open, such as through the keybind.
     */
    private boolean lastEnabledState = false;
    
    public ShieldBreakerScreen() {
        super(class_2561.method_43470("Shield Breaker"));
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        
        // Keybind button (at top)
        keybindButton = class_4185.method_46430(
            getKeybindText(),
            button -> {
                // Start waiting for any key press
                waitingForKey = true;
                // This label stays until method_25404 handles a key; Escape restores the normal
                // keybind text instead of setting a key.
                button.method_25355(class_2561.method_43470("Keybind: [Press key...]").method_27692(class_124.field_1054));
                // Clear any previous focus
                this.method_25395(null);
            }
        )
        .method_46434(centerX - 100, centerY - 20, 200, 20)
        .method_46431();
        this.method_37063(keybindButton);
        
        // Main toggle button
        toggleButton = class_4185.method_46430(
            getButtonText(),
            button -> {
                ShieldBreakerFeature.toggle();
                // The label is re-read after toggling so it names the action now available; the
                // next frame's state comparison also sees the change and restarts the fade from 0
                // again.
                button.method_25355(getButtonText());
                isAnimating = true;
                animationProgress = 0f;
                // Clear focus so keys work again
                this.method_25395(null);
            }
        )
        .method_46434(centerX - 75, centerY + 10, 150, 30)
        .method_46431();
        
        this.method_37063(toggleButton);
        
        // Notification toggle button (below main toggle)
        notificationButton = class_4185.method_46430(
            getNotificationText(),
            button -> {
                ShieldBreakerFeature.toggleNotifications();
                button.method_25355(getNotificationText());
                // We do NOT set isAnimating = true here, so no effect
                // Just explicitly lose focus so keys work again
                this.method_25395(null);
            }
        )
        .method_46434(centerX - 100, centerY + 50, 200, 20)
        .method_46431();
        this.method_37063(notificationButton);
        
        // Close button
        class_4185 closeButton = class_4185.method_46430(
            class_2561.method_43470("Close"),
            button -> {
                this.method_25395(null); // Safety reset
                this.method_25419();
            }
        )
        .method_46434(centerX - 50, centerY + 80, 100, 20)
        .method_46431();
        this.method_37063(closeButton);
        
        // Taken after the buttons are built so the first frame does not treat the current state as
        // a change and flash the border.
        lastEnabledState = ShieldBreakerFeature.isEnabled;
    }
    
    @Override
    public boolean method_25404(class_11908 keyInput) {
        // While capturing, every key is consumed here, so keys never reach the buttons or the
        // default Escape-to-close handling.
        int keyCode = keyInput.method_74228();
        if (waitingForKey) {
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                // Cancel keybind setting
                waitingForKey = false;
                keybindButton.method_25355(getKeybindText());
                return true;
            } else {
                // Set the keybind to whatever key was pressed
                ShieldBreakerFeature.setKeybind(keyCode);
                ShieldBreakerFeature.setKeybindJustSet(true);
                waitingForKey = false;
                keybindButton.method_25355(getKeybindText());
                return true;
            }
        }
        
        // Outside capture mode the default handling applies, so Escape closes the screen as usual.
        return super.method_25404(keyInput);
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Render semi-transparent background
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xC0101010, 0xD0101010);
        
        // Update animation
        updateAnimation();
        
        // Update button text if state changed
        if (lastEnabledState != ShieldBreakerFeature.isEnabled) {
            // Keeps the toggle label and border fade in step when the state was changed from
            // somewhere other than the toggle button.
            toggleButton.method_25355(getButtonText());
            lastEnabledState = ShieldBreakerFeature.isEnabled;
            isAnimating = true;
            animationProgress = 0f;
        }
        
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        
        // Draw panel with gradient
        drawModernPanel(context, centerX, centerY);
        
        int renderMouseX = mouseX;
        int renderMouseY = mouseY;
        // While capturing, the mouse position given to the widgets is replaced by the keybind
        // button's centre, for example centerX and centerY - 10 for its 200x20 box. This keeps
        // that button drawn as hovered and stops the other buttons from showing hover.
        if (waitingForKey && keybindButton != null) {
            renderMouseX = keybindButton.method_46426() + keybindButton.method_25368() / 2;
            renderMouseY = keybindButton.method_46427() + keybindButton.method_25364() / 2;
        }
        
        // Draw buttons
        super.method_25394(context, renderMouseX, renderMouseY, delta);
        
        // Draw status text AFTER super.render() so it appears on top
        drawStatusText(context, centerX, centerY);
    }
    
    @Override
    public boolean method_25402(class_11909 click, boolean doubleClick) {
        // Block mouse clicks while waiting for keybind
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        // During capture, only a click on the keybind button is passed on, which starts capture
        // again; any other click returns true so nothing else reacts.
        if (waitingForKey) {
            // Only allow the keybind button to be clicked
            if (keybindButton != null && keybindButton.method_25405(mouseX, mouseY)) {
                return super.method_25402(click, doubleClick);
            }
            return true; // Consume click but do nothing
        }
        
        boolean handled = super.method_25402(click, doubleClick);
        // If a button was handled, force clear focus to ensure keys work again
        if (handled) {
            // Focus is cleared after any handled click so a focused button does not keep the key
            // presses that the feature and keybind rely on.
            this.method_25395(null);
        }
        return handled;
    }
    
    @Override
    public boolean method_25406(class_11909 click) {
        boolean handled = super.method_25406(click);
        // Focus is cleared even when the release was not handled, as a second guard after the
        // click handler.
        this.method_25395(null); // Safety: always clear focus on mouse release
        return handled;
    }
    
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Override to prevent the default background that Minecraft renders
        // We already draw our own semi-transparent background
    }

    
    private void drawModernPanel(class_332 context, int centerX, int centerY) {
        // Panel origin is its top-left corner; with centre (320, 240) it is (160, 120), and the
        // shadow is the same rectangle shifted 4 pixels right and down.
        int panelX = centerX - PANEL_WIDTH / 2;
        int panelY = centerY - PANEL_HEIGHT / 2;
        
        // Draw shadow
        context.method_25294(
            panelX + 4,
            panelY + 4,
            panelX + PANEL_WIDTH + 4,
            panelY + PANEL_HEIGHT + 4,
            0x90000000
        );
        
        // Draw main panel with gradient
        int gradientStart = ShieldBreakerFeature.isEnabled ? 0xFF1A472A : 0xFF2A2A2A;
        int gradientEnd = ShieldBreakerFeature.isEnabled ? 0xFF0D2416 : 0xFF1A1A1A;
        context.method_25296(
            panelX,
            panelY,
            panelX + PANEL_WIDTH,
            panelY + PANEL_HEIGHT,
            gradientStart,
            gradientEnd
        );
        
        // Draw border
        int borderColor = ShieldBreakerFeature.isEnabled ? 0xFF00FF00 : 0xFF666666;
        // alpha = 255 * sin(progress * pi) rises from 0 to 255 at progress 0.5 and falls back
        // toward 0 at 1; for example progress 0.25 gives about 180. Only the top byte of the
        // colour is replaced, so the border fades in and out without changing hue, and outside a
        // fade it is fully opaque.
        if (isAnimating) {
            int alpha = (int)(255 * Math.sin(animationProgress * Math.PI));
            borderColor = (borderColor & 0x00FFFFFF) | (alpha << 24);
        }
        context.method_25294(panelX, panelY, panelX + PANEL_WIDTH, panelY + 2, borderColor); // Top
        context.method_25294(panelX, panelY + PANEL_HEIGHT - 2, panelX + PANEL_WIDTH, panelY + PANEL_HEIGHT, borderColor); // Bottom
        context.method_25294(panelX, panelY, panelX + 2, panelY + PANEL_HEIGHT, borderColor); // Left
        context.method_25294(panelX + PANEL_WIDTH - 2, panelY, panelX + PANEL_WIDTH, panelY + PANEL_HEIGHT, borderColor); // Right
        
        // Draw title
        class_2561 title = class_2561.method_43470("[ SHIELD BREAKER ]").method_27692(class_124.field_1067);
        // The title is centred by subtracting half its measured width from the centre x.
        int titleWidth = this.field_22793.method_27525(title);
        context.method_51439(this.field_22793, title, centerX - titleWidth / 2, panelY + 15, 0xFFFFFFFF, true);
        
        // Draw separator line
        context.method_25294(centerX - 120, panelY + 35, centerX + 120, panelY + 37, 0x80FFFFFF);
    }
    
    /**
     * Called after the buttons are drawn so the status line sits on top; the second line appears
     * only while enabled and shows either the missing-axe warning or the usage hint, depending on
     * hasAxeInHotbar.
     */
    private void drawStatusText(class_332 context, int centerX, int centerY) {
        // Status text
        String status = ShieldBreakerFeature.isEnabled ? "ENABLED" : "DISABLED";
        int statusColor = ShieldBreakerFeature.isEnabled ? 0xFF00FF00 : 0xFFFF0000;
        class_2561 statusText = class_2561.method_43470(status).method_27692(class_124.field_1067);
        int statusWidth = this.field_22793.method_27525(statusText);
        // This is drawn OVER the buttons
        context.method_51439(this.field_22793, statusText, centerX - statusWidth / 2, centerY - 55, statusColor, true);
        
        // Info text - show axe requirement if enabled but no axe
        if (ShieldBreakerFeature.isEnabled) {
            if (!ShieldBreakerFeature.hasAxeInHotbar()) {
                class_2561 warning = class_2561.method_43470("No axe in hotbar!").method_27692(class_124.field_1061);
                int warningWidth = this.field_22793.method_27525(warning);
                context.method_51439(this.field_22793, warning, centerX - warningWidth / 2, centerY - 35, 0xFFFFAA00, false);
            } else {
                class_2561 info = class_2561.method_43470("Auto-breaks shields when attacking");
                int infoWidth = this.field_22793.method_27525(info);
                context.method_51439(this.field_22793, info, centerX - infoWidth / 2, centerY - 35, 0xFFAAAAAA, false);
            }
        }
    }
    
    private void updateAnimation() {
        if (isAnimating) {
            long currentTime = System.currentTimeMillis();
            // Elapsed time in seconds since the previous frame; for example a 16 ms frame gives
            // 0.016.
            float deltaTime = (currentTime - lastFrameTime) / 1000f;
            lastFrameTime = currentTime;
            
            // Doubling the elapsed time makes progress reach 1 after half a second; a 16 ms frame
            // adds 0.032, so a fade takes about 32 frames.
            animationProgress += deltaTime * 2f; // 0.5 second animation
            
            // Ending clears both the flag and the progress, so the border goes back to full
            // opacity.
            if (animationProgress >= 1f) {
                isAnimating = false;
                animationProgress = 0f;
            }
        } else {
            lastFrameTime = System.currentTimeMillis();
        }
    }
    
    /**
     * The label names the action a click would perform, so it reads Disable while the feature is
     * enabled.
     */
    private class_2561 getButtonText() {
        if (ShieldBreakerFeature.isEnabled) {
            return class_2561.method_43470("Disable").method_27695(class_124.field_1061, class_124.field_1067);
        } else {
            return class_2561.method_43470("Enable").method_27695(class_124.field_1060, class_124.field_1067);
        }
    }
    
    private class_2561 getKeybindText() {
        return class_2561.method_43470("Keybind: " + ShieldBreakerFeature.getKeybindName());
    }
    
    private class_2561 getNotificationText() {
        if (ShieldBreakerFeature.isNotificationsEnabled()) {
            return class_2561.method_43470("Notifications: ON").method_27692(class_124.field_1060);
        } else {
            return class_2561.method_43470("Notifications: OFF").method_27692(class_124.field_1080);
        }
    }
    
    @Override
    public boolean method_25421() {
        return false; // Don't pause the game
    }
}
