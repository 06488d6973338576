/*
 * Clips the image to the largest circle that fits inside the padding. The circle path is rebuilt
 * on every size change. If it is still empty at draw time, onDraw builds it once. onDraw then
 * clips the canvas to it only for the ImageView's own drawing.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形显示的 ImageView（按视图内切圆裁剪）
 */
public class CircleImageView extends ImageView {

    /**
     * Reused across draws; it stays empty until a size with a positive content area is known.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Covers a draw that comes before onSizeChanged has built the path. A view whose content
        // area is zero or negative keeps an empty path, so it is checked again on every draw.
        if (clipPath.isEmpty()) {
            updateClipPath(getWidth(), getHeight());
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so drawing that follows this view's
        // content is not cut to the circle.
        canvas.restoreToCount(save);
    }

    private void updateClipPath(int w, int h) {
        clipPath.reset();
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // The diameter is the shorter content side. For example, 200x120 content gives radius 60,
        // centred in the content box and shifted by the left and top padding.
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
    }
}
