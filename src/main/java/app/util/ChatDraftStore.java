/*
 * Per-session drafts in the private "chat_draft" prefs, under the keys "draft_<sessionId>" and
 * "quote_<sessionId>" (for example "draft_42"), plus one "current_session" entry. Writes use
 * apply, so they reach disk in the background unless commit is called.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrolio.common.base.BaseApplication;

/**
 * 聊天草稿：每个会话一条未发送的文字和一条引用消息 id
 */
public class ChatDraftStore {

    private static SharedPreferences getPrefs(Context ctx) {
        return ctx.getSharedPreferences("chat_draft", Context.MODE_PRIVATE);
    }

    public static String getDraft(Context ctx, long sessionId) {
        // Returns "" for a session with no saved draft.
        return getPrefs(ctx).getString("draft_" + sessionId, "");
    }

    public static void saveDraft(Context ctx, long sessionId, String draft) {
        getPrefs(ctx).edit().putString("draft_" + sessionId, draft).apply();
    }

    public static void clearDraft(Context ctx, long sessionId) {
        getPrefs(ctx).edit().remove("draft_" + sessionId).apply();
    }

    /**
     * 0 when the session has no quoted message.
     */
    public static long getDraftQuote(Context ctx, long sessionId) {
        return getPrefs(ctx).getLong("quote_" + sessionId, 0);
    }

    public static void saveQuoteId(Context ctx, long sessionId, long quoteId) {
        getPrefs(ctx).edit().putLong("quote_" + sessionId, quoteId).apply();
    }

    public static void clearDraftQuote(Context ctx, long sessionId) {
        getPrefs(ctx).edit().remove("quote_" + sessionId).apply();
    }

    public static void clearDraftAndQuote(Context ctx, long sessionId) {
        // Both keys are removed in one edit, so text and quote disappear together.
        getPrefs(ctx).edit().remove("draft_" + sessionId).remove("quote_" + sessionId).apply();
    }

    /**
     * Marks the open chat both here and in the application, which skips unread counts for it.
     */
    public static void setCurrentSession(Context ctx, long sessionId) {
        getPrefs(ctx).edit().putLong("current_session", sessionId).apply();
        // The application's copy is set as well, so code that reads the session from the
        // application sees the same value.
        BaseApplication.getApplication().setCurrentSessionId(sessionId);
    }

    /**
     * Writes the pending edits to disk now.
     */
    public static void commit(Context ctx) {
        getPrefs(ctx).edit().commit();
    }

    public static void clearAllDrafts(Context ctx) {
        // Also removes "current_session" along with every draft and quote.
        getPrefs(ctx).edit().clear().apply();
    }
}
