// Stand-in for the host's ChatFormatting: text colours and styles.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA, DARK_GRAY, GRAY, GREEN, RED, YELLOW, GOLD, WHITE, ITALIC
}
