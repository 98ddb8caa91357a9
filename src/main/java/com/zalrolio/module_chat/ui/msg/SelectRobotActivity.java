/*
 * Lets the user pick robots from a list and assigns the picked ones to the group named by the
 * "groupId" intent extra. initView reads the extra, builds a vertical robot list and a horizontal
 * bottom bar, then asks the presenter for all robots, whose result fills the list. The send button
 * issues one presenter update per selected robot. A success callback returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.zalrolio.module_chat.ui.msg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.bean.RobotList;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.msg.group.RobotPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.RobotView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/robot/SelectRobot")
public class SelectRobotActivity extends ActionBarActivity<RobotPresenter> implements RobotView {
    @BindView(R2.id.il_contact) RecyclerView mILContact;
    @BindView(R2.id.fl_sel_bar) FrameLayout  mFlSelBar;
    @BindView(R2.id.rv_sel_session) RecyclerView mRvSelContact;
    /**
     * Stays 0 when the intent has no "groupId" extra, and is passed unchanged to every updateRobot
     * call.
     */
    long                                         groupId = 0L;
    List<IndexBean>                              selectedContacts = new ArrayList<>();
    @BindView(R2.id.btn_send) Button mBtnSend;
    BaseRecyclerAdapter<RobotList.RobotsBean> contactAdapter;

    BaseRecyclerAdapter<IndexBean> bottomAdapter;

    /**
     * Created in initBottomBar, so updateSendButton must not run before initView or this list is
     * still null.
     */
    List<RobotList.RobotsBean> selectedRobots;

    String doneText = "完成";

    boolean selectAll = false;

    private void initContactList() {
        mILContact.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false));
        contactAdapter = new SelectRobotAdapter(this,
                context,
                R.layout.item_contact_il_sel,
                new ArrayList<>());
        mILContact.setAdapter(contactAdapter);
    }

    private void initBottomBar() {
        selectedRobots = new ArrayList<>();
        mRvSelContact.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        bottomAdapter = new SelectRobotIndexAdapter(this,context, R.layout.item_sel_contact_bot_bar, new ArrayList<>());
        mRvSelContact.setAdapter(bottomAdapter);
    }

    /**
     * Rebuilds selectedRobots from the isSelect flag of every robot in the list. It enables the
     * send button when at least one robot is selected and leaves the enabled state as it was when
     * none is. The label is set to doneText whatever the count.
     */
    @SuppressLint("DefaultLocale")
    final void updateSendButton() {
        selectedRobots.clear();
        List<RobotList.RobotsBean> data = contactAdapter.getData();
        for (RobotList.RobotsBean use : data) {
            if (use.isSelect())
                selectedRobots.add(use);
        }
        if (selectedRobots.size() > 0) {
            mBtnSend.setEnabled(true);
        }
        mBtnSend.setText(String.format("%s", doneText));
    }
    private void requestRobotList() {
        presenter.queryAllRobots();
    }

    @Override
    protected void initView() {
        // Must be read before any send, since onSendMulClicked uses this value for every request.
        groupId = getIntent().getLongExtra("groupId", 0L);
        showTitle("选择机器人");
        initContactList();
        initBottomBar();
        // Runs last because the reply is written into contactAdapter, which initContactList has to
        // create first.
        requestRobotList();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
    @Override
    public void getRobotListSuc(final RobotList musicInfo) {
        // The whole list content is swapped for the robots in the reply.
        contactAdapter.replaceData(musicInfo.getRobots());
    }

    @Override
    public void getRobotInfotSuc(RobotList musicInfo) {

    }

    @Override
    public void onBusError(int cmd, String msg) {
        super.onBusError(cmd, msg);
        // After the base class handles the error, the send button is enabled again so the user can
        // retry.
        mBtnSend.setEnabled(true);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_select_robot;
    }

    @Override
    protected RobotPresenter createPresenter() {
        return new RobotPresenter();
    }

    /**
     * Goes through the full list and sends one updateRobot request per robot marked selected, e.g.
     * two selected robots give two requests. With none selected nothing is sent.
     */
    @OnClick({R2.id.btn_send})
    public void onSendMulClicked(View v) {
        for (RobotList.RobotsBean bot : contactAdapter.getData()) {
            if (bot.isSelect()) {
                presenter.updateRobot(groupId,bot.getRobot_id());
            }
        }
    }

    @Override
    public void setRobotSuc() {
        // No data intent is returned, so the caller learns only that the operation succeeded.
        setResult(Activity.RESULT_OK, null);
        finish();
    }
}
