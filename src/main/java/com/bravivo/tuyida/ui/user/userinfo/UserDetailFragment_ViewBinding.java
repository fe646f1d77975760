/*
 * Binds UserDetailFragment to its inflated layout. The superclass binds ProgressFragment's views
 * first; then the constructor stores six views into the fragment's fields and gives each of seven
 * clickable views a listener that calls the matching fragment method. unbind undoes this in
 * reverse, with the superclass last, and it may run only once per binding.
 */
package com.bravivo.tuyida.ui.user.userinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailFragment_ViewBinding extends ProgressFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UserDetailFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View logoutView;

  private View avatarView;

  private View editPwdView;

  private View editPhoneView;

  private View nickView;

  private View sexView;

  private View identityView;

  @UiThread
  public UserDetailFragment_ViewBinding(final UserDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field in the error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvIdentityCard = Utils.findRequiredViewAsType(source, R.id.tv_identity_card, "field 'mTvIdentityCard'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    logoutView = view;
    // The debouncing listener drops a second click that arrives before it re-enables, so a quick
    // double tap opens only one logout dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_avatar, "method 'chooseAvatar'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edit_pwd, "method 'editPwd'");
    editPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edit_phone, "method 'editPhone'");
    editPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nick, "method 'editNick'");
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'editSex'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_identity_card, "method 'editIdentity'");
    identityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editIdentity();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared before the fragment's fields are reset.
    UserDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes a second unbind call fail with the exception above.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvAccount = null;
    target.mTvSex = null;
    target.mTvPhone = null;
    target.mTvIdentityCard = null;

    // Removing the listeners means the views no longer hold the fragment through the captured
    // target.
    logoutView.setOnClickListener(null);
    logoutView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    editPwdView.setOnClickListener(null);
    editPwdView = null;
    editPhoneView.setOnClickListener(null);
    editPhoneView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    identityView.setOnClickListener(null);
    identityView = null;

    // The superclass bindings are cleared last, mirroring the constructor, which binds them first.
    super.unbind();
  }
}
