/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions: the app only declares a field of this type and never
 * creates or calls it, so the class is empty.
 */
package com.tbruyelle.rxpermissions2;

public final class RxPermissions {
}
