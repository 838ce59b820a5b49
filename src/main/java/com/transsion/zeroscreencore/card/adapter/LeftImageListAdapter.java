/*
 * Supplies a RecyclerView with rows that show an icon on the left and a title plus a second line
 * on the right, each row a GraphicLeftViewHolder from component_type_left_image_list_item. The
 * whole list is kept, but getItemCount shows at most four rows. Clicks go to the listener held
 * when a holder is created.
 */
package com.transsion.zeroscreencore.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.WidgetIconTextBean;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;
import com.transsion.zeroscreencore.card.list.GraphicLeftViewHolder;
import com.transsion.zeroscreencore.card.view.IconLoadTarget;
import com.transsion.zeroscreencore.view.ExternalUIManager;

import java.util.List;

/**
 * 左图右文字样式点击icon聚合卡片的adapter
 */
public class LeftImageListAdapter extends CardAdapter {

    private Context context = null;
    private List<WidgetIconTextBean> widgets = null;
    private LayoutInflater inflater = null;
    private ItemClickListener clickListener = null;

    public LeftImageListAdapter(Context context, List<WidgetIconTextBean> data){
        this.context = context;
        inflater = LayoutInflater.from(context);
        widgets = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // clickListener is handed over at creation, so setClickListener must run before holders
        // are built for it to take effect.
        return new GraphicLeftViewHolder(context, inflater.inflate(R.layout.component_type_left_image_list_item, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(null != widgets){
            GraphicLeftViewHolder converHolder = (GraphicLeftViewHolder) holder;
            WidgetIconTextBean bean = widgets.get(position);
            // cardPosition, inherited from CardAdapter, is handed to the load target along with
            // the icon view; the default icon resource shows until the image arrives.
            Glide.with(context).load(bean.getWidget_img_url()).placeholder(ExternalUIManager.getDefaultIconResId()).into(new IconLoadTarget(converHolder.icon, cardPosition));
            converHolder.title.setText(bean.getWidget_main_desc());
            converHolder.secondTitle.setText(bean.getWidget_desc());
        }
    }

    @Override
    public int getItemCount() {
        if(null != widgets){
            // Six items give four rows, three give three, and an empty list gives zero, so
            // position in onBindViewHolder stays below four.
            return widgets.size() > 4 ? 4 : widgets.size();
        } else {
            return 0;
        }
    }

    public void setClickListener(ItemClickListener listener){
        clickListener = listener;
    }
}
