/*
 * Shows one points red packet: the sender's avatar and name, its description, a count line, a
 * marker when rp_type is 2, the list of claim flows and, when the current user claimed part of it,
 * that amount. initData reads the Intent extras. If a RedPacketInfo came with the Intent, the
 * screen is filled from it at once; otherwise the presenter is asked with rp_id and
 * onQueryRedPacketSuc fills the screen. Both paths call updateSenderInfo before writing the count
 * line, because updateSenderInfo sets isMine, which picks that line's wording. The isHideShowMenu
 * extra both hides the menu icon and decides whether imId or userId identifies the sender.
 */
package com.zalrolio.module_chat.ui.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RedPacketInGroup;
import com.zalrolio.common.bean.RedPacketInfo;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.msg.group.contract.RedPacketPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.RedPacketView;

import app.data.DaoFactory;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.UserSession;

import java.util.ArrayList;

public class RedpacketDetailActivity extends ActionBarActivity<RedPacketPresenter> implements RedPacketView {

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
    @BindView(R2.id.packet_desc)
    TextView packetDesc;
    @BindView(R2.id.packet_num_tv)
    TextView packetNumTv;
    @BindView(R2.id.ping_iv)
    ImageView pingTv;
    @BindView(R2.id.your_amount_tv)
    TextView youAmountTv;
    @BindView(R2.id.your_amount_desc_tv)
    TextView youAmountDescTv;
    @BindView(R2.id.your_amount_layout)
    LinearLayout youAmountLayout;
    BaseRecyclerAdapter<RedPacketInfo.FlowsBean> adapter;

    long groupId;
    /**
     * True when the caller passed isHideShowMenu. In that case the menu icon is not added and the
     * sender is identified by userId instead of imId.
     */
    private boolean hideShowMenu = false;
    private long userId;
    /**
     * Set only in updateSenderInfo, when the sender id equals the session's IM id, and never reset
     * to false in this instance.
     */
    private boolean isMine;

    private void initRecyclerView() {
        mRvResult.setLayoutManager(new LinearLayoutManager(context));

        adapter = new RedpacketDetailAdapter(this, context, R.layout.layout_red_packet_list_item, new ArrayList<>());
        mRvResult.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_redpacket_detail;
    }

    @Override
    protected void initData() {
        groupId = getIntent().getLongExtra("groupId",0l);
        avatar = getIntent().getStringExtra("avatar");
        nickName = getIntent().getStringExtra("nick_name");
        desc = getIntent().getStringExtra("desc");
        imId = getIntent().getLongExtra("imId", 0);
        userId = getIntent().getLongExtra("userId",0);
        rpId = getIntent().getLongExtra("rp_id", 0);
        hideShowMenu = getIntent().getBooleanExtra("isHideShowMenu",false);
        redPacketInfo = (RedPacketInfo) getIntent().getSerializableExtra("red_packet");

        setTitleBarColor(R.color.color_f95e5e);
        titleBar.setBackgroundColor(Color.parseColor("#F95E5E"));
        titleBar.setLeftIcon(R.drawable.ic_back_white, new RedpacketDetailCloseListener(this));
        if(!hideShowMenu) {
            titleBar.setRightIcon(R.mipmap.chat_red_packet_detail_menu, new RedpacketDetailOpenReceivedListener(this));
        }
        initRecyclerView();
        // A packet supplied in the Intent means no query is sent, and the personal amount comes
        // from its your_amount field instead of a search of the flows.
        if(redPacketInfo != null){
            updateSenderInfo();
            packetDesc.setText(redPacketInfo.getDesc());
            adapter.replaceData(redPacketInfo.getFlows());
            // The claimed amount is the total minus what remains: an amount of 100 with
            // remain_amount 40 gives 60.
            int receivedAmount = redPacketInfo.getAmount() - redPacketInfo.getRemain_amount();
            // The sender sees progress. With 3 flows of size 5 and 60 of 100 claimed, the line
            // reads "已领取3/5个，共60/100分"; anyone else sees only "共5个积分红包".
            if(!isMine){
                packetNumTv.setText("共" +redPacketInfo.getSize() + "个积分红包");
            }else {
                packetNumTv.setText("已领取" + redPacketInfo.getFlows().size() + "/" + redPacketInfo.getSize() + "个，共"+ receivedAmount + "/" + redPacketInfo.getAmount() + "分");

            }
            if(redPacketInfo.getRp_type() == 2){
                pingTv.setVisibility(View.VISIBLE);
            }
            // Only a positive your_amount shows the personal amount row. A value of 0 or less
            // leaves the row as the layout sets it.
            if(redPacketInfo.getYour_amount() > 0){
                youAmountTv.setText(redPacketInfo.getYour_amount() + "");
                youAmountLayout.setVisibility(View.VISIBLE);
                youAmountDescTv.setVisibility(View.VISIBLE);
            }
        }else {
            // With no packet in the Intent, the rp_id extra (0 when absent) is queried, and the
            // screen waits for onQueryRedPacketSuc.
            presenter.queryRedPacket(rpId);
        }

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
        desc = redPacketInfo.getDesc();
        packetDesc.setText(desc);
        // The imId field takes the packet's im_id before updateSenderInfo, so the header follows
        // the server's sender when the menu is shown. In hide-menu mode userId is read instead.
        // The redPacketInfo field itself is not changed by this callback.
        imId = redPacketInfo.getim_id();
        updateSenderInfo();
        int receivedAmount = redPacketInfo.getAmount() - redPacketInfo.getRemain_amount();
        if(!isMine){
            packetNumTv.setText("共" +redPacketInfo.getSize() + "个积分红包");
        }else {
            packetNumTv.setText("已领取" + redPacketInfo.getFlows().size() + "/" + redPacketInfo.getSize() + "个，共"+ receivedAmount + "/" + redPacketInfo.getAmount() + "分");
        }
        adapter.replaceData(redPacketInfo.getFlows());
        if(redPacketInfo.getRp_type() == 2){
            pingTv.setVisibility(View.VISIBLE);
        }
        // Searches the flows for the session's IM id. If several flows match, the last one's
        // amount is kept. Unlike the Intent path, a match shows the row even when its amount is 0.
        boolean exist = false;
        int youAmount = 0;
        for (int i = 0; i < redPacketInfo.getFlows().size(); i ++){
            RedPacketInfo.FlowsBean flowsBean = redPacketInfo.getFlows().get(i);
            if(flowsBean.getIm_id() == UserSession.getImId(context)){
                exist = true;
                youAmount = flowsBean.getAmount();
            }
        }
        if(exist){
            youAmountTv.setText(youAmount + "");
            youAmountLayout.setVisibility(View.VISIBLE);
            youAmountDescTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQueryGroupRedPacketSuc(RedPacketInGroup redPacketInfo) {

    }

    /**
     * With the menu shown the sender id is imId, otherwise userId, and both branches run the same
     * steps. For the current user, isMine is set and the header uses the group display name, or
     * the session nickname when there is no group record. For anyone else the label prefers a
     * non-empty friend memo, then a non-empty group memo, then the group nickname. If that user is
     * not a stored member of the group, the header is left unchanged.
     */
    private void updateSenderInfo() {
        if (!hideShowMenu){
            if(imId == UserSession.getImId(context)){
                isMine = true;
                GroupMember groupMember = GroupMemberHelper.getSelfMember(groupId);

                if(groupMember != null){
                    ImageLoader2.loadAvatar(avatarIv, AppUtils.getFilesDirPath() + UserSession.getAvatar(context), groupMember.getShowName());
                    nickNameTv.setText(groupMember.getShowName() + "的积分红包");
                }else {
                    ImageLoader2.loadAvatar(avatarIv, AppUtils.getFilesDirPath() + UserSession.getAvatar(context), UserSession.getNickname(context));
                    nickNameTv.setText(UserSession.getNickname(context) + "的积分红包");
                }
            }else {
                GroupMember groupMember = GroupMemberHelper.findGroupMember(groupId, imId);
                String chatRecord = "";
                // The friend record is loaded even when no group member was found, but it is read
                // only when the member exists.
                Friend friend = DaoFactory.getInstance().getFriendDao().load2(imId);
                if(groupMember != null){
                    if(friend != null && !TextUtils.isEmpty(friend.getMemo())){
                        chatRecord = friend.getMemo();
                    }else if (!TextUtils.isEmpty(groupMember.getMemo())){
                        chatRecord = groupMember.getMemo();
                    }else {
                        chatRecord = groupMember.getNickName();
                    }
                    nickNameTv.setText(chatRecord + "的积分红包");
                    ImageLoader2.loadAvatar(avatarIv, AppUtils.getFilesDirPath() + groupMember.getAvatar(), chatRecord);
                }
            }

        }else {
            if(userId == UserSession.getImId(context)){
                isMine = true;
                GroupMember groupMember = GroupMemberHelper.getSelfMember(groupId);

                if(groupMember != null){
                    ImageLoader2.loadAvatar(avatarIv, AppUtils.getFilesDirPath() + UserSession.getAvatar(context), groupMember.getShowName());
                    nickNameTv.setText(groupMember.getShowName() + "的积分红包");
                }else {
                    ImageLoader2.loadAvatar(avatarIv, AppUtils.getFilesDirPath() + UserSession.getAvatar(context), UserSession.getNickname(context));
                    nickNameTv.setText(UserSession.getNickname(context) + "的积分红包");
                }
            }else {
                GroupMember groupMember = GroupMemberHelper.findGroupMember(groupId, userId);
                String chatRecord = "";
                Friend friend = DaoFactory.getInstance().getFriendDao().load2(userId);
                if(groupMember != null){
                    if(friend != null && !TextUtils.isEmpty(friend.getMemo())){
                        chatRecord = friend.getMemo();
                    }else if (!TextUtils.isEmpty(groupMember.getMemo())){
                        chatRecord = groupMember.getMemo();
                    }else {
                        chatRecord = groupMember.getNickName();
                    }
                    nickNameTv.setText(chatRecord + "的积分红包");
                    ImageLoader2.loadAvatar(avatarIv, AppUtils.getFilesDirPath() + groupMember.getAvatar(), chatRecord);
                }
            }

        }
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

}
