/*
 * Sizes its sheet in onStart, once the dialog has built its design_bottom_sheet container: it sets
 * that container's height, makes the peek height equal to it and expands the sheet, so a collapsed
 * sheet looks the same as an expanded one. The height is recomputed on every start from the
 * current screen height and topOffset.
 */
package com.cyberia.game.ui.fragment;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that opens fully expanded and reaches from the bottom of the screen up to a gap
 * of {@link #setTopOffset} pixels below the top. Subclasses supply the content in onCreateView.
 */
public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * 0 by default, which makes the sheet as tall as the screen.
     */
    private int topOffset = 0;
    /**
     * Reassigned on every onStart from the container found there.
     */
    private BottomSheetBehavior<FrameLayout> behavior;

    /**
     * Gap in pixels left free above the sheet; set it before the sheet is shown.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * The behaviour of the shown sheet, used to hide it; null until the sheet has started.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then there is nothing
        // to size.
        if (dialog == null) {
            return;
        }
        // The Material library's container that wraps the content; its id belongs to that library.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = getSheetHeight();
        bottomSheet.setLayoutParams(layoutParams);
        behavior = BottomSheetBehavior.from(bottomSheet);
        // A peek height equal to the full height keeps a collapsed sheet at full size.
        behavior.setPeekHeight(layoutParams.height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * The screen height less the top offset, or the whole screen when the offset leaves no room.
     */
    private int getSheetHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int height = metrics.heightPixels - topOffset;
        // e.g. a 2000 px screen with offset 300 gives 1700; an offset of 2000 or more gives 0 or
        // less, so the full 2000 is used.
        return height > 0 ? height : metrics.heightPixels;
    }
}
