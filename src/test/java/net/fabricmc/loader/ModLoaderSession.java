package net.fabricmc.loader;

import org.junit.platform.launcher.*;

// Tests load through the stand-in loader, so the mixins apply.
public class ModLoaderSession implements LauncherSessionListener {
    public void launcherSessionOpened(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(ModLoader.boot());
    }
}
