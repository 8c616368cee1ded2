/*
 * Supplies FactoryViewModel instances for Dagger. Each get() call reads the current map from
 * ViewModel classes to their providers out of the held provider and hands that map to the
 * FactoryViewModel constructor. newInstance builds one straight from a map when no provider is
 * involved.
 */
package it.weblink.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FactoryViewModel_Factory implements Factory<FactoryViewModel> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public FactoryViewModel_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public FactoryViewModel get() {
    return newInstance(creatorsProvider.get());
  }

  public static FactoryViewModel_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new FactoryViewModel_Factory(creatorsProvider);
  }

  public static FactoryViewModel newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new FactoryViewModel(creators);
  }
}
