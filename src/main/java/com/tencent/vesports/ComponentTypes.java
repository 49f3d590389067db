/*
 * Declares the abstract component types that ApplicationComponentImpl's nested classes extend.
 * Each type joins GeneratedComponent with the Hilt component and entry-point interfaces that
 * Hilt's managers cast to when they need a builder, a lifecycle or the view model factories. Each
 * level from activity-retained down also declares a Builder that extends Hilt's builder interface,
 * and the matching builder classes implement it.
 */
package com.tencent.vesports;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Base types of the generated components and their builders.
 */
public final class ComponentTypes {

    @Singleton
    public abstract static class SingletonComponentBase implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    }

    /**
     * Its entry points are met by activityComponentBuilder() and getActivityRetainedLifecycle() in
     * ActivityRetainedComponentImpl.
     */
    public abstract static class ActivityRetainedComponentBase implements GeneratedComponent, ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Its entry points are met by getHiltInternalFactoryFactory() and viewComponentBuilder() in
     * ActivityComponentImpl.
     */
    public abstract static class ActivityComponentBase implements GeneratedComponent, ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * The view model factories entry point is met by getHiltViewModelMap() in
     * ViewModelComponentImpl.
     */
    public abstract static class ViewModelComponentBase implements GeneratedComponent, ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    public abstract static class ViewComponentBase implements GeneratedComponent, ViewComponent {
        interface Builder extends ViewComponentBuilder {
        }
    }
}
