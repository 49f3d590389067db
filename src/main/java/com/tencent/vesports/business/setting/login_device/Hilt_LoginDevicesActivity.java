package com.tencent.vesports.business.setting.login_device;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.vesports.base.mvp.VesBaseMVVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for LoginDevicesActivity. It holds the Hilt activity component, which is created the first
 * time it is requested.
 */
public abstract class Hilt_LoginDevicesActivity extends VesBaseMVVMActivity implements GeneratedComponentManager<Object> {
    /**
     * This is volatile so the double-checked creation below publishes a fully built manager to
     * other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private ActivityComponentManager getComponentManager() {
        // Double-checked locking: at most one manager is created, and the lock is taken only while
        // the field is still null.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    protected final void inject() {
        // The flag turns repeated calls into no-ops. Nothing here guards it with the lock.
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
        }
    }

    Hilt_LoginDevicesActivity() {
        // Runs inject() once a context is available, so the component exists before the subclass
        // uses it.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public final void onContextAvailable(Context context) {
                Hilt_LoginDevicesActivity.this.inject();
            }
        });
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the superclass factory, which serves view models that Hilt does
        // not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
