/*
 * Shows one stored group join request, loaded by reqId, to either the person who made it or the
 * group's reviewer. refreshData shows the group's details when the current user made the request
 * and the requester's details otherwise. It then sets the action row, the re-request button and
 * the status text from the stored status: "request", "receive", "reject" or "pass". Agree and
 * reject go to the presenter, whose success callback saves the new status and posts
 * EVENT_CHANGE_GROUP_REQ. That event makes this screen reload. Reject is resolved locally instead
 * when the requester is already a group member.
 */
package com.zalrolio.module_chat.ui.group;

import app.data.DaoFactory;
import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespGroupReq;
import com.zalrolio.common.bean.RespReqGroupInfo;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.group.presenter.ApproveJoinPresenter;
import com.zalrolio.module_chat.ui.group.presenter.contract.ApproveJoinView;

public class ReqGroupCheckActivity extends ActionBarActivity<ApproveJoinPresenter> implements ApproveJoinView {
	
	@BindView(R2.id.iv_head)
	ImageView mIvHead;
	@BindView(R2.id.tv_nick_name)
	TextView mTvNickName;
	@BindView(R2.id.tv_add_type)
	TextView mTvAddType;
	@BindView(R2.id.tv_info)
	TextView mTvInfo;
	@BindView(R2.id.tv_group_name)
	TextView mTvGroupName;
	@BindView(R2.id.tv_time)
	TextView mTvTime;
	@BindView(R2.id.tv_content)
	TextView mTvContent;
	@BindView(R2.id.ll_action)
	LinearLayout mLlAction;
	@BindView(R2.id.btn_req_again)
	Button mBtnReqAgain;
	@BindView(R2.id.tv_status)
	TextView mTvStatus;
	
	/**
	 * Both ids come from the intent and read as 0 when missing.
	 */
	long groupId;
	long reqId;
	
	GroupReq groupReq;
	
	@Override
	protected ApproveJoinPresenter createPresenter() {
		return new ApproveJoinPresenter();
	}
	
	@Override
	protected void initView() {
		showTitle("加群申请");
		groupId = getIntent().getLongExtra("groupId", 0);
		reqId = getIntent().getLongExtra("reqId", 0);
		refreshData();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.chat_activity_req_group_check;
	}
	
	@OnClick(R2.id.btn_agree)
	public void onAgreeClicked(View view) {
		presenter.approveJoin(groupId, reqId, "agree");
	}
	
	@OnClick(R2.id.btn_req_again)
	public void onReqAgainClicked(View view) {
		Intent intent = new Intent(this, ReqGroupActivity.class);
		// The same reqId is passed on so ReqGroupActivity can find this record and keep its join
		// type; this screen then closes.
		intent.putExtra("inviterId", groupReq.getInviteId());
		intent.putExtra("groupId", groupId);
		intent.putExtra("reqId", reqId);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onEventBus(Event event) {
		super.onEventBus(event);
		String action = event.getAction();
		// Reloads on every request change, including the one this screen posts from its own reject
		// path.
		if (TextUtils.equals(action, "EVENT_CHANGE_GROUP_REQ")) {
			refreshData();
		}
	}
	
	@OnClick(R2.id.btn_reject)
	public void onRejectClicked(View view) {
		if (groupReq != null) {
			// If the requester is already a member, the server is not called: the request is
			// marked "pass" locally and the group-notice session is updated to say it was
			// approved.
			if (GroupMemberHelper.findGroupMember(groupReq.getGroupId(), groupReq.getImId().longValue()) != null) {
				ToastUtils.showPlainToast("对方已入群");
				groupReq.setStatus("pass");
				DaoFactory.getInstance().getGroupReqDao().update2(groupReq);
				ChatSession session = ChatHelper.getSessionOrNew(groupReq.getGroupId());
				session.setTitle("群通知");
				session.setContent("管理员同意了入群申请");
				session.setSessionType("GROUP_NOTICE");
				// The session is saved under id -1, the same group-notice row that
				// ReqGroupActivity writes.
				session.setSessionId(-1L);
				session.setIsDelete(false);
				session.setReqId((int) reqId);
				session.setSessionType("GROUP_NOTICE");
				session.setUnReadNum(session.getUnReadNum());
				session.setLastMessageTime(groupReq.getRequestAt());
				DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(session);
				EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
				EventBusUtils.postEvent(new Event("EVENT_CHANGE_GROUP_REQ"));
				return;
			}
		}
		// Reached when there is no stored request or the requester is not yet a member.
		presenter.approveJoin(groupId, reqId, "reject");
	}

	@Override
	public void onReqGroupCheckSuc(final long reqId, String status) {
		// The record is reloaded by the id from the server callback and saved with the status
		// string the presenter passed back.
		GroupReq req = DaoFactory.getInstance().getGroupReqDao().load2(reqId);
		req.setStatus(status);
		DaoFactory.getInstance().getGroupReqDao().insertOrReplace2(req);
		EventBusUtils.postEvent(new Event("EVENT_CHANGE_GROUP_REQ"));
		finish();
	}
	
	@Override
	protected boolean useEventBus() {
		return true;
	}
	
	public void onGetReqInfoSuc(RespReqGroupInfo resp) {
	}
	
	public void onReqGroupSuc(RespGroupReq resp) {
		
	}
	
	@Override
	public void onBusError(int error, String msg) {
		// Only -812 shows a message; every other error code is ignored here, and the base handler
		// is not called.
		if (error == -812) {
			ToastUtils.showPlainToast("已加入群聊");
		}
	}
	
	private void refreshData() {
		Log.d("test001", "setData-----" + reqId);
		// When no record exists for reqId, none of the views below are updated.
		groupReq = DaoFactory.getInstance().getGroupReqDao().load2(reqId);
		if (groupReq != null) {
			// The current user's IM id is compared with the requester's to decide which side of
			// the request is being viewed.
			boolean isSelf = UserSession.getImUserId(this).equals(groupReq.getImId());
			if (isSelf) {
				showGroupInfo(groupReq);
			} else {
				showRequesterInfo(groupReq);
			}
			mTvTime.setText(TimeUtils.formatSmartTime(groupReq.getRequestAt()));
			mTvContent.setText(groupReq.getMessage());
			// The re-request button is hidden first; only the requester's "request" and "reject"
			// cases show it again.
			mBtnReqAgain.setVisibility(View.GONE);
			switch (groupReq.getStatus()) {
				case "request":
					if (isSelf) {
						mTvInfo.setText("已提交申请 等待群主验证入群");
						mLlAction.setVisibility(View.GONE);
						mBtnReqAgain.setVisibility(View.VISIBLE);
						mTvStatus.setVisibility(View.GONE);
					} else {
						mBtnReqAgain.setVisibility(View.GONE);
						mLlAction.setVisibility(View.GONE);
						mTvStatus.setVisibility(View.VISIBLE);
						mTvStatus.setText("等待审核");
					}
					break;
				// "receive" shows the agree and reject row to the reviewer and adds an ignore
				// button to the action bar.
				case "receive":
					mLlAction.setVisibility(View.VISIBLE);
					mTvStatus.setVisibility(View.GONE);
					actionBar.setRightButton("忽略", new FinishClickListener(this));
					break;
				case "reject":
					if (isSelf) {
						mTvInfo.setText("拒绝你加群");
						mLlAction.setVisibility(View.GONE);
						mBtnReqAgain.setVisibility(View.VISIBLE);
						mTvStatus.setVisibility(View.GONE);
					} else {
						mLlAction.setVisibility(View.GONE);
						mTvStatus.setVisibility(View.VISIBLE);
						mTvStatus.setText("已拒绝申请");
					}
					break;
				case "pass":
					if (isSelf) {
						mBtnReqAgain.setVisibility(View.GONE);
						mTvStatus.setVisibility(View.GONE);
						mTvInfo.setText("同意你加群");
					} else {
						mBtnReqAgain.setVisibility(View.GONE);
						mLlAction.setVisibility(View.GONE);
						mTvStatus.setVisibility(View.VISIBLE);
						mTvStatus.setText("已同意");
					}
					break;
			}
		}
	}
	
	private void showGroupInfo(GroupReq req) {
		// Stored avatar names are relative, so the app files directory is prefixed to build a full
		// path.
		ImageLoader2.loadHeadImage(mIvHead, AppUtils.getFilesDirPath() + req.getGroupAvatar());
		mTvNickName.setText(req.getGroupName());
		mTvAddType.setVisibility(View.GONE);
	}
	
	private void showRequesterInfo(GroupReq req) {
		ImageLoader2.loadAvatar(mIvHead, AppUtils.getFilesDirPath() + req.getAvatar(), req.getNickname());
		mTvNickName.setText(req.getNickname());
		mTvGroupName.setText(req.getGroupName());
		mTvGroupName.setVisibility(View.VISIBLE);
		// The same join-type values ReqGroupActivity uses: 2 for scan and 3 for hot groups; any
		// other value, including 1, is shown as an invitation.
		switch (req.getJoinType()) {
			case 2:
				mTvAddType.setText("来源：扫码");
				break;
			case 3:
				mTvAddType.setText("来源：热门群聊");
				break;
			default:
				mTvAddType.setText("来源：邀请");
				break;
		}
	}
}
