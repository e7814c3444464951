// Stand-in for the host's BrewingStandMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Abstract with no slots here; the game's menu is concrete with slots.
 */
public abstract class BrewingStandMenu extends AbstractContainerMenu {
    protected BrewingStandMenu(MenuType<?> menuType) { super(menuType); }
}
