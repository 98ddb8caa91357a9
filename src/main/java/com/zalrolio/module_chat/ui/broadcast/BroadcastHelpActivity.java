/*
 * Lists the broadcasts stored in the local database. initView creates the adapter with an empty
 * list, then calls refreshList, which reloads every row from the broadcast DAO. The more icon
 * leads to a delete-all dialog, a long press on a row leads to a single-delete popup, and the add
 * button opens contact selection. An EVENT_BROADCAST_UPDATE event reloads the list.
 */
package com.zalrolio.module_chat.ui.broadcast;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.Broadcast;
import com.zalrolio.common.widget.PopupHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.util.ScreenUtils;

import app.data.DaoFactory;
import app.util.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/chat/broadcast/BroadcastHelpActivity")
public class BroadcastHelpActivity extends ActionBarActivity {

    @BindView(R2.id.rv_broadcast)
    RecyclerView mRvBroadcast;

    BaseRecyclerAdapter<Broadcast> adapter;
    AppDialog deleteDialog;
    PopupHelper popupWindow;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        showTitle("广播助手");
        actionBar.setRightIcon(R.drawable.ic_more, new MoreMenuClickListener(BroadcastHelpActivity.this));
        // initRecyclerView must run before refreshList, because refreshList uses adapter, which is
        // null until then.
        initRecyclerView();
        refreshList();
    }

    final void refreshList() {
        List<Broadcast> broadcasts = DaoFactory.getInstance().getBroadcastDao().loadAll2();
        if (broadcasts.size() == 0) {
            // INVISIBLE keeps the icon's space in the action bar and hides the delete-all entry
            // while there is nothing to delete.
            actionBar.getRightView().setVisibility(View.INVISIBLE);
        } else {
            actionBar.getRightView().setVisibility(View.VISIBLE);
        }
        // Called after each delete and on update events, so the full list is replaced and redrawn
        // every time.
        adapter.replaceData(broadcasts);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        mRvBroadcast.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BroadcastAdapter(BroadcastHelpActivity.this,
                this, R.layout.chat_item_broadcast, new ArrayList<>());
        mRvBroadcast.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_broadcast_help;
    }

    @OnClick(R2.id.btn_action)
    void onAddClicked(View v) {

        // The contact selection route gets actionType "createBroad" as its only parameter.
        Map params = new HashMap<>();
        params.put("actionType", "createBroad");
        Navigator.navigateWithParams("/contact/SelectContact", params);

    }

    /**
     * The dialog is built once and then reused. Later calls only show the existing instance, so
     * its texts and listeners are set only on the first call.
     */
    final void showDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.showDialog();
            return;
        }
        View deleteView = View.inflate(this, R.layout.dialog_delete_message, null);
        deleteDialog = new AppDialog(this, 4).setView(deleteView);
        TextView tvContent = deleteView.findViewById(R.id.content_tv);
        TextView tvCancel = deleteView.findViewById(R.id.cancel_btn);
        TextView tvDelete = deleteView.findViewById(R.id.delelte_btn);
        tvDelete.setText("删除全部记录");
        tvContent.setText("删除全部记录后，广播信息将丢失");
        tvCancel.setOnClickListener(new CancelDeleteClickListener(BroadcastHelpActivity.this));
        tvDelete.setOnClickListener(new ConfirmDeleteClickListener(BroadcastHelpActivity.this));
        deleteDialog.init();
        deleteDialog.showDialog();
    }

    /**
     * view is the long-pressed row, and a null view shows nothing. position is the adapter index
     * whose broadcast the popup's delete action removes.
     */
    final void showPopupMenu(View view, int position) {

        if (view == null) return;
        View contentView = LayoutInflater.from(view.getContext())
                .inflate(R.layout.chat_menu_pop_delete, null);

        LinearLayout mLayout = contentView.findViewById(R.id.menu_layout);
        mLayout.setOnClickListener(new DeleteBroadcastClickListener(BroadcastHelpActivity.this, position));

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A new popup is built on each long press and kept in popupWindow, which
        // DeleteBroadcastClickListener dismisses after deleting.
        popupWindow = new PopupHelper.Builder(this)
                .setContentView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .build();
        // x is half the screen width; y is the row's top on screen from getLocationOnScreen, minus
        // the content's measured height.
        popupWindow.showAtLocation(view, 0,
                ScreenUtils.getScreenWidth(this) / 2,
                location[1] - contentView.getMeasuredHeight());
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // The base handler runs first. Only EVENT_BROADCAST_UPDATE reloads the list; other actions
        // are ignored here.
        if (TextUtils.equals(event.getAction(), "EVENT_BROADCAST_UPDATE")) {
            refreshList();
        }
    }
}
