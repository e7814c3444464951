// Stand-in for the host's ItemCombinerMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Adds no slots here, unlike the game's menu.
 */
public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected ItemCombinerMenu(MenuType<?> menuType) { super(menuType); }
}
