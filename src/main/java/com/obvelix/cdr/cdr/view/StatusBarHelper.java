/*
 * Wraps two QMUIStatusBarHelper calls so an activity can set up its status bar in one step,
 * applying translucency before light mode.
 */
package com.obvelix.cdr.cdr.view;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class StatusBarHelper {

    /**
     * A translucent status bar with dark icons.
     */
    public static void init(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
