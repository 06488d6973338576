/*
 * An ImageView that holds one checked flag, shows one of two icons for it, and plays a scale
 * bounce on request. The flag changes only through setChecked, which always redraws the icon. The
 * two animations are separate calls that never touch the flag, so callers pair them with
 * setChecked themselves. init stops any running animation and resets the scale, which matters when
 * the same view is shown again.
 */
package com.cyberia.game.ui.main.videogame.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyberia.game.R;

/**
 * The like button of the video pages: a heart that is either checked (liked) or not. Checking it
 * only changes the icon; showAnim and setCancel play the like and unlike animations. The screens
 * decide when it changes (after the server has taken the like).
 */
public class ShineButton extends ImageView {

    /**
     * Length in milliseconds of each half of a bounce, so a whole bounce takes about 300 ms.
     */
    private static final long ANIM_DURATION = 150;

    private boolean mChecked;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        // Shows the unchecked icon from the start, since mChecked is still false here.
        updateIcon();
    }

    /**
     * Prepares the button on the screen that shows it: the icon follows the current state and any
     * animation left over from a recycled page is dropped.
     */
    public void init(Context context) {
        // The context argument is not used; only the view's own animation and scale are reset.
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        updateIcon();
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        updateIcon();
    }

    /**
     * The like animation: the heart swells and settles.
     */
    public void showAnim() {
        bounce(1.3f);
    }

    /**
     * The unlike animation: the heart shrinks and settles.
     */
    public void setCancel() {
        bounce(0.7f);
    }

    private void bounce(float scale) {
        // Cancelling and resetting to 1 first makes a new bounce start from normal size even if
        // called mid-bounce, instead of scaling from wherever the last one stopped.
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        animate().scaleX(scale).scaleY(scale).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The second half starts only when the first ends, so showAnim goes 1.0 to 1.3 and
                // back to 1.0 over about 300 ms.
                animate().scaleX(1f).scaleY(1f).setDuration(ANIM_DURATION);
            }
        });
    }

    private void updateIcon() {
        setImageResource(mChecked ? R.mipmap.ic_comment_praise_select : R.mipmap.ic_comment_praise);
        // The selected state mirrors the flag so state-list drawables can follow it as well.
        setSelected(mChecked);
    }
}
