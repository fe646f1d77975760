/*
 * Shows the signed-in user's profile, read from BaseDataHelper, and lets the user change avatar,
 * nickname, sex and ID-card number. Each change goes to the presenter, whose answer comes back
 * through a change*Response callback that shows a toast and updates one view. Password and phone
 * edits push other fragments. A phone change is picked up through the ChangePhoneNumber event,
 * which rereads the stored user. mUser is set in init and read later by editNick and editPhone, so
 * those clicks rely on setupUserInfo having found a user.
 */
package com.bravivo.tuyida.ui.user.userinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.common.imageloader.ImageLoaderHelper;
import com.bravivo.tuyida.common.imageloader.ImageLoaderOptions;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.common.utils.ImagePickHelper;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.user.UserContract;
import com.bravivo.tuyida.mvp.presenter.user.UserHomePresenter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserDetailFragment extends ProgressFragment<UserHomePresenter> implements UserContract.UserHomeView {

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_identity_card)
    TextView mTvIdentityCard;

    /**
     * Snapshot of the stored user, taken in setupUserInfo and taken again when the phone number
     * changes.
     */
    private UserInfo mUser;

    @Override
    public void changeAvatarResponse(UserInfo user) {
        ToastUtils.showShortToast("头像上传成功");
        // Loads the photo URL returned in the response, not the local file that was picked.
        ImageLoaderHelper.getInstance().showImageDefault(mIvAvatar,user.getPhotoUrl());
    }

    @Override
    public void changeNickResponse(UserInfo user) {
        ToastUtils.showShortToast("昵称修改成功");
        mTvNickname.setText(user.getUserName());
    }

    @Override
    public void changeSexResponse(UserInfo user) {
        ToastUtils.showShortToast("性别修改成功");
        // Sex 0 shows "女" and any other value shows "男". This is the same rule as setupUserInfo,
        // and it matches the item order in editSex.
        mTvSex.setText(user.getSex() == 0 ?"女":"男");
    }

    @Override
    public void changeIdentityCardResponse(UserInfo user) {
        ToastUtils.showShortToast("身份证修改成功");
        // Unlike setupUserInfo, an empty card number here is shown as it is, with no "无" fallback.
        mTvIdentityCard.setText(user.getEncryptCardID());
    }

    @Override
    protected void retryRequest() {
    }

    @Override
    protected int setupLayout() {
        return R.layout.frament_user_detail;
    }

    @Override
    protected String setupTitle() {
        return "个人信息";
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {
        setupUserInfo();
    }

    private void setupUserInfo() {
        mUser = BaseDataHelper.getUser();
        // With no stored user the views keep their layout defaults and mUser stays empty.
        if (EmptyUtils.isEmpty(mUser)) {
            return;
        }
        // Placeholder and error use the same default avatar, so a missing or failing URL still
        // shows it.
        ImageLoaderHelper.getInstance().showImage(new ImageLoaderOptions.Builder(mIvAvatar, mUser.getPhotoUrl())
                .error(R.mipmap.ic_user_avatar)
                .placeholder(R.mipmap.ic_user_avatar)
                .build());
        mTvNickname.setText(mUser.getUserName());
        mTvAccount.setText(mUser.getLoginName());
        mTvSex.setText(mUser.getSex() == 0 ? "女" : "男");
        // Shows the masked number from getShieldMobilePhone.
        mTvPhone.setText(mUser.getShieldMobilePhone());
        // An empty card number shows "无".
        mTvIdentityCard.setText(EmptyUtils.isEmpty(mUser.getEncryptCardID()) ? "无" : mUser.getEncryptCardID());
    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        new MaterialDialog.Builder(mActivity)
                .content(R.string.is_logout)
                .negativeText(R.string.cancel)
                .positiveText(R.string.positive)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clears stored login data first, so subscribers to Logout see the
                        // logged-out state, then closes the dialog and the host activity.
                        BaseDataHelper.logout();
                        EventBus.getDefault().post(new MyEvent.Logout());
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .show();
    }

    @OnClick(R.id.layout_avatar)
    public void chooseAvatar() {
        ImagePickHelper.pickImage(mActivity, 3, 1, null, new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                // Only the first picked file is uploaded, as a File built from its path.
                mPresenter.changeUserAvatar(new File(result.get(0).getPath()));
            }
        });
    }

    @OnClick(R.id.layout_edit_pwd)
    public void editPwd() {
        pushFragment(new EditPwdFragment());
    }

    @OnClick(R.id.layout_edit_phone)
    public void editPhone() {
        EditPhoneFragment editPhoneFragment = new EditPhoneFragment();
        Bundle bundle = new Bundle();
        // The masked number is passed, not the full one.
        bundle.putString(EditPhoneFragment.INTENT_EXTRAS_PHONE,mUser.getShieldMobilePhone());
        editPhoneFragment.setArguments(bundle);
        pushFragment(editPhoneFragment);
    }

    @OnClick(R.id.layout_nick)
    public void editNick() {
        // Prefills the current name, or an empty field when there is none.
        String nickName = EmptyUtils.isNotEmpty(mUser.getUserName()) ? mUser.getUserName() : "";
        new MaterialDialog.Builder(mActivity)
                .inputRange(1, 15)
                .input("请输入昵称", nickName, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        dialog.dismiss();
                        mPresenter.changeNick(input.toString());
                    }
                })
                .show();
    }

    @OnClick(R.id.layout_sex)
    public void editSex() {
        new MaterialDialog.Builder(mActivity)
                .items("女", "男")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        // which is the item index: 0 for "女" and 1 for "男", which is the value
                        // sent to the presenter.
                        mPresenter.changeSex(which);
                    }
                })
                .show();
    }

    @OnClick(R.id.layout_identity_card)
    public void editIdentity() {
        new MaterialDialog.Builder(mActivity)
                .inputRange(18, 18)
                .input("请输入身份证号", null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        dialog.dismiss();
                        mPresenter.changeIdentityCard(input.toString());
                    }
                })
                .show();
    }
    /**
     * Re-reads the stored user, which the phone change has updated.
     */
    @Subscribe
    public void ChangePhoneNumberSucceed(MyEvent.ChangePhoneNumber result){
        // Rereads the whole stored user so mUser and the phone view show the changed number.
        mUser = BaseDataHelper.getUser();
        mTvPhone.setText(mUser.getShieldMobilePhone());
    }
}
