// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, effects, hands and armor.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private final List<class_1799> armor = new ArrayList<>(Arrays.asList(class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, class_1799.field_8037));
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private class_1799 activeItem = class_1799.field_8037;
    private float health = 20.0F;
    private boolean dead;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }

    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }

    /** Adds the effect, or upgrades a running one to a higher level or a longer time. */
    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1293 running = effects.get(effect.method_5579());
        // A weaker effect that runs longer is refused here, whereas Minecraft keeps it hidden to
        // resume when the stronger one ends.
        if (running != null && (effect.method_5578() < running.method_5578()
                || effect.method_5578() == running.method_5578() && effect.method_5584() <= running.method_5584())) {
            return false;
        }
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }

    public Iterable<class_1799> method_5661() { return armor; }

    public void method_5673(class_1304 slot, class_1799 stack) { armor.set(slot.ordinal(), stack); }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }

    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }

    public class_1799 method_6030() { return activeItem; }

    /** Starts using the item in this hand (eating, for food). */
    public void method_6019(class_1268 hand) { activeItem = method_5998(hand); }

    /** Finishes using the active item, as when eating ends. */
    public void method_6040() {
        if (activeItem.method_7960()) return;
        activeItem.method_7910(method_37908(), this);
        activeItem = class_1799.field_8037;
    }

    /** Eats: the food's effects are added, and one item is used up. */
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        for (class_1293 effect : food.effects()) {
            method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578()));
        }
        stack.method_7934(1);
        return stack;
    }

    public boolean method_29504() { return dead; }

    /** Takes damage; at no health left the entity dies. */
    public boolean method_5643(class_1282 source, float amount) {
        if (dead) return false;
        // Health falls by the full amount with no armor, resistance or hurt cooldown, unlike
        // Minecraft.
        health -= amount;
        if (health <= 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 damageSource) {
        if (dead) return;
        dead = true;
        if (!method_37908().field_9236) ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, damageSource);
        // Non-players are removed at once here, whereas Minecraft leaves a dead mob in the world
        // for its death animation first.
        if (!(this instanceof class_1657)) method_31472();
    }

    public void method_6103(class_1297 item, int count) {}

    @Override
    public void method_5773() {
        super.method_5773();
        Iterator<class_1293> running = effects.values().iterator();
        while (running.hasNext()) if (!running.next().tick()) running.remove();
    }
}
