/*
 * Process-wide broker between NetProxy callers and MinaManager. send registers the listener under
 * a sequence number, arms a timeout on a shared timer and queues the frame. onReceive, on the
 * reader thread, removes the listener for the frame's seq and calls it. Whichever path removes a
 * pending entry first (reply, timer, fail or unInit) is the only one that calls that listener, so
 * each request hears exactly one outcome.
 */
package com.tencent.tga.net.encrypt;

import android.content.Context;

import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.protocol.tga.expressmsg.ExpressMsg;
import com.tencent.protocol.tga.expressmsg.PushNotify;
import com.tencent.tga.base.net.Message;
import com.tencent.tga.base.net.Request;
import com.tencent.tga.connection.broadcast.NetBroadHandeler;
import com.tencent.tga.connection.info.SdkConstants;
import com.tencent.tga.connection.mina.MinaManager;
import com.tencent.tga.utils.LOG;
import com.tencent.tga.utils.WireHelper;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okio.ByteString;

/**
 * Requests and their answers: gives each request a sequence number, matches the frame that comes
 * back with the same sequence to the request's listener (or fails it after a timeout), and hands
 * server pushes (CMD_CONN / SUBCMD_CONN_PUSH, a PushNotify whose bodies are ExpressMsgs) to
 * NetBroadHandeler. MinaManager carries the frames.
 */
public class MinaNetworkEngine {
    public static final int ERROR_SEND = -2;
    public static final int ERROR_TIMEOUT = -3;
    public static final int ERROR_CLOSED = -4;
    public static final int DEFAULT_TIMEOUT_MILLIS = 10000;
    private static final String TAG = "MinaNetworkEngine";
    private static final MinaNetworkEngine SHARED = new MinaNetworkEngine();
    /**
     * The thread is a daemon, so pending timeouts never keep the process alive; it is shared
     * across init runs.
     */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "tga-request-timeout");
        thread.setDaemon(true);
        return thread;
    });

    public interface ResponseListener {
        void onResponse(Message response);

        void onFail(int code);
    }

    /**
     * Increments before use, so generated sequences run 1, 2, 3 and so on, and 0 stays free for
     * the heartbeat.
     */
    private final AtomicInteger lastSeq = new AtomicInteger();
    private final ConcurrentHashMap<Integer, ResponseListener> pending = new ConcurrentHashMap<>();

    /** Starts a run: what an earlier run left waiting fails, and sequences start again at 1. */
    public static void init(Context context) {
        SHARED.unInit();
        // Reset only after the old entries have failed, so a new seq 1 does not collide with an
        // old request still waiting under 1.
        SHARED.lastSeq.set(0);
    }

    public static MinaNetworkEngine shareEngine() {
        return SHARED;
    }

    /** Fails every request still waiting for its answer. */
    public void unInit() {
        // Iteration over keySet is weakly consistent, so a request sent while this runs may or may
        // not be failed.
        for (Integer seq : pending.keySet()) {
            fail(seq, ERROR_CLOSED);
        }
    }

    public void send(Request request, ResponseListener listener) {
        int seq = request.seq != null ? request.seq : lastSeq.incrementAndGet();
        int version = request.version != null ? request.version : SdkConstants.ProtocolVersion;
        int timeout = request.timeoutMillis != null ? request.timeoutMillis : DEFAULT_TIMEOUT_MILLIS;
        // The entry is added before the frame is queued, so a fast reply, or an immediate send
        // failure from MinaManager, finds it.
        pending.put(seq, listener);
        TIMER.schedule(() -> {
            // remove(seq, listener) fails only this request. If the reply came first, or another
            // request has taken the seq, the timer does nothing; the task itself is never
            // cancelled.
            if (pending.remove(seq, listener)) {
                listener.onFail(ERROR_TIMEOUT);
            }
        }, timeout, TimeUnit.MILLISECONDS);
        MinaManager.getInstance().send(new Message(request.cmd, request.subcmd, seq, version, request.body));
    }

    public void fail(int seq, int code) {
        ResponseListener listener = pending.remove(seq);
        if (listener != null) {
            listener.onFail(code);
        }
    }

    /** Called with each frame read from the socket. */
    public void onReceive(Message message) {
        // Seq 0 is never looked up, so heartbeat echoes and pushes fall through to the command
        // checks.
        ResponseListener listener = message.seq != 0 ? pending.remove(message.seq) : null;
        if (listener != null) {
            listener.onResponse(message);
        } else if (message.cmd == conn_cmd_types.CMD_CONN.getValue()
                && message.subcmd == conn_subcmd.SUBCMD_CONN_PUSH.getValue()) {
            try {
                PushNotify notify = WireHelper.wire().parseFrom(message.payload, PushNotify.class);
                // Each body is decoded on its own. A malformed one ends the loop, so the later
                // bodies of that push are only logged.
                for (ByteString body : notify.body) {
                    NetBroadHandeler.getInstance().onBroadcast(
                            WireHelper.wire().parseFrom(body.toByteArray(), ExpressMsg.class));
                }
            } catch (IOException e) {
                LOG.e(TAG, "bad push: " + e.getMessage());
            }
        } else {
            // A reply that arrives after its request timed out also ends up here.
            LOG.i(TAG, "no request waits for cmd " + message.cmd + "/" + message.subcmd + " seq " + message.seq);
        }
    }
}
