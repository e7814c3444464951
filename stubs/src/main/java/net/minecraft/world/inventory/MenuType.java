// Stand-in for the host's MenuType: the registered kinds of menu.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x1 = register("generic_9x1");
    public static final MenuType<ChestMenu> GENERIC_9x2 = register("generic_9x2");
    public static final MenuType<ChestMenu> GENERIC_9x3 = register("generic_9x3");
    public static final MenuType<ChestMenu> GENERIC_9x4 = register("generic_9x4");
    public static final MenuType<ChestMenu> GENERIC_9x5 = register("generic_9x5");
    public static final MenuType<ChestMenu> GENERIC_9x6 = register("generic_9x6");
    public static final MenuType<DispenserMenu> GENERIC_3x3 = register("generic_3x3");
    public static final MenuType<HopperMenu> HOPPER = register("hopper");
    public static final MenuType<ShulkerBoxMenu> SHULKER_BOX = register("shulker_box");

    /**
     * These types carry no factory, so no menu can be built from a type here, while Minecraft's
     * MenuType holds a supplier that it uses to create the menu.
     */
    private static <T extends AbstractContainerMenu> MenuType<T> register(String id) {
        return Registry.register(BuiltInRegistries.f_256818_, id, new MenuType<>());
    }
}
