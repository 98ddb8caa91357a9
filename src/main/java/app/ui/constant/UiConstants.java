/*
 * Holds a shared debug switch, set to false as a boxed Boolean constant.
 */
package app.ui.constant;

public class UiConstants {

    public static final Boolean DEBUG_ENABLED = false;

}
