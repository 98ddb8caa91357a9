/*
 * Drives one selection screen for several contact and group flows, chosen by the actionType intent
 * extra: creating a group or a broadcast from friends, adding friends to a group, and viewing,
 * removing, promoting or handing ownership among group members. initView reads the extras and then
 * builds the indexed list, the bottom strip of selected contacts and the rows for the chosen mode,
 * all kept in indexBeans. EVENT_SELECT_CONTACT and EVENT_SELECT_GROUP_M events set IndexBean
 * selection flags, and refreshSelection rebuilds selectedBeans and the send button from those
 * flags. The send button hands the selected ids to the presenter, whose success callbacks write
 * the outcome into local DAO tables, post update events and close the screen.
 */
package com.zalrolio.module_contact.ui.contact;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.Navigator;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.bean.ReqUpdateGroup;
import com.zalrolio.common.bean.RespGroup;
import com.zalrolio.common.dao.bean.Broadcast;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.GroupMemberDao;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.R2;
import com.zalrolio.module_contact.contact.adapter.GroupMemberAdapter;
import com.zalrolio.module_contact.contact.adapter.SelectableContactAdapter;
import com.zalrolio.module_contact.ui.contact.manage.GroupPresenterImpl;
import com.zalrolio.module_contact.ui.contact.contract.GroupContactView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Reached through the /contact/SelectContact route; acts as the GroupContactView for a
 * GroupPresenterImpl and receives event bus events because useEventBus returns true.
 */
@Route(path = "/contact/SelectContact")
public class SelectContactActivity extends ActionBarActivity<GroupPresenterImpl> implements GroupContactView {

    //底部已选联系人列表
    @BindView(R2.id.rv_sel_session)
    RecyclerView mRvSelContact;
    /**
     * Container of the bottom selection bar; it is hidden in the view-members and transfer-owner
     * modes, where nothing is collected.
     */
    @BindView(R2.id.fl_sel_bar)
    FrameLayout mFlSelBar;
    //联系人/群成员列表
    @BindView(R2.id.il_contact)
    IndexableLayout mILContact;
    //发送按钮
    @BindView(R2.id.btn_send)
    Button mBtnSend;
    /**
     * Adapter of the horizontal bottom strip; refreshSelection replaces its data with
     * selectedBeans after every selection change.
     */
    BaseRecyclerAdapter<IndexBean> bottomAdapter;
    /**
     * Rows of the indexed list; this one instance is cleared and refilled by each mode and is
     * never reassigned after initContactList passes it to the adapter.
     */
    List<IndexBean> indexBeans = new ArrayList<>();
    /**
     * Selectable rows currently counted as chosen, rebuilt from scratch by refreshSelection;
     * created in initBottomBar, so it is null until initView has run that step.
     */
    List<IndexBean> selectedBeans;
    //联系人列表适配器
    SelectableContactAdapter contactAdapter;
    //群id
    Long groupId;
    //按sort排序的群成员
    List<GroupMember> sortedMembers;
    //普通群成员
    List<GroupMember> roleMembers;
    //群主、管理员和群成员
    List<GroupMember> adminsAndMembers;
    /**
     * Taken from the intent, then replaced by the generated default name when a group is created.
     */
    String groupName;
    //默认选中且不可取消的好友id
    Long imId;
    //选择联系人的不同情况(创建群、群发、查看群成员、添加管理员、新增成员、转让群主、删除群成员)
    String actionType = "";
    /**
     * Accepted values of actionType; initGroupMembers, onEventBus, onSearchClicked and
     * onSendMulClicked each branch on them, and a value matching none of them leaves each switch
     * with no branch taken.
     */
    final String ADD_MEMBER_ACTION = "addMember";
    final String DEL_MEMBER_ACTION = "delMember";
    final String LOOK_MEMBER_ACTION = "lookMember";
    final String CREATE_GROUP_ACTION = "createGroup";
    final String CREATE_BROAD_ACTION = "createBroad";
    final String ADD_MANAGER_ACTION = "addManager";
    final String SET_OWNER_ACTION = "setOwner";
    // for group
    RespGroup respGroup;
    /**
     * Local group row built in createGroupSuc from the server response before members are stored.
     */
    MyGroup myGroup;
    //群主和管理员列表
    GroupMemberAdapter groupMemberAdapter;
    /**
     * Owner and admin rows shown in the header section of the view-members mode.
     */
    List<IndexBean> groupMemberBeans;
    int deleteFlag = 0;//为1时转让后还会发送EVENT_GROUP_OWNER_DELETE
    /**
     * Whether the broadcast select-all toggle is on; it also decides the right-hand action bar
     * text.
     */
    boolean selectAll = false;
    // 发送按钮上的文字,删除群成员时为"删除"
    String btnText = "完成";

    /**
     * 按actionType初始化列表
     */
    private void initGroupMembers() {
        // groupId falls back to 0 when the extra is absent, so 0 means no existing group: the
        // create-group and broadcast flows take the else branch and only list friends.
        if (groupId != 0L) {
            contactAdapter.setCurrentId(groupId);
            // These three lists are loaded before the switch because isGroupMember reads
            // sortedMembers and the branches iterate roleMembers or adminsAndMembers.
            sortedMembers = GroupMemberHelper.listSortedMembers(groupId);
            //此处只取出了普通群成员
            roleMembers = GroupMemberHelper.listMembersByRole(groupId, "member");
            //此处取出了群主群管和群成员
            adminsAndMembers = GroupMemberHelper.listAdminsAndMembers(groupId);
            switch (actionType) {
                case ADD_MEMBER_ACTION:// 新增群员--从好友中去
                    // loadFriends already ran refreshSelection, but rows marked disabled here are
                    // skipped by refreshSelection outside the create-group mode, so the existing
                    // members locked below never enter the send count.
                    loadFriends();
                    for (IndexBean indexBean : indexBeans) {
                        //已是群成员则选中且不可点击
                        if (isGroupMember(indexBean.getUserId())) {
                            indexBean.setSel(true);
                            indexBean.setDisabled(true);
                        }
                    }
                    contactAdapter.notifyDataSetChanged();
                    break;
                case DEL_MEMBER_ACTION:// 删除群成员
                    showTitle("删除群成员");
                    btnText = "删除";//更新底部按钮
                    // Sets the label before any selection so it reads with the delete text and a
                    // zero count; later updates come from refreshSelection using btnText.
                    mBtnSend.setText("删除(0)");
                    indexBeans.clear();
                    //群主，群管和群成员
                    for (GroupMember g : adminsAndMembers) {
                        IndexBean indexBean = new IndexBean(g);
                        // 如果当前用户是管理员,不能删除其他管理员
                        if (GroupMemberHelper.isAdmin(groupId, context) && "admin".equals(indexBean.getRole())) {
                            indexBean.setDisabled(true);
                        }
                        indexBeans.add(indexBean);
                    }
                    contactAdapter.notifyDataSetChanged();
                    break;
                case LOOK_MEMBER_ACTION:// 查看群成员列表
                    showTitle("群成员");
                    // Owners and admins go into a separate header section, while the main list
                    // below holds only rows with the ordinary member role.
                    initGroupMemberAdapter();
                    //设置为不显示底布
                    mFlSelBar.setVisibility(View.GONE);
                    // Viewing is read-only: selection is switched off on the adapter and the send
                    // bar is hidden.
                    contactAdapter.disableSelection();
                    //仅仅展示了群成员
                    indexBeans.clear();
                    for (GroupMember g : roleMembers) {
                        IndexBean indexBean = new IndexBean(g);
                        indexBeans.add(indexBean);
                    }
                    contactAdapter.notifyDataSetChanged();
                    break;
                case ADD_MANAGER_ACTION:// 添加管理员
                    showTitle("添加管理员");
                    indexBeans.clear();
                    // Any owner row is locked; admin rows are shown pre-selected and locked, and
                    // since refreshSelection skips disabled rows they count only through
                    // countAdmins in isAddManagerLimitReached.
                    for (GroupMember g : roleMembers) {
                        IndexBean indexBean = new IndexBean(g);
                        //如果是群主则不能修改
                        if ("owner".equals(g.getRole())) {
                            indexBean.setDisabled(true);
                        }
                        //如果已经是管理员,当前的indexbean是默认选中disabled状态
                        if ("admin".equals(g.getRole())) {
                            indexBean.setDisabled(true);
                            indexBean.setSel(true);
                        }
                        indexBeans.add(indexBean);
                    }
                    contactAdapter.notifyDataSetChanged();
                    break;
                case SET_OWNER_ACTION:// 转让群
                    showTitle("转让群");
                    mFlSelBar.setVisibility(View.GONE);
                    contactAdapter.disableSelection();
                    indexBeans.clear();
                    // The list includes the owner but locks that row; picking another row triggers
                    // the confirmation dialog through onEventBus rather than a multi-select.
                    for (GroupMember g : adminsAndMembers) {
                        IndexBean indexBean = new IndexBean(g);
                        if ("owner".equals(g.getRole())) {
                            indexBean.setDisabled(true);
                        }
                        indexBeans.add(indexBean);
                    }
                    contactAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // Only the broadcast flow gets the select-all action bar button; both flows without a
            // group then load the friend list.
            if (CREATE_BROAD_ACTION.equals(actionType)) {
                actionBar.setRightButton("全选", new SelectContactClickListener(this));
            }
            loadFriends();
        }
    }

    /**
     * 展示联系人列表
     */
    private void initContactList() {
        //indexBeans是列表的数据源
        mILContact.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.black));
        // The list adapter is created here, so initContactList must run before initBottomBar and
        // initGroupMembers, which use contactAdapter.
        mILContact.setFastCompare(false);
        mILContact.setLayoutManager(new LinearLayoutManager(context));
        contactAdapter = new SelectableContactAdapter(context);
        mILContact.setAdapter(contactAdapter);
        contactAdapter.setDatas(indexBeans);
        contactAdapter.setOnItemContentClickListener(new SelectContactItemLongClickListener(this));
    }

    /**
     * 初始化列表底布
     * 存放好友的小圆圈
     */
    private void initBottomBar() {
        selectedBeans = new ArrayList<>();
        mRvSelContact.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; refreshSelection fills it with replaceData.
        bottomAdapter = new SelectContactAdapter(this, context, R.layout.item_sel_contact_bot_bar, new ArrayList<IndexBean>());
        mRvSelContact.setAdapter(bottomAdapter);
    }


    /**
     * Caps admins at five in total, counting existing admins plus newly chosen ones. Example: with
     * 3 admins and 2 rows chosen, 2 + 3 = 5 reaches the cap, so a third choice is refused with the
     * limit toast. It is checked before the new row is marked, so a pick that would make the total
     * exceed five is refused.
     */
    final boolean isAddManagerLimitReached() {
        return  ADD_MANAGER_ACTION.equals(actionType)
                && selectedBeans.size() + GroupMemberHelper.countAdmins(groupId) >= 5;
    }


    /**
     * 刷新selectedBeans
     * 并更新发送按钮
     */
    @SuppressLint("DefaultLocale")
    final void refreshSelection() {
        // Rebuilt from the adapter items on each call rather than updated incrementally, so
        // selections made by select-all, events or list reloads are all picked up the same way.
        selectedBeans.clear();
        for (IndexBean indexBean : contactAdapter.getItems()) {
            // 创建群时预选的好友也计入
            if (CREATE_GROUP_ACTION.equals(actionType) && indexBean.isSel()) {
                selectedBeans.add(indexBean);
            } else if (indexBean.isSel()
                    // 需要判断是否禁用了
                    && !indexBean.isDisabled()) {
                selectedBeans.add(indexBean);
            }
        }
        if (CREATE_GROUP_ACTION.equals(actionType) || CREATE_BROAD_ACTION.equals(actionType)) {
            // A new group or broadcast needs at least two chosen contacts; e.g. the preselected
            // friend plus one more gives 2 and enables the button. Other modes need one.
            mBtnSend.setEnabled(selectedBeans.size() > 1);
        } else {
            mBtnSend.setEnabled(selectedBeans.size() > 0);
        }
        if (CREATE_BROAD_ACTION.equals(actionType)) {
            // Deselecting everything by hand after select-all resets the toggle, so the next tap
            // on the action bar selects all again.
            if (selectedBeans.size() == 0 && selectAll) {
                selectAll = false;
                actionBar.setRightText("全选");
            }
        }
        // 发送按钮发生变化
        mBtnSend.setText(String.format("%s(%d)", btnText, selectedBeans.size()));
        //底部适配器列表进行更新
        bottomAdapter.replaceData(selectedBeans);
    }

    /**
     * 用当前的信息更新刷新列表
     */
    private void refreshGroupMembers() {
        // Repeats the loading of initGroupMembers after EVENT_UPDATE_GROUP_MEMBER_INFO, but
        // without resetting titles or bar visibility, and it re-runs refreshSelection where
        // rebuilt rows may have changed the count.
        if (groupId != 0L) {
            contactAdapter.setCurrentId(groupId);
            sortedMembers = GroupMemberHelper.listSortedMembers(groupId);
            //此处只取出了普通群成员
            roleMembers = GroupMemberHelper.listMembersByRole(groupId, "member");
            //此处取出了群主群管和群成员
            adminsAndMembers = GroupMemberHelper.listAdminsAndMembers(groupId);
            switch (actionType) {
                case ADD_MEMBER_ACTION:// 新增群员--从好友中去
                    loadFriends();
                    for (IndexBean indexBean : indexBeans) {
                        //已是群成员则选中且不可点击
                        if (isGroupMember(indexBean.getUserId())) {
                            indexBean.setSel(true);
                            indexBean.setDisabled(true);
                        }
                    }
                    contactAdapter.notifyDataSetChanged();
                    break;
                case DEL_MEMBER_ACTION:// 删除群成员
                    // New IndexBean objects replace the old ones, so earlier selections in this
                    // mode are dropped; refreshSelection below then brings the count and bottom
                    // strip back in line.
                    indexBeans.clear();
                    //群主，群管和群成员
                    for (GroupMember g : adminsAndMembers) {
                        IndexBean indexBean = new IndexBean(g);
                        // 如果当前用户是管理员,不能删除其他管理员
                        if (GroupMemberHelper.isAdmin(groupId, context) && "admin".equals(indexBean.getRole())) {
                            indexBean.setDisabled(true);
                        }
                        indexBeans.add(indexBean);
                    }
                    contactAdapter.notifyDataSetChanged();
                    refreshSelection();
                    break;
                case LOOK_MEMBER_ACTION:// 查看群成员列表
                    //仅仅展示了群成员
                    indexBeans.clear();
                    for (GroupMember g : roleMembers) {
                        IndexBean indexBean = new IndexBean(g);
                        indexBeans.add(indexBean);
                    }
                    contactAdapter.notifyDataSetChanged();
                    // The old header section is removed before initGroupMemberAdapter adds a fresh
                    // one; without it each refresh would stack another owner and admin header.
                    mILContact.removeHeaderAdapter(groupMemberAdapter);
                    initGroupMemberAdapter();
                    break;
                case ADD_MANAGER_ACTION:// 添加管理员
                    showTitle("添加管理员");
                    indexBeans.clear();
                    for (GroupMember g : roleMembers) {
                        IndexBean indexBean = new IndexBean(g);
                        //如果是群主则不能修改
                        if ("owner".equals(g.getRole())) {
                            indexBean.setDisabled(true);
                        }
                        //如果已经是管理员,当前的indexbean是默认选中disabled状态
                        if ("admin".equals(g.getRole())) {
                            indexBean.setDisabled(true);
                            indexBean.setSel(true);
                        }
                        indexBeans.add(indexBean);
                    }
                    contactAdapter.notifyDataSetChanged();
                    refreshSelection();
                    break;
                case SET_OWNER_ACTION:// 转让群
                    indexBeans.clear();
                    for (GroupMember g : adminsAndMembers) {
                        IndexBean indexBean = new IndexBean(g);
                        if ("owner".equals(g.getRole())) {
                            indexBean.setDisabled(true);
                        }
                        indexBeans.add(indexBean);
                    }
                    contactAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            loadFriends();
        }
    }

    /**
     * 判断是否是群成员
     *
     * @param imId imUserId
     */
    final boolean isGroupMember(long imId) {
        // sortedMembers is only loaded when a group id is present, so in the create flows every id
        // counts as a non-member.
        if (sortedMembers == null) {
            return false;
        }
        // Linear scan comparing primitive imid values, so its cost grows with the member count on
        // each call.
        for (GroupMember gm : sortedMembers) {
            if (gm.getImid() == imId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从本地好友表中获取到当前用好友列表的数据并显示
     */
    private void loadFriends() {
        // Rebuilds the rows from the local active-friend list, discarding any previous selection
        // state.
        indexBeans.clear();
        //从本地好友表获取数据
        List<Friend> friends = FriendHelper.listActiveFriends();
        for (int i = 0; i < friends.size(); i++) {
            Friend friend = friends.get(i);
            IndexBean indexBean = new IndexBean(friend);
            // A nonzero imId extra marks one friend as chosen and locked, so it stays in the
            // selection and cannot be removed by the user.
            if (imId != 0L && friend.getId().equals(imId)) {
                indexBean.setDisabled(true);
                indexBean.setSel(true);
            }
            indexBeans.add(indexBean);
        }
        //呈现出来之后更新一次
        refreshSelection();
        //刷新列表
        contactAdapter.notifyDataSetChanged();
    }

    @SuppressLint("DefaultLocale")
    private void openChatDetail() {
        // The title is the group name plus the member count including the creator, e.g. four
        // chosen contacts give name(5). The screen closes after navigating.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sessionType", "GROUP");
        params.put("groupId", respGroup.getGroup_id());
        params.put("isLoadGroup", false);
        params.put("title", String.format("%s(%d)", respGroup.getName(), selectedBeans.size() + 1));
        Navigator.navigateWithParams("/chat/chatDETAIL", params);
        finish();
    }

    /**
     * 全选/取消全选
     */
    final void toggleSelectAll() {
        // Turning off clears every row's flag; turning on sets every row, and refreshSelection
        // then counts the rows it accepts for the current mode.
        if (selectAll) {
            selectAll = false;
            actionBar.setRightText("全选");
            for (IndexBean indexBean : indexBeans) {
                if (indexBean.isSel()) {
                    indexBean.setSel(false);
                }
            }
            refreshSelection();
            contactAdapter.notifyDataSetChanged();
        } else {
            selectAll = true;
            actionBar.setRightText("取消全选");
            for (IndexBean indexBean : indexBeans) {
                if (!indexBean.isSel()) {
                    indexBean.setSel(true);
                }
            }
            refreshSelection();
            contactAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void addGroupMemberSuc() {
        // Each chosen contact is stored as a group member row through insertOrReplaceInTx, one
        // call per member.
        List<Long> imIds = new ArrayList<>();
        //从当前已经进行过选择的列表中获取
        for (int i = 0; i < selectedBeans.size(); i++) {
            imIds.add(selectedBeans.get(i).getUserId());
            IndexBean indexBean = selectedBeans.get(i);
            GroupMember groupMember = new GroupMember();
            groupMember.setGroupId(groupId);
            groupMember.setImid(indexBean.getId());
            groupMember.setNickName(indexBean.getNickname());
            groupMember.setAvatar(indexBean.getAvatar());
            DaoFactory.getInstance().getGroupMemberDao().getDao().insertOrReplaceInTx(groupMember);
        }
        // In the add-member flow the group's stored amount grows by the chosen count, e.g. 8
        // members plus 2 chosen gives 10; in the create flow the current user is stored as owner
        // and a creation message is written before the chat opens.
        if (ADD_MEMBER_ACTION.equals(actionType)) {
            MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load(groupId);
            myGroup.setAmount(sortedMembers.size() + selectedBeans.size());
            DaoFactory.getInstance().getMyGroupDao().update(myGroup);
            EventBusUtils.postEvent(new Event("EVENT_GROUP_MEMBER_UPDATE"));
            finish();
        } else {
            // 创建群--自己成为群主
            GroupMember gm = new GroupMember();
            gm.setGroupId(groupId);
            gm.setImid(UserSession.getImId(this));
            gm.setNickName(UserSession.getNickname(this));
            gm.setRole("owner");
            gm.setAvatar(UserSession.getAvatar(this));
            //将自己保存至GroupMember数据库表
            DaoFactory.getInstance().getGroupMemberDao().insertOrReplace(gm);
            //生成一条关于创建群的消息
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setSessionId(respGroup.getGroup_id());
            chatMessage.setGroupId(respGroup.getGroup_id());
            chatMessage.setMsgType(6);
            // The response's create time is multiplied by 1000 before being stored as the message
            // time.
            chatMessage.setTime(respGroup.getCreate_at() * 1000L);
            chatMessage.setContent("你创建了群聊");
            DaoFactory.getInstance().getChatMessageDao().insert(chatMessage);
            openChatDetail();
        }
    }

    /**
     * 创建群组成功
     *
     * @param respGroup
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void createGroupSuc(RespGroup respGroup) {
        //先将返回的群对象进行保存,接下来就是给群增加成员
        this.respGroup = respGroup;
        //将群id记录下来(方便给群增加人员)
        groupId = respGroup.getGroup_id();
        Log.d("test002", "respGroup------------" + respGroup.getGroup_id());
        //创建群聊的表
        myGroup = new MyGroup();
        // The stored amount counts the chosen contacts plus the creator, e.g. 3 chosen gives 4.
        myGroup.setAmount(selectedBeans.size() + 1);
        myGroup.setCreatorId(respGroup.getCreator_id());
        myGroup.setId(respGroup.getGroup_id());
        myGroup.setUpdateTime(TimeUtils.currentTimeMillis());
        myGroup.setTitle(respGroup.getName());
        myGroup.setOwnerId(respGroup.getCreator_id());
        myGroup.setGroupHead(respGroup.getAvatar());
        //将当前的群对象组记录到表中
        DaoFactory.getInstance().getMyGroupDao().insertOrReplace(myGroup);
        //将选中群成员保存至GroupMember表
        addGroupMemberSuc();
    }

    @Override
    public void delGroupMemberSuc() {
        Log.d("test002", "delGroupMemberSuc--------------------");
        MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load(groupId);
        // The stored amount shrinks by the number removed, e.g. 10 members with 3 chosen gives 7,
        // before each removed row is marked.
        myGroup.setAmount(sortedMembers.size() - selectedBeans.size());
        DaoFactory.getInstance().getMyGroupDao().update(myGroup);
        for (int i = 0; i < selectedBeans.size(); i++) {
            IndexBean IndexBean = selectedBeans.get(i);
            QueryBuilder<GroupMember> qb = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
            // Looks up the single live row for this group and member imid; the member sync keeps
            // earlier rows marked "del".
            qb.where(qb.and(GroupMemberDao.Properties.GroupId.eq(groupId), GroupMemberDao.Properties.Imid.eq(IndexBean.getUserId()), GroupMemberDao.Properties.Status.notEq("del")));
            GroupMember groupMember = qb.unique();
            groupMember.setStatus("del");
            DaoFactory.getInstance().getGroupMemberDao().update(groupMember);
        }
        EventBusUtils.postEvent(new Event("EVENT_GROUP_MEMBER_UPDATE"));
        finish();
    }

    @Override
    public void onBusError(int code, String msg) {
        super.onBusError(code, msg);
        // The send button was disabled when the request went out, so it is re-enabled for a retry.
        // Code -813 only shows the member-count message; -802 shows the permission message and
        // closes the screen.
        mBtnSend.setEnabled(true);
        if (-813 == code) {
            ToastUtils.showPlainToastRes(R.string.group_mem_count_out);
        } else if (-802 == code) {
            ToastUtils.showPlainToastRes(R.string.no_permission);
            finish();
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_UPDATE_GROUP_MEMBER_INFO")) {
            // A change to member data reloads the rows for the current mode.
            refreshGroupMembers();
        } else if (TextUtils.equals(event.getAction(), "EVENT_SELECT_CONTACT")) {
            // The event carries a Friend; its id is matched against the list rows, and a row that
            // is already chosen gets a toast instead of a second selection.
            Friend friend = (Friend) event.getData();
            if (ADD_MEMBER_ACTION.equals(actionType)) {
                // 新增群员--从好友中去
                if (isGroupMember(friend.getId())) {
                    ToastUtils.showPlainToast(context, "该好友已进群");
                    return;
                }
                for (IndexBean indexBean : indexBeans) {
                    if (indexBean.getUserId().equals(friend.getId())) {
                        if (indexBean.isSel()) {
                            ToastUtils.showPlainToast(context, "已选择该好友");
                            return;
                        }
                        indexBean.setSel(true);
                        contactAdapter.notifyDataSetChanged();
                        refreshSelection();
                    }
                }

            } else if (CREATE_GROUP_ACTION.equals(actionType) || CREATE_BROAD_ACTION.equals(actionType)) {
                // 创建群、群发
                for (IndexBean indexBean : indexBeans) {
                    if (indexBean.getUserId().equals(friend.getId())) {
                        if (indexBean.isSel()) {
                            ToastUtils.showPlainToast(context, "已选择该好友");
                            return;
                        }
                        indexBean.setSel(true);
                        contactAdapter.notifyDataSetChanged();
                        refreshSelection();
                    }
                }
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_SELECT_GROUP_M")) {
            // The event carries a GroupMember, matched to list rows by its imid.
            GroupMember groupMember = (GroupMember) event.getData();
            if (DEL_MEMBER_ACTION.equals(actionType)) {
                // 删除群成员
                // 不能删除群主
                if ("owner".equals(groupMember.getRole())) {
                    ToastUtils.showPlainToast(context, "不能选择群主");
                    return;
                }
                // 管理员不能删除管理员
                if (GroupMemberHelper.isAdmin(groupId, context) && GroupMemberHelper.isManager(groupMember)) {
                    ToastUtils.showPlainToast(context, "不能选择管理员");
                    return;
                }
                for (IndexBean indexBean : indexBeans) {
                    if (indexBean.getUserId().equals(groupMember.getImid())) {
                        if (indexBean.isSel()) {
                            ToastUtils.showPlainToast(context, "已选择该好友");
                            return;
                        }
                        indexBean.setSel(true);
                        contactAdapter.notifyDataSetChanged();
                        refreshSelection();
                    }
                }
            } else if (ADD_MANAGER_ACTION.equals(actionType)) {
                // 添加群管理员
                if (GroupMemberHelper.isManager(groupMember)) {
                    ToastUtils.showPlainToast(context, "该用户已是群主或管理员");
                    return;
                }
                for (IndexBean indexBean : indexBeans) {
                    if (indexBean.getUserId().equals(groupMember.getImid())) {
                        if (indexBean.isSel()) {
                            ToastUtils.showPlainToast(context, "已选择该好友");
                            return;
                        }
                        if (isAddManagerLimitReached()) {
                            ToastUtils.showPlainToast(context, "最多只能添加5个管理员");
                            return;
                        }
                        indexBean.setSel(true);
                        contactAdapter.notifyDataSetChanged();
                        refreshSelection();
                    }
                }
            } else if (SET_OWNER_ACTION.equals(actionType)) {
                // 转让群主--- 弹框询问
                if (groupMember.getImid().equals(UserSession.getImUserId(context))) {
                    ToastUtils.showPlainToast(context, "不能转让给自己");
                    return;
                }
                showTransferOwnerDialog(groupMember.getNickName(), groupMember.getImid());
            }
        }
    }

    @OnClick(R2.id.fl_search)
    public void onSearchClicked(View v) {
        Intent searchIntent;
        // Friend-based flows open the local search with searchType 2; flows over group members
        // open the member search for this group with searchType 1, and the view-members mode
        // passes only the group id.
        switch (actionType) {
            case ADD_MEMBER_ACTION:// 新增群员--从好友中去
            case CREATE_GROUP_ACTION:// 创建群
            case CREATE_BROAD_ACTION:// 群发
                searchIntent = new Intent(context, LocalSearchActivity.class);
                searchIntent.putExtra("searchType", 2);
                break;
            case DEL_MEMBER_ACTION:// 删除群成员
            case ADD_MANAGER_ACTION:// 添加群管理员
            case SET_OWNER_ACTION:// 转让群主
                searchIntent = new Intent(context, GroupMSearchActivity.class);
                searchIntent.putExtra("groupId", groupId);
                searchIntent.putExtra("searchType", 1);
                break;
            case LOOK_MEMBER_ACTION:// 查看群列表-- 需要跳转到关于群成员的搜索
                searchIntent = new Intent(context, GroupMSearchActivity.class);
                searchIntent.putExtra("groupId", groupId);
                break;
            default:
                searchIntent = new Intent(context, LocalSearchActivity.class);
                break;
        }
        startActivity(searchIntent);
        overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);
    }

    @OnClick(R2.id.btn_send)
    public void onSendMulClicked(View v) {
        //按actionType提交所选联系人
        mBtnSend.setEnabled(false);
        if (selectedBeans.size() == 0) {
            ToastUtils.showPlainToast(this, "请选择");
            return;
        }
        //筛选出已经进行过选择了的id
        List<Long> selectedIds = new ArrayList<>();
        for (int i = 0; i < selectedBeans.size(); i++) {
            selectedIds.add(selectedBeans.get(i).getUserId());
        }
        StringBuilder builder;
        int totalUserCount;
        switch (actionType) {
            case ADD_MEMBER_ACTION:// 新增群员
                presenter.addGroupMembers(groupId, selectedIds);
                break;
            case CREATE_GROUP_ACTION:// 创建群
                builder = new StringBuilder();
                // The default group name is the creator's nickname followed by at most four chosen
                // nicknames, all joined by the enumeration mark; e.g. six chosen contacts give the
                // creator plus the first four.
                totalUserCount = selectedBeans.size() > 4 ? 4 : selectedBeans.size();
                builder.append(UserSession.getNickname(this)).append("、");
                //默认群名为创建者昵称加上最多四个所选联系人的昵称
                for (int i = 0; i < totalUserCount; i++) {
                    builder.append(selectedBeans.get(i).getNickname());
                    if (i != totalUserCount - 1) {
                        builder.append("、");
                    }
                }
                groupName = builder.toString();
                //群Owner也要加入
                selectedIds.add(UserSession.getImUserId(this));
                presenter.createGroup(groupName, selectedIds);
                break;
            case DEL_MEMBER_ACTION:// 删除群成员
                presenter.removeGroupMembers(groupId, selectedIds);
                break;
            case CREATE_BROAD_ACTION:// 群发
                // The current time serves both as the new broadcast's id and as its last message
                // time, and the same id is passed to the broadcast chat screen.
                Long broadCastId = TimeUtils.currentTimeMillis();
                //生成群发会话Broadcast
                Broadcast broadcast = new Broadcast();
                broadcast.setId(broadCastId);
                broadcast.setLastMessageTime(broadCastId);
                StringBuilder sb_id = new StringBuilder();
                StringBuilder sb_name = new StringBuilder();
                // Ids are joined with ASCII commas and names with full-width commas, with no
                // separator after the last item; e.g. ids 11 and 12 give "11,12".
                for (int i = 0; i < selectedBeans.size(); i++) {
                    sb_id.append(selectedBeans.get(i).getId());
                    if (i != selectedBeans.size() - 1) {
                        sb_id.append(",");
                    }
                    sb_name.append(selectedBeans.get(i).getShowName());
                    if (i != selectedBeans.size() - 1) {
                        sb_name.append("，");
                    }
                }
                broadcast.setUserIds(sb_id.toString());
                broadcast.setUserNames(sb_name.toString());
                DaoFactory.getInstance().getBroadcastDao().insert(broadcast);
                Map<String, Object> params = new HashMap<>();
                params.put("id", broadCastId);
                Navigator.navigateWithParams("/chat/broadCastDETAIL", params);
                finish();
                break;
            case ADD_MANAGER_ACTION:// 添加群管理员
                presenter.setAdmins(selectedIds, groupId);
                break;
        }

    }

    public void onUploadFileSuc(String path) {
        Log.d("test003", "onUploadFileSuc==============" + path);
        // Stores the new avatar path in the local group row first, then asks the presenter to
        // update the group on the server; updateGroupInfoSuc then opens the chat.
        MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load(groupId);
        myGroup.setGroupHead(path);
        DaoFactory.getInstance().getMyGroupDao().update(myGroup);
        ReqUpdateGroup reqUpdateGroup = new ReqUpdateGroup();
        reqUpdateGroup.setAvatar(path);
        presenter.updateGroup(reqUpdateGroup, String.valueOf(groupId));
    }

    @Override
    //设置管理员
    public void setAdminSuc(List<Long> ids) {
        // Every id the server confirmed gets the admin role in its local member row before
        // managers are told to refresh.
        for (int i = 0; i < ids.size(); i++) {
            GroupMember groupMember = GroupMemberHelper.getGroupMember(groupId, ids.get(i));
            groupMember.setRole("admin");
            DaoFactory.getInstance().getGroupMemberDao().update(groupMember);
        }
        // 更新群管理员
        EventBusUtils.postEvent(new Event("EVENT_GROUP_MANAGER_UPDATE"));
        finish();
    }

    @Override
    // 转让群主
    public void setOwnerSuc(long ownerId) {
        // The group row gets the new owner id, the new owner's member row becomes owner and the
        // current user's row becomes member, then both update events are posted.
        MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load(groupId);
        myGroup.setOwnerId(ownerId);
        DaoFactory.getInstance().getMyGroupDao().update(myGroup);
        GroupMember groupMemberNewOwner = GroupMemberHelper.getGroupMember(groupId, ownerId);
        groupMemberNewOwner.setRole("owner");
        DaoFactory.getInstance().getGroupMemberDao().update(groupMemberNewOwner);
        GroupMember groupMember = GroupMemberHelper.getGroupMember(groupId, UserSession.getImUserId(this));
        groupMember.setRole("member");
        DaoFactory.getInstance().getGroupMemberDao().update(groupMember);
        // 更新群主
        EventBusUtils.postEvent(new Event("EVENT_GROUP_MANAGER_UPDATE"));
        EventBusUtils.postEvent(new Event("EVENT_GROUP_OWNER_UPDATE"));
        // deleteFlag comes from the isDelete extra; when it is 1, an extra event is posted after
        // the ownership change.
        if (deleteFlag == 1) {
            EventBusUtils.postEvent(new Event("EVENT_GROUP_OWNER_DELETE"));
        }
        finish();
    }

    @Override
    public void updateGroupInfoSuc(ReqUpdateGroup reqUpdateGroup) {
        //跳转到群聊详情
        openChatDetail();
    }

    private void initGroupMemberAdapter() {
        //准备好数据值列表
        groupMemberBeans = new ArrayList<>();
        // Owners and admins are sorted by role before being wrapped as rows, so the header lists
        // them in role order.
        List<GroupMember> members = GroupMemberHelper.listOwnersAndAdmins(this.groupId);
        //按照管理员的级别进行排序
        GroupMemberHelper.sortByRole(members);
        for (GroupMember g : members) {
            IndexBean indexBean = new IndexBean(g);
            groupMemberBeans.add(indexBean);
        }
        // This header adapter is indexed under the arrow sign and its clicks go to
        // SelectContactItemClickListener.
        groupMemberAdapter = new GroupMemberAdapter("↑", "groupM", groupMemberBeans, context);
        mILContact.addHeaderAdapter(this.groupMemberAdapter);
        groupMemberAdapter.setOnItemHeaderClickListener(new SelectContactItemClickListener(this));
        groupMemberAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // All extras are read before any list is built, because the mode-specific setup in
        // initGroupMembers depends on groupId, actionType and imId.
        groupName = getIntent().getStringExtra("groupName");
        groupId = getIntent().getLongExtra("groupId", 0L);
        actionType = getIntent().getStringExtra("actionType");
        imId = getIntent().getLongExtra("imId", 0L);
        deleteFlag = getIntent().getIntExtra("isDelete", 0);
        //默认title是选择联系人
        showTitle("选择联系人");
        initContactList();
        initBottomBar();
        // Order matters: the list adapter must exist before the bottom bar, and both before
        // loading rows, since loadFriends calls refreshSelection, which uses contactAdapter,
        // selectedBeans and bottomAdapter.
        initGroupMembers();
    }

    @Override
    protected GroupPresenterImpl createPresenter() {
        return new GroupPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_select_contact;
    }

    /**
     * 显示转让群的提示框
     */
    final void showTransferOwnerDialog(String nickName, long imId) {
        View view = View.inflate(this, R.layout.contact_dialog_tran_group, null);
        // The dialog shows the chosen nickname as the future owner; cancel dismisses it, and
        // confirm is handed the chosen imId and the dialog.
        AppDialog gwDg = new AppDialog(this, 4).setView(view);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        TextView confirmBtn = (TextView) view.findViewById(R.id.delelte_btn);
        ((TextView) view.findViewById(R.id.tv_hint)).setText(String.format("%s将成为群主", nickName));
        cancelBtn.setOnClickListener(new DialogDismissListener(this, gwDg));
        confirmBtn.setOnClickListener(new ConfirmSendClickListener(this, imId, gwDg));
        gwDg.showDialog();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
