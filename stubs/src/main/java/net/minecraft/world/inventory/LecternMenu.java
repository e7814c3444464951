// Stand-in for the host's LecternMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Abstract with no slots here; the game's menu is concrete with slots.
 */
public abstract class LecternMenu extends AbstractContainerMenu {
    protected LecternMenu(MenuType<?> menuType) { super(menuType); }
}
