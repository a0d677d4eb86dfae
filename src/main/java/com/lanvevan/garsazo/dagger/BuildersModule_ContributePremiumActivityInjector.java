/*
 * Registers a Dagger subcomponent that injects PremiumActivity. Its builder is added to the map of
 * activity injector factories under the activity's class, so Android injection can build a
 * subcomponent for each injected activity.
 */
package com.lanvevan.garsazo.dagger;

import android.app.Activity;

import com.lanvevan.garsazo.ui.premiumActivity.PremiumActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributePremiumActivityInjector.PremiumActivitySubcomponent.class)
public abstract class BuildersModule_ContributePremiumActivityInjector {
  private BuildersModule_ContributePremiumActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(PremiumActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
      PremiumActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PremiumActivitySubcomponent extends AndroidInjector<PremiumActivity> {
    /**
     * The builder seeds the PremiumActivity instance, making it a binding within this
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PremiumActivity> {}
  }
}
