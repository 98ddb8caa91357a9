/*
 * Shows the chat messages that one member posted in one group. initView reads the member's IM id,
 * group id, avatar and name from the intent and titles the screen with the name. It then sets up
 * the list and loads the records through GroupMemberHelper. No presenter is used.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module_contact.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员聊天记录管理
 */
public class UserChatRecordActivity extends ActionBarActivity {

    long imId;
    long groupId;
    String avatar;
    String userName;
    BaseRecyclerAdapter<ChatMessage> adapter;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_user_chat_record;
    }

    @Override
    protected void initView() {
        // Missing extras default to 0, and the query still runs with that value.
        imId = getIntent().getLongExtra("imId", 0L);
        groupId = getIntent().getLongExtra("groupId", 0L);
        avatar = getIntent().getStringExtra("avatar");
        userName = getIntent().getStringExtra("userName");
        // If userName is missing, string concatenation puts the text "null" before the suffix.
        showTitle(userName + "的发言");
        
        // setupRecycler must come first, because loadRecords calls replaceData on the adapter it
        // creates.
        setupRecycler();
        loadRecords();
    }

    private void loadRecords() {
        List<ChatMessage> chatMessages = GroupMemberHelper.listChatRecords(imId, groupId);
        adapter.replaceData(chatMessages);
    }

    private void setupRecycler() {
        mRvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatRecordAdapter(this, this, R.layout.contact_item_group_chat, new ArrayList<>());
        mRvRecord.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so the base class receives null.
        return null;
    }
}
