/*
 * Change-password screen in a passive-view style: the fragment exposes the raw text of the
 * original, new and confirmation password fields and a setter for the confirm button's listener.
 * init calls mPresenter.configuration(), from which the presenter can attach that listener and
 * read the fields. Validation and the request are left to the presenter, which can close the
 * screen through popThis. Back navigation pops the fragment the same way.
 */
package com.bravivo.tuyida.ui.user.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.user.UserContract;
import com.bravivo.tuyida.mvp.presenter.user.EditPwdPresenter;

public class EditPwdFragment extends BaseFragment<EditPwdPresenter> implements UserContract.EditPwdView {

    @BindView(R.id.et_original_pwd)
    EditText etOriginalPwd;

    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;

    @BindView(R.id.et_enter_pwd)
    EditText etEnterPwd;

    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Override
    protected int setupLayout() {
        return R.layout.fragment_edit_pwd;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {
        // The fields are bound before init runs, so the presenter can use the getters and setters
        // right away.
        mPresenter.configuration();
    }

    @Override
    protected void onNavigation() {
        popFragment();
    }

    @Override
    public void popThis() {
        popFragment();
    }

    @Override
    public void setOnEnterClickListener(View.OnClickListener listener) {
        tvEnter.setOnClickListener(listener);
    }

    @Override
    protected String setupTitle() {
        return getString(R.string.title_change_pwd);
    }

    /**
     * The getters return untrimmed text exactly as typed.
     */
    @Override
    public String getOriginalPwdString() {
        return etOriginalPwd.getText().toString();
    }

    @Override
    public String getNewPwdString() {
        return etNewPwd.getText().toString();
    }

    @Override
    public String getEnterPwdString() {
        return etEnterPwd.getText().toString();
    }
}
