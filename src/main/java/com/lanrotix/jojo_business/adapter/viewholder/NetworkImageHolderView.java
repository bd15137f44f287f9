/*
 * Inflates one banner page layout and fills it with an image's thumbnail, showing a play overlay
 * only when the holder was built for video.
 */
package com.lanrotix.jojo_business.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lanrotix.jojo_business.ImageManager;
import com.lanrotix.jojo_business.R;
import com.lzy.ninegrid.ImageInfo;

public class NetworkImageHolderView implements Holder<ImageInfo> {
    private View view;
    private boolean isVideo =false;
    public NetworkImageHolderView(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public NetworkImageHolderView() {
    }

    @Override
    public View createView(Context context) {
        // createView must run before UpdateUI, because UpdateUI looks up its child views in the
        // view kept here.
        view = LayoutInflater.from(context).inflate(R.layout.layout_banner_head, null, false);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, ImageInfo data) {
        ImageManager.getImageLoader().loadImage(
                context,
                data.getThumbnailUrl(),
                view.findViewById(R.id.image_banner),0,0);
        // The no-argument constructor leaves isVideo false, so the play icon stays gone.
        view.findViewById(R.id.ivPlay).setVisibility(isVideo?View.VISIBLE:View.GONE);

    }
}
