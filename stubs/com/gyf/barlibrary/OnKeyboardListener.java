// Stand-in for ImmersionBar's keyboard callback (com.gyf.barlibrary, 2.x not on Maven Central).
package com.gyf.barlibrary;

public interface OnKeyboardListener {

    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
