// Stand-in for the host's EnchantmentMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Abstract with no slots here; the game's menu is concrete with slots.
 */
public abstract class EnchantmentMenu extends AbstractContainerMenu {
    protected EnchantmentMenu(MenuType<?> menuType) { super(menuType); }
}
