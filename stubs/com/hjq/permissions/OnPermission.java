// Stand-in for XXPermissions' result callback (com.hjq.permissions, not on Maven Central).
// On a partial grant noPermission comes first, then hasPermission with isAll false.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean never);
}
