/*
 * Provides execute as a post-init hook; it returns at once and has no effect.
 */
package com.tencent.mtt.log.internal.startup;

/**
 * Tasks SdkLauncher.postInit runs once the SDK is up. This build has none beyond what postInit
 * does itself (restoring uploads, reloading the white list).
 */
public final class StartupTasks {

    public static void execute() {
    }
}
