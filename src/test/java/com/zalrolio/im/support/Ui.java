package com.zalrolio.im.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrolio.common.base.R;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Taps, the screens they open, dialogs and toasts, as a user meets them. */
public final class Ui {
    private Ui() {
    }

    /** A tap once the screen has settled (ButterKnife ignores a second tap within one frame). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the view and brings up the screen it started, from the activity or through the router. */
    public static <T extends Activity> T tapAndOpen(Activity from, int viewId, Class<T> screen) {
        tap(from.findViewById(viewId));
        return opened(from, screen);
    }

    public static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent started = started(from);
        assertNotNull("nothing started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The next screen started from the activity or, by the router, from the application. */
    public static Intent started(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = from == null ? null : shadowOf(from).getNextStartedActivity();
        return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the view and returns the screen it routed to by the path (see Routes). */
    public static Intent routed(String path, View tapped) {
        Class<?> screen = Routes.activity(path);
        tap(tapped);
        Intent started = started(null);
        assertNotNull("nothing routed to " + path, started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** A view in the content of the latest dialog showing one (its frame has buttons with the same ids). */
    public static View inDialog(int contentId, int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View content = shown.get(i).isShowing() ? shown.get(i).findViewById(contentId) : null;
            View found = content == null ? null : content.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no dialog shows that view");
    }

    /** Taps the confirm button of the latest alert showing. */
    public static void confirm() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View center = shown.get(i).isShowing() ? shown.get(i).findViewById(R.id.ll_center) : null;
            if (center != null && center.getVisibility() == View.VISIBLE) {
                tap(center.findViewById(R.id.btn_right));
                return;
            }
        }
        throw new AssertionError("no alert showing");
    }

    /** The row of the latest list dialog that shows the text. */
    public static View dialogRow(String text) {
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, whose custom view holds it. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : firstText(toast.getView());
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
