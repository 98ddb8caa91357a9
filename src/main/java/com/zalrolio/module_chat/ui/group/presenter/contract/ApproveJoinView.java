/*
 * View callback for a settled approval. It receives the invite id and approve value.
 */
package com.zalrolio.module_chat.ui.group.presenter.contract;

import com.zalrolio.common.base.mvp.BaseView;

public interface ApproveJoinView extends BaseView {

    void onReqGroupCheckSuc(long inviteId, String approve);
}
