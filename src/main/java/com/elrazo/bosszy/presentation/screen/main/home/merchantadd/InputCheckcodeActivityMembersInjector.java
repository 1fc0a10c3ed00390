/*
 * Fills an InputCheckcodeActivity's injectable fields, which are a LayoutInflater, an
 * AppPreferences and an InputCheckcodePresenter drawn from three providers. injectMembers writes
 * them directly into layoutInflater, preferences and inputCheckcodePresenter, so the fields must
 * be reachable from this package. Code in the activity that reads them depends on this having run
 * first.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InputCheckcodeActivityMembersInjector
    implements MembersInjector<InputCheckcodeActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<InputCheckcodePresenter> presenterProvider;

  public InputCheckcodeActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<InputCheckcodePresenter> presenterProvider) {
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InputCheckcodeActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<InputCheckcodePresenter> presenterProvider) {
    return new InputCheckcodeActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InputCheckcodeActivity instance) {
    // No provider is consulted when the target is null; the exception is thrown first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in order. A failure in a later provider leaves earlier ones already
    // assigned.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.inputCheckcodePresenter = presenterProvider.get();
  }
}
