package com.tencent.vesports.auth;

import com.tencent.vesports.config.EnvType;

// Ordinal lookup tables for switching over EnvType values.
public final class EnvironmentSwitchMap {
    /**
     * Indexed by EnvType ordinal, and 1 to 3 are the case numbers. Any constant not set below
     * keeps 0, which lands in a switch's default branch.
     */
    public static final int[] $SwitchMap$com$tencent$vesports$env$Environment = new int[EnvType.values().length];
    public static final int[] $SwitchMap$com$tencent$vesports$env$Environment$;

    static {
        $SwitchMap$com$tencent$vesports$env$Environment[EnvType.PROD.ordinal()] = 1;
        $SwitchMap$com$tencent$vesports$env$Environment[EnvType.PRE.ordinal()] = 2;
        $SwitchMap$com$tencent$vesports$env$Environment[EnvType.DEV.ordinal()] = 3;
        // Same mapping, filled separately. Both tables are built from the ordinals at class init,
        // so reordering the enum keeps them consistent.
        $SwitchMap$com$tencent$vesports$env$Environment$ = new int[EnvType.values().length];
        $SwitchMap$com$tencent$vesports$env$Environment$[EnvType.PROD.ordinal()] = 1;
        $SwitchMap$com$tencent$vesports$env$Environment$[EnvType.PRE.ordinal()] = 2;
        $SwitchMap$com$tencent$vesports$env$Environment$[EnvType.DEV.ordinal()] = 3;
    }
}
