// Stand-in for the Fabric loader: defines the game, API and mod classes through the Mixin transformer, then runs each main entrypoint.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class ModLoader extends ClassLoader {
    static final ModLoader INSTANCE = new ModLoader();
    static IMixinTransformer transformer;
    private static boolean booted;

    private ModLoader() { super(ModLoader.class.getClassLoader()); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // The JDK, Mixin and its libraries, JUnit and this loader come from the parent.
        if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.(api|fabric)|com\\.(mojang|landerix))\\..*")) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = INSTANCE.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public static synchronized ClassLoader boot() throws ReflectiveOperationException {
        if (booted) return INSTANCE;
        booted = true;
        MixinBootstrap.init();
        JsonObject mod = new JsonParser().parse(new InputStreamReader(INSTANCE.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            Class<?> type = Class.forName(entrypoint.getAsString(), true, INSTANCE);
            type.getMethod("onInitialize").invoke(type.getConstructor().newInstance());
        }
        return INSTANCE;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Class.forName("net.minecraft.server.MinecraftServer", true, boot()).getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
