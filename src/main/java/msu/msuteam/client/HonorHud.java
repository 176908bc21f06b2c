/*
 * Draws a fading honor bar near the bottom of the screen when the local player's honor changes. On
 * each HUD frame, onHudRender reads the current honor and compares it with the last target it saw.
 * It then drives a four-state visibility machine through transitionTo and updateState, which set
 * alpha from wall-clock time. The displayed value slides toward the target, and renderBar draws
 * the gradient bar with a cursor at that value, faded by alpha. All animation state lives in
 * instance fields, so a single registered instance carries it from frame to frame.
 */
package msu.msuteam.client;

import msu.msuteam.honor.HonorSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

public class HonorHud implements HudRenderCallback {
    
    /**
     * A value of -1 means no honor has been read yet; the first frame with a player replaces it.
     */
    private int targetHonor = -1;
    /**
     * Fractional value the cursor is drawn at; it trails targetHonor while sliding.
     */
    private double currentDisplayedHonor = -1;

    // Enum for state
    private enum VisibilityState { HIDDEN, FADING_IN, VISIBLE, FADING_OUT }
    private VisibilityState state = VisibilityState.HIDDEN;
    /**
     * Opacity from 0 to 1, set by updateState; renderBar turns it into the colour's alpha byte.
     */
    private float alpha = 0f;

    // Timing
    private long stateStartTime = 0;
    /**
     * Durations are in milliseconds of System.currentTimeMillis, so a cycle with no further
     * changes lasts at least 300 + 3000 + 1000 = 4300 ms.
     */
    private static final long FADE_IN_DURATION = 300;
    private static final long VISIBLE_DURATION = 3000; // Short visibility
    private static final long FADE_OUT_DURATION = 1000;

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Returning here leaves every animation field untouched.
        if (client.field_1724 == null) return;
        // This return skips the state update, but timing is wall-clock, so on the next drawn frame
        // the elapsed time includes the skipped period and a pending fade can finish at once.
        if (client.field_1690.field_1842) return;

        class_1657 player = client.field_1724;
        int actualHonor = HonorSystem.getHonor(player);
        long now = System.currentTimeMillis();

        // Init
        if (targetHonor == -1) {
            // Seeding the displayed value with the real one avoids a slide up from -1, and the bar
            // fades in once at startup.
            targetHonor = actualHonor;
            currentDisplayedHonor = actualHonor;
            transitionTo(VisibilityState.FADING_IN, now);
        }

        // Check changes
        if (actualHonor != targetHonor) {
            // A hidden or fading-out bar restarts fading in from alpha 0, because fade-in alpha
            // comes from elapsed time and not from the current alpha. A visible bar gets its 3000
            // ms restarted, and a bar that is fading in just keeps fading.
            targetHonor = actualHonor;
            
            // Triggers
            if (state == VisibilityState.HIDDEN || state == VisibilityState.FADING_OUT) {
                transitionTo(VisibilityState.FADING_IN, now);
            } else if (state == VisibilityState.VISIBLE) {
                // Reset timer
                stateStartTime = now;
            } else if (state == VisibilityState.FADING_IN) {
                 // Just updates target
            }
        }

        // Runs after the change check, so a fade-in started this frame gets its alpha (0 at
        // elapsed 0) before drawing.
        updateState(now);

        // Interpolate
        double diff = targetHonor - currentDisplayedHonor;
        // Once the gap falls below 0.01 the value snaps to the target, which ends the otherwise
        // endless geometric approach.
        if (Math.abs(diff) > 0.01) {
            // Each tick of frame time closes 10% of the gap, so the slide keeps its speed at any
            // frame rate. With a gap of 100 and a frame of one tick, the first step is about 10.
            currentDisplayedHonor += diff * 0.1 * tickCounter.method_60636();
        } else {
            currentDisplayedHonor = targetHonor;
        }

        if (alpha > 0) {
            renderBar(context, width(context), height(context), alpha, currentDisplayedHonor);
        }
    }

    private void transitionTo(VisibilityState newState, long now) {
        state = newState;
        stateStartTime = now;
    }

    /**
     * Advances the state by elapsed time and sets alpha. For example, fade-in at 150 ms gives 150
     * / 300 = 0.5, and fade-out at 250 ms gives 1 - 250 / 1000 = 0.75. Each transition restarts
     * the clock at now, so time that overshoots a duration is dropped rather than carried over.
     */
    private void updateState(long now) {
        long elapsed = now - stateStartTime;
        switch (state) {
            case HIDDEN:
                alpha = 0f;
                break;
            case FADING_IN:
                if (elapsed >= FADE_IN_DURATION) {
                    alpha = 1f;
                    transitionTo(VisibilityState.VISIBLE, now);
                } else {
                    alpha = (float)elapsed / FADE_IN_DURATION;
                }
                break;
            case VISIBLE:
                alpha = 1f;
                if (elapsed >= VISIBLE_DURATION) {
                    transitionTo(VisibilityState.FADING_OUT, now);
                }
                break;
            case FADING_OUT:
                if (elapsed >= FADE_OUT_DURATION) {
                    alpha = 0f;
                    transitionTo(VisibilityState.HIDDEN, now);
                } else {
                    alpha = 1f - ((float)elapsed / FADE_OUT_DURATION);
                }
                break;
        }
        // Keeps alpha in 0..1, for instance when a clock step makes elapsed negative.
        alpha = class_3532.method_15363(alpha, 0f, 1f);
    }

    // HUD

    private int width(class_332 context) {
        return context.method_51421();
    }
    
    private int height(class_332 context) {
        return context.method_51443();
    }

    private void renderBar(class_332 context, int width, int height, float alpha, double displayedHonor) {
        // An alpha of 0.5 gives 127; alphas below 1/255 truncate to 0, and nothing is drawn.
        int alphaInt = (int)(alpha * 255);
        if (alphaInt <= 0) return;

        int barWidth = 100;
        int barHeight = 5;
        // The bar is centred horizontally, 50 pixels above the bottom; the background extends one
        // pixel past it on every side.
        int x = (width - barWidth) / 2;
        int y = height - 50; 

        // Background
        int blackColor = (alphaInt << 24) | 0x000000;
        context.method_25294(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, blackColor);

        // Red -> White (0-500) | White -> Blue (500-1000)
        int midX = x + barWidth / 2;
        int halfWidth = barWidth / 2;

        // Red to White
        for (int i = 0; i < halfWidth; i++) {
            // Columns 0-49 run from red toward white; at column 25 the ratio is 0.5, so green and
            // blue are 127, and the last column reaches ratio 0.98.
            float ratio = (float)i / halfWidth;
            // 255, 255*ratio, 255*ratio
            int r = 255;
            int g = (int)(255 * ratio);
            int b = (int)(255 * ratio);
            int color = (alphaInt << 24) | (r << 16) | (g << 8) | b;
            context.method_25294(x + i, y, x + i + 1, y + barHeight, color);
        }

        // White to Blue
        for (int i = 0; i < halfWidth; i++) {
            // Columns 50-99 run from white toward blue, mirroring the first half.
            float ratio = (float)i / halfWidth;
            // 255*(1-ratio), 255*(1-ratio), 255
            int r = (int)(255 * (1.0f - ratio));
            int g = (int)(255 * (1.0f - ratio));
            int b = 255;
            int color = (alphaInt << 24) | (r << 16) | (g << 8) | b;
            context.method_25294(midX + i, y, midX + i + 1, y + barHeight, color);
        }

        // Markers
        int[] markers = {200, 400, 600, 800};
        // On the 100-pixel bar, markers 200, 400, 600 and 800 land 20, 40, 60 and 80 pixels from
        // the left edge.
        for (int m : markers) {
            int mx = x + (int)((m / 1000.0) * barWidth);
            context.method_25294(mx, y, mx + 1, y + barHeight, blackColor);
        }

        // Honor
        double clampedHonor = class_3532.method_15350(displayedHonor, 0.0, 1000.0);
        // Clamping keeps the cursor on the bar, and 750 maps to x + 75; the cursor is 2 pixels
        // wide and reaches 2 pixels above and below the bar.
        int cursorX = x + (int)((clampedHonor / 1000.0) * barWidth);
        int whiteColor = (alphaInt << 24) | 0xFFFFFF;
        // Draw extra wide/tall
        context.method_25294(cursorX - 1, y - 2, cursorX + 1, y + barHeight + 2, whiteColor);
    }
}
