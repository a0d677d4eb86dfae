/*
 * Builds the app's object graph and injects the app, six activity types and four fragment types. A
 * caller gives the `Builder` the `GarsaZoApp`, and `build2` runs `initialize`, which wires one
 * provider per binding. `inject(app)` gives the app a dispatching injector keyed by activity
 * class. Each key leads to a fresh activity subcomponent, which injects its activity's fields,
 * including a fragment injector that does the same for four fragment classes. The `Application`,
 * `Context`, `BillingChecker` and `SuperUser` are each created at most once per component and
 * shared by every injected object, while view models are built anew on every injection.
 */
package com.lanvevan.garsazo.dagger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lanvevan.garsazo.ImportFileActivity;
import com.lanvevan.garsazo.ImportFileActivity_MembersInjector;
import com.lanvevan.garsazo.MainMenuOldActivity;
import com.lanvevan.garsazo.MainMenuOldActivity_MembersInjector;
import com.lanvevan.garsazo.SaveCircuitActivity;
import com.lanvevan.garsazo.SaveCircuitActivity_MembersInjector;
import com.lanvevan.garsazo.application.GarsaZoApp;
import com.lanvevan.garsazo.application.GarsaZoApp_MembersInjector;
import com.lanvevan.garsazo.billing.BillingChecker;
import com.lanvevan.garsazo.billing.BillingChecker_Factory;
import com.lanvevan.garsazo.billing.SuperUser;
import com.lanvevan.garsazo.billing.SuperUser_Factory;
import com.lanvevan.garsazo.common.BaseActivity_MembersInjector;
import com.lanvevan.garsazo.dagger.modules.AppModule_ProvideApplicationFactory;
import com.lanvevan.garsazo.dagger.modules.AppModule_ProvideContextFactory;
import com.lanvevan.garsazo.files_browser_activity.FilesBrowserActivity;
import com.lanvevan.garsazo.files_browser_activity.FilesBrowserActivity_MembersInjector;
import com.lanvevan.garsazo.ui.premiumActivity.PremiumActivity;
import com.lanvevan.garsazo.ui.premiumActivity.PremiumActivity_MembersInjector;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity_MembersInjector;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.ComponentsListFragment;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.ComponentsListFragment_MembersInjector;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments.DependenciesListFragment;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments.DependenciesListFragment_MembersInjector;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments.IntegratedCircuitsListFragment;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments.StandardComponentsListFragment;
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel;
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The constructor is private, so `builder()` is the only way in. Every provider field is assigned
 * exactly once in `initialize` and never changed afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of the ten builder providers returns a brand-new subcomponent builder on every `get()`,
   * with no caching. Each injected activity or fragment therefore gets its own subcomponent, while
   * the scoped objects below stay shared through the enclosing instance.
   */
  private Provider<BuildersModule_ContributeSchematicEditorActivityInjector.SchematicEditorActivitySubcomponent.Builder> schematicEditorActivityBuilderProvider;

  private Provider<BuildersModule_ContributePremiumActivityInjector.PremiumActivitySubcomponent.Builder> premiumActivityBuilderProvider;

  private Provider<BuildersModule_ContributeMainMenuOldActivityInjector.MainMenuOldActivitySubcomponent.Builder> mainMenuOldActivityBuilderProvider;

  private Provider<BuildersModule_ContributeSaveCircuitActivityInjector.SaveCircuitActivitySubcomponent.Builder> saveCircuitActivityBuilderProvider;

  private Provider<BuildersModule_ContributeFilesBrowserActivityInjector.FilesBrowserActivitySubcomponent.Builder> filesBrowserActivityBuilderProvider;

  private Provider<BuildersModule_ContributeImportFileActivityInjector.ImportFileActivitySubcomponent.Builder> importFileActivityBuilderProvider;

  /**
   * The four fragment builder providers live on the root component rather than in an activity
   * subcomponent. Every activity subcomponent's fragment map points at these same fields.
   */
  private Provider<
          BuildersModule_ContributeComponentsListFragmentInjector.ComponentsListFragmentSubcomponent
              .Builder>
      componentsListFragmentBuilderProvider;

  private Provider<
          BuildersModule_ContributeStandardComponentsFragmentInjector
              .StandardComponentsListFragmentSubcomponent
              .Builder>
      standardComponentsListFragmentBuilderProvider;

  private Provider<
          BuildersModule_ContributeIntegratedCircuitsListFragmentInjector
              .IntegratedCircuitsListFragmentSubcomponent
              .Builder>
      integratedCircuitsListFragmentBuilderProvider;

  private Provider<
          BuildersModule_ContributeDependenciesListFragmentInjector.DependenciesListFragmentSubcomponent
              .Builder>
      dependenciesListFragmentBuilderProvider;

  /**
   * Wraps the exact `GarsaZoApp` passed to `Builder.app`, so every `get()` returns that same
   * object. It is the root input from which the application and context bindings are derived.
   */
  private Provider<GarsaZoApp> garsaZoAppProvider;

  /**
   * Wrapped in `DoubleCheck`, so the module method runs on the first `get()` only and later calls
   * return the cached result, even across threads.
   */
  private Provider<Application> applicationProvider;

  /**
   * Also memoised by `DoubleCheck`. It is derived from the app instance, and `BillingChecker` and
   * `SuperUser` both read it.
   */
  private Provider<Context> contextProvider;

  /**
   * One `BillingChecker` per component. Every activity and fragment that asks for one, as well as
   * `SuperUser`, receives this same object.
   */
  private Provider<BillingChecker> billingCheckerProvider;

  /**
   * One `SuperUser` per component, built from the shared context and the shared `BillingChecker`.
   * The SchematicEditor view model and two activities receive this same instance.
   */
  private Provider<SuperUser> superUserProvider;

  /**
   * Only `Builder.build2` calls this, after it has checked that the app is set. The builder's app
   * is therefore non-null when `initialize` reads it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must call `app(...)` before `build2()`. Otherwise `build2` throws
   * `IllegalStateException`.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters for the last five fields. Each factory `create` call receives the
   * current value of the provider fields it depends on. If `contextProvider` were assigned after
   * `billingCheckerProvider`, that factory would hold `null` and fail on first use. The builder
   * providers at the top have no such dependency, because they only construct inner-class builders
   * when `get()` is called.
   */
  private void initialize(final Builder builder) {
    // An anonymous provider is used because the builder is an inner class of this component. Its
    // `get()` must run against this instance so that the resulting subcomponent can reach the
    // shared providers.
    this.schematicEditorActivityBuilderProvider =
        new Provider<
            BuildersModule_ContributeSchematicEditorActivityInjector.SchematicEditorActivitySubcomponent
                .Builder>() {
          @Override
          public
              BuildersModule_ContributeSchematicEditorActivityInjector
                  .SchematicEditorActivitySubcomponent.Builder
              get() {
            return new SchematicEditorActivitySubcomponentBuilder();
          }
        };
    this.premiumActivityBuilderProvider =
        new Provider<
            BuildersModule_ContributePremiumActivityInjector.PremiumActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_ContributePremiumActivityInjector.PremiumActivitySubcomponent
                  .Builder
              get() {
            return new PremiumActivitySubcomponentBuilder();
          }
        };
    this.mainMenuOldActivityBuilderProvider =
        new Provider<
            BuildersModule_ContributeMainMenuOldActivityInjector.MainMenuOldActivitySubcomponent
                .Builder>() {
          @Override
          public
              BuildersModule_ContributeMainMenuOldActivityInjector.MainMenuOldActivitySubcomponent
                      .Builder
                  get() {
            return new MainMenuOldActivitySubcomponentBuilder();
          }
        };
    this.saveCircuitActivityBuilderProvider =
        new Provider<
            BuildersModule_ContributeSaveCircuitActivityInjector.SaveCircuitActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_ContributeSaveCircuitActivityInjector.SaveCircuitActivitySubcomponent
                  .Builder
              get() {
            return new SaveCircuitActivitySubcomponentBuilder();
          }
        };
    this.filesBrowserActivityBuilderProvider =
        new Provider<
            BuildersModule_ContributeFilesBrowserActivityInjector.FilesBrowserActivitySubcomponent
                .Builder>() {
          @Override
          public
              BuildersModule_ContributeFilesBrowserActivityInjector.FilesBrowserActivitySubcomponent
                      .Builder
                  get() {
            return new FilesBrowserActivitySubcomponentBuilder();
          }
        };
    this.importFileActivityBuilderProvider =
        new Provider<
            BuildersModule_ContributeImportFileActivityInjector.ImportFileActivitySubcomponent
                .Builder>() {
          @Override
          public BuildersModule_ContributeImportFileActivityInjector.ImportFileActivitySubcomponent
                  .Builder
              get() {
            return new ImportFileActivitySubcomponentBuilder();
          }
        };
    this.componentsListFragmentBuilderProvider =
        new Provider<
            BuildersModule_ContributeComponentsListFragmentInjector.ComponentsListFragmentSubcomponent
                .Builder>() {
          @Override
          public
              BuildersModule_ContributeComponentsListFragmentInjector.ComponentsListFragmentSubcomponent
                      .Builder
                  get() {
            return new ComponentsListFragmentSubcomponentBuilder();
          }
        };
    this.standardComponentsListFragmentBuilderProvider =
        new Provider<
            BuildersModule_ContributeStandardComponentsFragmentInjector
                .StandardComponentsListFragmentSubcomponent.Builder>() {
          @Override
          public
              BuildersModule_ContributeStandardComponentsFragmentInjector
                  .StandardComponentsListFragmentSubcomponent.Builder
                  get() {
            return new StandardComponentsListFragmentSubcomponentBuilder();
          }
        };
    this.integratedCircuitsListFragmentBuilderProvider =
        new Provider<
            BuildersModule_ContributeIntegratedCircuitsListFragmentInjector
                .IntegratedCircuitsListFragmentSubcomponent.Builder>() {
          @Override
          public
              BuildersModule_ContributeIntegratedCircuitsListFragmentInjector
                  .IntegratedCircuitsListFragmentSubcomponent.Builder
                  get() {
            return new IntegratedCircuitsListFragmentSubcomponentBuilder();
          }
        };
    this.dependenciesListFragmentBuilderProvider =
        new Provider<
            BuildersModule_ContributeDependenciesListFragmentInjector.DependenciesListFragmentSubcomponent
                .Builder>() {
          @Override
          public
              BuildersModule_ContributeDependenciesListFragmentInjector.DependenciesListFragmentSubcomponent
                      .Builder
                  get() {
            return new DependenciesListFragmentSubcomponentBuilder();
          }
        };
    // Must come first among the app-derived providers, since the application and context factories
    // below take it as input.
    this.garsaZoAppProvider =
        InstanceFactory.create(builder.app);
    // Memoised so that repeated `get()` calls, one per SchematicEditor view model, return one
    // object instead of calling the module method each time.
    this.applicationProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationFactory.create(garsaZoAppProvider));
    // Assigned before the billing and super-user providers, which capture this field's value when
    // they are created.
    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(garsaZoAppProvider));
    // Memoised, so the first injection that reads it creates the checker and every later reader
    // shares it.
    this.billingCheckerProvider =
        DoubleCheck.provider(BillingChecker_Factory.create(contextProvider));
    // Placed last because it needs both `contextProvider` and `billingCheckerProvider` already
    // set. Because of memoisation, the `BillingChecker` passed in is the same instance activities
    // receive.
    this.superUserProvider =
        DoubleCheck.provider(SuperUser_Factory.create(contextProvider, billingCheckerProvider));
  }

  /**
   * The app needs this call to receive its activity injector. Activity injection can only dispatch
   * through the injector stored on the app.
   */
  @Override
  public void inject(GarsaZoApp app) {
    injectGarsaZoApp(app);
  }

  /**
   * Builds a new dispatching injector on each call and stores it on the app. Calling `inject(app)`
   * twice replaces the stored injector with an equivalent new one.
   */
  private GarsaZoApp injectGarsaZoApp(GarsaZoApp instance) {
    GarsaZoApp_MembersInjector.injectDispatchingActivityInjector(
        instance, activityInjector());
    return instance;
  }

  /**
   * Maps each of the six activity classes to a provider of that activity's subcomponent builder.
   * An activity whose class is not a key here cannot be injected through the dispatching injector.
   * dagger.android rejects such a class with an exception.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      buildActivityInjectorMap() {
    // The size hint 6 matches the six entries put below. The raw `(Provider)` casts are required
    // because Java generics are invariant. A `Provider` of a specific subcomponent builder is not
    // a `Provider<AndroidInjector.Factory<? extends Activity>>`, even though the builder is such a
    // factory.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(6)
        .put(SchematicEditorActivity.class, (Provider) schematicEditorActivityBuilderProvider)
        .put(PremiumActivity.class, (Provider) premiumActivityBuilderProvider)
        .put(MainMenuOldActivity.class, (Provider) mainMenuOldActivityBuilderProvider)
        .put(SaveCircuitActivity.class, (Provider) saveCircuitActivityBuilderProvider)
        .put(FilesBrowserActivity.class, (Provider) filesBrowserActivityBuilderProvider)
        .put(ImportFileActivity.class, (Provider) importFileActivityBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a `DispatchingAndroidInjector`. When asked to inject an activity, it
   * looks up the activity's class, calls `get()` on the mapped provider for a fresh builder, seeds
   * it with the activity, builds the subcomponent and calls its `inject`.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        buildActivityInjectorMap());
  }

  /**
   * Collects the single required input, the `GarsaZoApp`. It enforces the presence of that input
   * at two points: a null argument is rejected in `app`, and a missing call is rejected in
   * `build2`.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays `null` until `app(...)` succeeds, and `build2` checks for exactly that state.
     */
    private GarsaZoApp app;

    /**
     * `checkNotNull` throws a `NullPointerException` for a null argument, so the field never holds
     * an explicit `null`. Returns this builder so calls can be chained.
     */
    @Override
    public AppComponent.Builder app(GarsaZoApp app) {
      this.app = Preconditions.checkNotNull(app);
      return this;
    }

    /**
     * Each call returns a new component with its own scoped singletons. Calling it twice on one
     * builder yields two independent graphs, each with its own `BillingChecker` and `SuperUser`.
     */
    @Override
    public AppComponent build2() {
      // Catches the case where `app(...)` was never called, with an error naming the missing type,
      // before `initialize` would wrap a `null` instance.
      if (app == null) {
        throw new IllegalStateException(
            GarsaZoApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Not static, so the subcomponent it builds can read the outer component's providers. The
   * dispatching injector calls `seedInstance` with the activity, then `build`.
   */
  private final class SchematicEditorActivitySubcomponentBuilder
      extends BuildersModule_ContributeSchematicEditorActivityInjector.SchematicEditorActivitySubcomponent
          .Builder {
    /**
     * Used only for the null check in `build`. The built subcomponent keeps no reference to the
     * activity.
     */
    private SchematicEditorActivity activity;

    /**
     * Throws if `seedInstance` was not called first, so a subcomponent is never created without
     * its activity.
     */
    @Override
    public BuildersModule_ContributeSchematicEditorActivityInjector.SchematicEditorActivitySubcomponent
        build() {
      if (activity == null) {
        throw new IllegalStateException(
            SchematicEditorActivity.class.getCanonicalName() + " must be set");
      }
      return new SchematicEditorActivitySubcomponentImpl(this);
    }

    /**
     * Rejects a null activity immediately with a `NullPointerException` instead of waiting for
     * `build` to notice.
     */
    @Override
    public void seedInstance(SchematicEditorActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build flow as the other builders, for the premium activity's subcomponent.
   */
  private final class PremiumActivitySubcomponentBuilder
      extends BuildersModule_ContributePremiumActivityInjector.PremiumActivitySubcomponent
          .Builder {
    private PremiumActivity activity;

    @Override
    public BuildersModule_ContributePremiumActivityInjector.PremiumActivitySubcomponent
        build() {
      if (activity == null) {
        throw new IllegalStateException(
            PremiumActivity.class.getCanonicalName() + " must be set");
      }
      return new PremiumActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PremiumActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build flow, for the main menu activity's subcomponent.
   */
  private final class MainMenuOldActivitySubcomponentBuilder
      extends BuildersModule_ContributeMainMenuOldActivityInjector.MainMenuOldActivitySubcomponent
          .Builder {
    private MainMenuOldActivity activity;

    @Override
    public BuildersModule_ContributeMainMenuOldActivityInjector.MainMenuOldActivitySubcomponent
        build() {
      if (activity == null) {
        throw new IllegalStateException(
            MainMenuOldActivity.class.getCanonicalName() + " must be set");
      }
      return new MainMenuOldActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainMenuOldActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build flow, for the save-circuit activity's subcomponent.
   */
  private final class SaveCircuitActivitySubcomponentBuilder
      extends BuildersModule_ContributeSaveCircuitActivityInjector.SaveCircuitActivitySubcomponent
          .Builder {
    private SaveCircuitActivity activity;

    @Override
    public BuildersModule_ContributeSaveCircuitActivityInjector.SaveCircuitActivitySubcomponent
        build() {
      if (activity == null) {
        throw new IllegalStateException(
            SaveCircuitActivity.class.getCanonicalName() + " must be set");
      }
      return new SaveCircuitActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SaveCircuitActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build flow, for the files browser activity's subcomponent.
   */
  private final class FilesBrowserActivitySubcomponentBuilder
      extends BuildersModule_ContributeFilesBrowserActivityInjector.FilesBrowserActivitySubcomponent
          .Builder {
    private FilesBrowserActivity activity;

    @Override
    public BuildersModule_ContributeFilesBrowserActivityInjector.FilesBrowserActivitySubcomponent
        build() {
      if (activity == null) {
        throw new IllegalStateException(
            FilesBrowserActivity.class.getCanonicalName() + " must be set");
      }
      return new FilesBrowserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FilesBrowserActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build flow, for the import activity's subcomponent.
   */
  private final class ImportFileActivitySubcomponentBuilder
      extends BuildersModule_ContributeImportFileActivityInjector.ImportFileActivitySubcomponent
          .Builder {
    private ImportFileActivity activity;

    @Override
    public BuildersModule_ContributeImportFileActivityInjector.ImportFileActivitySubcomponent
        build() {
      if (activity == null) {
        throw new IllegalStateException(
            ImportFileActivity.class.getCanonicalName() + " must be set");
      }
      return new ImportFileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImportFileActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * A fragment builder, called by an activity's fragment injector. It follows the same
   * seed-then-build rules, with the fragment as the seed.
   */
  private final class ComponentsListFragmentSubcomponentBuilder
      extends BuildersModule_ContributeComponentsListFragmentInjector.ComponentsListFragmentSubcomponent
          .Builder {
    private ComponentsListFragment fragment;

    @Override
    public BuildersModule_ContributeComponentsListFragmentInjector.ComponentsListFragmentSubcomponent
        build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ComponentsListFragment.class.getCanonicalName() + " must be set");
      }
      return new ComponentsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ComponentsListFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Even though its subcomponent injects nothing, this builder must exist so the fragment's class
   * has an entry in every fragment map.
   */
  private final class StandardComponentsListFragmentSubcomponentBuilder
      extends BuildersModule_ContributeStandardComponentsFragmentInjector.StandardComponentsListFragmentSubcomponent
          .Builder {
    private StandardComponentsListFragment fragment;

    @Override
    public BuildersModule_ContributeStandardComponentsFragmentInjector.StandardComponentsListFragmentSubcomponent
        build() {
      if (fragment == null) {
        throw new IllegalStateException(
            StandardComponentsListFragment.class.getCanonicalName() + " must be set");
      }
      return new StandardComponentsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StandardComponentsListFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like the standard-components builder, this exists only so the fragment class can be
   * dispatched. Its subcomponent injects nothing.
   */
  private final class IntegratedCircuitsListFragmentSubcomponentBuilder
      extends BuildersModule_ContributeIntegratedCircuitsListFragmentInjector.IntegratedCircuitsListFragmentSubcomponent
          .Builder {
    private IntegratedCircuitsListFragment fragment;

    @Override
    public BuildersModule_ContributeIntegratedCircuitsListFragmentInjector.IntegratedCircuitsListFragmentSubcomponent
        build() {
      if (fragment == null) {
        throw new IllegalStateException(
            IntegratedCircuitsListFragment.class.getCanonicalName() + " must be set");
      }
      return new IntegratedCircuitsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IntegratedCircuitsListFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builds the dependencies-list fragment's subcomponent, which sets the shared `BillingChecker`
   * on the fragment.
   */
  private final class DependenciesListFragmentSubcomponentBuilder
      extends BuildersModule_ContributeDependenciesListFragmentInjector.DependenciesListFragmentSubcomponent
          .Builder {
    private DependenciesListFragment fragment;

    @Override
    public BuildersModule_ContributeDependenciesListFragmentInjector.DependenciesListFragmentSubcomponent
        build() {
      if (fragment == null) {
        throw new IllegalStateException(
            DependenciesListFragment.class.getCanonicalName() + " must be set");
      }
      return new DependenciesListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DependenciesListFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects SchematicEditorActivity with a fragment injector, a view model factory, the shared
   * `BillingChecker` and the shared `SuperUser`. It has no state of its own and reads only outer
   * providers.
   */
  private final class SchematicEditorActivitySubcomponentImpl
      implements BuildersModule_ContributeSchematicEditorActivityInjector.SchematicEditorActivitySubcomponent {
    /**
     * The builder is accepted but not read. The seeded activity reaches this class only as the
     * argument to `inject`.
     */
    private SchematicEditorActivitySubcomponentImpl(
        SchematicEditorActivitySubcomponentBuilder builder) {
    }

    /**
     * Creates a new view model on every call, passing the memoised `Application` and `SuperUser`.
     * Two injections of the activity therefore get two distinct view models that share those two
     * objects.
     */
    private SchematicEditorViewModel viewModel() {
      return new SchematicEditorViewModel(
          applicationProvider.get(), (SuperUser) superUserProvider.get());
    }

    /**
     * Each injection gets a factory wrapping its own fresh view model, rather than a factory
     * shared across activities.
     */
    private SchematicEditorViewModelFactory viewModelFactory() {
      return new SchematicEditorViewModelFactory(viewModel());
    }

    /**
     * Lists the four fragment classes that can be injected under this activity, each mapped to the
     * root component's builder provider. The size hint 4 matches the four entries.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(4)
          .put(
              ComponentsListFragment.class,
              (Provider) componentsListFragmentBuilderProvider)
          .put(
              StandardComponentsListFragment.class,
              (Provider) standardComponentsListFragmentBuilderProvider)
          .put(
              IntegratedCircuitsListFragment.class,
              (Provider) integratedCircuitsListFragmentBuilderProvider)
          .put(
              DependenciesListFragment.class,
              (Provider) dependenciesListFragmentBuilderProvider)
          .build();
    }

    /**
     * Sets each member through its members injector and returns the same instance. These are field
     * assignments only, so the injected objects become usable once this returns.
     */
    private SchematicEditorActivity injectSchematicEditorActivity(
        SchematicEditorActivity instance) {
      // Sets the fragment injector so that fragments attached to this activity can be injected
      // through the map above.
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      SchematicEditorActivity_MembersInjector.injectViewModelFactory(
          instance, viewModelFactory());
      // Gives the activity the component-wide `BillingChecker`, the same object its fragments and
      // `SuperUser` hold.
      SchematicEditorActivity_MembersInjector.injectBillingChecker(
          instance, (BillingChecker) billingCheckerProvider.get());
      SchematicEditorActivity_MembersInjector.injectSuperUser(
          instance, (SuperUser) superUserProvider.get());
      return instance;
    }

    /**
     * A new dispatching injector over a freshly built map, one per injected activity.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * Entry point called by the activity dispatcher after `build`. It discards the return value of
     * the private helper.
     */
    @Override
    public void inject(SchematicEditorActivity arg0) {
      injectSchematicEditorActivity(arg0);
    }
  }

  /**
   * Injects PremiumActivity with a fragment injector and the shared `BillingChecker`. It uses the
   * same fragment map as every other activity subcomponent here.
   */
  private final class PremiumActivitySubcomponentImpl
      implements BuildersModule_ContributePremiumActivityInjector.PremiumActivitySubcomponent {
    private PremiumActivitySubcomponentImpl(
        PremiumActivitySubcomponentBuilder builder) {
    }

    /**
     * Identical to the other activities' fragment maps, so any of the four fragment types can be
     * injected under this activity.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(4)
          .put(
              ComponentsListFragment.class,
              (Provider) componentsListFragmentBuilderProvider)
          .put(
              StandardComponentsListFragment.class,
              (Provider) standardComponentsListFragmentBuilderProvider)
          .put(
              IntegratedCircuitsListFragment.class,
              (Provider) integratedCircuitsListFragmentBuilderProvider)
          .put(
              DependenciesListFragment.class,
              (Provider) dependenciesListFragmentBuilderProvider)
          .build();
    }

    /**
     * Sets only two members, the fragment injector and the `BillingChecker`. It does not use
     * `SuperUser` or a view model.
     */
    private PremiumActivity injectPremiumActivity(
        PremiumActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // Uses the same memoised `BillingChecker` instance that every other activity receives.
      PremiumActivity_MembersInjector.injectBillingChecker(
          instance, (BillingChecker) billingCheckerProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    @Override
    public void inject(PremiumActivity arg0) {
      injectPremiumActivity(arg0);
    }
  }

  /**
   * Injects MainMenuOldActivity with a fragment injector, the shared `BillingChecker` and the
   * shared `SuperUser`.
   */
  private final class MainMenuOldActivitySubcomponentImpl
      implements BuildersModule_ContributeMainMenuOldActivityInjector.MainMenuOldActivitySubcomponent {
    private MainMenuOldActivitySubcomponentImpl(
        MainMenuOldActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(4)
          .put(
              ComponentsListFragment.class,
              (Provider) componentsListFragmentBuilderProvider)
          .put(
              StandardComponentsListFragment.class,
              (Provider) standardComponentsListFragmentBuilderProvider)
          .put(
              IntegratedCircuitsListFragment.class,
              (Provider) integratedCircuitsListFragmentBuilderProvider)
          .put(
              DependenciesListFragment.class,
              (Provider) dependenciesListFragmentBuilderProvider)
          .build();
    }

    /**
     * Sets three members: the fragment injector, the `BillingChecker` and the `SuperUser`, the
     * latter two from the component's memoised providers.
     */
    private MainMenuOldActivity injectMainMenuOldActivity(
        MainMenuOldActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      MainMenuOldActivity_MembersInjector.injectBillingChecker(
          instance, (BillingChecker) billingCheckerProvider.get());
      MainMenuOldActivity_MembersInjector.injectSuperUser(
          instance, (SuperUser) superUserProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    @Override
    public void inject(MainMenuOldActivity arg0) {
      injectMainMenuOldActivity(arg0);
    }
  }

  /**
   * Injects SaveCircuitActivity with a fragment injector and the shared `BillingChecker`.
   */
  private final class SaveCircuitActivitySubcomponentImpl
      implements BuildersModule_ContributeSaveCircuitActivityInjector.SaveCircuitActivitySubcomponent {
    private SaveCircuitActivitySubcomponentImpl(
        SaveCircuitActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(4)
          .put(
              ComponentsListFragment.class,
              (Provider) componentsListFragmentBuilderProvider)
          .put(
              StandardComponentsListFragment.class,
              (Provider) standardComponentsListFragmentBuilderProvider)
          .put(
              IntegratedCircuitsListFragment.class,
              (Provider) integratedCircuitsListFragmentBuilderProvider)
          .put(
              DependenciesListFragment.class,
              (Provider) dependenciesListFragmentBuilderProvider)
          .build();
    }

    /**
     * Sets only the fragment injector and the `BillingChecker`.
     */
    private SaveCircuitActivity injectSaveCircuitActivity(
        SaveCircuitActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      SaveCircuitActivity_MembersInjector.injectBillingChecker(
          instance, (BillingChecker) billingCheckerProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    @Override
    public void inject(SaveCircuitActivity arg0) {
      injectSaveCircuitActivity(arg0);
    }
  }

  /**
   * Injects FilesBrowserActivity with a fragment injector and the shared `BillingChecker`.
   */
  private final class FilesBrowserActivitySubcomponentImpl
      implements BuildersModule_ContributeFilesBrowserActivityInjector.FilesBrowserActivitySubcomponent {
    private FilesBrowserActivitySubcomponentImpl(
        FilesBrowserActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(4)
          .put(
              ComponentsListFragment.class,
              (Provider) componentsListFragmentBuilderProvider)
          .put(
              StandardComponentsListFragment.class,
              (Provider) standardComponentsListFragmentBuilderProvider)
          .put(
              IntegratedCircuitsListFragment.class,
              (Provider) integratedCircuitsListFragmentBuilderProvider)
          .put(
              DependenciesListFragment.class,
              (Provider) dependenciesListFragmentBuilderProvider)
          .build();
    }

    /**
     * Sets only the fragment injector and the `BillingChecker`, both fresh or shared exactly as in
     * the other activity subcomponents.
     */
    private FilesBrowserActivity injectFilesBrowserActivity(
        FilesBrowserActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      FilesBrowserActivity_MembersInjector.injectBillingChecker(
          instance, (BillingChecker) billingCheckerProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    @Override
    public void inject(FilesBrowserActivity arg0) {
      injectFilesBrowserActivity(arg0);
    }
  }

  /**
   * Injects ImportFileActivity with a fragment injector and the shared `BillingChecker`.
   */
  private final class ImportFileActivitySubcomponentImpl
      implements BuildersModule_ContributeImportFileActivityInjector.ImportFileActivitySubcomponent {
    private ImportFileActivitySubcomponentImpl(
        ImportFileActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(4)
          .put(
              ComponentsListFragment.class,
              (Provider) componentsListFragmentBuilderProvider)
          .put(
              StandardComponentsListFragment.class,
              (Provider) standardComponentsListFragmentBuilderProvider)
          .put(
              IntegratedCircuitsListFragment.class,
              (Provider) integratedCircuitsListFragmentBuilderProvider)
          .put(
              DependenciesListFragment.class,
              (Provider) dependenciesListFragmentBuilderProvider)
          .build();
    }

    /**
     * Sets only the fragment injector and the `BillingChecker`.
     */
    private ImportFileActivity injectImportFileActivity(
        ImportFileActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ImportFileActivity_MembersInjector.injectBillingChecker(
          instance, (BillingChecker) billingCheckerProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    @Override
    public void inject(ImportFileActivity arg0) {
      injectImportFileActivity(arg0);
    }
  }

  /**
   * Reached when an activity's fragment injector handles a ComponentsListFragment. It sets the
   * fragment's `BillingChecker` and nothing else.
   */
  private final class ComponentsListFragmentSubcomponentImpl
      implements BuildersModule_ContributeComponentsListFragmentInjector.ComponentsListFragmentSubcomponent {
    private ComponentsListFragmentSubcomponentImpl(
        ComponentsListFragmentSubcomponentBuilder builder) {
    }

    /**
     * Sets the same memoised `BillingChecker` the host activity received, so the activity and
     * fragment share billing state.
     */
    private ComponentsListFragment injectComponentsListFragment(
        ComponentsListFragment instance) {
      ComponentsListFragment_MembersInjector.injectBillingChecker(
          instance, (BillingChecker) billingCheckerProvider.get());
      return instance;
    }

    @Override
    public void inject(ComponentsListFragment arg0) {
      injectComponentsListFragment(arg0);
    }
  }

  /**
   * Has no members to set. It exists so that injecting this fragment type finds a map entry
   * instead of failing the lookup.
   */
  private final class StandardComponentsListFragmentSubcomponentImpl
      implements BuildersModule_ContributeStandardComponentsFragmentInjector.StandardComponentsListFragmentSubcomponent {
    private StandardComponentsListFragmentSubcomponentImpl(
        StandardComponentsListFragmentSubcomponentBuilder builder) {
    }

    /**
     * Deliberately empty: the fragment declares nothing to inject here, but the call must still
     * succeed.
     */
    @Override
    public void inject(StandardComponentsListFragment arg0) {}
  }

  /**
   * Like the standard-components subcomponent, it only satisfies the dispatch lookup for its
   * fragment class.
   */
  private final class IntegratedCircuitsListFragmentSubcomponentImpl
      implements BuildersModule_ContributeIntegratedCircuitsListFragmentInjector.IntegratedCircuitsListFragmentSubcomponent {
    private IntegratedCircuitsListFragmentSubcomponentImpl(
        IntegratedCircuitsListFragmentSubcomponentBuilder builder) {
    }

    /**
     * Empty because there is nothing to set. Removing the class or its map entry would make
     * injecting this fragment throw.
     */
    @Override
    public void inject(IntegratedCircuitsListFragment arg0) {}
  }

  /**
   * Sets the shared `BillingChecker` on a DependenciesListFragment.
   */
  private final class DependenciesListFragmentSubcomponentImpl
      implements BuildersModule_ContributeDependenciesListFragmentInjector.DependenciesListFragmentSubcomponent {
    private DependenciesListFragmentSubcomponentImpl(
        DependenciesListFragmentSubcomponentBuilder builder) {
    }

    /**
     * Uses the same component-wide `BillingChecker` as the other fragments and activities.
     */
    private DependenciesListFragment injectDependenciesListFragment(
        DependenciesListFragment instance) {
      DependenciesListFragment_MembersInjector.injectBillingChecker(
          instance, (BillingChecker) billingCheckerProvider.get());
      return instance;
    }

    /**
     * Called by the activity's fragment dispatcher after `seedInstance` and `build` on the
     * matching builder.
     */
    @Override
    public void inject(DependenciesListFragment arg0) {
      injectDependenciesListFragment(arg0);
    }
  }
}
