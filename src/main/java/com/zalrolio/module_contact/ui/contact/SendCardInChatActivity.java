/*
 * Contact picker for sending a business card into a chat. initView sets up an indexed list with a
 * menu header and then fills it with the active local friends. When an EVENT_SELECT_CONTACT event
 * carrying a friend arrives on the bus, this screen re-posts that friend as a business-card
 * message event and closes. The search button opens local search for a result.
 */
package com.zalrolio.module_contact.ui.contact;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.bean.IndexMenu;
import com.zalrolio.common.bean.RespContactReq;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.contact.adapter.IndexContactAdapter;
import com.zalrolio.module_contact.contact.adapter.MenuAdapter;
import com.zalrolio.module_contact.ui.contact.contract.SendCardView;
import com.zalrolio.module_contact.ui.contact.manage.UserContactModelPresenter;

import java.util.ArrayList;
import java.util.List;

import app.util.EventBusUtils;
import me.yokeyword.indexablerv.IndexableLayout;

//发送名片到会话 的好友联系人列表
@Route(path = "/contact/SendCardInChatActivity")
public class SendCardInChatActivity extends BaseMvpActivity<UserContactModelPresenter> implements SendCardView {
    @BindView(R.id.il_contact)
    IndexableLayout mILContact;
    IndexContactAdapter contactAdapter;
    /**
     * loadContacts refills this list in place and then calls notifyDataSetChanged, instead of
     * calling setDatas again.
     */
    List<IndexBean> indexBeans = new ArrayList<>();

    List<IndexMenu> menus;
    MenuAdapter headerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_send_card_list;
    }

    @Override
    protected boolean useEventBus() {
        // Enables the bus subscription that onEventBus depends on to see the selection event.
        return true;
    }

    @Override
    protected void initView() {
        // setupList must run first, because loadContacts notifies the contactAdapter that
        // setupList creates.
        setupList();
        loadContacts();
    }

    private void setupList() {
        mILContact.setOverlayStyle_MaterialDesign(this.getResources().getColor(R.color.black));
        mILContact.setFastCompare(false);
        mILContact.setLayoutManager(new LinearLayoutManager(context));
        contactAdapter = new IndexContactAdapter(context);
        mILContact.setAdapter(contactAdapter);
        contactAdapter.setDatas(indexBeans);
        contactAdapter.setOnItemContentClickListener(new BusinessCardSelectListener(SendCardInChatActivity.this));

        menus = new ArrayList<>();
        // The header adapter gets the index label "↑" and the empty menu list created just above.
        headerAdapter = new MenuAdapter("↑", null, menus, context);
        mILContact.addHeaderAdapter(headerAdapter);
        headerAdapter.setOnItemHeaderClickListener(new CardMenuItemListener(SendCardInChatActivity.this));
    }

    private void loadContacts() {
        // Cleared first so a repeated load does not add duplicate entries.
        indexBeans.clear();
        List<Friend> friends = FriendHelper.listActiveFriends();
        // Each active friend is wrapped in an IndexBean and its show name is logged with its
        // index.
        for (int i = 0; i < friends.size(); i++) {
            indexBeans.add(new IndexBean(friends.get(i)));
            Log.d("test009","i----"+i+"----showName----"+indexBeans.get(i).getShowName());
        }
        //将好友昵称或者备注展示出来
        contactAdapter.notifyDataSetChanged();
    }

    public void getContactsSuc(RespContactReq contacts) {
    }

    @Override
    protected UserContactModelPresenter createPresenter() {
        return new UserContactModelPresenter();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // TextUtils.equals returns false for a null action instead of throwing.
        if (TextUtils.equals(event.getAction(), "EVENT_SELECT_CONTACT")) {
            // The event data is cast to Friend, so any other data type throws ClassCastException
            // here.
            Friend contact = (Friend) event.getData();
            EventBusUtils.postEvent(new Event("EVENT_BUSINESS_CARD_MESSAGE", contact));
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.fl_search)
    public void onSearchClicked(View v) {
        Intent intent = new Intent(context, LocalSearchActivity.class);
        intent.putExtra("searchType", 2);
        // Started for a result with request code 1001. The alpha-in and still animations replace
        // the default transition.
        startActivityForResult(intent, 1001);
        overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);
    }

}
