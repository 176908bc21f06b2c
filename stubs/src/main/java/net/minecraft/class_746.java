// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the client's copy of its player.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(class_638 world, String name, UUID uuid) {
        super(world, name);
        method_5826(uuid);
    }
}
