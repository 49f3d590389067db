/*
 * Activity base that wires dependency injection. A listener added in the constructor calls inject
 * once a Context is available, and inject creates the component manager on first use. The default
 * ViewModel factory is wrapped so that injected ViewModels can be created.
 */
package com.tencent.vesports.business.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.vesports.base.mvp.VesBaseMVVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BaseWebActivity extends VesBaseMVVMActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Created lazily under componentLock. It is volatile so the double-checked read in getHelper
     * sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    Hilt_BaseWebActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_BaseWebActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getHelper().generatedComponent();
    }

    private ActivityComponentManager getHelper() {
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
        // The flag makes repeated calls do nothing, for example a second context-available event.
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the base that the activity factory is built from.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
