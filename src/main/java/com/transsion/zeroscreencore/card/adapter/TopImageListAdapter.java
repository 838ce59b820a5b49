/*
 * Backs the layout in which two items sit side by side with their image above the text, each a
 * TopItemViewHolder from component_type_top_image_list_item. The constructor keeps at most the
 * first two entries and getItemCount also caps at two, so a longer list shows only its first pair.
 * Images go through ImageLoadTarget rather than the IconLoadTarget the other list adapters use.
 */
package com.transsion.zeroscreencore.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.WidgetMiddleIconItemBean;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;
import com.transsion.zeroscreencore.card.list.TopItemViewHolder;
import com.transsion.zeroscreencore.card.view.ImageLoadTarget;
import com.transsion.zeroscreencore.view.ExternalUIManager;

import java.util.List;

/**
 * 中间图标两个icon在上面点击聚合样式的adapter
 */
public class TopImageListAdapter extends CardAdapter {

    private Context context = null;
    private List<WidgetMiddleIconItemBean> widgets = null;
    private LayoutInflater inflater = null;
    private ItemClickListener clickListener = null;

    public TopImageListAdapter(Context context, List<WidgetMiddleIconItemBean> data){
        this.context = context;
        inflater = LayoutInflater.from(context);
        if(null!=data && data.size()>2){
            // subList is a view of data, not a copy; five items leave indices 0 and 1.
            widgets = data.subList(0, 2);
        } else {
            widgets = data;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read once per created holder, so it has to be set before the list is
        // laid out.
        return new TopItemViewHolder(context, inflater.inflate(R.layout.component_type_top_image_list_item, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(null != widgets){
            TopItemViewHolder iconHolder = (TopItemViewHolder)holder;
            WidgetMiddleIconItemBean bean = widgets.get(position);
            Glide.with(context).load(bean.getWidget_img_url()).placeholder(ExternalUIManager.getDefaultIconResId()).into(new ImageLoadTarget(iconHolder.icon,cardPosition));
            iconHolder.title.setText(bean.getWidget_main_desc());
            // TextUtils.isEmpty covers both null and zero-length text, so either one hides the
            // second line instead of showing it blank.
            if (TextUtils.isEmpty(bean.getWidget_desc())){
                iconHolder.secondTitle.setVisibility(View.GONE);
            } else {
                iconHolder.secondTitle.setText(bean.getWidget_desc());
                // VISIBLE is set again because a recycled holder may still be GONE from an earlier
                // item that had no description.
                iconHolder.secondTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if(null != widgets){
            // One item gives one row; three items were already cut to two by the constructor.
            return widgets.size()>2? 2: widgets.size();
        } else {
            return 0;
        }
    }

    public void setClickListener(ItemClickListener listener){
        clickListener = listener;
    }
}
