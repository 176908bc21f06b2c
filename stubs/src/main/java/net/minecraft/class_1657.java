// Stand-in for Minecraft's PlayerEntity (intermediary class_1657). Sounds played to the player and
// messages sent to it are kept, so a run can read them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    private final class_1661 inventory = new class_1661(this);
    private boolean spectator;
    public class_1536 field_7513;
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_2561> messages = new ArrayList<>();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    public String name() { return name; }

    public class_1656 method_31549() { return abilities; }

    public boolean method_7337() { return abilities.field_7477; }

    @Override
    public boolean method_7325() { return spectator; }

    public void method_7336(class_1934 gameMode) {
        abilities.field_7477 = gameMode == class_1934.field_9220;
        spectator = gameMode == class_1934.field_9219;
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }

    public void method_43496(class_2561 message) { messages.add(message); }

    public class_1702 method_7344() { return hungerManager; }

    public class_1661 method_31548() { return inventory; }

    /** Makes the item entity of a dropped stack; the server player puts it into the world. */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + 1.3, method_23321(), stack);
        item.method_6982(40);
        return item;
    }

    /** Attacks an entity: one point of damage, three more per level of strength. */
    public void method_7324(class_1297 target) {
        class_1293 strength = method_6112(class_1294.field_5910);
        float damage = 1.0F + (strength == null ? 0 : 3.0F * (strength.method_5578() + 1));
        if (target instanceof class_1309 living) living.method_5643(new class_1282(this), damage);
    }

    /** Uses a hand on an entity: the entity's own interaction first, else the held stack's. */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        class_1269 result = entity.method_5688(this, hand);
        if (result.method_23665()) return result;
        class_1799 stack = method_5998(hand);
        return !stack.method_7960() && entity instanceof class_1309 living ? stack.method_7920(this, living, hand) : class_1269.field_5811;
    }

    public void method_17355(class_1270 factory) {
        factory.createMenu(1, inventory, this);
    }

    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        hungerManager.method_19239(food);
        return super.method_18866(world, stack, food);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        hungerManager.method_7588(this);
        for (class_1542 item : method_37908().method_8390(class_1542.class, method_5829().method_1014(1.0), e -> true)) {
            item.method_5694(this);
        }
    }
}
