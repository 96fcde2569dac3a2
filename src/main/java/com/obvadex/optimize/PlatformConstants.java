/*
 * Two static strings shared across the process; each is null until assigned.
 */
package com.obvadex.optimize;

public class PlatformConstants {
    public static String primary;
    public static String secondary;
}
