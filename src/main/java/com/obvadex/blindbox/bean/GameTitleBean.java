/*
 * Describes one game entry: its name, id and an address, bundled with that game's BlindBoxBean
 * data and its notify data of text and images. One object therefore carries everything shown for
 * that game.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

public class GameTitleBean extends BaseCustomViewModel {

    public String game;
    /**
     * Holds a BlindBoxBean value; its accessors keep the gameDate name.
     */
    public BlindBoxBean gameDate;
    public BlindBoxNotifyBean gameNotify;
    public int id;
    public String url;

    public String getGame() {
        return game;
    }

    public BlindBoxBean getGameDate() {
        return gameDate;
    }

    public BlindBoxNotifyBean getGameNotify() {
        return gameNotify;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setGameDate(BlindBoxBean gameDate) {
        this.gameDate = gameDate;
    }

    public void setGameNotify(BlindBoxNotifyBean gameNotify) {
        this.gameNotify = gameNotify;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
