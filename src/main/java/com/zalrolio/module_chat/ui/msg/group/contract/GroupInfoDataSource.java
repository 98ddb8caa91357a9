/*
 * Model operations behind GroupInfoPresenter: reading a group, its roles and its notice; changing
 * its info, nickname, red packet status and session settings; leaving or dissolving it; and
 * uploading a file. Every method answers through a JsonCallback except uploadGroupFile, which
 * takes an RxStringCallback.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;
import com.zalrolio.common.bean.ReqUpdateGroup;
import com.tamic.novate.callback.RxStringCallback;

import java.io.File;

public interface GroupInfoDataSource extends BaseModel {
    void getGroup(long groupId, JsonCallback jsonCallback);

    void updateGroupInfo(ReqUpdateGroup req, String type, JsonCallback jsonCallback);

    void setGroupNickName(long groupId, String nickName, JsonCallback jsonCallback);

    void dissolveGroup(long groupId, JsonCallback jsonCallback);

    void setGroupRedPackets(long groupId, String status, JsonCallback jsonCallback);

    void getGroupRoles(long groupId, JsonCallback jsonCallback);

    void uploadGroupFile(File mFile, RxStringCallback rxStringCallback);

    void setSessionSetting(long groupId, String label, long value, JsonCallback jsonCallback);

    void getGroupNotice(long groupId, JsonCallback jsonCallback);

    void quitGroup(long groupId, JsonCallback jsonCallback);
}
