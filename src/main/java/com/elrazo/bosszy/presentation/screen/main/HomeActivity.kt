/*
 * Hosts a bottom-tab screen that swaps five fragments in one container. It hides the current
 * fragment and adds or shows the chosen one, tracks it in currentFragment and recolors the tab bar
 * to match. On start it asks for storage permissions before checking for an upgrade. It may also
 * block the screen with a non-cancellable dialog that opens an authentication route for a result.
 * onActivityResult sends image and crop results to the Mine tab, and Back must be pressed twice
 * within 1.5 seconds to leave.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.widget.Toast
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.bugly.beta.Beta
import java.io.IOException
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : BaseActivity() {

    @Inject
    lateinit var homePresenter: HomePresenter
    // Each tab fragment is created the first time its tab is clicked and then reused, so its state
    // survives switching; a null field means that tab was never opened.
    private var homeFragment: HomeFragment? = null
    private var top100Fragment: Top100Fragment? = null
    private var zhanyeFragment: ZhanyeFragment? = null
    private var serviceFragment: ServiceFragment? = null
    private var mineFragment: MineFragment? = null
    // Set in initBottomTabs before any click handler can run; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var currentFragment: Fragment
    private var alertDialog: AlertDialog? = null

    override fun getLayoutId(): Int
        = R.layout.activity_home

    // Epoch milliseconds of the previous back press; 0 means none yet, so the first press always
    // shows the hint.
    private var lastBackPressedTime: Long = 0

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle?) {
        // Instance state is deliberately not saved
    }

    // The HomePresenter is HomeFragment's (the HomeView it answers); this screen attaches to none.
    override fun createPresenter(): MvpContract2.BasePresenter2<*>? {
        return null
    }

    override fun injectDependencies() {
        activityComponent.injectHome(this)
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        // The permission result arrives asynchronously and does not hold up the rest of initViews;
        // the upgrade check runs only when both permissions are granted.
        RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        Beta.checkUpgrade(false, true)

                    } else {
                        Toast.makeText(this, "您需要打开为应用打开读写权限", Toast.LENGTH_SHORT).show()
                    }
                }

        initBottomTabs()

        // The prompt appears only when the user isn't authenticated and authState() is non-zero.
        if (!preferences.isAuthenticated() && preferences.authState() != 0) {
            alertDialog = AlertDialog.Builder(this)
                    .setMessage("请先进行实名认证")
                    .setPositiveButton("去认证", null)
                    .create()
            // Neither outside taps nor Back can close it, so it stays until a successful result
            // from the authentication route.
            alertDialog?.setCanceledOnTouchOutside(false)
            alertDialog?.setCancelable(false)
            alertDialog?.show()
            // The listener is set on the button after show(), so clicking does not dismiss the
            // dialog the way a builder listener would; the dialog remains behind the launched
            // screen.
            alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClick {
                navigateForResult("/salemanauth/activity", requestCode)
            }
        }
    }

    // Request code for the authentication route; onActivityResult reaches it as this.requestCode
    // because its parameter of the same name shadows it there.
    private val requestCode = 10000

    // Home is the starting tab. Each click handler returns early when its tab is already current;
    // otherwise it creates that fragment if needed and passes it to switchFragment.
    private fun initBottomTabs() {

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (homeFragment == null) {
            homeFragment = HomeFragment()
        }
        homeFragment?.let {
            if (!it.isAdded) {
                transaction.add(R.id.fragmen_container, it)
            } else {
                transaction.show(it)
                transaction.add(R.id.fragmen_container, it)
            }
        }
        transaction.commit()
        currentFragment = homeFragment!!
        updateTabIcons(currentFragment)

        layoutHome.setOnClick {
            //点击状态不改变
            if (currentFragment == homeFragment) {
                return@setOnClick
            }
            if (homeFragment == null) {
                homeFragment = HomeFragment()
            }
            switchFragment(homeFragment!!)
        }
        layoutTop100.setOnClick {
            if (currentFragment == top100Fragment) {
                return@setOnClick
            }
            if (top100Fragment == null) {
                top100Fragment = Top100Fragment.newInstance()
            }
            switchFragment(top100Fragment!!)
        }
        // This tab's click target is its text view, and updateTabIcons only changes its text
        // color, with no icon swap.
        textZhanye.setOnClick {
            if (currentFragment == zhanyeFragment) {
                return@setOnClick
            }
            if (zhanyeFragment == null) {
                zhanyeFragment = ZhanyeFragment.newInstance()
            }
            switchFragment(zhanyeFragment!!)
        }

        layoutService.setOnClick {
            if (currentFragment == serviceFragment) {
                return@setOnClick
            }
            if (serviceFragment == null) {
                serviceFragment = ServiceFragment.newInstance()
            }
            switchFragment(serviceFragment!!)
        }
        layoutMine.setOnClick {
            if (currentFragment == mineFragment) {
                return@setOnClick
            }
            if (mineFragment == null) {
                mineFragment = MineFragment.newInstance()
            }
            switchFragment(mineFragment!!)
        }


    }


    // Hiding the old tab and adding or showing the new one in one transaction keeps just one tab
    // visible. For example, going from Home to Mine the first time hides Home and adds Mine. Going
    // back hides Mine and shows the existing Home.
    private fun switchFragment(f1: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        currentFragment.let {
            transaction.hide(currentFragment)
        }
        if (!f1.isAdded) {
            transaction.add(R.id.fragmen_container, f1)
        } else {
            transaction.show(f1)
        }
        updateTabIcons(f1);
        transaction.commit()
        currentFragment = f1
    }

    // Resets every tab to its normal icon and aluminum text, then highlights the one matching the
    // fragment's type; any other type leaves all tabs plain.
    private fun updateTabIcons(fragment: Fragment) {

        imageHome.setImageResource(R.mipmap.ic_home_home_normal)
        imageTop100.setImageResource(R.mipmap.ic_home_top100_normal)
        imageService.setImageResource(R.mipmap.ic_home_service_normal)
        imageMine.setImageResource(R.mipmap.ic_home_mine_normal)
        textHome.setTextColor(resources.getColor(R.color.aluminum))
        textTop100.setTextColor(resources.getColor(R.color.aluminum))
        textService.setTextColor(resources.getColor(R.color.aluminum))
        textMine.setTextColor(resources.getColor(R.color.aluminum))
        textZhanye.setTextColor(resources.getColor(R.color.aluminum))

        if (fragment is HomeFragment) {
            imageHome.setImageResource(R.mipmap.ic_home_home_select)
            textHome.setTextColor(resources.getColor(R.color.main_bottom_select_color))
        } else if (fragment is Top100Fragment) {
            imageTop100.setImageResource(R.mipmap.ic_home_top100_select)
            textTop100.setTextColor(resources.getColor(R.color.main_bottom_select_color))
        } else if (fragment is ZhanyeFragment) {
            textZhanye.setTextColor(resources.getColor(R.color.main_bottom_select_color))
        } else if (fragment is ServiceFragment) {
            imageService.setImageResource(R.mipmap.ic_home_service_select)
            textService.setTextColor(resources.getColor(R.color.main_bottom_select_color))
        } else if (fragment is MineFragment) {
            imageMine.setImageResource(R.mipmap.ic_home_mine_select)
            textMine.setTextColor(resources.getColor(R.color.main_bottom_select_color))
        }
    }

    // Returns the injected presenter typed as its HomeActions interface; calling this before
    // injectDependencies has run throws.
    protected fun homeActions(): HomeContract.HomeActions {
        return homePresenter
    }

    override fun onBackPressed() {

        // A press at 10000 ms shows the toast and stores 10000. A press at 11200 falls within 1500
        // ms and exits, while one at 11600 only shows the toast again. The time is stored on every
        // press, so each slow press restarts the window.
        if (this.lastBackPressedTime + 1500 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            val toast = Toast.makeText(this,
                    "再按一次退出程序",
                    Toast.LENGTH_SHORT)
            toast.show()
        }
        this.lastBackPressedTime = System.currentTimeMillis()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled result for any code is ignored, so the
        // authentication dialog stays up.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Gallery and camera codes carry image results, which are handed to the Mine tab.
                MineFragment.REQUEST_PICK_IMAGE,
                MineFragment.REQUEST_IMAGE_CAPTURE -> {
                    try {
                        // IOException is caught before Exception so it gets its own message; any
                        // other failure shows the load message instead.
                        mineFragment!!.onPhotoPicked(requestCode, data)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        showError("处理图片出现异常，请重新选择")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showError("无法加载该图片，请重新选择")
                    }
                }
                // The cropped avatar is ready: the Mine tab uploads it.
                MineFragment.REQUEST_CROP ->{
                    mineFragment!!.processAvatar()
                }
                // Back from the real-name check with it passed: the prompt goes.
                this.requestCode -> alertDialog?.dismiss()
            }
        }

    }
}
