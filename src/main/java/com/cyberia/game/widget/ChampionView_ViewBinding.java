package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import java.util.List;

/**
 * Binds the views of ChampionView (what the view-binding processor generates for it).
 */
public class ChampionView_ViewBinding implements Unbinder {
    private ChampionView target;

    @UiThread
    public ChampionView_ViewBinding(ChampionView target, View source) {
        this.target = target;
        target.championView = Utils.findRequiredViewAsType(source, R.id.champion_view, "field 'championView'", LinearLayout.class);
        target.firstGameIcon = Utils.findRequiredViewAsType(source, R.id.first_game_icon, "field 'firstGameIcon'", ImageView.class);
        target.sencondGameIcon = Utils.findRequiredViewAsType(source, R.id.sencond_game_icon, "field 'sencondGameIcon'", ImageView.class);
        target.thirdGameIcon = Utils.findRequiredViewAsType(source, R.id.third_game_icon, "field 'thirdGameIcon'", ImageView.class);
        target.firstGameName = Utils.findRequiredViewAsType(source, R.id.first_game_name, "field 'firstGameName'", TextView.class);
        target.secondGameName = Utils.findRequiredViewAsType(source, R.id.second_game_name, "field 'secondGameName'", TextView.class);
        target.thirdGameName = Utils.findRequiredViewAsType(source, R.id.third_game_name, "field 'thirdGameName'", TextView.class);
        target.firstGameInfo = Utils.findRequiredViewAsType(source, R.id.first_game_info, "field 'firstGameInfo'", TextView.class);
        target.secondGameInfo = Utils.findRequiredViewAsType(source, R.id.second_game_info, "field 'secondGameInfo'", TextView.class);
        target.thirdGameInfo = Utils.findRequiredViewAsType(source, R.id.third_game_info, "field 'thirdGameInfo'", TextView.class);
        target.firstGameDis = Utils.findRequiredViewAsType(source, R.id.first_game_dis, "field 'firstGameDis'", TextView.class);
        target.secondGameDis = Utils.findRequiredViewAsType(source, R.id.second_game_dis, "field 'secondGameDis'", TextView.class);
        target.thirdGameDis = Utils.findRequiredViewAsType(source, R.id.third_game_dis, "field 'thirdGameDis'", TextView.class);
        target.firstParent = Utils.findRequiredViewAsType(source, R.id.first_parent, "field 'firstParent'", LinearLayout.class);
        target.sencondParent = Utils.findRequiredViewAsType(source, R.id.sencond_parent, "field 'sencondParent'", LinearLayout.class);
        target.thirdParent = Utils.findRequiredViewAsType(source, R.id.third_parent, "field 'thirdParent'", LinearLayout.class);
        target.firstDown = Utils.findRequiredViewAsType(source, R.id.first_down, "field 'firstDown'", TextView.class);
        target.secondDown = Utils.findRequiredViewAsType(source, R.id.second_down, "field 'secondDown'", TextView.class);
        target.thirdDown = Utils.findRequiredViewAsType(source, R.id.third_down, "field 'thirdDown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChampionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.championView = null;
        target.firstGameIcon = null;
        target.sencondGameIcon = null;
        target.thirdGameIcon = null;
        target.firstGameName = null;
        target.secondGameName = null;
        target.thirdGameName = null;
        target.firstGameInfo = null;
        target.secondGameInfo = null;
        target.thirdGameInfo = null;
        target.firstGameDis = null;
        target.secondGameDis = null;
        target.thirdGameDis = null;
        target.firstParent = null;
        target.sencondParent = null;
        target.thirdParent = null;
        target.firstDown = null;
        target.secondDown = null;
        target.thirdDown = null;
    }
}
