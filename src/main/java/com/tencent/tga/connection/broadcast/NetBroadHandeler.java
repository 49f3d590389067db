/*
 * Process-wide singleton that forwards each decoded push to at most one listener; a new listener
 * replaces the old one, and null stops forwarding.
 */
package com.tencent.tga.connection.broadcast;

import com.tencent.protocol.tga.expressmsg.ExpressMsg;

/** Hands each message the server pushes to the listener set, if any. */
public class NetBroadHandeler {
    private static final NetBroadHandeler INSTANCE = new NetBroadHandeler();

    public interface MsgListener {
        void onMsg(ExpressMsg msg);
    }

    private volatile MsgListener msgListener;

    public static NetBroadHandeler getInstance() {
        return INSTANCE;
    }

    public void setMsgListener(MsgListener listener) {
        msgListener = listener;
    }

    public void onBroadcast(ExpressMsg msg) {
        // Reading the volatile field once means a listener cleared by another thread between the
        // check and the call cannot cause a null dereference.
        MsgListener listener = msgListener;
        if (listener != null) {
            listener.onMsg(msg);
        }
    }
}
