/*
 * Binds a two-level list in which each level-0 row is an application entry (DeliverEntity) and
 * each level-1 row is its timeline detail (SendTimeEntity). The constructor ties each item type to
 * its row layout, and convert picks the binding from the holder's view type, so each item must be
 * the entity class that matches its type or the cast fails. Tapping a level-0 row calls the
 * library's expand or collapse at that row's current position, which adds or removes the rows
 * beneath it. The arrow icon follows isExpanded each time the row is bound. Level-1 rows register
 * three child click targets, which the owning screen receives through the adapter's child-click
 * callback.
 */
package com.galdatec.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.entity.DeliverEntity;
import com.galdatec.entity.SendTimeEntity;

import java.util.List;

public class DeliverPartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * level 0 item type
     */
    public static final int TYPE_LEVEL_0 = 0;

    /**
     * level 1 item type
     */
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * The data list goes to the library base class, which owns it and drives expand and collapse.
     */
    public DeliverPartAdapter(List<MultiItemEntity> data) {
        super(data);
        // These two registrations map each type value to its layout and must run before the list
        // is shown, or a type has no layout.
        addItemType(TYPE_LEVEL_0, R.layout.item_deliver);
        addItemType(TYPE_LEVEL_1, R.layout.item_deliver_detail);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {

        // The view type comes from the item's own type, so the cast in each case matches the
        // layout registered for that type.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final DeliverEntity deliverEntity = (DeliverEntity) item;
                // Work type 2 gets the part-work icon, and any other value gets the full-work
                // icon. The image is set in both cases so a recycled holder does not keep the old
                // one.
                if (deliverEntity.getApplyWorkType() == 2) {
                    holder.setImageResource(R.id.deliver_type_image, R.mipmap.part_work_icon);
                } else {
                    holder.setImageResource(R.id.deliver_type_image, R.mipmap.all_work_icon);
                }
                SimpleDraweeView headImage = holder.getView(R.id.deliver_image);
                // The head URL is parsed into a Uri, and the drawee view loads the image from it.
                headImage.setImageURI(Uri.parse(deliverEntity.getCompanyHeadUrl()));
                holder.setText(R.id.deliver_name_tv, deliverEntity.getApplyWorkName());
                holder.setText(R.id.deliver_company_tv, deliverEntity.getApplyWorkCompany());
                holder.setText(R.id.deliver_price_tv, deliverEntity.getApplyWorkPrice());
                // Status codes 1 to 4 each map to a fixed label. Any other value leaves the label
                // as it was.
                switch (deliverEntity.getApplyStatus()) {
                    case 1:
                        holder.setText(R.id.notice_state_tv, "投递成功");
                        break;
                    case 2:
                        holder.setText(R.id.notice_state_tv, "已查看");
                        break;
                    case 3:
                        holder.setText(R.id.notice_state_tv, "面试邀请");
                        break;
                    case 4:
                        holder.setText(R.id.notice_state_tv, "婉言拒绝");
                        break;
                    default:
                        break;
                }

                // The arrow shows the current state: up while the child rows are shown, down while
                // they are hidden.
                if (deliverEntity.isExpanded()) { //determine direction of arrows
                    Log.d("123", "collapse");
                    ImageView iconImage = holder.getView(R.id.bottom_icon_image);
                    iconImage.setImageResource(R.mipmap.gray_up_icon2);
                } else {
                    Log.d("123", "expand");
                    ImageView icon = holder.getView(R.id.bottom_icon_image);
                    icon.setImageResource(R.mipmap.gray_down_icon);
                }

                // A new listener is set on every bind and replaces the one from the holder's
                // earlier item, so the captured deliverEntity always matches the row being shown.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not at bind time, because
                        // expanding or collapsing rows above this one shifts it.
                        int pos = holder.getAdapterPosition();

                        // The branch depends on the expanded flag at click time, so repeated taps
                        // alternate between expand and collapse.
                        if (deliverEntity.isExpanded()) { //collapse
                            collapse(pos);
                        } else { //expand
                            expand(pos);
                        }

                    }
                });
                break;
            case TYPE_LEVEL_1:
                // One of three timeline layouts is chosen by which times are present: invite time,
                // else look time, else apply time only.
                SendTimeEntity sendTimeEntity = (SendTimeEntity) item;
                //判断是否存在面试邀请
                if (!TextUtils.isEmpty(sendTimeEntity.getInviteTime())) {
                    // Each time string is shown without its last three characters, so a
                    // 19-character value shows its first 16. This needs at least three characters.
                    holder.setText(R.id.item_deliver_invite_time_tv, sendTimeEntity.getInviteTime().substring(0, sendTimeEntity.getInviteTime().length() - 3));
                    if (!TextUtils.isEmpty(sendTimeEntity.getLookTime())) {
                        holder.setText(R.id.item_deliver_look_time_tv, sendTimeEntity.getLookTime().substring(0, sendTimeEntity.getLookTime().length() - 3));
                    } else {
                        holder.setText(R.id.item_deliver_look_time_tv, "");
                    }
                    if (!TextUtils.isEmpty(sendTimeEntity.getApplyTime())) {
                        holder.setText(R.id.item_deliver_success_time_tv, sendTimeEntity.getApplyTime().substring(0, sendTimeEntity.getApplyTime().length() - 3));
                    } else {
                        holder.setText(R.id.item_deliver_success_time_tv, "");
                    }
                    // With an invite present, the look and success rows use the neutral colors and
                    // the normal images. Only the branches below highlight a step in the main
                    // color.
                    holder.setTextColor(R.id.item_deliver_look_tv, mContext.getResources().getColor(R.color.notice_refuse_state));
                    holder.setTextColor(R.id.item_deliver_look_time_tv, mContext.getResources().getColor(R.color.text_small_color));

                    holder.setTextColor(R.id.item_deliver_success_tv, mContext.getResources().getColor(R.color.notice_refuse_state));
                    holder.setTextColor(R.id.item_deliver_success_time_tv, mContext.getResources().getColor(R.color.text_small_color));

                    // Each branch sets every visibility it depends on, because a recycled holder
                    // may still carry another branch's settings.
                    holder.getView(R.id.item_deliver_invite_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_deliver_look_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_deliver_success_ll).setVisibility(View.VISIBLE);

                    holder.getView(R.id.item_deliver_look_normal_image).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_deliver_look_select_image).setVisibility(View.GONE);
                    holder.getView(R.id.item_deliver_success_normal_image).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_deliver_success_select_image).setVisibility(View.GONE);
                    // The notice area is shown only when an invite exists, and it is hidden in the
                    // branch below.
                    holder.getView(R.id.deliver_notice_rl).setVisibility(View.VISIBLE);
                } else {
                    // With no invite, the invite row and the notice area are hidden, and the
                    // latest step present is the one that gets highlighted.
                    holder.getView(R.id.item_deliver_invite_ll).setVisibility(View.GONE);
                    holder.getView(R.id.deliver_notice_rl).setVisibility(View.GONE);

                    // When a look time is present, the look row is highlighted in the main color
                    // with its selected image, and the success row stays neutral.
                    if (!TextUtils.isEmpty(sendTimeEntity.getLookTime())) {
                        holder.setText(R.id.item_deliver_look_time_tv, sendTimeEntity.getLookTime().substring(0, sendTimeEntity.getLookTime().length() - 3));
                        if (!TextUtils.isEmpty(sendTimeEntity.getApplyTime())) {
                            holder.setText(R.id.item_deliver_success_time_tv, sendTimeEntity.getApplyTime().substring(0, sendTimeEntity.getApplyTime().length() - 3));
                        } else {
                            holder.setText(R.id.item_deliver_success_time_tv, "");
                        }
                        holder.setTextColor(R.id.item_deliver_look_tv, mContext.getResources().getColor(R.color.main_color));
                        holder.setTextColor(R.id.item_deliver_look_time_tv, mContext.getResources().getColor(R.color.main_color));

                        holder.setTextColor(R.id.item_deliver_success_tv, mContext.getResources().getColor(R.color.notice_refuse_state));
                        holder.setTextColor(R.id.item_deliver_success_time_tv, mContext.getResources().getColor(R.color.text_small_color));

                        holder.getView(R.id.item_deliver_look_ll).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_deliver_look_normal_image).setVisibility(View.GONE);
                        holder.getView(R.id.item_deliver_look_select_image).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_deliver_success_normal_image).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_deliver_success_select_image).setVisibility(View.GONE);
                    } else {
                        // When there is neither an invite nor a look time, the look row is hidden
                        // and only the success row remains, highlighted with its selected image.
                        holder.setText(R.id.item_deliver_success_time_tv, sendTimeEntity.getApplyTime().substring(0, sendTimeEntity.getApplyTime().length() - 3));
                        holder.getView(R.id.item_deliver_look_ll).setVisibility(View.GONE);

                        holder.setTextColor(R.id.item_deliver_success_tv, mContext.getResources().getColor(R.color.main_color));
                        holder.setTextColor(R.id.item_deliver_success_time_tv, mContext.getResources().getColor(R.color.main_color));

                        holder.getView(R.id.item_deliver_success_normal_image).setVisibility(View.GONE);
                        holder.getView(R.id.item_deliver_success_select_image).setVisibility(View.VISIBLE);
                    }

                }
                // The look, chat and notice areas become child click targets. The screen gets them
                // through the adapter's child-click callback, with the view id.
                holder.addOnClickListener(R.id.deliver_look_rl)
                        .addOnClickListener(R.id.deliver_chat_rl)
                        .addOnClickListener(R.id.deliver_notice_rl);
                break;
        }
    }
}
