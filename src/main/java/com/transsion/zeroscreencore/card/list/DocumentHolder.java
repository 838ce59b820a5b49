/*
 * Shows a text-only card. bindData parses the JSON into WidgetDocumentBean entries and, when there
 * is exactly one, sets its text, colour and alignment. A click on document_type_layout posts a
 * click_item analytics event and then opens the entry's links. onClick needs both the parsed
 * document and the bean set by bindCard, so a click before a successful bind does nothing.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.PushCardWidgetBean;
import com.transsion.zeroscreencore.bean.WidgetDocumentBean;
import com.transsion.zeroscreencore.constants.GlobalValue;
import com.transsion.zeroscreencore.utils.JsonUtil;
import com.transsion.zeroscreencore.utils.Util;

import java.util.List;

public class DocumentHolder extends BaseCardHolder implements View.OnClickListener {

    private TextView textView;
    private WidgetDocumentBean document;
    private LinearLayout layout;

    public DocumentHolder(Context context, View itemView, int pt, String src) {
        super(context, itemView, pt,src);
        textView = itemView.findViewById(R.id.push_card_document_text);
        layout = itemView.findViewById(R.id.document_type_layout);
        layout.setOnClickListener(this);
    }

    @Override
    public void bindData(String data, PushCardWidgetBean b) {
        List<WidgetDocumentBean> widgets = null;
        try {
            // A parse failure leaves widgets null, which the size check below treats like any
            // other unusable result.
            widgets = JsonUtil.parseJsonStrToList(data, WidgetDocumentBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Zero entries or several change nothing, so a recycled holder keeps the document and text
        // from its previous bind.
        if(null != widgets && 1 == widgets.size()) {
            document = widgets.get(0);
            textView.setText(document.getWidget_main_desc());
            // widget_color must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise
            // the text keeps its colour.
            try {
                textView.setTextColor(Color.parseColor(document.getWidget_color()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 1:居中，2:居左，3:居右
            if(document.getWidget_align() == 1){
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            } else if(document.getWidget_align() == 2){
                textView.setGravity(Gravity.START);
            } else if(document.getWidget_align() == 3){
                textView.setGravity(Gravity.END);
            } else {
                // Any value outside 1 to 3 falls back to start alignment, the same as 2.
                textView.setGravity(Gravity.START);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (null != document) {
            Bundle b = new Bundle();
            b.putString("category", context.getPackageName());
            // card_id joins the row position, the source name and the widget id with dashes:
            // position 3, source feed and id 12 give 3-feed-12.
            b.putString("card_id", position + "-" + sourceName + "-" + bean.getWidget_id());
            // The event is skipped when no analytics instance is set, but the link is still
            // opened.
            if(null != GlobalValue.sAnalytics){
                GlobalValue.sAnalytics.post("click_item", b);
            }
            String link = document.getWidget_deep_link();
            Util.startActivity(context, link, document.getWidget_link());
        }
    }
}
