/*
 * Shows one mini-game row with a title, a description and an icon, and launches the game when the
 * small layout is tapped and enough storage is reported. bind fills the text at once and shows a
 * default icon on a grey background. loadPalette then downloads the real icon in a pool task and
 * picks a colour from it with Palette. The result comes back through handler as message 1 after an
 * 800 ms delay, replacing the icon and tinting the background. Because holders are reused, each
 * bind drops pending messages and each palette result checks that the row still holds the same
 * game.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gemini.gamefolder.external.ui.GameExternalUIManager;
import com.gemini.gamefolder.util.ContantUtil;
import com.transsion.core.pool.TranssionPoolManager;
import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.GameMiniBean;
import com.transsion.zeroscreencore.card.game.GameLauncher;
import com.transsion.zeroscreencore.utils.Util;
import com.transsion.zeroscreencore.view.ExternalUIManager;
import com.transsion.zeroscreencore.widget.CircularImage;

import java.io.File;
import java.lang.ref.WeakReference;

public class GameMiniHolder extends RecyclerView.ViewHolder {

    private CircularImage icon;
    private TextView descView;
    private LinearLayout smallLayout;
    private TextView titleView;
    private RelativeLayout iconLayout;

    /**
     * The handler reaches the holder only through this reference and ignores the message once it
     * has been cleared.
     */
    private WeakReference<GameMiniHolder> weakSelf = null;

    private Context context;
    private GameMiniBean gameBean;
    private int position;

    public GameMiniHolder(Context con, View itemView, int pt) {
        super(itemView);
        position = pt;
        context = con;
        icon = itemView.findViewById(R.id.game_icon);
        descView = itemView.findViewById(R.id.game_desc);
        smallLayout = itemView.findViewById(R.id.game_small_layout);
        titleView = itemView.findViewById(R.id.game_title);
        iconLayout = itemView.findViewById(R.id.game_icon_layout);
        weakSelf = new WeakReference<GameMiniHolder>(this);
    }

    public void bind(GameMiniBean gb){
        gameBean = gb;
        descView.setText(gameBean.getGameDesc());
        titleView.setText(gameBean.getGameTitle());
        // The default icon is restored on every bind so a reused row does not keep the previous
        // game's picture while the new one loads.
        icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), ExternalUIManager.getDefaultIconResId()));
        icon.setScaleType(ImageView.ScaleType.CENTER);
        // The background is reset as well, because the handler may have tinted it with the
        // previous game's colour.
        iconLayout.setBackgroundColor(Color.parseColor("#e8e8e8"));
        // An icon still waiting for the game bound before is dropped.
        handler.removeMessages(1);
        loadPalette();
        smallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isRoomEnough(30) gates the launch; when it is false, only the no_storage toast
                // is shown.
                if(ContantUtil.isRoomEnough(30)){
                    // The count key joins I, the position and the game id with #, for example
                    // I#2#1001 for row 2 and game 1001; position is the value given to the
                    // constructor, not the current adapter position.
                    Util.addCount(context, "I#"+position+"#"+gameBean.getGameId());
                    GameLauncher.getInstance(context).launch(gameBean);
                } else {
                    GameExternalUIManager.ShowToast(context, context.getString(R.string.no_storage), 0);
                }
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs the holder.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    GameMiniHolder self = weakSelf.get();
                    if(null != self){
                        Bitmap bit = (Bitmap) msg.obj;
                        int color = msg.arg1;
                        if(null != bit){
                            self.iconLayout.setBackgroundColor(color);
                            // setAlpha takes 0 to 255, so 50 leaves the tint at about a fifth of
                            // full strength under the icon.
                            self.iconLayout.getBackground().setAlpha(50);
                            self.icon.setImageBitmap(bit);
                            self.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                    break;
            }
        }
    };

    private void loadPalette() {
        // Snapshot of the bean at call time; the palette callback compares it with gameBean to
        // detect a rebind.
        final GameMiniBean loading = gameBean;
        TranssionPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    BitmapFactory.Options op = new BitmapFactory.Options();
                    // Only the default icon's width and height are decoded, not its pixels, and
                    // they size the download below.
                    op.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(context.getResources(), ExternalUIManager.getDefaultIconResId(), op);
                    // get() blocks until the file is ready or the load fails; a failure lands in
                    // the catch and the row keeps its default icon.
                    File f = Glide.with(context).load(gameBean.getGameIconUrl())
                            .downloadOnly(op.outWidth, op.outHeight).get();
                    final Bitmap bit = BitmapFactory.decodeFile(f.getAbsolutePath());
                    if(null != bit){
                        Palette.from(bit).generate(new Palette.PaletteAsyncListener() {
                            public void onGenerated(Palette p) {
                                // Called on the main thread, as bind is. A row bound to another
                                // game since then keeps its defaults.
                                if(loading != gameBean){
                                    return;
                                }
                                // Fallback order is light vibrant, then vibrant, then light muted;
                                // if the palette has none of these, #444444 is used.
                                int defaultColor = Color.parseColor("#444444");
                                // 通过label为light_vibrant的swatch可以取到明亮活力的样本
                                if(null!=p.getLightVibrantSwatch()){
                                    defaultColor = p.getLightVibrantSwatch().getRgb();
                                } else if(null != p.getVibrantSwatch()){
                                    defaultColor = p.getVibrantSwatch().getRgb();
                                } else if(null != p.getLightMutedSwatch()){
                                    defaultColor = p.getLightMutedSwatch().getRgb();
                                }

                                Message msg = new Message();
                                msg.what = 1;
                                msg.arg1 = defaultColor;
                                msg.obj = bit;
                                // The 800 ms delay keeps the default icon up briefly; bind's
                                // removeMessages(1) cancels this message if the row is rebound in
                                // the meantime.
                                handler.sendMessageDelayed(msg, 800);
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
