package com.zalrolio.module_chat.ui.msg;

import static com.zalrolio.module_contact.ui.contact.ContactFixture.tap;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.data.DaoFactory;
import app.util.Navigator;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.ChatActivity;
import com.zalrolio.module_contact.ui.contact.ContactFixture;
import com.zalrolio.module_contact.ui.contact.SelectContactActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The group screens' jobs (issue 14): the app signed in as Alice, the other members on the server and their sockets. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class GroupJobsTest {
    Application app;
    Backend.Account alice;
    Backend.Account bob;
    Backend.Account carol;

    @Before
    public void threeFriends() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
        carol = Backend.register("Carol");
        Backend.befriend(alice, bob);
        Backend.befriend(alice, carol);
    }

    static String api(long group) {
        return "/1/api/v1/groups/" + group;
    }

    /** A group the owner makes on the server with the members, once the app has stored all of them. */
    static long group(Backend.Account owner, String name, Backend.Account... members) {
        JSONArray ids = new JSONArray();
        for (Backend.Account m : members) {
            ids.add(m.id);
        }
        long g = Backend.call("POST", "/1/api/v1/groups", owner.token, new JSONObject().fluentPut("im_ids", ids)
                .fluentPut("name", name).fluentPut("group_type", "chat")).getLongValue("group_id");
        Await.until("the group stored", () -> {
            for (Backend.Account m : members) {
                if (GroupMemberHelper.getGroupMember(g, m.id) == null) {
                    return false;
                }
            }
            return GroupMemberHelper.getGroupMember(g, owner.id) != null;
        });
        return g;
    }

    /** The group chat as the session list opens it, then its settings as the chat's "more" button opens them. */
    GroupSettingActivity settings(long g) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionType", "GROUP");
        params.put("groupId", g);
        params.put("title", "Team");
        Navigator.navigateWithParams("/chat/chatDETAIL", params);
        ChatActivity chat = ContactFixture.openStarted(app, ChatActivity.class);
        chat.findViewById(R.id.iv_more).performClick();
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(GroupSettingActivity.class.getName(), open.getComponent().getClassName());
        return ContactFixture.open(GroupSettingActivity.class, open);
    }

    static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static JSONObject member(Backend.Account viewer, long group, Backend.Account m) {
        for (Object o : Backend.call("GET", api(group) + "/members", viewer.token, null).getJSONArray("members")) {
            if (((JSONObject) o).getLongValue("im_id") == m.id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Job 1: the settings show members, notice and admins; members are viewed, added and removed through the picker. */
    @Test
    public void job1_settingsShowMembersNoticeAndAdminsAndManageMembers() {
        Backend.Account dave = Backend.register("Dave");
        Backend.befriend(alice, dave);
        ContactFixture.openApp(app, alice);
        Await.until("friends synced", () -> FriendHelper.listActiveFriends().size() == 3);
        long g = group(alice, "Team", bob, carol);
        Backend.call("POST", api(g) + "/notices", alice.token, new JSONObject().fluentPut("notice", "Meet at nine"));
        Backend.call("POST", api(g) + "/roles", alice.token, new JSONObject().fluentPut("im_ids", new long[]{bob.id}).fluentPut("role", "admin"));

        GroupSettingActivity settings = settings(g);
        Await.until("the notice loaded", () -> shown(settings, R.id.tv_notice).equals("群公告：Meet at nine"));
        Await.until("Bob an admin", () -> "admin".equals(GroupMemberHelper.getGroupMember(g, bob.id).getRole()));
        assertEquals("Team", shown(settings, R.id.tv_group_name));
        assertEquals("共3人", shown(settings, R.id.tv_member_count));
        assertEquals(3, ((RecyclerView) settings.findViewById(R.id.rv_member_head)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_group_manage).getVisibility());

        settings.findViewById(R.id.rl_members_look).performClick();
        SelectContactActivity look = ContactFixture.openStarted(app, SelectContactActivity.class);
        assertEquals("lookMember", look.getIntent().getStringExtra("actionType"));
        text(look.getWindow().getDecorView(), "Carol");
        look.finish();

        settings.findViewById(R.id.iv_add_member).performClick();
        SelectContactActivity add = ContactFixture.openStarted(app, SelectContactActivity.class);
        tap(add.getWindow().getDecorView(), "Dave");
        add.findViewById(com.zalrolio.module_contact.R.id.btn_send).performClick();
        Await.until("Dave added", () -> shown(settings, R.id.tv_member_count).equals("共4人"));
        assertNotNull(member(bob, g, dave));

        settings.findViewById(R.id.iv_del_member).performClick();
        SelectContactActivity remove = ContactFixture.openStarted(app, SelectContactActivity.class);
        tap(remove.getWindow().getDecorView(), "Carol");
        remove.findViewById(com.zalrolio.module_contact.R.id.btn_send).performClick();
        Await.until("Carol removed", () -> shown(settings, R.id.tv_member_count).equals("共3人"));
        assertNull(member(bob, g, carol));
    }
}
