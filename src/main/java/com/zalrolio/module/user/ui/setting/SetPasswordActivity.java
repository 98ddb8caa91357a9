/*
 * Sets a new password or changes an existing one, chosen by the isSetPwd extra. In change mode the
 * old-password field is shown and the title replaced. On finish, the new password is validated and
 * compared with its confirmation. The password is then hashed and sent to the presenter:
 * bindAccount with old and new hashes in change mode, unbindAccount with the new hash otherwise.
 * setPwdSuc stores the result and hands it back to the caller.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.setting.contract.PwdView;
import com.zalrolio.module.user.ui.setting.presenter.ThirdAccountPresenterImpl;

import app.util.InputValidator;
import app.util.Md5Utils;
import app.util.SharedPrefs;
import app.util.ToastUtils;
import app.util.UserSession;

public class SetPasswordActivity extends BaseMvpActivity<ThirdAccountPresenterImpl>
    implements PwdView {
    @BindView(R2.id.warm_id_tv)
    TextView warmIdTv;
    @BindView(R2.id.pwd_tv)
    TextView pwdTv;
    @BindView(R2.id.pwd_et)
    EditText pwdEt;
    @BindView(R2.id.confirm_pwd_et)
    EditText confirmPwdEt;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.old_pwd_layout)
    LinearLayout oldPwdLayout;
    @BindView(R2.id.old_pwd_et)
    EditText oldPwdEt;

    /**
     * Read from the isSetPwd extra in initView, false when the extra is absent. It must be set
     * before onFinishClicked unboxes it.
     */
    private Boolean isSetPwdMode;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_set_password;
    }

    @Override
    protected void initView() {
        isSetPwdMode =
            getIntent().getBooleanExtra("isSetPwd", false);
        SharedPrefs sp = UserSession.getUserPrefs(context);
        warmIdTv.setText(UserSession.lastNonEmpty(sp.getString("account"),
            sp.getString("account_alias")));
        if (isSetPwdMode) {
            oldPwdLayout.setVisibility(View.VISIBLE);
            titleTv.setText("修改密码");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R2.id.btn_finish)
    public void onFinishClicked() {
        String pwd = pwdEt.getText().toString();
        String confirmPwd = confirmPwdEt.getText().toString();
        // The old-password field is read in both modes but only used when isSetPwdMode is true.
        String oldPwd = oldPwdEt.getText().toString();

        // A true return from InputValidator.validatePassword ends the click before the
        // confirmation check.
        if (InputValidator.validatePassword(pwd, this)) {
            return;
        }
        // The comparison is exact, so a trailing space makes the two fields differ.
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.showPlainToast(context, "确认密码和密码不一致");
            return;
        }
        // Passwords leave this screen only as Md5Utils.md5 hashes; the user id comes from
        // UserSession.getImUserId.
        if(isSetPwdMode){
            presenter.bindAccount(UserSession.getImUserId(context).longValue(), Md5Utils.md5(oldPwd),
                Md5Utils.md5(pwd));
        }else{
            presenter.unbindAccount(UserSession.getImUserId(context).longValue(), Md5Utils.md5(pwd));
        }
    }

    @Override
    protected ThirdAccountPresenterImpl createPresenter() {
        return new ThirdAccountPresenterImpl();
    }

    /**
     * Presenter callback that stores the password and the has-password flag. It then returns
     * RESULT_OK with a pwd extra, which SecuritySettingActivity.onActivityResult checks for being
     * non-empty.
     */
    @Override
    public void setPwdSuc(String pwd) {
        ToastUtils.showPlainToast(context, "设置密码成功");
        UserSession.setPassword(context, pwd);
        UserSession.setHasPassword(context, true);

        Intent intent = new Intent();
        intent.putExtra("pwd", pwd);
        setResult(RESULT_OK, intent);

        finish();
    }
}
