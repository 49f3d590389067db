// Stand-in for Tinker's TinkerApplication: the application class the manifest names, which loads
// no patch and hands the app's work to a delegate.
//
// The delegate contract (as Tinker's application-like delegates): the class named by the second
// constructor argument has a public constructor taking the Application; this class makes it by
// reflection in attachBaseContext and calls its public no-arg onCreate() after its own. The delegate
// works through the Application it was handed. If the class is missing or cannot be made, that is
// logged and the app goes on without a delegate. The loader class name and the flags are unused.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public abstract class TinkerApplication extends Application {
    private static final String TAG = "TinkerApplication";

    private final String delegateClassName;
    private Object delegate;

    protected TinkerApplication(int tinkerFlags) {
        this(tinkerFlags, null);
    }

    protected TinkerApplication(int tinkerFlags, String delegateClassName) {
        this(tinkerFlags, delegateClassName, null, false);
    }

    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
            boolean tinkerLoadVerifyFlag) {
        this.delegateClassName = delegateClassName;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (delegateClassName == null) {
            return;
        }
        try {
            delegate = Class.forName(delegateClassName).getConstructor(Application.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "no application delegate " + delegateClassName, e);
        }
    }

    /**
     * Only onCreate reaches the delegate here; Tinker also hands its delegate later calls such as
     * onLowMemory, onTrimMemory and onConfigurationChanged.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (delegate == null) {
            return;
        }
        try {
            delegate.getClass().getMethod("onCreate").invoke(delegate);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "application delegate has no onCreate", e);
        }
    }
}
