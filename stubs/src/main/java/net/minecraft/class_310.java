// Stand-in for Minecraft's MinecraftClient (intermediary class_310), with plain methods a run drives it by.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 implements Executor {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public class_746 field_1724;
    public class_638 field_1687;
    private final class_1041 window = new class_1041();
    private final class_9779 tickCounter = new class_9779();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private double mouseX, mouseY;

    public static synchronized class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_1041 method_22683() { return window; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** tick: runs the queued tasks in order. */
    public void method_1574() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** Draws the HUD into a new context, calling the HUD callbacks unless the HUD is hidden with no screen open. */
    public class_332 renderHud() {
        class_332 context = new class_332(window.method_4486(), window.method_4502());
        if (!field_1690.field_1842 || field_1755 != null) HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
        return context;
    }

    /** Draws the current screen, with the mouse where it last clicked or scrolled, into a new context. */
    public class_332 render() {
        class_332 context = new class_332(window.method_4486(), window.method_4502());
        if (field_1755 != null) field_1755.method_25394(context, (int) mouseX, (int) mouseY, tickCounter.method_60637(false));
        return context;
    }

    /** A left click: press, then release, each sent to the screen current at that moment. */
    public void click(double x, double y) {
        mouseX = x;
        mouseY = y;
        if (field_1755 != null) field_1755.method_25402(x, y, 0);
        if (field_1755 != null) field_1755.method_25406(x, y, 0);
    }

    public void scroll(double x, double y, double amount) {
        mouseX = x;
        mouseY = y;
        if (field_1755 != null) field_1755.method_25401(x, y, 0, amount);
    }

    public void type(String text) {
        for (char c : text.toCharArray()) if (field_1755 != null) field_1755.method_25400(c, 0);
    }

    public void key(int keyCode) {
        if (field_1755 != null) field_1755.method_25404(keyCode, 0, 0);
    }
}
