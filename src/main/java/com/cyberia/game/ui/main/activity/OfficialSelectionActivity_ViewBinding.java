/*
 * Binds the views of OfficialSelectionActivity's layout into the activity's fields and wires seven
 * of them to its single onViewClicked(View) handler, then undoes all of it in unbind(). The
 * constructor looks each id up under a source view and casts it to the field's declared type. Each
 * id that is also clickable is found once, cast into its field, kept in a private View field and
 * given a debouncing listener. unbind() clears the target's fields and those seven listeners, and
 * it can run only once per binding.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class OfficialSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, which is how it detects a second
   * call.
   */
  private OfficialSelectionActivity target;

  @UiThread
  public OfficialSelectionActivity_ViewBinding(OfficialSelectionActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // view hierarchy when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialSelectionActivity_ViewBinding(final OfficialSelectionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is absent or the view is not a TextView. Binding then stops at that view,
    // so fields after it stay unset.
    target.nearHintText = Utils.findRequiredViewAsType(source, R.id.near_hint_text, "field 'nearHintText'", TextView.class);
    View view;
    // A clickable view is looked up once and used for both its field and its listener. The
    // description names both uses, so a missing id reports the field and the method that depended
    // on it.
    view = Utils.findRequiredView(source, R.id.near_parent, "field 'nearParent' and method 'onViewClicked'");
    target.nearParent = Utils.castView(view, R.id.near_parent, "field 'nearParent'", LinearLayout.class);
    // Kept so unbind() can detach this listener after the target's field has been cleared.
    nearParentClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts to the
    // main thread after the previous click has run, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same onViewClicked(View), so the activity must tell
        // them apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ListView.class);
    target.operateParent = Utils.findRequiredViewAsType(source, R.id.operate_parent, "field 'operateParent'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.floatParent = Utils.findRequiredViewAsType(source, R.id.float_parent, "field 'floatParent'", LinearLayout.class);
    target.nearHintText1 = Utils.findRequiredViewAsType(source, R.id.near_hint_text1, "field 'nearHintText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    // Cast to TextView. castView throws IllegalStateException if the view under this id is of
    // another type.
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    backImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.near_parent1, "field 'nearParent1' and method 'onViewClicked'");
    target.nearParent1 = Utils.castView(view, R.id.near_parent1, "field 'nearParent1'", LinearLayout.class);
    nearParent1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'gameTypeParent' and method 'onViewClicked'");
    target.gameTypeParent = Utils.castView(view, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
    gameTypeParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_parent1, "field 'game_type_parent1' and method 'onViewClicked'");
    target.game_type_parent1 = Utils.castView(view, R.id.game_type_parent1, "field 'game_type_parent1'", LinearLayout.class);
    gameTypeParent1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields get no listener, so unbind() only nulls them.
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
    target.im_xiala = Utils.findRequiredViewAsType(source, R.id.im_xiala, "field 'im_xiala'", ImageView.class);
    target.im_xiala1 = Utils.findRequiredViewAsType(source, R.id.im_xiala1, "field 'im_xiala1'", ImageView.class);
    target.et_sou = Utils.findRequiredViewAsType(source, R.id.et_sou, "field 'et_sou'", EditText.class);
    target.et_sou1 = Utils.findRequiredViewAsType(source, R.id.et_sou1, "field 'et_sou1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_diansou, "field 'll_diansou' and method 'onViewClicked'");
    target.ll_diansou = Utils.castView(view, R.id.ll_diansou, "field 'll_diansou'", LinearLayout.class);
    llDiansouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diansou1, "field 'll_diansou1' and method 'onViewClicked'");
    target.ll_diansou1 = Utils.castView(view, R.id.ll_diansou1, "field 'll_diansou1'", LinearLayout.class);
    llDiansou1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are library widget types. Their ids must still exist in this layout, or binding
    // fails here like any other required view.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the rest of the method can still reach
    // the activity.
    OfficialSelectionActivity target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on listener fields that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its view tree. Any code that reads these
    // fields after unbind() gets null.
    target.nearHintText = null;
    target.nearParent = null;
    target.tradeListView = null;
    target.operateParent = null;
    target.noDataView = null;
    target.floatParent = null;
    target.nearHintText1 = null;
    target.back_img = null;
    target.nearParent1 = null;
    target.gameTypeParent = null;
    target.game_type_parent1 = null;
    target.contentParent = null;
    target.im_xiala = null;
    target.im_xiala1 = null;
    target.et_sou = null;
    target.et_sou1 = null;
    target.ll_diansou = null;
    target.ll_diansou1 = null;
    target.refreshLayout = null;
    target.loading = null;
    target.nestedScrollView = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable from these views.
    nearParentClick.setOnClickListener(null);
    nearParentClick = null;
    backImgClick.setOnClickListener(null);
    backImgClick = null;
    nearParent1Click.setOnClickListener(null);
    nearParent1Click = null;
    gameTypeParentClick.setOnClickListener(null);
    gameTypeParentClick = null;
    gameTypeParent1Click.setOnClickListener(null);
    gameTypeParent1Click = null;
    llDiansouClick.setOnClickListener(null);
    llDiansouClick = null;
    llDiansou1Click.setOnClickListener(null);
    llDiansou1Click = null;
  }

  /**
   * One field per clickable view. Each is set only in the constructor and nulled in unbind(), and
   * is the binding's only handle for removing that view's listener.
   */
  private View nearParentClick;
  private View backImgClick;
  private View nearParent1Click;
  private View gameTypeParentClick;
  private View gameTypeParent1Click;
  private View llDiansouClick;
  private View llDiansou1Click;
}
