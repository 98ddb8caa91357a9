/*
 * Collects a report's text and up to nine screenshots, then closes with result code 1001. Picked
 * paths fill imagePaths, which ImageAdapter shows and DeleteImageListener edits. Each change ends
 * in updateImageCount, which keeps a trailing "add" sentinel only while fewer than nine images are
 * held.
 */
package com.zalrolio.module_chat.ui.report;

import app.util.PermissionHelper;
import app.util.ToastUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.yuyh.library.imgsel.a_2;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报-提交
 */
public class ReportSubmitActivity extends ActionBarActivity {
    @BindView(R2.id.rv_images)
    RecyclerView mRvImages;
    @BindView(R2.id.tv_image_count)
    TextView mTvImageCount;
    @BindView(R2.id.et_content)
    EditText mEtContent;

    /**
     * ImageAdapter binds this same list, so each change needs a notify call on imageAdapter.
     */
    List<String> imagePaths;
    private static int imageRequestCode = 2;
    BaseRecyclerAdapter imageAdapter;

    @Override
    protected void initView() {
        showTitleRes(R.string.title_report);
        // The list starts as just the sentinel, giving one add tile and a count of 0.
        imagePaths = new ArrayList<>();
        imagePaths.add("add");
        mRvImages.setLayoutManager(new GridLayoutManager(this, 5));
        imageAdapter = new ImageAdapter(this, this, R.layout.chat_item_sel_image, imagePaths);
        mRvImages.setAdapter(imageAdapter);
    }

    /**
     * For ["a.jpg", "add"] this returns 1; for nine paths and no sentinel it returns 9.
     */
    private int getImageCount() {
        return imagePaths.size() > 0 && "add".equals(imagePaths.get(imagePaths.size() - 1)) ?
                imagePaths.size() - 1 : imagePaths.size();
    }

    /**
     * At nine images the last entry, the sentinel, is dropped so no add tile remains; below nine a
     * sentinel is appended if it is missing, as after deleting one of nine.
     */
    @SuppressLint("DefaultLocale")
    final void updateImageCount() {
        mTvImageCount.setText(String.format("(%d/9)", getImageCount()));
        if (getImageCount() >= 9) {
            imagePaths.remove(imagePaths.size() - 1);
            imageAdapter.notifyItemRemoved(imagePaths.size());
        } else if (!"add".equals(imagePaths.get(imagePaths.size() - 1))) {
            imagePaths.add("add");
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The picker may add at most 9 minus the current count, for example 6 when 3 are held, and it
     * opens only after storage write permission is granted.
     */
    @SuppressLint("CheckResult")
    void pickImages() {
        // 配置
        ISListConfig config = new ISListConfig.Builder()
                .a(true)
                .d(Color.WHITE)
                // 图片列表返回图标
                .a(R.drawable.ic_back)
                // 标题
                .a(mContext.getString(R.string.title_image))
                .a(1, 1, 200, 200)
                .c(false)
                .d(false)
                .b(false)
                // 最大选择图片数量
             .b(9-getImageCount())
                .c(3)
                .a();
        PermissionHelper.requestPermissions(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
              ).subscribe(granted -> {
                  if (granted) {
                      // 跳转到图片选择器
                      a_2.a().a(mContext, config, imageRequestCode);
                  }
              });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // New paths go in at index 0 so the sentinel stays last; with 2 held and 7 picked the
        // count becomes 9, and updateImageCount then drops the sentinel.
        if (requestCode == imageRequestCode && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            Log.d("test001","select-path=============="+pathList.get(0));
            //返回的是list，所以可以同时选多张 所以也就可以多次加载
            imagePaths.addAll(0, pathList);
            imageAdapter.notifyDataSetChanged();
            updateImageCount();
        }
    }

    /**
     * Stops with a toast if the trimmed text is empty or no image is held; otherwise it shows the
     * loader and runs SubmitDoneRunnable after one second.
     */
    @OnClick(R2.id.btn_submit)
    void onSubmitClicked() {
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            ToastUtils.showPlainToastRes(R.string.toast_report_reason);
            return;
        }
        // 没有举报截图
        if (getImageCount() == 0) {
            ToastUtils.showPlainToastRes(R.string.toast_add_image);
            return;
        }
        showLoading();
        new Handler().postDelayed(new SubmitDoneRunnable(this), 1000L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_report_submit;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
