/*
 * Builds the application's object graph from providers and then sets the injectable fields of
 * activities, fragments and dialogs when they ask for it. Factory.create builds the root, whose
 * initialize method creates each root provider once; inject(GarsaZoApp) then gives the app a
 * dispatching injector keyed by class. When a class is injected, its entry yields a subcomponent
 * factory that builds a per-screen graph on top of the root providers and fills the target's
 * fields. Long-lived shared objects sit in the root's DoubleCheck providers, while view models and
 * most use cases are rebuilt inside each subcomponent.
 */
package com.lanvevan.garsazo.dagger;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.garsazo.database.CircuitsDatabaseModule_ProvideRecentCircuitsDatabaseFactory;
import com.garsazo.database.CircuitsDatabaseModule_ProvidesCircuitsDaoFactory;
import com.garsazo.database.CircuitsDatabaseModule_ProvidesFavouriteCircuitsDaoFactory;
import com.garsazo.database.CircuitsDatabaseModule_ProvidesRecentCircuitsDaoFactory;
import com.garsazo.database.CircuitsDatabaseModule_ProvidesSatisfactionSurveyDaoFactory;
import com.garsazo.database.GarsaZoDatabase;
import com.garsazo.database.appDatabase.satisfactionSurvey.SatisfactionSurveyDao;
import com.garsazo.database.circuits.CircuitsDao;
import com.garsazo.database.circuits.CircuitsStorage;
import com.garsazo.database.circuits.CircuitsStorage_Factory;
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsDao;
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage;
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage_Factory;
import com.garsazo.database.prepopulation.AssetsDemoCircuitsLoader;
import com.garsazo.database.recentCircuits.RecentCircuitsDao;
import com.garsazo.database.recentCircuits.RecentCircuitsStorage;
import com.garsazo.database.recentCircuits.RecentCircuitsStorage_Factory;
import com.garsazo.database.satisfactionSurvey.RoomSatisfactionSurveyStorage;
import com.garsazo.database.satisfactionSurvey.RoomSatisfactionSurveyStorage_Factory;
import com.garsazo.domain.gateway.FirestoreTutorialContentGateway;
import com.garsazo.domain.gateway.FirestoreTutorialContentGateway_Factory;
import com.garsazo.domain.gateway.FirestoreTutorialGateway;
import com.garsazo.domain.gateway.FirestoreTutorialGateway_Factory;
import com.garsazo.domain.storage.AppRunsCountStorage;
import com.garsazo.domain.storage.ProSubscriptionStorage;
import com.garsazo.domain.storage.SatisfactionSurveyStorage;
import com.garsazo.domain.useCase.appStats.GetAppRunsCountUseCase;
import com.garsazo.domain.useCase.appStats.GetAppRunsCountUseCase_Factory;
import com.garsazo.domain.useCase.appStats.UpdateAppRunsCountUseCase;
import com.garsazo.domain.useCase.circuits.ObserveUserCircuitsUseCase;
import com.garsazo.domain.useCase.circuits.ObserveUserCircuitsUseCase_Factory;
import com.garsazo.domain.useCase.pro.ObserveProPlansUseCase;
import com.garsazo.domain.useCase.pro.ObserveProPlansUseCase_Factory;
import com.garsazo.domain.useCase.pro.ObserveProUseCase;
import com.garsazo.domain.useCase.pro.ObserveProUseCase_Factory;
import com.garsazo.domain.useCase.tutorials.GetTutorialInfoWithContentUseCase;
import com.garsazo.domain.useCase.tutorials.GetTutorialInfoWithContentUseCase_Factory;
import com.garsazo.domain.useCase.tutorials.InMemorySelectedTutorialStorage;
import com.garsazo.domain.useCase.tutorials.InMemorySelectedTutorialStorage_Factory;
import com.garsazo.domain.useCase.tutorials.ObserveSelectedTutorial;
import com.garsazo.domain.useCase.tutorials.ObserveSelectedTutorial_Factory;
import com.garsazo.domain.useCase.tutorials.ObserveTutorialUseCase;
import com.garsazo.domain.useCase.tutorials.ObserveTutorialUseCase_Factory;
import com.garsazo.domain.useCase.tutorials.ObserveTutorialsUseCase;
import com.garsazo.domain.useCase.tutorials.ObserveTutorialsUseCase_Factory;
import com.garsazo.domain.useCase.tutorials.SelectTutorialUseCase;
import com.garsazo.domain.useCase.tutorials.SelectTutorialUseCase_Factory;
import com.garsazo.domain.useCase.userSatisfaction.InsertUserSatisfactionSurveyUseCase;
import com.garsazo.domain.useCase.userSatisfaction.InsertUserSatisfactionSurveyUseCase_Factory;
import com.garsazo.domain.useCase.userSatisfaction.ShowUserSatisfactionSurveyUseCase;
import com.garsazo.domain.useCase.userSatisfaction.ShowUserSatisfactionSurveyUseCase_Factory;
import com.garsazo.firebase.dagger.FirebaseModule_ProvideFirebaseFirestore$firebase_releaseFactory;
import com.garsazo.sharedprefs.SharedPreferencesAppRunsCountStorage;
import com.garsazo.sharedprefs.SharedPreferencesAppRunsCountStorage_Factory;
import com.garsazo.sharedprefs.SharedPreferencesProSubscriptionStorage;
import com.garsazo.sharedprefs.SharedPreferencesProSubscriptionStorage_Factory;
import com.lanvevan.garsazo.apiManager.HardwareApisManager;
import com.lanvevan.garsazo.apiManager.HardwareApisManager_Factory;
import com.lanvevan.garsazo.application.GarsaZoApp;
import com.lanvevan.garsazo.billing.PlayStoreBillingRepository;
import com.lanvevan.garsazo.billing.PlayStoreBillingRepository_Factory;
import com.lanvevan.garsazo.billing.SuperUser;
import com.lanvevan.garsazo.billing.SuperUser_Factory;
import com.lanvevan.garsazo.common.BaseActivity_MembersInjector;
import com.lanvevan.garsazo.common.BaseBottomSheetDialogFragment_MembersInjector;
import com.lanvevan.garsazo.common.BaseDialogFragment_MembersInjector;
import com.lanvevan.garsazo.common.BaseFragment_MembersInjector;
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory;
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory_Factory;
import com.lanvevan.garsazo.dialogs.ChangeComponentLabelDialog;
import com.lanvevan.garsazo.dialogs.CircuitContextMenuDialog;
import com.lanvevan.garsazo.dialogs.SaveCircuitAsDialog;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyDialog;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyDialogViewModel;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyDialogViewModel_Factory;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyModule_InjectSatisfactionQuestionFeedbackFragment$SatisfactionSurveyFeedbackFragmentSubcomponent;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyModule_InjectSatisfactionQuestionFeelingFragment$SatisfactionSurveyFeelingFragmentSubcomponent;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyModule_InjectSatisfactionQuestionRateFragment$SatisfactionSurveyRateFragmentSubcomponent;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.fragments.SatisfactionSurveyFeedbackFragment;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.fragments.SatisfactionSurveyFeelingFragment;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.fragments.SatisfactionSurveyRateFragment;
import com.lanvevan.garsazo.homePageFragments.favouriteCircuitsFragment.FavouriteCircuitsFragment;
import com.lanvevan.garsazo.homePageFragments.favouriteCircuitsFragment.FavouriteCircuitsFragmentViewModel;
import com.lanvevan.garsazo.homePageFragments.favouriteCircuitsFragment.FavouriteCircuitsFragmentViewModel_Factory;
import com.lanvevan.garsazo.homePageFragments.recentCircuitsFragment.RecentCircuitsFragment;
import com.lanvevan.garsazo.homePageFragments.recentCircuitsFragment.RecentCircuitsFragmentViewModel;
import com.lanvevan.garsazo.homePageFragments.recentCircuitsFragment.RecentCircuitsFragmentViewModel_Factory;
import com.lanvevan.garsazo.ioManagers.DependencyLoader;
import com.lanvevan.garsazo.ioManagers.DependencyLoader_Factory;
import com.lanvevan.garsazo.ioManagers.marshaller.CircuitMarshaller;
import com.lanvevan.garsazo.ioManagers.marshaller.CircuitMarshaller_Factory;
import com.lanvevan.garsazo.ioManagers.marshaller.ComponentMarshaller_Factory;
import com.lanvevan.garsazo.ioManagers.unmarshaller.CircuitUnmarshaller;
import com.lanvevan.garsazo.ioManagers.unmarshaller.CircuitUnmarshaller_Factory;
import com.lanvevan.garsazo.ioManagers.unmarshaller.DependenciesUnmarshaller;
import com.lanvevan.garsazo.ioManagers.unmarshaller.DependenciesUnmarshaller_Factory;
import com.lanvevan.garsazo.mainMenu.MainMenuActivity;
import com.lanvevan.garsazo.mainMenu.MainMenuActivityViewModel;
import com.lanvevan.garsazo.mainMenu.MainMenuActivityViewModel_Factory;
import com.lanvevan.garsazo.mainMenu.MainMenuModule_ContributeCircuitContextMenuDialogInjector$CircuitContextMenuDialogSubcomponent;
import com.lanvevan.garsazo.mainMenu.MainMenuModule_ContributeFavouriteCircuitsFragmentInjector$FavouriteCircuitsFragmentSubcomponent;
import com.lanvevan.garsazo.mainMenu.MainMenuModule_ContributeHomeFragmentInjector$HomeFragmentSubcomponent;
import com.lanvevan.garsazo.mainMenu.MainMenuModule_ContributeRecentCircuitsFragmentInjector$RecentCircuitsFragmentSubcomponent;
import com.lanvevan.garsazo.mainMenu.MainMenuModule_ContributeTutorialFragmentInjector$TutorialFragmentSubcomponent;
import com.lanvevan.garsazo.mainMenu.MainMenuModule_ContributeTutorialsFragmentInjector$TutorialsListFragmentSubcomponent;
import com.lanvevan.garsazo.mainMenu.MainMenuModule_ContributeUserCircuitsFragmentInjector$UserCircuitsFragmentSubcomponent;
import com.lanvevan.garsazo.mainMenu.MainMenuModule_ContributeUserProFragmentInjector$ProFragmentSubcomponent;
import com.lanvevan.garsazo.mainMenu.fragments.HomeFragment;
import com.lanvevan.garsazo.mainMenu.fragments.HomeFragment_MembersInjector;
import com.lanvevan.garsazo.mainMenu.fragments.proFragment.ProFragment;
import com.lanvevan.garsazo.mainMenu.fragments.proFragment.ProFragment_MembersInjector;
import com.lanvevan.garsazo.mainMenu.fragments.proFragment.viewModel.ProFragmentViewModel;
import com.lanvevan.garsazo.mainMenu.fragments.proFragment.viewModel.ProFragmentViewModel_Factory;
import com.lanvevan.garsazo.mainMenu.fragments.userCircuitsFragment.UserCircuitsFragment;
import com.lanvevan.garsazo.migration.FilesStorageMigration;
import com.lanvevan.garsazo.migration.FilesStorageMigration_Factory;
import com.lanvevan.garsazo.migration.MigrationActivity;
import com.lanvevan.garsazo.migration.MigrationActivityViewModel;
import com.lanvevan.garsazo.migration.MigrationActivityViewModel_Factory;
import com.lanvevan.garsazo.nux.FlagsManager;
import com.lanvevan.garsazo.nux.FlagsManager_Factory;
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository;
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository_Factory;
import com.lanvevan.garsazo.simulation.CircuitSimulation;
import com.lanvevan.garsazo.simulation.CircuitSimulation_Factory;
import com.lanvevan.garsazo.simulation.components.BasicComponents_Factory;
import com.lanvevan.garsazo.simulation.components.ComponentFactory;
import com.lanvevan.garsazo.simulation.components.ComponentFactory_Factory;
import com.lanvevan.garsazo.simulation.helpers.PreviewImageGenerator;
import com.lanvevan.garsazo.simulation.helpers.PreviewImageGenerator_Factory;
import com.lanvevan.garsazo.splashScreen.SplashActivity;
import com.lanvevan.garsazo.splashScreen.SplashActivity_MembersInjector;
import com.lanvevan.garsazo.tutorials.list.TutorialsListFragment;
import com.lanvevan.garsazo.tutorials.list.TutorialsListFragmentViewModel;
import com.lanvevan.garsazo.tutorials.list.TutorialsListFragmentViewModel_Factory;
import com.lanvevan.garsazo.tutorials.tutorial.TutorialFragment;
import com.lanvevan.garsazo.tutorials.tutorial.TutorialFragmentViewModel;
import com.lanvevan.garsazo.tutorials.tutorial.TutorialFragmentViewModel_Factory;
import com.lanvevan.garsazo.ui.componentsList.ComponentsListFragment;
import com.lanvevan.garsazo.ui.componentsList.ComponentsListFragment_MembersInjector;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity_MembersInjector;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorModule_ContributeChangeComponentLabelDialogFragmentInjector$ChangeComponentLabelDialogSubcomponent;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorModule_ContributeComponentsListFragment$ComponentsListFragmentSubcomponent;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorModule_ContributeSaveCircuitAsDialogFragmentInjector$SaveCircuitAsDialogSubcomponent;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel_Factory;
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel;
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The constructor is private, so instances come only through
 * newFactory().create(application). The subcomponent classes are non-static inner classes, so each
 * reaches the root's provider fields through DaggerApplicationComponent.this. That is how every
 * screen receives the same database, billing repository and storages rather than copies.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Providers of subcomponent factories, one per class registered at the root. Each get() returns
   * a brand-new factory object rather than a cached one. The factory classes have no fields, so
   * the only cost is one small allocation each time a class is injected.
   */
  private Provider<BuildersModule_ContributeSchematicEditorActivity$SchematicEditorActivitySubcomponent.Factory>
      schematicEditorActivityFactoryProvider;
  private Provider<BuildersModule_ContributeMainMenuActivityInjector$MainMenuActivitySubcomponent.Factory>
      mainMenuActivityFactoryProvider;
  private Provider<BuildersModule_ContributeUserSplashActivityInjector$SplashActivitySubcomponent.Factory>
      splashActivityFactoryProvider;
  private Provider<BuildersModule_ContributeMigrationActivityInjector$MigrationActivitySubcomponent.Factory>
      migrationActivityFactoryProvider;
  private Provider<BuildersModule_InjectRateAppDialog$SatisfactionSurveyDialogSubcomponent.Factory>
      satisfactionSurveyDialogSubcomponentFactoryProvider;
  private Provider<SatisfactionSurveyModule_InjectSatisfactionQuestionFeelingFragment$SatisfactionSurveyFeelingFragmentSubcomponent.Factory>
      satisfactionSurveyFeelingFragmentSubcomponentFactoryProvider;
  private Provider<SatisfactionSurveyModule_InjectSatisfactionQuestionFeedbackFragment$SatisfactionSurveyFeedbackFragmentSubcomponent.Factory>
      satisfactionSurveyFeedbackFragmentSubcomponentFactoryProvider;
  private Provider<SatisfactionSurveyModule_InjectSatisfactionQuestionRateFragment$SatisfactionSurveyRateFragmentSubcomponent.Factory>
      satisfactionSurveyRateFragmentSubcomponentFactoryProvider;
  private Provider<Context> provideContextProvider;
  /**
   * Passed as an Application, not as a Context, only to PlayStoreBillingRepository and
   * MainMenuActivityViewModel. Every other consumer takes the Context view of the same object
   * through provideContextProvider.
   */
  private Provider<Application> applicationProvider;
  private Provider<GarsaZoDatabase>
      provideRecentCircuitsDatabaseProvider;
  private Provider<CircuitsDao> providesCircuitsDaoProvider;
  /**
   * CircuitsStorage is the most widely shared dependency. The editor view model, its
   * DependencyLoader, the components list, the main menu, the splash demo loader and the migration
   * all receive this one memoized instance.
   */
  private Provider<CircuitsStorage> circuitsStorageProvider;
  private Provider<RecentCircuitsDao> providesRecentCircuitsDaoProvider;
  private Provider<RecentCircuitsStorage> recentCircuitsStorageProvider;
  private Provider<RemoteConfigurationRepository>
      remoteConfigurationRepositoryProvider;
  /**
   * The concrete preferences-backed provider is read only by bindProSubscriptionStorageProvider.
   * Consumers that need a ProSubscriptionStorage must use the bind field to get the shared
   * instance.
   */
  private Provider<SharedPreferencesProSubscriptionStorage>
      sharedPreferencesProSubscriptionStorageProvider;
  private Provider<ProSubscriptionStorage>
      bindProSubscriptionStorageProvider;
  private Provider<PlayStoreBillingRepository>
      playStoreBillingRepositoryProvider;
  private Provider<SuperUser> superUserProvider;
  private Provider<FavouriteCircuitsDao>
      providesFavouriteCircuitsDaoProvider;
  private Provider<SatisfactionSurveyDao>
      providesSatisfactionSurveyDaoProvider;
  /**
   * Read only by bindSatisfactionSurveyStorageProvider. Use that field, not this one, so that
   * callers share one storage object.
   */
  private Provider<RoomSatisfactionSurveyStorage>
      roomSatisfactionSurveyStorageProvider;
  private Provider<SatisfactionSurveyStorage>
      bindSatisfactionSurveyStorageProvider;
  /**
   * Read only by bindAppRunsCountStorageProvider. Callers must use the bind field to get the
   * shared counter storage.
   */
  private Provider<SharedPreferencesAppRunsCountStorage>
      sharedPreferencesAppRunsCountStorageProvider;
  private Provider<AppRunsCountStorage>
      bindAppRunsCountStorageProvider;
  /**
   * Unscoped: each get() builds a new FirestoreTutorialGateway. The tutorials list and the
   * tutorial screen therefore hold separate gateway objects.
   */
  private Provider<FirestoreTutorialGateway>
      firestoreTutorialGatewayProvider;
  /**
   * Memoized, so the tutorials list (through SelectTutorialUseCase) and the tutorial screen
   * (through ObserveSelectedTutorial) are given the same storage object. Making this provider
   * unscoped would give each screen its own storage, and the two would no longer see each other's
   * state.
   */
  private Provider<InMemorySelectedTutorialStorage>
      inMemorySelectedTutorialStorageProvider;
  private Provider<FirestoreTutorialContentGateway>
      firestoreTutorialContentGatewayProvider;

  /**
   * Construction is reached only through Factory.create, which rejects a null application first.
   * All provider wiring happens here at once, but DoubleCheck defers building each memoized object
   * until its first get(). Creating the component is cheap, and the database, billing and storages
   * come into being on first use.
   */
  private DaggerApplicationComponent(Application application) {
    initialize(application);
  }

  /**
   * The only public way to obtain the root. Callers then call inject on the GarsaZoApp to give it
   * the dispatching injector through which activities are reached.
   */
  public static ApplicationComponent.Factory newFactory() {
    return new Factory();
  }

  /**
   * Assignment order matters. Each *_Factory.create call stores the provider objects it is given
   * at that moment, so a provider field must be assigned before any later line passes it on. For
   * example, moving the circuits DAO assignment below circuitsStorageProvider would hand
   * CircuitsStorage_Factory a null field value, and the failure would only show on first get().
   * The unchecked suppression covers the raw (Provider) casts that let an implementation's
   * provider serve as its interface's provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Application application) {
    // The eight anonymous providers below do nothing until a class is injected. They exist so that
    // the class-keyed maps can hold one Provider per subcomponent factory and build that factory
    // only when its class is actually injected.
    this.schematicEditorActivityFactoryProvider =
        new Provider<BuildersModule_ContributeSchematicEditorActivity$SchematicEditorActivitySubcomponent.Factory>() {

          @Override
          public BuildersModule_ContributeSchematicEditorActivity$SchematicEditorActivitySubcomponent.Factory get() {
            return new SchematicEditorActivitySubcomponentFactory();
          }
        };

    this.mainMenuActivityFactoryProvider =
        new Provider<BuildersModule_ContributeMainMenuActivityInjector$MainMenuActivitySubcomponent.Factory>() {

          @Override
          public BuildersModule_ContributeMainMenuActivityInjector$MainMenuActivitySubcomponent.Factory get() {
            return new MainMenuActivitySubcomponentFactory();
          }
        };

    this.splashActivityFactoryProvider =
        new Provider<BuildersModule_ContributeUserSplashActivityInjector$SplashActivitySubcomponent.Factory>() {

          @Override
          public BuildersModule_ContributeUserSplashActivityInjector$SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };

    this.migrationActivityFactoryProvider =
        new Provider<BuildersModule_ContributeMigrationActivityInjector$MigrationActivitySubcomponent.Factory>() {

          @Override
          public BuildersModule_ContributeMigrationActivityInjector$MigrationActivitySubcomponent.Factory get() {
            return new MigrationActivitySubcomponentFactory();
          }
        };

    this.satisfactionSurveyDialogSubcomponentFactoryProvider =
        new Provider<BuildersModule_InjectRateAppDialog$SatisfactionSurveyDialogSubcomponent.Factory>() {

          @Override
          public BuildersModule_InjectRateAppDialog$SatisfactionSurveyDialogSubcomponent.Factory get() {
            return new SatisfactionSurveyDialogSubcomponentFactory();
          }
        };

    this.satisfactionSurveyFeelingFragmentSubcomponentFactoryProvider =
        new Provider<SatisfactionSurveyModule_InjectSatisfactionQuestionFeelingFragment$SatisfactionSurveyFeelingFragmentSubcomponent.Factory>() {

          @Override
          public SatisfactionSurveyModule_InjectSatisfactionQuestionFeelingFragment$SatisfactionSurveyFeelingFragmentSubcomponent.Factory get() {
            return new SatisfactionSurveyFeelingFragmentSubcomponentFactory();
          }
        };

    this.satisfactionSurveyFeedbackFragmentSubcomponentFactoryProvider =
        new Provider<SatisfactionSurveyModule_InjectSatisfactionQuestionFeedbackFragment$SatisfactionSurveyFeedbackFragmentSubcomponent.Factory>() {

          @Override
          public SatisfactionSurveyModule_InjectSatisfactionQuestionFeedbackFragment$SatisfactionSurveyFeedbackFragmentSubcomponent.Factory get() {
            return new SatisfactionSurveyFeedbackFragmentSubcomponentFactory();
          }
        };

    this.satisfactionSurveyRateFragmentSubcomponentFactoryProvider =
        new Provider<SatisfactionSurveyModule_InjectSatisfactionQuestionRateFragment$SatisfactionSurveyRateFragmentSubcomponent.Factory>() {

          @Override
          public SatisfactionSurveyModule_InjectSatisfactionQuestionRateFragment$SatisfactionSurveyRateFragmentSubcomponent.Factory get() {
            return new SatisfactionSurveyRateFragmentSubcomponentFactory();
          }
        };

    // This assignment must come first, because provideContextProvider, and through it the
    // database, remote configuration and each preferences storage, are built from it.
    // InstanceFactory returns the same application object on every get().
    this.applicationProvider = InstanceFactory.create(application);
    // The application instance is bound as the Context
    this.provideContextProvider =
        DoubleCheck.provider((Provider) applicationProvider);
    // One GarsaZoDatabase for the component. The four DAO providers (circuits, recent,
    // favourite, satisfaction survey) all draw from this provider, so they share the one database
    // object rather than each getting its own.
    this.provideRecentCircuitsDatabaseProvider =
        DoubleCheck.provider(CircuitsDatabaseModule_ProvideRecentCircuitsDatabaseFactory.create(provideContextProvider));
    // Each DAO is memoized on its own, but all four read the one database provider. The first DAO
    // requested also builds the shared database if no other DAO has done so yet.
    this.providesCircuitsDaoProvider =
        DoubleCheck.provider(CircuitsDatabaseModule_ProvidesCircuitsDaoFactory.create(provideRecentCircuitsDatabaseProvider));
    // DoubleCheck makes CircuitsStorage one object per component. CircuitsStorage_Factory alone
    // would build a fresh storage, each with its own view of state, on every get().
    this.circuitsStorageProvider =
        DoubleCheck.provider(CircuitsStorage_Factory.create(providesCircuitsDaoProvider));
    this.providesRecentCircuitsDaoProvider =
        DoubleCheck.provider(CircuitsDatabaseModule_ProvidesRecentCircuitsDaoFactory.create(provideRecentCircuitsDatabaseProvider));
    this.recentCircuitsStorageProvider =
        DoubleCheck.provider(RecentCircuitsStorage_Factory.create(providesRecentCircuitsDaoProvider));
    // Remote configuration is memoized. The splash screen, the home fragment and the billing
    // repository therefore hold the same repository object.
    this.remoteConfigurationRepositoryProvider =
        DoubleCheck.provider(RemoteConfigurationRepository_Factory.create(provideContextProvider));
    // An unscoped factory that feeds only the bind provider on the next line. The bind provider's
    // DoubleCheck is what makes one ProSubscriptionStorage per component. Handing this factory
    // directly to a consumer would create a separate storage on each get().
    this.sharedPreferencesProSubscriptionStorageProvider =
        SharedPreferencesProSubscriptionStorage_Factory.create(provideContextProvider);
    // The raw cast turns Provider<SharedPreferencesProSubscriptionStorage> into
    // Provider<ProSubscriptionStorage>. Java generics offer no direct widening between the two
    // parameterized types.
    this.bindProSubscriptionStorageProvider =
        DoubleCheck.provider((Provider) sharedPreferencesProSubscriptionStorageProvider);
    // Billing takes the application, remote configuration and pro subscription storage, so it must
    // follow all three in this method. Being memoized, this one repository serves the editor's and
    // menu's ObserveProUseCase, ObserveProPlansUseCase and the ProFragment field.
    this.playStoreBillingRepositoryProvider =
        DoubleCheck.provider(PlayStoreBillingRepository_Factory.create(applicationProvider, remoteConfigurationRepositoryProvider, bindProSubscriptionStorageProvider));
    // SuperUser is memoized. The editor activity and the home fragment both receive this same
    // instance.
    this.superUserProvider =
        DoubleCheck.provider(SuperUser_Factory.create(provideContextProvider));
    this.providesFavouriteCircuitsDaoProvider =
        DoubleCheck.provider(CircuitsDatabaseModule_ProvidesFavouriteCircuitsDaoFactory.create(provideRecentCircuitsDatabaseProvider));
    // This DAO feeds only the Room-backed survey storage below. Like the other DAOs, it shares the
    // one database object.
    this.providesSatisfactionSurveyDaoProvider =
        DoubleCheck.provider(CircuitsDatabaseModule_ProvidesSatisfactionSurveyDaoFactory.create(provideRecentCircuitsDatabaseProvider));
    // The survey storage follows the same pattern as the pro subscription storage. The Room-backed
    // implementation is unscoped, and the bind field memoizes it. The menu's
    // ShowUserSatisfactionSurveyUseCase and every InsertUserSatisfactionSurveyUseCase in the
    // survey subcomponents end up with this one storage.
    this.roomSatisfactionSurveyStorageProvider =
        RoomSatisfactionSurveyStorage_Factory.create(providesSatisfactionSurveyDaoProvider);
    this.bindSatisfactionSurveyStorageProvider =
        DoubleCheck.provider((Provider) roomSatisfactionSurveyStorageProvider);
    // The app-runs storage is shared the same way. Every GetAppRunsCountUseCase (menu and the four
    // survey subcomponents) and the splash screen's UpdateAppRunsCountUseCase receive the single
    // instance held by bindAppRunsCountStorageProvider.
    this.sharedPreferencesAppRunsCountStorageProvider =
        SharedPreferencesAppRunsCountStorage_Factory.create(provideContextProvider);
    this.bindAppRunsCountStorageProvider =
        DoubleCheck.provider((Provider) sharedPreferencesAppRunsCountStorageProvider);
    // A new FirebaseModule factory is created for each gateway provider. Whether both gateways end
    // up with the same Firestore object depends on what that module's provision returns, not on
    // anything in this component.
    this.firestoreTutorialGatewayProvider =
        FirestoreTutorialGateway_Factory.create(FirebaseModule_ProvideFirebaseFirestore$firebase_releaseFactory.create());
    // InMemorySelectedTutorialStorage_Factory needs no inputs. DoubleCheck alone is what turns it
    // into one object per component.
    this.inMemorySelectedTutorialStorageProvider =
        DoubleCheck.provider(InMemorySelectedTutorialStorage_Factory.create());
    // An unscoped content gateway, read only by GetTutorialInfoWithContentUseCase alongside the
    // tutorial gateway.
    this.firestoreTutorialContentGatewayProvider =
        FirestoreTutorialContentGateway_Factory.create(FirebaseModule_ProvideFirebaseFirestore$firebase_releaseFactory.create());
  }

  /**
   * Fills the application's android injector field. The method touches no provider state, so
   * calling it again just assigns a freshly built dispatching injector.
   */
  @Override
  public void inject(GarsaZoApp app) {
    injectGarsaZoApp(app);
  }

  private GarsaZoApp injectGarsaZoApp(
      GarsaZoApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
    return instance;
  }

  /**
   * Builds a new DispatchingAndroidInjector and a new map on every call; nothing is cached. The
   * second, string-keyed map is empty, so only the class-keyed map supplies entries. The splash,
   * migration and survey fragment subcomponents also call this for their own targets.
   */
  private DispatchingAndroidInjector<Object> androidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityInjectorMapOfClassOf(), ImmutableMap.of());
  }

  /**
   * Eight entries: the four activities, plus the survey dialog and its three question fragments,
   * which are registered here at the root rather than under the dialog. ImmutableMap's builder
   * throws at build() when a key is put twice, so each class may appear only once. The expected
   * size is only a capacity hint.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMapOfClassOf(
      ) {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(SchematicEditorActivity.class, (Provider) schematicEditorActivityFactoryProvider).put(MainMenuActivity.class, (Provider) mainMenuActivityFactoryProvider).put(SplashActivity.class, (Provider) splashActivityFactoryProvider).put(MigrationActivity.class, (Provider) migrationActivityFactoryProvider).put(SatisfactionSurveyDialog.class, (Provider) satisfactionSurveyDialogSubcomponentFactoryProvider).put(SatisfactionSurveyFeelingFragment.class, (Provider) satisfactionSurveyFeelingFragmentSubcomponentFactoryProvider).put(SatisfactionSurveyFeedbackFragment.class, (Provider) satisfactionSurveyFeedbackFragmentSubcomponentFactoryProvider).put(SatisfactionSurveyRateFragment.class, (Provider) satisfactionSurveyRateFragmentSubcomponentFactoryProvider).build();
  }

  /**
   * Rejects a null activity with a NullPointerException, then returns a new editor subcomponent.
   * Nothing is reused between two editor activities, so each gets its own activity-level
   * singletons.
   */
  private final class SchematicEditorActivitySubcomponentFactory implements BuildersModule_ContributeSchematicEditorActivity$SchematicEditorActivitySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeSchematicEditorActivity$SchematicEditorActivitySubcomponent create(
        SchematicEditorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SchematicEditorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for the schematic editor. The providers wrapped in DoubleCheck here
   * (hardware APIs, simulation, dependency loader, preview images) live as long as this
   * subcomponent. Each editor activity therefore gets its own set of them while sharing the root's
   * storages and billing.
   */
  private final class SchematicEditorActivitySubcomponentImpl
      implements BuildersModule_ContributeSchematicEditorActivity$SchematicEditorActivitySubcomponent {

    /**
     * The activity is passed to initialize, which never reads it. No object in this graph is built
     * from the activity itself.
     */
    private SchematicEditorActivitySubcomponentImpl(SchematicEditorActivity activity) {
      initialize(activity);
    }

    private Provider<SchematicEditorModule_ContributeComponentsListFragment$ComponentsListFragmentSubcomponent.Factory> componentsListFragmentFactoryProvider;

    private Provider<SchematicEditorModule_ContributeSaveCircuitAsDialogFragmentInjector$SaveCircuitAsDialogSubcomponent.Factory> saveCircuitAsDialogFactoryProvider;

    private Provider<SchematicEditorModule_ContributeChangeComponentLabelDialogFragmentInjector$ChangeComponentLabelDialogSubcomponent.Factory> changeComponentLabelDialogFactoryProvider;

    /**
     * Memoized per editor in initialize; CircuitSimulation is built on top of this instance.
     */
    private Provider<HardwareApisManager> hardwareApisManagerProvider;

    private Provider<CircuitSimulation> circuitSimulationProvider;

    /**
     * One loader per editor. ComponentFactory, DependenciesUnmarshaller, CircuitMarshaller and the
     * components list view model all receive this same instance.
     */
    private Provider<DependencyLoader> dependencyLoaderProvider;

    /**
     * Unscoped: the editor view model and the circuit unmarshaller each get their own
     * ComponentFactory, though both wrap the shared loader.
     */
    private Provider<ComponentFactory> componentFactoryProvider;

    private Provider<DependenciesUnmarshaller> dependenciesUnmarshallerProvider;

    private Provider<CircuitUnmarshaller> circuitUnmarshallerProvider;

    private Provider<CircuitMarshaller> circuitMarshallerProvider;

    private Provider<PreviewImageGenerator> previewImageGeneratorProvider;

    private Provider<ObserveProUseCase> observeProUseCaseProvider;

    private Provider<SchematicEditorViewModel> schematicEditorViewModelProvider;

    /**
     * The same ordering rule as the root applies: hardware APIs before simulation, the loader
     * before the factory, unmarshallers and marshaller, and all of them before the view model
     * provider, which captures eight providers at once.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SchematicEditorActivity activity) {
      this.componentsListFragmentFactoryProvider =
          new Provider<SchematicEditorModule_ContributeComponentsListFragment$ComponentsListFragmentSubcomponent.Factory>() {

            @Override
            public SchematicEditorModule_ContributeComponentsListFragment$ComponentsListFragmentSubcomponent.Factory get() {
              return new ComponentsListFragmentSubcomponentFactory();
            }
          };

      this.saveCircuitAsDialogFactoryProvider =
          new Provider<SchematicEditorModule_ContributeSaveCircuitAsDialogFragmentInjector$SaveCircuitAsDialogSubcomponent.Factory>() {

            @Override
            public SchematicEditorModule_ContributeSaveCircuitAsDialogFragmentInjector$SaveCircuitAsDialogSubcomponent.Factory get() {
              return new SaveCircuitAsDialogSubcomponentFactory();
            }
          };

      this.changeComponentLabelDialogFactoryProvider =
          new Provider<SchematicEditorModule_ContributeChangeComponentLabelDialogFragmentInjector$ChangeComponentLabelDialogSubcomponent.Factory>() {

            @Override
            public SchematicEditorModule_ContributeChangeComponentLabelDialogFragmentInjector$ChangeComponentLabelDialogSubcomponent.Factory get() {
              return new ChangeComponentLabelDialogSubcomponentFactory();
            }
          };

      // These editor-scoped objects receive the root's Context provider, so they are handed the
      // application, never the editor activity.
      this.hardwareApisManagerProvider =
          DoubleCheck.provider(HardwareApisManager_Factory.create(DaggerApplicationComponent.this.provideContextProvider));
      this.circuitSimulationProvider =
          DoubleCheck.provider(CircuitSimulation_Factory.create(DaggerApplicationComponent.this.provideContextProvider, hardwareApisManagerProvider));
      // DependencyLoader is built over the root's circuits storage and memoized here. All editor
      // objects that take a loader therefore share one, and a second editor activity gets a
      // different one.
      this.dependencyLoaderProvider =
          DoubleCheck.provider(DependencyLoader_Factory.create(DaggerApplicationComponent.this.circuitsStorageProvider));
      this.componentFactoryProvider =
          ComponentFactory_Factory.create(dependencyLoaderProvider);
      this.dependenciesUnmarshallerProvider =
          DependenciesUnmarshaller_Factory.create(dependencyLoaderProvider);
      // Each get() builds a new DependenciesUnmarshaller and a new ComponentFactory for the new
      // unmarshaller, both over the editor's shared loader.
      this.circuitUnmarshallerProvider =
          CircuitUnmarshaller_Factory.create(dependenciesUnmarshallerProvider, componentFactoryProvider);
      // ComponentMarshaller_Factory.create() takes no inputs. Each CircuitMarshaller gets a fresh
      // ComponentMarshaller while sharing the editor's loader.
      this.circuitMarshallerProvider =
          CircuitMarshaller_Factory.create(ComponentMarshaller_Factory.create(), dependencyLoaderProvider);
      // Memoized per editor, so the PreviewImageGenerator injected into the activity field and the
      // one given to the view model are the same object.
      this.previewImageGeneratorProvider =
          DoubleCheck.provider(PreviewImageGenerator_Factory.create(DaggerApplicationComponent.this.provideContextProvider));
      // ObserveProUseCase is unscoped and rebuilt on each get(), but every copy wraps the root's
      // single billing repository.
      this.observeProUseCaseProvider =
          ObserveProUseCase_Factory.create(DaggerApplicationComponent.this.playStoreBillingRepositoryProvider);
      // The view model provider itself is unscoped. Sharing happens only through the memoized
      // inputs above and the DoubleCheck.lazy in viewModelFactoryProvider, so each get() builds a
      // new SchematicEditorViewModel.
      this.schematicEditorViewModelProvider =
          SchematicEditorViewModel_Factory.create(circuitSimulationProvider, componentFactoryProvider, circuitUnmarshallerProvider, circuitMarshallerProvider, DaggerApplicationComponent.this.circuitsStorageProvider, DaggerApplicationComponent.this.recentCircuitsStorageProvider, previewImageGeneratorProvider, observeProUseCaseProvider);
    }

    /**
     * The activity receives the editor's dispatching injector, so its fragments and dialogs
     * resolve against this subcomponent. It also receives a new editor view model factory, the
     * root SuperUser and this subcomponent's memoized preview generator.
     */
    private SchematicEditorActivity injectSchematicEditorActivity(
        SchematicEditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      SchematicEditorActivity_MembersInjector.injectSuperUser(instance, DaggerApplicationComponent.this.superUserProvider.get());
      SchematicEditorActivity_MembersInjector.injectPreviewImageGenerator(instance, previewImageGeneratorProvider.get());
      return instance;
    }

    /**
     * The editor's own injector, which adds its three children to the root entries. A
     * ComponentsListFragment, SaveCircuitAsDialog or ChangeComponentLabelDialog injected through
     * the root map alone would find no entry.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Eleven entries: the root's eight, put by reference to the same root providers, plus the
      // three editor children. Listing a class twice would make build() throw.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(11).put(SchematicEditorActivity.class, (Provider) DaggerApplicationComponent.this.schematicEditorActivityFactoryProvider).put(MainMenuActivity.class, (Provider) DaggerApplicationComponent.this.mainMenuActivityFactoryProvider).put(SplashActivity.class, (Provider) DaggerApplicationComponent.this.splashActivityFactoryProvider).put(MigrationActivity.class, (Provider) DaggerApplicationComponent.this.migrationActivityFactoryProvider).put(SatisfactionSurveyDialog.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyDialogSubcomponentFactoryProvider).put(SatisfactionSurveyFeelingFragment.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyFeelingFragmentSubcomponentFactoryProvider).put(SatisfactionSurveyFeedbackFragment.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyFeedbackFragmentSubcomponentFactoryProvider).put(SatisfactionSurveyRateFragment.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyRateFragmentSubcomponentFactoryProvider).put(ComponentsListFragment.class, (Provider) componentsListFragmentFactoryProvider).put(SaveCircuitAsDialog.class, (Provider) saveCircuitAsDialogFactoryProvider).put(ChangeComponentLabelDialog.class, (Provider) changeComponentLabelDialogFactoryProvider).build();
    }

    /**
     * Each call makes a new ViewModelFactory with its own DoubleCheck.lazy, so
     * schematicEditorViewModelProvider runs at most once per returned factory. Separate calls, as
     * made for the activity, the components list and both dialogs, yield independent lazies.
     */
    private ViewModelFactory<SchematicEditorViewModel> viewModelFactoryProvider(
        ) {
      return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(schematicEditorViewModelProvider));
    }

    @Override
    public void inject(SchematicEditorActivity activity) {
      injectSchematicEditorActivity(activity);
    }

    /**
     * Rejects a null fragment, then builds a child of the editor subcomponent.
     */
    private final class ComponentsListFragmentSubcomponentFactory implements SchematicEditorModule_ContributeComponentsListFragment$ComponentsListFragmentSubcomponent.Factory {
      @Override
      public SchematicEditorModule_ContributeComponentsListFragment$ComponentsListFragmentSubcomponent create(
          ComponentsListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ComponentsListFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Child of the editor subcomponent, reached through
     * SchematicEditorActivitySubcomponentImpl.this. Its view model is built from the editor's
     * memoized loader and simulation, so the list and the editor work with the same instances of
     * both.
     */
    private final class ComponentsListFragmentSubcomponentImpl implements SchematicEditorModule_ContributeComponentsListFragment$ComponentsListFragmentSubcomponent {

      private ComponentsListFragmentSubcomponentImpl(ComponentsListFragment fragment) {
        initialize(fragment);
      }

      private Provider<ComponentsListFragmentViewModel> componentsListFragmentViewModelProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final ComponentsListFragment fragment) {
        // BasicComponents_Factory.create() takes no inputs. The other four inputs are the editor's
        // loader, the root circuits storage, the editor's simulation and the editor's
        // ObserveProUseCase provider.
        this.componentsListFragmentViewModelProvider =
            ComponentsListFragmentViewModel_Factory.create(SchematicEditorActivitySubcomponentImpl.this.dependencyLoaderProvider, BasicComponents_Factory.create(), DaggerApplicationComponent.this.circuitsStorageProvider, SchematicEditorActivitySubcomponentImpl.this.circuitSimulationProvider, SchematicEditorActivitySubcomponentImpl.this.observeProUseCaseProvider);
      }

      /**
       * The fragment receives two factories: its own list view model through the base-class field,
       * and the editor's view model through a separate field. The second call builds a new editor
       * factory, not the one injected into the activity.
       */
      private ComponentsListFragment injectComponentsListFragment(
          ComponentsListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, SchematicEditorActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        ComponentsListFragment_MembersInjector.injectSchematicEditorViewModelFactory(instance, SchematicEditorActivitySubcomponentImpl.this.viewModelFactoryProvider());
        return instance;
      }

      /**
       * Each call wraps the list view model provider in a new lazy, so one returned factory builds
       * at most one ComponentsListFragmentViewModel.
       */
      private ViewModelFactory<ComponentsListFragmentViewModel> viewModelFactoryProvider(
          ) {
        return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(componentsListFragmentViewModelProvider));
      }

      @Override
      public void inject(ComponentsListFragment fragment) {
        injectComponentsListFragment(fragment);
      }
    }

    /**
     * Rejects a null dialog, then returns a subcomponent that owns no providers.
     */
    private final class SaveCircuitAsDialogSubcomponentFactory implements SchematicEditorModule_ContributeSaveCircuitAsDialogFragmentInjector$SaveCircuitAsDialogSubcomponent.Factory {
      @Override
      public SchematicEditorModule_ContributeSaveCircuitAsDialogFragmentInjector$SaveCircuitAsDialogSubcomponent create(
          SaveCircuitAsDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SaveCircuitAsDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Holds no providers of its own. The dialog gets the editor's dispatching injector and an
     * editor view model factory, so it is typed against SchematicEditorViewModel rather than a
     * dialog-specific view model.
     */
    private final class SaveCircuitAsDialogSubcomponentImpl implements SchematicEditorModule_ContributeSaveCircuitAsDialogFragmentInjector$SaveCircuitAsDialogSubcomponent {

      private SaveCircuitAsDialogSubcomponentImpl(SaveCircuitAsDialog dialog) {
      }

      private SaveCircuitAsDialog injectSaveCircuitAsDialog(SaveCircuitAsDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, SchematicEditorActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, SchematicEditorActivitySubcomponentImpl.this.viewModelFactoryProvider());
        return instance;
      }

      @Override
      public void inject(SaveCircuitAsDialog dialog) {
        injectSaveCircuitAsDialog(dialog);
      }
    }

    /**
     * Rejects a null dialog, then returns a subcomponent that owns no providers.
     */
    private final class ChangeComponentLabelDialogSubcomponentFactory implements SchematicEditorModule_ContributeChangeComponentLabelDialogFragmentInjector$ChangeComponentLabelDialogSubcomponent.Factory {
      @Override
      public SchematicEditorModule_ContributeChangeComponentLabelDialogFragmentInjector$ChangeComponentLabelDialogSubcomponent create(
          ChangeComponentLabelDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new ChangeComponentLabelDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Same shape as the save dialog: the editor's injector and a new editor view model factory,
     * and nothing else.
     */
    private final class ChangeComponentLabelDialogSubcomponentImpl implements SchematicEditorModule_ContributeChangeComponentLabelDialogFragmentInjector$ChangeComponentLabelDialogSubcomponent {

      private ChangeComponentLabelDialogSubcomponentImpl(ChangeComponentLabelDialog dialog) {
      }

      private ChangeComponentLabelDialog injectChangeComponentLabelDialog(
          ChangeComponentLabelDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, SchematicEditorActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, SchematicEditorActivitySubcomponentImpl.this.viewModelFactoryProvider());
        return instance;
      }

      @Override
      public void inject(ChangeComponentLabelDialog dialog) {
        injectChangeComponentLabelDialog(dialog);
      }
    }
  }

  /**
   * Rejects a null activity, then builds a fresh main menu graph for it.
   */
  private final class MainMenuActivitySubcomponentFactory implements BuildersModule_ContributeMainMenuActivityInjector$MainMenuActivitySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeMainMenuActivityInjector$MainMenuActivitySubcomponent create(
        MainMenuActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainMenuActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for the main menu. Unlike the editor, it wraps nothing in DoubleCheck, so
   * every object it adds is rebuilt on each get(). State shared across screens stays in the root
   * providers it reads through DaggerApplicationComponent.this.
   */
  private final class MainMenuActivitySubcomponentImpl
      implements BuildersModule_ContributeMainMenuActivityInjector$MainMenuActivitySubcomponent {

    private MainMenuActivitySubcomponentImpl(MainMenuActivity activity) {
      initialize(activity);
    }

    private Provider<MainMenuModule_ContributeUserCircuitsFragmentInjector$UserCircuitsFragmentSubcomponent.Factory> userCircuitsFragmentSubcomponentFactoryProvider;

    private Provider<MainMenuModule_ContributeHomeFragmentInjector$HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<MainMenuModule_ContributeUserProFragmentInjector$ProFragmentSubcomponent.Factory> proFragmentSubcomponentFactoryProvider;

    private Provider<MainMenuModule_ContributeRecentCircuitsFragmentInjector$RecentCircuitsFragmentSubcomponent.Factory> recentCircuitsFragmentSubcomponentFactoryProvider;

    private Provider<MainMenuModule_ContributeFavouriteCircuitsFragmentInjector$FavouriteCircuitsFragmentSubcomponent.Factory> favouriteCircuitsFragmentSubcomponentFactoryProvider;

    private Provider<MainMenuModule_ContributeCircuitContextMenuDialogInjector$CircuitContextMenuDialogSubcomponent.Factory> circuitContextMenuDialogSubcomponentFactoryProvider;

    private Provider<MainMenuModule_ContributeTutorialsFragmentInjector$TutorialsListFragmentSubcomponent.Factory> tutorialsListFragmentSubcomponentFactoryProvider;

    private Provider<MainMenuModule_ContributeTutorialFragmentInjector$TutorialFragmentSubcomponent.Factory> tutorialFragmentSubcomponentFactoryProvider;

    /**
     * Unscoped at this level. MainMenuActivityViewModel and FavouriteCircuitsFragmentViewModel
     * each get a separate FavouriteCircuitsStorage over the root's shared favourites DAO.
     */
    private Provider<FavouriteCircuitsStorage> favouriteCircuitsStorageProvider;

    private Provider<GetAppRunsCountUseCase> getAppRunsCountUseCaseProvider;

    private Provider<ShowUserSatisfactionSurveyUseCase> showUserSatisfactionSurveyUseCaseProvider;

    private Provider<ObserveUserCircuitsUseCase> observeUserCircuitsUseCaseProvider;

    /**
     * Read by the menu view model and by the tutorial fragment child, each time producing a new
     * use case over the root billing repository.
     */
    private Provider<ObserveProUseCase> observeProUseCaseProvider;

    private Provider<MainMenuActivityViewModel> mainMenuActivityViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final MainMenuActivity activity) {
      this.userCircuitsFragmentSubcomponentFactoryProvider =
          new Provider<MainMenuModule_ContributeUserCircuitsFragmentInjector$UserCircuitsFragmentSubcomponent.Factory>() {

            @Override
            public MainMenuModule_ContributeUserCircuitsFragmentInjector$UserCircuitsFragmentSubcomponent.Factory get() {
              return new UserCircuitsFragmentSubcomponentFactory();
            }
          };

      this.homeFragmentSubcomponentFactoryProvider =
          new Provider<MainMenuModule_ContributeHomeFragmentInjector$HomeFragmentSubcomponent.Factory>() {

            @Override
            public MainMenuModule_ContributeHomeFragmentInjector$HomeFragmentSubcomponent.Factory get() {
              return new HomeFragmentSubcomponentFactory();
            }
          };

      this.proFragmentSubcomponentFactoryProvider =
          new Provider<MainMenuModule_ContributeUserProFragmentInjector$ProFragmentSubcomponent.Factory>() {

            @Override
            public MainMenuModule_ContributeUserProFragmentInjector$ProFragmentSubcomponent.Factory get() {
              return new ProFragmentSubcomponentFactory();
            }
          };

      this.recentCircuitsFragmentSubcomponentFactoryProvider =
          new Provider<MainMenuModule_ContributeRecentCircuitsFragmentInjector$RecentCircuitsFragmentSubcomponent.Factory>() {

            @Override
            public MainMenuModule_ContributeRecentCircuitsFragmentInjector$RecentCircuitsFragmentSubcomponent.Factory get() {
              return new RecentCircuitsFragmentSubcomponentFactory();
            }
          };

      this.favouriteCircuitsFragmentSubcomponentFactoryProvider =
          new Provider<MainMenuModule_ContributeFavouriteCircuitsFragmentInjector$FavouriteCircuitsFragmentSubcomponent.Factory>() {

            @Override
            public MainMenuModule_ContributeFavouriteCircuitsFragmentInjector$FavouriteCircuitsFragmentSubcomponent.Factory get() {
              return new FavouriteCircuitsFragmentSubcomponentFactory();
            }
          };

      this.circuitContextMenuDialogSubcomponentFactoryProvider =
          new Provider<MainMenuModule_ContributeCircuitContextMenuDialogInjector$CircuitContextMenuDialogSubcomponent.Factory>() {

            @Override
            public MainMenuModule_ContributeCircuitContextMenuDialogInjector$CircuitContextMenuDialogSubcomponent.Factory get() {
              return new CircuitContextMenuDialogSubcomponentFactory();
            }
          };

      this.tutorialsListFragmentSubcomponentFactoryProvider =
          new Provider<MainMenuModule_ContributeTutorialsFragmentInjector$TutorialsListFragmentSubcomponent.Factory>() {

            @Override
            public MainMenuModule_ContributeTutorialsFragmentInjector$TutorialsListFragmentSubcomponent.Factory get() {
              return new TutorialsListFragmentSubcomponentFactory();
            }
          };

      this.tutorialFragmentSubcomponentFactoryProvider =
          new Provider<MainMenuModule_ContributeTutorialFragmentInjector$TutorialFragmentSubcomponent.Factory>() {

            @Override
            public MainMenuModule_ContributeTutorialFragmentInjector$TutorialFragmentSubcomponent.Factory get() {
              return new TutorialFragmentSubcomponentFactory();
            }
          };

      this.favouriteCircuitsStorageProvider =
          FavouriteCircuitsStorage_Factory.create(DaggerApplicationComponent.this.providesFavouriteCircuitsDaoProvider);
      this.getAppRunsCountUseCaseProvider =
          GetAppRunsCountUseCase_Factory.create(DaggerApplicationComponent.this.bindAppRunsCountStorageProvider);
      // ShowUserSatisfactionSurveyUseCase is built from the root survey storage and a run-count
      // use case over the root app-runs storage. Both underlying storages are root singletons, so
      // they match what the survey subcomponents and the splash screen hold.
      this.showUserSatisfactionSurveyUseCaseProvider =
          ShowUserSatisfactionSurveyUseCase_Factory.create(DaggerApplicationComponent.this.bindSatisfactionSurveyStorageProvider, getAppRunsCountUseCaseProvider);
      this.observeUserCircuitsUseCaseProvider =
          ObserveUserCircuitsUseCase_Factory.create(DaggerApplicationComponent.this.circuitsStorageProvider);
      this.observeProUseCaseProvider =
          ObserveProUseCase_Factory.create(DaggerApplicationComponent.this.playStoreBillingRepositoryProvider);
      // Six inputs. The first is the Application itself, taken from applicationProvider rather
      // than the Context provider.
      this.mainMenuActivityViewModelProvider =
          MainMenuActivityViewModel_Factory.create(DaggerApplicationComponent.this.applicationProvider, DaggerApplicationComponent.this.circuitsStorageProvider, favouriteCircuitsStorageProvider, showUserSatisfactionSurveyUseCaseProvider, observeUserCircuitsUseCaseProvider, observeProUseCaseProvider);
    }

    /**
     * The menu activity receives only its dispatching injector and a new menu view model factory;
     * it has no other injected fields.
     */
    private MainMenuActivity injectMainMenuActivity(MainMenuActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      return instance;
    }

    /**
     * Built from the sixteen-entry map below. The menu's fragments and its context menu dialog
     * resolve only through this injector, not through the root's.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // The root's eight entries plus the menu's eight children. A class placed in both groups
      // would make build() throw.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(16).put(SchematicEditorActivity.class, (Provider) DaggerApplicationComponent.this.schematicEditorActivityFactoryProvider).put(MainMenuActivity.class, (Provider) DaggerApplicationComponent.this.mainMenuActivityFactoryProvider).put(SplashActivity.class, (Provider) DaggerApplicationComponent.this.splashActivityFactoryProvider).put(MigrationActivity.class, (Provider) DaggerApplicationComponent.this.migrationActivityFactoryProvider).put(SatisfactionSurveyDialog.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyDialogSubcomponentFactoryProvider).put(SatisfactionSurveyFeelingFragment.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyFeelingFragmentSubcomponentFactoryProvider).put(SatisfactionSurveyFeedbackFragment.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyFeedbackFragmentSubcomponentFactoryProvider).put(SatisfactionSurveyRateFragment.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyRateFragmentSubcomponentFactoryProvider).put(UserCircuitsFragment.class, (Provider) userCircuitsFragmentSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(ProFragment.class, (Provider) proFragmentSubcomponentFactoryProvider).put(RecentCircuitsFragment.class, (Provider) recentCircuitsFragmentSubcomponentFactoryProvider).put(FavouriteCircuitsFragment.class, (Provider) favouriteCircuitsFragmentSubcomponentFactoryProvider).put(CircuitContextMenuDialog.class, (Provider) circuitContextMenuDialogSubcomponentFactoryProvider).put(TutorialsListFragment.class, (Provider) tutorialsListFragmentSubcomponentFactoryProvider).put(TutorialFragment.class, (Provider) tutorialFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Also handed to HomeFragment, UserCircuitsFragment and CircuitContextMenuDialog. Each call
     * returns a new factory with its own lazy, so each target's factory builds its menu view model
     * independently.
     */
    private ViewModelFactory<MainMenuActivityViewModel> viewModelFactoryProvider() {
      return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(mainMenuActivityViewModelProvider));
    }

    @Override
    public void inject(MainMenuActivity activity) {
      injectMainMenuActivity(activity);
    }

    /**
     * Rejects a null fragment, then returns a subcomponent that owns no providers.
     */
    private final class HomeFragmentSubcomponentFactory implements MainMenuModule_ContributeHomeFragmentInjector$HomeFragmentSubcomponent.Factory {
      @Override
      public MainMenuModule_ContributeHomeFragmentInjector$HomeFragmentSubcomponent create(
          HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * HomeFragment has no view model of its own. It gets the menu's view model factory plus three
     * root singletons: remote configuration, recent circuits storage and SuperUser.
     */
    private final class HomeFragmentSubcomponentImpl implements MainMenuModule_ContributeHomeFragmentInjector$HomeFragmentSubcomponent {

      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
      }

      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainMenuActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, MainMenuActivitySubcomponentImpl.this.viewModelFactoryProvider());
        HomeFragment_MembersInjector.injectRemoteConfigurationRepository(instance, DaggerApplicationComponent.this.remoteConfigurationRepositoryProvider.get());
        HomeFragment_MembersInjector.injectRecentCircuitsStorage(instance, DaggerApplicationComponent.this.recentCircuitsStorageProvider.get());
        HomeFragment_MembersInjector.injectSuperUser(instance, DaggerApplicationComponent.this.superUserProvider.get());
        return instance;
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }
    }

    /**
     * Rejects a null fragment, then builds a child that owns one view model provider.
     */
    private final class FavouriteCircuitsFragmentSubcomponentFactory implements MainMenuModule_ContributeFavouriteCircuitsFragmentInjector$FavouriteCircuitsFragmentSubcomponent.Factory {
      @Override
      public MainMenuModule_ContributeFavouriteCircuitsFragmentInjector$FavouriteCircuitsFragmentSubcomponent create(
          FavouriteCircuitsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FavouriteCircuitsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The favourites list view model takes the menu's unscoped favourite storage provider, so its
     * storage object differs from the one inside the menu view model while both read through the
     * shared DAO.
     */
    private final class FavouriteCircuitsFragmentSubcomponentImpl implements MainMenuModule_ContributeFavouriteCircuitsFragmentInjector$FavouriteCircuitsFragmentSubcomponent {

      private FavouriteCircuitsFragmentSubcomponentImpl(FavouriteCircuitsFragment fragment) {
        initialize(fragment);
      }

      private Provider<FavouriteCircuitsFragmentViewModel> favouriteCircuitsFragmentViewModelProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final FavouriteCircuitsFragment fragment) {
        this.favouriteCircuitsFragmentViewModelProvider =
            FavouriteCircuitsFragmentViewModel_Factory.create(MainMenuActivitySubcomponentImpl.this.favouriteCircuitsStorageProvider);
      }

      private FavouriteCircuitsFragment injectFavouriteCircuitsFragment(
          FavouriteCircuitsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainMenuActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        return instance;
      }

      private ViewModelFactory<FavouriteCircuitsFragmentViewModel> viewModelFactoryProvider(
          ) {
        return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(favouriteCircuitsFragmentViewModelProvider));
      }

      @Override
      public void inject(FavouriteCircuitsFragment fragment) {
        injectFavouriteCircuitsFragment(fragment);
      }
    }

    /**
     * Rejects a null dialog, then returns a subcomponent that owns no providers.
     */
    private final class CircuitContextMenuDialogSubcomponentFactory implements MainMenuModule_ContributeCircuitContextMenuDialogInjector$CircuitContextMenuDialogSubcomponent.Factory {
      @Override
      public MainMenuModule_ContributeCircuitContextMenuDialogInjector$CircuitContextMenuDialogSubcomponent create(
          CircuitContextMenuDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new CircuitContextMenuDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * A bottom-sheet dialog, so its fields are set through BaseBottomSheetDialogFragment's
     * injector. It receives the menu's dispatching injector and a menu view model factory.
     */
    private final class CircuitContextMenuDialogSubcomponentImpl implements MainMenuModule_ContributeCircuitContextMenuDialogInjector$CircuitContextMenuDialogSubcomponent {

      private CircuitContextMenuDialogSubcomponentImpl(CircuitContextMenuDialog dialog) {
      }

      private CircuitContextMenuDialog injectCircuitContextMenuDialog(
          CircuitContextMenuDialog instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, MainMenuActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, MainMenuActivitySubcomponentImpl.this.viewModelFactoryProvider());
        return instance;
      }

      @Override
      public void inject(CircuitContextMenuDialog dialog) {
        injectCircuitContextMenuDialog(dialog);
      }
    }

    /**
     * Rejects a null fragment, then builds a child over the root recent storage.
     */
    private final class RecentCircuitsFragmentSubcomponentFactory implements MainMenuModule_ContributeRecentCircuitsFragmentInjector$RecentCircuitsFragmentSubcomponent.Factory {
      @Override
      public MainMenuModule_ContributeRecentCircuitsFragmentInjector$RecentCircuitsFragmentSubcomponent create(
          RecentCircuitsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RecentCircuitsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The recent circuits view model reads the root's memoized RecentCircuitsStorage directly, the
     * same object the home fragment and the editor use.
     */
    private final class RecentCircuitsFragmentSubcomponentImpl implements MainMenuModule_ContributeRecentCircuitsFragmentInjector$RecentCircuitsFragmentSubcomponent {

      private RecentCircuitsFragmentSubcomponentImpl(RecentCircuitsFragment fragment) {
        initialize(fragment);
      }

      private Provider<RecentCircuitsFragmentViewModel> recentCircuitsFragmentViewModelProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final RecentCircuitsFragment fragment) {
        this.recentCircuitsFragmentViewModelProvider =
            RecentCircuitsFragmentViewModel_Factory.create(DaggerApplicationComponent.this.recentCircuitsStorageProvider);
      }

      private RecentCircuitsFragment injectRecentCircuitsFragment(RecentCircuitsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainMenuActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        return instance;
      }

      private ViewModelFactory<RecentCircuitsFragmentViewModel> viewModelFactoryProvider() {
        return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(recentCircuitsFragmentViewModelProvider));
      }

      @Override
      public void inject(RecentCircuitsFragment fragment) {
        injectRecentCircuitsFragment(fragment);
      }
    }

    /**
     * Rejects a null fragment, then builds a child with its own tutorial use case chain.
     */
    private final class TutorialFragmentSubcomponentFactory implements MainMenuModule_ContributeTutorialFragmentInjector$TutorialFragmentSubcomponent.Factory {
      @Override
      public MainMenuModule_ContributeTutorialFragmentInjector$TutorialFragmentSubcomponent create(
          TutorialFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TutorialFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Builds a four-step chain for the tutorial screen. The tutorial and content gateways feed
     * GetTutorialInfoWithContentUseCase, which, together with the shared selected-tutorial
     * storage, feeds ObserveSelectedTutorial. That in turn, with the menu's ObserveProUseCase,
     * feeds ObserveTutorialUseCase and finally the view model.
     */
    private final class TutorialFragmentSubcomponentImpl implements MainMenuModule_ContributeTutorialFragmentInjector$TutorialFragmentSubcomponent {

      private TutorialFragmentSubcomponentImpl(TutorialFragment fragment) {
        initialize(fragment);
      }

      private Provider<GetTutorialInfoWithContentUseCase> getTutorialInfoWithContentUseCaseProvider;

      private Provider<ObserveSelectedTutorial> observeSelectedTutorialProvider;

      private Provider<ObserveTutorialUseCase> observeTutorialUseCaseProvider;

      private Provider<TutorialFragmentViewModel> tutorialFragmentViewModelProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final TutorialFragment fragment) {
        this.getTutorialInfoWithContentUseCaseProvider =
            GetTutorialInfoWithContentUseCase_Factory.create(DaggerApplicationComponent.this.firestoreTutorialGatewayProvider, DaggerApplicationComponent.this.firestoreTutorialContentGatewayProvider);
        // The storage passed here is the root singleton, the same one the tutorials list hands to
        // SelectTutorialUseCase. This is what connects the two screens.
        this.observeSelectedTutorialProvider =
            ObserveSelectedTutorial_Factory.create(DaggerApplicationComponent.this.inMemorySelectedTutorialStorageProvider, getTutorialInfoWithContentUseCaseProvider);
        this.observeTutorialUseCaseProvider =
            ObserveTutorialUseCase_Factory.create(observeSelectedTutorialProvider, MainMenuActivitySubcomponentImpl.this.observeProUseCaseProvider);
        this.tutorialFragmentViewModelProvider =
            TutorialFragmentViewModel_Factory.create(observeTutorialUseCaseProvider);
      }

      private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainMenuActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        return instance;
      }

      private ViewModelFactory<TutorialFragmentViewModel> viewModelFactoryProvider() {
        return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(tutorialFragmentViewModelProvider));
      }

      @Override
      public void inject(TutorialFragment fragment) {
        injectTutorialFragment(fragment);
      }
    }

    /**
     * Rejects a null fragment, then builds a child with its own list use cases.
     */
    private final class TutorialsListFragmentSubcomponentFactory implements MainMenuModule_ContributeTutorialsFragmentInjector$TutorialsListFragmentSubcomponent.Factory {
      @Override
      public MainMenuModule_ContributeTutorialsFragmentInjector$TutorialsListFragmentSubcomponent create(
          TutorialsListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TutorialsListFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The tutorials list view model combines ObserveTutorialsUseCase over a new tutorial gateway
     * with SelectTutorialUseCase over the shared in-memory selection storage.
     */
    private final class TutorialsListFragmentSubcomponentImpl implements MainMenuModule_ContributeTutorialsFragmentInjector$TutorialsListFragmentSubcomponent {

      private TutorialsListFragmentSubcomponentImpl(TutorialsListFragment fragment) {
        initialize(fragment);
      }

      private Provider<ObserveTutorialsUseCase> observeTutorialsUseCaseProvider;

      private Provider<SelectTutorialUseCase> selectTutorialUseCaseProvider;

      private Provider<TutorialsListFragmentViewModel> tutorialsListFragmentViewModelProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final TutorialsListFragment fragment) {
        this.observeTutorialsUseCaseProvider =
            ObserveTutorialsUseCase_Factory.create(DaggerApplicationComponent.this.firestoreTutorialGatewayProvider);
        this.selectTutorialUseCaseProvider =
            SelectTutorialUseCase_Factory.create(DaggerApplicationComponent.this.inMemorySelectedTutorialStorageProvider);
        this.tutorialsListFragmentViewModelProvider =
            TutorialsListFragmentViewModel_Factory.create(observeTutorialsUseCaseProvider, selectTutorialUseCaseProvider);
      }

      private TutorialsListFragment injectTutorialsListFragment(TutorialsListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainMenuActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        return instance;
      }

      private ViewModelFactory<TutorialsListFragmentViewModel> viewModelFactoryProvider() {
        return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(tutorialsListFragmentViewModelProvider));
      }

      @Override
      public void inject(TutorialsListFragment fragment) {
        injectTutorialsListFragment(fragment);
      }
    }

    /**
     * Rejects a null fragment, then returns a subcomponent that owns no providers.
     */
    private final class UserCircuitsFragmentSubcomponentFactory implements MainMenuModule_ContributeUserCircuitsFragmentInjector$UserCircuitsFragmentSubcomponent.Factory {
      @Override
      public MainMenuModule_ContributeUserCircuitsFragmentInjector$UserCircuitsFragmentSubcomponent create(
          UserCircuitsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UserCircuitsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Has no view model of its own. It receives the menu's injector and a menu view model factory,
     * so it works against MainMenuActivityViewModel.
     */
    private final class UserCircuitsFragmentSubcomponentImpl implements MainMenuModule_ContributeUserCircuitsFragmentInjector$UserCircuitsFragmentSubcomponent {

      private UserCircuitsFragmentSubcomponentImpl(UserCircuitsFragment fragment) {
      }

      private UserCircuitsFragment injectUserCircuitsFragment(UserCircuitsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainMenuActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, MainMenuActivitySubcomponentImpl.this.viewModelFactoryProvider());
        return instance;
      }

      @Override
      public void inject(UserCircuitsFragment fragment) {
        injectUserCircuitsFragment(fragment);
      }
    }

    /**
     * Rejects a null fragment, then builds a child with the pro plans chain.
     */
    private final class ProFragmentSubcomponentFactory implements MainMenuModule_ContributeUserProFragmentInjector$ProFragmentSubcomponent.Factory {
      @Override
      public MainMenuModule_ContributeUserProFragmentInjector$ProFragmentSubcomponent create(
          ProFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ProFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The pro screen reaches billing twice: indirectly through ObserveProPlansUseCase in its view
     * model, and directly through a field. Both paths lead to the same root repository instance.
     */
    private final class ProFragmentSubcomponentImpl implements MainMenuModule_ContributeUserProFragmentInjector$ProFragmentSubcomponent {

      private ProFragmentSubcomponentImpl(ProFragment fragment) {
        initialize(fragment);
      }

      private Provider<ObserveProPlansUseCase> observeProPlansUseCaseProvider;

      private Provider<ProFragmentViewModel> proFragmentViewModelProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final ProFragment fragment) {
        this.observeProPlansUseCaseProvider =
            ObserveProPlansUseCase_Factory.create(DaggerApplicationComponent.this.playStoreBillingRepositoryProvider);
        this.proFragmentViewModelProvider =
            ProFragmentViewModel_Factory.create(observeProPlansUseCaseProvider);
      }

      private ProFragment injectProFragment(ProFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainMenuActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
        ProFragment_MembersInjector.injectPlayStoreBillingRepository(instance, DaggerApplicationComponent.this.playStoreBillingRepositoryProvider.get());
        return instance;
      }

      private ViewModelFactory<ProFragmentViewModel> viewModelFactoryProvider() {
        return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(proFragmentViewModelProvider));
      }

      @Override
      public void inject(ProFragment fragment) {
        injectProFragment(fragment);
      }
    }
  }

  /**
   * Rejects a null activity, then returns a subcomponent that owns no providers.
   */
  private final class SplashActivitySubcomponentFactory implements BuildersModule_ContributeUserSplashActivityInjector$SplashActivitySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeUserSplashActivityInjector$SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Splash builds its objects with plain constructors rather than providers. Each injection
   * therefore creates new FlagsManager, FavouriteCircuitsStorage, AssetsDemoCircuitsLoader and
   * UpdateAppRunsCountUseCase objects around the root singletons. It uses the root's dispatching
   * injector because it registers no children.
   */
  private final class SplashActivitySubcomponentImpl
      implements BuildersModule_ContributeUserSplashActivityInjector$SplashActivitySubcomponent {

    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.androidInjector());
      SplashActivity_MembersInjector.injectRemoteConfigurationRepository(instance, DaggerApplicationComponent.this.remoteConfigurationRepositoryProvider.get());
      SplashActivity_MembersInjector.injectFlagsManager(instance, flagsManager());
      SplashActivity_MembersInjector.injectAssetsDemoCircuitsLoader(instance, assetsDemoCircuitsLoader());
      SplashActivity_MembersInjector.injectUpdateAppRunsCountUseCase(instance, updateAppRunsCountUseCase());
      return instance;
    }

    /**
     * Creates a new storage over the root favourites DAO on each call. Only
     * assetsDemoCircuitsLoader calls it.
     */
    private FavouriteCircuitsStorage favouriteCircuitsStorage() {
      return new FavouriteCircuitsStorage(DaggerApplicationComponent.this.providesFavouriteCircuitsDaoProvider.get());
    }

    private FlagsManager flagsManager() {
      return new FlagsManager(DaggerApplicationComponent.this.provideContextProvider.get());
    }

    /**
     * Arguments in order are context, circuits, favourites and recents. The circuits and recent
     * storages are the root singletons, the same objects the editor and the menu hold; only the
     * favourites storage is new.
     */
    private AssetsDemoCircuitsLoader assetsDemoCircuitsLoader() {
      return new AssetsDemoCircuitsLoader(DaggerApplicationComponent.this.provideContextProvider.get(), DaggerApplicationComponent.this.circuitsStorageProvider.get(), favouriteCircuitsStorage(), DaggerApplicationComponent.this.recentCircuitsStorageProvider.get());
    }

    /**
     * Wraps the root app-runs storage, the same instance given to every GetAppRunsCountUseCase in
     * this component.
     */
    private UpdateAppRunsCountUseCase updateAppRunsCountUseCase() {
      return new UpdateAppRunsCountUseCase(DaggerApplicationComponent.this.bindAppRunsCountStorageProvider.get());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  /**
   * Rejects a null activity, then builds a fresh migration graph.
   */
  private final class MigrationActivitySubcomponentFactory implements BuildersModule_ContributeMigrationActivityInjector$MigrationActivitySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeMigrationActivityInjector$MigrationActivitySubcomponent create(
        MigrationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MigrationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The migration graph takes the root context, circuits and recent storages, and builds new
   * favourite storage and FlagsManager objects, since none of its own providers is memoized. Its
   * activity uses the root dispatching injector, as it registers no children.
   */
  private final class MigrationActivitySubcomponentImpl
      implements BuildersModule_ContributeMigrationActivityInjector$MigrationActivitySubcomponent {

    private MigrationActivitySubcomponentImpl(MigrationActivity activity) {
      initialize(activity);
    }

    private Provider<FavouriteCircuitsStorage> favouriteCircuitsStorageProvider;

    private Provider<FlagsManager> flagsManagerProvider;

    private Provider<FilesStorageMigration> filesStorageMigrationProvider;

    private Provider<MigrationActivityViewModel> migrationActivityViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final MigrationActivity activity) {
      this.favouriteCircuitsStorageProvider =
          FavouriteCircuitsStorage_Factory.create(DaggerApplicationComponent.this.providesFavouriteCircuitsDaoProvider);
      this.flagsManagerProvider =
          FlagsManager_Factory.create(DaggerApplicationComponent.this.provideContextProvider);
      // Five inputs, in order: context, circuits storage, favourites storage, recent storage and
      // flags manager. Only the middle-of-list favourites and the flags manager are unscoped here.
      this.filesStorageMigrationProvider =
          FilesStorageMigration_Factory.create(DaggerApplicationComponent.this.provideContextProvider, DaggerApplicationComponent.this.circuitsStorageProvider, favouriteCircuitsStorageProvider, DaggerApplicationComponent.this.recentCircuitsStorageProvider, flagsManagerProvider);
      this.migrationActivityViewModelProvider =
          MigrationActivityViewModel_Factory.create(filesStorageMigrationProvider);
    }

    private MigrationActivity injectMigrationActivity(MigrationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.androidInjector());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      return instance;
    }

    private ViewModelFactory<MigrationActivityViewModel> viewModelFactoryProvider() {
      return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(migrationActivityViewModelProvider));
    }

    @Override
    public void inject(MigrationActivity activity) {
      injectMigrationActivity(activity);
    }
  }

  /**
   * Rejects a null dialog, then builds a fresh survey dialog graph.
   */
  private final class SatisfactionSurveyDialogSubcomponentFactory implements BuildersModule_InjectRateAppDialog$SatisfactionSurveyDialogSubcomponent.Factory {
    @Override
    public BuildersModule_InjectRateAppDialog$SatisfactionSurveyDialogSubcomponent create(
        SatisfactionSurveyDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new SatisfactionSurveyDialogSubcomponentImpl(dialog);
    }
  }

  /**
   * The survey dialog's graph builds GetAppRunsCountUseCase, then
   * InsertUserSatisfactionSurveyUseCase over the shared survey storage, then the dialog view
   * model. Its fields are set through BaseBottomSheetDialogFragment's injector.
   */
  private final class SatisfactionSurveyDialogSubcomponentImpl
      implements BuildersModule_InjectRateAppDialog$SatisfactionSurveyDialogSubcomponent {

    private SatisfactionSurveyDialogSubcomponentImpl(SatisfactionSurveyDialog dialog) {
      initialize(dialog);
    }

    private Provider<GetAppRunsCountUseCase> getAppRunsCountUseCaseProvider;

    private Provider<InsertUserSatisfactionSurveyUseCase> insertUserSatisfactionSurveyUseCaseProvider;

    private Provider<SatisfactionSurveyDialogViewModel> satisfactionSurveyDialogViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final SatisfactionSurveyDialog dialog) {
      this.getAppRunsCountUseCaseProvider =
          GetAppRunsCountUseCase_Factory.create(DaggerApplicationComponent.this.bindAppRunsCountStorageProvider);
      this.insertUserSatisfactionSurveyUseCaseProvider =
          InsertUserSatisfactionSurveyUseCase_Factory.create(DaggerApplicationComponent.this.bindSatisfactionSurveyStorageProvider, getAppRunsCountUseCaseProvider);
      this.satisfactionSurveyDialogViewModelProvider =
          SatisfactionSurveyDialogViewModel_Factory.create(insertUserSatisfactionSurveyUseCaseProvider);
    }

    private SatisfactionSurveyDialog injectSatisfactionSurveyDialog(
        SatisfactionSurveyDialog instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      return instance;
    }

    /**
     * Builds a dispatching injector from a map with the root's eight entries only. The dialog adds
     * no children of its own, so the question fragments resolve through their root registrations
     * either way.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(SchematicEditorActivity.class, (Provider) DaggerApplicationComponent.this.schematicEditorActivityFactoryProvider).put(MainMenuActivity.class, (Provider) DaggerApplicationComponent.this.mainMenuActivityFactoryProvider).put(SplashActivity.class, (Provider) DaggerApplicationComponent.this.splashActivityFactoryProvider).put(MigrationActivity.class, (Provider) DaggerApplicationComponent.this.migrationActivityFactoryProvider).put(SatisfactionSurveyDialog.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyDialogSubcomponentFactoryProvider).put(SatisfactionSurveyFeelingFragment.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyFeelingFragmentSubcomponentFactoryProvider).put(SatisfactionSurveyFeedbackFragment.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyFeedbackFragmentSubcomponentFactoryProvider).put(SatisfactionSurveyRateFragment.class, (Provider) DaggerApplicationComponent.this.satisfactionSurveyRateFragmentSubcomponentFactoryProvider).build();
    }

    private ViewModelFactory<SatisfactionSurveyDialogViewModel> viewModelFactoryProvider() {
      return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(satisfactionSurveyDialogViewModelProvider));
    }

    @Override
    public void inject(SatisfactionSurveyDialog dialog) {
      injectSatisfactionSurveyDialog(dialog);
    }
  }

  /**
   * Rejects a null fragment, then builds a fresh feeling-question graph.
   */
  private final class SatisfactionSurveyFeelingFragmentSubcomponentFactory implements SatisfactionSurveyModule_InjectSatisfactionQuestionFeelingFragment$SatisfactionSurveyFeelingFragmentSubcomponent.Factory {
    @Override
    public SatisfactionSurveyModule_InjectSatisfactionQuestionFeelingFragment$SatisfactionSurveyFeelingFragmentSubcomponent create(
        SatisfactionSurveyFeelingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SatisfactionSurveyFeelingFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Repeats the dialog's chain with its own three providers, ending in a separate
   * SatisfactionSurveyDialogViewModel provider. The fragment's factory therefore shares no
   * provider or lazy with the dialog's; only the root storages underneath are common.
   */
  private final class SatisfactionSurveyFeelingFragmentSubcomponentImpl
      implements SatisfactionSurveyModule_InjectSatisfactionQuestionFeelingFragment$SatisfactionSurveyFeelingFragmentSubcomponent {

    private SatisfactionSurveyFeelingFragmentSubcomponentImpl(
        SatisfactionSurveyFeelingFragment fragment) {
      initialize(fragment);
    }

    private Provider<GetAppRunsCountUseCase> getAppRunsCountUseCaseProvider;

    private Provider<InsertUserSatisfactionSurveyUseCase> insertUserSatisfactionSurveyUseCaseProvider;

    private Provider<SatisfactionSurveyDialogViewModel> satisfactionSurveyDialogViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final SatisfactionSurveyFeelingFragment fragment) {
      this.getAppRunsCountUseCaseProvider =
          GetAppRunsCountUseCase_Factory.create(DaggerApplicationComponent.this.bindAppRunsCountStorageProvider);
      this.insertUserSatisfactionSurveyUseCaseProvider =
          InsertUserSatisfactionSurveyUseCase_Factory.create(DaggerApplicationComponent.this.bindSatisfactionSurveyStorageProvider, getAppRunsCountUseCaseProvider);
      this.satisfactionSurveyDialogViewModelProvider =
          SatisfactionSurveyDialogViewModel_Factory.create(insertUserSatisfactionSurveyUseCaseProvider);
    }

    private SatisfactionSurveyFeelingFragment injectSatisfactionSurveyFeelingFragment(
        SatisfactionSurveyFeelingFragment instance) {
      // Uses the root's dispatching injector, not the dialog's, matching where this fragment is
      // registered.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      return instance;
    }

    private ViewModelFactory<SatisfactionSurveyDialogViewModel> viewModelFactoryProvider() {
      return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(satisfactionSurveyDialogViewModelProvider));
    }

    @Override
    public void inject(SatisfactionSurveyFeelingFragment fragment) {
      injectSatisfactionSurveyFeelingFragment(fragment);
    }
  }

  /**
   * Rejects a null fragment, then builds a fresh feedback-question graph.
   */
  private final class SatisfactionSurveyFeedbackFragmentSubcomponentFactory implements SatisfactionSurveyModule_InjectSatisfactionQuestionFeedbackFragment$SatisfactionSurveyFeedbackFragmentSubcomponent.Factory {
    @Override
    public SatisfactionSurveyModule_InjectSatisfactionQuestionFeedbackFragment$SatisfactionSurveyFeedbackFragmentSubcomponent create(
        SatisfactionSurveyFeedbackFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SatisfactionSurveyFeedbackFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same chain as the feeling fragment: run count, then insert use case, then a separate dialog
   * view model provider over the shared root storages.
   */
  private final class SatisfactionSurveyFeedbackFragmentSubcomponentImpl
      implements SatisfactionSurveyModule_InjectSatisfactionQuestionFeedbackFragment$SatisfactionSurveyFeedbackFragmentSubcomponent {

    private SatisfactionSurveyFeedbackFragmentSubcomponentImpl(
        SatisfactionSurveyFeedbackFragment fragment) {
      initialize(fragment);
    }

    private Provider<GetAppRunsCountUseCase> getAppRunsCountUseCaseProvider;

    private Provider<InsertUserSatisfactionSurveyUseCase> insertUserSatisfactionSurveyUseCaseProvider;

    private Provider<SatisfactionSurveyDialogViewModel> satisfactionSurveyDialogViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final SatisfactionSurveyFeedbackFragment fragment) {
      this.getAppRunsCountUseCaseProvider =
          GetAppRunsCountUseCase_Factory.create(DaggerApplicationComponent.this.bindAppRunsCountStorageProvider);
      this.insertUserSatisfactionSurveyUseCaseProvider =
          InsertUserSatisfactionSurveyUseCase_Factory.create(DaggerApplicationComponent.this.bindSatisfactionSurveyStorageProvider, getAppRunsCountUseCaseProvider);
      this.satisfactionSurveyDialogViewModelProvider =
          SatisfactionSurveyDialogViewModel_Factory.create(insertUserSatisfactionSurveyUseCaseProvider);
    }

    private SatisfactionSurveyFeedbackFragment injectSatisfactionSurveyFeedbackFragment(
        SatisfactionSurveyFeedbackFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      return instance;
    }

    private ViewModelFactory<SatisfactionSurveyDialogViewModel> viewModelFactoryProvider() {
      return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(satisfactionSurveyDialogViewModelProvider));
    }

    @Override
    public void inject(SatisfactionSurveyFeedbackFragment fragment) {
      injectSatisfactionSurveyFeedbackFragment(fragment);
    }
  }

  /**
   * Rejects a null fragment, then builds a fresh rate-question graph.
   */
  private final class SatisfactionSurveyRateFragmentSubcomponentFactory implements SatisfactionSurveyModule_InjectSatisfactionQuestionRateFragment$SatisfactionSurveyRateFragmentSubcomponent.Factory {
    @Override
    public SatisfactionSurveyModule_InjectSatisfactionQuestionRateFragment$SatisfactionSurveyRateFragmentSubcomponent create(
        SatisfactionSurveyRateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SatisfactionSurveyRateFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same chain again, with a third independent view model provider. All four survey subcomponents
   * write through the one root survey storage.
   */
  private final class SatisfactionSurveyRateFragmentSubcomponentImpl
      implements SatisfactionSurveyModule_InjectSatisfactionQuestionRateFragment$SatisfactionSurveyRateFragmentSubcomponent {

    private SatisfactionSurveyRateFragmentSubcomponentImpl(
        SatisfactionSurveyRateFragment fragment) {
      initialize(fragment);
    }

    private Provider<GetAppRunsCountUseCase> getAppRunsCountUseCaseProvider;

    private Provider<InsertUserSatisfactionSurveyUseCase> insertUserSatisfactionSurveyUseCaseProvider;

    private Provider<SatisfactionSurveyDialogViewModel> satisfactionSurveyDialogViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final SatisfactionSurveyRateFragment fragment) {
      this.getAppRunsCountUseCaseProvider =
          GetAppRunsCountUseCase_Factory.create(DaggerApplicationComponent.this.bindAppRunsCountStorageProvider);
      this.insertUserSatisfactionSurveyUseCaseProvider =
          InsertUserSatisfactionSurveyUseCase_Factory.create(DaggerApplicationComponent.this.bindSatisfactionSurveyStorageProvider, getAppRunsCountUseCaseProvider);
      this.satisfactionSurveyDialogViewModelProvider =
          SatisfactionSurveyDialogViewModel_Factory.create(insertUserSatisfactionSurveyUseCaseProvider);
    }

    private SatisfactionSurveyRateFragment injectSatisfactionSurveyRateFragment(
        SatisfactionSurveyRateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponent.this.androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
      return instance;
    }

    private ViewModelFactory<SatisfactionSurveyDialogViewModel> viewModelFactoryProvider() {
      return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(satisfactionSurveyDialogViewModelProvider));
    }

    @Override
    public void inject(SatisfactionSurveyRateFragment fragment) {
      injectSatisfactionSurveyRateFragment(fragment);
    }
  }

  /**
   * A null application triggers a NullPointerException from Preconditions before any provider is
   * built. Otherwise a new root component is returned on each call, and two roots would hold
   * separate databases and singletons.
   */
  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(Application application) {
      Preconditions.checkNotNull(application);
      return new DaggerApplicationComponent(application);
    }
  }
}
