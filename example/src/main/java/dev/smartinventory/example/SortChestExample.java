/*
 * Sets up a new game directory, joins a world whose server has the mod, and fills a three-row
 * chest with six stacks spread over its slots. Two of those stacks are dirt that a sort should
 * combine. It then finds the first widget labelled Sort, clicks it through the mouse handler as a
 * player would, and prints the chest again.
 */
package dev.smartinventory.example;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Starts the stand-in game with the mod, opens a chest holding a few mixed stacks, clicks the chest's sort button
 * and prints the chest before and after.
 */
public final class SortChestExample {
    private SortChestExample() {}

    public static void main(String[] args) throws Exception {
        // Must run before the game object is built, so that configs and saves go to a new
        // temporary directory on every run.
        System.setProperty("fml.gameDir", Files.createTempDirectory("smartinventory-example").toString());
        Minecraft mc = new Minecraft();
        // true joins with the mod on the server as well; without it the screen has no Sort button,
        // and the lookup below throws.
        ServerPlayer player = mc.joinWorld(true);

        SimpleContainer chest = new SimpleContainer(27);
        chest.m_6836_(0, new ItemStack(Items.DIRT, 20));
        chest.m_6836_(4, new ItemStack(Items.APPLE, 3));
        chest.m_6836_(7, new ItemStack(Items.DIAMOND_SWORD));
        chest.m_6836_(12, new ItemStack(Items.DIRT, 50));
        chest.m_6836_(20, new ItemStack(Items.COAL, 9));
        chest.m_6836_(26, new ItemStack(Items.STONE, 64));
        player.openMenu(new ChestMenu(3, player.m_150109_(), chest));
        print("before", chest);

        // The first sort button on the screen belongs to the chest's row.
        AbstractWidget sort = mc.screen.children().stream()
                .filter(c -> c instanceof AbstractWidget w && w.getMessage().getString().equals("Sort"))
                .map(AbstractWidget.class::cast).findFirst().orElseThrow();
        mc.mouseHandler.onMove(sort.m_252754_() + 5, sort.m_252907_() + 5);
        // Button 0 with action 1 is a left-button press; no release follows.
        mc.mouseHandler.onPress(0, 1, 0);
        print("after", chest);
    }

    private static void print(String when, SimpleContainer chest) {
        StringBuilder line = new StringBuilder("Chest " + when + " sorting:");
        for (int i = 0; i < chest.getContainerSize(); i++) {
            if (!chest.m_8020_(i).m_41619_()) line.append(" [").append(i).append("] ").append(chest.m_8020_(i));
        }
        System.out.println(line);
    }
}
