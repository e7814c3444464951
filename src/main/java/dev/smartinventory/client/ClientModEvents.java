/*
 * Registers the client's input and tooltip pieces on the mod event bus, where these registration
 * events are posted. It adds the six key mappings from Keys so they can be bound, and a factory
 * that turns ContainerTooltip data into a ContainerClientTooltip for drawing.
 */
package dev.smartinventory.client;

import dev.smartinventory.client.tooltip.ContainerClientTooltip;
import dev.smartinventory.client.tooltip.ContainerTooltip;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "smartinventory", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientModEvents {
    private ClientModEvents() {}

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Registration order has no effect on which key ClientEvents tries first; that comes from
        // its if-else chain.
        event.register(Keys.SORT);
        event.register(Keys.SEARCH);
        event.register(Keys.DEPOSIT_ALL);
        event.register(Keys.DEPOSIT_MATCHING);
        event.register(Keys.TAKE_ALL);
        event.register(Keys.TAKE_MATCHING);
    }

    /** Registers the client-side renderer for container tooltips. */
    @SubscribeEvent
    public static void registerTooltips(RegisterClientTooltipComponentFactoriesEvent event) {
        event.register(ContainerTooltip.class, ContainerClientTooltip::new);
    }
}
