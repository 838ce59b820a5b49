/*
 * Robolectric tests of DocumentHolder binding the document card from a JSON list: its text, colour
 * and gravity from widget_align, the click_item event and link a tap posts and opens, and that a
 * list of two entries or malformed JSON leaves the card as it was.
 */
package com.transsion.zeroscreencore;

import static com.transsion.zeroscreencore.Cards.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.transsion.zeroscreencore.card.list.DocumentHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentHolderTest {

    /**
     * The link ends with the text, so the opened link names the entry that was bound.
     */
    private static String doc(String text, int align) {
        return "{\"widget_main_desc\":\"" + text + "\",\"widget_color\":\"#336699\",\"widget_align\":" + align
                + ",\"widget_link\":\"https://example.com/" + text + "\"}";
    }

    @Test
    public void oneEntryShowsItsTextAndATapPostsAndOpensItsLink() {
        recordAnalytics();
        View card = inflate(R.layout.component_document);
        DocumentHolder holder = new DocumentHolder(app(), card, 2, "feed");
        // The posted card_id "2-feed-105" is the holder's 2, its "feed" and the card bean's widget
        // id 105 joined by dashes; the 8 passed here does not appear in it.
        holder.bindCard("[" + doc("news", 1) + "]", 8, card(105, 0));

        TextView text = card.findViewById(R.id.push_card_document_text);
        assertEquals("news", text.getText().toString());
        assertEquals(Color.parseColor("#336699"), text.getCurrentTextColor());
        // Align 1 gives centre on both axes.
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, text.getGravity());

        card.findViewById(R.id.document_type_layout).performClick();
        assertEquals("2-feed-105", posted.get(0).getString("card_id"));
        // The category is the app's package name.
        assertEquals(app().getPackageName(), posted.get(0).getString("category"));
        assertEquals("https://example.com/news", started());
    }

    @Test
    public void alignmentIsCentreStartOrEndAndAnyOtherValueStart() {
        View card = inflate(R.layout.component_document);
        DocumentHolder holder = new DocumentHolder(app(), card, 0, "feed");
        TextView text = card.findViewById(R.id.push_card_document_text);
        // Pairs of align value and expected horizontal gravity: 3 after 2 shows each bind replaces
        // the gravity, and 7, outside 1 to 3, falls back to start.
        int[][] alignToGravity = {{3, Gravity.END}, {2, Gravity.START}, {3, Gravity.END}, {7, Gravity.START}};
        for (int[] c : alignToGravity) {
            holder.bindCard("[" + doc("a", c[0]) + "]", 0, card(1, 0));
            // Masking drops the vertical bits, so only the horizontal gravity is compared.
            assertEquals(c[1], text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void aDocumentWithoutAColourShowsItsTextInTheLayoutsColourAndOpensItsLink() {
        View card = inflate(R.layout.component_document);
        TextView text = card.findViewById(R.id.push_card_document_text);
        // Read before binding: with no widget_color the layout's colour must stay.
        int layoutColour = text.getCurrentTextColor();
        new DocumentHolder(app(), card, 0, "feed").bindCard(
                "[{\"widget_main_desc\":\"plain\",\"widget_align\":3,\"widget_link\":\"https://example.com/plain\"}]", 0, card(1, 0));
        assertEquals("plain", text.getText().toString());
        assertEquals(layoutColour, text.getCurrentTextColor());
        assertEquals(Gravity.END, text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // A tap on the card's root view opens the link as well.
        card.performClick();
        assertEquals("https://example.com/plain", started());
    }

    @Test
    public void twoEntriesOrMalformedJsonLeaveTheDocumentAsItWas() {
        View card = inflate(R.layout.component_document);
        DocumentHolder holder = new DocumentHolder(app(), card, 0, "feed");
        // Two entries on a fresh card bind nothing, so a tap opens no link.
        holder.bindCard("[" + doc("kept", 1) + "," + doc("b", 1) + "]", 0, card(1, 0));
        card.performClick();
        assertNull(started());

        holder.bindCard("[" + doc("kept", 1) + "]", 0, card(1, 0));
        // After a good bind, neither two entries nor truncated JSON replaces the "kept" text or
        // its link.
        holder.bindCard("[" + doc("a", 1) + "," + doc("b", 1) + "]", 0, card(1, 0));
        holder.bindCard("[{\"widget_main_desc\":", 0, card(1, 0));
        assertEquals("kept", text(card, R.id.push_card_document_text));
        card.performClick();
        assertEquals("https://example.com/kept", started());
    }
}
