/*
 * Sets the LayoutInflater and AppPreferences fields of an existing UserProtocolActivity. No
 * presenter is involved, so only two providers are stored and read on each injectMembers call.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserProtocolActivityMembersInjector
    implements MembersInjector<UserProtocolActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  public UserProtocolActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider fails
    // later, during injection.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserProtocolActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider) {
    return new UserProtocolActivityMembersInjector(layoutInflaterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(UserProtocolActivity instance) {
    // A null target is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Plain field assignments, so both fields must be non-private; each call fetches fresh values
    // from the providers.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
  }
}
