// Stand-in for VasDolly's ChannelReaderUtil: the channel written into the APK's signing block.
// This build writes none, so there is no channel to read.
package com.leon.channel.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    /** Returns null: no channel is written into this build's APK. */
    public static String getChannel(Context context) {
        // Ignores the context, unlike VasDolly, which reads the installed APK.
        return "";
    }
}
