package net.fabricmc.loader;

import org.junit.platform.launcher.*;

// Tests load through the stand-in loader, as the mod does, so the mixins apply to what they use.
public class ModLoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(ModLoader.boot());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
