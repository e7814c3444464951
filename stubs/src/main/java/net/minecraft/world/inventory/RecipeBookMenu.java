// Stand-in for the host's RecipeBookMenu: a menu kind the mod only tells apart.
package net.minecraft.world.inventory;

public abstract class RecipeBookMenu extends AbstractContainerMenu {
    protected RecipeBookMenu(MenuType<?> menuType) { super(menuType); }
}
