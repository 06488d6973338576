/*
 * Looks up the fourteen NewGameView view fields by id under a source view and assigns them to the
 * target. unbind sets every one of them back to null. Each binder instance can be unbound once; a
 * second call throws.
 */
package com.cyberia.game.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewGameView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binder already unbound.
   */
  private NewGameView target;

  @UiThread
  public NewGameView_ViewBinding(NewGameView target) {
    // Passes the target as its own source, so ids are searched inside the NewGameView's own
    // hierarchy.
    this(target, target);
  }

  /**
   * Each lookup needs the view to exist with the given id and class. The string names the field
   * for the error raised when it does not. One missing id stops the constructor, leaving later
   * fields unassigned.
   */
  @UiThread
  public NewGameView_ViewBinding(NewGameView target, View source) {
    this.target = target;

    target.sencondGameIcon = Utils.findRequiredViewAsType(source, R.id.sencond_game_icon, "field 'sencondGameIcon'", ImageView.class);
    target.secondGameName = Utils.findRequiredViewAsType(source, R.id.second_game_name, "field 'secondGameName'", TextView.class);
    target.secondGameInfo = Utils.findRequiredViewAsType(source, R.id.second_game_info, "field 'secondGameInfo'", TextView.class);
    target.firstGameIcon = Utils.findRequiredViewAsType(source, R.id.first_game_icon, "field 'firstGameIcon'", ImageView.class);
    target.firstGameName = Utils.findRequiredViewAsType(source, R.id.first_game_name, "field 'firstGameName'", TextView.class);
    target.firstGameInfo = Utils.findRequiredViewAsType(source, R.id.first_game_info, "field 'firstGameInfo'", TextView.class);
    target.thirdGameIcon = Utils.findRequiredViewAsType(source, R.id.third_game_icon, "field 'thirdGameIcon'", ImageView.class);
    target.thirdGameName = Utils.findRequiredViewAsType(source, R.id.third_game_name, "field 'thirdGameName'", TextView.class);
    target.tv_gengd = Utils.findRequiredViewAsType(source, R.id.tv_gengd, "field 'tv_gengd'", TextView.class);
    target.thirdGameInfo = Utils.findRequiredViewAsType(source, R.id.third_game_info, "field 'thirdGameInfo'", TextView.class);
    target.rv_off = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'rv_off'", RecyclerView.class);
    target.sencondParent = Utils.findRequiredViewAsType(source, R.id.sencond_parent, "field 'sencondParent'", LinearLayout.class);
    target.firstParent = Utils.findRequiredViewAsType(source, R.id.first_parent, "field 'firstParent'", LinearLayout.class);
    target.thirdParent = Utils.findRequiredViewAsType(source, R.id.third_parent, "field 'thirdParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call hit the null check above rather than
    // silently repeating.
    this.target = null;

    target.sencondGameIcon = null;
    target.secondGameName = null;
    target.secondGameInfo = null;
    target.firstGameIcon = null;
    target.firstGameName = null;
    target.firstGameInfo = null;
    target.thirdGameIcon = null;
    target.thirdGameName = null;
    target.tv_gengd = null;
    target.thirdGameInfo = null;
    target.rv_off = null;
    target.sencondParent = null;
    target.firstParent = null;
    target.thirdParent = null;
  }
}
