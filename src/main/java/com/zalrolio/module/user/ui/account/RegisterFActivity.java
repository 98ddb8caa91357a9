/*
 * Registration step that sets only a password. The finish button validates the trimmed text and
 * sends its MD5 to the presenter; on setPwdSuc the session is marked as having a password and
 * RegisterSActivity takes over, closing this screen. The profile callbacks of UserInfoView are
 * empty here.
 */
package com.zalrolio.module.user.ui.account;

import app.util.EditTextUtils;
import app.util.InputValidator;
import app.util.KeyboardUtils;
import app.util.Md5Utils;
import app.util.UserSession;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.ui.account.contract.UserInfoView;
import com.zalrolio.module.user.ui.account.presenter.AccountInfoPresenter;

@Route(path = "/user/RegisterFActivity")
public class RegisterFActivity extends ActionBarActivity<AccountInfoPresenter> implements UserInfoView{

    /**
     * Returns false unconditionally; the base class decides what that means.
     */
    @Override
    protected boolean isViewAttached() {
        return false;
    }

    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_finish)     TextView mTvFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_register_f;
    }

    @Override
    protected AccountInfoPresenter createPresenter() {
        return  new AccountInfoPresenter();
    }


    /**
     * The finish view follows the password text through EditTextUtils, and the keyboard action is
     * handled by RegisterFEditorActionListener.
     */
    @Override
    protected void initViews() {
        EditTextUtils.keepHintOnFocus(mEtPwd);
        EditTextUtils.bindTextToView(mEtPwd, mTvFinish);
        mEtPwd.setOnEditorActionListener( new RegisterFEditorActionListener(this));
    }

    /**
     * Both the field and its surrounding row make the field focusable, focus it and open the
     * keyboard.
     */
    @OnClick({R.id.rl_edit_pwd, R.id.et_pwd})
    void onEditPwdClicked(View view) {
        mEtPwd.setFocusable(true);
        mEtPwd.setFocusableInTouchMode(true);
        mEtPwd.requestFocus();
        mEtPwd.findFocus();
        KeyboardUtils.showKeyboard(mEtPwd);
    }

    /**
     * Stops when validatePassword returns true; otherwise the hashed password is sent for the
     * current IM user id.
     */
    @OnClick(R.id.tv_finish)
    void onFinishClicked() {
        KeyboardUtils.hideKeyboard((View) mEtPwd);
        String password = mEtPwd.getText().toString().trim();
        if (InputValidator.validatePassword(password, this)) return;
        presenter.setPassword( UserSession.getImUserId(context),Md5Utils.md5(password));
    }

    /**
     * Saves the password passed back by the presenter and the has-password flag before moving to
     * the nickname step.
     */
    @Override
    public void setPwdSuc(String password) {
        UserSession.setPassword(context,password);
        UserSession.setHasPassword(context,true);
        final Intent intent = new Intent(this, RegisterSActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Left empty because this screen never calls updateInfo or uploadFile.
     */
    @Override
    public void updateInfoSuc(String nickname, String icon) {

    }

    @Override
    public void onUploadFileSuc(String path) {

    }
}
