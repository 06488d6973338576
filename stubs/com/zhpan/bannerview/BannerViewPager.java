// Stand-in for the zhpan BannerViewPager library, written for this project.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a ViewPager2 whose pages are made and bound by a {@link BaseBannerAdapter}, looping when it
 * has more than one page, optionally turning pages by itself, with a slider indicator at the bottom.
 * Positions given to callers are real positions (0 .. data size - 1).
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {

    /** Told when a page is tapped. */
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** Loop length multiplier: the pager starts in the middle of size * LOOP virtual pages. */
    private static final int LOOP = 500;

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mData = new ArrayList<>();
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final PagerAdapter mPagerAdapter = new PagerAdapter();
    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private boolean mAutoPlay;
    private int mInterval = 3000;
    private int mScrollDuration;
    private int mIndicatorStyle;
    private boolean mCreated;
    private boolean mPlaying;
    private boolean mLifecyclePaused;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new IndicatorView(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicator, indicatorParams);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                mIndicator.setCurrent(real);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = realPosition(position);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    /** Delay between automatic page turns, in ms. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** Duration of a page turn, in ms (ViewPager2 keeps its own smooth-scroll speed). */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    /** Clips the banner to rounded corners of the given radius (px). */
    public BannerViewPager<T, VH> setRoundCorner(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    /** The indicator style; the slider indicator is drawn as rounded bars whatever the style. */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        return this;
    }

    /** Gap between indicator sliders, in px. */
    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        mIndicator.gap = gap;
        mIndicator.requestLayout();
        return this;
    }

    /** Width of a normal and of the checked indicator slider, in px. */
    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicator.normalWidth = normalWidth;
        mIndicator.checkedWidth = checkedWidth;
        mIndicator.requestLayout();
        return this;
    }

    /** Colour of a normal and of the checked indicator slider. */
    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicator.normalColor = normalColor;
        mIndicator.checkedColor = checkedColor;
        mIndicator.invalidate();
        return this;
    }

    /** ViewPager2.ORIENTATION_HORIZONTAL or ORIENTATION_VERTICAL. */
    public BannerViewPager<T, VH> setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    /** Stops turning pages while the lifecycle is paused, resumes after, and stops for good on destroy. */
    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                switch (event) {
                    case ON_PAUSE:
                        mLifecyclePaused = true;
                        stopLoop();
                        break;
                    case ON_RESUME:
                        mLifecyclePaused = false;
                        startLoop();
                        break;
                    case ON_DESTROY:
                        stopLoop();
                        source.getLifecycle().removeObserver(this);
                        break;
                    default:
                        break;
                }
            }
        });
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    /** Adds a callback told of page changes with real positions. */
    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        if (callback != null) {
            mCallbacks.add(callback);
        }
        return this;
    }

    /** Builds the banner with the adapter set; data comes through {@link #refreshData}. */
    public void create() {
        if (mAdapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        mCreated = true;
        mViewPager.setAdapter(mPagerAdapter);
        resetPages();
    }

    /** Replaces the pages with the given data and starts from the first one. */
    public void refreshData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mCreated) {
            resetPages();
        }
    }

    /** The current data. */
    public List<T> getData() {
        return mData;
    }

    private void resetPages() {
        stopLoop();
        mPagerAdapter.notifyDataSetChanged();
        mIndicator.setPageCount(mData.size());
        mIndicator.setCurrent(0);
        mViewPager.setCurrentItem(mData.size() > 1 ? mData.size() * (LOOP / 2) : 0, false);
        startLoop();
    }

    private int realPosition(int virtual) {
        int size = mData.size();
        return size == 0 ? 0 : virtual % size;
    }

    private void startLoop() {
        if (mAutoPlay && mCreated && !mPlaying && !mLifecyclePaused && mData.size() > 1 && isAttachedToWindow()) {
            mPlaying = true;
            mHandler.postDelayed(mAutoPlayTask, mInterval);
        }
    }

    private void stopLoop() {
        mPlaying = false;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopLoop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startLoop();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Feeds the banner adapter's pages to the ViewPager2. */
    private class PagerAdapter extends RecyclerView.Adapter<VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(mAdapter.getLayoutId(viewType), parent, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return mAdapter.createViewHolder(itemView, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final int real = realPosition(position);
            mAdapter.onBind(holder, mData.get(real), real, mData.size());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick(real);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            int size = mData.size();
            return size > 1 ? size * LOOP : size;
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getViewType(realPosition(position));
        }
    }

    /** Rounded slider bars, the checked one wider and in its own colour. */
    private static class IndicatorView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        int normalWidth;
        int checkedWidth;
        int gap;
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        private int pageCount;
        private int current;

        IndicatorView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            normalWidth = Math.round(8 * density);
            checkedWidth = normalWidth;
            gap = normalWidth;
        }

        void setPageCount(int count) {
            pageCount = count;
            setVisibility(count > 1 ? VISIBLE : GONE);
            requestLayout();
        }

        void setCurrent(int position) {
            current = position;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = pageCount <= 0 ? 0
                    : (pageCount - 1) * (normalWidth + gap) + checkedWidth;
            int height = Math.max(1, normalWidth / 2);
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float height = getHeight();
            float x = 0;
            for (int i = 0; i < pageCount; i++) {
                boolean checked = i == current;
                float width = checked ? checkedWidth : normalWidth;
                paint.setColor(checked ? checkedColor : normalColor);
                rect.set(x, 0, x + width, height);
                canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
                x += width + gap;
            }
        }
    }
}
