/*
 * Backs the right-image list style of a clickable aggregate card. Each row is a
 * RightItemViewHolder inflated from component_type_right_image_list_item and filled with an image
 * loaded through Glide, a title and a description. Only the first four entries are shown, because
 * getItemCount caps the count while the list itself stays whole. A null list gives no rows.
 */
package com.transsion.zeroscreencore.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.WidgetRightIconItemBean;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;
import com.transsion.zeroscreencore.card.list.RightItemViewHolder;
import com.transsion.zeroscreencore.card.view.IconLoadTarget;
import com.transsion.zeroscreencore.view.ExternalUIManager;

import java.util.List;

/**
 * 右侧图片列表样式点击聚合的内容的adapter
 */
public class RightImageListAdapter extends CardAdapter {

    private Context context = null;
    private List<WidgetRightIconItemBean> widgets = null;
    private LayoutInflater inflater = null;
    private ItemClickListener clickListener = null;

    public RightImageListAdapter(Context context, List<WidgetRightIconItemBean> data){
        this.context = context;
        inflater = LayoutInflater.from(context);
        widgets = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is captured per holder here, so a later setClickListener does not reach
        // holders that already exist.
        return new RightItemViewHolder(context, inflater.inflate(R.layout.component_type_right_image_list_item, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(null != widgets) {
            RightItemViewHolder converHolder = (RightItemViewHolder) holder;
            WidgetRightIconItemBean bean = widgets.get(position);
            // The default icon from ExternalUIManager is the placeholder until the image arrives;
            // cardPosition from CardAdapter goes to the target with the view.
            Glide.with(context).load(bean.getWidget_img_url()).placeholder(ExternalUIManager.getDefaultIconResId()).into(new IconLoadTarget(converHolder.icon, cardPosition));
            converHolder.title.setText(bean.getWidget_main_desc());
            converHolder.secondTitle.setText(bean.getWidget_desc());
        }
    }

    @Override
    public int getItemCount() {
        if(null != widgets){
            // With ten items, onBindViewHolder is only asked for indices 0 to 3.
            return widgets.size() > 4 ? 4 : widgets.size();
        } else {
            return 0;
        }
    }

    public void setClickListener(ItemClickListener listener){
        clickListener = listener;
    }

}
