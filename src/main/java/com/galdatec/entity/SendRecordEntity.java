/*
 * A send record for an expandable list, carrying a sendId and SendTimeEntity items as its
 * children.
 */
package com.galdatec.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SendRecordEntity extends AbstractExpandableItem<SendTimeEntity> implements MultiItemEntity {
    private int sendId;

    public int getSendId() {
        return sendId;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    /**
     * Item type and level are both fixed at 0, so every record is the same row type at the
     * outermost level of the tree.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
