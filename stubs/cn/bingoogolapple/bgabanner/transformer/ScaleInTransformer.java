// Stand-in for a bga-banner class missing from the served 2.1.7 jar, written for this project.
package cn.bingoogolapple.bgabanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the current page full size and the pages beside it scaled down, growing as they move to the
 * middle. Each side page shrinks towards its inner edge so it stays next to the current one.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height / 2f);
        float clamped = Math.max(-1f, Math.min(1f, position));
        // position 0 pivots on the centre, -1 (left page) on its right edge, 1 (right page) on its left edge
        page.setPivotX(width * (0.5f - 0.5f * clamped));
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(clamped));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
