// Stand-in for Forge's ModLoader: finds the mods on the class path by their META-INF/mods.toml and
// starts them as the game does.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

public final class ModLoader {
    /** The mod bus, for registration events. */
    public static final EventBus MOD_BUS = new EventBus();
    private ModLoader() {}

    /**
     * On a client: constructs each @Mod class, registers each client @Mod.EventBusSubscriber on its bus, loads each
     * registered config from config/MODID-TYPE.toml (writing the defaults when missing), then posts the client's
     * registration events.
     */
    public static void loadMods(Options options) {
        try {
            List<Class<?>> classes = new ArrayList<>();
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path root = root(modsToml.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String name = root.relativize(file).toString();
                        if (!name.endsWith(".class") || name.contains("-")) continue;
                        classes.add(Class.forName(name.replace(".class", "").replace('/', '.').replace('\\', '.'), false, loader));
                    }
                }
            }
            ModLoadingContext context = ModLoadingContext.get();
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod == null) continue;
                context.activeModId = mod.value();
                c.getConstructor().newInstance();
                Language.getInstance().loadFrom(mod.value());
            }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !List.of(sub.value()).contains(Dist.CLIENT)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
            }
            Files.createDirectories(FMLPaths.CONFIGDIR.get());
            // Forge keeps SERVER configs per world under serverconfig; this stub loads every type
            // from the config folder.
            for (ModConfig config : context.configs) {
                CommentedFileConfig file = CommentedFileConfig.builder(FMLPaths.CONFIGDIR.get().resolve(config.getFileName())).sync().build();
                file.load();
                config.getSpec().acceptConfig(file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
        MOD_BUS.post(new RegisterKeyMappingsEvent(options));
        MOD_BUS.post(new RegisterClientTooltipComponentFactoriesEvent(ClientTooltipComponent.FACTORIES));
    }

    /** The folder or jar that holds META-INF/mods.toml. */
    private static Path root(URI modsToml) throws IOException {
        if (!modsToml.getScheme().equals("jar")) return Path.of(modsToml).getParent().getParent();
        URI jar = URI.create(modsToml.toString().substring(0, modsToml.toString().indexOf("!/")));
        FileSystem fs;
        try {
            fs = FileSystems.newFileSystem(jar, Map.of());
        } catch (FileSystemAlreadyExistsException e) {
            fs = FileSystems.getFileSystem(jar);
        }
        return fs.getPath("/");
    }
}
