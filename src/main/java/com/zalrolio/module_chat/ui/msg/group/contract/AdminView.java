/*
 * View callback for a successful admin assignment, given the member's name and id.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import com.zalrolio.common.base.mvp.BaseView;

public interface AdminView extends BaseView {
    void onSetAdminSuc(String name, long id);
}
