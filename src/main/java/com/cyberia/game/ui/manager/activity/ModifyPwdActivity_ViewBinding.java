/*
 * Binds the views of a ModifyPwdActivity to its fields and sends clicks on the save button and the
 * three list rows to the activity's onViewClicked, then undoes all of it in unbind. The
 * constructor looks up each view by resource id under a source view and casts it to the field's
 * type. It keeps the four clickable views in its own fields so unbind can detach their listeners
 * later. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private ModifyPwdActivity target;

  /**
   * Kept only so unbind can remove the click listener from the save button; the three fields below
   * do the same for the list rows.
   */
  private View saveBtnClick;

  private View rlSeeList1Click;

  private View rlSeeList2Click;

  private View rlSeeList3Click;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searches the window's decor view, so every id may sit anywhere in the activity's window, and
    // the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.loginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'loginPhoneEdit'", EditText.class);
    target.oldPwdEdit = Utils.findRequiredViewAsType(source, R.id.old_pwd_edit, "field 'oldPwdEdit'", EditText.class);
    target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.new_pwd_edit, "field 'newPwdEdit'", EditText.class);
    target.ensureNewPwdEdit = Utils.findRequiredViewAsType(source, R.id.ensure_new_pwd_edit, "field 'ensureNewPwdEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnClick = view;
    // DebouncingOnClickListener filters out repeat clicks fired in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can tell the four clickable views apart,
        // since they all share this one handler.
        target.onViewClicked(v);
      }
    });
    target.tvSee1 = Utils.findRequiredViewAsType(source, R.id.tv_see1, "field 'tvSee1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_list1, "field 'rlSeeList1' and method 'onViewClicked'");
    target.rlSeeList1 = Utils.castView(view, R.id.rl_see_list1, "field 'rlSeeList1'", LinearLayout.class);
    rlSeeList1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSee2 = Utils.findRequiredViewAsType(source, R.id.tv_see2, "field 'tvSee2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_list2, "field 'rlSeeList2' and method 'onViewClicked'");
    target.rlSeeList2 = Utils.castView(view, R.id.rl_see_list2, "field 'rlSeeList2'", LinearLayout.class);
    rlSeeList2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSee3 = Utils.findRequiredViewAsType(source, R.id.tv_see3, "field 'tvSee3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_list3, "field 'rlSeeList3' and method 'onViewClicked'");
    target.rlSeeList3 = Utils.castView(view, R.id.rl_see_list3, "field 'rlSeeList3'", LinearLayout.class);
    rlSeeList3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // The target reference is the only state that marks the binding as live, so a cleared target
    // means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdit = null;
    target.oldPwdEdit = null;
    target.newPwdEdit = null;
    target.ensureNewPwdEdit = null;
    target.saveBtn = null;
    target.tvSee1 = null;
    target.rlSeeList1 = null;
    target.tvSee2 = null;
    target.rlSeeList2 = null;
    target.tvSee3 = null;
    target.rlSeeList3 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that capture the activity.
    saveBtnClick.setOnClickListener(null);
    saveBtnClick = null;
    rlSeeList1Click.setOnClickListener(null);
    rlSeeList1Click = null;
    rlSeeList2Click.setOnClickListener(null);
    rlSeeList2Click = null;
    rlSeeList3Click.setOnClickListener(null);
    rlSeeList3Click = null;
  }
}
