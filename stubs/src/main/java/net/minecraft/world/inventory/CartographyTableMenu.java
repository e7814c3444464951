// Stand-in for the host's CartographyTableMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Abstract with no slots here; the game's menu is concrete with slots.
 */
public abstract class CartographyTableMenu extends AbstractContainerMenu {
    protected CartographyTableMenu(MenuType<?> menuType) { super(menuType); }
}
