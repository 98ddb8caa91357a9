/*
 * Lets a user view and add robots for a group. initData reads groupId, sets the title and an edit
 * button, builds the list and asks RobotPresenter for the group's robots, and getRobotInfotSuc
 * puts the returned robots into the adapter. The robots are queried again after setRobotSuc and
 * after an EVENT_GROUP_MANAGER_UPDATE event. A refresh task is posted when the robot picker
 * returns RESULT_OK.
 */
package com.zalrolio.module_chat.ui.msg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RobotList;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.msg.group.RobotPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.RobotView;

import java.util.ArrayList;

public class RobotManagerActivity extends ActionBarActivity<RobotPresenter> implements RobotView {
    @BindView(R2.id.tv_manager_title)
    TextView mTvManagerTitle;
    @BindView(R2.id.rv_manager)
    RecyclerView mRvManager;
    @BindView(R2.id.tv_add_manager)
    TextView mTvAddManager;

    long groupId;
    boolean enabled;
    /**
     * Created empty in initRecyclerView; getRobotInfotSuc replaces its contents.
     */
    BaseRecyclerAdapter<RobotList.RobotsBean> adapter;

    private void initRecyclerView() {
        mRvManager.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RobotManagerAdapter(this, this, R.layout.chat_item_group_manager, new ArrayList<>());
        mRvManager.setAdapter(adapter);
    }

    @SuppressLint("DefaultLocale")
    final void loadRobots() {
        presenter.queryGroupRobots(groupId);
    }

    final void addEditButton() {
        titleBar.setRightText("编辑", new RobotManagerEditClickListener(this));
    }

    /**
     * Replaces the right side of the title bar with an inflated layout whose btn_finish gets a
     * listener that holds this activity.
     */
    final void addRightView() {
        View v = View.inflate(context, R.layout.layout_btn_actionbar_right, null);
        v.findViewById(R.id.btn_finish).setOnClickListener(new RobotManagerFinishClickListener(this));
        titleBar.setRightView(v);
    }

    private void setOwnerRole() {
        GroupMemberHelper.getMemberByRole(groupId, "owner");
    }

    @Override
    public void getRobotInfotSuc(RobotList robotList) {
        adapter.replaceData(robotList.getRobots());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The add screen is the only one started for a result
        // here, with request code 0. The Handler is bound to this thread's Looper, and the task
        // runs 300 ms later.
        if (resultCode == RESULT_OK) {
            new Handler().postDelayed(new RobotManagerRefreshTask(this), 300);
        }
    }

    @OnClick({R2.id.tv_add_manager})
    public void onAddClicked(View view) {
        // Opens SelectRobotActivity for the same group; its outcome comes back through
        // onActivityResult.
        Intent intent = new Intent(this, SelectRobotActivity.class);
        intent.putExtra("groupId", groupId);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_GROUP_MANAGER_UPDATE")) {
            loadRobots();
        }
    }

    @Override
    public void setRobotSuc() {
        loadRobots();
    }

    @Override
    public void getRobotListSuc(RobotList robotList) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_robot_manager;
    }

    @Override
    protected void initData() {
        showTitle("设置机器人");
        addEditButton();
        // Defaults to 0 when the extra is missing. It is read before setOwnerRole and loadRobots,
        // which both use it.
        groupId = getIntent().getLongExtra("groupId", 0);
        setOwnerRole();
        initRecyclerView();
        loadRobots();
    }

    @Override
    protected RobotPresenter createPresenter() {
        return new RobotPresenter();
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

}
