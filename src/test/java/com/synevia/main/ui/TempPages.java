package com.synevia.main.ui;

// LOCAL ONLY — not to be committed: stand-in pages until mall/cdk/welfare merge.
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.obvadex.optimize.RouteProvider;

public class TempPages {
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView t = new TextView(getContext());
            t.setText("page " + getArguments());
            return t;
        }
    }

    public static void install() {
        RouteProvider.getInstance().addRouteGroup(atlas -> {
            for (String p : new String[]{"/home/Home", "/welfare/Welfare", "/home/cdk", "/listLoop/listLooppager", "/home/collectFragment"}) {
                if (!atlas.containsKey(p)) {
                    atlas.put(p, RouteMeta.build(RouteType.FRAGMENT, Page.class, p, "x", null, -1, -2147483648));
                }
            }
        });
    }
}
