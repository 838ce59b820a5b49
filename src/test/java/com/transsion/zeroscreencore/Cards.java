package com.transsion.zeroscreencore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.transsion.zeroscreencore.bean.PushCardWidgetBean;
import com.transsion.zeroscreencore.constants.GlobalValue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * What the host does with a card in the tests: inflate, lay out, hand in the card bean; and what
 * the tests read back: posted events and started activities.
 */
public class Cards {

    public static final List<Bundle> posted = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the host's analytics, which keeps each click_item event.
     */
    public static void recordAnalytics() {
        posted.clear();
        GlobalValue.sAnalytics = (event, params) -> {
            if ("click_item".equals(event)) {
                posted.add(params);
            }
        };
    }

    public static View inflate(int layout) {
        return LayoutInflater.from(app()).inflate(layout, new FrameLayout(app()), false);
    }

    /**
     * Shows the view as an activity's content and lays out its window at the screen's size.
     */
    public static <T extends View> T layout(T view) {
        if (null == view.getParent()) {
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        }
        DisplayMetrics screen = app().getResources().getDisplayMetrics();
        View window = view.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return view;
    }

    /**
     * A card's JSON list of n entries: title t&lt;i&gt;, second line d&lt;i&gt;, a deep link that no
     * activity takes and the link https://example.com/&lt;i&gt;.
     */
    public static String items(int n) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            json.append(i > 0 ? "," : "").append("{\"widget_main_desc\":\"t").append(i)
                    .append("\",\"widget_desc\":\"d").append(i)
                    .append("\",\"widget_deep_link\":\"nobody://item/").append(i)
                    .append("\",\"widget_link\":\"https://example.com/").append(i).append("\"}");
        }
        return json.append("]").toString();
    }

    /**
     * Serves an 8x8 red PNG at http://127.0.0.1:PORT/icon.png until the server is stopped.
     */
    public static HttpServer serveIcon() throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Graphics paint = image.getGraphics();
        paint.setColor(java.awt.Color.RED);
        paint.fillRect(0, 0, 8, 8);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String iconUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
    }

    /**
     * Lets real worker threads run and the main looper follow, 100 ms of its clock at a time,
     * until done holds or ten seconds have passed.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static PushCardWidgetBean card(int widgetId, int useLauncher) {
        return new Gson().fromJson("{\"widget_id\":" + widgetId + ",\"widget_use_launcher\":" + useLauncher + "}",
                PushCardWidgetBean.class);
    }

    /**
     * The data of the next started activity, or null when none was started.
     */
    public static String started() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return null == intent ? null : intent.getDataString();
    }
}
