// Stand-in for Minecraft's Screen (intermediary class_437): children take input the way the game passes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4069, class_4068 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;
    private boolean dragging;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    /** Sizes the screen for the client and builds its widgets anew. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    protected void method_25426() {}

    protected void method_41843() {
        method_37067();
        method_25395(null);
        method_25426();
    }

    protected void method_37067() {
        children.clear();
        drawables.clear();
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        drawables.add(child);
        children.add(child);
        return child;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4068 drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Draws nothing here, while Minecraft's Screen draws the menu or in-game background behind its
     * widgets.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25421() { return true; }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft's Screen first asks shouldCloseOnEsc, and also
        // moves focus with Tab and the arrow keys.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return class_4069.super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public List<? extends class_364> method_25396() { return children; }

    @Override
    public class_364 method_25399() { return focused; }

    @Override
    public void method_25395(class_364 element) {
        if (focused != null) focused.method_25365(false);
        if (element != null) element.method_25365(true);
        focused = element;
    }

    @Override
    public boolean method_25397() { return dragging; }

    @Override
    public void method_25398(boolean dragging) { this.dragging = dragging; }
}
