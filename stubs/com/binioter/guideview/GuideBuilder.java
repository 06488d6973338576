// Stand-in for the binioter GuideView library, written for this project.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link Guide}: the target view to highlight, the dimming and shape of the highlight, and the
 * components shown around it.
 */
public class GuideBuilder {

    /** Told when the guide is shown and when it is dismissed. */
    public interface OnVisibilityChangedListener {

        void onShown();

        void onDismiss();
    }

    /** Highlight shapes for {@link #setHighTargetGraphStyle}. */
    public static final int RECTANGLE = 0;
    public static final int CIRCLE = 1;

    View targetView;
    int alpha = 255;
    int graphStyle = RECTANGLE;
    int cornerDp;
    int paddingDp;
    boolean overlayTarget;
    boolean outsideTouchable;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** Opacity of the dimming, 0-255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** {@link #RECTANGLE} or {@link #CIRCLE}. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        graphStyle = style;
        return this;
    }

    /** Corner radius of a rectangular highlight, in dp. */
    public GuideBuilder setHighTargetCorner(int corner) {
        cornerDp = corner;
        return this;
    }

    /** Space between the target and the edge of the highlight, in dp. */
    public GuideBuilder setHighTargetPadding(int padding) {
        paddingDp = padding;
        return this;
    }

    /** Whether the target is dimmed too (no highlight hole). */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /** Whether a touch dismisses the guide and still reaches the views below. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        if (component != null) {
            components.add(component);
        }
        return this;
    }

    /**
     * The guide keeps this builder and reads its fields whenever it lays out or draws, so setter
     * calls made after this still change it, while the library's builder refuses further changes
     * once a guide is created.
     */
    public Guide createGuide() {
        return new Guide(this);
    }
}
