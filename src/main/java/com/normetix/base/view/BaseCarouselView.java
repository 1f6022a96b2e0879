/*
 * Shows a looping carousel built from a ViewPager, whose adapter is supplied by a subclass, and a
 * row of dot indicators pinned to the bottom centre. Looping works by having the adapter report
 * Integer.MAX_VALUE pages and mapping each page to an item with position modulo the item count;
 * the page-change listener uses the same modulo to highlight one dot. setData copies items into
 * carouselItemList in place, rebuilds one dot per item and notifies the adapter. Autoplay uses a
 * handler that holds this view weakly. Each delivered message 0 advances one page and queues the
 * next, touches pause the cycle, and lifting the finger restarts it.
 */
package com.normetix.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.normetix.common.R;
import com.normetix.common.utils.ResourceUtil;
import com.normetix.common.utils.UIUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用的轮播图控件
 *
 */

public abstract class BaseCarouselView<T> extends RelativeLayout {

    private ViewPager viewPager;
    private BaseCarouselAdapter baseCarouselAdapter;
    private List<View> dotList;
    public final Context context;
    private LinearLayout llayout;
    public List<T> carouselItemList = new ArrayList<>();
    private AutoPlayHandler handler;
    static class AutoPlayHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the view alive; if the view has been
         * collected, the message is dropped.
         */
        private final WeakReference<BaseCarouselView> carouselView;

        AutoPlayHandler(BaseCarouselView view) {
            carouselView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseCarouselView view = carouselView.get();
            if (view != null) {
                view.handleMessage(msg);
            }
        }
    }

    /**
     * With isAttach false no handler is created, so startAutoPlay and stopAutoPlay return at once
     * and the carousel never advances by itself.
     */
    public BaseCarouselView(Context context, AttributeSet attrs, Boolean isAttach) {
        super(context, attrs);
        this.context = context;
        initView();
        if (isAttach) {
            initHandler();
        }
    }

    public BaseCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initHandler();
    }


    public BaseCarouselView(Context context) {
        this(context, null);
    }

    private void initHandler() {
        handler = new AutoPlayHandler(this);
    }
    /**
     * Called from initView while this constructor is still running, so a subclass's own field
     * initializers and constructor body have not run yet when it executes.
     */
    public abstract BaseCarouselAdapter getCarouselAdapter();
    private void initView() {
        viewPager = new ViewPager(context);
        RelativeLayout.LayoutParams lpViewPager = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(lpViewPager);
        BaseCarouselView.this.addView(viewPager, lpViewPager);

        llayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams.bottomMargin = UIUtil.dip2pixel(context, 8);
        BaseCarouselView.this.addView(llayout, layoutParams);

        // setData changes carouselItemList in place rather than replacing it, so an adapter built
        // over that same list sees the new items.
        baseCarouselAdapter = getCarouselAdapter();
        viewPager.setAdapter(baseCarouselAdapter);
        // Returning false lets the pager still handle the touch. DOWN and MOVE pause autoplay, and
        // any other action, such as UP or CANCEL, restarts it.
        viewPager.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                stopAutoPlay();
            } else {
                startAutoPlay();
            }
            return false;
        });
        // Defaults are loaded only when no drawable has been set yet; the null initialisers below
        // run before this constructor body.
        if (indicatorColorNormal == null) {
            indicatorColorNormal =  ResourceUtil.getDrawable(context,R.drawable.label_default);
        }
        if (indicatorColorChoose == null) {
            indicatorColorChoose = ResourceUtil.getDrawable(context,R.drawable.label_choose);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int currentItemPosition) {
                if (BaseCarouselView.this.carouselItemList.size() == 0) {
                    return;
                }
                // Maps the page to an item and its dot: with three items, page 7 gives 7 % 3 = 1,
                // so dot 1 is highlighted. This relies on dotList holding one view per item, as
                // built by setData.
                int currentPosition = currentItemPosition % carouselItemList.size();
                for (int i = 0; i < BaseCarouselView.this.carouselItemList.size(); i++) {
                    if (i == currentPosition) {
                        dotList.get(i).setBackgroundDrawable(indicatorColorChoose);
                    } else {
                        dotList.get(i).setBackgroundDrawable(indicatorColorNormal);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private Drawable indicatorColorNormal = null;
    private Drawable indicatorColorChoose = null;
    /**
     * 设置点的颜色
     *
     * @param colorNormal   正常的颜色
     * @param colorSelected 被选中的颜色
     */
    public void setIndicatorColor(Drawable colorNormal, Drawable colorSelected) {
        // Only later highlighting uses the new drawables; dots already drawn keep theirs until the
        // next page change or setData.
        this.indicatorColorChoose = colorSelected;
        this.indicatorColorNormal = colorNormal;
    }
    public void setIndicatorColor(@DrawableRes int colorNormal, @DrawableRes int colorSelected) {
        this.indicatorColorNormal = ResourceUtil.getDrawable(context,colorNormal);
        this.indicatorColorChoose = ResourceUtil.getDrawable(context,colorSelected);
    }

    public void stopAutoPlay() {
        if (handler == null) {
            return;
        }
        handler.removeMessages(0);
    }

    /**
     * Items past the first one keep the 3-second cycle running. With exactly one item, this
     * returns without queuing a message.
     */
    public void startAutoPlay() {
        if (handler == null) {
            return;
        }
        if (carouselItemList.size() == 1) {
            return;
        }
        // Any pending message is dropped before one is queued 3000 ms out, and each handled
        // message queues the next one, which keeps a single 3-second cycle going.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    private void handleMessage(Message msg) {
        // Moves one page forward and queues the next step. Because getCount is Integer.MAX_VALUE,
        // the index only ever grows and the modulo mapping turns it back into an item.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        startAutoPlay();
    }

    public void setData(List<T> carouselItemList) {
        this.carouselItemList.clear();
        this.carouselItemList.addAll(carouselItemList);
        // Old dots are removed before new ones are added, so the row always matches the current
        // item count.
        llayout.removeAllViews();
        baseCarouselAdapter.notifyDataSetChanged();
        // With exactly one item pending autoplay is stopped, and startAutoPlay returns early while
        // only one item is set.
        if (carouselItemList.size() == 1) {
            stopAutoPlay();
        }
        // Each dot is 6 by 2 dp with 3 dp on each side, and the first dot starts highlighted,
        // matching page 0.
        dotList = new ArrayList<>();
        for (int i = 0; i < carouselItemList.size(); i++) {
            View view = new View(context);
            LinearLayout.LayoutParams lp_view = new LinearLayout.LayoutParams(UIUtil.dip2pixel(context,6), UIUtil.dip2pixel(context,2));
            int margin = UIUtil.dip2pixel(context, 3);
            lp_view.setMargins(margin, 0, margin, 0);
            llayout.addView(view, lp_view);
            dotList.add(view);

            if (i == 0) {
                view.setBackgroundDrawable(indicatorColorChoose);
            } else {
                view.setBackgroundDrawable(indicatorColorNormal);
            }

        }
    }
    /**
     * Subclasses build each page's view in initCarouselView, fill it in initCarouselItem and react
     * to taps in onItemClick. The item for a page is always position modulo the list size.
     */
    public static abstract class BaseCarouselAdapter<T> extends PagerAdapter {
        protected Context context;
        protected List<T> carouselItemList;

        public BaseCarouselAdapter(Context context, List<T> carouselItemList) {
            this.context = context;
            this.carouselItemList = carouselItemList;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // initCarouselView must return a ViewGroup, since its first child is read below.
            // initCarouselItem gets only the item and not the view, so any link between the two is
            // up to the subclass.
            final View view = initCarouselView(container);
            if (carouselItemList.size() != 0) {
                initCarouselItem(carouselItemList.get(getRealPosition(position)));
            }
            // If the first child is a CardView, the click listener is attached to that card;
            // otherwise it goes on the whole page view. Either way, a tap on an empty list is
            // ignored.
            if (((ViewGroup) view).getChildAt(0) instanceof CardView) {
                ((ViewGroup) view).getChildAt(0).setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (carouselItemList.size() == 0) {
                            return;
                        }
                        int realPosition = getRealPosition(position);
                        T itemData = carouselItemList.get(realPosition);
                        onItemClick(itemData);
                    }
                });
            } else {
                view.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (carouselItemList.size() == 0) {
                            return;
                        }
                        int realPosition = getRealPosition(position);
                        T itemData = carouselItemList.get(realPosition);
                        onItemClick(itemData);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        private int getRealPosition(int position) {
            if (carouselItemList.size() == 0) {
                // Throws on an empty list; otherwise, for example, page 10 with 4 items maps to 10
                // % 4 = 2.
                throw new IllegalArgumentException("carouselItemList's size is 0.");
            }
            return position % carouselItemList.size();
        }

        protected abstract void initCarouselItem(T itemData);

        protected abstract View initCarouselView(ViewGroup container);

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so the
            // pages pick up the new data.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Makes the page count effectively endless, which gives the carousel its looping
            // behaviour.
            return Integer.MAX_VALUE;
        }

        protected abstract void onItemClick(T itemData);
    }
}
