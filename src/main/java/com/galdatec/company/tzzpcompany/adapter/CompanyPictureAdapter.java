/*
 * Binds PhotoManagerEntity items into a draggable photo list, loading each image into a drawee
 * view and showing a select marker based on the item's type. The content, marker and image views
 * all forward child clicks, each with its own id, for the screen to handle.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.PhotoManagerEntity;

import java.util.List;

public class CompanyPictureAdapter extends BaseItemDraggableAdapter<PhotoManagerEntity, BaseViewHolder> {


    public CompanyPictureAdapter(List<PhotoManagerEntity> data) {
        super(R.layout.item_company_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoManagerEntity item) {
        // A URL starting with "h" is used as an absolute address, and those on the site's image
        // host also get a resize query appended. Any other string is treated as a path and
        // prefixed with the site's base address.
        if (item.getUrl().startsWith("h")) {
            if(item.getUrl().startsWith("https://img.jobsite.example/")){
                ((SimpleDraweeView) helper.getView(R.id.item_picture_image)).setImageURI(Uri.parse(item.getUrl()+"?imageView2/2/w/300"));
            }else {
                ((SimpleDraweeView) helper.getView(R.id.item_picture_image)).setImageURI(Uri.parse(item.getUrl()));
            }
        } else {
            ((SimpleDraweeView) helper.getView(R.id.item_picture_image)).setImageURI(Uri.parse("https://m.jobsite.example" + item.getUrl()));
        }

        //显示状态
        switch (item.getType()) {
            // Type 0 hides the marker, type 1 shows it unselected and type 2 shows it selected.
            // Case 0 also resets the icon, so a recycled view has a known image when it is shown
            // again.
            case 0:
                helper.getView(R.id.item_picture_select_image).setVisibility(View.GONE);
                helper.setImageResource(R.id.item_picture_select_image, R.mipmap.picture_no_select);
                break;
            case 1:
                helper.getView(R.id.item_picture_select_image).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.item_picture_select_image, R.mipmap.picture_no_select);
                break;
            case 2:
                helper.getView(R.id.item_picture_select_image).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.item_picture_select_image, R.mipmap.picture_has_select);
                break;
        }

        helper.addOnClickListener(R.id.content)
                .addOnClickListener(R.id.item_picture_select_image)
                .addOnClickListener(R.id.item_picture_image);
    }
}
