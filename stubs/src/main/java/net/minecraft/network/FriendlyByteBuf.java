// Stand-in for the host's FriendlyByteBuf: a packet's bytes, on a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Enums go as four-byte int ordinals here, where the game writes a VarInt.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;
    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    public void writeBoolean(boolean value) { source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
    public void writeLong(long value) { source.writeLong(value); }
    public long readLong() { return source.readLong(); }
    public void m_130068_(Enum<?> value) { source.writeInt(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[source.readInt()]; }
}
