/*
 * Registers every compiled @Route destination with ARouter by filling the path-to-RouteMeta map
 * handed to loadInto. Each row pairs a path with its destination class and a kind: ACTIVITY rows
 * are pages to start, FRAGMENT rows are fragments to create, and PROVIDER rows are service
 * classes. All groups go into the one map in a single call. The class holds no state, so calling
 * loadInto again just writes the same rows. Lookups use the exact path string, so callers must use
 * the spelling stored here, such as "/mina/stting".
 */
package com.obvadex.optimize;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * 路由表，写法同 ARouter 编译器生成的 ARouter$$Group$$xxx：每个已编译的 @Route 类一行
 * atlas.put(path, RouteMeta.build(类型, 类, path, group, null, -1, -2147483648))，类型为
 * RouteType.ACTIVITY、RouteType.FRAGMENT 或 RouteType.PROVIDER。例如：
 * atlas.put("/BlindBox/altas", RouteMeta.build(RouteType.ACTIVITY, com.obvadex.blindbox.ui.AtlasActivity.class, "/BlindBox/altas", "BlindBox", null, -1, -2147483648));
 */
public class RouteTable implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Every row passes the path twice, once as the map key and once inside RouteMeta, and its
        // group equals the path's first segment, here "home". The last three arguments are the
        // same on all rows: no parameter-type map, priority -1 and extra Integer.MIN_VALUE.
        // Because Map.put replaces, a repeated path would keep only its later row.
        atlas.put("/home/cdk", RouteMeta.build(RouteType.FRAGMENT, com.zalsabex.cdk.ui.CDKFragment.class, "/home/cdk", "home", null, -1, -2147483648));
        atlas.put("/main/Main", RouteMeta.build(RouteType.ACTIVITY, com.synevia.main.ui.MainActivity.class, "/main/Main", "main", null, -1, -2147483648));
        // A PROVIDER row registers a service class reached by this path instead of a page or
        // fragment.
        atlas.put("/dialog/dialogPage", RouteMeta.build(RouteType.PROVIDER, com.obvadex.dialog.page.DialogPageProvider.class, "/dialog/dialogPage", "dialog", null, -1, -2147483648));
        atlas.put("/user/User", RouteMeta.build(RouteType.FRAGMENT, com.obvadex.mine.ui.UserFragment.class, "/user/User", "user", null, -1, -2147483648));
        atlas.put("/mina/stting", RouteMeta.build(RouteType.PROVIDER, com.obvadex.mine.provider.SettingProvider.class, "/mina/stting", "mina", null, -1, -2147483648));
        atlas.put("/webPreload/webResource", RouteMeta.build(RouteType.PROVIDER, com.obvadex.web.provider.WebResourceProvider.class, "/webPreload/webResource", "webPreload", null, -1, -2147483648));
        atlas.put("/web/webActivity", RouteMeta.build(RouteType.ACTIVITY, com.obvadex.web.ui.WebViewObjActivity.class, "/web/webActivity", "web", null, -1, -2147483648));
        atlas.put("/login/Login", RouteMeta.build(RouteType.ACTIVITY, com.obvadex.login.ui.LoginActivity.class, "/login/Login", "login", null, -1, -2147483648));
        // The lottery activity and the lottery fragment below sit in different groups, "llottery"
        // and "luckLottery", so their paths also differ in the first segment.
        atlas.put("/llottery/LuckLotteryActivity", RouteMeta.build(RouteType.ACTIVITY, com.obvadex.lucklottery.LuckLotteryActivity.class, "/llottery/LuckLotteryActivity", "llottery", null, -1, -2147483648));
        atlas.put("/luckLottery/luckFragment", RouteMeta.build(RouteType.FRAGMENT, com.obvadex.lucklottery.ui.LuckFragment.class, "/luckLottery/luckFragment", "luckLottery", null, -1, -2147483648));
        atlas.put("/listLoop/listLooppager", RouteMeta.build(RouteType.FRAGMENT, com.obvadex.list.loop.ListLoopFragment.class, "/listLoop/listLooppager", "listLoop", null, -1, -2147483648));
        atlas.put("/test/adSdk", RouteMeta.build(RouteType.FRAGMENT, com.dn.sdk.test.TestAdSdkFragment.class, "/test/adSdk", "test", null, -1, -2147483648));
        atlas.put("/welfare/Welfare", RouteMeta.build(RouteType.FRAGMENT, com.zalsabex.welfare.WelFareFragment.class, "/welfare/Welfare", "welfare", null, -1, -2147483648));
        // Three rows share the "home" group: this one, "/home/cdk" above and
        // "/home/collectFragment" next. The path "/home/Home" resolves to MallFragment.
        atlas.put("/home/Home", RouteMeta.build(RouteType.FRAGMENT, com.zalsabex.mall.MallFragment.class, "/home/Home", "home", null, -1, -2147483648));
        atlas.put("/home/collectFragment", RouteMeta.build(RouteType.FRAGMENT, com.zalsabex.mall.ui.ContentGridFragment.class, "/home/collectFragment", "home", null, -1, -2147483648));
        // The "BlindBox" group holds one fragment row and two activity rows, and its group name
        // keeps the capital letters of the path.
        atlas.put("/BlindBox/blindbox", RouteMeta.build(RouteType.FRAGMENT, com.obvadex.blindbox.BlindBoxFragment.class, "/BlindBox/blindbox", "BlindBox", null, -1, -2147483648));
        atlas.put("/BlindBox/altas", RouteMeta.build(RouteType.ACTIVITY, com.obvadex.blindbox.ui.AtlasActivity.class, "/BlindBox/altas", "BlindBox", null, -1, -2147483648));
        atlas.put("/BlindBox/altasactive", RouteMeta.build(RouteType.ACTIVITY, com.obvadex.blindbox.ui.AtlasActiveActivity.class, "/BlindBox/altasactive", "BlindBox", null, -1, -2147483648));
        atlas.put("/IntegralDetail/integraldetailpager", RouteMeta.build(RouteType.ACTIVITY, com.dn.projectb.integralactivity.IntegralDetailActivity.class, "/IntegralDetail/integraldetailpager", "IntegralDetail", null, -1, -2147483648));
        atlas.put("/IntegralTj/integraltjpager", RouteMeta.build(RouteType.ACTIVITY, com.dn.projectb.integraltjactivity.IntegralTJActivity.class, "/IntegralTj/integraltjpager", "IntegralTj", null, -1, -2147483648));
        atlas.put("/provide/integral", RouteMeta.build(RouteType.PROVIDER, com.obvadex.integral.provider.IntegralProvider.class, "/provide/integral", "provide", null, -1, -2147483648));
        atlas.put("/mall/mallpager", RouteMeta.build(RouteType.ACTIVITY, com.obvadex.walk.activity.mall.MallActivity.class, "/mall/mallpager", "mall", null, -1, -2147483648));
        atlas.put("/IntegralList/integrallist", RouteMeta.build(RouteType.FRAGMENT, com.obvadex.module.integral.list.IntegralListFragment.class, "/IntegralList/integrallist", "IntegralList", null, -1, -2147483648));
        atlas.put("/news/NewsActivity", RouteMeta.build(RouteType.ACTIVITY, com.obvadex.sdk.plugin.news.ui.NewsActivity.class, "/news/NewsActivity", "news", null, -1, -2147483648));
        atlas.put("/video/VideoActivity", RouteMeta.build(RouteType.ACTIVITY, com.obvadex.video.VideoActivity.class, "/video/VideoActivity", "video", null, -1, -2147483648));
        // Classes from several packages share groups freely, because the group comes only from the
        // path string and not from where the class lives.
        atlas.put("/cash/gradeWithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, com.obvadex.sdk.plugin.news.ui.GradeWithdrawActivity.class, "/cash/gradeWithdrawActivity", "cash", null, -1, -2147483648));
    }
}
