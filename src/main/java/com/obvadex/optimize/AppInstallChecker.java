package com.obvadex.optimize;

/**
 * {@link AppInstallUtils} 的别名。
 */
public class AppInstallChecker extends AppInstallUtils {
}
