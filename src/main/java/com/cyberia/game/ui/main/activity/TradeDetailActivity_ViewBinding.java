/*
 * Binds the trade detail screen's views to TradeDetailActivity's fields and attaches click
 * handlers to five of them. ensure_btn calls the no-argument onViewClicked, while back_img,
 * down_img, share_img and huangou_btn call onViewClicked(View), so the activity tells those four
 * apart by the view passed in. Each lookup goes through a required-view call, so a missing id or
 * wrong view type fails binding at once with the field name in the message. unbind may run once;
 * it clears the target, nulls every bound field and detaches the five listeners.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;

public class TradeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private TradeDetailActivity target;

    /**
     * The five clickable views, kept so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View ensureBtnView;
    private View backImgView;
    private View downImgView;
    private View shareImgView;
    private View huangouBtnView;

    @UiThread
    public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeDetailActivity_ViewBinding(final TradeDetailActivity target, View source) {
        this.target = target;

        View view;
        // Views without a click handler are found and cast in one step; the call fails with the
        // quoted field name if the id is absent or the view has another type.
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
        target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
        target.tradeTimeType = Utils.findRequiredViewAsType(source, R.id.trade_time_type, "field 'tradeTimeType'", TextView.class);
        target.tradeTimeText = Utils.findRequiredViewAsType(source, R.id.trade_time_text, "field 'tradeTimeText'", TextView.class);
        target.tradeXhText = Utils.findRequiredViewAsType(source, R.id.trade_xh_text, "field 'tradeXhText'", TextView.class);
        target.tradePriceText = Utils.findRequiredViewAsType(source, R.id.trade_price_text, "field 'tradePriceText'", TextView.class);
        target.tradeQfText = Utils.findRequiredViewAsType(source, R.id.trade_qf_text, "field 'tradeQfText'", TextView.class);
        target.tradeDeviceTypeText = Utils.findRequiredViewAsType(source, R.id.trade_device_type_text, "field 'tradeDeviceTypeText'", TextView.class);
        target.tradeChargeText = Utils.findRequiredViewAsType(source, R.id.trade_charge_text, "field 'tradeChargeText'", TextView.class);
        target.tradeCheckedIcon = Utils.findRequiredViewAsType(source, R.id.trade_checked_icon, "field 'tradeCheckedIcon'", ImageView.class);
        target.tradeTitleText = Utils.findRequiredViewAsType(source, R.id.trade_title_text, "field 'tradeTitleText'", TextView.class);
        target.tradeContentText = Utils.findRequiredViewAsType(source, R.id.trade_content_text, "field 'tradeContentText'", TextView.class);
        target.picParent = Utils.findRequiredViewAsType(source, R.id.pic_parent, "field 'picParent'", GridView.class);
        target.tradeViewParent = Utils.findRequiredViewAsType(source, R.id.trade_view_parent, "field 'tradeViewParent'", LinearLayout.class);
        // Clickable views are found first, then cast into the field, and the raw view is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
        target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", Button.class);
        ensureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other handlers, this one calls the no-argument onViewClicked, so the
                // ensure button is handled apart from the four that pass their view.
                target.onViewClicked();
            }
        });
        target.tradeFailText = Utils.findRequiredViewAsType(source, R.id.trade_fail_text, "field 'tradeFailText'", TextView.class);
        target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        target.tradeFailParent = Utils.findRequiredViewAsType(source, R.id.trade_fail_parent, "field 'tradeFailParent'", LinearLayout.class);
        target.pwdParent = Utils.findRequiredViewAsType(source, R.id.pwd_parent, "field 'pwdParent'", LinearLayout.class);
        target.tradePwdText = Utils.findRequiredViewAsType(source, R.id.trade_pwd_text, "field 'tradePwdText'", TextView.class);
        target.gameInfoParent = Utils.findRequiredViewAsType(source, R.id.game_info_parent, "field 'gameInfoParent'", LinearLayout.class);
        // ExpandListView is the app's own widget class, so the layout must declare that class for
        // this cast to pass.
        target.tradeFullListView = Utils.findRequiredViewAsType(source, R.id.trade_full_list_view, "field 'tradeFullListView'", ExpandListView.class);
        target.rl_gengduo = Utils.findRequiredViewAsType(source, R.id.rl_gengduo, "field 'rl_gengduo'", RelativeLayout.class);
        target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        // back_img is cast to TextView; a layout view of another type fails here with a message
        // naming backImg.
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_img, "field 'downImg' and method 'onViewClicked'");
        target.downImg = Utils.castView(view, R.id.down_img, "field 'downImg'", ImageView.class);
        downImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
        shareImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleViewParent = Utils.findRequiredViewAsType(source, R.id.title_view_parent, "field 'titleViewParent'", LinearLayout.class);
        target.jiantou = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'jiantou'", TextView.class);
        // The id asd fills the field unusedLayout; the id and the field name differ, so a search
        // by one name will not find the other.
        target.unusedLayout = Utils.findRequiredViewAsType(source, R.id.asd, "field 'unusedLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.huangou_btn, "field 'huangou_btn' and method 'onViewClicked'");
        target.huangou_btn = Utils.castView(view, R.id.huangou_btn, "field 'huangou_btn'", Button.class);
        huangouBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is cleared, so the nulling below still
        // reaches the activity while any later call sees null and throws.
        TradeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, 34 in all; a field bound above needs
        // a matching line here.
        target.gameIcon = null;
        target.gameName = null;
        target.gameIntro = null;
        target.downText = null;
        target.tradeTimeType = null;
        target.tradeTimeText = null;
        target.tradeXhText = null;
        target.tradePriceText = null;
        target.tradeQfText = null;
        target.tradeDeviceTypeText = null;
        target.tradeChargeText = null;
        target.tradeCheckedIcon = null;
        target.tradeTitleText = null;
        target.tradeContentText = null;
        target.picParent = null;
        target.tradeViewParent = null;
        target.ensureBtn = null;
        target.tradeFailText = null;
        target.tv_game_name = null;
        target.tradeFailParent = null;
        target.pwdParent = null;
        target.tradePwdText = null;
        target.gameInfoParent = null;
        target.tradeFullListView = null;
        target.rl_gengduo = null;
        target.ll_detail = null;
        target.backImg = null;
        target.titleText = null;
        target.downImg = null;
        target.shareImg = null;
        target.titleViewParent = null;
        target.jiantou = null;
        target.unusedLayout = null;
        target.huangou_btn = null;

        // The anonymous listeners capture target, so detaching them removes the views' hold on the
        // activity; dropping the saved views afterwards leaves nothing here to rebind.
        ensureBtnView.setOnClickListener(null);
        ensureBtnView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        downImgView.setOnClickListener(null);
        downImgView = null;
        shareImgView.setOnClickListener(null);
        shareImgView = null;
        huangouBtnView.setOnClickListener(null);
        huangouBtnView = null;

    }
}
