/*
 * Root singleton-scoped Dagger component that merges the Android support injection, app and
 * builders modules. The GarsaZoApp instance must be bound through the builder before build(), and
 * inject2 then fills that application's injected members.
 */
package com.lanvevan.garsazo.dagger;

import com.lanvevan.garsazo.application.GarsaZoApp;
import com.lanvevan.garsazo.dagger.modules.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        BuildersModule.class
})
public interface AppComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(GarsaZoApp application);

        AppComponent build();
    }

    void inject2(GarsaZoApp app);
}
