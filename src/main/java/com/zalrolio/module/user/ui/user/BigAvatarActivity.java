/*
 * Full-screen preview of the user's avatar with a button to replace it. initData loads the image
 * named by the "avatarToken" intent extra from the app files directory. The change button opens a
 * two-item dialog whose choice is handled by AvatarSourceListener. The camera or album result then
 * comes back through onActivityResult, which shows the picked file and posts an upload event
 * carrying its path. onCreate also makes the status bar transparent over the image.
 */
package com.zalrolio.module.user.ui.user;

import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 头像大图预览
 */
@Route(path = "/user/BigAvatarActivity")
public class BigAvatarActivity extends BaseMvpActivity
{
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;

    /**
     * File name relative to AppUtils.getFilesDirPath(); null when the intent carried no such
     * extra.
     */
    String avatarToken;

    /**
     * onActivityResult routes results by comparing against these two codes, so a picker must be
     * started with the same values.
     */
    static int requestCodeCamera = 0X01;
    static int requestCodeAlbum = 0X02;


    @Override
    protected int getLayoutId()
    {
        return R.layout.user_activity_big_avatar;
    }

    @Override
    protected BasePresenter createPresenter()
    {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initData()
    {
        avatarToken = getIntent().getStringExtra("avatarToken");
        // Without a token the image view keeps whatever its layout defines.
        if (avatarToken != null)
        {
            // Plain concatenation with no separator added, so the token must fit directly after
            // the directory path string.
            ImageLoader2.loadImage(mIvAvatar, AppUtils.getFilesDirPath() + avatarToken);
        }
    }

    @OnClick(R2.id.btn_change_avatar)
    public void onChangeAvatarClicked(View view)
    {

        AppDialog dialog = new AppDialog(this, 4);
        dialog.hideTitle();
        List<String> info = new ArrayList<String>();
        info.add("拍照");
        info.add("从相册选取");
        dialog.setItems(info, new AvatarSourceListener(this));
        dialog.create();
        dialog.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code falls through and is ignored after the superclass has seen it.
        if (requestCode == requestCodeCamera)
        {
            if (resultCode == RESULT_OK)
            {
                if (data != null)
                {
                    // The camera result carries a single path string under the "result" key.
                    String path = data.getStringExtra("result");
                    ImageLoader2.loadImageFromFile(mIvAvatar, new File(path));
                    Log.d("test001", "path==============" + path);
                    // The preview is updated first; the event carries the same local path so
                    // subscribers can upload it.
                    EventBusUtils.postEvent(new Event("EVENT_GROUP_AVATAR_UPLOAD", path));
                }

            }
        }
        else if (requestCode == requestCodeAlbum)
        {
            if (resultCode == RESULT_OK)
            {
                if (data != null)
                {
                    // The album result carries a list under the same "result" key; only the first
                    // entry is used, so the list needs at least one item.
                    List<String> resultList = data.getStringArrayListExtra("result");
                    ImageLoader2.loadImageFromFile(mIvAvatar, new File(resultList.get(0)));
                    EventBusUtils.postEvent(new Event("EVENT_GROUP_AVATAR_UPLOAD", resultList.get(0)));
                }

            }
        }
    }

    @OnClick(R2.id.iv_close)
    public void onCloseClicked(View view)
    {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Transparent status bar with light icons (dark font off); init applies both settings.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    public void url2bitmap(String url)
    {
        // The load runs on a new background thread, and the task keeps a reference to this
        // activity.
        new Thread(new AvatarLoadTask(this, url)).start();
    }
}
