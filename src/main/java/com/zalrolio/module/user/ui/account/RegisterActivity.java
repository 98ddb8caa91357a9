/*
 * Second registration screen where a user sets a password, nickname and optional head image in one
 * step. initViews attaches watchers and shows the masked phone number from the user preferences;
 * the photo dialog leads to onActivityResult, which uploads the chosen file. The start button
 * validates input and asks the presenter to set the MD5 of the password, then the callbacks chain
 * in order: setPwdSuc calls updateInfo, and updateInfoSuc saves the session values and opens the
 * main screen. The fields password, nickname and headUrl carry data between these callbacks.
 */
package com.zalrolio.module.user.ui.account;

import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.InputValidator;
import app.util.KeyboardUtils;
import app.util.Md5Utils;
import app.util.Navigator;
import app.util.PhoneFormatter;
import app.util.UserSession;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.ui.account.contract.UserInfoView;
import com.zalrolio.module.user.ui.account.presenter.AccountInfoPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/RegisterActivity")
public class RegisterActivity extends ActionBarActivity<AccountInfoPresenter> implements UserInfoView{


    /**
     * Returns false unconditionally; what the base class does with this value is decided there.
     */
    @Override
    protected boolean isViewAttached() {
        return false;
    }


    /**
     * Request codes that onActivityResult uses to tell a camera result (17) from an album result
     * (18).
     */
    static int takePhotoRequestCode =  17;
    static int pickPhotoRequestCode =  18;

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.iv_icon_camera)
    ImageView mIvIconCamera;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @BindView(R.id.btn_start)
    Button mBtnStart;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_register;
    }

    @Override
    protected AccountInfoPresenter createPresenter() {
        return  new AccountInfoPresenter();
    }


    /**
     * Each edit field gets its own watcher class; both take this activity so they can act on its
     * views.
     */
    private void bindTextWatchers() {
        mEtNickname.addTextChangedListener( new RegisterTextWatcher(this));
        mEtPassword.addTextChangedListener(new NicknameTextWatcher(this));
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        bindTextWatchers();
        // Phone and country code come from the stored user preferences and are shown in masked
        // international form.
        String phoneNumber = UserSession.getUserPrefs(this).getString("phone");
        final String areaCode = UserSession.getUserPrefs(this).getString("country_code");
        mTvPhone.setText( PhoneFormatter.formatMaskedInternational(phoneNumber, areaCode));
        observeLayout(mRlContent);
        mRlContent.setOnTouchListener( new RegisterTouchListener(this));
    }

    private void observeLayout(View contentView) {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new RegisterLayoutListener(this,contentView));

    }

    /**
     * A camera result carries one path as the string extra "result"; an album result carries a
     * list under the same key and only its first entry is uploaded. Results with another code, a
     * non-OK status or null data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == takePhotoRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String path = data.getStringExtra("result");
                Log.d("test001","path=============="+path);
                File file= new File(path);
                presenter.uploadFile(file);
            }
        } else if (requestCode == pickPhotoRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> result = data.getStringArrayListExtra("result");
                Log.d("test001","select-path=============="+result.get(0));
                File file= new File(result.get(0));
                presenter.uploadFile(file);
            }
        }
    }

    @OnClick(R.id.fl_nickname)
    void onFocusNickClicked(View view) {
        KeyboardUtils.showKeyboard(mEtNickname);
    }

    @OnClick(R.id.rl_edit_pwd)
    void onFocusPwdClicked(View view) {
        KeyboardUtils.showKeyboard(mEtPassword);
    }

    @OnClick(R.id.fl_head)
    public void onHeadCicked(View view) {
        showPhotoDialog();
    }
    /**
     * Builds a titleless list dialog with camera first and album second, plus a cancel option, and
     * hands clicks to RegisterImagePickDialogListener.
     */
    private void showPhotoDialog() {
        AppDialog dialog = new AppDialog(this, 4);
        dialog.hideTitle();
        List<String> items = new ArrayList<>();
        items.add(context.getString(R.string.take_photo));
        items.add(context.getString(R.string.select_from_photo_album));
        dialog.setListItems(items, new RegisterImagePickDialogListener(this));
        dialog.showCancel();
        dialog.showDialog();
    }

    /**
     * The two validators are read with opposite sense: the flow stops when validatePassword
     * returns true, and when validateNotEmptyAndLength returns false. The nickname is checked with
     * a limit of 12, and only the MD5 hash of the password goes to the presenter.
     */
    @OnClick(R.id.btn_start)
    public void onStartClicked(View view) {
        KeyboardUtils.hideKeyboard(view);
        Log.d("test998","-----------------click");
        // Stored in fields rather than locals because updateInfoSuc and setPwdSuc read them after
        // the presenter replies.
        password = mEtPassword.getText().toString().trim();
        nickname = mEtNickname.getText().toString().trim();

        if (InputValidator.validatePassword(password, this)) return;
        if (!InputValidator.validateNotEmptyAndLength( nickname, context,12))return;
        presenter.setPassword(  UserSession.getImUserId(context),Md5Utils.md5( password));

    }

    /**
     * Keeps the returned path for updateInfo and shows the image by joining the app files
     * directory path with it.
     */
    @Override
    public void onUploadFileSuc(String path) {
        headUrl = path;
        ImageLoader2.loadHeadImage( mIvHead,AppUtils.getFilesDirPath()+path );

    }

    /**
     * Shared between the click handler and the presenter callbacks; headUrl stays null when no
     * image was uploaded.
     */
    String password;
    String nickname;
    String phone;
    String headUrl;
    /**
     * The password step must succeed before the profile update starts; the argument is not used.
     */
    @Override
    public void setPwdSuc(String password) {
        presenter.updateInfo(nickname,headUrl);
    }

    /**
     * Saves password, password flag and nickname to the session, the avatar only when icon is
     * non-null, then opens the main screen and closes this one.
     */
    @Override
    public void updateInfoSuc(String nickname, String icon) {
        UserSession.setPassword(context,password);
        UserSession.setHasPassword(context,true);
        UserSession.setNickname(context,nickname);
        if(icon!=null)   UserSession.setAvatar(context,icon);
        Navigator.navigate("/main/MainActivity");
        finish();

    }

}
