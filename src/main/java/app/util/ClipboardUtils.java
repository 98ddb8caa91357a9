package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;

import app.net.HttpClient;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 剪贴板
 */
public class ClipboardUtils {

    /**
     * ShareHelper's invite text ends with "dh" and the inviter's id in Base64.
     */
    private static final Pattern INVITE = Pattern.compile("dh([A-Za-z0-9+/]+={0,2})\\s*$");

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * When the clipboard holds an invite, it is taken off the clipboard and the inviter is looked
     * up; InviteUserCallback posts him as EVENT_GET_USER_FOR_INVITE for the main screen's dialog.
     */
    public static void checkClipboardInvite(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        Matcher matcher = INVITE.matcher(clip.getItemAt(0).getText());
        if (!matcher.find()) {
            return;
        }
        long inviterId;
        try {
            inviterId = Long.parseLong(new String(Base64.decode(matcher.group(1), Base64.NO_WRAP), Charset.forName("UTF-8")));
        } catch (IllegalArgumentException e) {
            return;
        }
        copyToClipboard(context, "");
        HttpClient.getInstance().get(String.format("users/%s/contacts/%s", UserSession.getImUserId(context), inviterId),
                new InviteUserCallback());
    }
}
