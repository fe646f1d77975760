/*
 * Account contracts for login, registration, password reset, profile edits, phone change and
 * password change, each written as a view/presenter pair. Most presenters take plain values and
 * answer with a UserInfo or an EditResult. The phone and password editors instead expose field
 * getters and click-listener setters, so the presenter can wire the buttons and read the input
 * itself.
 */
package com.bravivo.tuyida.mvp.contract.user;

import android.view.View;

import com.bravivo.tuyida.common.base.BasePresenter;
import com.bravivo.tuyida.common.base.BaseView;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.UserInfo;

import java.io.File;

public interface UserContract {

    interface LoginView extends BaseView {

        void loginSuccess(UserInfo userInfo);
    }


    interface LoginPresenter extends BasePresenter<LoginView> {

        void login(String username, String pwd, int type);
    }

    interface RegisterView extends BaseView {

        /**
         * Registration reuses the login callback, so a successful sign-up hands back a UserInfo
         * just as a login does.
         */
        void loginSuccess(UserInfo userInfo);

        void sendCaptchaSuccess(EditResult editResult);
    }


    interface RegisterPresenter extends BasePresenter<RegisterView> {

        void registerUser(String mobileNo, String captcha, String username, String pwd);

        /**
         * The int type is passed along with the phone number, and the reset-password presenter
         * below has the same signature.
         */
        void sendCaptcha(String phone, int type);
    }


    interface ResetPwdView extends BaseView {


        void resetPwdComplete(EditResult data);


        void sendCaptchaSuccess(EditResult data);
    }


    interface ResetPwdPresenter extends BasePresenter<ResetPwdView> {

        void resetPwd(String mobileNo, String captcha, String newPwd);

        void sendCaptcha(String phone, int type);
    }


    /**
     * Each profile change has its own callback, and every one of them receives the updated
     * UserInfo.
     */
    interface UserHomeView extends BaseView {

        void changeAvatarResponse(UserInfo info);

        void changeNickResponse(UserInfo info);

        void changeIdentityCardResponse(UserInfo info);

        void changeSexResponse(UserInfo info);
    }


    interface UserHomePresenter extends BasePresenter<UserHomeView> {

        void changeUserAvatar(File file);

        void changeNick(String nick);

        void changeIdentityCard(String identityCard);

        void changeSex(int sex);
    }

    interface EditPhoneView extends BaseView {

        String getCaptchaString();

        String getOriginalPhoneString();

        String getNewPhoneString();

        void sendCaptchaSuccess(EditResult data);

        void popThis();

        /**
         * Lets the presenter attach the confirm handler, which pairs with the getters above for
         * reading the fields.
         */
        void setOnEnterClickListener(View.OnClickListener onClickListener);

        void setOnGetCaptchaClickListener(View.OnClickListener onClickListener);

    }


    interface EditPhonePresenter extends BasePresenter<EditPhoneView> {

        void changePhoneNumber(String originalPhone, String newPhone, String captcha);

        void getCaptcha(String newPhone);

    }

    interface EditPwdView extends BaseView {

        String getEnterPwdString();

        String getNewPwdString();

        String getOriginalPwdString();

        void popThis();

        void setOnEnterClickListener(View.OnClickListener onClickListener);

    }

    interface EditPwdPresenter extends BasePresenter<EditPwdView> {

        /**
         * Takes only the original and new passwords, although the view exposes three password
         * fields.
         */
        void changePwd(String originalPwd, String newPwd);

    }
}
