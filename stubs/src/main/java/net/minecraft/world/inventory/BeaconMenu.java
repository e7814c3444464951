// Stand-in for the host's BeaconMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

/**
 * Abstract with no slots here; the game's menu is concrete with slots.
 */
public abstract class BeaconMenu extends AbstractContainerMenu {
    protected BeaconMenu(MenuType<?> menuType) { super(menuType); }
}
