/*
 * Card row that only draws a divider line; bindData ignores its arguments, so bindCard's bottom
 * padding is all that changes per bind.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.view.View;

import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.PushCardWidgetBean;

public class DividerHolder extends BaseCardHolder {

    public View divider;

    public DividerHolder(Context context, View itemView, int pt, String src) {
        super(context, itemView, pt,src);
        divider = itemView.findViewById(R.id.push_card_divided_line);
    }

    @Override
    public void bindData(String data, PushCardWidgetBean b) {
    }
}
