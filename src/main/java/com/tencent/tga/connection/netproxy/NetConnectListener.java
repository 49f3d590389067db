/*
 * Called on whichever thread delivers the auth outcome; onSucc always receives 0.
 */
package com.tencent.tga.connection.netproxy;

/** Result of MinaConnectControl.connect: the auth result code, or a message on failure. */
public interface NetConnectListener {
    void onSucc(int result);

    void onFail(String msg);
}
