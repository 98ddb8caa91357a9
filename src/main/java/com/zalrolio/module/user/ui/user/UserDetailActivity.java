/*
 * Shows the signed-in user's own profile page and lets them edit it through a full-screen
 * edit-data dialog, which opens further dialogs and pickers for nickname, avatar, signature,
 * account id, sex, birthday and address. Results come back through the UserInfoView callbacks.
 * These save the new value in the UserSession prefs and update the page and the dialog's info
 * holder. For nickname and avatar they also rewrite the user's GroupMember rows and post EventBus
 * events. An avatar change takes two steps: onActivityResult hands the picked file to uploadFile,
 * then onUploadFileSuc passes the uploaded path to updateAvatar.
 */
package com.zalrolio.module.user.ui.user;

import app.data.DaoFactory;
import app.util.DimenUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.SharedPrefs;
import app.util.SysConfigStore;
import app.util.ToastUtils;
import app.util.UserSession;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.common.widget.dialog.QrCodeDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.user.edit.AddressDialog;
import com.zalrolio.module.user.ui.user.edit.BirthdayDialog;
import com.zalrolio.module.user.ui.user.edit.SexDialog;
import com.zalrolio.module.user.ui.user.presenter.UserProfilePresenter;
import com.zalrolio.module.user.ui.user.contract.UserInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so the page can be opened by path rather than by class.
 */
@Route(path = "/user/UserDetailActivity")
public class UserDetailActivity extends BaseMvpActivity<UserProfilePresenter> implements UserInfoView {
    @BindView(R2.id.iv_bg_head)
    ImageView      mIvBgHead;
    @BindView(R2.id.iv_head)
    ImageView      mIvHead;
    @BindView(R2.id.tv_account)
    TextView       mTvAccount;
    @BindView(R2.id.tv_nickname)
    TextView       mTvNickName;
    @BindView(R2.id.tv_account_id)
    TextView       mTvAccountId;
    @BindView(R2.id.tv_value_area_g)
    TextView       mTvValueAreaG;
    @BindView(R2.id.tv_remark)
    TextView       mTvRemark;
    @BindView(R2.id.iv_more)
    ImageView      mIvMore;
    @BindView(R2.id.fl_info_more)
    FrameLayout    mFlInfoMore;
    @BindView(R2.id.iv_info_more)
    ImageView      mIvInfoMore;
    @BindView(R2.id.rl_friend_info)
    RelativeLayout mRlFriendInfo;

    /**
     * Request codes matched in onActivityResult to tell a camera result (1) from an album pick
     * (2), since the two carry their result in different shapes.
     */
    static       int        cameraRequestCode      =  1;
    static       int        albumRequestCode       =  2;

    /**
     * Built on the first showEditDataDialog call and then only reshown, so its views and
     * infoHolder outlive a dismiss.
     */
    AppDialog editDataDialog;
    /**
     * Shared by the signature, nickname and account id dialogs; each show method replaces it, and
     * the nickname and id success callbacks dismiss whichever one is current.
     */
    AppDialog          editTextDialog;
    /**
     * Replaced each time an edit-text dialog opens, so it always points at the latest one's input
     * field.
     */
    EditText           inputEdit;
    /**
     * updateNicknameSuc writes this value into the session, the holder and the group member rows,
     * so it must hold the submitted nickname by the time that callback runs.
     */
    String             pendingNickname;
    /**
     * Views inside the edit-data dialog; null until showEditDataDialog first runs, yet read by
     * refreshInfoHolder and by several success callbacks.
     */
    UserInfoViewHolder infoHolder;
    QrCodeDialog       qrCodeDialog;
    BirthdayDialog     birthdayPicker;
    SexDialog          sexPicker;
    AddressDialog      addressPicker;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera result carries one path under the "result" string extra, while an album result
        // carries a list under the same key.
        if (requestCode == cameraRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                String path = data.getStringExtra("result");
                Log.d("test001", "path==============" + path);
                File file = new File(path);
                // The upload answer arrives in onUploadFileSuc, which then sets it as the avatar.
                presenter.uploadFile(file);
            }
        }else if (requestCode == albumRequestCode){
            if (resultCode == RESULT_OK && data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                Log.d("test001", "select-path==============" + pathList.get(0));
                // Only the first selected path is uploaded.
                File file = new File(pathList.get(0));
                presenter.uploadFile(file);
            }
        }
    }

    /**
     * Passed through DimenUtils.dp2px and subtracted from the screen height to give each edit
     * dialog's ll_wrapper its minimum height.
     */
    int dialogHeightOffset = 145;

    @Override protected int getLayoutId() {
        return R.layout.user_activity_detail;
    }

    @OnClick(R2.id.iv_back) public void onBackClicked(View view) {
        finish();
    }

    @Override protected boolean useEventBus() {
        return true;
    }

    @Override public void onBusError(int code, String msg) {
        super.onBusError(code, msg);
        ToastUtils.showPlainToast(context,msg);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true).init();
        mIvMore.setVisibility(View.GONE);
    }

    @OnClick(R2.id.tv_edit_data) public void onEditDataClicked(View view) {
        showEditDataDialog();
    }

    @OnClick(R2.id.tv_chat) public void onChatClicked(View view) {
    }

    @Override public void onEventBus(Event busEvent) {
        super.onEventBus(busEvent);
        // Any EVENT_UPDATE_USER_INFO event triggers a page refresh; other actions get only the
        // base handling.
        if (TextUtils.equals(busEvent.getAction(), "EVENT_UPDATE_USER_INFO")) {
            refreshUserInfo();
        }
    }

    @OnClick(R2.id.iv_head) public void onHeadClicked() {
        ImageLoader2.previewDefaultImage(this);
    }

    @OnClick(R2.id.iv_info_more) public void onInfoMoreClicked(View view) {
        // Toggles the friend-info block: collapsing it turns the arrow 180 degrees, expanding it
        // sets the arrow back to 0.
        if (mRlFriendInfo.getVisibility() == View.VISIBLE) {
            mRlFriendInfo.setVisibility(View.GONE);
            mIvInfoMore.setRotation(180);
        } else {
            mRlFriendInfo.setVisibility(View.VISIBLE);
            mIvInfoMore.setRotation(0);
        }
    }

    /**
     * Second step of an avatar change: the path returned by the upload becomes the new avatar
     * through the presenter, answered by updateAvatarSuc.
     */
    @Override public void onUploadFileSuc(String filePath) {
        com.yuyh.library.imgsel.utils.d.b("filePath"+filePath);
        presenter.updateAvatar(filePath);
    }

    @Override
    public void updateAddressSuc(String msg) {
        // Needs infoHolder, so it relies on the edit-data dialog having been built; the address
        // shows in the dialog and on the page.
        ToastUtils.showSuccessToast("已修改");
        UserSession.getUserPrefs(this).putString2("address", msg);
        infoHolder.tvArea.setText(msg);
        mTvValueAreaG.setText(msg);
    }

    @Override
    public void updateAvatarSuc(String avatar) {
        ToastUtils.showSuccessToast("已上传");
        // The avatar is stored before both refreshes because they build the image URL from the
        // stored avatar path.
        UserSession.setAvatar(context, avatar);
        refreshInfoHolder();
        refreshUserInfo();
        // GroupMember rows hold their own avatar value, so each row for this user's IM id is
        // changed and then all are saved in one updateAll.
        List<GroupMember> groupMembers = GroupMemberHelper.listMembersByImid(UserSession.getImUserId(this));
        for (GroupMember groupMember : groupMembers) {
            groupMember.setAvatar(avatar);
        }
        DaoFactory.getInstance().getGroupMemberDao().updateAll(groupMembers);
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_USER_INFO"));
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_GROUP_MEMBER_INFO"));
}

    @Override
    public void updateBirthdaySuc(String msg) {
        ToastUtils.showSuccessToast("已修改");
        // Only the holder shows a birthday; the page has no birthday view.
        UserSession.getUserPrefs(this).putString2("birthday", msg);
        infoHolder.tvBirthday.setText(msg);
    }

    @Override
    public void updateIdSuc(String msg) {
        ToastUtils.showSuccessToast("已修改");
        // Once account_alias is non-empty, refreshInfoHolder shows it without compound drawables,
        // and the id row no longer opens the id editor.
        UserSession.getUserPrefs(context).putString2("account_alias",msg);
        refreshInfoHolder();
        refreshUserInfo();
        editTextDialog.dismiss();
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_USER_INFO"));
    }

    @Override
    public void updateNicknameSuc() {
        ToastUtils.showSuccessToast("已修改");
        UserSession.setNickname(context, pendingNickname);
        // The holder avatar is reloaded as well, because loadAvatar takes the nickname alongside
        // the URL.
        infoHolder.tvNickname.setText(pendingNickname);
        // Same URL form as the refresh methods: file server address prefix followed by the stored avatar
        // path.
        String headUrl = SysConfigStore.getFileServerAddr(context) + UserSession.getAvatar(context);
        ImageLoader2.loadAvatar(infoHolder.ivHead, headUrl, UserSession.getNickname(context));
        refreshUserInfo();
        editTextDialog.dismiss();

        List<GroupMember> groupMembers = GroupMemberHelper.listMembersByImid(UserSession.getImUserId(this));
        for (GroupMember groupMember : groupMembers) {
            groupMember.setNickName(pendingNickname);
        }
        DaoFactory.getInstance().getGroupMemberDao().updateAll(groupMembers);
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_USER_INFO"));
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_GROUP_MEMBER_INFO"));
}

    @Override public void updateProfileSuc(String msg) {
        ToastUtils.showSuccessToast("已修改");
        // The signature is shown in both the holder and the page and saved under "signature".
        infoHolder.tvSignature.setText(msg);
        mTvRemark.setText(msg);
        UserSession.getUserPrefs(context).putString2("signature",msg);
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_USER_INFO"));
    }

    @Override
    public void updateSexSuc(String msg) {
        ToastUtils.showSuccessToast("已修改");
        UserSession.getUserPrefs(this).putString2("sex", msg);
        // The stored value is the English key. The label shows 男 for "male" and 女 for "female";
        // any other value leaves the label as it was.
        if("male".equals(msg)){
            infoHolder.tvSex.setText("男");
        }else if("female".equals(msg)){
            infoHolder.tvSex.setText("女");
        }
    }

    /**
     * Rebuilds the page header from stored values. mTvAccount gets the nickname, and mTvNickName
     * gets the nickname formatted into contact_info_nickname. Both header images load from the
     * file server address with the stored avatar path appended.
     */
    private void refreshUserInfo() {
        SharedPrefs prefs = UserSession.getUserPrefs(context);
        mTvAccount.setText(UserSession.getNickname(context));
        mTvNickName.setText(String.format(getResources().getString(R.string.contact_info_nickname),
                prefs.getString("nickname")));
        mTvAccountId.setText(UserSession.getAccountName(context));
        mTvValueAreaG.setText(UserSession.getUserPrefs(this).getString("address"));
        String headUrl = SysConfigStore.getFileServerAddr(context) + prefs.getString("avatar");
        ImageLoader2.loadImageWithAppTransform(mIvBgHead, headUrl);
        ImageLoader2.loadAvatar(mIvHead, headUrl, prefs.getString("nickname"));
        mTvRemark.setText(UserSession.getSignature(context));
    }

    /**
     * Fills the holder from stored values, so infoHolder must already exist. Sex follows the same
     * male/female mapping as updateSexSuc. A non-empty account_alias is shown with no compound
     * drawables and 30 px right padding; otherwise the plain account is shown.
     */
    private void refreshInfoHolder() {
        String avatar = SysConfigStore.getFileServerAddr(context) + UserSession.getAvatar(context);
        ImageLoader2.loadAvatar(infoHolder.ivHead, avatar, UserSession.getNickname(context));
        infoHolder.tvNickname.setText(UserSession.getNickname(context));
        infoHolder.tvArea.setText(UserSession.getUserPrefs(this).getString("address"));
        infoHolder.tvBirthday.setText(UserSession.getUserPrefs(this).getString("birthday"));
        String sex = UserSession.getUserPrefs(this).getString("sex");
        if("male".equals(sex)){
            infoHolder.tvSex.setText("男");
        }else if ("female".equals(sex)){
            infoHolder.tvSex.setText("女");
        }
        if(!TextUtils.isEmpty(UserSession.getUserPrefs(context).getString("account_alias"))){
            infoHolder.tvUserId.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            infoHolder.tvUserId.setPadding(0, 0, 30, 0);
            infoHolder.tvUserId.setText(UserSession.getUserPrefs(context).getString("account_alias"));
        }else {
            infoHolder.tvUserId.setText(UserSession.getUserPrefs(context).getString("account"));
        }
    }

    private void showEditProfileDialog() {
        View profileView = View.inflate(this, R.layout.user_dialog_edit_profile, null);
        LinearLayout llWrapper = (LinearLayout) profileView.findViewById(R.id.ll_wrapper);
        // The minimum height is the screen height less dialogHeightOffset converted from dp.
        llWrapper.setMinimumHeight(DimenUtils.getScreenHeight(this) - DimenUtils.dp2px(dialogHeightOffset));

        EditText editTextView = (EditText) profileView.findViewById(R.id.et_user_info);
        TextView cleanTv = (TextView) profileView.findViewById(R.id.clear_tv);
        TextView numberTv = (TextView) profileView.findViewById(R.id.number_Tv);

        editTextView.addTextChangedListener(new ClearIconWatcher(this, cleanTv, editTextView, numberTv));
        cleanTv.setOnClickListener(new ClearTextListener(this, editTextView));
        profileView.findViewById(R.id.iv_cancel).setOnClickListener(new HideListener(this));
        View confirmButton = profileView.findViewById(R.id.btn_finish);
        confirmButton.setOnClickListener(new ConfirmNicknameListener(this));

        inputEdit = (EditText) profileView.findViewById(R.id.et_user_info);
        // The signature editor starts with the current signature.
        inputEdit.setText(UserSession.getSignature(context));

        // editTextDialog and inputEdit now refer to this signature dialog until another edit
        // dialog replaces them.
        editTextDialog = new AppDialog(context, 4).setView(profileView);
        editTextDialog.show();
        // The window is read only after show(), then moved to the top-left corner and sized to the
        // whole screen.
        Window window = editTextDialog.getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = DimenUtils.getScreenWidth(context);
        attributes.height = DimenUtils.getScreenHeight(this);
        window.setAttributes(attributes);
        // Focus and the keyboard go to the field after the dialog is on screen.
        KeyboardUtils.focusAndShowKeyboard(inputEdit);
    }

    private void showEditDataDialog() {
        // Later calls reshow the same dialog and refresh the holder, so values changed since the
        // last opening appear.
        if (editDataDialog != null) {
            editDataDialog.show();
            refreshInfoHolder();
            return;
        }

        View dataDialogView = View.inflate(this, R.layout.user_dialog_edit_data, null);
        LinearLayout wrapper = (LinearLayout) dataDialogView.findViewById(R.id.ll_wrapper);
        wrapper.setMinimumHeight(DimenUtils.getScreenHeight(this) - DimenUtils.dp2px(dialogHeightOffset));
        // One listener serves all nine rows and dispatches on the clicked view's id.
        EditItemClickListener editListener = new EditItemClickListener();
        dataDialogView.findViewById(R.id.iv_cancel).setOnClickListener(editListener);
        dataDialogView.findViewById(R.id.fl_nickname).setOnClickListener(editListener);
        dataDialogView.findViewById(R.id.fl_head).setOnClickListener(editListener);
        dataDialogView.findViewById(R.id.setup_profile).setOnClickListener(editListener);
        dataDialogView.findViewById(R.id.warm_Id_layout).setOnClickListener(editListener);
        dataDialogView.findViewById(R.id.qrCode_layout).setOnClickListener(editListener);
        dataDialogView.findViewById(R.id.fl_sex_sel).setOnClickListener(editListener);
        dataDialogView.findViewById(R.id.fl_birth_sel).setOnClickListener(editListener);
        dataDialogView.findViewById(R.id.fl_address_sel).setOnClickListener(editListener);
        // With an alias set, the id row loses its compound drawables here too, and
        // EditItemClickListener ignores taps on it.
        if (!TextUtils.isEmpty(UserSession.getUserPrefs(context).getString("account_alias"))) {
            TextView tvUserId = (TextView) dataDialogView.findViewById(R.id.tv_user_id);
            tvUserId.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvUserId.setPadding(0, 0, 30, 0);
        }
        TextView tvSign = (TextView) dataDialogView.findViewById(R.id.tv_signature);
        tvSign.setText(UserSession.getSignature(context));

        // The holder must exist before refreshInfoHolder, which writes into its views.
        infoHolder = new UserInfoViewHolder(dataDialogView);
        refreshInfoHolder();

        // create() comes before getDialog(), so the window can be resized before the first show.
        editDataDialog = new AppDialog(context, 4).setView(dataDialogView).create();
        Window window = editDataDialog.getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = DimenUtils.getScreenWidth(context);
        attributes.height = DimenUtils.getScreenHeight(this);
        window.setAttributes(attributes);
        editDataDialog.show();
    }

    private void showEditNicknameDialog() {
        View nickDialogView = View.inflate(this, R.layout.user_dialog_edit_nickname, null);
        LinearLayout wrapper = (LinearLayout) nickDialogView.findViewById(R.id.ll_wrapper);
        wrapper.setMinimumHeight(DimenUtils.getScreenHeight(this) - DimenUtils.dp2px(dialogHeightOffset));
        nickDialogView.findViewById(R.id.iv_cancel).setOnClickListener(new DismissListener(this));
        View saveButton = nickDialogView.findViewById(R.id.btn_finish);
        saveButton.setOnClickListener(new SaveNameListener(this));

        inputEdit = (EditText) nickDialogView.findViewById(R.id.et_user_info);
        // The nickname editor starts with the current nickname.
        inputEdit.setText(UserSession.getNickname(context));

        editTextDialog = new AppDialog(context, 4).setView(nickDialogView);
        editTextDialog.show();
        Window window = editTextDialog.getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = DimenUtils.getScreenWidth(context);
        attributes.height = DimenUtils.getScreenHeight(this);
        window.setAttributes(attributes);
        KeyboardUtils.focusAndShowKeyboard(inputEdit);
    }

    @SuppressLint("SetTextI18n")
    private void showEditAccountIdDialog() {
        View idDialogView = View.inflate(this, R.layout.user_dialog_edit_id, null);
        TextView numberTv = (TextView) idDialogView.findViewById(R.id.number_Tv);
        LinearLayout wrapper = (LinearLayout) idDialogView.findViewById(R.id.ll_wrapper);
        wrapper.setMinimumHeight(DimenUtils.getScreenHeight(this) - DimenUtils.dp2px(dialogHeightOffset));
        idDialogView.findViewById(R.id.iv_cancel).setOnClickListener(new CancelListener(this));
        View saveButton = idDialogView.findViewById(R.id.btn_finish);
        saveButton.setOnClickListener(new SaveIdListener(this));

        inputEdit = (EditText) idDialogView.findViewById(R.id.et_user_info);
        inputEdit.setText(UserSession.getAccountName(context));
        // Shows how many of 10 characters remain; for example, a 6-character account name shows 4.
        // The + "" turns the int into text for setText.
        numberTv.setText(10 - UserSession.getAccountName(context).length() + "");
        // RemainingCountWatcher receives numberTv and the activity.
        inputEdit.addTextChangedListener(new RemainingCountWatcher(this, numberTv));

        editTextDialog = new AppDialog(context, 4).setView(idDialogView);
        editTextDialog.show();
        Window window = editTextDialog.getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.width = DimenUtils.getScreenWidth(context);
        attributes.height = DimenUtils.getScreenHeight(this);
        window.setAttributes(attributes);
        KeyboardUtils.focusAndShowKeyboard(inputEdit);
    }

    private void showAvatarSourceDialog() {
        AppDialog picDialog = new AppDialog(this, 4);
        picDialog.disableTitle();

        // Two untitled entries, "take photo" at position 0 and "choose from album" at position 1,
        // handed to AvatarSourceListener2.
        List<String> picEntry = new ArrayList<>();
        picEntry.add("拍照");
        picEntry.add("从相册选取");
        picDialog.setItems(picEntry, new AvatarSourceListener2(this));
        picDialog.create();
        picDialog.show();
    }

    @Override protected void initViews() {
        // Shows the expand arrow for the friend-info block, then fills the page from stored
        // values.
        mIvInfoMore.setVisibility(View.VISIBLE);
        refreshUserInfo();
        // The QR dialog and the pickers are created once here and reused by EditItemClickListener.
        qrCodeDialog = new QrCodeDialog(this);
        birthdayPicker = new BirthdayDialog(this);
        sexPicker = new SexDialog(this);
        addressPicker = new AddressDialog(this);
    }

    @Override protected UserProfilePresenter createPresenter() {
        return new UserProfilePresenter();
    }

    /**
     * Dispatches taps from the edit-data dialog rows to the matching editor, dialog or picker.
     */
    class EditItemClickListener implements View.OnClickListener {
        final UserDetailActivity activity = UserDetailActivity.this;

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_cancel) {
                editDataDialog.dismiss();
            } else if (id == R.id.fl_nickname) {
                showEditNicknameDialog();
            } else if (id == R.id.fl_head) {
                showAvatarSourceDialog();
            } else if (id == R.id.setup_profile) {
                showEditProfileDialog();
            }else if(id==R.id.warm_Id_layout){
                // The id editor opens only while no account_alias is stored, so this row can set
                // an alias once.
                if(TextUtils.isEmpty(UserSession.getUserPrefs(context).getString("account_alias"))) {
                    showEditAccountIdDialog();
                }
            } else if (id == R.id.qrCode_layout) {
                qrCodeDialog.show();
            } else if(id == R.id.fl_sex_sel){
                // Inside this inner class, the this passed to the select listeners is the
                // EditItemClickListener, not the activity. Each picker receives the value stored
                // under its key.
                sexPicker.show(UserSession.getUserString("sex"), new SexSelectListener(this));
            } else if(id == R.id.fl_birth_sel){
                birthdayPicker.show(UserSession.getUserString("birthday"), new BirthdaySelectListener(this));
            } else if(id == R.id.fl_address_sel){
                addressPicker.show(UserSession.getUserString("address"), new AddressSelectListener(this));
            }
        }
    }

    /**
     * Views of the edit-data dialog layout. tv_nickname and iv_head also exist on the page, but
     * here they are looked up inside the dialog view.
     */
    class UserInfoViewHolder {
        @BindView(R2.id.tv_nickname) TextView  tvNickname;
        @BindView(R2.id.tv_sex)      TextView  tvSex;
        @BindView(R2.id.tv_birthday) TextView  tvBirthday;
        @BindView(R2.id.tv_area)     TextView  tvArea;
        @BindView(R2.id.iv_head)     ImageView ivHead;
        @BindView(R2.id.tv_user_id)  TextView  tvUserId;
        @BindView(R2.id.tv_signature)TextView  tvSignature;

        UserInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
