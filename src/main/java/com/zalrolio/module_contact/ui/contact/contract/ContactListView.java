package com.zalrolio.module_contact.ui.contact.contract;

import com.zalrolio.common.base.mvp.BaseView;

/**
 * Declares no callbacks beyond those inherited from BaseView.
 */
public interface ContactListView extends BaseView {

}
