/*
 * View callback for a phone search: searchSuccess receives the response with the keyword searched.
 */
package com.zalrolio.module_contact.ui.contact.manage.contract;

import com.zalrolio.common.bean.RespUserSearch;
import com.zalrolio.common.base.mvp.BaseView;

public interface PhoneSearchView extends BaseView {

    void searchSuccess(RespUserSearch resp, String keyword);

}
