/*
 * Changes the account password. configuration() attaches a submit listener that checks the three
 * password fields before calling changePwd. A successful change logs the user out locally, posts a
 * Logout event, closes the current activity and opens the login screen. configuration() needs an
 * attached view, since it calls mView directly.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import android.text.TextUtils;
import android.view.View;

import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.user.UserContract;
import com.bravivo.tuyida.ui.user.LoginActivity;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditPwdPresenter extends RxPresenter<UserContract.EditPwdView> implements UserContract.EditPwdPresenter {

    @Inject
    public EditPwdPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * The server's EditResult decides the outcome; a failure only shows its message and the user
     * stays logged in.
     */
    @Override
    public void changePwd(String oldPwd, String newPwd) {
        Disposable subscribe = mApiHelper.changePwd(oldPwd, newPwd)
                .compose(RxHelper.handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {

                    @Override
                    public void onNext(EditResult editResult) {
                        if (editResult.isSuccess()) {
                            // The local logout and the Logout event come first, so listeners see a
                            // logged-out state. The activity is then finished and login opened.
                            BaseDataHelper.logout();
                            EventBus.getDefault().post(new MyEvent.Logout());
                            // The same context is used to finish the activity and then to start
                            // LoginActivity. Both calls rely on mWeakContext still holding it.
                            mWeakContext.get().finish();
                            LoginActivity.start(mWeakContext.get());
                            ToastUtils.showShortToast("密码修改成功，请重新登录");
                        } else {
                            ToastUtils.showShortToast(editResult.getMessage());
                        }

                    }

                });
        addSubscribe(subscribe);
    }

    public void configuration() {
        mView.setOnEnterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old password is only checked for being empty here; it is not compared with
                // any stored value.
                String oldPwd = mView.getOriginalPwdString();
                String newPwd = mView.getNewPwdString();
                String enterPwd = mView.getEnterPwdString();
                if(TextUtils.isEmpty(oldPwd)||TextUtils.isEmpty(newPwd)||TextUtils.isEmpty(enterPwd)) {
                    ToastUtils.showShortToast("原始密码或新密码或确认密码不能为空，请重新输入");
                } else if(!newPwd.equals(enterPwd)) {
                    ToastUtils.showShortToast("新密码和确认密码不相同，请重新输入");
                }else if (newPwd.length()<6){
                    ToastUtils.showShortToast("新密码长度必须大于6");
                }else {
                    changePwd(oldPwd,newPwd);
                }
            }
        });
    }
}
