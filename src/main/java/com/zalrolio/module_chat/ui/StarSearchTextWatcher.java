/*
 * Filters the star list live as the search text changes. Non-empty text replaces tblist with every
 * starred message whose type is 0 or 1 and whose content contains the text. Clearing the box
 * restarts normal loading from page 0 instead.
 */
package com.zalrolio.module_chat.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.data.DaoFactory;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

class StarSearchTextWatcher implements TextWatcher {
    final StarListActivity activity;

    StarSearchTextWatcher(StarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            String query = s.toString();
            QueryBuilder<ChatMessage> queryBuilder = DaoFactory.getInstance().getChatMessageDao().queryBuilder();
            // The pattern wraps the raw text in %, so typing "ab" matches any content containing
            // "ab". A % or _ typed by the user also acts as a LIKE wildcard. All matches load at
            // once, with no paging.
            queryBuilder.where(queryBuilder.and(
                    ChatMessageDao.Properties.Content.like("%" + query + "%"),
                    ChatMessageDao.Properties.MsgType.in(new Object[]{0, 1}),
                    ChatMessageDao.Properties.IsStar.eq(1)));
            List<ChatMessage> results = queryBuilder.list();

            this.activity.tblist.clear();
            this.activity.tblist.addAll(results);
            this.activity.adapter3.notifyDataSetChanged();
        } else {
            // pageIndex is reset before loadMessages so the reload starts from the first page into
            // the now-empty list.
            this.activity.pageIndex = 0;
            this.activity.tblist.clear();
            this.activity.adapter3.notifyDataSetChanged();
            this.activity.loadMessages();
        }
    }
}
