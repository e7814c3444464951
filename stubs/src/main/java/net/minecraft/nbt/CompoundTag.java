// Stand-in for the host's CompoundTag: named NBT values (type id 10).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps values as plain Java objects rather than typed tags.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte getId() { return 10; }

    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void putByte(String key, byte value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }

    public boolean m_128425_(String key, int type) {
        Object v = values.get(key);
        // Type 99, which the game's check takes as any number type, matches nothing here.
        int id = v instanceof Tag t ? t.getId() : v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof String ? 8 : 0;
        return v != null && id == type;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public boolean m_128471_(String key) { return getByte(key) != 0; }
    public byte getByte(String key) { return values.get(key) instanceof Number n ? n.byteValue() : 0; }
    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public ListTag getList(String key) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }
    public void remove(String key) { values.remove(key); }
    public boolean isEmpty() { return values.isEmpty(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        // Only nested compounds are copied; a ListTag stays shared, unlike the game's fully deep
        // copy.
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag c ? c.copy() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
