// Stand-in for the binioter GuideView library, written for this project.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A dimming overlay over the whole activity window with a highlight around the target view and the
 * builder's components placed around it. A touch dismisses it.
 */
public class Guide {

    private final GuideBuilder mConfig;
    private boolean mShouldCheckLocInWindow = true;
    private MaskView mMask;

    Guide(GuideBuilder config) {
        mConfig = config;
    }

    /** Whether the target is located within the window (true) or on the screen (false). */
    public void setShouldCheckLocInWindow(boolean check) {
        mShouldCheckLocInWindow = check;
    }

    /**
     * Here the mask can only go on the activity's decor view and appears without animation, while
     * the library's Guide can also be shown over a given ViewGroup and can play enter and exit
     * animations.
     */
    public void show(Activity activity) {
        if (mMask != null || activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        mMask = new MaskView(activity);
        root.addView(mMask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mConfig.listener != null) {
            mConfig.listener.onShown();
        }
    }

    public void dismiss() {
        if (mMask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mMask.getParent();
        if (parent != null) {
            parent.removeView(mMask);
        }
        mMask = null;
        if (mConfig.listener != null) {
            mConfig.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mTarget = new RectF();
        private final List<View> mComponentViews = new ArrayList<>();
        private final float mDensity;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            mDensity = context.getResources().getDisplayMetrics().density;
            mPaint.setColor(Color.argb(mConfig.alpha, 0, 0, 0));
            mPaint.setStyle(Paint.Style.FILL);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (Component component : mConfig.components) {
                View view = component.getView(inflater);
                if (view != null) {
                    mComponentViews.add(view);
                    addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }

        private void updateTarget() {
            View target = mConfig.targetView;
            if (target == null) {
                mTarget.setEmpty();
                return;
            }
            int[] targetLoc = new int[2];
            int[] selfLoc = new int[2];
            if (mShouldCheckLocInWindow) {
                target.getLocationInWindow(targetLoc);
                getLocationInWindow(selfLoc);
            } else {
                target.getLocationOnScreen(targetLoc);
                getLocationOnScreen(selfLoc);
            }
            float padding = mConfig.paddingDp * mDensity;
            float left = targetLoc[0] - selfLoc[0];
            float top = targetLoc[1] - selfLoc[1];
            mTarget.set(left - padding, top - padding,
                    left + target.getWidth() + padding, top + target.getHeight() + padding);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            updateTarget();
            for (int i = 0; i < mComponentViews.size(); i++) {
                place(mComponentViews.get(i), mConfig.components.get(i));
            }
        }

        private void place(View view, Component component) {
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            float x;
            float y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = mTarget.left - w;
                    y = fit(component.getFitPosition(), mTarget.top, mTarget.bottom, h);
                    break;
                case Component.ANCHOR_RIGHT:
                    x = mTarget.right;
                    y = fit(component.getFitPosition(), mTarget.top, mTarget.bottom, h);
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(component.getFitPosition(), mTarget.left, mTarget.right, w);
                    y = mTarget.top - h;
                    break;
                case Component.ANCHOR_OVER:
                    x = mTarget.centerX() - w / 2f;
                    y = mTarget.centerY() - h / 2f;
                    break;
                case Component.ANCHOR_BOTTOM:
                default:
                    x = fit(component.getFitPosition(), mTarget.left, mTarget.right, w);
                    y = mTarget.bottom;
                    break;
            }
            int l = Math.round(x + component.getXOffset() * mDensity);
            int t = Math.round(y + component.getYOffset() * mDensity);
            view.layout(l, t, l + w, t + h);
        }

        private float fit(int fitPosition, float start, float end, int size) {
            switch (fitPosition) {
                case Component.FIT_START:
                    return start;
                case Component.FIT_END:
                    return end - size;
                default:
                    return (start + end) / 2f - size / 2f;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            updateTarget();
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!mConfig.overlayTarget && !mTarget.isEmpty()) {
                if (mConfig.graphStyle == GuideBuilder.CIRCLE) {
                    float radius = Math.max(mTarget.width(), mTarget.height()) / 2f;
                    mPath.addCircle(mTarget.centerX(), mTarget.centerY(), radius, Path.Direction.CW);
                } else {
                    float corner = mConfig.cornerDp * mDensity;
                    mPath.addRoundRect(mTarget, corner, corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(mPath, mPaint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mConfig.outsideTouchable) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
