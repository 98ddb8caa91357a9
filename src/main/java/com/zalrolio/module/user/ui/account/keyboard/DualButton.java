/*
 * Pairs two buttons that share text and enabled state but are shown one at a time: the primary
 * while the soft keyboard is closed, the secondary while it is open. The constructor registers a
 * KeyboardButtonListener on the content view's tree observer, and that listener calls selectButton
 * on each global layout pass, so visibility follows the keyboard without any call from the screen.
 */
package com.zalrolio.module.user.ui.account.keyboard;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;

public class DualButton
{
    Button primaryButton;
    Button secondaryButton;

    public DualButton(Button primaryButton,Button secondaryButton, RelativeLayout contentView)
    {



        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // Both fields are assigned before the listener is registered because the listener reads
        // secondaryButton on every layout pass.
        addKeyboardListener(contentView);
    }

    public void setButtonsEnabled(boolean enabled)
    {
        primaryButton.setEnabled(enabled);
        secondaryButton.setEnabled(enabled);
    }

    public void setEnabled(boolean enabled)
    {
        setButtonsEnabled(enabled);
    }
    public void showTopButton(boolean keyboardIsOpen)
    {
        selectButton(keyboardIsOpen);
    }
    public void selectButton(boolean keyboardIsOpen)
    {
        if (keyboardIsOpen) {
            // INVISIBLE rather than GONE keeps the hidden button's layout space, so swapping them
            // does not shift the surrounding views.
            secondaryButton.setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.INVISIBLE);
        } else {
            primaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setText(String text)
    {
        primaryButton.setText(text);
        secondaryButton.setText(text);
    }

    public boolean isIncomplete()
    {
        // True when either button is null, in which case every other method here would throw.
        return primaryButton == null || secondaryButton == null;
    }

    private void addKeyboardListener(final View contentView)
    {
        ViewTreeObserver vto = contentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new KeyboardButtonListener(this,contentView));
    }
}
