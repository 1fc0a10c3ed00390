/*
 * Hosts three LearnInfoFragment tabs, for group codes "0", "1" and "2", in one container, and
 * switches by hiding and showing them rather than replacing. Each fragment is created when first
 * needed and added under a tag from fragmentTag. After recreation it is found again by that tag,
 * so no duplicate is added. currentIndex picks the fragment shown first, and a delayed tab
 * selection then brings the tab strip in line.
 */
package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.luseen.logger.Logger
import kotlinx.android.synthetic.main.activity_learn_list.*

/**
 * 学习中心列表
 */
class LearnListActivity : BaseActivity(), LearnListContract.View {


    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return providePresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectLearnList(this)
    }

    lateinit var learnListPresenter: LearnListPresenter

    var basicFragment: LearnInfoFragment? = null
    var practiceFragment: LearnInfoFragment? = null
    var skillFragment: LearnInfoFragment? = null

    private var currentFragment: Fragment? = null

    // Hides the visible fragment, then adds the target on first use or shows it if already added,
    // all in one transaction. currentFragment is updated so the next call knows what to hide.
    fun showFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        if (!fragment.isAdded) {
            transaction.add(R.id.contentLayout, fragment, fragmentTag(fragment))
        } else {
            transaction.show(fragment)
        }

        currentFragment = fragment
        transaction.commit()
    }

    // Tags equal the group codes, so findFragmentByTag in initViews maps each restored fragment
    // back to its field; any fragment other than the first two gets "2".
    private fun fragmentTag(fragment: Fragment): String = when (fragment) {
        basicFragment -> "0"
        practiceFragment -> "1"
        else -> "2"
    }

    protected fun providePresenter(): LearnListContract.Presenter {
        return learnListPresenter
    }

    // Marked for ARouter's Autowired injection under the key currentIndex; it stays 0 unless
    // injected.
    @JvmField
    @Autowired(name = "currentIndex")
    var currentIndex: Int? = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_learn_list
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

        tabLayout.addTab(tabLayout.newTab().setText("基础知识"))
        tabLayout.addTab(tabLayout.newTab().setText("实际操作"))
        tabLayout.addTab(tabLayout.newTab().setText("技能提升"))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                Logger.e("reselect ${tab.position}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                Logger.e("select ${tab.position}")
                if (tab.position == 0) {
                    if (null == basicFragment) {
                        basicFragment = LearnInfoFragment.newInstance("0")
                    }
                    showFragment(basicFragment!!)
                } else if (tab.position == 1) {
                    if (null == practiceFragment) {
                        practiceFragment = LearnInfoFragment.newInstance("1")
                    }
                    showFragment(practiceFragment!!)
                } else {
                    if (null == skillFragment) {
                        skillFragment = LearnInfoFragment.newInstance("2")
                    }
                    showFragment(skillFragment!!)
                }
            }
        })
        // Fragments restored after recreation are picked up again by their tags.
        basicFragment = supportFragmentManager.findFragmentByTag("0") as? LearnInfoFragment
        practiceFragment = supportFragmentManager.findFragmentByTag("1") as? LearnInfoFragment
        skillFragment = supportFragmentManager.findFragmentByTag("2") as? LearnInfoFragment
        // The fragment still visible after restore becomes currentFragment, so showFragment hides
        // it instead of leaving two visible.
        currentFragment = listOf(basicFragment, practiceFragment, skillFragment)
                .firstOrNull { it != null && it.isAdded && !it.isHidden }
        // currentIndex must be 0, 1 or 2. Any other value shows no fragment here, then getTabAt
        // returns null and the delayed !! throws; a null value throws right away.
        when (currentIndex!!) {
            0 -> {
                if (null == basicFragment) {
                    basicFragment = LearnInfoFragment.newInstance("0")
                }
                showFragment(basicFragment!!)
            }
            1 -> {
                if (null == practiceFragment) {
                    practiceFragment = LearnInfoFragment.newInstance("1")
                }
                showFragment(practiceFragment!!)
            }
            2 -> {
                if (null == skillFragment) {
                    skillFragment = LearnInfoFragment.newInstance("2")
                }
                showFragment(skillFragment!!)
            }
        }

        // Selecting tab 1 or 2 fires onTabSelected, which shows the same already-added fragment
        // again. Tab 0 is already selected as the first tab added, so it fires onTabReselected,
        // which only logs.
        tabLayout.postDelayed(Runnable {
            tabLayout.getTabAt(currentIndex!!)!!.select() //延时选中
        }, 50)
    }

}
