/*
 * Configures Tinker's application base with fixed flags, the delegate application class name, the
 * loader class name and a false verify flag. The one-argument constructor passes only the flags,
 * and the two-argument one passes the flags and the delegate name.
 */
package com.tencent.vesports;

import com.tencent.tinker.loader.app.TinkerApplication;

public class TinkerStubApplication extends TinkerApplication {
    public TinkerStubApplication() {
        super(15,
                "com.tencent.vesports.VesportsApplication",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }

    // The stub always uses the fixed flags and class names, whatever is passed in
    protected TinkerStubApplication(int tinkerFlags) {
        super(15);
    }

    protected TinkerStubApplication(int tinkerFlags, String delegateClassName) {
        super(15, "com.tencent.vesports.VesportsApplication");
    }

    protected TinkerStubApplication(int tinkerFlags, String delegateClassName, String loaderClassName, boolean tinkerLoadVerifyFlag) {
        super(15,
                "com.tencent.vesports.VesportsApplication",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }
}
