// Stand-in for the host's StonecutterMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Abstract with no slots here; the game's menu is concrete with slots.
 */
public abstract class StonecutterMenu extends AbstractContainerMenu {
    protected StonecutterMenu(MenuType<?> menuType) { super(menuType); }
}
