// Stand-in for the host's MerchantMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Abstract with no slots here; the game's menu is concrete with slots.
 */
public abstract class MerchantMenu extends AbstractContainerMenu {
    protected MerchantMenu(MenuType<?> menuType) { super(menuType); }
}
