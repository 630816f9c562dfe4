package com.galdatec.helper;

import com.galdatec.adapter.PartWorkTypeAdapter;
import com.galdatec.entity.PartWorkTypeEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the chosen part-time types of a list shared with the adapter, in the order they were
 * chosen.
 */
public class PartTypeSetHelper {
    private final List<PartWorkTypeEntity> entities;
    private final PartWorkTypeAdapter adapter;
    private final List<PartWorkTypeEntity> chosen = new ArrayList<>();

    public PartTypeSetHelper(List<PartWorkTypeEntity> entities, PartWorkTypeAdapter adapter) {
        this.entities = entities;
        this.adapter = adapter;
    }

    /** Seeds the chosen types (copied). */
    public void setEntityList(List<PartWorkTypeEntity> types) {
        chosen.clear();
        chosen.addAll(types);
    }

    /** Flips the entry at position and adds it to, or drops it from, the chosen types. */
    public void refreshType(int position) {
        PartWorkTypeEntity entity = entities.get(position);
        entity.setSelect(!entity.isSelect());
        if (entity.isSelect()) {
            chosen.add(entity);
        } else {
            for (Iterator<PartWorkTypeEntity> it = chosen.iterator(); it.hasNext(); ) {
                if (it.next().getPartworkTypeId() == entity.getPartworkTypeId()) it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    public List<PartWorkTypeEntity> getEntityList() {
        return chosen;
    }

    public List<PartWorkTypeEntity> getTypes() {
        return chosen;
    }

    public List<PartWorkTypeEntity> getEntities() {
        return entities;
    }
}
