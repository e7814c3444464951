// Stand-in for the host's Items: the items this stand-in registers, with their fuel times.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.common.ForgeHooks;

public final class Items {
    /**
     * Each block item here wraps its own new Block, while Minecraft's refer to the shared blocks,
     * such as Blocks.STONE.
     */
    public static final Item STONE = register("stone", new BlockItem(new Block(), props()));
    public static final Item DIRT = register("dirt", new BlockItem(new Block(), props()));
    public static final Item OAK_PLANKS = fuel(register("oak_planks", new BlockItem(new Block(), props().tag(tag("planks")))), 300);
    public static final Item COAL = fuel(register("coal", new Item(props().tag(tag("coals")))), 1600);
    public static final Item STICK = fuel(register("stick", new Item(props())), 100);
    public static final Item IRON_INGOT = register("iron_ingot", new Item(props()));
    public static final Item DIAMOND = register("diamond", new Item(props()));
    public static final Item ENDER_PEARL = register("ender_pearl", new Item(props().stacksTo(16)));
    public static final Item APPLE = register("apple", new Item(props().food(new FoodProperties(4, 0.3F))));
    public static final Item BREAD = register("bread", new Item(props().food(new FoodProperties(5, 0.6F))));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(props().durability(1561)));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe",
            new DiggerItem(props().durability(1561).tag(tag("pickaxes"))));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new DiggerItem(props().durability(250).tag(tag("pickaxes"))));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new ArmorItem(props().durability(528)));
    public static final Item POTION = register("potion", new PotionItem(props().stacksTo(1)));
    public static final Item BOOK = register("book", new BookItem(props()));
    public static final Item SHULKER_BOX = register("shulker_box", new BlockItem(new ShulkerBoxBlock(null), props().stacksTo(1)));
    public static final Item RED_SHULKER_BOX = register("red_shulker_box",
            new BlockItem(new ShulkerBoxBlock(DyeColor.RED), props().stacksTo(1)));
    public static final Item CHEST = register("chest", new BlockItem(new Block(), props()));
    private Items() {}
    private static Item.Properties props() { return new Item.Properties(); }
    private static TagKey<Item> tag(String path) { return new TagKey<>(new ResourceLocation("minecraft", path)); }

    private static Item register(String id, Item item) {
        return Registry.register(BuiltInRegistries.f_257033_, id, item);
    }

    private static Item fuel(Item item, int ticks) {
        ForgeHooks.FUEL.put(item, ticks);
        return item;
    }
}
