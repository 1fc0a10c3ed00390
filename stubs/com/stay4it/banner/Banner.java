/*
 * Stand-in for the banner view of com.stay4it.banner (not served by any registry): a pager
 * (id bannerViewPager) of images that turns on its own, with the current title under it.
 * Only the members the app calls: a(int) delay, a(b_2) transformer, b(List) images,
 * a(List) titles, b(int) style (0 hides the title), a(loader), a() start, a(listener) clicks.
 */
package com.stay4it.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.bosszy.R;
import com.stay4it.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows images in a BannerViewPager with a title line along the bottom. a() sets up the pages and
 * posts a runnable on the main looper. While there is more than one image, that runnable moves to
 * the next page every delay milliseconds, wrapping back to the first, until the view is detached.
 */
public class Banner extends FrameLayout {

    private final BannerViewPager pager;
    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int delay = 2000;
    private int style = 1;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private com.stay4it.banner.b.a loader;
    private com.stay4it.banner.a.a listener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, delay);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new BannerViewPager(context);
        pager.setId(R.id.bannerViewPager);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    public Banner a(int delay) {
        this.delay = delay;
        return this;
    }

    public Banner a(b_2 transformer) {
        pager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner b(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner a(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner b(int style) {
        this.style = style;
        return this;
    }

    public Banner a(com.stay4it.banner.b.a loader) {
        this.loader = loader;
        return this;
    }

    public Banner a(com.stay4it.banner.a.a listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages and starts turning them. */
    public Banner a() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                if (loader != null) {
                    loader.a(container.getContext(), images.get(position), image);
                }
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.a(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showTitle(0);
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, delay);
        return this;
    }

    private void showTitle(int position) {
        boolean shown = style != 0 && position < titles.size();
        titleView.setVisibility(shown ? VISIBLE : GONE);
        titleView.setText(shown ? titles.get(position) : null);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
