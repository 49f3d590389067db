/*
 * Base activity that lazily builds an ActivityComponentManager and exposes its component. The
 * constructor registers a listener that requests that component once, when the activity's context
 * first becomes available. View-model creation is routed through Hilt's activity factory. The
 * lock, the manager field and the injected flag are shared state that getHelper and injectIfNeeded
 * use across calls.
 */
package com.tencent.vesports.business.setting.agreement;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.vesports.base.mvp.VesBaseMVVMActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AgreementListActivity extends VesBaseMVVMActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object lock;
    private boolean injected;

    Hilt_AgreementListActivity() {
        super();
        // The lock is assigned before the listener is registered, so it already exists when
        // getHelper first synchronizes on it.
        this.lock = new Object();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_AgreementListActivity.this.injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getHelper().generatedComponent();
    }

    private ActivityComponentManager getHelper() {
        // Double-checked locking: the volatile field lets the unsynchronized first read see a
        // fully built manager. The second check inside the lock stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    protected final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the component is requested, so later context callbacks do
            // nothing.
            this.injected = true;
            generatedComponent();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt's activity factory creates view models, with the
        // parent factory passed in as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
