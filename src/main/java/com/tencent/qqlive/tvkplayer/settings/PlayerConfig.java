/*
 * Holds default values for player settings in two nested holder classes and contains no logic.
 * StaticSettings has three bare static fields that start at 0 or null until some code assigns
 * them. Options has a long run of static ConfigValue fields, each built from one default of type
 * Boolean, Integer, Long, Float or String. Both holders are public static classes, so any code can
 * read them or reassign them directly. Java initializes each nested class on its own first use, so
 * touching PlayerConfig alone creates none of the Options objects.
 */
package com.tencent.qqlive.tvkplayer.settings;

/**
 * PlayerConfig提供静态配置和开关配置的默认值
 */
public final class PlayerConfig {
    /**
     * The three fields have no initializer, so until some code assigns them the two longs read as
     * 0 and the String reads as null. They are neither final nor volatile, and nothing here
     * synchronizes on them, so a write made on one thread is guaranteed visible to another only
     * through some other happens-before edge, such as a lock or starting the reading thread after
     * the write.
     */
    public static final class StaticSettings {
        static public long longSetting1;
        static public long longSetting2;
        /**
         * Starts as null, not as an empty string, so calling a String method on it before any
         * assignment throws a NullPointerException.
         */
        static public String stringSetting3;
    }

    /**
     * Each setting gets one ConfigValue, created from its default when Options is first
     * initialized, in the textual order of these declarations. The fields are public, static and
     * not final, so any code can replace a whole ConfigValue; code that already copied the old
     * reference into a local or another field keeps using the old object after such a replacement.
     */
    public static final class Options {
        public static ConfigValue<Boolean> boolSetting1 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Boolean> boolSetting2 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting3 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting4 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting5 = new ConfigValue<>(Boolean.TRUE);

        /**
         * These defaults are string literals, and equal literals are interned to one String
         * object, so stringSetting7 and stringSetting9 start out holding the same "auto" instance.
         * A string with the same characters built at runtime is a different object, so comparisons
         * against these defaults must use equals rather than ==.
         */
        public static ConfigValue<String> stringSetting6 = new ConfigValue<>("hls");
        public static ConfigValue<String> stringSetting7 = new ConfigValue<>("auto");
        public static ConfigValue<String> stringSetting8 = new ConfigValue<>("self");
        public static ConfigValue<String> stringSetting9 = new ConfigValue<>("auto");
        public static ConfigValue<String> stringSetting10 = new ConfigValue<>("system");
        public static ConfigValue<String> stringSetting11 = new ConfigValue<>("self");
        public static ConfigValue<String> stringSetting12 = new ConfigValue<>("self");
        public static ConfigValue<String> stringSetting13 = new ConfigValue<>("system");

        /**
         * Only declaration here that passes a second constructor argument. The cast is needed
         * because Java does not narrow an int literal to byte in a method call, so a plain 0 would
         * not match a byte parameter.
         */
        public static ConfigValue<Boolean> boolSetting14 = new ConfigValue<>(Boolean.TRUE, (byte) 0);
        public static ConfigValue<Integer> intSetting15 = new ConfigValue<>(0);
        /**
         * Integer defaults are autoboxed through Integer.valueOf, which guarantees shared
         * instances only for -128 to 127. Two boxes of 100 are then one object, while two boxes of
         * 150 need not be, so == between boxed values can be true for 100 yet false for 150;
         * compare with equals or after unboxing.
         */
        public static ConfigValue<Integer> intSetting16 = new ConfigValue<>(150);
        public static ConfigValue<Integer> intSetting17 = new ConfigValue<>(300);
        public static ConfigValue<Integer> intSetting18 = new ConfigValue<>(250);
        public static ConfigValue<Integer> intSetting19 = new ConfigValue<>(600);
        public static ConfigValue<Integer> intSetting20 = new ConfigValue<>(5);
        public static ConfigValue<Integer> intSetting21 = new ConfigValue<>(20);
        /**
         * intSetting22 and intSetting23 share the default 100 but are two separate ConfigValue
         * objects, not one shared holder.
         */
        public static ConfigValue<Integer> intSetting22 = new ConfigValue<>(100);
        public static ConfigValue<Integer> intSetting23 = new ConfigValue<>(100);
        public static ConfigValue<Integer> intSetting24 = new ConfigValue<>(5);
        public static ConfigValue<Integer> intSetting25 = new ConfigValue<>(5);
        public static ConfigValue<Integer> intSetting26 = new ConfigValue<>(30);
        public static ConfigValue<Integer> intSetting27 = new ConfigValue<>(2);
        public static ConfigValue<Integer> intSetting28 = new ConfigValue<>(100);

        /**
         * Two switches default to on, followed by nine integers; intSetting37 through intSetting39
         * start at zero.
         */
        public static ConfigValue<Boolean> boolSetting29 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Boolean> boolSetting30 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Integer> intSetting31 = new ConfigValue<>(1000);
        public static ConfigValue<Integer> intSetting32 = new ConfigValue<>(8000);
        public static ConfigValue<Integer> intSetting33 = new ConfigValue<>(66);
        public static ConfigValue<Integer> intSetting34 = new ConfigValue<>(1);
        public static ConfigValue<Integer> intSetting35 = new ConfigValue<>(1);
        public static ConfigValue<Integer> intSetting36 = new ConfigValue<>(2);
        public static ConfigValue<Integer> intSetting37 = new ConfigValue<>(0);
        public static ConfigValue<Integer> intSetting38 = new ConfigValue<>(0);
        public static ConfigValue<Integer> intSetting39 = new ConfigValue<>(0);

        /**
         * Of the eight settings in this group, boolSetting43 is the one switch that defaults to
         * off. intSetting47's 60000 lies outside the boxing cache, so the == caution noted at
         * intSetting16 applies to it.
         */
        public static ConfigValue<Boolean> boolSetting40 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Boolean> boolSetting41 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting42 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting43 = new ConfigValue<>(Boolean.FALSE);//false
        public static ConfigValue<Boolean> boolSetting44 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Integer> intSetting45 = new ConfigValue<>(0);
        public static ConfigValue<Boolean> boolSetting46 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Integer> intSetting47 = new ConfigValue<>(60000);

        /**
         * One String holds five comma-separated entries with no spaces around the commas, so
         * split(",") yields five elements with nothing to trim. One entry contains a dot, which is
         * a regex metacharacter, so matching an entry through String.matches would treat it as any
         * character, while equals or contains match it literally.
         */
        public static ConfigValue<String> stringSetting48 = new ConfigValue<>("PlayerCore,TxCodec,MediaCodec,stagefright,qqlive.multimedia");

        public static ConfigValue<Boolean> boolSetting49 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Boolean> boolSetting50 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Integer> intSetting51 = new ConfigValue<>(10);
        public static ConfigValue<Boolean> boolSetting52 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting53 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Integer> intSetting54 = new ConfigValue<>(0);
        public static ConfigValue<Integer> intSetting55 = new ConfigValue<>(2);

        /**
         * Nine switches with mixed defaults: five on and four off.
         */
        public static ConfigValue<Boolean> boolSetting56 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Boolean> boolSetting57 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting58 = new ConfigValue<>(Boolean.FALSE);//false
        public static ConfigValue<Boolean> boolSetting59 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting60 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting61 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting62 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting63 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting64 = new ConfigValue<>(Boolean.TRUE);

        public static ConfigValue<Integer> intSetting65 = new ConfigValue<>(7200);
        public static ConfigValue<Boolean> boolSetting66 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Integer> intSetting67 = new ConfigValue<>(600);
        public static ConfigValue<Integer> intSetting68 = new ConfigValue<>(15);
        public static ConfigValue<Integer> intSetting69 = new ConfigValue<>(0);
        public static ConfigValue<Integer> intSetting70 = new ConfigValue<>(0);

        public static ConfigValue<Boolean> boolSetting71 = new ConfigValue<>(Boolean.FALSE);//false
        public static ConfigValue<Boolean> boolSetting72 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Integer> intSetting73 = new ConfigValue<>(3000);
        public static ConfigValue<Integer> intSetting74 = new ConfigValue<>(2);
        public static ConfigValue<Integer> intSetting75 = new ConfigValue<>(2);
        public static ConfigValue<Integer> intSetting76 = new ConfigValue<>(0);
        public static ConfigValue<Integer> intSetting77 = new ConfigValue<>(18000);
        /**
         * The L suffix is required. With the diamond, the type argument is inferred as Long from
         * the field's type, and an int literal cannot be boxed to Long, so new ConfigValue<>(2000)
         * would not compile here.
         */
        public static ConfigValue<Long> longSetting78 = new ConfigValue<>(2000L);
        public static ConfigValue<Integer> intSetting79 = new ConfigValue<>(25000);
        public static ConfigValue<Integer> intSetting80 = new ConfigValue<>(1);


        public static ConfigValue<Boolean> boolSetting81 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<String> stringSetting82 = new ConfigValue<>("");

        public static ConfigValue<Boolean> boolSetting83 = new ConfigValue<>(Boolean.FALSE);//false
        /**
         * stringSetting84 and stringSetting85 start with the same interned "msd" instance; the
         * equals rule noted at stringSetting6 applies.
         */
        public static ConfigValue<String> stringSetting84 = new ConfigValue<>("msd");
        public static ConfigValue<String> stringSetting85 = new ConfigValue<>("msd");
        public static ConfigValue<Integer> intSetting86 = new ConfigValue<>(33);
        public static ConfigValue<Integer> intSetting87 = new ConfigValue<>(33);
        public static ConfigValue<Integer> intSetting88 = new ConfigValue<>(40);
        public static ConfigValue<Integer> intSetting89 = new ConfigValue<>(100);
        public static ConfigValue<Integer> intSetting90 = new ConfigValue<>(2);

        public static ConfigValue<Boolean> boolSetting91 = new ConfigValue<>(Boolean.TRUE);
        /**
         * Of the eleven integers in this group, intSetting92's 1024 is the one above 127, so it is
         * the one whose boxed default is not drawn from the Integer cache.
         */
        public static ConfigValue<Integer> intSetting92 = new ConfigValue<>(1024);
        public static ConfigValue<Integer> intSetting93 = new ConfigValue<>(4);
        public static ConfigValue<Integer> intSetting94 = new ConfigValue<>(32);
        public static ConfigValue<Integer> intSetting95 = new ConfigValue<>(20);
        public static ConfigValue<Integer> intSetting96 = new ConfigValue<>(12);
        public static ConfigValue<Integer> intSetting97 = new ConfigValue<>(8);
        public static ConfigValue<Integer> intSetting98 = new ConfigValue<>(8);
        public static ConfigValue<Integer> intSetting99 = new ConfigValue<>(3);
        public static ConfigValue<Integer> intSetting100 = new ConfigValue<>(8);
        public static ConfigValue<Integer> intSetting101 = new ConfigValue<>(5);
        public static ConfigValue<Integer> intSetting102 = new ConfigValue<>(2);

        public static ConfigValue<Boolean> boolSetting103 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting104 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<String> stringSetting105 = new ConfigValue<>("");
        public static ConfigValue<Boolean> boolSetting106 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Integer> intSetting107 = new ConfigValue<>(3);
        public static ConfigValue<Integer> intSetting108 = new ConfigValue<>(400);
        public static ConfigValue<Integer> intSetting109 = new ConfigValue<>(5000);
        /**
         * Mixed defaults follow: boolSetting110 and boolSetting112 through boolSetting114 start
         * off, and stringSetting111 is a plain literal that is interned like the others.
         */
        public static ConfigValue<Boolean> boolSetting110 = new ConfigValue<>(Boolean.FALSE);//false
        public static ConfigValue<String> stringSetting111 = new ConfigValue<>("software");
        public static ConfigValue<Boolean> boolSetting112 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting113 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting114 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<String> stringSetting115 = new ConfigValue<>("");
        public static ConfigValue<Integer> intSetting116 = new ConfigValue<>(10);

        public static ConfigValue<Boolean> boolSetting117 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting118 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Integer> intSetting119 = new ConfigValue<>(50);
        public static ConfigValue<Integer> intSetting120 = new ConfigValue<>(5000);
        public static ConfigValue<Boolean> boolSetting121 = new ConfigValue<>(Boolean.FALSE);//false
        public static ConfigValue<Boolean> boolSetting122 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting123 = new ConfigValue<>(Boolean.FALSE);

        public static ConfigValue<Integer> intSetting124 = new ConfigValue<>(0);
        public static ConfigValue<Boolean> boolSetting125 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<String> stringSetting126 = new ConfigValue<>("");
        /**
         * Both long defaults need the L suffix for the same reason as longSetting78. Long.valueOf
         * also caches only -128 to 127, so these two boxes of 10000 are equal but are not
         * guaranteed to be one object.
         */
        public static ConfigValue<Long> longSetting127 = new ConfigValue<>(10000L);
        public static ConfigValue<Long> longSetting128 = new ConfigValue<>(10000L);
        public static ConfigValue<Integer> intSetting129 = new ConfigValue<>(3);

        public static ConfigValue<Boolean> boolSetting130 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting131 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting132 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Integer> intSetting133 = new ConfigValue<>(40);
        public static ConfigValue<Integer> intSetting134 = new ConfigValue<>(5);
        public static ConfigValue<Integer> intSetting135 = new ConfigValue<>(2);
        public static ConfigValue<Integer> intSetting136 = new ConfigValue<>(5);
        public static ConfigValue<Integer> intSetting137 = new ConfigValue<>(1);
        public static ConfigValue<Integer> intSetting138 = new ConfigValue<>(6);

        public static ConfigValue<Boolean> boolSetting139 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<String> stringSetting140 = new ConfigValue<>("");
        public static ConfigValue<Boolean> boolSetting141 = new ConfigValue<>(Boolean.FALSE);
        /**
         * "self" here is the same interned literal used by stringSetting8, stringSetting11 and
         * stringSetting12, so all five start out holding one String instance.
         */
        public static ConfigValue<String> stringSetting142 = new ConfigValue<>("self");
        public static ConfigValue<String> stringSetting143 = new ConfigValue<>("self");
        public static ConfigValue<Integer> intSetting144 = new ConfigValue<>(20);
        public static ConfigValue<Integer> intSetting145 = new ConfigValue<>(20);
        public static ConfigValue<Boolean> boolSetting146 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Integer> intSetting147 = new ConfigValue<>(5000);
        public static ConfigValue<Integer> intSetting148 = new ConfigValue<>(5000);
        public static ConfigValue<String> stringSetting149 = new ConfigValue<>("hd");
        public static ConfigValue<Integer> intSetting150 = new ConfigValue<>(16);

        /**
         * Four switches start off, then integers follow; intSetting158 (50000) and intSetting159
         * (35000) lie outside the boxing cache.
         */
        public static ConfigValue<Boolean> boolSetting151 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting152 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting153 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting154 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Integer> intSetting155 = new ConfigValue<>(50);
        public static ConfigValue<Integer> intSetting156 = new ConfigValue<>(60);
        public static ConfigValue<Boolean> boolSetting157 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Integer> intSetting158 = new ConfigValue<>(50000);
        public static ConfigValue<Integer> intSetting159 = new ConfigValue<>(35000);

        /**
         * Three of the first four switches in this group start on; boolSetting162 starts off.
         */
        public static ConfigValue<Boolean> boolSetting160 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Boolean> boolSetting161 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Boolean> boolSetting162 = new ConfigValue<>(Boolean.FALSE);//false
        public static ConfigValue<Boolean> boolSetting163 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<String> stringSetting164 = new ConfigValue<>("base_video");
        public static ConfigValue<Integer> intSetting165 = new ConfigValue<>(1);
        public static ConfigValue<Integer> intSetting166 = new ConfigValue<>(2);
        public static ConfigValue<Integer> intSetting167 = new ConfigValue<>(25);
        public static ConfigValue<Integer> intSetting168 = new ConfigValue<>(15);
        public static ConfigValue<Integer> intSetting169 = new ConfigValue<>(0);

        public static ConfigValue<String> stringSetting170 = new ConfigValue<>("");
        public static ConfigValue<String> stringSetting171 = new ConfigValue<>("");
        public static ConfigValue<String> stringSetting172 = new ConfigValue<>("");
        public static ConfigValue<Boolean> boolSetting173 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Boolean> boolSetting174 = new ConfigValue<>(Boolean.TRUE);//true
        /**
         * These eight integers are not in sorted order (19, 10, 52, 38, 22, 15, 13, 10), so
         * nothing here keeps them rising or falling.
         */
        public static ConfigValue<Integer> intSetting175 = new ConfigValue<>(19);
        public static ConfigValue<Integer> intSetting176 = new ConfigValue<>(10);
        public static ConfigValue<Integer> intSetting177 = new ConfigValue<>(52);
        public static ConfigValue<Integer> intSetting178 = new ConfigValue<>(38);
        public static ConfigValue<Integer> intSetting179 = new ConfigValue<>(22);
        public static ConfigValue<Integer> intSetting180 = new ConfigValue<>(15);
        public static ConfigValue<Integer> intSetting181 = new ConfigValue<>(13);
        public static ConfigValue<Integer> intSetting182 = new ConfigValue<>(10);

        public static ConfigValue<Boolean> boolSetting183 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting184 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Boolean> boolSetting185 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Integer> intSetting186 = new ConfigValue<>(1);
        public static ConfigValue<Integer> intSetting187 = new ConfigValue<>(1000);
        public static ConfigValue<Boolean> boolSetting188 = new ConfigValue<>(Boolean.FALSE);//false
        public static ConfigValue<Boolean> boolSetting189 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting190 = new ConfigValue<>(Boolean.FALSE);//false
        public static ConfigValue<Boolean> boolSetting191 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting192 = new ConfigValue<>(Boolean.FALSE);//false
        public static ConfigValue<Boolean> boolSetting193 = new ConfigValue<>(Boolean.FALSE);
        /**
         * 300000 is the largest integer default in Options, still far below Integer.MAX_VALUE of
         * 2,147,483,647.
         */
        public static ConfigValue<Integer> intSetting194 = new ConfigValue<>(300000);
        public static ConfigValue<Boolean> boolSetting195 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting196 = new ConfigValue<>(Boolean.TRUE);

        /**
         * The f suffix is required: 0.54 alone is a double literal, and a double cannot be boxed
         * to Float. 0.54f is stored as the nearest float, about 0.540000021 when widened to
         * double, so comparing it with the double literal 0.54 gives false; compare against 0.54f
         * or within a tolerance.
         */
        public static ConfigValue<Float> floatSetting197 = new ConfigValue<>(0.54f);
        public static ConfigValue<Float> floatSetting198 = new ConfigValue<>(6.0f);
        public static ConfigValue<Float> floatSetting199 = new ConfigValue<>(5.3f);
        public static ConfigValue<Float> floatSetting200 = new ConfigValue<>(1.1f);
        public static ConfigValue<Float> floatSetting201 = new ConfigValue<>(4.2f);
        public static ConfigValue<Float> floatSetting202 = new ConfigValue<>(4.8f);
        public static ConfigValue<Float> floatSetting203 = new ConfigValue<>(5.8f);
        /**
         * floatSetting203 and floatSetting204 both hold 5.8f, the same float bits, so == between
         * their unboxed values is true.
         */
        public static ConfigValue<Float> floatSetting204 = new ConfigValue<>(5.8f);

        /**
         * Seven switches: five start on, while boolSetting208 and boolSetting209 start off.
         */
        public static ConfigValue<Boolean> boolSetting205 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting206 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting207 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting208 = new ConfigValue<>(Boolean.FALSE);//false
        public static ConfigValue<Boolean> boolSetting209 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Boolean> boolSetting210 = new ConfigValue<>(Boolean.TRUE);//true
        public static ConfigValue<Boolean> boolSetting211 = new ConfigValue<>(Boolean.TRUE);

        public static ConfigValue<Integer> intSetting212 = new ConfigValue<>(5);
        public static ConfigValue<Integer> intSetting213 = new ConfigValue<>(5);
        public static ConfigValue<Boolean> boolSetting214 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting215 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting216 = new ConfigValue<>(Boolean.TRUE);

        /**
         * Two comma-separated entries, the first of which contains spaces, so splitting on
         * whitespace instead of commas would break it into wrong pieces; split(",") gives two
         * elements with nothing to trim.
         */
        public static ConfigValue<String> stringSetting217 = new ConfigValue<>("vivo NEX A,BLA-AL00");
        public static ConfigValue<String> stringSetting218 = new ConfigValue<>("");
        public static ConfigValue<String> stringSetting219 = new ConfigValue<>("");
        public static ConfigValue<String> stringSetting220 = new ConfigValue<>("");
        public static ConfigValue<String> stringSetting221 = new ConfigValue<>("");
        public static ConfigValue<String> stringSetting222 = new ConfigValue<>("");
        public static ConfigValue<String> stringSetting223 = new ConfigValue<>("");
        public static ConfigValue<String> stringSetting224 = new ConfigValue<>("");
        public static ConfigValue<String> stringSetting225 = new ConfigValue<>("");

        /**
         * Two switches default to on, and intSetting228 defaults to 300.
         */
        public static ConfigValue<Boolean> boolSetting226 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting227 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Integer> intSetting228 = new ConfigValue<>(300);

        public static ConfigValue<Boolean> boolSetting229 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<String> stringSetting230 = new ConfigValue<>("https://www.googleapis.cn/certificateprovisioning/v1/devicecertificates/create?key=YOUR_API_KEY");
        public static ConfigValue<Boolean> boolSetting231 = new ConfigValue<>(Boolean.TRUE);
        public static ConfigValue<Boolean> boolSetting232 = new ConfigValue<>(Boolean.FALSE);
        /**
         * intSetting233 defaults to 10000, outside the Integer cache, while intSetting235's 20
         * falls inside it.
         */
        public static ConfigValue<Integer> intSetting233 = new ConfigValue<>(10000);
        public static ConfigValue<Boolean> boolSetting234 = new ConfigValue<>(Boolean.FALSE);
        public static ConfigValue<Integer> intSetting235 = new ConfigValue<>(20);
        /**
         * Four comma-separated entries, all lowercase. String.equals is case-sensitive, so a value
         * compared against them must be lowercased first or matched with equalsIgnoreCase;
         * split(",") yields four elements with nothing to trim.
         */
        public static ConfigValue<String> stringSetting236 = new ConfigValue<>("kirin980,kirin970,kirin710,hi3660");

    }
}
