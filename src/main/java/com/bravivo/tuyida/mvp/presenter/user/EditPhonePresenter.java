/*
 * Changes the bound mobile number. configuration() attaches two click listeners that read and
 * check the view's input fields. One listener requests a captcha, the other submits the change. On
 * a successful change, the stored UserInfo is updated with the new number and a masked copy before
 * the screen closes and events are posted. configuration() must run after the view is attached,
 * since it calls mView at once.
 */
package com.bravivo.tuyida.mvp.presenter.user;

import android.text.TextUtils;
import android.view.View;

import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.constant.Constant;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.common.rx.RxHelper;
import com.bravivo.tuyida.common.rx.subscriber.ProgressDialogSubscriber;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.user.UserContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditPhonePresenter extends RxPresenter<UserContract.EditPhoneView> implements UserContract.EditPhonePresenter {

    @Inject
    public EditPhonePresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * Sends a captcha to the new number using the phone-change captcha type; the view receives the
     * EditResult whatever its success flag.
     */
    @Override
    public void getCaptcha(String newPhone) {
        Disposable subscribe = mApiHelper.sendCaptcha(newPhone, Constant.CAPTCHA_TYPE_PHONE)
                .compose(RxHelper.handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {

                    @Override
                    public void onNext(EditResult editResult) {
                        mView.sendCaptchaSuccess(editResult);
                    }

                });
        addSubscribe(subscribe);
    }

    /**
     * newPhoneNumber is final because the subscriber writes it into the stored user after the
     * server accepts the change.
     */
    @Override
    public void changePhoneNumber(final String oldPhoneNumber,final String newPhoneNumber, String captchaStr) {
        Disposable subscribe = mApiHelper.changePhoneNumber(oldPhoneNumber, newPhoneNumber, captchaStr)
                .compose(RxHelper.handleResultAndScheduler())
                .subscribeWith(new ProgressDialogSubscriber<EditResult>(mWeakContext.get()) {

                    @Override
                    public void onNext(EditResult editResult) {
                        // A failed change only shows the server message; the stored user and the
                        // screen stay unchanged.
                        if (editResult.isSuccess()) {
                            UserInfo userInfo = BaseDataHelper.getUser();
                            userInfo.setMobilePhone(newPhoneNumber);
                            // Keeps the first three and last characters from index 7, for example
                            // "13812345678" becomes "138****5678". Input shorter than seven
                            // characters throws StringIndexOutOfBoundsException.
                            userInfo.setShieldMobilePhone(newPhoneNumber.substring(0, 3) + "****" + newPhoneNumber.substring(7));
                            // The user is saved before the screen closes and the events are
                            // posted. Anything reading BaseDataHelper on receipt then sees the new
                            // number.
                            BaseDataHelper.putUser(userInfo);
                            mView.popThis();
                            ToastUtils.showShortToast("修改成功");
                            // Posts two events: a marker for the phone change, and the updated
                            // UserInfo itself for subscribers of that type.
                            EventBus.getDefault().post(new MyEvent.ChangePhoneNumber());
                            EventBus.getDefault().post(userInfo);
                        } else {
                            ToastUtils.showShortToast(editResult.getMessage());
                        }
                    }

                });
        addSubscribe(subscribe);
    }

    public void configuration() {
        mView.setOnGetCaptchaClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty new number is rejected locally, so no captcha request is sent.
                String newPhoneStr = mView.getNewPhoneString();
                if (!TextUtils.isEmpty(newPhoneStr)) {
                    getCaptcha(newPhoneStr);
                } else {
                    ToastUtils.showShortToast("请输入新手机号");
                }
            }
        });
        mView.setOnEnterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound number comes from the locally stored user, not from the server.
                UserInfo userInfo = BaseDataHelper.getUser();
                String oldPhoneNumber = userInfo.getMobilePhone();
                String inputOldPhoneNumber = mView.getOriginalPhoneString();
                String newPhone = mView.getNewPhoneString();
                String captchaStr = mView.getCaptchaString();
                // Checks run in order and stop at the first failure. For example, typed old
                // "139…", new "139…" fails the second check before the stored number is compared.
                if (TextUtils.isEmpty(inputOldPhoneNumber) || TextUtils.isEmpty(newPhone) || TextUtils.isEmpty(captchaStr)) {
                    ToastUtils.showShortToast("原手机号或新手机号或验证码为空，请重新输入");
                } else if (inputOldPhoneNumber.equals(newPhone)) {
                    ToastUtils.showShortToast("原手机号和新手机号不能相同，请重新输入");
                } else if (!inputOldPhoneNumber.equals(oldPhoneNumber)) {
                    ToastUtils.showShortToast("原手机号和已绑定手机号不相同，请重新输入");
                } else if (newPhone.equals(oldPhoneNumber)) {
                    ToastUtils.showShortToast("新手机号不能和已绑定手机号相同，请重新输入");
                } else {
                    changePhoneNumber(inputOldPhoneNumber, newPhone, captchaStr);
                }
            }
        });
    }
}
