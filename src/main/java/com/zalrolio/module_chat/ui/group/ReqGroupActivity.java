/*
 * Sends a request to join a group and, when the server leaves it waiting for approval, records it
 * locally. initView reads groupId, inviterId and reqId from the intent and uses any earlier stored
 * request with that id to choose the source label. The server's reply drives a chain of calls:
 * onReqGroupSuc, then getJoinRequest, then onGetReqInfoSuc, then getGroupInfo, then
 * getGroupInfoSuc. addGroupType, set at the start, gates each later step. The last step stores a
 * GroupReq, updates the group-notice session and posts refresh events. Known error codes map to
 * specific toasts.
 */
package com.zalrolio.module_chat.ui.group;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespGroup;
import com.zalrolio.common.bean.RespGroupReq;
import com.zalrolio.common.bean.RespReqGroupInfo;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.group.presenter.GroupRequestPresenter;
import com.zalrolio.module_chat.ui.group.presenter.contract.GroupRequestView;

@Route(path = "/chat/ReqGroupActivity")
public class ReqGroupActivity extends ActionBarActivity<GroupRequestPresenter> implements GroupRequestView {
	
	@BindView(R2.id.et_message)
	EditText mEtMessage;
	
	private long reqId;
	long groupId;
	long inviterId;
	
	GroupReq groupReq;
	
	int addGroupType;
	
	RespReqGroupInfo reqInfo;
	
	String message = "";
	/**
	 * Defaults to "qrcode" and is only changed when a stored request with a join type of 1, 2 or 3
	 * is found.
	 */
	String source = "qrcode"; // qrcode/hotGroups/invite
	
	@Override
	protected GroupRequestPresenter createPresenter() {
		return new GroupRequestPresenter();
	}
	
	@Override
	protected void initView() {
		showTitle("申请加群");
		// Missing extras read as 0.
		groupId = getIntent().getLongExtra("groupId", 0);
		inviterId = getIntent().getLongExtra("inviterId", 0);
		reqId = getIntent().getLongExtra("reqId", 0);
		
		// With no earlier record the lookup yields null and source keeps its default.
		groupReq = DaoFactory.getInstance().getGroupReqDao().load2(reqId);
		if (groupReq != null) {
			switch (groupReq.getJoinType()) {
				case 2:
					source = "qrcode";
					break;
				case 3:
					source = "hotGroups";
					break;
				case 1:
					source = "invite";
					break;
			}
		}
		actionBar.setRightButton("发送", new SubmitRequestClickListener(this));
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.chat_activity_req_group;
	}
	
	@Override
	public void onReqGroupSuc(RespGroupReq resp) {
		// Type 3 refuses and type 1 joins at once. Only a request that waits (type 2) is fetched:
		// a refused one is not kept, and fetching it would put an error toast over this one.
		addGroupType = resp.getAdd_group_type();
		if (addGroupType == 3) {
			ToastUtils.showPlainToast("该群不允许加入");
			finish();
			return;
		} else if (addGroupType == 1) {
			ToastUtils.showSuccessToast("已加入群聊");
			finish();
			return;
		}
		// Uses the request id returned by the server, not the reqId from the intent.
		presenter.getJoinRequest(groupId, resp.getReq_id());
	}
	
	@Override
	public void onGetReqInfoSuc(RespReqGroupInfo resp) {
		// Only a waiting request (type 2) stores the details and fetches group info; otherwise the
		// reply is dropped.
		if (addGroupType == 2) {
			reqInfo = resp;
			presenter.getGroupInfo(groupId);
		}
	}
	
	@Override
	public void getGroupInfoSuc(RespGroup group) {
		if (addGroupType == 2) {
			ToastUtils.showSuccessToast("已发送");
			GroupReq req = new GroupReq();
			req.setReqId((long) reqInfo.getRequest().getId());
			req.setGroupId(groupId);
			req.setInviteId(inviterId);
			req.setImId(UserSession.getImId(this));
			// An empty message is stored as the text "无", so the record never holds an empty
			// string.
			req.setMessage(message.isEmpty() ? "无" : message);
			req.setStatus("request");
			if (groupReq != null) {
				req.setJoinType(groupReq.getJoinType());
			} else {
				// With no earlier record the join type falls back to 2, the same value initView
				// maps to "qrcode".
				req.setJoinType(2);
			}
			req.setAvatar(UserSession.getAvatar(this));
			req.setNickname(UserSession.getNickname(this));
			req.setGroupAvatar(group.getAvatar());
			req.setGroupName(group.getName());
			// Overwrites the groupId set a few lines above with the id the server returned for the
			// group.
			req.setGroupId(group.getGroup_id());
			// The server time is in seconds and stored in milliseconds, e.g. 1500 becomes 1500000;
			// the L suffix keeps the product in long arithmetic.
			req.setRequestAt(reqInfo.getRequest().getCreate_at() * 1000L);
			DaoFactory.getInstance().getGroupReqDao().insertOrReplace2(req);

			// 更新通知
			ChatSession session = DaoFactory.getInstance().getChatSessionDao().load2(-1L);
			// Session id -1 is the single group-notice row: it is reused when present and
			// otherwise created, and it is given that id below.
			if (session == null) {
				session = new ChatSession();
			}
			session.setTitle("群通知");
			session.setContent(UserSession.getNickname(this) + " 申请加入" + group.getName());
			session.setSessionType("GROUP_NOTICE");
			session.setSessionId(-1L);
			session.setIsDelete(false);
			session.setReqId(reqInfo.getRequest().getId());
			session.setLastMessageTime(reqInfo.getRequest().getCreate_at() * 1000L);
			DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(session);
			// EVENT_CHANGE_GROUP_REQ makes ReqGroupCheckActivity reload its request from the
			// database.
			EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
			EventBusUtils.postEvent(new Event("EVENT_CHANGE_GROUP_REQ"));
		}
		// The screen closes after this reply whether or not anything was stored.
		finish();
	}
	
	@Override
	public void onBusError(int code, String msg) {
		super.onBusError(code, msg);
		// -802 means no permission, -812 means already a member and -813 means the group is full;
		// any other code shows a generic network error after the base handling.
		if (-802 == code) {
			ToastUtils.showPlainToast(this, "没有权限");
		} else if (-812 == code) {
			ToastUtils.showPlainToast(this, "已加入群聊");
		} else if (-813 == code) {
			ToastUtils.showPlainToastRes(R.string.group_mem_count_out);
		} else {
			ToastUtils.showPlainToast("网络错误");
		}
	}
}
