/*
 * Builds the app's dependency graph as nested components. The singleton graph holds cached
 * providers for AppDatabase, BillingRepository and BillingDataSource; retained, view model,
 * activity and fragment components are made by builder classes and keep references to their
 * parents. Each initialize() only assigns SwitchingProvider objects whose integer id selects, in a
 * switch, which factory method runs, so no dependency is constructed until some get() is called. A
 * billing data source request walks the chain data source, then billing API, then repository, then
 * database, each step asking the next provider. BaseApplication reaches the graph through
 * builder().
 */
package app.injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import appmodule.AppDatabaseFactory;
import appmodule.BillingRepositoryFactory;
import appmodule.ViewModelDependencyFactory;

import billing.BillingApi;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import com.elrero.oneui.OneUIApp;
import com.elrero.oneui.data.AppDatabase;
import com.elrero.oneui.presentation.feature.ActivityViewModel;
import com.elrero.oneui.presentation.feature.OneUIActivity;
import com.elrero.oneui.presentation.feature.about.AboutFragment;
import com.elrero.oneui.presentation.feature.about.AboutViewModel;
import com.elrero.oneui.presentation.feature.about.AboutFragmentListenerBinder;
import com.elrero.oneui.presentation.feature.about.AboutViewModelKey;
import com.elrero.oneui.presentation.feature.account.AccountFragment;
import com.elrero.oneui.presentation.feature.account.AccountViewModel;
import com.elrero.oneui.presentation.feature.dashboard.FocusDetailFragment;
import com.elrero.oneui.presentation.feature.dashboard.FocusDetailViewModel;
import com.elrero.oneui.presentation.feature.dashboard.FocusDetailFieldSetter;
import com.elrero.oneui.presentation.feature.dashboard.FocusDetailViewModelKey;
import com.elrero.oneui.presentation.feature.donate.DonateFragment;
import com.elrero.oneui.presentation.feature.donate.DonateViewModel;
import com.elrero.oneui.presentation.feature.donate.billing.BillingDataSource;
import com.elrero.oneui.presentation.feature.home.HomeFragment;
import com.elrero.oneui.presentation.feature.home.HomeViewModel;
import com.elrero.oneui.presentation.feature.welcome.WelcomeFragment;
import com.elrero.oneui.presentation.feature.welcome.WelcomeViewModel;

import repository.BillingRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;

import ui.ActivityViewModelKey;
import ui.FragmentLifecycle;
import ui.FragmentLifecycleListener;
import ui.OneUIActivityBillingBinder;

import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Root component: BaseApplication's component manager keeps one instance of it for the whole
 * application.
 */
public final class DaggerOneUIComponent extends ApplicationComponentBase {
  /**
   * Kept so provideAppDatabase() can get a Context and getHiltInternalFactoryFactory() can get the
   * Application from it.
   */
  private final ApplicationContextModule appModule;

  /**
   * Self reference that is handed to every nested builder and provider, so they can call this
   * graph's private factory methods and read its provider fields.
   */
  private final DaggerOneUIComponent singletonComponent = this;

  /**
   * initialize() assigns this field and the two below it, and the factory methods read them
   * through get(); they stay null until the constructor has run initialize().
   */
  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<BillingRepository> billingRepositoryProvider;

  private Provider<BillingDataSource> billingDataSourceProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that appModule
   * is set.
   */
  private DaggerOneUIComponent(ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);

  }

  /**
   * Reached only through SwitchingProvider id 2, which initialize() wraps in DoubleCheck.
   */
  private AppDatabase provideAppDatabase() {
    return AppDatabaseFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
  }

  /**
   * Not cached by itself. It is reached through SwitchingProvider id 0, which initialize() wraps
   * in DoubleCheck, so OneUIActivity and DonateFragment receive one shared BillingDataSource.
   */
  private BillingDataSource newBillingDataSource() {
    return new BillingDataSource(newBillingApi());
  }

  /**
   * Builds a fresh BillingApi on every call, but the repository comes from the cached provider, so
   * every BillingApi wraps the same BillingRepository. It is called both when the data source is
   * built and for each DonateViewModel.
   */
  private BillingApi newBillingApi() {
    return new BillingApi(billingRepositoryProvider.get());
  }

  /**
   * The returned Builder needs appModule() set before build() will succeed.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reached through id 1. Its first call also asks the cached database provider, so the
   * AppDatabase is opened through id 2 at that moment.
   */
  private BillingRepository provideBillingRepository() {
    return BillingRepositoryFactory.provide(appDatabaseProvider.get());
  }

  /**
   * Only wraps providers, so the order of the three assignments does not matter: each
   * SwitchingProvider resolves its dependencies at get() time, after all fields are set. Ids 0, 1
   * and 2 must match the cases in SwitchingProvider.get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule appModuleParam) {
    this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonComponent, 2));
    this.billingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BillingRepository>(singletonComponent, 1));
    this.billingDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BillingDataSource>(singletonComponent, 0));
  }

  /**
   * Empty body, so OneUIApp receives no field values from this graph; the call from
   * BaseApplication.onCreate() still forces the component to exist.
   */
  @Override
  public void inject(OneUIApp oneUIApp) {
  }

  /**
   * Each call returns a new builder, and each build() on it makes a separate
   * ActivityRetainedCImpl; all of them share this singleton graph.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonComponent);
  }

  /**
   * Setup holder whose only requirement is appModule.
   */
  public static final class Builder {
    private ApplicationContextModule appModule;

    private Builder() {
    }

    /**
     * A null module is rejected right here with a NullPointerException rather than later in
     * build().
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule() was never called.
     */
    public ApplicationComponentBase build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new DaggerOneUIComponent(appModule);
    }
  }

  /**
   * One class stands for all three singleton bindings. The id picks the binding, and the unchecked
   * cast in get() relies on initialize() giving each instance the type that matches its id.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerOneUIComponent singletonComponent;

    private final int id;

    SwitchingProvider(DaggerOneUIComponent singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Example: id 1 calls provideBillingRepository(), which asks appDatabaseProvider, whose
      // SwitchingProvider has id 2 and so calls provideAppDatabase() the first time.
      switch (id) {
        case 0: // com.elrero.oneui.presentation.feature.donate.billing.BillingDataSource
        return (T) singletonComponent.newBillingDataSource();

        case 1: // repository.BillingRepository
        return (T) singletonComponent.provideBillingRepository();

        case 2: // com.elrero.oneui.data.AppDatabase
        return (T) singletonComponent.provideAppDatabase();

        // An id outside 0 to 2 occurs only if initialize() and this switch disagree.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * One retained graph per ActivityRetainedComponentBuilder.build() call. Activity components
   * created from it share its cached lifecycle.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    private final DaggerOneUIComponent singletonComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider type, so getActivityRetainedLifecycle() casts the cached value back.
     */
    private Provider activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(DaggerOneUIComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached, so getActivityRetainedLifecycle() returns the same ActivityRetainedLifecycle for the
      // life of this retained component.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponent, activityRetainedCImpl, 0));
    }

    /**
     * New ActivityCBuilder per call. Every activity component built from it shares this retained
     * component and, through it, the singleton graph.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonComponent, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return ((ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get());
    }

    /**
     * Has the single binding id 0, for the retained lifecycle; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      SwitchingProvider(DaggerOneUIComponent singletonComponent,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        if (id == 0) {
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
        throw new AssertionError(id);
      }
    }
  }

  /**
   * One instance per ViewModelCBuilder.build(), that is, per SavedStateHandle handed to the
   * builder; it holds one provider per view model.
   */
  private static final class ViewModelCImpl extends ViewModelComponentBase {
    private final DaggerOneUIComponent singletonComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These seven are plain SwitchingProviders, not wrapped in DoubleCheck, so each get()
     * constructs a new view model.
     */
    private Provider aboutViewModelProvider;

    private Provider accountViewModelProvider;

    private Provider activityViewModelProvider;

    private Provider donateViewModelProvider;

    private Provider focusDetailViewModelProvider;

    private Provider homeViewModelProvider;

    private Provider welcomeViewModelProvider;

    private ViewModelCImpl(DaggerOneUIComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam);

    }

    /**
     * Gets a new BillingApi on each call, but that API wraps the app-wide cached
     * BillingRepository.
     */
    private DonateViewModel newDonateViewModel() {
      return new DonateViewModel(singletonComponent.newBillingApi(), ViewModelDependencyFactory.provide());
    }

    /**
     * Ids 0 to 6 must match the switch cases below and the entries in getHiltViewModelMap().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 1);
      this.activityViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 2);
      this.donateViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 3);
      this.focusDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 5);
      this.welcomeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 6);
    }

    private WelcomeViewModel newWelcomeViewModel() {
      return new WelcomeViewModel(ViewModelDependencyFactory.provide());
    }

    /**
     * Builds a new seven-entry map on every call, keyed by fully qualified class name. Example:
     * the key ending in home.HomeViewModel maps to homeViewModelProvider, whose id 5 makes get()
     * return a new HomeViewModel.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(7).put("com.elrero.oneui.presentation.feature.about.AboutViewModel", aboutViewModelProvider).put("com.elrero.oneui.presentation.feature.account.AccountViewModel", accountViewModelProvider).put("com.elrero.oneui.presentation.feature.ActivityViewModel", activityViewModelProvider).put("com.elrero.oneui.presentation.feature.donate.DonateViewModel", donateViewModelProvider).put("com.elrero.oneui.presentation.feature.dashboard.FocusDetailViewModel", focusDetailViewModelProvider).put("com.elrero.oneui.presentation.feature.home.HomeViewModel", homeViewModelProvider).put("com.elrero.oneui.presentation.feature.welcome.WelcomeViewModel", welcomeViewModelProvider).build();
    }

    /**
     * Keeps only the view model component, which ids 3 and 6 need for their helper methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerOneUIComponent singletonComponent,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 3 and 6 go through helper methods because those view models take constructor
        // arguments; the other five are built with no-argument constructors.
        switch (id) {
          case 0: // com.elrero.oneui.presentation.feature.about.AboutViewModel
          return (T) new AboutViewModel();

          case 1: // com.elrero.oneui.presentation.feature.account.AccountViewModel
          return (T) new AccountViewModel();

          case 2: // com.elrero.oneui.presentation.feature.ActivityViewModel
          return (T) new ActivityViewModel();

          case 3: // com.elrero.oneui.presentation.feature.donate.DonateViewModel
          return (T) viewModelCImpl.newDonateViewModel();

          case 4: // com.elrero.oneui.presentation.feature.dashboard.FocusDetailViewModel
          return (T) new FocusDetailViewModel();

          case 5: // com.elrero.oneui.presentation.feature.home.HomeViewModel
          return (T) new HomeViewModel();

          case 6: // com.elrero.oneui.presentation.feature.welcome.WelcomeViewModel
          return (T) viewModelCImpl.newWelcomeViewModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per ActivityCBuilder.build(), bound to a single Activity. Its cached
   * FragmentLifecycle is shared by every fragment component made from it.
   */
  private static final class ActivityCImpl extends ActivityComponentBase {
    private final DaggerOneUIComponent singletonComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Used only by provideFragmentActivity(), which obtains the FragmentActivity from it.
     */
    private final Activity activity;

    /**
     * FragmentCImpl reads this field directly, to hand the same cached FragmentLifecycle to each
     * listener-based fragment.
     */
    private Provider<FragmentLifecycle> fragmentLifecycleProvider;

    private Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider;

    private ActivityCImpl(DaggerOneUIComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      initialize(activityParam);

    }

    /**
     * Reads fragmentActivityProvider lazily, so initialize() may assign the two fields in either
     * order.
     */
    private FragmentLifecycle newFragmentLifecycle() {
      return new FragmentLifecycle(fragmentActivityProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // Both are wrapped in caching providers, so one FragmentLifecycle is built per activity
      // component over one fragment-activity lookup.
      this.fragmentActivityProvider = SingleCheck.provider(new SwitchingProvider<androidx.fragment.app.FragmentActivity>(singletonComponent, activityRetainedCImpl, activityCImpl, 1));
      this.fragmentLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<FragmentLifecycle>(singletonComponent, activityRetainedCImpl, activityCImpl, 0));
    }

    /**
     * Reached through id 1; the SingleCheck wrapper set in initialize() keeps the first result.
     */
    private androidx.fragment.app.FragmentActivity provideFragmentActivity() {
      return ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activity);
    }

    /**
     * The data source comes from the singleton's DoubleCheck provider, so the activity and any
     * DonateFragment receive the same BillingDataSource object. The first such injection builds
     * the whole chain from data source down to AppDatabase.
     */
    private OneUIActivity injectOneUIActivity(OneUIActivity instance) {
      OneUIActivityBillingBinder.injectBillingDataSource(instance, singletonComponent.billingDataSourceProvider.get());
      return instance;
    }

    /**
     * Assembled anew on each call from the Application, the view model key set and a fresh
     * ViewModelCBuilder. That builder is tied to this activity's retained component, so view model
     * components made through it hang off the retained component, not off this activity component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule), getViewModelKeys(), new ViewModelCBuilder(singletonComponent, activityRetainedCImpl));
    }

    @Override
    public void inject(OneUIActivity oneUIActivity) {
      injectOneUIActivity(oneUIActivity);
    }

    /**
     * Each call gives a new builder bound to this activity component, so its fragments share this
     * activity's FragmentLifecycle.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonComponent, activityRetainedCImpl, activityCImpl);
    }

    public Set<String> getViewModelKeys() {
      // Must name the same seven view models as getHiltViewModelMap(). Here the keys come from
      // helper classes, not from string literals.
      return SetBuilder.<String>newSetBuilder(7).add(AboutViewModelKey.getViewModelKey()).add(com.elrero.oneui.presentation.feature.account.AccountViewModelKey.getViewModelKey()).add(ActivityViewModelKey.getViewModelKey()).add(com.elrero.oneui.presentation.feature.donate.DonateViewModelKey.getViewModelKey()).add(FocusDetailViewModelKey.getViewModelKey()).add(com.elrero.oneui.presentation.feature.home.HomeViewModelKey.getViewModelKey()).add(com.elrero.oneui.presentation.feature.welcome.WelcomeViewModelKey.getViewModelKey()).build();
    }

    /**
     * Ids 0 and 1 must match initialize(). Id 0 depends on id 1 through newFragmentLifecycle().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(DaggerOneUIComponent singletonComponent,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ui.FragmentLifecycle
          return (T) activityCImpl.newFragmentLifecycle();

          case 1: // androidx.fragment.app.FragmentActivity
          return (T) activityCImpl.provideFragmentActivity();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects fragments by their type; one instance is made per FragmentCBuilder.build().
   */
  private static final class FragmentCImpl extends FragmentComponentBase {
    private final DaggerOneUIComponent singletonComponent;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(DaggerOneUIComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonComponent = singletonComponent;
      this.activityCImpl = activityCImpl;
    }

    /**
     * About, Account, FocusDetail and Welcome fragments all get the activity's cached
     * FragmentLifecycle cast to FragmentLifecycleListener, so within one activity those four share
     * one object. The cast relies on FragmentLifecycle implementing that interface.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      AboutFragmentListenerBinder.injectListener(instance, (FragmentLifecycleListener) activityCImpl.fragmentLifecycleProvider.get());
      return instance;
    }

    private AccountFragment injectAccountFragment(AccountFragment instance) {
      com.elrero.oneui.presentation.feature.account.AccountFragmentListenerBinder.injectListener(instance, (FragmentLifecycleListener) activityCImpl.fragmentLifecycleProvider.get());
      return instance;
    }

    /**
     * Receives the same app-wide BillingDataSource that OneUIActivity receives.
     */
    private DonateFragment injectDonateFragment(DonateFragment instance) {
      com.elrero.oneui.presentation.feature.donate.BillingInjector.injectBillingDataSource(instance, singletonComponent.billingDataSourceProvider.get());
      return instance;
    }

    private FocusDetailFragment injectFocusDetailFragment(FocusDetailFragment instance) {
      FocusDetailFieldSetter.injectAboutListener(instance, (FragmentLifecycleListener) activityCImpl.fragmentLifecycleProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      com.elrero.oneui.presentation.feature.welcome.WelcomeFragmentListenerBinder.injectListener(instance, (FragmentLifecycleListener) activityCImpl.fragmentLifecycleProvider.get());
      return instance;
    }

    /**
     * Delegates, so a fragment and its host activity use the same view model factory setup.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(AccountFragment accountFragment) {
      injectAccountFragment(accountFragment);
    }

    /**
     * Empty body: HomeFragment receives no fields from this graph.
     */
    @Override
    public void injectFragment(HomeFragment homeFragment) {
    }

    @Override
    public void inject(FocusDetailFragment focusDetailFragment) {
      injectFocusDetailFragment(focusDetailFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }

    @Override
    public void inject(WelcomeFragment welcomeFragment) {
      injectWelcomeFragment(welcomeFragment);
    }

    @Override
    public void injectFragment(DonateFragment donateFragment) {
      injectDonateFragment(donateFragment);
    }
  }

  /**
   * Made by ActivityCImpl.getHiltInternalFactoryFactory(). A SavedStateHandle must be set before
   * build(), which otherwise throws IllegalStateException.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final DaggerOneUIComponent singletonComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerOneUIComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonComponent, activityRetainedCImpl, savedStateHandle);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final DaggerOneUIComponent singletonComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerOneUIComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * A null fragment is rejected here; build() throws IllegalStateException if this setter was
     * never called.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonComponent, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final DaggerOneUIComponent singletonComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerOneUIComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A null activity is rejected here; build() throws IllegalStateException if this setter was
     * never called.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonComponent, activityRetainedCImpl, activity);
    }
  }

  /**
   * Needs no inputs, so build() can be called at once; each call yields a separate retained
   * component.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerOneUIComponent singletonComponent;

    private ActivityRetainedCBuilder(DaggerOneUIComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedCImpl(singletonComponent);
    }
  }
}
