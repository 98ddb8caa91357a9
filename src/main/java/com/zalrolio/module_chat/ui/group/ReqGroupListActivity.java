/*
 * Screen listing stored group join requests, newest first, with an empty state, a delete-all
 * dialog and approval through ApproveJoinPresenter. initData resets the unread count of the chat
 * session stored under id -1, builds the RecyclerView and calls loadRequests, which refills the
 * adapter and marks unread requests as read. loadRequests runs again after delete-all, after a
 * successful agree and on an EVENT_CHANGE_GROUP_REQ event. Listeners in this package reach in
 * through the package-visible fields groupReqDao, deleteDialog and the adapter's activity.
 */
package com.zalrolio.module_chat.ui.group;

import app.data.DaoFactory;
import app.data.GroupReqDao2;
import app.util.EventBusUtils;
import app.util.ToastUtils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespGroupReq;
import com.zalrolio.common.bean.RespReqGroupInfo;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.common.dao.bean.GroupReqDao;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.group.presenter.ApproveJoinPresenter;
import com.zalrolio.module_chat.ui.group.presenter.contract.ApproveJoinView;

import java.util.ArrayList;
import java.util.List;

public class ReqGroupListActivity extends ActionBarActivity<ApproveJoinPresenter> implements ApproveJoinView {

    @BindView(R2.id.rv_req_group)
    RecyclerView mRvReqGroup;
    @BindView(R2.id.layout_empty)
    FrameLayout mLayoutEmpty;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;

    BaseRecyclerAdapter<GroupReq> adapter;
    GroupReqDao2 groupReqDao;
    /**
     * Created on the first showDeleteDialog and reused after that; dismissing it does not clear
     * the field.
     */
    AppDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_req_group_list;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        showTitle("群通知");
        mTvEmpty.setText("暂无群通知");
        // If no session exists under id -1, nothing is updated and no refresh event is posted.
        ChatSession chatSession = DaoFactory.getInstance().getChatSessionDao().load2(-1L);
        if (chatSession != null) {
            chatSession.setUnReadNum(0);
            DaoFactory.getInstance().getChatSessionDao().update2(chatSession);
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
        // Must be set before loadRequests, which uses it to mark rows read, and before the
        // delete-all dialog can call deleteAll on it.
        groupReqDao = DaoFactory.getInstance().getGroupReqDao();
        // The right action-bar image opens the delete-all dialog; loadRequests toggles its
        // visibility with the list size.
        actionBar.setRightImage(R.drawable.ic_more, new ShowDeleteDialogListener(this));
        initRecyclerView();
        loadRequests();
    }

    @Override
    protected ApproveJoinPresenter createPresenter() {
        return new ApproveJoinPresenter();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRvReqGroup.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; loadRequests fills it through replaceData, so the adapter
        // must exist before the first load.
        adapter = new GroupReqAdapter(this, context, R.layout.chat_item_group_req, new ArrayList<GroupReq>());
        mRvReqGroup.setAdapter(adapter);
    }

    final void loadRequests() {
        // Sorted by RequestAt descending so the newest request is in the first row.
        List<GroupReq> groupReqList = DaoFactory.getInstance().getGroupReqDao().queryBuilder2().orderDesc(GroupReqDao.Properties.RequestAt).list();
        adapter.replaceData(groupReqList);
        // With no rows the empty layout is shown and the more button made INVISIBLE, so delete-all
        // cannot be opened on an empty list.
        if (groupReqList.size() == 0) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            actionBar.getRightView().setVisibility(View.INVISIBLE);
        } else {
            actionBar.getRightView().setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            // Only rows with IsRead 0 are changed to 1 and written back; for example 5 rows with 2
            // unread lead to one updateAll of those 2 rows.
            List<GroupReq> list = groupReqDao.queryBuilder2().where(GroupReqDao.Properties.IsRead.eq(0)).list();
            for (GroupReq groupReq : list) {
                groupReq.setIsRead(1);
            }
            groupReqDao.updateAll(list);
        }
    }


    final void showDeleteDialog() {
        // Later calls just reshow the dialog built the first time, keeping its listeners.
        if (deleteDialog != null) {
            deleteDialog.show();
            return;
        }
        View view = View.inflate(this, R.layout.dialog_delete_message, null);
        deleteDialog = new AppDialog(this, 4).setView(view);
        TextView tvContent = (TextView) view.findViewById(R.id.content_tv);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel_btn);
        TextView tvDelete = (TextView) view.findViewById(R.id.delelte_btn);
        tvDelete.setText("删除全部记录");
        tvContent.setText("删除全部记录后，未处理的群申请将丢失");
        tvCancel.setOnClickListener(new CancelDeleteClickListener(this));
        tvDelete.setOnClickListener(new ConfirmDeleteClickListener(this));
        deleteDialog.show();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // super handles every event first; this screen reloads only for EVENT_CHANGE_GROUP_REQ,
        // and TextUtils.equals also accepts a null action.
        if (TextUtils.equals(event.getAction(), "EVENT_CHANGE_GROUP_REQ")) {
            loadRequests();
        }
    }

    public void onReqGroupSuc(RespGroupReq respGroupReq) {

    }

    @Override
    public void onReqGroupCheckSuc(long reqId, String action) {
        // Only an agree result changes local data: the request is loaded by reqId, its status set
        // to "pass", saved with insertOrReplace2 and the list reloaded.
        if ("agree".equals(action)) {
            Log.d("test008", "onReqGroupCheckSuc--------" + reqId);
            GroupReq groupReq = DaoFactory.getInstance().getGroupReqDao().load2(reqId);
            groupReq.setStatus("pass");
            DaoFactory.getInstance().getGroupReqDao().insertOrReplace2(groupReq);
            loadRequests();
        }
    }

    @Override
    public void onBusError(int code, String message) {
        // Only error code -812 shows a toast; all other codes are ignored on this screen.
        if (code == -812) {
            ToastUtils.showPlainToast("已加入群聊");
        }
    }

    public void onGetReqInfoSuc(RespReqGroupInfo info) {

    }
}
