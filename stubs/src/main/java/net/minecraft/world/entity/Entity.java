// Stand-in for the host's Entity: age, id, persisted data and sounds.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;

public abstract class Entity {
    public int f_19797_;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}
}
