// Stand-in for the host's RecipeType: the kinds of recipe a fuel burns for.
package net.minecraft.world.item.crafting;

public final class RecipeType<T> {
    public static final RecipeType<?> f_44108_ = new RecipeType<>();
}
