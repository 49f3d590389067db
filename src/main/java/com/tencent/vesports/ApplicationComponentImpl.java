/*
 * Wires the app's dependency graph for Hilt as a tree of nested components. The singleton
 * component hands out builders for activity-retained components. Each retained component builds
 * activity components and, through the view model factory, view model components, and activity
 * components in turn build view components. Every child keeps references to its ancestors, which
 * the builders pass down, so deeper levels can reach root state such as the
 * ApplicationContextModule. The retained level lazily creates and caches one lifecycle manager,
 * and each view model component lazily caches one provider per view model type.
 */
package com.tencent.vesports;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.tencent.vesports.business.account.AccountViewModel;
import com.tencent.vesports.business.account.AccountViewModelClassName;
import com.tencent.vesports.business.account.UserRepository;
import com.tencent.vesports.business.account.bindPhone.BindPhoneRepository;
import com.tencent.vesports.business.account.bindPhone.BindPhoneViewModel;
import com.tencent.vesports.business.account.bindPhone.BindPhoneViewModelClassName;
import com.tencent.vesports.business.account.login.LoginModel;
import com.tencent.vesports.business.account.login.LoginViewModel;
import com.tencent.vesports.business.account.login.LoginViewModelClassName;
import com.tencent.vesports.business.account.loginkeep.LoginKeepViewModel;
import com.tencent.vesports.business.account.loginkeep.LoginKeepViewModelClassName;
import com.tencent.vesports.business.live.LiveChatRepository;
import com.tencent.vesports.business.live.LivePlayingViewModel;
import com.tencent.vesports.business.live.LivePlayingViewModelNameProvider;
import com.tencent.vesports.business.main.homepage.AppHomeMatchSignViewModel;
import com.tencent.vesports.business.main.homepage.AppHomeViewModel;
import com.tencent.vesports.business.main.homepage.HomeViewModelName;
import com.tencent.vesports.business.main.homepage.MatchSignViewModelName;
import com.tencent.vesports.business.main.homepage.livecenter.LiveCenterViewModel;
import com.tencent.vesports.business.main.homepage.livecenter.LiveCenterViewModelName;
import com.tencent.vesports.business.main.homepage.livecenter.LiveSubscribedViewModel;
import com.tencent.vesports.business.main.homepage.livecenter.LiveSubscribedViewModelName;
import com.tencent.vesports.business.main.homepage.repository.HomeTournamentRepository;
import com.tencent.vesports.business.match.MatchViewModel;
import com.tencent.vesports.business.match.MatchViewModelName;
import com.tencent.vesports.business.match.repo.MatchRepository;
import com.tencent.vesports.business.setting.SettingViewModel;
import com.tencent.vesports.business.setting.SettingViewModelName;
import com.tencent.vesports.business.setting.about.AboutUsViewModel;
import com.tencent.vesports.business.setting.about.AboutUsViewModelName;
import com.tencent.vesports.business.setting.about.AgreementModel;
import com.tencent.vesports.business.setting.agreement.AgreementListViewModel;
import com.tencent.vesports.business.setting.agreement.AgreementListViewModelNameProvider;
import com.tencent.vesports.business.web.BaseWebViewModel;
import com.tencent.vesports.business.web.WebViewModelNameProvider;

import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Singleton component of the application; creates the retained, activity, view and view model components.
 */
public final class ApplicationComponentImpl extends ComponentTypes.SingletonComponentBase {

    /**
     * Points back to this instance so nested builders and components can be handed the root the
     * same way they are handed their other ancestors.
     */
    private final ApplicationComponentImpl applicationComponentImpl;
    /**
     * Kept so activity components can take the Application from it when they assemble the view
     * model factory inputs in getHiltInternalFactoryFactory.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Private so instances come only from ApplicationComponentBuilder2.build(), which has already
     * checked that the module was supplied.
     */
    private ApplicationComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationComponentImpl = this;

        this.applicationContextModule = applicationContextModule;
    }

    public static ApplicationComponentBuilder2 builder() {
        return new ApplicationComponentBuilder2();
    }

    /**
     * Collects the one required module. Callers go through builder(), then
     * setApplicationContextModule, then build(), as Hilt_VesProxyApplication does in its component
     * supplier.
     */
    public static final class ApplicationComponentBuilder2 {
        private ApplicationContextModule applicationContextModule;

        private ApplicationComponentBuilder2() {
        }

        /**
         * Rejects null at once, so a missing module fails at the call that passed it rather than
         * later in build().
         */
        public final ApplicationComponentBuilder2 setApplicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Fails if setApplicationContextModule was never called. Each build() makes a new,
         * separate root with its own subtree, so code that needs one shared graph must build once
         * and keep the result.
         */
        public final ComponentTypes.SingletonComponentBase build() {
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new ApplicationComponentImpl(this.applicationContextModule);
        }
    }

    /**
     * Returned by retainedComponentBuilder(). It needs no arguments, so build() simply makes a
     * fresh retained component tied to this root.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ComponentTypes.ActivityRetainedComponentBase.Builder {
        private final ApplicationComponentImpl applicationComponentImpl;

        private ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl paramApplicationComponentImpl) {

            this.applicationComponentImpl = paramApplicationComponentImpl;
        }

        @Override
        public final ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(this.applicationComponentImpl);
        }
    }

    /**
     * One instance per retained scope. It owns the lazily made lifecycle manager and is the parent
     * handed to both the activity components and the view model components built beneath it.
     */
    private static final class ActivityRetainedComponentImpl extends ComponentTypes.ActivityRetainedComponentBase {
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ApplicationComponentImpl applicationComponentImpl;
        /**
         * Holds a MemoizedSentinel until getOrCreateManager first creates the manager, and the
         * manager itself after that. It is volatile so the unlocked first check in that method
         * sees a fully published value written by another thread.
         */
        private volatile Object reusableManager;

        /**
         * A new builder is made by activityComponentBuilder() for each request. activity() must be
         * called with a non-null activity before build(), or build() throws.
         */
        private static final class ActivityComponentBuilderImpl implements ComponentTypes.ActivityComponentBase.Builder {

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private Activity activity;
            private final ApplicationComponentImpl applicationComponentImpl;

            private ActivityComponentBuilderImpl(ApplicationComponentImpl paramApplicationComponentImpl, ActivityRetainedComponentImpl paramActivityRetainedComponentImpl) {

                this.applicationComponentImpl = paramApplicationComponentImpl;
                this.activityRetainedComponentImpl = paramActivityRetainedComponentImpl;
            }

            @Override
            public final ActivityComponentBuilder activity(Activity paramActivity) {
                this.activity = Preconditions.checkNotNull(paramActivity);
                return this;
            }

            @Override
            public final ActivityComponent build() {
                Preconditions.checkBuilderRequirement(this.activity, Activity.class);
                return new ActivityComponentImpl(this.applicationComponentImpl, this.activityRetainedComponentImpl);
            }
        }

        /**
         * Created by getHiltInternalFactoryFactory and handed to Hilt's view model factory.
         * savedStateHandle() must be called with a non-null handle before build(), otherwise
         * build() throws.
         */
        private static final class ViewModelComponentBuilderImpl implements ComponentTypes.ViewModelComponentBase.Builder {
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ApplicationComponentImpl applicationComponentImpl;
            private SavedStateHandle savedStateHandle;

            private ViewModelComponentBuilderImpl(ApplicationComponentImpl paramApplicationComponentImpl, ActivityRetainedComponentImpl paramActivityRetainedComponentImpl) {
                this.applicationComponentImpl = paramApplicationComponentImpl;
                this.activityRetainedComponentImpl = paramActivityRetainedComponentImpl;
            }

            @Override
            public final ViewModelComponent build() {
                Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
                return new ViewModelComponentImpl(this.applicationComponentImpl, this.activityRetainedComponentImpl);
            }

            @Override
            public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle paramSavedStateHandle) {
                this.savedStateHandle = Preconditions.checkNotNull(paramSavedStateHandle);
                return this;
            }
        }

        /**
         * Serves one view model request scope. It holds one lazily created provider field per view
         * model type, and only getHiltViewModelMap fills these fields.
         */
        private static final class ViewModelComponentImpl extends ComponentTypes.ViewModelComponentBase {
            /**
             * Each provider field stays null until the first getHiltViewModelMap call on this
             * component and is reused by later calls. The fields are volatile so a provider
             * written by one thread is seen fully by another.
             */
            private volatile Provider<AboutUsViewModel> aboutUsViewModelProvider;
            private volatile Provider<AccountViewModel> accountViewModelProvider;
            private volatile Provider<AgreementListViewModel> agreementListViewModelProvider;
            private volatile Provider<AppHomeMatchSignViewModel> appHomeMatchSignViewModelProvider;
            private volatile Provider<AppHomeViewModel> appHomeViewModelProvider;
            private volatile Provider<BaseWebViewModel> baseWebViewModelProvider;
            private volatile Provider<BindPhoneViewModel> bindPhoneViewModelProvider;
            private volatile Provider<LiveCenterViewModel> liveCenterViewModelProvider;
            private volatile Provider<LivePlayingViewModel> livePlayingViewModelProvider;
            private volatile Provider<LiveSubscribedViewModel> liveSubscribedViewModelProvider;
            private volatile Provider<LoginKeepViewModel> loginKeepViewModelProvider;
            private volatile Provider<LoginViewModel> loginViewModelProvider;
            private volatile Provider<com.tencent.vesports.business.match.MatchViewModel> matchViewModelProvider;
            private volatile Provider<SettingViewModel> settingViewModelProvider;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ApplicationComponentImpl applicationComponentImpl;
            private final ViewModelComponentImpl viewModelComponentImpl;

            // Creates the view model selected by id
            private static final class SwitchingProvider<T> implements Provider<T> {
                private final ApplicationComponentImpl applicationComponentImpl;
                private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
                /**
                 * Selects the branch in get(). It must match the key the provider is stored under
                 * in getHiltViewModelMap; for example, id 1 is stored under the AccountViewModel
                 * class name and builds an AccountViewModel.
                 */
                private final int id;
                private final ViewModelComponentImpl viewModelComponentImpl;

                SwitchingProvider(ApplicationComponentImpl paramApplicationComponentImpl, ActivityRetainedComponentImpl paramActivityRetainedComponentImpl, ViewModelComponentImpl paramViewModelComponentImpl, int paramInt) {
                    this.applicationComponentImpl = paramApplicationComponentImpl;
                    this.activityRetainedComponentImpl = paramActivityRetainedComponentImpl;
                    this.viewModelComponentImpl = paramViewModelComponentImpl;
                    this.id = paramInt;
                }

                /**
                 * Builds a new view model, with a new repository or model, on every call, so two
                 * get() calls on the same provider return different instances. Only the provider
                 * object is cached, never what it creates.
                 */
                @Override
                public final T get() {
                    switch (this.id) {
                        case 0:
                            return (T) new AboutUsViewModel(new AgreementModel());
                        case 1:
                            return (T) new AccountViewModel(new UserRepository());
                        case 2:
                            return (T) new AgreementListViewModel(new AgreementModel());
                        case 3:
                            return (T) new AppHomeMatchSignViewModel(new HomeTournamentRepository());
                        case 4:
                            return (T) new AppHomeViewModel(new HomeTournamentRepository());
                        case 5:
                            return (T) new BaseWebViewModel();
                        case 6:
                            return (T) new BindPhoneViewModel(new BindPhoneRepository());
                        case 7:
                            return (T) new LiveCenterViewModel(new HomeTournamentRepository());
                        case 8:
                            return (T) new LivePlayingViewModel(new LiveChatRepository());
                        case 9:
                            return (T) new LiveSubscribedViewModel(new HomeTournamentRepository());
                        case 10:
                            return (T) new LoginKeepViewModel(new LoginModel());
                        case 11:
                            return (T) new LoginViewModel(new LoginModel());
                        case 12:
                            return (T) new MatchViewModel(new MatchRepository());
                        case 13:
                            return (T) new SettingViewModel();
                        // getHiltViewModelMap hands out only the ids 0 to 13. Reaching this branch
                        // means a provider was made with an id that has no case.
                        default:
                            throw new AssertionError(this.id);
                    }
                }
            }

            /**
             * Stores itself and its two ancestors so each SwitchingProvider it creates can be
             * given the same three references.
             */
            private ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
                this.viewModelComponentImpl = this;
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            }

            /**
             * Builds a new map of 14 entries on each call, keyed by each view model's fully
             * qualified class name, with the cached providers as values; any provider still null
             * is created first. Example: looking up the AccountViewModel name yields the provider
             * with id 1, whose get() returns new AccountViewModel(new UserRepository()).
             */
            @Override
            public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // Sized for the 14 puts below. Adding a view model means changing this count, a
                // provider field, a put here, a case in SwitchingProvider.get() and a name in
                // getHiltInternalFactoryFactory together.
                MapBuilder builderPc = MapBuilder.newMapBuilder(14);
                // The check-then-assign runs without a lock. Two threads racing here may each
                // create a provider, and either result works alike because both hold the same id
                // and ancestors.
                Provider provider = this.aboutUsViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 0);
                    this.aboutUsViewModelProvider = provider;
                }
                // The next step continues from the builder that put returns, so the entries are
                // added in this fixed order.
                MapBuilder builderPc2 = builderPc.put("com.tencent.vesports.business.setting.about.AboutUsViewModel", provider);
                provider = this.accountViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 1);
                    this.accountViewModelProvider = provider;
                }
                MapBuilder builderPc3 = builderPc2.put("com.tencent.vesports.business.account.AccountViewModel", provider);
                provider = this.agreementListViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 2);
                    this.agreementListViewModelProvider = provider;
                }
                MapBuilder builderPc4 = builderPc3.put("com.tencent.vesports.business.setting.agreement.AgreementListViewModel", provider);
                provider = this.appHomeMatchSignViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 3);
                    this.appHomeMatchSignViewModelProvider = provider;
                }
                MapBuilder builderPc5 = builderPc4.put("com.tencent.vesports.business.main.homepage.AppHomeMatchSignViewModel", provider);
                provider = this.appHomeViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 4);
                    this.appHomeViewModelProvider = provider;
                }
                MapBuilder builderPc6 = builderPc5.put("com.tencent.vesports.business.main.homepage.AppHomeViewModel", provider);
                provider = this.baseWebViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 5);
                    this.baseWebViewModelProvider = provider;
                }
                MapBuilder builderPc7 = builderPc6.put("com.tencent.vesports.business.web.BaseWebViewModel", provider);
                provider = this.bindPhoneViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 6);
                    this.bindPhoneViewModelProvider = provider;
                }
                MapBuilder builderPc8 = builderPc7.put("com.tencent.vesports.business.account.bindPhone.BindPhoneViewModel", provider);
                provider = this.liveCenterViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 7);
                    this.liveCenterViewModelProvider = provider;
                }
                MapBuilder builderPc9 = builderPc8.put("com.tencent.vesports.business.main.homepage.livecenter.LiveCenterViewModel", provider);
                provider = this.livePlayingViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 8);
                    this.livePlayingViewModelProvider = provider;
                }
                MapBuilder builderPc10 = builderPc9.put("com.tencent.vesports.business.live.LivePlayingViewModel", provider);
                provider = this.liveSubscribedViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 9);
                    this.liveSubscribedViewModelProvider = provider;
                }
                MapBuilder builderPc11 = builderPc10.put("com.tencent.vesports.business.main.homepage.livecenter.LiveSubscribedViewModel", provider);
                provider = this.loginKeepViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 10);
                    this.loginKeepViewModelProvider = provider;
                }
                MapBuilder builderPc12 = builderPc11.put("com.tencent.vesports.business.account.loginkeep.LoginKeepViewModel", provider);
                provider = this.loginViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 11);
                    this.loginViewModelProvider = provider;
                }
                MapBuilder builderPc13 = builderPc12.put("com.tencent.vesports.business.account.login.LoginViewModel", provider);
                provider = this.matchViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 12);
                    this.matchViewModelProvider = provider;
                }
                MapBuilder builderPc14 = builderPc13.put("com.tencent.vesports.business.match.MatchViewModel", provider);
                provider = this.settingViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 13);
                    this.settingViewModelProvider = provider;
                }
                // The raw Provider cast lets the typed view model providers go into a map whose
                // values are Provider<ViewModel>. build() then yields the map that Hilt's view
                // model factory looks up by class name.
                return builderPc14.put("com.tencent.vesports.business.setting.SettingViewModel", (Provider) provider).build();
            }
        }

        /**
         * One per activity. It builds view components for that activity and gives Hilt the inputs
         * for its default view model factories.
         */
        private static final class ActivityComponentImpl extends ComponentTypes.ActivityComponentBase {
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ApplicationComponentImpl applicationComponentImpl;

            /**
             * Lowest level of the tree. It holds only its three ancestors and builds nothing
             * further.
             */
            private static final class ViewComponentImpl extends ComponentTypes.ViewComponentBase {
                private final ViewComponentImpl viewComponentImpl;
                private final ApplicationComponentImpl applicationComponentImpl;
                private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
                private final ActivityComponentImpl activityComponentImpl;

                private ViewComponentImpl(ApplicationComponentImpl paramApplicationComponentImpl, ActivityRetainedComponentImpl paramActivityRetainedComponentImpl, ActivityComponentImpl paramActivityComponentImpl) {
                    this.viewComponentImpl = this;
                    this.applicationComponentImpl = paramApplicationComponentImpl;
                    this.activityRetainedComponentImpl = paramActivityRetainedComponentImpl;
                    this.activityComponentImpl = paramActivityComponentImpl;
                }
            }

            /**
             * A new builder is made by viewComponentBuilder() for each request. view() must be
             * called with a non-null view before build(), or build() throws.
             */
            private static final class ViewComponentBuilderImpl implements ComponentTypes.ViewComponentBase.Builder {
                private final ActivityComponentImpl activityComponentImpl;
                private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
                private final ApplicationComponentImpl applicationComponentImpl;
                private View view;

                private ViewComponentBuilderImpl(ApplicationComponentImpl paramApplicationComponentImpl, ActivityRetainedComponentImpl paramActivityRetainedComponentImpl, ActivityComponentImpl paramActivityComponentImpl) {
                    this.applicationComponentImpl = paramApplicationComponentImpl;
                    this.activityRetainedComponentImpl = paramActivityRetainedComponentImpl;
                    this.activityComponentImpl = paramActivityComponentImpl;
                }

                @Override
                public final ViewComponent build() {
                    Preconditions.checkBuilderRequirement(this.view, View.class);
                    return new ViewComponentImpl(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl);
                }

                @Override
                public final ViewComponentBuilder view(View paramView) {
                    this.view = Preconditions.checkNotNull(paramView);
                    return this;
                }
            }

            private ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
                this.activityComponentImpl = this;
                this.applicationComponentImpl = applicationComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            }

            /**
             * Each call returns a new builder, so every view gets its own component under this
             * activity.
             */
            @Override
            public final ViewComponentBuilder viewComponentBuilder() {
                return new ViewComponentBuilderImpl(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl);
            }

            /**
             * Gathers the three inputs for Hilt's default view model factories. They are the
             * Application taken from the root's ApplicationContextModule, a set of 14 names with
             * one from each view model's name class in the same order as the map entries, and a
             * new ViewModelComponentBuilderImpl that builds a ViewModelComponentImpl under this
             * activity's retained component.
             */
            @Override
            public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationComponentImpl.applicationContextModule), SetBuilder.<String>newSetBuilder(14).add(AboutUsViewModelName.getViewModelName()).add(AccountViewModelClassName.getClassName()).add(AgreementListViewModelNameProvider.getClassName()).add(MatchSignViewModelName.getViewModelName()).add(HomeViewModelName.getViewModelName()).add(WebViewModelNameProvider.getViewModelClassName()).add(BindPhoneViewModelClassName.getClassName()).add(LiveCenterViewModelName.getViewModelName()).add(LivePlayingViewModelNameProvider.getViewModelClassName()).add(LiveSubscribedViewModelName.getViewModelName()).add(LoginKeepViewModelClassName.getClassName()).add(LoginViewModelClassName.getClassName()).add(MatchViewModelName.getViewModelName()).add(SettingViewModelName.getViewModelName()).build(), new ViewModelComponentBuilderImpl(this.applicationComponentImpl, this.activityRetainedComponentImpl));
            }
        }

        /**
         * Starts the manager slot at a fresh sentinel. The first time getOrCreateManager runs,
         * that same sentinel also serves as the lock object.
         */
        private ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
            this.reusableManager = new MemoizedSentinel();
            this.activityRetainedComponentImpl = this;
            this.applicationComponentImpl = applicationComponentImpl;
        }

        /**
         * Uses double-checked lazy creation. The first read avoids locking once the manager
         * exists. Under the lock the field is read again, because another thread may have stored
         * the manager while this one waited.
         */
        private Object getOrCreateManager() {
            Object obj = this.reusableManager;
            if (obj instanceof MemoizedSentinel) {
                synchronized (obj) {
                    obj = this.reusableManager;
                    if (obj instanceof MemoizedSentinel) {
                        obj = dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        // reentrantCheck returns the new manager for storing. It throws if the
                        // slot had already been set to a different object during creation, instead
                        // of silently replacing it.
                        this.reusableManager = DoubleCheck.reentrantCheck(this.reusableManager, obj);
                    }
                }
            }
            // On the slow path obj is the manager just created; on the fast path it is the value
            // already stored.
            return obj;
        }

        /**
         * Each call returns a new builder bound to this retained component, so activities built
         * under it share its lifecycle manager.
         */
        @Override
        public final ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(this.applicationComponentImpl, this.activityRetainedComponentImpl);
        }

        /**
         * Casts the cached manager, so repeated calls on one retained component return the same
         * object.
         */
        @Override
        public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) getOrCreateManager();
        }
    }

    /**
     * Each call returns a new builder, and each of its build() calls makes a new retained
     * component under this root.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(applicationComponentImpl);
    }
}
