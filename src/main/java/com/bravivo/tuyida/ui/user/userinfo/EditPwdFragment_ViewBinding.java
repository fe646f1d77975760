/*
 * Looks up the four change-password views in the given root and stores them in the fragment's
 * fields, after the base binding has bound its own; unbind clears them again, so the fragment may
 * use these fields only between construction and unbind.
 */
package com.bravivo.tuyida.ui.user.userinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment_ViewBinding;

/**
 * Binds the change-password form; the confirm listener is set by the presenter, not here.
 */
public class EditPwdFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditPwdFragment target;

  @UiThread
  public EditPwdFragment_ViewBinding(EditPwdFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // and the quoted text names the field in that error.
    target.etOriginalPwd = Utils.findRequiredViewAsType(source, R.id.et_original_pwd, "field 'etOriginalPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etEnterPwd = Utils.findRequiredViewAsType(source, R.id.et_enter_pwd, "field 'etEnterPwd'", EditText.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    EditPwdFragment target = this.target;
    // A second unbind is an error, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOriginalPwd = null;
    target.etNewPwd = null;
    target.etEnterPwd = null;
    target.tvEnter = null;

    super.unbind();
  }
}
