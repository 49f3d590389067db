/*
 * Immutable description of an outgoing request; header values left null are filled in by
 * MinaNetworkEngine.send when it is sent.
 */
package com.tencent.tga.base.net;

/**
 * A request to send: cmd, subcmd and the Wire-encoded body. The header values a caller leaves
 * null take their defaults: the protocol version from SdkConstants.ProtocolVersion, the sequence
 * from the engine, and the engine's reply timeout.
 */
public class Request {
    public final int cmd;
    public final int subcmd;
    public final byte[] body;
    /**
     * Boxed so that null can mean "use the default". A seq of 0 is a real value, and
     * MinaNetworkEngine.onReceive never matches a reply to seq 0.
     */
    public final Integer version;
    public final Integer seq;
    public final Integer timeoutMillis;

    /**
     * Private, so createEncryptRequest is the only way to build one.
     */
    private Request(int cmd, int subcmd, byte[] body, Integer version, Integer seq, Integer timeoutMillis) {
        this.cmd = cmd;
        this.subcmd = subcmd;
        this.body = body;
        this.version = version;
        this.seq = seq;
        this.timeoutMillis = timeoutMillis;
    }

    /** The body goes as it is: no cipher is set up for this connection. */
    public static Request createEncryptRequest(int cmd, int subcmd, byte[] body, Integer version, Integer seq,
            Integer timeoutMillis) {
        return new Request(cmd, subcmd, body, version, seq, timeoutMillis);
    }
}
