// Stand-in for the host's ItemStack: an item, a count and an NBT tag (damage is the tag's "Damage").
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack of(CompoundTag saved) {
        Item item = BuiltInRegistries.f_257033_.get(new ResourceLocation(saved.getString("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, saved.getByte("Count"));
        if (saved.m_128425_("tag", 10)) stack.tag = saved.m_128469_("tag").copy();
        return stack;
    }

    public CompoundTag save(CompoundTag out) {
        out.putString("id", BuiltInRegistries.f_257033_.m_7981_(item).toString());
        out.putByte("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }

    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }

    public ItemStack split(int n) {
        ItemStack part = m_41777_();
        part.count = Math.min(n, count);
        count -= part.count;
        return part;
    }

    public int m_41741_() { return item == null ? 64 : item.maxStackSize; }
    /**
     * The "Unbreakable" tag is ignored here, while Minecraft treats a stack with that flag set as
     * not damageable.
     */
    public boolean m_41763_() { return !m_41619_() && item.maxDamage > 0; }
    public int m_41773_() { return tag == null ? 0 : tag.getInt("Damage"); }
    /**
     * Negative damage is stored as given, while Minecraft clamps it to 0.
     */
    public void setDamageValue(int damage) { getOrCreateTag().putInt("Damage", damage); }
    public int m_41776_() { return item == null ? 0 : item.maxDamage; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public boolean m_41782_() { return tag != null && !tag.isEmpty(); }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /**
     * The stored name is plain text here, while Minecraft stores and parses it as a JSON text
     * component.
     */
    public Component m_41786_() {
        CompoundTag display = tag == null ? null : tag.m_128469_("display");
        return display != null && display.m_128425_("Name", 8) ? Component.m_237113_(display.getString("Name")) : item.getName(this);
    }

    public ItemStack setHoverName(Component name) {
        CompoundTag display = getOrCreateTag().m_128469_("display");
        display.putString("Name", name.getString());
        tag.m_128365_("display", display);
        return this;
    }

    public boolean m_41614_() { return !m_41619_() && item.food != null; }
    public FoodProperties getFoodProperties(LivingEntity entity) { return m_41619_() ? null : item.food; }
    public Stream<TagKey<Item>> m_204131_() { return m_41619_() ? Stream.empty() : item.tags.stream(); }

    /** The name line, the item's own lines, then what {@link ItemTooltipEvent} subscribers add. */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        item.appendHoverText(this, lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return m_41656_(a, b) && Objects.equals(a.tag, b.tag); }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return a.m_41619_() && b.m_41619_() || a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    @Override
    public String toString() {
        return m_41619_() ? "0 air" : count + " " + BuiltInRegistries.f_257033_.m_7981_(item).m_135815_();
    }
}
