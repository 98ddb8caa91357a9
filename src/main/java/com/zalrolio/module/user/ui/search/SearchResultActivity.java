/*
 * Global search screen: one keyword fills up to four sections (contacts, groups, chat text and
 * image messages). Each section shows at most three rows, plus a "more" row that opens the full
 * search for that kind. The show methods set the visibility of each section, its "more" row and
 * the empty text. The empty-text checks read the visibility of earlier sections, so contacts,
 * groups, chats and files must be refreshed in that order. With actionType "tranMsg" the chat and
 * file sections are hidden and get no adapters, and the "more" routes receive an extra searchType.
 * Two event bus actions close the screen.
 */
package com.zalrolio.module.user.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.SearchGroupBean;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.ClearEditText;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.recyclerView.FullyLinearLayoutManager;
import com.zalrolio.module.user.R;
import app.data.DaoFactory;
import app.util.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果
 */
@Route(path = "/user/SearchResultActivity")
public class SearchResultActivity extends BaseMvpActivity {

    @BindView(R.id.ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;
    @BindView(R.id.ll_file)
    LinearLayout mLlFile;
    @BindView(R.id.rv_result_contact)
    RecyclerView mRvResultContact;
    @BindView(R.id.rv_result_group)
    RecyclerView mRvResultGroup;
    @BindView(R.id.rv_result_chat)
    RecyclerView mRvResultChat;
    @BindView(R.id.rv_result_file)
    RecyclerView mRvResultFile;

    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.ll_contact_more)
    LinearLayout mLlContactMore;
    @BindView(R.id.ll_group_more)
    LinearLayout mLlGroupMore;
    @BindView(R.id.ll_chat_more)
    LinearLayout mLlChatMore;
    @BindView(R.id.ll_file_more)
    LinearLayout mLlFileMore;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Contact and group adapters always exist; chatAdapter and fileAdapter are created only
     * outside tranMsg mode.
     */
    BaseRecyclerAdapter<Friend> contactAdapter;
    BaseRecyclerAdapter<SearchGroupBean> groupAdapter;
    BaseRecyclerAdapter<ChatMessage> chatAdapter;
    BaseRecyclerAdapter<ChatMessage> fileAdapter;

    /**
     * Current search text, read by every show method and passed as searchStr by the "more"
     * handlers; it must be set before any of them runs.
     */
    String keyword;

    /**
     * Intent extra read in initView; null or any value other than "tranMsg" means full
     * four-section mode.
     */
    String actionType;

    public static void actionStart(Activity activity) {
        Intent i = new Intent(activity, SearchResultActivity.class);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);
    }


    @OnClick(R.id.tv_cancel)
    public void onCancelClicked(View view) {
        actionFinish();
    }

    /**
     * Applies the closing transition after the default back handling, matching actionFinish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_still, R.anim.alpha_out);
    }

    /**
     * Finishes with the reverse of the entry animation pair used by actionStart.
     */
    private void actionFinish() {
        finish();
        overridePendingTransition(R.anim.slide_still, R.anim.alpha_out);
    }

    @OnClick(R.id.tv_contact_more)
    public void onContactMoreClicked(View view) {

        Map<String, Object> params = new HashMap<>();
        // In tranMsg mode the contact search gets searchType 2; otherwise no searchType is sent.
        if ("tranMsg".equals(actionType)) {
            params.put("searchType", 2);
        }
        params.put("searchStr", keyword);
        Navigator.navigateWithParams("/contact/ContactLocalSearch", params);
        overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);
    }

    @OnClick(R.id.tv_group_more)
    public void onGroupMoreClicked(View view) {
        Map<String, Object> params = new HashMap<>();
        if ("tranMsg".equals(actionType)) {
            params.put("searchType", 2);
        }
        params.put("searchStr", keyword);
        Navigator.navigateWithParams("/contact/SearchGroupActivity", params);
        overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);
    }

    @OnClick(R.id.tv_chat_more)
    public void onChatMoreClicked(View view) {
        // Hands over the current keyword as the searchStr extra.
        SearchChatMsgActivity.actionStart(this, keyword);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Focuses the search box and asks for the soft keyboard so typing can start at once.
        mEtSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void initView() {

        actionType = getIntent().getStringExtra("actionType");

        mEtSearch.setHint("搜索");

        initContactRecyclerView();
        initGroupRecyclerView();
        // tranMsg mode hides the chat and file sections and skips their adapters, leaving only
        // contacts and groups.
        if("tranMsg".equals(actionType)) {
            mLlChat.setVisibility(View.GONE);
            mLlFile.setVisibility(View.GONE);
        }else{
            initChatRecyclerView();
            initFileRecyclerView();
        }
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_search_result;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Both selection events close the screen with the same animation as cancel;
        // TextUtils.equals tolerates a null action.
        if (TextUtils.equals(event.getAction(), "EVENT_SELECT_CONTACT") || TextUtils.equals(event.getAction(), "EVENT_SELECT_GROUP_TRANS")) {
            actionFinish();
        }
    }

    // 判断消息类型是否属于可搜索的类型
    boolean isSearchableMessage(ChatMessage chatMessage) {
        // True only for the six message type codes listed; every other type is excluded.
        return chatMessage.getMsgType() == 0
                || chatMessage.getMsgType() == 2
                || chatMessage.getMsgType() == 4
                || chatMessage.getMsgType() == 7
                || chatMessage.getMsgType() == 9
                || chatMessage.getMsgType() == 11;
    }

    private void initListeners() {
        // Text changes and the keyboard action go to separate helper objects that receive this
        // activity.
        mEtSearch.setMyTextWatcher(new SearchTextWatcher(this));
        mEtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    private void initChatRecyclerView() {
        mRvResultChat.setLayoutManager(new FullyLinearLayoutManager(this));
        chatAdapter = new ChatAdapter(this, mContext, R.layout.item_msg_search_result, new ArrayList<>());
        mRvResultChat.setAdapter(chatAdapter);

    }

    private void initContactRecyclerView() {
        mRvResultContact.setLayoutManager(new FullyLinearLayoutManager(this));
        contactAdapter = new ContactAdapter(this, mContext, R.layout.item_contact_search_result, new ArrayList<>());
        mRvResultContact.setAdapter(contactAdapter);
    }

    private void initFileRecyclerView() {
        mRvResultFile.setLayoutManager(new FullyLinearLayoutManager(this));
        fileAdapter = new FileAdapter(this, mContext, R.layout.item_msg_search_result, new ArrayList<>());
        mRvResultFile.setAdapter(fileAdapter);
    }

    private void initGroupRecyclerView() {
        mRvResultGroup.setLayoutManager(new FullyLinearLayoutManager(this));
        groupAdapter = new GroupAdapter(this, mContext, R.layout.item_group_search_result, new ArrayList<>());
        mRvResultGroup.setAdapter(groupAdapter);
    }

    /**
     * Contacts go first: an empty result only hides the section and leaves the empty text to the
     * later group and file checks.
     */
    final void showContactResults() {
        List<Friend> results = FriendHelper.searchFriends(keyword);
        if (results.size() == 0) {
            mLlContact.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            // Example: 5 matches show the first 3 and reveal the "more" row; 3 or fewer show all
            // and hide it.
            if (results.size() > 3) {
                contactAdapter.replaceData(results.subList(0, 3));
                mLlContactMore.setVisibility(View.VISIBLE);
            } else {
                contactAdapter.replaceData(results);
                mLlContactMore.setVisibility(View.GONE);
            }
            mLlContact.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Merges groups whose title matches with groups holding a matching member, one SearchGroupBean
     * per group. Example: a title hit on A plus member hits m1 in A and m2 in B gives A with [m1]
     * and B with [m2].
     */
    final void showGroupResults() {
        List<MyGroup> numGroups = GroupMemberHelper.searchGroupsByTitle(keyword);
        // Keyed by group id so a group found both ways appears once; HashMap values come back in
        // no fixed order.
        HashMap<Object, SearchGroupBean> map = new HashMap<>();
        for (MyGroup g : numGroups) {
            SearchGroupBean bean = new SearchGroupBean(g);
            map.put(g.getId(), bean);
        }
        List<GroupMember> members = GroupMemberHelper.searchGroupMembers(keyword);
        for (GroupMember m : members) {
            // Members whose group is not in the local group table are dropped.
            MyGroup group = DaoFactory.getInstance().getMyGroupDao().findById(m.getGroupId());
            if (group != null) {
                SearchGroupBean bean = map.get(group.getId());
                if (bean == null) {
                    bean = new SearchGroupBean(group);
                    List<GroupMember> gms = new ArrayList<>();
                    gms.add(m);
                    bean.setGroupMembers(gms);
                    map.put(group.getId(), bean);
                } else {
                    List<GroupMember> gms = bean.getGroupMembers();
                    // A bean built from a title match may have no member list yet, so one is
                    // created for its first member.
                    if (gms == null) {
                        gms = new ArrayList<>();
                        bean.setGroupMembers(gms);
                    }
                    gms.add(m);
                }
            }
        }
        List<SearchGroupBean> results = new ArrayList<>(map.values());
        if (results.size() == 0) {
            mLlGroup.setVisibility(View.GONE);
            // In tranMsg mode only contacts and groups are visible. So an empty group result with
            // contacts already hidden shows the empty text, which is why contacts must be
            // refreshed first.
            if ("tranMsg".equals(actionType) && mLlContact.getVisibility() == View.GONE) {
                mTvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // Any non-empty section hides the empty text, even if an earlier check had shown it.
            mTvEmpty.setVisibility(View.GONE);
            if (results.size() > 3) {
                groupAdapter.replaceData(results.subList(0, 3));
                mLlGroupMore.setVisibility(View.VISIBLE);
            } else {
                groupAdapter.replaceData(results);
                mLlGroupMore.setVisibility(View.GONE);
            }
            mLlGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text message hits, capped at three like the other sections; uses chatAdapter, which exists
     * only outside tranMsg mode.
     */
    final void showChatResults() {
        List<ChatMessage> results = GroupMemberHelper.searchTextMessages(keyword);
        if (results.size() == 0) {
            mLlChat.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            if (results.size() > 3) {
                chatAdapter.replaceData(results.subList(0, 3));
                mLlChatMore.setVisibility(View.VISIBLE);
            } else {
                chatAdapter.replaceData(results);
                mLlChatMore.setVisibility(View.GONE);
            }
            mLlChat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Image message hits fill the file section. As the last check it shows the empty text only
     * when contacts, groups and chats are all hidden, so it must run after the other three.
     */
    final void showFileResults() {
        List<ChatMessage> results = GroupMemberHelper.searchImageMessages(keyword);
        if (results.size() == 0) {
            mLlFile.setVisibility(View.GONE);
            if (mLlContact.getVisibility() == View.GONE
                    &&mLlGroup.getVisibility() == View.GONE
                    &&mLlChat.getVisibility() == View.GONE) {
                mTvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            mTvEmpty.setVisibility(View.GONE);
            if (results.size() > 3) {
                fileAdapter.replaceData(results.subList(0, 3));
                mLlFileMore.setVisibility(View.VISIBLE);
            } else {
                fileAdapter.replaceData(results);
                mLlFileMore.setVisibility(View.GONE);
            }
            mLlFile.setVisibility(View.VISIBLE);
        }
    }

}
