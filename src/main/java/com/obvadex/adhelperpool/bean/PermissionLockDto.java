/*
 * Plain holder of one public boolean, read and written directly.
 */
package com.obvadex.adhelperpool.bean;

/**
 * 权限开关规则的结果。
 */
public class PermissionLockDto {

    public boolean permissionopen;
}
