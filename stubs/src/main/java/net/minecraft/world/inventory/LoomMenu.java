// Stand-in for the host's net.minecraft.world.inventory.LoomMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

public abstract class LoomMenu extends AbstractContainerMenu {
    protected LoomMenu(MenuType<?> menuType) {
        super(menuType);
    }
}
