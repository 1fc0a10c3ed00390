package com.elrazo.bosszy.di2;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger factory for NetworkModule.provideCompositeDisposable. Each get() asks the module again.
 */
public final class CompositeDisposableFactory {
  private CompositeDisposableFactory() {
  }

  public static Factory<CompositeDisposable> create(NetworkModule module) {
    return module::provideCompositeDisposable;
  }
}
