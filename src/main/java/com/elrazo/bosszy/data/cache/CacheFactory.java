/*
 * Dagger factory that returns a new MemoryCache on every get() call, with its fields set by the
 * given members injector.
 */
package com.elrazo.bosszy.data.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CacheFactory implements Factory<MemoryCache> {
  private final MembersInjector<MemoryCache> provider;

  public CacheFactory(MembersInjector<MemoryCache> provider) { 
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MemoryCache get() {
    // The cache is built first and then injected, so it is returned fully injected.
    return MembersInjectors.injectMembers(
        provider, new MemoryCache());
  }

  public static Factory<MemoryCache> of(MembersInjector<MemoryCache> provider) {
    return new CacheFactory(provider);
  }
}
