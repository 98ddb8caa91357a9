/*
 * Shows three join-type options for one group and marks the one chosen. initView reads the group
 * id from the launching Intent, puts a finish button in the action bar and then loads the stored
 * group so its saved join type is marked. The three frame click handlers call selectJoinType with
 * a fixed number, and joinType holds whatever was picked last. The finish button's listener is
 * built with this activity.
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

public class GroupAddTypeActivity extends ActionBarActivity {
    @BindView(R2.id.fl_add_type_1)
    FrameLayout mFlAddType1;
    @BindView(R2.id.fl_add_type_2)
    FrameLayout mFlAddType2;
    @BindView(R2.id.fl_add_type_3)
    FrameLayout mFlAddType3;
    @BindView(R2.id.iv_add_type_1)
    ImageView mIvAddType1;
    @BindView(R2.id.iv_add_type_2)
    ImageView mIvAddType2;
    @BindView(R2.id.iv_add_type_3)
    ImageView mIvAddType3;


    /**
     * Starts at 1 but is replaced by the stored value when loadGroup runs from initView.
     */
    int joinType = 1;

    long groupId;
    MyGroup group;

    /**
     * First unselects and re-enables every icon, then selects and disables only the icon that
     * matches. For example, choosing 2 after 1 leaves icon 2 selected and icon 1 clickable again.
     * A value outside 1 to 3 is still stored in joinType but leaves no icon selected.
     */
    private void selectJoinType(int joinType) {
        this.joinType = joinType;

        mIvAddType1.setSelected(false);
        mIvAddType2.setSelected(false);
        mIvAddType3.setSelected(false);
        mIvAddType1.setClickable(true);
        mIvAddType2.setClickable(true);
        mIvAddType3.setClickable(true);

        switch (joinType) {
            case 1:
                mIvAddType1.setSelected(true);
                mIvAddType1.setClickable(false);
                break;
            case 2:
                mIvAddType2.setSelected(true);
                mIvAddType2.setClickable(false);
                break;
            case 3:
                mIvAddType3.setSelected(true);
                mIvAddType3.setClickable(false);
                break;
        }
    }

    private void loadGroup() {
        // The id comes from the Intent and is 0 when the caller passed no groupId extra.
        group = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
        this.selectJoinType(group.getJoinType());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_group_add_type;
    }

    @Override
    protected void initView() {
        this.showTitle("加群方式");
        groupId = getIntent().getLongExtra("groupId", 0);

        View rightView = View.inflate(context, R.layout.layout_btn_actionbar_right, null);
        rightView.findViewById(R.id.btn_finish).setOnClickListener(new GroupAddTypeDoneClickListener(GroupAddTypeActivity.this));
        actionBar.setRightView(rightView);

        // Must run after groupId is read, because the lookup uses it.
        this.loadGroup();
    }


    /**
     * Each frame maps to a fixed type: frame 1 gives 1, frame 2 gives 2 and frame 3 gives 3.
     */
    @OnClick(R2.id.fl_add_type_1)
    public void onAddType1Clicked(View view) {
        this.selectJoinType(1);
    }

    @OnClick(R2.id.fl_add_type_2)
    public void onAddType2Clicked(View view) {
        this.selectJoinType(2);
    }

    @OnClick(R2.id.fl_add_type_3)
    public void onAddType3Clicked(View view) {
        this.selectJoinType(3);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
