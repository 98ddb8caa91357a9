/*
 * Shows the chat session list, holding either normal sessions or temporary stranger sessions
 * depending on the isStranger argument. initView loads sessions from the socket session operator,
 * purges single chats that have no friend and are not temp sessions, and hands the sessions list
 * to a SessionAdapter. The small listener classes in this package read that same list and the
 * popupWindow field to act on a row. Two synthetic rows can sit above the real sessions: a network
 * row at index 0 while offline, and a pc status row right after it. Network callbacks, onResume
 * and event bus events drive these rows, and loadSessions keeps them when it rebuilds the list.
 */
package com.zalrolio.module_chat.ui.fragment;

import app.util.NetworkUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseMvpFragment;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.PCLoginBean;
import com.zalrolio.common.bean.RespUserDetail;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.net.networkmonitor.NetWorkMonitor;
import com.zalrolio.common.net.networkmonitor.NetWorkState;
import com.zalrolio.common.net.networkmonitor.NetworkManager;
import com.zalrolio.common.widget.PopupHelper;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.adapter.SessionAdapter;
import com.zalrolio.module_chat.ui.msg.group.ChatSettingPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.UserDetailView;
import com.netease.nim.avchatkit.common.log.LogUtil;
import app.data.DaoFactory;
import app.util.Navigator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Registered under the router path /chat/ChatListFragment; the ChatSettingPresenter it creates
 * receives the setMute and setChatTop calls made by the menu listeners.
 */
@Route(path = "/chat/ChatListFragment")
public class ChatListFragment extends BaseMvpFragment<ChatSettingPresenter> implements UserDetailView {

    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.layout_empty)
    FrameLayout mLayoutEmpty;
    /**
     * Search bar, hidden in stranger mode; its clicks reach onSearchClicked through
     * SearchClickListener.
     */
    @BindView(R2.id.fl_search)
    FrameLayout mFlSearch;
    /**
     * Every row listener reads this list by position. Indexes 0 and 1 may hold the synthetic
     * network and pc status rows, so those rows count toward positions.
     */
    public List<ChatSession> sessions;
    private SessionAdapter adapter;
    /**
     * While this dialog is showing, SessionItemClickListener ignores row taps.
     */
    Dialog dialog;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;
    /**
     * The open session menu. showSessionMenu dismisses any previous menu before building a new
     * one, and each menu button dismisses it before acting.
     */
    PopupHelper popupWindow;

    /**
     * When true, the list holds temp sessions, and the search bar, empty view and network row are
     * all turned off.
     */
    boolean isStranger;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle; a missing key reads as false.
        isStranger = getArguments().getBoolean("isStranger");
        if (isStranger) {
            mFlSearch.setVisibility(View.GONE);
        }

        // Registration routes connectivity changes to onNetworkChanged; onDestroy unregisters it.
        NetworkManager.getInstance().register(this);

        sessions = new ArrayList<>();
        if (isStranger) {
            sessions = WsConnManager.instance.getSessionOperator().getTempSessions();
        } else {
            sessions = WsConnManager.instance.getSessionOperator()
                    .getNormalSessions();

        }
        // single sessions without a friend that are not temp sessions are dropped from the list and the database
        List<ChatSession> mChatTempSessionList = new ArrayList<>();
        Iterator<ChatSession> it = sessions.iterator();
        while (it.hasNext()) {
            ChatSession chatSession = it.next();
            if ("SINGLE".equals(chatSession.getSessionType()) && chatSession.getFriend() == null) {
                if (!chatSession.getIsTempSession()) {
                    it.remove();
                    mChatTempSessionList.add(chatSession);
                }
            }
        }
        // The purged sessions are deleted from the database in one batch, and only when there is
        // at least one.
        if (mChatTempSessionList.size() > 0) {
            DaoFactory.getInstance().getChatSessionDao().deleteAll3(mChatTempSessionList);
        }
        // This runs before the adapter exists, which works because updateEmptyView touches only
        // the empty layout.
        updateEmptyView();

        adapter = new SessionAdapter(getContext(), sessions, new SessionItemClickListener(this));
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter.setItemClickListener(new SessionLongClickListener(this));
        recycleView.setAdapter(adapter);
    }

    /**
     * Builds a popup with disturb, pin and delete buttons for the row at position. Each button's
     * listener captures the position and checks it against sessions.size() when clicked, because
     * the list can change while the menu is open. A null view or negative position does nothing.
     */
    final void showSessionMenu(View v, int position) {
        if (v == null || position < 0) return;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        int session_menu_pop_window_layout = R.layout.session_menu_pop_window_layout;
        View customView = LayoutInflater.from(v.getContext()).inflate(session_menu_pop_window_layout, null);
        Button disturbBtn = (Button) customView.findViewById(R.id.disturb_btn);
        Button setTopBtn = (Button) customView.findViewById(R.id.set_top_btn);
        Button deleteBtn = (Button) customView.findViewById(R.id.delete_btn);
        // The disturb button is hidden in stranger mode and for a session whose id is -2.
        if (isStranger || sessions.get(position).getSessionId() == -2) {
            disturbBtn.setVisibility(View.GONE);
        }
        String disturbHint = "免打扰";
        String setTopHint = "置顶";
        // Labels start as the enable texts and switch to the cancel texts when the row is already
        // muted or pinned. Stranger rows test setTempTopTime and normal rows test setTopTime, the
        // same fields SetTopClickListener reads for its flag.
        if (sessions.size() > position) {
            if (sessions.get(position).getIsDisturb()) {
                disturbHint = "取消免打扰";
            }
            if (isStranger) {
                if (sessions.get(position).getSetTempTopTime() != null) {
                    setTopHint = "取消置顶";
                }
            } else {
                if (sessions.get(position).getSetTopTime() != null) {
                    setTopHint = "取消置顶";
                }
            }
        }
        disturbBtn.setText(disturbHint);
        setTopBtn.setText(setTopHint);

        disturbBtn.setOnClickListener(new DisturbClickListener(this, position));
        setTopBtn.setOnClickListener(new SetTopClickListener(this, position));
        deleteBtn.setOnClickListener(new DeleteClickListener(this, position));

        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full display size, and that size is used both for centering and
        // for the lower-third test.
        manager.getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        //设置contentView
        PopupHelper.Builder builder = new PopupHelper.Builder(getActivity());
        builder.setContentView(customView);
        builder.setFocusable(true);
        builder.setOutsideTouchable(true);
        popupWindow = builder.build();
        popupWindow.getPopupWindow().setOnDismissListener(new PopupDismissListener(this));
        v.getLocationOnScreen(location);
        // items in the lower third of the screen get the menu above them
        if (location[1] > height * 2 / 3) {
            // Example: on a 1920 px tall screen the threshold is 1280, and an item at y 1500 with
            // a 300 px menu puts the menu at y 1200. The x offset is (screen width minus menu
            // measured width) / 2, e.g. (1080 - 400) / 2 = 340.
            popupWindow.showAtLocation(v, 0,
                    (width - customView.getMeasuredWidth()) / 2,
                    location[1] - customView.getMeasuredHeight());
        } else {
            popupWindow.showAsDropDownWithGravity(v,
                    (width - customView.getMeasuredWidth()) / 2, 0, 1);
        }
    }

    @Override
    protected ChatSettingPresenter createPresenter() {
        return new ChatSettingPresenter();
    }

    /**
     * Shows the placeholder only when sessions is empty, and the count includes synthetic rows, so
     * an offline list holding only the network row hides it. The placeholder text is the
     * no_data_invite string formatted with the content text and parsed as HTML, with an image
     * above it. Stranger mode never touches the empty layout.
     */
    private void updateEmptyView() {
        if (isStranger) {
            return;
        }
        if (sessions.size() > 0) {
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            String content = "暂无消息";
            mTvEmpty.setText(Html.fromHtml(String.format(getString(R.string.no_data_invite), content)));
            Drawable drawable = context.getResources().getDrawable(
                    R.drawable.img_session_empty);
            mTvEmpty.setCompoundDrawablesWithIntrinsicBounds(null,
                    drawable, null, null);
            mTvEmpty.setOnClickListener(new AddContactClickListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkManager.getInstance().unregister(this);
    }

    /**
     * the monitor calls this on every connectivity change, so the network row follows the network
     */
    @NetWorkMonitor
    public void onNetworkChanged(NetWorkState state) {
        refreshNetworkStatus();
    }

    /**
     * EVENT_REFRESH_SESSION_MESSAGE reloads the list. EVENT_OTHER_PLATFORM_STATUS must carry a
     * PCLoginBean: an online value of 1 adds the pc status row with the platform as its text, and
     * any other value removes the row.
     */
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_REFRESH_SESSION_MESSAGE")) {
            loadSessions();
        } else if (TextUtils.equals(event.getAction(), "EVENT_OTHER_PLATFORM_STATUS")) {
            PCLoginBean pcLoginBean = (PCLoginBean) event.getData();
            if (pcLoginBean.getOnline() == 1) {
                addPcStatusSession(pcLoginBean.getPlatform());
            } else {
                removePcStatusSession();
            }
        }
    }

    @Override
    public void getUserSuc(RespUserDetail userDetail) {
    }

    @Override
    public void setDisturbSuccess(int state) {
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Rechecks connectivity on each resume so the network row matches the current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("test006", "onResume----------------------------");
        refreshNetworkStatus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * sessionType marking the synthetic pc status row, which carries only a type and content.
     */
    private static final String PC_STATUS = "pcStatus";

    // the pc status row goes right after the network row, if that is shown
    private void addPcStatusSession(String content) {
        if (sessions != null) {
            // Either slot 0 or slot 1 may already hold the row, so both are checked to avoid a
            // duplicate.
            if (sessions.size() > 0 && PC_STATUS.equals(sessions.get(0).getSessionType())) {
                return;
            }
            if (sessions.size() > 1 && PC_STATUS.equals(sessions.get(1).getSessionType())) {
                return;
            }
            ChatSession pcSession = new ChatSession();
            pcSession.setSessionType(PC_STATUS);
            pcSession.setContent(content);
            // Example: [network, A, B] becomes [network, pc, A, B], and [A, B] becomes [pc, A, B].
            if (sessions.size() > 0 && NETWORK.equals(sessions.get(0).getSessionType())) {
                sessions.add(1, pcSession);
            } else {
                sessions.add(0, pcSession);
            }
            refreshList();
        }
    }

    /**
     * Looks only at slots 0 and 1, the only places addPcStatusSession inserts the row; if neither
     * slot holds it, nothing changes.
     */
    private void removePcStatusSession() {
        if (sessions != null && sessions.size() > 0) {
            if (PC_STATUS.equals(sessions.get(0).getSessionType())) {
                sessions.remove(0);
                refreshList();
            } else if (sessions.size() > 1 && PC_STATUS.equals(sessions.get(1).getSessionType())) {
                sessions.remove(1);
                refreshList();
            }
        }
    }

    /**
     * sessionType marking the synthetic offline row, which addNetworkSession only ever puts at
     * index 0.
     */
    private static final String NETWORK = "network";

    @OnClick(R2.id.fl_search)
    public void onSearchClicked(View view) {
        Navigator.navigate("/user/SearchIndexActivity");
    }


    /**
     * Both helpers return without changes when the list is already in the wanted state, so
     * repeated calls add no duplicate rows.
     */
    private void refreshNetworkStatus() {
        if (isStranger) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            removeNetworkSession();
        } else {
            addNetworkSession();
        }
    }

    // row at the top of the list shown while the network is unavailable
    private void addNetworkSession() {
        if (sessions != null) {
            if (sessions.size() > 0 && NETWORK.equals(sessions.get(0).getSessionType())) {
                return;
            }
            ChatSession networkSession = new ChatSession();
            networkSession.setSessionType(NETWORK);
            // Inserting at 0 pushes an existing pc status row from 0 to 1, keeping the order that
            // addPcStatusSession and removePcStatusSession expect.
            sessions.add(0, networkSession);
            refreshList();
        }
    }

    private void removeNetworkSession() {
        if (sessions != null && sessions.size() > 0 && NETWORK.equals(sessions.get(0).getSessionType())) {
            sessions.remove(0);
            refreshList();
        }
    }

    /**
     * adapter is assigned in initView, so the row helpers that call this depend on initView having
     * run.
     */
    private void refreshList() {
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Fetches a fresh list and passes it to adapter.replaceSessions. In normal mode the synthetic
     * rows at the front of the current list are copied onto the fresh list in the same order:
     * [network, pc, X] gives [network, pc, fresh...] and [pc, X] gives [pc, fresh...]. Stranger
     * mode copies none.
     */
    final void loadSessions() {
        List<ChatSession> updated = new ArrayList<>();
        LogUtil.e("zhangsan", "isStranger" + isStranger);
        if (isStranger) {
            updated = WsConnManager.instance.getSessionOperator().getTempSessions();
        } else {
            updated = WsConnManager.instance.getSessionOperator().getNormalSessions();
            // keep the network and pc status rows on top of the reloaded list
            if (sessions != null && sessions.size() > 0) {
                if (NETWORK.equals(sessions.get(0).getSessionType())) {
                    updated.add(0, sessions.get(0));
                    if (sessions.size() > 1 && PC_STATUS.equals(sessions.get(1).getSessionType())) {
                        updated.add(1, sessions.get(1));
                    }
                } else if (PC_STATUS.equals(sessions.get(0).getSessionType())) {
                    updated.add(0, sessions.get(0));
                }
            }
        }
        adapter.replaceSessions(updated);
        updateEmptyView();
    }

}
