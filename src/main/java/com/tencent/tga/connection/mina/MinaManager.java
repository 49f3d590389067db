/*
 * Owns the socket life cycle as a singleton. Init creates a single-thread scheduler that runs
 * every connect attempt, every write and the heartbeat, so frames never interleave; connectSocket
 * must come after Init. Each successful connect starts a reader thread that decodes frames into
 * MinaNetworkEngine.onReceive. The executor field marks the current generation: tasks carry the
 * executor they were scheduled on and give up once unInit or a new Init has replaced it, which
 * stops stale reconnects and readers.
 */
package com.tencent.tga.connection.mina;

import android.content.Context;

import com.tencent.protocol.tga.conn.HelloReq;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.tga.base.net.Message;
import com.tencent.tga.connection.info.SdkConstants;
import com.tencent.tga.connection.mina.interfaces.SocketSuccListener;
import com.tencent.tga.net.encrypt.MinaNetworkEngine;
import com.tencent.tga.utils.LOG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The long connection: one TCP socket to the server that SdkConstants names. Each frame is a
 * 20-byte header of five big-endian int32 values (body length, cmd, subcmd, seq, protocol
 * version) and then the Wire-encoded body. Connecting, writing and the heartbeat (a HelloReq
 * every 30 s) run on one thread; a second thread reads. When a connect fails or the socket
 * drops, it connects again after 5 s, and SocketSuccListener hears of each attempt.
 */
public class MinaManager {
    public static final int ERROR_NO_SERVER = -1;
    public static final int ERROR_CONNECT = -2;
    private static final String TAG = "MinaManager";
    private static final int CONNECT_TIMEOUT_MILLIS = 10000;
    private static final long RECONNECT_DELAY_MILLIS = 5000;
    private static final long HELLO_PERIOD_MILLIS = 30000;
    private static final MinaManager INSTANCE = new MinaManager();

    private ScheduledExecutorService executor;
    private SocketSuccListener listener;
    private Socket socket;
    private DataOutputStream out;

    public static MinaManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calling unInit first makes a repeated Init drop the old socket, listener and scheduler. The
     * heartbeat first runs 30 s after Init, then 30 s after each run ends.
     */
    public synchronized void Init(Context context) {
        unInit();
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(this::hello, HELLO_PERIOD_MILLIS, HELLO_PERIOD_MILLIS,
                TimeUnit.MILLISECONDS);
    }

    public synchronized void unInit() {
        listener = null;
        if (executor != null) {
            // shutdownNow drops queued reconnects and writes. Closing the socket below makes the
            // reader's blocking read fail, and because the socket field is then null, that reader
            // does not reconnect.
            executor.shutdownNow();
            executor = null;
        }
        closeSocket();
    }

    public synchronized void connectSocket(SocketSuccListener listener) {
        this.listener = listener;
        // Before Init or after unInit there is no executor, so the listener is stored but nothing
        // is scheduled and it hears nothing.
        schedule(executor, 0);
    }

    /** Queues the frame for writing; if it can't be written, its request fails at once. */
    public synchronized void send(Message message) {
        if (executor == null) {
            MinaNetworkEngine.shareEngine().fail(message.seq, MinaNetworkEngine.ERROR_SEND);
            return;
        }
        // A frame queued while a connect task is running waits behind it on the single thread and
        // then sees the new stream.
        executor.execute(() -> write(message));
    }

    private synchronized void schedule(ScheduledExecutorService runOn, long delayMillis) {
        // A task from a replaced or shut-down scheduler is dropped here instead of being submitted
        // to it.
        if (runOn != null && runOn == executor) {
            runOn.schedule(() -> connect(runOn), delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    private void connect(ScheduledExecutorService runOn) {
        SocketSuccListener l;
        synchronized (this) {
            if (runOn != executor) {
                return;
            }
            l = listener;
        }
        // These settings reads and the connect below run outside the lock, so send and unInit are
        // not held up during the connect timeout of up to 10 s.
        String host = SdkConstants.getHost();
        int port = SdkConstants.getPort();
        // A missing server is reported once with ERROR_NO_SERVER and not retried; a later
        // connectSocket tries again.
        if (host == null || port < 0) {
            LOG.e(TAG, "no server set: tga.host / tga.port");
            if (l != null) {
                l.onFail(ERROR_NO_SERVER);
            }
            return;
        }
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MILLIS);
            synchronized (this) {
                // If Init or unInit ran during the blocking connect, the new socket belongs to no
                // generation and is closed.
                if (runOn != executor) {
                    s.close();
                    return;
                }
                // Any older socket is closed first; its reader then finds a different current
                // socket and exits without reconnecting.
                closeSocket();
                socket = s;
                out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            }
        } catch (IOException e) {
            LOG.e(TAG, "connect " + host + ":" + port + " failed: " + e.getMessage());
            closeQuietly(s);
            if (l != null) {
                l.onFail(ERROR_CONNECT);
            }
            schedule(runOn, RECONNECT_DELAY_MILLIS);
            return;
        }
        new Thread(() -> read(s, runOn), "tga-mina-read").start();
        if (l != null) {
            l.onSucc();
        }
    }

    private void read(Socket s, ScheduledExecutorService runOn) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            while (true) {
                // DataInputStream reads big-endian, so length bytes 00 00 00 05 announce a 5-byte
                // body. A negative length throws NegativeArraySizeException, which the catch below
                // treats like a dropped connection.
                byte[] body = new byte[in.readInt()];
                int cmd = in.readInt();
                int subcmd = in.readInt();
                int seq = in.readInt();
                int version = in.readInt();
                in.readFully(body);
                MinaNetworkEngine.shareEngine().onReceive(new Message(cmd, subcmd, seq, version, body));
            }
        } catch (IOException | RuntimeException e) {
            LOG.e(TAG, "connection lost: " + e.getMessage());
        }
        synchronized (this) {
            // Only the reader of the current socket reconnects; a reader whose socket was
            // replaced, or closed by unInit, just ends.
            if (s != socket) {
                return;
            }
            closeSocket();
        }
        schedule(runOn, RECONNECT_DELAY_MILLIS);
    }

    private void write(Message message) {
        DataOutputStream o;
        synchronized (this) {
            // Only the reference is taken under the lock. Writing outside it is still serialized,
            // because write runs only on the scheduler thread.
            o = out;
        }
        try {
            if (o == null) {
                throw new IOException("not connected");
            }
            o.writeInt(message.payload.length);
            o.writeInt(message.cmd);
            o.writeInt(message.subcmd);
            o.writeInt(message.seq);
            o.writeInt(message.version);
            o.write(message.payload);
            o.flush();
        } catch (IOException e) {
            LOG.e(TAG, "send failed: " + e.getMessage());
            MinaNetworkEngine.shareEngine().fail(message.seq, MinaNetworkEngine.ERROR_SEND);
        }
    }

    /** The heartbeat, while connected: sent with seq 0, and no answer is awaited. */
    private void hello() {
        synchronized (this) {
            if (out == null) {
                return;
            }
        }
        // The timestamp is whole seconds cast to int; seq 0 means the engine never matches a reply
        // to a pending request.
        HelloReq hello = new HelloReq.Builder().cur_time((int) (System.currentTimeMillis() / 1000)).build();
        write(new Message(conn_cmd_types.CMD_CONN.getValue(), conn_subcmd.SUBCMD_CONN_HELLO.getValue(), 0,
                SdkConstants.ProtocolVersion, hello.toByteArray()));
    }

    private synchronized void closeSocket() {
        if (socket != null) {
            closeQuietly(socket);
            socket = null;
            out = null;
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
