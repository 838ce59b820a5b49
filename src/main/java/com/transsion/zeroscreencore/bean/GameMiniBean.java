package com.transsion.zeroscreencore.bean;

/**
 * A mini game: what its row shows and the link that launches it.
 */
public class GameMiniBean {
    private int gameId;
    private String gameTitle;
    private String gameDesc;
    private String gameIconUrl;
    private String gameLink;

    public int getGameId() {
        return gameId;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public String getGameLink() {
        return gameLink;
    }
}
