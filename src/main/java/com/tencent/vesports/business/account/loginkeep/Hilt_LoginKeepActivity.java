/*
 * Hilt base for the login-keep activity. Its constructor registers a context-available listener
 * that calls getHelper, which requests the activity component once, guarded by the injected flag.
 * getComponentManager creates the ActivityComponentManager lazily with double-checked locking, and
 * ViewModel lookups go through a Hilt factory that wraps the default one.
 */
package com.tencent.vesports.business.account.loginkeep;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.vesports.base.mvp.VesBaseMVVMActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_LoginKeepActivity extends VesBaseMVVMActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager fully built
     * by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_LoginKeepActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                getHelper();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected final void getHelper() {
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    /**
     * @see androidx.activity.ComponentActivity#getDefaultViewModelProviderFactory()
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
