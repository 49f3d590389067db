/*
 * Connection status callback from MinaManager, always called on its scheduler thread.
 */
package com.tencent.tga.connection.mina.interfaces;

/** Told each time the socket comes up, and each time an attempt fails (with MinaManager's code). */
public interface SocketSuccListener {
    void onSucc();

    void onFail(int code);
}
