package com.zalrolio.module_contact.ui.contact.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.RespUserSearch;

public interface ContactSearchView extends BaseView {

    /**
     * Unlike PhoneSearchView, this delivers a type code with the result instead of the keyword.
     */
    void searchSuccess(int type, RespUserSearch resp);

}
