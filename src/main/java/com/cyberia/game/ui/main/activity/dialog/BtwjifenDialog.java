/*
 * Shows a title-less, non-cancelable dialog over a transparent window, sized to nearly the screen
 * width, whose close image dismisses it. newInstance records a position in static state before
 * creating the fragment, onCreateView inflates and binds the layout, onStart fixes the size, and
 * showNow routes through show().
 */
package com.cyberia.game.ui.main.activity.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;

public class BtwjifenDialog extends DialogFragment {
    /**
     * Static, so each newInstance call overwrites the value seen by every instance, including ones
     * already showing.
     */
    private static int position;
    private boolean isSelectedStars;
    private boolean isLoadingDialog;
    private int starsCount;

    public static BtwjifenDialog newInstance( int position) {
        BtwjifenDialog.position = position;
        Bundle args = new Bundle();
        BtwjifenDialog fragment = new BtwjifenDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public BtwjifenDialog() {
        this.isSelectedStars = false;
        this.isLoadingDialog = false;
        this.starsCount = 0;
    }


    public void setActionCallBlack(ActionCallBlack actionCallBlack) {
    }

    @OnClick(R.id.image_close)
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.image_close) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review, container, false);
        // The feature must be requested before DialogFragment attaches this view as the dialog
        // content; colour 0 is fully transparent, so only the inflated layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(0));
        ButterKnife.bind(this, view);
        // Back presses and outside taps do not dismiss it; only the close image or setDismiss do.
        setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is screen width minus 100 pixels, e.g. a 1080 px screen gives 980 px; height keeps
        // the window's current layout value.
        getDialog().getWindow().setLayout((dm.widthPixels - 100), getDialog().getWindow().getAttributes().height);
    }

    public void setDismiss() {
        isLoadingDialog = false;
        dismiss();
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        // Removes this fragment in a transaction first, then shows it with show(), which commits
        // asynchronously; any exception is printed and swallowed, so the dialog may not appear.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
            VdsAgent.showDialogFragment(this, manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface ActionCallBlack {
        void closeDialog(int position);

    }
}
