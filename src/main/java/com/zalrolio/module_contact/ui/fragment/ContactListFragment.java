/*
 * Shows the active friends in an indexed list topped by two header menu entries, the first of
 * which carries an unread new-friend count. initView builds the adapters, then refreshes the
 * unread badge, then loads the contacts; this order matters because both later steps use adapters
 * and lists that initViews creates. Event bus actions re-run either the badge refresh or the
 * contact load. The empty state and search box navigate by route path, and clicks go to small
 * listener classes that hold this fragment.
 */
package com.zalrolio.module_contact.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.NotifyUtils;
import app.util.Navigator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseMvpFragment;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.bean.IndexMenu;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.R2;
import com.zalrolio.module_contact.contact.adapter.IndexContactAdapter;
import com.zalrolio.module_contact.contact.adapter.MenuAdapter;
import com.zalrolio.module_contact.ui.contact.contract.ContactListView;
import com.zalrolio.module_contact.ui.contact.manage.UserContactModelPresenter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

@Route(path = "/contact/ContactListFragment")
public class ContactListFragment extends BaseMvpFragment<UserContactModelPresenter> implements ContactListView {

    /**
     * contactAdapter gets this list through setDatas; loadContacts clears and refills this same
     * instance and then notifies the adapter.
     */
    List<IndexBean> contactItems = new ArrayList<>();
    IndexContactAdapter contactAdapter;
    MenuAdapter menuAdapter;
    /**
     * Entry 0 is the new-friend item and entry 1 the group-chat item; refreshNewFriendUnread and
     * ContactMenuClickListener both rely on this order.
     */
    List<IndexMenu> menuItems;

    @BindView(R2.id.il_contact)
    IndexableLayout mILContact;
    @BindView(R2.id.layout_empty)
    FrameLayout mLayoutEmpty;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_fragment_contact_list;
    }

    @Override
    protected void initView() {
        initViews();
        refreshNewFriendUnread();
        loadContacts();
    }

    @Override
    protected UserContactModelPresenter createPresenter() {
        return new UserContactModelPresenter();
    }

    private void initViews() {

        mILContact.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.black));
        mILContact.setFastCompare(false);
        mILContact.setLayoutManager(new LinearLayoutManager(context));

        contactAdapter = new IndexContactAdapter(context);
        mILContact.setAdapter(contactAdapter);

        // Hands the adapter the shared contactItems list, which is still empty here; loadContacts
        // fills it afterwards.
        contactAdapter.setDatas(contactItems);

        contactAdapter.setOnItemContentClickListener(new ContactItemClickListener(this));

        menuItems = new ArrayList<>();
        menuItems.add(new IndexMenu(R.drawable.contact_new_friend_menu, "新朋友"));
        menuItems.add(new IndexMenu(R.drawable.contact_q_chat_menu, "群聊"));

        menuAdapter = new MenuAdapter("↑", null, menuItems, context);
        mILContact.addHeaderAdapter(menuAdapter);
        menuAdapter.setOnItemHeaderClickListener(new ContactMenuClickListener(this));
    }

    private void refreshList() {
        loadContacts();
    }

    /**
     * Rebuilds the rows from FriendHelper.listActiveFriends, wrapping each Friend in an IndexBean.
     * For example, 3 friends give 3 rows, a visible index bar and a hidden empty layout, while 0
     * friends hide the bar and show the empty text.
     */
    private void loadContacts() {
        contactItems.clear();
        List<Friend> users = FriendHelper.listActiveFriends();
        for (int i = 0; i < users.size(); i++) {
            contactItems.add(new IndexBean(users.get(i)));
        }
        contactAdapter.notifyDataSetChanged();
        if (users.size() > 0) {
            mILContact.setIndexBarVisibility(true);
        } else {
            mILContact.setIndexBarVisibility(false);
        }
        // The argument means "has data", so true hides the empty layout rather than showing it.
        showEmptyView(users.size() > 0);
    }

    /**
     * Reads the stored new-friend count and puts it on menu entry 0. initViews must have run
     * first, or menuItems and menuAdapter are still null.
     */
    public void refreshNewFriendUnread() {
        int unread = NotifyUtils.getContactCount(context);
        menuItems.get(0).setUnRead(unread);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // New-friend events only update the badge, while friend acceptance, contact info updates
        // and remark changes each reload the whole list.
        if (TextUtils.equals(event.getAction(), "EVENT_NEW_FRIEND")) {
            refreshNewFriendUnread();
        } else if (TextUtils.equals(event.getAction(), "EVENT_AGREE_FRIEND") || TextUtils.equals(event.getAction(),
                "EVENT_UPDATE_CONTACT_INFO")) {
            refreshList();
        } else if (TextUtils.equals(event.getAction(), "EVENT_SET_REMARK")) {
            Log.d("test009", "EVENT_SET_REMARK---------------");
            refreshList();
        }
    }

    /**
     * ContactListFragment_ViewBinding routes debounced clicks on fl_search to this method through
     * SearchClickListener.
     */
    @OnClick({R2.id.fl_search})
    public void onSearchClicked(View view) {
        Navigator.navigate("/user/SearchIndexActivity");
    }

    /**
     * When there is no data, the no_data_invite format string is filled with the no-contacts text,
     * rendered as HTML and made clickable so it opens the add-contact route.
     */
    private void showEmptyView(boolean isShow) {
        if (isShow) {
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            String str = String.format(getString(R.string.no_data_invite), "暂无联系人");
            mTvEmpty.setText(Html.fromHtml(str));
            mTvEmpty.setOnClickListener(new AddContactClickListener(this));
        }
    }

}
