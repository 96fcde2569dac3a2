/*
 * Singleton access to a user quota held in a static field, so every instance reads and writes the
 * same value.
 */
package com.obvadex.optimize;

import com.zalsabex.mall.bean.UserQuotaBean;

public class UserQuotaManager {

    public static UserQuotaBean sharedQuota;

    public static UserQuotaManager getInstance() {
        return UserQuotaManager.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static UserQuotaManager INSTANCE = new UserQuotaManager();

        public static UserQuotaManager getInstance() {
            return INSTANCE;
        }
    }

    public void setQuota(UserQuotaBean quota) {
        sharedQuota = quota;
    }

    /**
     * Never returns null. Before any quota is set, or after null is set, each call returns a new
     * empty UserQuotaBean that is not stored.
     */
    public UserQuotaBean getQuota() {
        if (null == sharedQuota) {
            return new UserQuotaBean();
        }
        return sharedQuota;
    }
}
