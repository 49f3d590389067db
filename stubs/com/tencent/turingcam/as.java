// Stand-in for the Turing camera-security SDK's configuration (obfuscated name as, with its builder
// a_2, as the WeBank code uses them): the context, channel, version code and a time value.
package com.tencent.turingcam;

import android.content.Context;

public final class as {
    public final Context context;
    public final String channel;
    public final String r;
    public final int o;
    public final long q;

    public as(a_2 builder) {
        context = builder.context;
        channel = builder.channel;
        r = builder.r;
        o = builder.o;
        q = builder.q;
    }

    public static final class a_2 {
        final Context context;
        final String channel;
        public String r;
        public int o;
        public long q;

        public a_2(Context context, String channel) {
            this.context = context;
            this.channel = channel;
        }
    }
}
