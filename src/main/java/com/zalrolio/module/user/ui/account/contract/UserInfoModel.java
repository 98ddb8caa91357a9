/*
 * Empty interface with no members, serving only as a type tag.
 */
package com.zalrolio.module.user.ui.account.contract;

public interface UserInfoModel {
}
