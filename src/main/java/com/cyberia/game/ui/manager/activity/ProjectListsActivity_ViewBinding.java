/*
 * Connects ProjectListsActivity's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor finds each id in the source view and stores the view, typed as
 * listed, in the matching field of the target. unbind sets the same six fields back to null. The
 * list field here is bound as MyListView, and the loading area as LoadingLayout, so the layout
 * must declare those exact view types.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.ui.main.adapter.ZtGamesAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.MyListView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import ezy.ui.layout.LoadingLayout;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the views of ProjectListsActivity (what the view-binding processor generates for it).
 */
public class ProjectListsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards is how a repeated unbind is
     * detected.
     */
    private ProjectListsActivity target;

    @UiThread
    public ProjectListsActivity_ViewBinding(ProjectListsActivity target, View source) {
        this.target = target;
        target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
        target.projectTitle = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'projectTitle'", TextView.class);
        target.projectContent = Utils.findRequiredViewAsType(source, R.id.project_content, "field 'projectContent'", TextView.class);
        // The view with id full_list_view must be a MyListView, or this lookup fails with the
        // field name in the message.
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", MyListView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // The loading id must hold a LoadingLayout, because the field is assigned that type.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectListsActivity target = this.target;
        // Calling unbind twice throws an IllegalStateException instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is nulled here; a field added above needs a matching
        // line here.
        target.bannerImg = null;
        target.projectTitle = null;
        target.projectContent = null;
        target.fullListView = null;
        target.ll_bottom = null;
        target.loading = null;
    }
}
