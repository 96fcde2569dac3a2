package com.obvadex.walk.activity.mall.bean

import com.zalsabex.mall.bean.GameTitleBean

// A game tab of the walk mall: the mall's getGames entry {id, game, url}.
typealias MallGameTitleDto = GameTitleBean.DataBean
