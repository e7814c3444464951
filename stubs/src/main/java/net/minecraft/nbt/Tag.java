// Stand-in for the host's Tag: an NBT value that knows its type id.
package net.minecraft.nbt;

public interface Tag {
    byte getId();
}
