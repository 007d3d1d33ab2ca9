/*
 * Stand-in for XXPermissions (not served): the answer to a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /**
     * granted: those given; all: true when every requested permission was given.
     */
    void hasPermission(List<String> granted, boolean all);

    /**
     * denied: those refused; never: true when one was refused for good.
     */
    void noPermission(List<String> denied, boolean never);
}
