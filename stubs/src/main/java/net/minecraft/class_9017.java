// Stand-in for Minecraft's ContainerWidget (intermediary class_9017): a widget holding child elements.
package net.minecraft;

public abstract class class_9017 extends class_339 implements class_4069 {
    private class_364 focused;
    private boolean dragging;

    public class_9017(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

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

    @Override
    public void method_25365(boolean focused) { class_4069.super.method_25365(focused); }
}
