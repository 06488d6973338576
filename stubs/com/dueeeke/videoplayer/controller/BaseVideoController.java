// Stand-in for the dueeeke video player library, written for this project.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The control layer of a {@link VideoView}: a FrameLayout holding control components. It attaches every
 * component to the player it is set on and forwards each play state change to them.
 */
public class BaseVideoController extends FrameLayout {

    private final List<IControlComponent> mComponents = new ArrayList<>();
    private ControlWrapper mControlWrapper;

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds components whose views become layers of this controller. */
    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /**
     * Adds one component. A private component keeps its view where it already is (for example in a list
     * row) and only receives the player's state; any other one has its view added to this controller.
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (component == null) {
            return;
        }
        if (!mComponents.contains(component)) {
            mComponents.add(component);
        }
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        if (!isPrivate) {
            View view = component.getView();
            if (view != null && view.getParent() != this) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                addView(view, 0);
            }
        }
    }

    /** Called by the player this controller is set on. */
    public void setMediaPlayer(VideoView player) {
        mControlWrapper = new ControlWrapper(player);
        for (IControlComponent component : mComponents) {
            component.attach(mControlWrapper);
        }
    }

    /** Called by the player on each play state change (the VideoView.STATE_* values). */
    public void setPlayState(int playState) {
        // Only onPlayStateChanged reaches the components: unlike the library's controller, this
        // one never shows or hides them and never reports progress, lock or player state, so those
        // IControlComponent methods are never called from here.
        for (IControlComponent component : new ArrayList<>(mComponents)) {
            component.onPlayStateChanged(playState);
        }
    }
}
