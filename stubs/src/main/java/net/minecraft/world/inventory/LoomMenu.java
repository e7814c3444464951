// Stand-in for the host's LoomMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Abstract with no slots here; the game's menu is concrete with slots.
 */
public abstract class LoomMenu extends AbstractContainerMenu {
    protected LoomMenu(MenuType<?> menuType) { super(menuType); }
}
