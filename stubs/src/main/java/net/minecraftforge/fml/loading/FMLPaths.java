// Stand-in for Forge's FMLPaths: the game directory (the working directory, or the
// system property fml.gameDir) and its config folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    public Path get() {
        Path game = Path.of(System.getProperty("fml.gameDir", ".")).toAbsolutePath();
        return this == GAMEDIR ? game : game.resolve("config");
    }
}
