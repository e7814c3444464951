// Stand-in for the host's GrindstoneMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Abstract with no slots here; the game's menu is concrete with slots.
 */
public abstract class GrindstoneMenu extends AbstractContainerMenu {
    protected GrindstoneMenu(MenuType<?> menuType) { super(menuType); }
}
