/*
 * Checks how GameMiniHolder binds a game parsed from JSON into a mini row. It covers the
 * placeholder icon, the downloaded icon cropped round on a tinted background, a tap that counts
 * itself in shared preferences and launches the game link, a rebind that resets the row, and a tap
 * refused when storage is short. Icons come from the local HttpServer returned by serveIcon, so
 * each test waits for the asynchronous load with waitFor and stops the server afterwards. Free
 * space is set through ShadowStatFs before a tap, because the launch depends on it.
 */
package com.transsion.zeroscreencore;

import static com.transsion.zeroscreencore.Cards.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.transsion.zeroscreencore.bean.GameMiniBean;
import com.transsion.zeroscreencore.card.list.GameMiniHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameMiniHolderTest {

    private static GameMiniBean game(int id, String iconUrl) {
        return new Gson().fromJson("{\"gameId\":" + id + ",\"gameTitle\":\"Game " + id + "\",\"gameDesc\":\"Play " + id
                + "\",\"gameIconUrl\":" + (null == iconUrl ? null : "\"" + iconUrl + "\"")
                + ",\"gameLink\":\"https://example.com/game/" + id + "\"}", GameMiniBean.class);
    }

    /**
     * ShadowStatFs counts in 4096-byte blocks, so mb * 256 blocks is exactly mb MiB. For example,
     * 30 gives 7680 blocks, which is 31457280 bytes and passes isRoomEnough(30) through its >=
     * test, while 29 falls one MiB short.
     */
    private static void freeMegabytes(int mb) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), mb * 256, mb * 256, mb * 256);
    }

    /**
     * Reads the tap counter kept in the zero_screen_count preferences; an absent key reads as 0,
     * which is how a tap that was not counted shows up.
     */
    private static int taps(String key) {
        return app().getSharedPreferences("zero_screen_count", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * Throws ClassCastException if the icon layout's background is not a plain colour.
     */
    private static ColorDrawable background(View row) {
        return (ColorDrawable) row.findViewById(R.id.game_icon_layout).getBackground();
    }

    @Test
    public void rowShowsTheGameThenItsRoundIconOnItsColourAndATapLaunchesIt() throws Exception {
        HttpServer server = serveIcon();
        // Laid out first so the icon has a non-zero size, which createBitmap below needs.
        View row = layout(inflate(R.layout.component_game_mini));
        ImageView icon = row.findViewById(R.id.game_icon);
        GameMiniHolder holder = new GameMiniHolder(app(), row, 3);
        holder.bind(game(42, iconUrl(server)));
        assertEquals("Game 42", text(row, R.id.game_title));
        assertEquals("Play 42", text(row, R.id.game_desc));
        assertEquals(48, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        assertEquals(ImageView.ScaleType.CENTER, icon.getScaleType());
        assertEquals(Color.parseColor("#e8e8e8"), background(row).getColor());

        // The scale type switches to CENTER_CROP only once the downloaded icon is set, so it marks
        // the end of the asynchronous load.
        waitFor(() -> icon.getScaleType() == ImageView.ScaleType.CENTER_CROP);
        server.stop(0);
        assertEquals(8, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        // The background takes a translucent red tint drawn from the icon, with alpha 50 give or
        // take 1.
        assertEquals(50, background(row).getAlpha(), 1);
        assertTrue(Color.red(background(row).getColor()) > 200 && Color.green(background(row).getColor()) < 50);
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        // A transparent corner with a red centre shows the icon is clipped to a circle.
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
        assertEquals(Color.RED, drawn.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));

        freeMegabytes(30);
        row.findViewById(R.id.game_small_layout).performClick();
        assertEquals(1, taps("I#3#42"));
        assertEquals("https://example.com/game/42", started());

        // Rebinding with no icon URL must restore the placeholder and the grey background, and it
        // must count the next tap under the new game's key.
        holder.bind(game(43, null));
        assertEquals(ImageView.ScaleType.CENTER, icon.getScaleType());
        assertEquals(Color.parseColor("#e8e8e8"), background(row).getColor());
        row.findViewById(R.id.game_small_layout).performClick();
        assertEquals(1, taps("I#3#43"));
        assertEquals("https://example.com/game/43", started());
    }

    @Test
    public void aRowBoundToAnotherGameNeverShowsTheEarlierGamesIcon() throws Exception {
        HttpServer server = serveIcon();
        View row = inflate(R.layout.component_game_mini);
        GameMiniHolder holder = new GameMiniHolder(app(), row, 0);
        holder.bind(game(42, iconUrl(server)));
        // The download starts on the main looper, once the pool thread has asked for game 42's icon.
        Thread.sleep(300);
        holder.bind(game(43, null));
        View other = inflate(R.layout.component_game_mini);
        new GameMiniHolder(app(), other, 1).bind(game(42, iconUrl(server)));
        waitFor(() -> ((ImageView) other.findViewById(R.id.game_icon)).getScaleType() == ImageView.ScaleType.CENTER_CROP);
        Thread.sleep(500);
        // Runs any main-looper work due within one second, so a late callback for game 42 would
        // reach the first row before the asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        server.stop(0);
        assertEquals(ImageView.ScaleType.CENTER, ((ImageView) row.findViewById(R.id.game_icon)).getScaleType());
        assertEquals(Color.parseColor("#e8e8e8"), background(row).getColor());
    }

    @Test
    public void withLessThan30MbFreeATapToastsNoStorageAndLaunchesNothing() {
        View row = inflate(R.layout.component_game_mini);
        new GameMiniHolder(app(), row, 3).bind(game(42, null));
        freeMegabytes(29);
        row.findViewById(R.id.game_small_layout).performClick();
        assertEquals(app().getString(R.string.no_storage), ShadowToast.getTextOfLatestToast());
        assertEquals(0, taps("I#3#42"));
        assertNull(started());
    }
}
