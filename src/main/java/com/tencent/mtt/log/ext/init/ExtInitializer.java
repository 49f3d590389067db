/*
 * Offers prepare and start as start-up hooks; both return at once and change no state.
 */
package com.tencent.mtt.log.ext.init;

/**
 * Start-up of the SDK's extensions. The app starts the ones it uses itself (LoggerMgr starts
 * CmdFetchPlugin and UserActionPlugin), so nothing is left to do here.
 */
public final class ExtInitializer {

    public static void prepare() {
    }

    public static void start() {
    }
}
