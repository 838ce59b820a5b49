/*
 * Checks the RecyclerView-based list cards under Robolectric. Each test binds a JSON item list
 * built by items(n) and lays the list out. It then checks how many items each card keeps, its
 * column count or orientation, the texts, the icon sizing, and what a tap does: record an
 * analytics hit with a card id, then start the item's link. Further tests cover empty and
 * malformed JSON, the divider row's padding, and ClickableHolder's position callback. Static host
 * settings are cleared after every test.
 */
package com.transsion.zeroscreencore;

import static com.transsion.zeroscreencore.Cards.*;
import static org.junit.Assert.*;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.transsion.zeroscreencore.card.adapter.CardAdapter;
import com.transsion.zeroscreencore.card.list.BaseCardHolder;
import com.transsion.zeroscreencore.card.list.ClickableHolder;
import com.transsion.zeroscreencore.card.list.DividerHolder;
import com.transsion.zeroscreencore.card.list.GraphicGroupCard;
import com.transsion.zeroscreencore.card.list.IconCard;
import com.transsion.zeroscreencore.card.list.LeftIconTextCard;
import com.transsion.zeroscreencore.card.list.RightIconTextCard;
import com.transsion.zeroscreencore.card.list.TopIconTextCard;
import com.transsion.zeroscreencore.constants.GlobalValue;
import com.transsion.zeroscreencore.view.ZeroScreenView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListCardsTest {

    /**
     * GlobalValue.sAnalytics and ZeroScreenView.LauncherSize are static, so a value one test sets
     * would otherwise carry into later tests that run in the same class loader.
     */
    @After
    public void resetHost() {
        GlobalValue.sAnalytics = null;
        ZeroScreenView.LauncherSize = 0;
    }

    /**
     * Valid only for grid cards; a LinearLayoutManager makes the cast throw.
     */
    private static int columns(RecyclerView list) {
        return ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bindCardSetsOnlyTheBottomPaddingInPixelsOnTheDividerRow() {
        View row = inflate(R.layout.component_divider);
        row.setPadding(5, 5, 5, 5);
        DividerHolder divider = new DividerHolder(app(), row, 0, "feed");
        // Under xhdpi one dp is two pixels, so the 10 passed here becomes 20 px of bottom padding,
        // while the 5 px set on the other sides is cleared to 0.
        divider.bindCard("", 10, card(1, 0));
        assertSame(row.findViewById(R.id.push_card_divided_line), divider.divider);
        assertEquals(0, row.getPaddingLeft());
        assertEquals(0, row.getPaddingTop());
        assertEquals(0, row.getPaddingRight());
        assertEquals(20, row.getPaddingBottom());
    }

    @Test
    public void iconCardShowsFiveOfSixIconsInFiveColumnsAndATapOpensTheIcon() throws Exception {
        recordAnalytics();
        HttpServer server = serveIcon();
        RecyclerView list = (RecyclerView) inflate(R.layout.component_icon);
        // replaceFirst adds widget_img_url to the first item only, so just the first icon loads
        // from the local server.
        String json = items(6).replaceFirst("\\{", "{\"widget_img_url\":\"" + iconUrl(server) + "\",");
        new IconCard(app(), list, 2, "feed").bindCard(json, 0, card(105, 0));
        layout(list);
        assertEquals(5, columns(list));
        // Six items go in and five children come out: the card keeps the first five, one per
        // column.
        assertEquals(5, list.getChildCount());
        assertEquals("t4", text(list.getChildAt(4), R.id.tv_icon_title));
        ImageView icon = list.getChildAt(0).findViewById(R.id.iv_icon_icon);
        // The loaded image arrives as a TransitionDrawable. Drawing its layer 1 into a 48 × 48
        // bitmap checks that the centre pixel is the served red.
        waitFor(() -> icon.getDrawable() instanceof TransitionDrawable);
        Drawable image = ((TransitionDrawable) icon.getDrawable()).getDrawable(1);
        Bitmap drawn = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        image.setBounds(0, 0, 48, 48);
        image.draw(new Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(24, 24));
        server.stop(0);

        list.getChildAt(4).performClick();
        // The card id joins the holder's constructor number, its "feed" name and the card's id: 2,
        // feed and 105 give 2-feed-105.
        assertEquals("2-feed-105", posted.get(0).getString("card_id"));
        assertEquals(app().getPackageName(), posted.get(0).getString("category"));
        assertEquals("https://example.com/4", started());
    }

    @Test
    public void iconCardShowsNoIconBelowThreeAndTheLauncherSizeOnlyWhenAskedAndKnown() {
        RecyclerView list = (RecyclerView) inflate(R.layout.component_icon);
        IconCard icons = new IconCard(app(), list, 0, "feed");
        // Two items are fewer than the three the card needs, so nothing is shown.
        icons.bindCard(items(2), 0, card(1, 1));
        assertEquals(0, layout(list).getChildCount());

        // The icon width follows LauncherSize only when the second argument to card() is 1 and
        // LauncherSize is non-zero. The three binds below check for 96, then 48 when the size is
        // not asked for, then 48 when it is unknown.
        ZeroScreenView.LauncherSize = 96;
        icons.bindCard(items(3), 0, card(1, 1));
        assertEquals(3, layout(list).getChildCount());
        assertEquals(96, list.getChildAt(0).findViewById(R.id.iv_icon_icon).getLayoutParams().width);

        icons.bindCard(items(3), 0, card(1, 0));
        assertEquals(48, layout(list).getChildAt(0).findViewById(R.id.iv_icon_icon).getLayoutParams().width);

        ZeroScreenView.LauncherSize = 0;
        icons.bindCard(items(3), 0, card(1, 1));
        assertEquals(48, layout(list).getChildAt(0).findViewById(R.id.iv_icon_icon).getLayoutParams().width);
    }

    @Test
    public void leftListShowsFourRowsWithTwoLinesAndATapOpensTheRow() {
        recordAnalytics();
        RecyclerView list = (RecyclerView) inflate(R.layout.component_left_icon_text);
        new LeftIconTextCard(app(), list, 1, "feed").bindCard(items(5), 0, card(7, 0));
        layout(list);
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        // Five items give four rows; the fifth is dropped.
        assertEquals(4, list.getChildCount());
        assertEquals("t3", text(list.getChildAt(3), R.id.component_list_title));
        assertEquals("d3", text(list.getChildAt(3), R.id.component_list_second_title));

        list.getChildAt(3).performClick();
        assertEquals("1-feed-7", posted.get(0).getString("card_id"));
        assertEquals("https://example.com/3", started());
    }

    @Test
    public void rightListShowsFourRowsAndATapIsOneGAnalyticsHit() {
        recordAnalytics();
        RecyclerView list = (RecyclerView) inflate(R.layout.component_right_icon_text);
        new RightIconTextCard(app(), list, 1, "feed").bindCard(items(5), 0, card(7, 0));
        layout(list);
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertEquals(4, list.getChildCount());
        assertEquals("t2", text(list.getChildAt(2), R.id.component_right_list_title));
        assertEquals("d2", text(list.getChildAt(2), R.id.component_right_list_second_title));

        list.getChildAt(2).performClick();
        // GAnalytics logs tracker, category, action and label separated by spaces, so the line
        // ends with the package name, "click" and the card id. This card adds nothing to the
        // posted list.
        assertEquals(1, ShadowLog.getLogsForTag("GAnalytics").size());
        assertTrue(ShadowLog.getLogsForTag("GAnalytics").get(0).msg.endsWith(app().getPackageName() + " click 1-feed-7"));
        assertTrue(posted.isEmpty());
        assertEquals("https://example.com/2", started());
    }

    @Test
    public void topGridShowsTheFirstTwoInTwoColumnsAndHidesAnEmptySecondLine() {
        recordAnalytics();
        RecyclerView list = (RecyclerView) inflate(R.layout.component_top_icon_text);
        // Blanking d1 leaves the second item with an empty second line. The grid hides that line
        // with GONE, while the first item's stays visible.
        new TopIconTextCard(app(), list, 4, "feed").bindCard(items(3).replace("\"d1\"", "\"\""), 0, card(9, 0));
        layout(list);
        assertEquals(2, columns(list));
        assertEquals(2, list.getChildCount());
        assertEquals("t1", text(list.getChildAt(1), R.id.top_list_main_text));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.top_list_second_text).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.top_list_second_text).getVisibility());

        list.getChildAt(1).performClick();
        assertEquals("4-feed-9", posted.get(0).getString("card_id"));
        assertEquals("https://example.com/1", started());
    }

    @Test
    public void graphicGroupShowsEveryImageInFourColumnsAndATapOpensTheImage() {
        recordAnalytics();
        RecyclerView list = (RecyclerView) inflate(R.layout.component_graphic_group);
        new GraphicGroupCard(app(), list, 5, "feed").bindCard(items(6), 0, card(17, 0));
        layout(list);
        assertEquals(4, columns(list));
        // Unlike the icon card, this card keeps all six items, wrapping onto a second row of the
        // four-column grid.
        assertEquals(6, list.getChildCount());

        list.getChildAt(5).performClick();
        assertEquals("5-feed-17", posted.get(0).getString("card_id"));
        assertEquals("https://example.com/5", started());
    }

    @Test
    public void anEmptyListEmptiesEachGridCard() {
        BaseCardHolder[] cards = {
                new IconCard(app(), inflate(R.layout.component_icon), 0, "feed"),
                new TopIconTextCard(app(), inflate(R.layout.component_top_icon_text), 0, "feed"),
                new GraphicGroupCard(app(), inflate(R.layout.component_graphic_group), 0, "feed")};
        for (BaseCardHolder card : cards) {
            RecyclerView list = (RecyclerView) card.itemView;
            // The list is filled first, so the empty bind that follows must actually clear
            // existing rows.
            card.bindCard(items(3), 0, card(1, 0));
            layout(list);
            card.bindCard("[]", 0, card(1, 0));
            assertEquals(0, layout(list).getChildCount());
        }
    }

    @Test
    public void malformedJsonLeavesEachListCardAsItWasAndItsTapsDoNothing() {
        BaseCardHolder[] cards = {
                new IconCard(app(), inflate(R.layout.component_icon), 0, "feed"),
                new LeftIconTextCard(app(), inflate(R.layout.component_left_icon_text), 0, "feed"),
                new RightIconTextCard(app(), inflate(R.layout.component_right_icon_text), 0, "feed"),
                new TopIconTextCard(app(), inflate(R.layout.component_top_icon_text), 0, "feed"),
                new GraphicGroupCard(app(), inflate(R.layout.component_graphic_group), 0, "feed")};
        for (BaseCardHolder card : cards) {
            RecyclerView list = (RecyclerView) card.itemView;
            card.bindCard(items(3), 0, card(1, 0));
            RecyclerView.Adapter<?> shown = layout(list).getAdapter();
            // The JSON stops mid-object. The adapter must stay the same instance, and tapping a
            // row left from the earlier bind must start no activity.
            card.bindCard("[{\"widget_link\":", 0, card(1, 0));
            assertSame(shown, list.getAdapter());
            list.getChildAt(0).performClick();
            assertNull(started());
        }
    }

    @Test
    public void clickableRowTellsItsListenerItsAdapterPosition() {
        final List<Integer> taps = new ArrayList<>();
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        list.setAdapter(new CardAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(app()).inflate(R.layout.component_type_left_image_list_item, parent, false);
                // The listener receives the holder's adapter position, so the third row reports 2.
                return new ClickableHolder(row, (view, position) -> taps.add(position));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ClickableHolder) holder).findTextView(R.id.component_list_title).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        layout(list);
        assertEquals("row 2", text(list.getChildAt(2), R.id.component_list_title));
        list.getChildAt(2).performClick();
        assertEquals(Collections.singletonList(2), taps);
    }
}
