/*
 * Provides a load-more footer for SmartRefreshLayout that shows an arrow image, a progress image
 * and a title line, inflated from a custom layout instead of the library's own footer layout. The
 * constructor reads the ClassicsFooter styling attributes to size the images, choose drawables and
 * colours, and resolve seven status texts. The refresh layout then drives the footer through
 * onStateChanged and onFinish, which change the title text and the arrow's visibility and
 * rotation. setNoMoreData switches the footer into a no-more-data mode in which both of those
 * methods skip their own display changes until the flag is cleared.
 */
package com.cyberia.game.ui.main.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 经典页脚
 */

public class MyRefreshFoot extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {
    /**
     * App-wide text overrides that are used only when the matching XML attribute is absent; they
     * are read during construction, so a value must be set before a footer is created to take
     * effect.
     */
    public static String REFRESH_FOOTER_PULLING = null;
    public static String REFRESH_FOOTER_RELEASE = null;
    public static String REFRESH_FOOTER_LOADING = null;
    public static String REFRESH_FOOTER_REFRESHING = null;
    public static String REFRESH_FOOTER_FINISH = null;
    public static String REFRESH_FOOTER_FAILED = null;
    public static String REFRESH_FOOTER_NOTHING = null;

    /**
     * The resolved status texts, assigned once in the constructor.
     */
    protected String mTextPulling;
    protected String mTextLoading;
    protected String mTextRelease;
    protected String mTextRefreshing;
    protected String mTextFinish;
    protected String mTextFailed;
    protected String mTextNothing;

    /**
     * True while the footer is in no-more-data mode; onFinish and onStateChanged check it.
     */
    protected boolean mNoMoreData = false;

    /**
     * Passes no attributes, so each text comes from a static override or from a string resource.
     */
    public MyRefreshFoot(Context context) {
        this(context, null);
    }

    public MyRefreshFoot(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflates into this view; act_myfoot must supply the arrow, progress and title ids that
        // the base class fields are then set to.
        View.inflate(context, R.layout.act_myfoot, this);
        ImageView arrowView = findViewById(R.id.srl_classics_arrow);
        ImageView progressView = findViewById(R.id.srl_classics_progress);
        mArrowView = arrowView;
        mProgressView = progressView;
        mTitleText = findViewById(R.id.srl_classics_title);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        // These casts need both images to be direct children of a RelativeLayout in act_myfoot.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // Both images share one right margin, which is 20dp unless the attribute sets it.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, SmartUtil.dp2px(20));

        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);
        // srlDrawableSize is read after the arrow-specific and progress-specific sizes, so when it
        // is present it overrides both.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute holds a SpinnerStyle ordinal that is used as an array index; when it is
        // absent, the current style is kept.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // An attribute drawable wins; otherwise one already set in the layout is kept; only when
        // neither exists is a new arrow created and tinted with the orange colour resource.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            arrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (arrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(getResources().getColor(R.color.orange));
            arrowView.setImageDrawable(mArrowDrawable);
        }
        // Same order of choice for the progress image, with a new ProgressDrawable as the last
        // resort.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (progressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(getResources().getColor(R.color.orange));
            progressView.setImageDrawable(mProgressDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            // Colours go through super so that the base class applies them; the fallback 0 is
            // never used because hasValue is checked first.
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // Each text is resolved as XML attribute, then static override, then string resource; for
        // example, with no srlTextPulling attribute and REFRESH_FOOTER_PULLING still null,
        // srl_footer_pulling is used.
        mTextPulling = ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling) ? ta.getString(R.styleable.ClassicsFooter_srlTextPulling) :
                (REFRESH_FOOTER_PULLING != null ? REFRESH_FOOTER_PULLING : context.getString(R.string.srl_footer_pulling));
        mTextRelease = ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease) ? ta.getString(R.styleable.ClassicsFooter_srlTextRelease) :
                (REFRESH_FOOTER_RELEASE != null ? REFRESH_FOOTER_RELEASE : context.getString(R.string.srl_footer_release));
        mTextLoading = ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading) ? ta.getString(R.styleable.ClassicsFooter_srlTextLoading) :
                (REFRESH_FOOTER_LOADING != null ? REFRESH_FOOTER_LOADING : context.getString(R.string.srl_footer_loading));
        mTextRefreshing = ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing) ? ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing) :
                (REFRESH_FOOTER_REFRESHING != null ? REFRESH_FOOTER_REFRESHING : context.getString(R.string.srl_footer_refreshing));
        mTextFinish = ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish) ? ta.getString(R.styleable.ClassicsFooter_srlTextFinish) :
                (REFRESH_FOOTER_FINISH != null ? REFRESH_FOOTER_FINISH : context.getString(R.string.srl_footer_finish));
        mTextFailed = ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed) ? ta.getString(R.styleable.ClassicsFooter_srlTextFailed) :
                (REFRESH_FOOTER_FAILED != null ? REFRESH_FOOTER_FAILED : context.getString(R.string.srl_footer_failed));
        mTextNothing = ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing) ? ta.getString(R.styleable.ClassicsFooter_srlTextNothing) :
                (REFRESH_FOOTER_NOTHING != null ? REFRESH_FOOTER_NOTHING : context.getString(R.string.srl_footer_nothing));

        // Recycled only after every attribute above has been read.
        ta.recycle();

        progressView.animate().setInterpolator(null);

        // The layout editor shows the loading look, with the progress image and no arrow; at run
        // time the footer starts in the pulling look, with the arrow and no progress image.
        mTitleText.setText(isInEditMode() ? mTextLoading : mTextPulling);

        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(arrowView, GONE);
        } else {
            progressView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(progressView, GONE);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // super runs first in both modes; only the title change and the hold time depend on the
        // flag.
        super.onFinish(refreshLayout, success);
        // Returning mFinishDuration keeps the finish or failed text showing for that long; in
        // no-more-data mode 0 is returned and the nothing text is left as it is.
        if (!mNoMoreData) {
            mTitleText.setText(success ? mTextFinish : mTextFailed);
            return mFinishDuration;
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ImageView arrowView = mArrowView;
        // While there is no more data, every state is ignored, so the nothing text and the hidden
        // arrow stay.
        if (!mNoMoreData) {
            switch (newState) {
                // None makes the arrow visible again, then falls into PullUpToLoad for the text
                // and rotation.
                case None:
                    arrowView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(arrowView, VISIBLE);
                    // falls through
                case PullUpToLoad:
                    mTitleText.setText(mTextPulling);
                    // 180 degrees while pulling and 0 at ReleaseToLoad, so the arrow flips as the
                    // state moves between the two.
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    // The arrow stays hidden after this until the None state or
                    // setNoMoreData(false) makes it visible again.
                    arrowView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(arrowView, GONE);
                    mTitleText.setText(mTextLoading);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(mTextRelease);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(mTextRefreshing);
                    arrowView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(arrowView, GONE);
                    break;
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a change, so repeated calls with the same value leave the current text
        // alone; the method returns true either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            ImageView arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(mTextNothing);
                arrowView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(arrowView, GONE);
            } else {
                mTitleText.setText(mTextPulling);
                arrowView.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(arrowView, VISIBLE);
            }
        }
        return true;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Primary colours are passed on only for the FixedBehind style; for any other style the
        // call changes nothing.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

}
