/*
 * Success callbacks for profile updates; every method except updateNicknameSuc takes exactly one
 * String argument.
 */
package com.zalrolio.module.user.ui.user.contract;

import com.zalrolio.common.base.mvp.BaseView;

/**
 * Function:个人信息
 */

public interface UserInfoView extends BaseView {
    /**
     * Receives a string named json, not a parsed object.
     */
    void updateAvatarSuc(String json);
    //更新性别
    void updateSexSuc(String sex);
    //更新地址
    void updateAddressSuc(String sex);
    //更新id
    void updateIdSuc(String id);
    //更新生日
    void updateBirthdaySuc(String date);
    //更新个性签名
    void updateProfileSuc(String date);
    //上传文件
    void onUploadFileSuc(String fileName);
    //更新昵称
    void updateNicknameSuc();
}
