/*
 * Looks up five views of FootprintFragment in a given root view and stores them in the fragment's
 * fields, then clears those fields again when unbind is called. The constructor and unbind are a
 * pair: one binding object serves one fragment view, and unbind may run only once.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.VideoGridViewAdapter;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoActivity;
import com.cyberia.game.ui.manager.contract.VideoContract;
import com.cyberia.game.ui.manager.presenter.videosPresenter;
import com.cyberia.game.widget.MynoeGridView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import de.greenrobot.event.EventBus;

/**
 * Binds the views of FootprintFragment (what the view-binding processor generates for it).
 */
public class FootprintFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which marks the binding as
     * spent.
     */
    private FootprintFragment target;

    @UiThread
    public FootprintFragment_ViewBinding(FootprintFragment target, View source) {
        this.target = target;
        // Each lookup throws if the root has no view with that id or if the view is not of the
        // given class, and the quoted text names the field in that error. Here the view with id
        // back_img must be a TextView.
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", TextView.class);
        target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
        target.pic_parent = Utils.findRequiredViewAsType(source, R.id.pic_parent, "field 'pic_parent'", MynoeGridView.class);
        target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FootprintFragment target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_img = null;
        target.pullToRefreshScrollView = null;
        target.pic_parent = null;
        target.contentParent = null;
        target.noDataView = null;
    }
}
