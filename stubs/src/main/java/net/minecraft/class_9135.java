// Stand-in for Minecraft's PacketCodecs (intermediary class_9135).
package net.minecraft;

public final class class_9135 {
    public static final class_9139<class_2540, Integer> field_49675 = class_9139.method_56437(class_2540::writeInt, class_2540::readInt);
}
