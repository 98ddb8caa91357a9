/*
 * Lists the device's phone contacts in an indexed list and lets the user search them by phone
 * number to find and add an app user. initView sets up the IndexableLayout and loads contacts on a
 * background thread. The search area opens PhoneSearchActivity with the loaded contacts, and the
 * phone it returns goes to the presenter. searchSuccess opens the first match's detail page or
 * shows an invite dialog. addContactSuc stores the outcome as an accepted friend or as a pending
 * request, then returns to the main screen.
 */
package com.zalrolio.module_contact.ui.contact;

import app.data.DaoFactory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.bean.PhoneContact;
import com.zalrolio.common.bean.RespAddFriend;
import com.zalrolio.common.bean.RespUserBean;
import com.zalrolio.common.bean.RespUserDetail;
import com.zalrolio.common.bean.RespUserSearch;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.R2;
import com.zalrolio.module_contact.contact.adapter.ContactPhoneAdapter;
import com.zalrolio.module_contact.ui.contact.contract.PhoneContactView;
import com.zalrolio.module_contact.ui.contact.dialog.ContextHolder;
import com.zalrolio.module_contact.ui.contact.manage.PhoneSearchPresenter;
import app.data.dao.BaseDao;
import app.util.EventBusUtils;
import app.util.Navigator;
import app.util.TimeUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.yokeyword.indexablerv.IndexableLayout;

@Route(path = "/contact/PhoneContactActivity")
public class PhoneContactActivity extends ActionBarActivity<PhoneSearchPresenter> implements PhoneContactView {
    @BindView(R2.id.il_contact)
    IndexableLayout mILContact;
    /**
     * Verification text stored as the message of a pending request in addContactSuc.
     */
    String verifyMessage;
    /**
     * First user found by the last phone search; addContactSuc copies its avatar, id and nickname
     * into a pending request.
     */
    RespUserBean selectedUser;
    ContactPhoneAdapter contactAdapter;
    /**
     * Backing list handed to the adapter when it is set up.
     */
    List<IndexBean> indexList = new ArrayList<>();
    ContextHolder adapter;
    /**
     * Stays null until loading fills it; onSearchClicked ignores clicks until then.
     */
    ArrayList<PhoneContact> phoneContacts;

    @Override
    protected void initView() {
        showTitle("手机联系人");

        initIndexableLayout();

        adapter = new ContextHolder(this);

        loadPhoneContacts();
    }

    private void initIndexableLayout() {
        mILContact.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.black));
        mILContact.setFastCompare(false);
        //设置RecyclerView Adapter
        mILContact.setLayoutManager(new LinearLayoutManager(context));
        contactAdapter = new ContactPhoneAdapter(context,
                new PhoneContactSearchListener(this));
        mILContact.setAdapter(contactAdapter);
        contactAdapter.setDatas(indexList);
    }

    private void loadPhoneContacts() {
        // Runs PhoneContactLoadTask on a new single-thread executor. shutdown still lets the
        // queued task run but accepts no more, so the thread ends after the load.
        showLoading();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new PhoneContactLoadTask(this));
        executor.shutdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_phone_contact;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only the search screen started with request code 101, only when it returns
        // result code 1001, and only with non-null data.
        if (requestCode == 101 && resultCode == 1001) {
            if (data != null) {
                String phone = data.getStringExtra("phone");
                presenter.searchByPhone(phone);
            }
        }
    }

    @OnClick(R2.id.fl_search)
    public void onSearchClicked(View view) {
        if (phoneContacts != null) {
            Intent intent = new Intent(this, PhoneSearchActivity.class);
            // The contacts go into the Intent as a parcelable list under phoneContacts, the key
            // PhoneSearchActivity reads.
            intent.putParcelableArrayListExtra("phoneContacts", phoneContacts);
            startActivityForResult(intent, 101);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void searchSuccess(RespUserSearch userSearch, String phone) {
        // A null response, a null list and an empty list all lead to the invite dialog; with
        // several matches only the first is used.
        if (userSearch != null && userSearch.getContacts() != null && userSearch.getContacts().size() != 0) {
            List<RespUserBean> list = userSearch.getContacts();
            selectedUser = list.get(0);
            Map params = new HashMap<>();
            params.put("userId", selectedUser.getIm_id());
            // Passes addType phone along with the user id to the detail page.
            params.put("addType", "phone");
            Navigator.navigateWithParams("/contact/ContactDetail", params);
        } else {
            // The message names the app twice through R.string.app_name; confirming passes the
            // searched phone to PhoneContactInviteDialogListener.
            new AppDialog(context).setMessage("该联系人暂未加入" +
                    getString(R.string.app_name) +
                    "，短信邀请联系人开启" +
                    getString(R.string.app_name) + "社交。")
                    .showCancelButton().setOnConfirmListener(new PhoneContactInviteDialogListener(this, phone)).show();
        }
    }

    public void getUserSuc(RespUserDetail respUserSearch) {
    }

    @Override
    protected PhoneSearchPresenter createPresenter() {
        return new PhoneSearchPresenter();
    }

    public void addContactSuc(RespAddFriend data) {
        // When No_verify is 1 the friend is added at once: the stored request with Req_id is
        // marked pass and a Friend row is upserted. Any other value saves a new pending request
        // instead.
        if (data.getNo_verify() == 1) {
            ToastUtils.showSuccessToast("添加好友成功");
            BaseDao friendReqDao1 = DaoFactory.getInstance().getFriendReqDao();
            // load2 can yield null when this device holds no such request; then only the event is
            // posted.
            FriendReq friendReq = (FriendReq) friendReqDao1.load2(Long.valueOf(data.getReq_id()));
            if (friendReq != null) {
                friendReq.setStatus("pass");
                friendReqDao1.update2(friendReq);
                BaseDao friendDao = DaoFactory.getInstance().getFriendDao();
                Friend friend = new Friend();
                friend.setId(friendReq.getImId());
                friend.setNickname(friendReq.getNickname());
                friend.setAvatar(friendReq.getAvatarUrl());
                friend.setBeDeleted(0);
                friendDao.insertOrReplace2(friend);
            }
            EventBusUtils.postEvent(new Event("EVENT_AGREE_FRIEND"));
        } else {
            ToastUtils.showSuccessToast("发送成功");
            //存入数据库
            FriendReq friendReq = new FriendReq();
            friendReq.setReqId((long) data.getReq_id());
            friendReq.setAvatarUrl(selectedUser.getAvatar());
            friendReq.setImId(selectedUser.getIm_id());
            friendReq.setMessage(verifyMessage);
            friendReq.setNickname(selectedUser.getNickname());
            friendReq.setRequestAt(TimeUtils.currentTimeMillis());
            friendReq.setStatus("request");
            DaoFactory.getInstance().getFriendReqDao().insertOrReplace2(friendReq);
        }
        // Both branches end by navigating to the main screen.
        Navigator.navigate("/main/MainActivity");
    }
}
