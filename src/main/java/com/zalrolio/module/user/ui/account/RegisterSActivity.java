/*
 * Final registration step that sets a nickname and optional head image. initViews skips straight
 * to the main screen when a nickname is already stored; otherwise it wires text, keyboard and
 * touch handling. Choosing a photo leads to onActivityResult, which uploads the file and stores
 * its path in headUrl. The finish button validates the nickname and calls updateInfo with headUrl,
 * and updateInfoSuc saves the session values and opens the main screen.
 */
package com.zalrolio.module.user.ui.account;

import app.util.AppUtils;
import app.util.EditTextUtils;
import app.util.ImageLoader2;
import app.util.InputValidator;
import app.util.KeyboardUtils;
import app.util.Navigator;
import app.util.StringUtils;
import app.util.UserSession;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.ui.account.contract.UserInfoView;
import com.zalrolio.module.user.ui.account.keyboard.AccountNavigator;
import com.zalrolio.module.user.ui.account.presenter.AccountInfoPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/RegisterSActivity")
public class RegisterSActivity extends ActionBarActivity<AccountInfoPresenter> implements UserInfoView{

    /**
     * Request codes 17 and 18 separate camera results from album results in onActivityResult.
     */
    static int takePhotoRequestCode =  17;
    static int pickPhotoRequestCode =  18;

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_register_s;
    }

    @Override
    protected AccountInfoPresenter createPresenter() {
        return  new AccountInfoPresenter();
    }

    /**
     * Returns false unconditionally; the base class decides what that means.
     */
    @Override
    protected boolean isViewAttached() {
        return false;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {

      // finish() does not return from this method, so the view setup below still runs after
      // navigating away.
      if(StringUtils.isNotEmpty(UserSession.getNickname(this))) {
          Navigator.navigate("/main/MainActivity");
          finish();
      }
        EditTextUtils.keepHintOnFocus(mEtNickname);
        EditTextUtils.bindTextToView(mEtNickname, mTvFinish);
        // AccountNavigator is given the content layout and the finish view; touches on the layout
        // go to RegisterSHideKeyboardTouchListener.
        AccountNavigator.setupKeyboardLayout(mLlContent, mTvFinish);
        mLlContent.setOnTouchListener(new RegisterSHideKeyboardTouchListener(this));
        mEtNickname.setOnEditorActionListener( new RegisterSEditorActionListener(this));
    }

    /**
     * A camera result gives one path in the string extra "result"; an album result gives a list
     * under the same key and only its first entry is uploaded. Anything else is ignored.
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



    /**
     * Bound to the head image and to a second view given by its numeric id.
     */
    @OnClick({R.id.iv_head, 2131428176})
    void onSelHeadClicked() {
        showPhotoDialog();
    }
    /**
     * Same dialog shape as the other register screen, but its two labels are literal strings
     * rather than resources.
     */
    private void showPhotoDialog() {
        AppDialog dialog = new AppDialog(this, 4);
        dialog.hideTitle();
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("从相册选取");
        dialog.setListItems(items, new RegisterSImagePickDialogListener(this));
        dialog.showCancel();
        dialog.showDialog();
    }


    /**
     * Stops when the nickname fails the non-empty and 12-character check; headUrl may still be
     * null if no image was uploaded.
     */
    @OnClick(R.id.tv_finish)
    void onFinishClicked() {
        KeyboardUtils.hideKeyboard((View) mEtNickname);
        String nickname = mEtNickname.getText().toString().trim();

        if (!InputValidator.validateNotEmptyAndLength(nickname,context, 12)) return;
        presenter.updateInfo(nickname,headUrl);
    }


    /**
     * Set only by onUploadFileSuc, then read by onFinishClicked and updateInfoSuc.
     */
    String headUrl;
    @Override
    public void onUploadFileSuc(String path) {
        headUrl = path;
        ImageLoader2.loadHeadImage( mIvHead,AppUtils.getFilesDirPath()+path );
    }

    @Override
    public void setPwdSuc(String password) {

    }

    /**
     * The avatar is taken from headUrl, not from the icon argument, and saved only when an upload
     * succeeded.
     */
    @Override
    public void updateInfoSuc(String nickname, String icon) {
        UserSession.setNickname(context,nickname);
        if(headUrl!=null)   UserSession.setAvatar(context,headUrl);
        Navigator.navigate("/main/MainActivity");
        finish();
    }
}
