// Stand-in for the host's BuiltInRegistries: the game's registries the mod reads.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>();
    public static final Registry<MenuType<?>> f_256818_ = new Registry<>();
    private BuiltInRegistries() {}
}
