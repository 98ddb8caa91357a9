/*
 * Chat-history search screen built on the shared search base. It supplies the result list with its
 * adapter, and the query that turns the typed key into matching text messages.
 */
package com.zalrolio.module.user.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.zalrolio.common.base.BaseSearchActivity;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.module.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录搜索界面
 */
public class SearchChatMsgActivity extends BaseSearchActivity<ChatMessage> {

    /**
     * Opens the screen with the alpha_in / slide_still transition pair, applied straight after the
     * start.
     */
    public static void actionStart(Activity activity) {
        Intent i = new Intent(activity, SearchChatMsgActivity.class);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);
    }

    /**
     * Same as the plain start but passes a keyword under the searchStr extra; the search results
     * "more" row calls this.
     */
    public static void actionStart(Activity activity, String searchStr) {
        Intent i = new Intent(activity, SearchChatMsgActivity.class);
        i.putExtra("searchStr", searchStr);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);
    }

    @Override
    public void initRecyclerView() {
        mEtSearch.setHint("搜索聊天记录");
        mRvResult.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SearchChatMsgAdapter(this, mContext, R.layout.item_msg_search_result, new ArrayList<>());
        mRvResult.setAdapter(mAdapter);
    }

    @Override
    public List<ChatMessage> searchList() {
        // Runs against whatever mInputKey holds when the base asks for results.
        return GroupMemberHelper.searchTextMessages(mInputKey);
    }
}
