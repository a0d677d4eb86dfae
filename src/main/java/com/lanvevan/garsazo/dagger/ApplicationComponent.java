package com.lanvevan.garsazo.dagger;

import android.app.Application;

import com.garsazo.database.CircuitsDatabaseModule;
import com.garsazo.firebase.dagger.FirebaseModule;
import com.lanvevan.garsazo.application.GarsaZoApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * The application's component: the Application is bound as itself and as the Context, and
 * inject(GarsaZoApp) installs the app's AndroidInjector.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        CircuitsDatabaseModule.class,
        FirebaseModule.class
})
public interface ApplicationComponent extends AndroidInjector<GarsaZoApp> {

  @Override
  void inject(GarsaZoApp app);

  @Component.Factory
  interface Factory {
    ApplicationComponent create(@BindsInstance Application application);
  }
}
