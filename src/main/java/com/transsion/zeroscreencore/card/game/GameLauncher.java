/*
 * Keeps one GameLauncher per application context and opens a game by handing its link to
 * Util.startActivity.
 */
package com.transsion.zeroscreencore.card.game;

import android.content.Context;

import com.transsion.zeroscreencore.bean.GameMiniBean;
import com.transsion.zeroscreencore.utils.Util;

/**
 * Launches mini games. There is one per application.
 */
public class GameLauncher {

    private static GameLauncher sInstance;
    private final Context context;

    private GameLauncher(Context context) {
        this.context = context;
    }

    public static synchronized GameLauncher getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new instance is made when the application context differs; only the application
        // context is stored, never the caller's.
        if (null == sInstance || sInstance.context != app) {
            sInstance = new GameLauncher(app);
        }
        return sInstance;
    }

    /**
     * Opens the game's link.
     */
    public void launch(GameMiniBean game) {
        // With no deep link, Util goes straight to the link; an empty link opens nothing.
        Util.startActivity(context, null, game.getGameLink());
    }
}
