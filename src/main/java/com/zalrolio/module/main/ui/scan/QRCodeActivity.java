/*
 * Runs the QR scanner screen: the ZXingView hands decoded text to onScanQRCodeSuccess, which
 * parses it as ScanResult JSON and branches on its use field into PC login, add-friend or group
 * flows. PC login goes through the presenter, whose scanLoginReqSuc callback opens
 * PCLoginAuthActivity under request 1001. The add-friend and group flows navigate by route and
 * then finish. A gallery image can also be picked and handed to the scanner view as a bitmap.
 * onReqGroupSuc reads groupJson, which only the group branch sets.
 */
package com.zalrolio.module.main.ui.scan;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.Navigator;
import app.util.NotifyUtils;
import app.util.PermissionHelper;
import app.util.ToastUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.ScanResult;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.dialog.QrCodeDialog;
import com.zalrolio.module.main.R;
import com.zalrolio.module.main.ui.scan.login.ScanCodePresenter;
import com.zalrolio.module.main.ui.scan.login.contract.ScanCodeView;
import com.yuyh.library.imgsel.a_2;
import com.yuyh.library.imgsel.bean.Event;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码
 */

@Route(path = "/main/QRCodeActivity")
public class QRCodeActivity extends BaseMvpActivity<ScanCodePresenter> implements QRCodeView.a_2, ScanCodeView {

    public static final String ARG_TYPE = "arg_type";
    /**
     * Request code that is passed to the image selector and matched in onActivityResult. It
     * differs from 1001, so a picked image and the PC login result are told apart.
     */
    private static int pickImageRequestCode = 2;
    /**
     * Overwritten on every non-null scan. scanResult keeps the previous scan's value if parsing
     * throws.
     */
    String scanText;
    ScanResult scanResult;


    /**
     * Values of ScanResult.use that select a branch in onScanQRCodeSuccess. They are compared with
     * equals, so matching is case-sensitive.
     */
    public static final String CODE_PC_LOGIN = "LOGIN";

    public static final String CODE_ADD_FRIEND = "ADD_FRIEND";

    //请求群聊code
    public static final String CODE_REQ_GROUP = "REQ_GROUP";

    //扫码结果json
    JSONObject groupJson;

    private QrCodeDialog loadingDialog;

    @BindView(R.id.zv_code)
    ZXingView mZvCode;

    @BindView(R.id.tv_flash)
    TextView mBtnFlash;


    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_qrcode;
    }

    @Override
    protected ScanCodePresenter createPresenter() {
        return new ScanCodePresenter();
    }

    @Override
    protected void initView() {

    }


    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init() comes after the two settings so that they are applied.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();

        // Decode results then arrive in onScanQRCodeSuccess, and camera failures arrive in
        // onScanQRCodeOpenCameraError.
        mZvCode.setDelegate(this);
        loadingDialog = new QrCodeDialog(this);

    }


    @OnClick(R.id.iv_back)
    public void onBackClicked(View view) {
        finish();
    }


    @OnClick(R.id.tv_flash)
    public void onFlushClicked(View view) {
        // The selected state records which label is showing. Leaving the selected state restores
        // the open-flash label and calls a(); entering it shows the close-flash label and calls
        // f().
        if (mBtnFlash.isSelected()) {
            mBtnFlash.setSelected(false);
            mBtnFlash.setText(R.string.open_flash);
            mZvCode.a();
        } else {
            mBtnFlash.setSelected(true);
            mBtnFlash.setText(R.string.close_flash);
            mZvCode.f();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result from PCLoginAuthActivity, which scanLoginReqSuc starts. Only result code 101
        // closes the scanner; any other code leaves it open.
        if (requestCode == 1001) {
            if (resultCode == 101)
                finish();
        } else if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            String selectPath = pathList.get(0);
            Bitmap bitmap = BitmapFactory.decodeFile(selectPath);
            // BitmapFactory returns null for a file it cannot decode, and that case shows the
            // no-result toast.
            if (bitmap != null)
                mZvCode.a(bitmap);
            else {
                ToastUtils.showPlainToast("无识别结果");
            }
        }
    }

    @Override
    public void onBusError(int code, String message) {
        super.onBusError(code, message);
        // The base handling runs first. Code -302 then shows the expired-code toast, -802 the
        // no-permission toast and any other code the no-result toast, and j() is called in every
        // case.
        if (code == -302)
            ToastUtils.showPlainToast(this, "二维码过期");
        else if (-802 == code) {
            ToastUtils.showPlainToastRes(R.string.no_permission);
        } else {
            ToastUtils.showPlainToast("无识别结果");
        }
        mZvCode.j();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each return to the foreground, so the view is set up again every time: QR codes
        // only, with scan-box-only decoding turned off. onStop calls l() to pair with this.
        mZvCode.i();
        mZvCode.a(BarcodeType.ONLY_QR_CODE, null);
        mZvCode.getScanBoxView().setOnlyDecodeScanBoxArea(false);
        mZvCode.k();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.d("testdl", "打开相机出错");
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.d("testdl", "result:" + result);

        // A null result calls j() and shows the no-result toast without vibrating.
        if (result == null) {
            mZvCode.j();
            ToastUtils.showPlainToast("无识别结果");
            return;
        }

        scanText = result;
        // Vibrates before the payload is validated, so codes that later fail to parse also
        // vibrate.
        vibrate2();
        try {
            scanResult = JSON.parseObject(result, ScanResult.class);
        } catch (Exception e) {
            mZvCode.j();
            ToastUtils.showPlainToast("无识别结果");
            return;
        }

        Log.d("testdl", "mScanResult----" + scanResult.getContent());

        // A use value matching none of the three constants shows the no-result toast and calls
        // j().
        if (CODE_PC_LOGIN.equals(scanResult.getUse())) {
            // Only submits content and platform. The screen stays open until the presenter answers
            // through scanLoginReqSuc or onBusError.
            presenter.submitScanCode(scanResult.getContent(), scanResult.getPlatform());
        } else if (CODE_ADD_FRIEND.equals(scanResult.getUse())) {
            Map<String, Object> params = new HashMap<>();
            try {
                // Content must be a decimal long. For example, "12345" becomes 12345L, while "abc"
                // or a value beyond the Long range throws and is treated as no result.
                params.put("userId", Long.valueOf(scanResult.getContent()));
            } catch (NumberFormatException e) {
                mZvCode.j();
                ToastUtils.showPlainToast("无识别结果");
                return;
            }
            params.put("addType", "scan");
            Navigator.navigateWithParams("/contact/ContactDetail", params);
            finish();
        } else if (CODE_REQ_GROUP.equals(scanResult.getUse())) {
            try {
                // Content is itself a JSON string. A missing or non-convertible group_id or
                // inviter_id throws JSONException, which leaves the scanner open with the
                // no-result toast.
                groupJson = new JSONObject(scanResult.getContent());
                long groupId = groupJson.getLong("group_id");
                long inviterId = groupJson.getLong("inviter_id");
                MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
                GroupMember member = GroupMemberHelper.getSelfMember(groupId);

                // The chat opens only when both the local group record and the self member exist.
                // Otherwise the join-request screen opens with the inviter and group ids.
                if (group == null || member == null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("inviterId", inviterId);
                    params.put("groupId", groupId);
                    Navigator.navigateWithParams("/chat/ReqGroupActivity", params);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("sessionType", "GROUP");
                    params.put("groupId", group.getId());
                    // For example, title "Team" with amount 5 gives "Team(5)".
                    params.put("title", String.format("%s(%d)", group.getTitle(), group.getAmount()));
                    EventBusUtils.post(new com.zalrolio.common.bean.Event("event_close_chat"));
                    Navigator.navigateWithParams("/chat/chatDETAIL", params);
                }
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
                mZvCode.j();
                ToastUtils.showPlainToast("无识别结果");
            }

        } else {
            mZvCode.j();
            ToastUtils.showPlainToast("无识别结果");
        }
    }

    /**
     * Presenter callback after a successful login submit. The token and platform go to
     * PCLoginAuthActivity under 1001, and its 101 result is handled in onActivityResult.
     */
    @Override
    public void scanLoginReqSuc(String token, String platform) {
        Intent intent = new Intent(QRCodeActivity.this, PCLoginAuthActivity.class);
        intent.putExtra("qr_token", token);
        intent.putExtra("platform", platform);
        startActivityForResult(intent, 1001);
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.btn_sel_img)
    public void onSelImgClicked() {
        ISListConfig.Builder builder = new ISListConfig.Builder();
        builder.a(false);
        builder.d(-1);
        builder.a(R.drawable.ic_back);
        builder.a("图片");
        builder.c(false);
        builder.b(false);
        builder.d(false);
        builder.b(1);
        builder.c(2);
        ISListConfig config = builder.a();

        // The selector call runs only when storage permission is granted; a denial does nothing.
        // It passes pickImageRequestCode, which onActivityResult checks for a picked image.
        PermissionHelper.requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((granted) -> {
                    if (granted) {
                        a_2.a().a(mContext, config, pickImageRequestCode);
                    }

                });

    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.btn_qr_code)
    public void onQrCodeClicked() {
        loadingDialog.show();


    }


    //接收二维码图片预览消息，打开预览页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // Only the qrcodePreview action opens QrPreviewActivity. The event data is cast to String
        // and passed as image_path.
        if (TextUtils.equals(event.getAction(), "qrcodePreview")) {
            String path = (String) event.getData();
            Intent intent = new Intent(QRCodeActivity.this, QrPreviewActivity.class);
            intent.putExtra("image_path", path);
            startActivity(intent);
        }
    }

    public void onReqGroupSuc() {
        ToastUtils.showPlainToast(this, "群聊申请发送成功");
        try {
            // Uses the ids from the last group scan. If groupJson is null or lacks a key, the
            // exception is printed and the activity still finishes.
            NotifyUtils.startGroupInfoSync(BaseApplication.getApplication(), groupJson.getLong("group_id"),
                    groupJson.getLong("inviter_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    public void addContactSuccess() {
        ToastUtils.showPlainToast(mContext, "请求发送成功");
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    protected void onStop() {
        // unbind sets mZvCode to null, so it may be null here.
        if (mZvCode != null) {
            mZvCode.l();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mZvCode != null) {
            mZvCode.e();
        }
        super.onDestroy();
    }


    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


}
