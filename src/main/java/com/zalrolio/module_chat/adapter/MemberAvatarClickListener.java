/*
 * Avatar click handler that calls GroupMemberHelper.openUserDetail with the adapter's groupId, the
 * bound member's imid and the adapter's context.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;

class MemberAvatarClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final GroupMember member;

    /**
     * Only the member is fixed here; groupId is read from the adapter at click time.
     */
    MemberAvatarClickListener(ChatMessageAdapter adapter, GroupMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        // 点击成员头像时，显示用户详情
        GroupMemberHelper.openUserDetail(adapter.groupId, member.getImid(), adapter.context);
    }
}
