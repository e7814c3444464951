// Stand-in for the host's net.minecraft.client.gui.narration.NarrationElementOutput: what the narrator reads out.
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
    void add(Component text);
}
