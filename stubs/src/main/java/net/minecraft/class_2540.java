// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): bytes written and read back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private static final int MAX_STRING_LENGTH = 32767;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ByteBuffer in;

    public class_2540 writeInt(int value) {
        out.writeBytes(ByteBuffer.allocate(4).putInt(value).array());
        return this;
    }

    public int readInt() { return input().getInt(); }

    public class_2540 method_10814(String value) {
        if (value.length() > MAX_STRING_LENGTH) throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + MAX_STRING_LENGTH + ")");
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Unlike the game, which prefixes a VarInt, the length here is a fixed four-byte int.
        writeInt(bytes.length);
        out.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        int length = readInt();
        byte[] bytes = new byte[length];
        input().get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private ByteBuffer input() {
        if (in == null) in = ByteBuffer.wrap(out.toByteArray());
        return in;
    }
}
