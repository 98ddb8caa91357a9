/*
 * Model interface adding no calls to those inherited from BaseModel.
 */
package com.zalrolio.module_contact.ui.contact.manage.contract;

import com.zalrolio.common.base.mvp.BaseModel;

public interface UserContactApi extends BaseModel {

}
