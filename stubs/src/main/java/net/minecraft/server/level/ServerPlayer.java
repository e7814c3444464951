// Stand-in for the host's ServerPlayer: the server's player, and how the game uses items on it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    /** The chat messages this player was sent. */
    public final List<Component> messages = new ArrayList<>();
    public ServerPlayer() { super(new Inventory()); }
    public void sendSystemMessage(Component message) { messages.add(message); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }

    /** Opens the menu here and its screen on the client, as single player does. */
    public void openMenu(AbstractContainerMenu menu) {
        f_36096_ = menu;
        Minecraft.m_91087_().setScreen(new AbstractContainerScreen<>(menu));
    }

    /** A right click in the air: RightClickItem, then food starts being eaten and anything else is used up at once. */
    public void useItem(InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand))) return;
        ItemStack stack = m_21120_(hand);
        if (stack.m_41614_()) {
            // Eating always takes 32 ticks here; the real duration depends on the item.
            useItemRemaining = 32;
            usedHand = hand;
        } else if (!stack.m_41763_()) { stack.m_41774_(1); }
    }

    /** A right click on a block: RightClickBlock, then a block item is placed. */
    public void useItemOn(InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand))) return;
        ItemStack stack = m_21120_(hand);
        if (stack.m_41720_() instanceof BlockItem) stack.m_41774_(1);
    }

    /** Mining a block: the main hand's tool loses a use, and when that was its last, it breaks. */
    public void destroyBlock() {
        ItemStack tool = m_21120_(InteractionHand.MAIN_HAND);
        if (!tool.m_41763_()) return;
        ItemStack original = tool.m_41777_();
        tool.setDamageValue(tool.m_41773_() + 1);
        if (tool.m_41773_() >= tool.m_41776_()) {
            m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(this, original, InteractionHand.MAIN_HAND));
        }
    }

    /** One server tick: the start phase, finishing an item in use, the end phase. */
    public void tick() {
        f_19797_++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        if (useItemRemaining > 0 && --useItemRemaining == 0) m_21120_(usedHand).m_41774_(1);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public void disconnect() { MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(this)); }
}
