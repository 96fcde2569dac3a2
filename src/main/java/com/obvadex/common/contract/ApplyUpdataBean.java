/*
 * Plain data holder with one getter and setter per field; the field names keep the underscore
 * spelling used in the class comment's server data.
 */
package com.obvadex.common.contract;

/**
 * 版本更新信息（/mina/stting 的 getUpdateData 取回）：最新版本号、更新说明、是否强制更新（1 为强制）、
 * 安装包地址与包名。
 */
public class ApplyUpdataBean {
    /**
     * UpdateDialog puts this number into its downloading text once its buttons are hidden.
     */
    private int version_code;
    private String upgrade_info;
    /**
     * An int flag, not a boolean: 1 means a forced update. UpdateDialog keeps this raw value
     * beside its own separate isForce flag.
     */
    private int force_upgrade;
    private String apk_url;
    private String package_name;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getUpgrade_info() {
        return upgrade_info;
    }

    public void setUpgrade_info(String upgrade_info) {
        this.upgrade_info = upgrade_info;
    }

    public int getForce_upgrade() {
        return force_upgrade;
    }

    public void setForce_upgrade(int force_upgrade) {
        this.force_upgrade = force_upgrade;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
}
