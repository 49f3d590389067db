/*
 * Gives the application its Hilt component. The manager field holds a supplier that builds
 * ApplicationComponentImpl around an ApplicationContextModule wrapping this application, and
 * generatedComponent() asks the manager for the result.
 */
package com.tencent.vesports;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_VesProxyApplication extends TinkerStubApplication implements GeneratedComponentManagerHolder {

    /**
     * The supplier is handed to the manager rather than called here, so the component is built
     * when the manager first needs it, not at field initialisation.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            return ApplicationComponentImpl.builder().setApplicationContextModule(new ApplicationContextModule(Hilt_VesProxyApplication.this)).build();
        }
    });

    /**
     * Both accessors return the same manager field.
     */
    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }
    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Builds the singleton component before the application starts
        generatedComponent();
        super.onCreate();
    }
}
