// Stand-in for Tinker's TinkerApplication: the application class the manifest names, which loads
// no patch and hands the app's work to a delegate.
//
// The delegate contract: the delegate is an android.app.Application subclass with a public no-arg
// constructor, named by the second constructor argument. In attachBaseContext this class makes it
// by reflection and gives it the same base context (through ContextWrapper#attachBaseContext);
// from onCreate, after its own, it calls the delegate's onCreate(); onTerminate, onLowMemory,
// onTrimMemory and onConfigurationChanged are handed on the same way. The delegate is not the
// application the system knows: its getApplicationContext() is that application, and activity
// lifecycle callbacks must be registered there. If the class is missing or cannot be made, that is
// logged and the app goes on without a delegate. The loader class name and the flags are unused.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class TinkerApplication extends Application {
    private static final String TAG = "TinkerApplication";

    private final String delegateClassName;
    private Application delegate;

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
            Application app = (Application) Class.forName(delegateClassName).getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, base);
            delegate = app;
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w(TAG, "no application delegate " + delegateClassName, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (delegate != null) {
            delegate.onCreate();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (delegate != null) {
            delegate.onTerminate();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (delegate != null) {
            delegate.onTrimMemory(level);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }
}
