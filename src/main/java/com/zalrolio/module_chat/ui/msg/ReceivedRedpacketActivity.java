/*
 * Shows the current user's received points red packets for one group: a header with the user's
 * avatar and display name, the total amount and count, a count of flows whose rp_type is 2, and a
 * list of those flows. initData reads the Intent extras, fills the header from the local group
 * member record or the session, styles the title bar, builds the list and calls the presenter's
 * queryWallet. The totals and list on screen change only when onQueryGroupRedPacketSuc receives a
 * RedPacketInGroup. The other RedPacketView callbacks do nothing here.
 */
package com.zalrolio.module_chat.ui.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RedPacketInGroup;
import com.zalrolio.common.bean.RedPacketInfo;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.msg.group.contract.RedPacketPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.RedPacketView;

import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.UserSession;

import java.util.ArrayList;

public class ReceivedRedpacketActivity extends ActionBarActivity<RedPacketPresenter> implements RedPacketView {

    private String avatar;
    private String nickName;
    String desc;
    private long imId;
    private long rpId;
    private RedPacketInfo redPacketInfo;
    @BindView(R2.id.rv_result)
    RecyclerView mRvResult;
    @BindView(R2.id.avatar_iv)
    CircleTextImage avatarIv;
    @BindView(R2.id.nick_name_tv)
    TextView nickNameTv;
    @BindView(R2.id.packet_amount_tv)
    TextView packetAmountTv;
    @BindView(R2.id.receive_total_num)
    TextView receiveTotalNum;
    @BindView(R2.id.receive_luck_num)
    TextView receiveLuckNum;
    /**
     * Created with an empty list in initRecyclerView. onQueryGroupRedPacketSuc replaces its data,
     * so it has to exist before any result arrives.
     */
    BaseRecyclerAdapter<RedPacketInGroup.FlowsBean> adapter;

    /**
     * Read from the "groupId" extra and 0 when absent. It is used both for the self-member lookup
     * and for the presenter query.
     */
    long groupId;

    private void initRecyclerView() {
        mRvResult.setLayoutManager(new LinearLayoutManager(context));

        adapter = new ReceivedRedpacketAdapter(this, context, R.layout.layout_receive_red_packet_list_item, new ArrayList<>());
        mRvResult.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, so every bound view stays null until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_received_packet;
    }

    @Override
    protected void initData() {
        groupId = getIntent().getLongExtra("groupId",0l);
        avatar = getIntent().getStringExtra("avatar");
        nickName = getIntent().getStringExtra("nick_name");
        desc = getIntent().getStringExtra("desc");
        imId = getIntent().getLongExtra("imId", 0);
        rpId = getIntent().getLongExtra("rp_id", 0);
        redPacketInfo = (RedPacketInfo) getIntent().getSerializableExtra("red_packet");


        // Prefers the user's group-specific display name and falls back to the session nickname
        // when no self member is stored for this group. In both cases the avatar path is the app
        // files directory joined with the session avatar path.
        GroupMember groupMember = GroupMemberHelper.getSelfMember(groupId);
        if(groupMember != null){
            ImageLoader2.loadAvatar(avatarIv, AppUtils.getFilesDirPath() + UserSession.getAvatar(context), groupMember.getShowName());
            nickNameTv.setText(groupMember.getShowName());
        }else {
            ImageLoader2.loadAvatar(avatarIv, AppUtils.getFilesDirPath() + UserSession.getAvatar(context), UserSession.getNickname(context));
            nickNameTv.setText(UserSession.getNickname(context));
        }


        // The title bar gets the same red twice, once as a color resource and once as a parsed hex
        // value. It also gets white centered text and a white back icon whose listener holds this
        // activity.
        setTitleBarColor(R.color.color_f95e5e);
        titleBar.setCenterTextColor(R.color.white);
        showTitle("收到的积分红包");
        titleBar.setBackgroundColor(Color.parseColor("#F95E5E"));
        titleBar.setLeftIcon(R.drawable.ic_back_white, new ReceivedRedpacketCloseListener(this));
        // The adapter is built before the query goes out, so a reply never finds it missing.
        initRecyclerView();
        presenter.queryWallet(UserSession.getImUserId(context), groupId);

    }

    @Override
    protected RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    @Override
    public void onSetRedPacketsSuc(long rp_id, String rp_token) {

    }

    @Override
    public void onQueryRedPacketSuc(RedPacketInfo redPacketInfo) {

    }

    @Override
    public void onQueryGroupRedPacketSuc(RedPacketInGroup redPacketInfo) {
        // Copies the total amount and count from the response and replaces the list. It then
        // counts the flows with rp_type 2: flows typed 1, 2, 2 show 2, and an empty list shows 0.
        // The flow list must be non-null, because its size is read directly.
        com.yuyh.library.imgsel.utils.d.b("redPacketInfo" + redPacketInfo.getTotal_amount());
        packetAmountTv.setText(redPacketInfo.getTotal_amount() + "");
        receiveTotalNum.setText(redPacketInfo.getTotal_count() + "");
        adapter.replaceData(redPacketInfo.getFlows());
        int count = 0;
        for (int i = 0; i < redPacketInfo.getFlows().size(); i ++){
            if(redPacketInfo.getFlows().get(i).getRp_type() == 2){
                count ++;
            }
        }
        receiveLuckNum.setText("" + count);
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

}
