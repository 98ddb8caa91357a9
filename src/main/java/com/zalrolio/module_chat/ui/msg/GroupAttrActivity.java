/*
 * Lets the user switch one group between the open and private options and shows which one is
 * active. initView reads the group id, adds a finish button whose listener is built with this
 * activity and loads the stored group. selectDesc then marks the group's saved desc value. The two
 * frame click handlers call selectDesc with a fixed string, and desc holds the current choice.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;

public class GroupAttrActivity extends ActionBarActivity {
    @BindView(R2.id.fl_open)
    FrameLayout mFlOpen;
    @BindView(R2.id.fl_private)
    FrameLayout mFlPrivate;
    @BindView(R2.id.iv_sel_open)
    ImageView mIvOpen;
    @BindView(R2.id.iv_sel_private)
    ImageView mIvPrivate;

    /**
     * Stays open until loadGroup replaces it with the stored value.
     */
    String desc = "open";

    long groupId;
    MyGroup group;

    /**
     * Marks the chosen icon and disables only the chosen frame, so tapping that frame again does
     * nothing. Any other value, null included, is still stored in desc but leaves the icons and
     * frames unchanged.
     */
    private void selectDesc(String desc) {
        this.desc = desc;

        if ("open".equals(this.desc)) {
            mIvOpen.setSelected(true);
            mIvPrivate.setSelected(false);
            mFlOpen.setClickable(false);
            mFlPrivate.setClickable(true);
        } else if ("private".equals(this.desc)) {
            mIvPrivate.setSelected(true);
            mIvOpen.setSelected(false);
            mFlPrivate.setClickable(false);
            mFlOpen.setClickable(true);
        }
    }

    private void loadGroup() {
        // The id is 0 when the Intent carried no groupId extra.
        group = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
        this.selectDesc(group.getDesc());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_group_attr;
    }

    @Override
    protected void initView() {
        this.showTitle("群属性");
        groupId = getIntent().getLongExtra("groupId", 0);

        View rightView = View.inflate(context, R.layout.layout_btn_actionbar_right, null);
        rightView.findViewById(R.id.btn_finish).setOnClickListener(new GroupAttrDoneClickListener(GroupAttrActivity.this));
        actionBar.setRightView(rightView);

        // Must follow the groupId read above.
        this.loadGroup();
    }


    @OnClick(R2.id.fl_open)
    public void onOpenClicked(View view) {
        this.selectDesc("open");
    }

    @OnClick(R2.id.fl_private)
    public void onPrivateClicked(View view) {
        this.selectDesc("private");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
