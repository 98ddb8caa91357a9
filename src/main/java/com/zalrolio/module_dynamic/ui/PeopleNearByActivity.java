/*
 * Lists nearby users after a single position fix. initView wires the adapter to the list and
 * starts a one-shot, high-accuracy AMap fix under a loading indicator, with
 * PeopleNearbyLocationListener receiving the outcome. onLocationSucceeded stops the client after a
 * fix, and showLocationDialog handles a failure. When the presenter reports the position stored,
 * setLocationSuc requests the nearby list, and getPeopelNearbySuc replaces the adapter's rows with
 * it. Both dialogs come from buildDialog and share mLocationDialog, which their dismiss listener
 * clears.
 */
package com.zalrolio.module_dynamic.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationQualityReport;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_dynamic.R;
import com.zalrolio.module_dynamic.bean.PeopleNearby;
import com.zalrolio.module_dynamic.ui.nearby.NearbyPresenter;
import com.zalrolio.module_dynamic.ui.nearby.contract.NearbyView;

import java.util.ArrayList;

/**
 * People nearby: takes one position fix, uploads it, then lists the users whose uploaded positions
 * are near it. "More" offers to clear the uploaded position and leave.
 */
public class PeopleNearByActivity extends BaseMvpActivity<NearbyPresenter> implements NearbyView {
    @BindView(R.id.rv_result)
    RecyclerView mRvResult;

    /**
     * The dialog on screen: the location one or the "more" one. Null again once it is dismissed, so
     * a later location failure shows its dialog.
     */
    AppDialog mLocationDialog;

    private NearbyAdapter adapter;
    private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_nearby;
    }

    @Override
    protected NearbyPresenter createPresenter() {
        return new NearbyPresenter();
    }

    @Override
    protected void initView() {
        adapter = new NearbyAdapter(this, mContext, R.layout.item_people_nearby, new ArrayList<>());
        mRvResult.setLayoutManager(AppUtils.createVerticalLayoutManager(this));
        mRvResult.setAdapter(adapter);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocation call; a retry after the settings screen calls startLocation
        // again in onActivityResult.
        option.setOnceLocation(true);
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new PeopleNearbyLocationListener(this));
        showLoading("定位中...");
        locationClient.startLocation();
    }

    /**
     * A fix arrived; the upload that follows keeps the loading shown.
     */
    void onLocationSucceeded() {
        locationClient.stopLocation();
    }

    /**
     * No fix: offers the system location settings, or closing the screen.
     */
    void showLocationDialog() {
        dismissLoading();
        // Style 0 with a message. This replaces whatever mLocationDialog held, so only the newest
        // dialog is tracked.
        mLocationDialog = buildDialog(0, "无法获取你的位置，请打开定位服务并允许定位权限",
                "设置", new LocationSettingsClickListener(this), "关闭", new CloseClickListener(this));
        mLocationDialog.show();
    }

    /**
     * Maps the GPS status codes of the AMap location quality report to hint texts; any code not
     * listed gives the empty string.
     */
    String getGpsStatusText(int statusCode) {
        switch (statusCode) {
            case AMapLocationQualityReport.GPS_STATUS_OK:
                return "GPS状态正常";
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER:
                return "手机中没有GPS Provider，无法进行GPS定位";
            case AMapLocationQualityReport.GPS_STATUS_OFF:
                return "GPS关闭，建议开启GPS，提高定位质量";
            case AMapLocationQualityReport.GPS_STATUS_MODE_SAVING:
                return "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION:
                return "没有GPS定位权限，建议开启GPS定位权限";
            default:
                return "";
        }
    }

    void onViewClicked() {
        finish();
    }

    void onMoreClicked() {
        // Style 4 with a null message, so buildDialog hides the message view and the dialog shows
        // just the two buttons.
        mLocationDialog = buildDialog(4, null, "清除位置信息并退出", new RetryClickListener(this),
                "取消", new CancelClickListener(this));
        mLocationDialog.show();
    }

    private AppDialog buildDialog(int style, String message, String first, View.OnClickListener firstListener,
                                  String second, View.OnClickListener secondListener) {
        View view = View.inflate(this, R.layout.dynamic_dialog_nearby, null);
        TextView messageView = view.findViewById(R.id.tv_message);
        messageView.setText(message);
        // A null message hides the text view instead of leaving an empty line.
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        TextView firstView = view.findViewById(R.id.btn_first);
        firstView.setText(first);
        firstView.setOnClickListener(firstListener);
        TextView secondView = view.findViewById(R.id.btn_second);
        secondView.setText(second);
        secondView.setOnClickListener(secondListener);
        AppDialog dialog = new AppDialog(this, style).setContentView(view);
        // Clearing on dismiss keeps mLocationDialog null whenever no dialog is up, whichever way
        // it was closed.
        dialog.getDialog().setOnDismissListener(d -> mLocationDialog = null);
        return dialog;
    }

    @Override
    public void getPeopelNearbySuc(PeopleNearby result) {
        // The whole list is swapped for the server result, not appended to.
        adapter.replaceData(result.getNearby());
    }

    @Override
    public void setLocationSuc() {
        // The nearby query is sent only after the upload succeeds; the user is identified by the
        // stored IM user id.
        presenter.loadNearbyPeople(UserSession.getImUserId(mContext));
    }

    @Override
    public void delteLocationSuc() {
        // Dismissing here also fires the listener set in buildDialog, which nulls the field before
        // the screen finishes.
        mLocationDialog.dismiss();
        ToastUtils.showPlainToast(mContext, "清除成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the system location settings (LocationSettingsClickListener): a new fix
        if (requestCode == 1315) {
            // Same loading text as initView; the one-shot client needs a new start for each
            // attempt.
            showLoading("定位中...");
            locationClient.startLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and then destroys the client before the activity itself goes down, so the location
        // client is released with the screen.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }
}
