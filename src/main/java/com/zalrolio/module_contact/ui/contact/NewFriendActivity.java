/*
 * Shows the locally stored friend requests newest first and reacts to accepting or rejecting them.
 * initView wires the action bar icon, the FriendReqDao2 store and the RecyclerView, then loads the
 * list. refreshList rereads the database each time, marks unread requests read and toggles the
 * empty view and the right icon. The presenter's success callbacks set the answered request's
 * status to pass, write a Friend row, add a greeting message and post EVENT_AGREE_FRIEND, which
 * onEventBus here also handles by refreshing. requestId must hold the id of the answered request
 * before those callbacks run.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespContactReq;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.dao.bean.FriendReqDao;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.heartbeat.RequestTimer;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.R2;
import com.zalrolio.module_contact.ui.contact.contract.ContactAddView;
import com.zalrolio.module_contact.ui.contact.manage.ContactAddPresenterImpl;
import app.data.DaoFactory;
import app.data.FriendReqDao2;
import app.data.dao.BaseDao;
import app.util.EventBusUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends ActionBarActivity<ContactAddPresenterImpl> implements ContactAddView {

    @BindView(R2.id.rv_contact)
    RecyclerView mRvContact;
    @BindView(R2.id.layout_empty)
    FrameLayout mLayoutEmpty;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;
    BaseRecyclerAdapter<FriendReq> adapter;
    FriendReqDao2 friendReqDao;
    /**
     * Clear-all dialog, built on first use and reused on later calls.
     */
    AppDialog dialog;
    /**
     * Sends the agree-friend message with a timeout; its lastSentTime is stamped just before each
     * send.
     */
    RequestTimer contactHelper;
    /**
     * Id of the received request being answered; createContactSuc and agreeSuc look the request up
     * by it.
     */
    Long requestId;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_new_friend;
    }

    @Override
    protected ContactAddPresenterImpl createPresenter() {
        return new ContactAddPresenterImpl();
    }

    @Override
    protected void initView() {
        showTitleRes(R.string.new_friend);
        // refreshList later shows or hides this right icon depending on whether any requests
        // exist.
        actionBar.setRightIcon(R.drawable.ic_more, new NewFriendClickListener(this));
        friendReqDao = DaoFactory.getInstance().getFriendReqDao();


        // The adapter must exist before refreshList, which calls replaceData on it.
        setupRecyclerView();


        refreshList();

        contactHelper = new RequestTimer(this);
    }

    private void setupRecyclerView() {
        mRvContact.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; refreshList supplies the rows.
        adapter = new FriendRequestAdapter(this, context,
                R.layout.contact_item_friend_req, new ArrayList<>());
        mRvContact.setAdapter(adapter);
    }

    /**
     * Reads all requests sorted by RequestAt descending and replaces the adapter data wholesale,
     * so callers never merge changes themselves.
     */
    final void refreshList() {
        List<FriendReq> list = friendReqDao.queryBuilder2()
                .orderDesc(FriendReqDao.Properties.RequestAt).list();
        adapter.replaceData(list);

        if (list.size() == 0) {
            // INVISIBLE rather than GONE keeps the icon's space in the bar while the list is
            // empty.
            actionBar.getRightView().setVisibility(View.INVISIBLE);
        } else {
            actionBar.getRightView().setVisibility(View.VISIBLE);
            // Showing the list counts as reading it: every request with IsRead 0 is set to 1 and
            // written back in one batch. This runs on every refresh, so requests arriving while
            // the screen is open are marked read as well.
            List<FriendReq> unreadList = friendReqDao.queryBuilder2()
                    .where(FriendReqDao.Properties.IsRead.eq(0)).list();
            for (FriendReq req : unreadList) {
                req.setIsRead(1);
            }
            friendReqDao.updateAll(unreadList);
        }
        updateEmptyView(list.size() > 0);
    }

    final void showClearDialog() {
        // The dialog is built once; later calls only show the cached instance.
        if (dialog != null) {
            dialog.show();
            return;
        }
        View view = View.inflate(this, R.layout.dialog_delete_message, null);
        dialog = new AppDialog(this, 4).setCustomView(view);
        TextView title = view.findViewById(R.id.content_tv);
        TextView cancel = view.findViewById(R.id.cancel_btn);
        TextView delete = view.findViewById(R.id.delelte_btn);
        delete.setText("删除全部记录");
        title.setText("删除全部记录后，未处理的好友申请将丢失");
        cancel.setOnClickListener(new NewFriendBackClickListener(this));
        delete.setOnClickListener(new NewFriendConfirmClickListener(this));
        dialog.show();
    }

    private void updateEmptyView(boolean hasData) {
        if (hasData) {
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            // no_data_invite is a format template; the placeholder text is inserted and the result
            // is rendered as HTML.
            String content = String.format(getString(R.string.no_data_invite), "暂无好友申请");
            mTvEmpty.setText(Html.fromHtml(content));
            mTvEmpty.setOnClickListener(new AddContactClickListener(this));
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Deprecated
    public void reqListSuc(RespContactReq respContactReq) {
        List<FriendReq> friendReqs = new ArrayList<>();
        List<RespContactReq.ContactsBean> contactsBeans = respContactReq.getContacts();
        for (RespContactReq.ContactsBean contactsBean : contactsBeans) {
            friendReqs.add(contactsBean.getFriendReq());
        }
        DaoFactory.getInstance().getFriendReqDao().insertOrReplaceAll(friendReqs);
    }

    @Override
    public void createContactSuc(long requestId) {
        // Stamps lastSentTime first, so the same time goes into the message JSON and into the
        // timer's record.
        contactHelper.lastSentTime = TimeUtils.currentTimeMillis();
        String message = ChatHelper.buildAgreeFriendJson(requestId, this.requestId, contactHelper.lastSentTime, context);
        contactHelper.sendWithTimeout(message);

        // Looks the request up by the stored requestId field, while the requestId parameter is the
        // one used for the message and the local chat line.
        FriendReq friendReq = FriendHelper.getReceivedRequest(this.requestId);
        friendReq.setStatus("pass");
        friendReqDao.update2(friendReq);
        refreshList();

        BaseDao friendDao = DaoFactory.getInstance().getFriendDao();
        // The friend is built from the request's imId, nickname and avatar with beDeleted 0;
        // insert-or-replace overwrites any row with the same id.
        Friend friend = new Friend();
        friend.setId(friendReq.getImId());
        friend.setNickname(friendReq.getNickname());
        friend.setAvatar(friendReq.getAvatarUrl());
        friend.setBeDeleted(0);
        friendDao.insertOrReplace2(friend);
        ChatHelper.addSingleMsg("你已经通过了对方的好友请求，现在可以开始聊天了。", TimeUtils.currentTimeMillis(), requestId);

        // onEventBus in this class refreshes on this action too.
        EventBusUtils.postEvent(new Event("EVENT_AGREE_FRIEND"));
    }

    @Override
    public void onEventBus(Event event) {
        // Base handling runs first; the list then reloads for both the agreement action and the
        // request-update action.
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_AGREE_FRIEND")
                || TextUtils.equals(event.getAction(), "EVENT_UPDATE_FRIEND_REQ")) {
            refreshList();
        }
    }

    /**
     * Makes the same status and friend updates as createContactSuc but sends nothing over the
     * timer. Instead it writes a chat session and a type 6 chat message locally, then posts a
     * session refresh before the agree event.
     */
    public void agreeSuc() {
        FriendReq friendReq = FriendHelper.getReceivedRequest(this.requestId);
        friendReq.setStatus("pass");
        friendReqDao.update2(friendReq);
        refreshList();

        BaseDao friendDao = DaoFactory.getInstance().getFriendDao();
        Friend friend = new Friend();
        friend.setId(friendReq.getImId());
        friend.setNickname(friendReq.getNickname());
        friend.setAvatar(friendReq.getAvatarUrl());
        friend.setBeDeleted(0);
        friendDao.insertOrReplace2(friend);

        //创建会话
        ChatSession session = new ChatSession();
        session.setImId(friendReq.getImId());
        // The session id equals the friend's imId, the same value the chat message below uses for
        // its id and session id.
        session.setSessionId(friendReq.getImId());
        session.setContent("你已经通过了对方的好友请求，现在可以开始聊天了。");
        session.setLastMessageTime(System.currentTimeMillis());

        DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(session);
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setId(friendReq.getImId());
        chatMessage.setMsgType(6);
        chatMessage.setSessionId(friendReq.getImId());
        chatMessage.setContent("你已经通过了对方的好友请求，现在可以开始聊天了。");
        chatMessage.setTime(System.currentTimeMillis());
        DaoFactory.getInstance().getChatMessageDao().insert2(chatMessage);
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));

        EventBusUtils.postEvent(new Event("EVENT_AGREE_FRIEND"));
    }

    public void rejectSuc() {
        // Reloads from the database and posts EVENT_AGREE_FRIEND, the same action used after
        // agreeing.
        refreshList();
        EventBusUtils.postEvent(new Event("EVENT_AGREE_FRIEND"));
    }

}
