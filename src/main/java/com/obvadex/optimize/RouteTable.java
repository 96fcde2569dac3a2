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
        atlas.put("/IntegralDetail/integraldetailpager", RouteMeta.build(RouteType.ACTIVITY, com.dn.projectb.integralactivity.IntegralDetailActivity.class, "/IntegralDetail/integraldetailpager", "IntegralDetail", null, -1, -2147483648));
        atlas.put("/IntegralTj/integraltjpager", RouteMeta.build(RouteType.ACTIVITY, com.dn.projectb.integraltjactivity.IntegralTJActivity.class, "/IntegralTj/integraltjpager", "IntegralTj", null, -1, -2147483648));
        atlas.put("/provide/integral", RouteMeta.build(RouteType.PROVIDER, com.obvadex.integral.provider.IntegralProvider.class, "/provide/integral", "provide", null, -1, -2147483648));
    }
}
