package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.obvadex.lib.common.utils.SPUtil;
import com.tencent.mmkv.MMKV;
import com.zalsabex.mall.bean.UserQuotaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {

    /** P8: the splash screen's consent flags and the other names all land in the one store. */
    @Test
    public void everyStoreNameReadsAndWritesTheSameValues() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SpHelper.getInstance().getStore().putBoolean("main_agree_deal", true);
        ParamsBuilder.putBoolean("agreement_first", true);
        ParamsBuilder.putLong("new_user_time_end", 86_400_000L);
        SPUtil.putString("APP_JWT", "jwt-1");

        MMKV mmkv = MmkvHelper.getInstance().getMMKV();
        assertTrue(mmkv.getBoolean("main_agree_deal", false));
        assertTrue(MmkvManager.getInstance().getMmkv().getBoolean("agreement_first", false));
        assertEquals(86_400_000L, MmkvHelper.getInstance().getMmkv().decodeLong("new_user_time_end", 0L));
        assertEquals("jwt-1", ParamsBuilder.getString("APP_JWT", null));
        assertEquals(0, mmkv.decodeInt("key_switch_tab_num", 0));
    }

    /** P15: with no quota set each read is a new empty bean; a set quota is shared. */
    @Test
    public void userQuotaIsTheStoredBeanOrANewEmptyOne() {
        UserQuotaManager.getInstance().setQuota(null);
        UserQuotaBean empty = UserQuotaManager.getInstance().getQuota();
        assertEquals(0, empty.getUserActive());
        assertNotSame(empty, UserQuotaManager.getInstance().getQuota());

        UserQuotaBean quota = new Gson().fromJson(
            "{\"userActive\":120,\"userDiamond\":30,\"userScore\":9}", UserQuotaBean.class);
        UserQuotaManager.getInstance().setQuota(quota);
        assertSame(quota, UserQuotaManager.getInstance().getQuota());
        assertEquals(30, UserQuotaManager.getInstance().getQuota().getUserDiamond());
    }
}
