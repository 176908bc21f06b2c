/*
 * Exposes method_7199 of the zombie villager as invokeStartConverting, taking a starter UUID and a
 * delay.
 */
package msu.msuteam.mixin;

import java.util.UUID;

import net.minecraft.class_1641;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1641.class)
public interface ZombieVillagerAccessor {
    @Invoker("method_7199")
    void invokeStartConverting(UUID conversionStarter, int delay);
}
