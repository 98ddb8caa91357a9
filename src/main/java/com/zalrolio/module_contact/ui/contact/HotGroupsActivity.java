/*
 * Lists public groups from PublicGroupsPresenter and drives a join request for one of them. A row
 * tap stores selectedGroup and calls showReqDialog, which fills one reusable dialog with the
 * group's avatar, name and a greeting, and attaches GroupNameSaveListener to the send icon. The
 * presenter's join reply reaches onReqGroupSuc, which keeps addGroupType and, unless the type is 1
 * or 3, asks for the request details. For type 2 only, onGetReqInfoSuc then stores a local
 * GroupReq and a group-notice session and posts refresh events. Both callbacks read selectedGroup
 * when the reply arrives, so tapping another row first changes which group they use.
 */
package com.zalrolio.module_contact.ui.contact;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.SysConfigStore;
import app.util.ToastUtils;
import app.util.UserSession;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespGroupList;
import com.zalrolio.common.bean.RespGroupReq;
import com.zalrolio.common.bean.RespReqGroupInfo;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.R2;
import com.zalrolio.module_contact.ui.contact.manage.PublicGroupsPresenter;
import com.zalrolio.module_contact.ui.contact.contract.HotGroupsView;

import java.util.ArrayList;

@Route(path = "/contact/HotGroupActivity")
public class HotGroupsActivity extends ActionBarActivity<PublicGroupsPresenter> implements HotGroupsView {

    @BindView(R2.id.rv_group)
    RecyclerView mRvGroup;
    /**
     * Starts empty; getPublicGroupsSuc swaps in the server list.
     */
    BaseRecyclerAdapter<RespGroupList.GroupsBean> adapter;
    /**
     * Built on the first showReqDialog call and reused afterwards, so the dialog layout is
     * inflated only once.
     */
    AppDialog reqDialog;
    RespGroupList.GroupsBean selectedGroup;
    /**
     * Views of the single reused dialog, created together with reqDialog; setDialogData writes
     * into them.
     */
    ReqDialogHolder dialogHolder;
    /**
     * Join mode from the latest join reply, kept so onGetReqInfoSuc can decide whether to record a
     * pending request.
     */
    int addGroupType;
    /**
     * Text saved as the request message; an empty string is stored as 无.
     */
    String reqMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_hot_group;
    }

    @Override
    protected PublicGroupsPresenter createPresenter() {
        return new PublicGroupsPresenter();
    }

    @Override
    protected void initView() {
        showTitle("热门群聊");
        setupRecyclerView();
        presenter.loadPublicGroups();
    }

    private void setupRecyclerView() {
        mRvGroup.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotGroupsAdapter(this, this, R.layout.contact_item_hot_group_list, new ArrayList<>());
        mRvGroup.setAdapter(adapter);
    }

    /**
     * 申请群聊
     */
    @Override
    public void onReqGroupSuc(RespGroupReq respGroupReq) {
        this.addGroupType = respGroupReq.getAdd_group_type();
        // Type 3 ends with the refusal toast and type 1 with the joined toast; any other type goes
        // on to fetch the request with the returned request id.
        if (addGroupType == 3) {
            ToastUtils.showPlainToast("该群不允许加入");
            return;
        }
        if (addGroupType == 1) {
            ToastUtils.showSuccessToast("已加入群聊");
            return;
        }
        presenter.getReqGroupInfo(selectedGroup.getGroup_id(), respGroupReq.getReq_id());
    }

    @Override
    public void onGetReqInfoSuc(RespReqGroupInfo respReqGroupInfo) {
        // Only type 2 writes anything locally; for any other stored type the reply is ignored.
        if (addGroupType == 2) {
            ToastUtils.showSuccessToast("已发送");
            GroupReq req = new GroupReq();
            req.setReqId((long) respReqGroupInfo.getRequest().getId());
            req.setGroupId(selectedGroup.getGroup_id());
            req.setImId(UserSession.getImId(this));
            req.setMessage(reqMessage.isEmpty() ? "无" : reqMessage);
            req.setStatus("request");
            req.setJoinType(3);
            req.setAvatar(UserSession.getAvatar(this));
            req.setNickname(UserSession.getNickname(this));
            req.setGroupAvatar(selectedGroup.getAvatar());
            req.setGroupName(selectedGroup.getName());
            req.setGroupId(selectedGroup.getGroup_id());
            // The long literal 1000l keeps the product in long arithmetic, so a large create_at
            // value times 1000 cannot overflow an int; a value of 12 becomes 12000.
            req.setRequestAt(respReqGroupInfo.getRequest().getCreate_at() * 1000l);
            DaoFactory.getInstance().getGroupReqDao().insertOrReplace2(req);

            // 添加群通知会话
            ChatSession session = DaoFactory.getInstance().getChatSessionDao().load2(-1l);
            if (session == null) {
                session = new ChatSession();
            }
            session.setTitle("群通知");
            session.setContent(UserSession.getNickname(this) + " 申请加入" + selectedGroup.getName());
            session.setSessionType("GROUP_NOTICE");
            session.setSessionId(-1l);
            session.setReqId(respReqGroupInfo.getRequest().getId());
            // isDelete is reset to false even when the loaded row had it set.
            session.setIsDelete(false);
            session.setLastMessageTime(respReqGroupInfo.getRequest().getCreate_at() * 1000l);
            DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(session);
            
            // Posted after both rows are saved, so listeners that reload sessions or group
            // requests read the new data.
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_GROUP_REQ"));
            
        }
    }

    @Override
    public void onBusError(int errCode, String errMessage) {
        // Base handling runs first; the codes below only add a specific toast, and any other code
        // adds nothing here.
        super.onBusError(errCode, errMessage);
        if (-802 == errCode) {
            ToastUtils.showPlainToast("没有权限");
        } else if (-812 == errCode) {
            ToastUtils.showPlainToast("已加入群聊");
        } else if (-813 == errCode) {
            ToastUtils.showPlainToastRes(R.string.group_mem_count_out);
        }
    }

    @Override
    public void getPublicGroupsSuc(RespGroupList respGroupList) {
        // A null, missing or empty list leaves the rows already shown in place instead of clearing
        // them.
        if (null != respGroupList && respGroupList.getGroups() != null && respGroupList.getGroups().size() != 0) {
            adapter.replaceData(respGroupList.getGroups());
        }
    }

    void showReqDialog(RespGroupList.GroupsBean groupsBean) {
        // Reuse path: show the existing dialog, then overwrite its fields with the newly chosen
        // group.
        if (reqDialog != null) {
            reqDialog.showDialog();
            setDialogData(groupsBean);
            return;
        }

        View dialogView = View.inflate(this, R.layout.contact_dialog_req_group, null);
        dialogHolder = new ReqDialogHolder(dialogView);
        setDialogData(groupsBean);
        // Cancel is wired only once, here; the send listener is set again in setDialogData on
        // every show.
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new DismissClickListener(this));
        reqDialog = new AppDialog(mContext, 4).withView(dialogView);
        reqDialog.showDialog();
    }

    public void setDialogData(RespGroupList.GroupsBean groupsBean) {
        // The bean's avatar is a path appended to the configured file server address.
        String headUrl = SysConfigStore.getFileServerAddr(mContext) + groupsBean.getAvatar();
        ImageLoader2.loadHeadImage(dialogHolder.avatarView, headUrl);
        dialogHolder.nameView.setText(groupsBean.getName());
        // Resets the message box to a greeting with the user's nickname, dropping any text typed
        // for an earlier group.
        dialogHolder.messageInput.setText(String.format("Hi 我是%s 想加入群聊", UserSession.getNickname(this)));
        // A new listener replaces the previous one on each call.
        dialogHolder.sendView.setOnClickListener(new GroupNameSaveListener(this));
        KeyboardUtils.focusAndShowKeyboard(dialogHolder.messageInput);
    }

    /**
     * Holds the four dialog subviews, looked up once by id when the dialog is first inflated.
     */
    class ReqDialogHolder {
        ImageView avatarView;
        TextView nameView;
        EditText messageInput;
        ImageView sendView;

        public ReqDialogHolder(View dialogView) {
            avatarView = dialogView.findViewById(R.id.iv_head);
            nameView = dialogView.findViewById(R.id.tv_nick_name);
            messageInput = dialogView.findViewById(R.id.et_chat_msg);
            sendView = dialogView.findViewById(R.id.iv_send);
        }
    }

   
}
