// Stand-in for the host's HorseInventoryMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Abstract with no slots here; the game's menu is concrete with slots.
 */
public abstract class HorseInventoryMenu extends AbstractContainerMenu {
    protected HorseInventoryMenu(MenuType<?> menuType) { super(menuType); }
}
