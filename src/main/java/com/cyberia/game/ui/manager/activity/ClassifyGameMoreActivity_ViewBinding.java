/*
 * Finds the full_list_view view of a ClassifyGameMoreActivity, stores it in the activity's
 * gameFullListView field, and clears that field again on unbind.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class ClassifyGameMoreActivity_ViewBinding implements Unbinder {
  private ClassifyGameMoreActivity target;

  @UiThread
  public ClassifyGameMoreActivity_ViewBinding(ClassifyGameMoreActivity target) {
    // Uses the window's decor view as the root of the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyGameMoreActivity_ViewBinding(ClassifyGameMoreActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a FullListView.
    target.gameFullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'gameFullListView'", FullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyGameMoreActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameFullListView = null;
  }
}
