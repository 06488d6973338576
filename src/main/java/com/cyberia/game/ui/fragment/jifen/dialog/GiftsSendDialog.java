/*
 * Shows one points-gift item as a full-width dialog anchored to the bottom of the screen, built
 * only through newInstance so the item and its list position travel in the arguments Bundle.
 * onCreateView reads those arguments, styles the window, binds the views through the generated
 * GiftsSendDialog_ViewBinding and fills them from the item. Tapping rel_next hands the item and
 * position to the ActionCallBlack registered with setActionCallBlack, then dismisses. Tapping
 * rel_title opens the game detail screen instead. The callback lives only in a field, so a dialog
 * recreated by the system has none, and rel_next then just dismisses.
 */
package com.cyberia.game.ui.fragment.jifen.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.jifen.gifts.PointsGiftsInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

public class GiftsSendDialog extends DialogFragment {

    /**
     * The selected item and its position, read from the arguments Bundle, so each dialog keeps its
     * own item, also when the fragment is recreated.
     */
    private PointsGiftsInfo.UserDetailedListBean userDetailedListBean;
    /**
     * Not used by the dialog itself; it is passed back unchanged to the callback so the caller can
     * find the matching row.
     */
    private int position;

    /**
     * These fields are null until ButterKnife.bind in onCreateView assigns them, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.text_game_title)
    TextView text_game_title;
    @BindView(R.id.text_plat)
    TextView text_plat;
    @BindView(R.id.text_kucun)
    TextView text_kucun;
    @BindView(R.id.image_box)
    AppCompatImageView image_box;
    @BindView(R.id.text_des)
    TextView text_des;
    @BindView(R.id.text_duihuan)
    TextView text_duihuan;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private int genderSex = 0;

    /**
     * The keys "bean" and "position" must match the reads in onCreateView, which calls
     * getArguments() without a null check, so building the dialog with the bare constructor makes
     * it throw when shown.
     */
    public static GiftsSendDialog newInstance(PointsGiftsInfo.UserDetailedListBean bean, int pos) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("position", pos);
        GiftsSendDialog fragment = new GiftsSendDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both rel_title and rel_next reach this method through the binding's debouncing listeners,
     * and the click is reported to VdsAgent before it is handled.
     */
    @OnClick({R.id.rel_title, R.id.rel_next})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rel_next:
                // With no callback registered, the tap still closes the dialog but nothing is
                // redeemed.
                if (actionCallBack != null) {
                    actionCallBack.sendGiftsDialog(userDetailedListBean, position);
                }
                dismiss();
                break;
            case R.id.rel_title:
                LogUtils.loge("userDetailedListBean==" + userDetailedListBean.getG_id() + userDetailedListBean.getG_id());
                // Needs an attached activity, since getActivity() supplies the context for the new
                // screen.
                GameDetailActivity.startAction(getActivity(), userDetailedListBean.getGame_id(), userDetailedListBean.getGame_name());
                dismiss();
                break;
        }
    }

    public interface ActionCallBlack {
        void sendGiftsDialog(PointsGiftsInfo.UserDetailedListBean bean, int pos);
    }

    /**
     * Package-private and not kept in the arguments, so a caller must set it again after each
     * recreation.
     */
    ActionCallBlack actionCallBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        userDetailedListBean = (PointsGiftsInfo.UserDetailedListBean) getArguments().getSerializable("bean");
        position = getArguments().getInt("position");
        View view = inflater.inflate(R.layout.fragment_gift_dialog, container, false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TailentDialogStyle);
        // requestFeature has to run before the dialog receives its content view, which
        // DialogFragment sets from the view returned here.
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View decorView = getDialog().getWindow().getDecorView();
        // A colour of 0 is fully transparent, so only the inflated layout's own background is
        // drawn.
        decorView.setBackground(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.TailentDialogAnimation;
        // The top padding is given in raw pixels, not density-independent units, so its visible
        // size varies between screens.
        decorView.setPadding(0, 77, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Binding must follow inflation and precede the setText calls below, which read the bound
        // fields.
        ButterKnife.bind(this, view);
        setCancelable(true);

        // R.mipmap.game_icon is shown when the image cannot be loaded.
        ImageLoaderUtils.displayCorners(getActivity(), image_box, userDetailedListBean.getGame_img(), R.mipmap.game_icon);
        text_game_title.setText(userDetailedListBean.getGoods_name());
        text_plat.setText("游戏:"+userDetailedListBean.getGame_name());
        // The int stock count is joined to fixed labels, so a value of 0 is printed as is.
        text_kucun.setText("剩余"+userDetailedListBean.getSurplus_num()+"库存");
        text_des.setText(userDetailedListBean.getGoods_details());
        tv_next.setText(userDetailedListBean.getGoods_price()+"积分兑换");
        text_duihuan.setText(userDetailedListBean.getUse_desc());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setActionCallBlack(ActionCallBlack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
            VdsAgent.showDialogFragment(this, manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
