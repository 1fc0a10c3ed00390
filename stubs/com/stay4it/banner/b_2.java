/*
 * Stand-in for the banner library's page transformer (com.stay4it.banner, not served by any
 * registry). b_2.a is the default: pages slide without any extra effect.
 */
package com.stay4it.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class b_2 implements ViewPager.PageTransformer {

    public static final b_2 a = new b_2();

    @Override
    public void transformPage(View page, float position) {
    }
}
