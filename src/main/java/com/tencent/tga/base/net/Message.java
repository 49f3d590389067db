/*
 * Immutable holder for one frame, read or to be written: the four header ints and the body array,
 * which is kept as given.
 */
package com.tencent.tga.base.net;

/** One frame read from the connection: its header values and the Wire-encoded body. */
public class Message {
    public final int cmd;
    public final int subcmd;
    public final int seq;
    public final int version;
    public final byte[] payload;

    public Message(int cmd, int subcmd, int seq, int version, byte[] payload) {
        this.cmd = cmd;
        this.subcmd = subcmd;
        this.seq = seq;
        this.version = version;
        this.payload = payload;
    }
}
