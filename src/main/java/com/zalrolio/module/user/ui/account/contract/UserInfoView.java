/*
 * View contract for profile screens, reporting a password set, an info update and a file upload,
 * each as strings.
 */
package com.zalrolio.module.user.ui.account.contract;

import com.zalrolio.common.base.mvp.BaseView;

public interface UserInfoView extends BaseView {

    void setPwdSuc(String url);

    void updateInfoSuc(String param1, String param2);

    void onUploadFileSuc(String url);
}
