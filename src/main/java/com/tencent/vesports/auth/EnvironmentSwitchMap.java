package com.tencent.vesports.auth;

import com.tencent.vesports.env.Environment;

// Ordinal lookup tables for switching over Environment values.
public final class EnvironmentSwitchMap {
    /**
     * Indexed by Environment ordinal, and 1 to 3 are the case numbers. Any constant not set below
     * keeps 0, which lands in a switch's default branch.
     */
    public static final int[] $SwitchMap$com$tencent$vesports$env$Environment = new int[Environment.values().length];
    public static final int[] $SwitchMap$com$tencent$vesports$env$Environment$;

    static {
        $SwitchMap$com$tencent$vesports$env$Environment[Environment.PROD.ordinal()] = 1;
        $SwitchMap$com$tencent$vesports$env$Environment[Environment.PRE.ordinal()] = 2;
        $SwitchMap$com$tencent$vesports$env$Environment[Environment.DEV.ordinal()] = 3;
        // Same mapping, filled separately. Both tables are built from the ordinals at class init,
        // so reordering the enum keeps them consistent.
        $SwitchMap$com$tencent$vesports$env$Environment$ = new int[Environment.values().length];
        $SwitchMap$com$tencent$vesports$env$Environment$[Environment.PROD.ordinal()] = 1;
        $SwitchMap$com$tencent$vesports$env$Environment$[Environment.PRE.ordinal()] = 2;
        $SwitchMap$com$tencent$vesports$env$Environment$[Environment.DEV.ordinal()] = 3;
    }
}
