// Stand-in for the host's Font: the text renderer, handed along and never drawn with here.
package net.minecraft.client.gui;

public class Font {
}
