// Stand-in for the host's ListTag: an NBT list (type id 9).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Object> implements Tag {
    @Override
    public byte getId() { return 9; }
}
