/*
 * Sets up Hilt's component handling for the live-playing activity base class. The constructor
 * registers a listener that calls getHelper as soon as a context is available, before onCreate.
 * getHelper then creates the component only once. The component manager is built lazily under a
 * lock, and view models come from a Hilt factory that wraps the superclass default.
 */
package com.tencent.vesports.business.live;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.vesports.base.mvp.VesBaseMVVMActivity;

public abstract class Hilt_LivePlayingActivity extends VesBaseMVVMActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
        private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
        private final Object componentManagerLock = new Object();
        /**
         * This flag is not synchronized. It is set before generatedComponent runs, so any later
         * context callback does nothing.
         */
        private boolean injected = false;

        Hilt_LivePlayingActivity() {
                addOnContextAvailableListener(new OnContextAvailableListener() {
                        @Override
                        public final void onContextAvailable(Context context) {
                                Hilt_LivePlayingActivity.this.getHelper();
                        }
                });
        }

        // Creates the generated component once, when the first context becomes available
        protected final void getHelper() {
                if (!this.injected) {
                        this.injected = true;
                        generatedComponent();
                }
        }

        @Override
        public final Object generatedComponent() {
                return getComponentManager().generatedComponent();
        }

        private dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
                // This is double-checked locking. The volatile field lets other threads see a
                // fully built manager. The second check inside the lock stops two threads that
                // both passed the first check from creating two managers.
                if (this.componentManager == null) {
                        synchronized (this.componentManagerLock) {
                                if (this.componentManager == null) {
                                        this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                                }
                        }
                }
                return this.componentManager;
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // The superclass factory is passed in as the fallback for view models that Hilt
                // does not create.
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
}
