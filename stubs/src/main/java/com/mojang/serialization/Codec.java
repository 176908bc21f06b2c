// Stand-in for Mojang DataFixerUpper's Codec: names how an attachment is saved. The stand-in game
// saves no world, so a codec here only carries its value type.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {};
    Codec<Long> LONG = new Codec<>() {};
}
