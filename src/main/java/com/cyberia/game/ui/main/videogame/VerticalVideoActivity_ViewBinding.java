/*
 * Connects four fields of VerticalVideoActivity to views found by id in a source view, and clears
 * them again on unbind. The constructor does all lookups at once, so a missing or mistyped view
 * fails at bind time rather than on first use. unbind may run only once: it drops its reference to
 * the activity first, then nulls each field, after which the activity holds none of these views.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.like.Like;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import de.greenrobot.event.EventBus;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Binds the views of VerticalVideoActivity (what the view-binding processor generates for it).
 */
public class VerticalVideoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and nulled by unbind; null marks the binding as
     * already cleared.
     */
    private VerticalVideoActivity target;

    @UiThread
    public VerticalVideoActivity_ViewBinding(VerticalVideoActivity target, View source) {
        this.target = target;
        target.mVerticalViewpager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'mVerticalViewpager'", VerticalViewPager.class);
        target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.dv, "field 'mDanmakuView'", DanmakuView.class);
        // back_img is bound as a LinearLayout, so the layout element with that id has to be a
        // LinearLayout or a subclass of it.
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", LinearLayout.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerticalVideoActivity target = this.target;
        // A second unbind fails at this check, because the first call nulled the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's bound fields are null, so using them after unbind fails.
        target.mVerticalViewpager = null;
        target.mDanmakuView = null;
        target.back_img = null;
        target.btn = null;
    }
}
