/*
 * Shows one group notice taken from the intent extras "noticeBean" and "groupId". It looks up the
 * notice's editor among the locally stored group members and, if found, shows their avatar and
 * name. It then shows the notice text, which can scroll, and its update time.
 */
package com.zalrolio.module_chat.ui.msg;

import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.ImageLoader2;
import app.util.SysConfigStore;
import app.util.TimeUtils;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.RespNotice;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;

public class GroupNoticeActivity extends ActionBarActivity {
    @BindView(R2.id.iv_head)
    ImageView mIvHead;
    @BindView(R2.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R2.id.tv_update_time)
    TextView mTvUpdateTime;
    @BindView(R2.id.tv_notice)
    TextView mTvNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_group_notice;
    }

    @Override
    protected void initData() {
        showTitle("群公告");
        RespNotice.NoticeBean data = getIntent().getParcelableExtra("noticeBean");
        // The "noticeBean" extra must be present, since data is dereferenced here; groupId
        // defaults to 0.
        GroupMember member = GroupMemberHelper.getGroupMember(getIntent().getLongExtra("groupId", 0), data.getModify_by());
        // If no member matches, the avatar and nickname keep whatever the layout shows.
        if (member != null) {
            // The avatar address is SysConfigStore.getFileServerAddr followed by the member's avatar
            // path.
            ImageLoader2.loadAvatar(mIvHead, SysConfigStore.getFileServerAddr(context) + member.getAvatar() , GroupMemberHelper.getMemberName(member));
            mTvNickname.setText(GroupMemberHelper.getMemberName(member));
        }
        mTvNotice.setText(data.getNotice());
        // Lets long notice text scroll inside the TextView.
        mTvNotice.setMovementMethod(ScrollingMovementMethod.getInstance());
        // updated_at is in seconds and is multiplied by 1000L to get milliseconds; the long
        // literal avoids int overflow. Example: 1,700,000,000 × 1000 is far beyond the int range.
        mTvUpdateTime.setText(TimeUtils.formatTime(data.getUpdated_at() * 1000L, "yyyy年MM月dd日 HH:mm"));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
