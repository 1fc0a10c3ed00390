/*
 * Hosts a three-step location picker in R.id.fl_content: a province fragment at start, then city
 * and county fragments that are created on first use and updated afterwards. Every switch goes
 * through showFragment, which hides currentFragment and adds or shows the next fragment.
 * currentFragment is shared state that both showFragment and the back-key handler rely on.
 * finishWithResult returns the six picked values as intent extras with RESULT_OK.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.base.BaseActivity;

public class DistrictActivity extends BaseActivity {

    /**
     * Replaced on every switch, since a FragmentTransaction can be committed only once.
     */
    private FragmentTransaction fragmentTransaction;
    private ProvinceFragment provinceFragment;
    private CityFragment cityFragment;
    private CountyFragment countyFragment;
    /**
     * The fragment last made visible; onKeyDown compares it by identity to choose where back goes.
     */
    private Fragment currentFragment;

    /**
     * Package-private so the ARouter injector in this package can write it; it may end up null
     * when the intent has no "netin" extra.
     */
    String netIn = "";

    @Override
    protected void initViews() {
        // Turns a missing extra into an empty string before it reaches ProvinceFragment.
        if (netIn == null) {
            netIn = "";
        }
        provinceFragment = ProvinceFragment.newInstance(netIn);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_content, provinceFragment, provinceFragment.getClass().getName())
                .commit();
        // Set by hand because this first add bypasses showFragment.
        currentFragment = provinceFragment;
    }

    public void onExit() {
        if (provinceFragment == null) {
            provinceFragment = ProvinceFragment.newInstance(netIn);
        }
        showFragment(provinceFragment);
    }

    /**
     * The first call creates the city fragment; later calls push the new province into the
     * existing instance instead of building another one.
     */
    public void showCity(String provinceId, String provinceName) {
        if (cityFragment == null) {
            cityFragment = CityFragment.create(provinceId, provinceName);
        } else {
            cityFragment.updateProvince(provinceId, provinceName);
        }
        showFragment(cityFragment);
    }

    /**
     * Re-shows the cached city fragment as it was, without changing its province.
     */
    public void restoreCity() {
        showFragment(cityFragment);
    }

    public void showCounty(String provinceId, String provinceName, String cityId, String cityName) {
        if (countyFragment == null) {
            countyFragment = CountyFragment.create(provinceId, provinceName, cityId, cityName);
        } else {
            countyFragment.updateCity(provinceId, provinceName,cityId, cityName);
        }
        showFragment(countyFragment);
    }

    public void finishWithResult(String provinceId, String provinceName, String cityId, String cityName, String countyName, String countyNo) {
        Intent intent = new Intent();
        intent.putExtra("provinceid", provinceId);
        intent.putExtra("provincename", provinceName);
        intent.putExtra("cityid", cityId);
        intent.putExtra("cityname", cityName);
        intent.putExtra("countyname", countyName);
        intent.putExtra("countyno", countyNo);

        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    private void showFragment(Fragment fragment) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added the first time and only shown afterwards, because adding a fragment
        // that is already added throws IllegalStateException.
        if (!fragment.isAdded()) {
            fragmentTransaction
                    .hide(currentFragment)
                    .add(R.id.fl_content, fragment, fragment.getClass().getName())
                    .commit();
        } else {
            fragmentTransaction
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
        }
        currentFragment = fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps from county to city and from city to province
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back press so the activity stays open; only the province
            // screen falls through to the default handling.
            if (currentFragment == cityFragment) {
                onExit();
                return true;
            } else if (currentFragment == countyFragment) {
                restoreCity();
                return true;
            } else if (currentFragment == provinceFragment) {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_district;
    }

    @Override
    protected MvpContract2.BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void injectDependencies() {

    }
}
