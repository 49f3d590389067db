/*
 * Lists the device's encoders for a MIME type and caches the result in a static field. For each
 * encoder it keeps only the color formats that appear in acceptedColorFormats. The method is
 * synchronized, so the cache is filled by one thread and returned directly once set. When no
 * encoder matches, the result is one entry with a null name and color format 0, so the returned
 * array is never empty.
 */
package com.webank.record.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CodecManager {

    private static CodecInfo[] cachedCodecs = null;

    /**
     * Color formats accepted from an encoder.
     */
    public static final int[] acceptedColorFormats = {21, 39, 19, 20, 2130706688};

    public static synchronized CodecInfo[] getEncodersForType(String mimeType) {

        if (cachedCodecs != null) {
            return cachedCodecs;
        }
        List<CodecInfo> codecList = new ArrayList<CodecInfo>();
        int numCodecs = MediaCodecList.getCodecCount() - 1;

        // Walks codec indices from the last one down to 0, so entries come out in the reverse of
        // MediaCodecList order.
        for (int i = numCodecs; i >= 0; i--) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (!codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mimeType)) {
                    try {
                        MediaCodecInfo.CodecCapabilities capabilities = codecInfo
                                .getCapabilitiesForType(mimeType);
                        // The set drops duplicates: reported formats 19, 7, 19, 21 become {19,
                        // 21}, since 7 is not accepted and 19 is added only once.
                        Set<Integer> colorSet = new HashSet<Integer>();
                        for (int k = 0; k < capabilities.colorFormats.length; k++) {
                            int format = capabilities.colorFormats[k];
                            for (int l = 0; l < acceptedColorFormats.length; l++) {
                                if (format == acceptedColorFormats[l]) {
                                    colorSet.add(format);
                                    break;
                                }
                            }
                        }
                        codecList.add(new CodecInfo(codecInfo.getName(), colorSet
                                .toArray(new Integer[colorSet.size()])));
                    } catch (Exception e) {
                        android.util.Log.wtf("CodecManager", e);
                    }
                }
            }
        }

        cachedCodecs = codecList.toArray(new CodecInfo[codecList.size()]);

        if (cachedCodecs.length == 0) {
            cachedCodecs = new CodecInfo[]{new CodecInfo(null, new Integer[]{0})};
        }

        return cachedCodecs;
    }

    /**
     * Pairs a codec name with its accepted color formats; the name is null in the entry returned
     * when no encoder matched.
     */
    static final class CodecInfo {
        public Integer[] colorFormats;
        public String name;

        public CodecInfo(String name, Integer[] capabilities) {
            this.name = name;
            this.colorFormats = capabilities;
        }
    }
}
