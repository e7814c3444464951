// Stand-in for the host's NarrationElementOutput: what the narrator reads out, which this stand-in drops.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
