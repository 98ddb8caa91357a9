/*
 * Robolectric tests of local search. The @Before step signs a user in and writes friends, a group
 * with one member and two messages straight into the local database. The tests type a keyword on
 * the search screen, then check each result section, the route each row opens and that route's
 * extras. In forward-picker mode the screen instead posts the picked contact on EventBus, and the
 * test receives it through its own onPicked.
 */
package com.zalrolio.module.user.ui.search;

import static com.zalrolio.im.support.Ui.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.data.DaoFactory;
import app.util.Navigator;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module.user.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class SearchJobsTest {
    /**
     * The four friends get ids 20001 to 20004, and the group member and both messages use the
     * first of them.
     */
    private static final long FRIEND = 20001L;
    private static final long GROUP = 100000009L;
    private Application app;
    /**
     * Set in storedLocally to the ids of the two stored messages, so the chatId extras can be
     * checked.
     */
    private long textId;
    private long fileId;

    /** A signed-in user whose phone holds friends, a group and messages mentioning "rose". */
    @Before
    public void storedLocally() {
        app = Fresh.app();
        Backend.start(app);
        Backend.signIn(app, Backend.register("Alice"));
        // Four friends named Rosemary 0 to 3, one more than the contact section lists, so its more
        // link appears.
        for (int i = 0; i < 4; i++) {
            Friend friend = new Friend();
            friend.setId(FRIEND + i);
            friend.setNickname("Rosemary " + i);
            DaoFactory.getInstance().getFriendDao().insert2(friend);
        }
        MyGroup group = new MyGroup();
        group.setId(GROUP);
        group.setTitle("Garden");
        group.setAmount(3);
        DaoFactory.getInstance().getMyGroupDao().insert2(group);
        // Garden does not contain rose, so the group can only be found through this member's name.
        GroupMember member = new GroupMember();
        member.setGroupId(GROUP);
        member.setImid(FRIEND);
        member.setNickName("Rosemary 0");
        member.setStatus("nor");
        DaoFactory.getInstance().getGroupMemberDao().insert2(member);
        // A text message of type 0 and a file message of type 7 whose JSON content names rose.pdf,
        // both in the first friend's session.
        textId = message(0, "a rose for you", null);
        fileId = message(7, "{\"fileName\":\"rose.pdf\",\"fileSize\":2048}", "rose.pdf");
    }

    private static long message(int type, String content, String url) {
        ChatMessage m = new ChatMessage();
        m.setSessionId(FRIEND);
        m.setMsgType(type);
        m.setContent(content);
        m.setImageUrl(url);
        m.setTime(System.currentTimeMillis());
        DaoFactory.getInstance().getChatMessageDao().insert2(m);
        // Read after insert2, and the tests compare it with the chatId extra.
        return m.getId();
    }

    private static View row(SearchResultActivity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Measures and lays the list out at 1000 by 4000 pixels so the layout manager creates its
        // rows, which findViewByPosition then returns.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static SearchResultActivity typed(SearchResultActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(keyword);
        return screen;
    }

    /** Typing finds friends, groups (by title or member), text and file messages; each opens its screen; "more" opens the full list. */
    @Test
    public void searchFindsAndOpens() {
        Navigator.navigate("/user/SearchIndexActivity");
        SearchIndexActivity index = opened(null, SearchIndexActivity.class);
        // Tapping the index screen's search box opens the result screen, and Rose is then typed
        // into it.
        SearchResultActivity search = typed(tapAndOpen(index, R.id.ll_search, SearchResultActivity.class), "Rose");

        // Four friends match, but the section lists three and shows its more link.
        assertEquals(3, ((RecyclerView) search.findViewById(R.id.rv_result_contact)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_contact_more).getVisibility());
        // The group matches only through its member, so the row names that member.
        assertEquals("包含：Rosemary 0", ((TextView) row(search, R.id.rv_result_group, 0).findViewById(R.id.tv_member)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_chat).getVisibility());
        assertEquals("a rose for you", ((TextView) row(search, R.id.rv_result_chat, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("rose.pdf", ((TextView) row(search, R.id.rv_result_file, 0).findViewById(R.id.tv_title)).getText().toString());

        Intent friend = routed("/contact/ContactDetail", row(search, R.id.rv_result_contact, 0));
        assertEquals(FRIEND, friend.getLongExtra("userId", 0));
        Intent group = routed("/chat/chatDETAIL", row(search, R.id.rv_result_group, 0));
        assertEquals(GROUP, group.getLongExtra("groupId", 0));
        assertEquals("GROUP", group.getStringExtra("sessionType"));
        // The title joins the group title and its amount, so Garden and 3 give Garden(3).
        assertEquals("Garden(3)", group.getStringExtra("title"));
        Intent more = routed("/contact/ContactLocalSearch", search.findViewById(R.id.tv_contact_more));
        assertEquals("Rose", more.getStringExtra("searchStr"));

        Intent text = routed("/chat/chatDETAIL", row(search, R.id.rv_result_chat, 0));
        assertEquals(FRIEND, text.getLongExtra("imId", 0));
        assertEquals(textId, text.getLongExtra("chatId", 0));
        // offset and total place the hit among the two messages of that session: the text is at 0
        // and the file at 1.
        assertEquals(0, text.getIntExtra("offset", -1));
        assertEquals(2, text.getIntExtra("total", 0));
        assertTrue(text.getBooleanExtra("isFromSearch", false));
        Intent file = routed("/chat/chatDETAIL", row(search, R.id.rv_result_file, 0));
        assertEquals(fileId, file.getLongExtra("chatId", 0));
        assertEquals(1, file.getIntExtra("offset", -1));
    }

    /** A file from someone not in the contacts is found too. */
    @Test
    public void aFileFromSomeoneNotInTheContactsIsFound() {
        ChatMessage m = new ChatMessage();
        // Session 30001 has no friend row, yet its file message is still listed.
        m.setSessionId(30001L);
        m.setMsgType(7);
        m.setContent("{\"fileName\":\"rose2.pdf\",\"fileSize\":10}");
        m.setImageUrl("rose2.pdf");
        m.setTime(System.currentTimeMillis());
        DaoFactory.getInstance().getChatMessageDao().insert2(m);
        Navigator.navigate("/user/SearchIndexActivity");
        SearchIndexActivity index = opened(null, SearchIndexActivity.class);
        SearchResultActivity search = typed(tapAndOpen(index, R.id.ll_search, SearchResultActivity.class), "rose2");
        assertEquals("rose2.pdf", ((TextView) row(search, R.id.rv_result_file, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Filled by onPicked with each event's data, keyed by its action.
     */
    private final Map<String, Object> picked = new HashMap<>();

    @Subscribe
    public void onPicked(Event<?> event) {
        picked.put(event.getAction(), event.getData());
    }

    /** Opened by the forward picker, the search shows no messages and hands back the picked contact. */
    @Test
    public void theForwardPickerGetsThePickedContact() {
        Map<String, Object> params = new HashMap<>();
        params.put("actionType", "tranMsg");
        // actionType tranMsg opens the result screen as the forward picker.
        Navigator.navigateWithParams("/user/SearchResultActivity", params);
        SearchResultActivity search = typed(opened(null, SearchResultActivity.class), "Rosemary 2");
        assertEquals(View.GONE, search.findViewById(R.id.ll_chat).getVisibility());
        // The test is registered only around the tap, and unregistered even if the tap throws, so
        // it receives just the events that tap posts.
        EventBus.getDefault().register(this);
        try {
            tap(row(search, R.id.rv_result_contact, 0));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Rosemary 2 is the friend with id FRIEND + 2.
        assertEquals(FRIEND + 2, (long) ((Friend) picked.get("EVENT_SELECT_CONTACT")).getId());
        assertTrue(search.isFinishing());
        // Picking finishes the screen without starting another.
        assertNull("a screen opened", started(null));
    }
}
