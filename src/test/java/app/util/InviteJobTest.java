package app.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import app.social.ShareHelper;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespUserBean;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteJobTest {
    private final List<RespUserBean> invites = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(Event event) {
        if ("EVENT_GET_USER_FOR_INVITE".equals(event.getAction())) {
            invites.add((RespUserBean) event.getData());
        }
    }

    /** Bob copies his invite from the share dialog; on Alice's phone the main screen's check finds Bob. */
    @Test
    public void theCopiedInviteIsRecognisedOnTheMainScreen() {
        Application app = Fresh.app();
        Backend.start(app);
        Backend.Account bob = Backend.register("Bob");
        Backend.Account alice = Backend.register("Alice");
        Backend.signIn(app, bob);
        ClipboardUtils.copyToClipboard(app, ShareHelper.getInstance().buildShareText());
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith("我是Bob，"));

        Backend.signIn(app, alice);
        EventBus.getDefault().register(this);
        ClipboardUtils.checkClipboardInvite(app);
        Await.until("the inviter", () -> !invites.isEmpty());
        EventBus.getDefault().unregister(this);
        assertEquals(bob.id, invites.get(0).getIm_id());
        assertEquals("Bob", invites.get(0).getNickname());
        // taken off the clipboard, so the next resume does not ask again
        assertEquals("", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }
}
