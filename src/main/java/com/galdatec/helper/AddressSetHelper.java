package com.galdatec.helper;

import com.galdatec.adapter.AddressSetAdapter;
import com.galdatec.entity.AddressEntity;

import java.util.List;

/**
 * Keeps the selection of a grid of choices (districts, pay types...) that shares its list with
 * the adapter. Entry 0 is the "all" choice.
 */
public class AddressSetHelper {
    private List<AddressEntity> addresses;
    private final AddressSetAdapter adapter;

    public AddressSetHelper(List<AddressEntity> addresses, AddressSetAdapter adapter) {
        this.addresses = addresses;
        this.adapter = adapter;
    }

    /** Single choice: only this entry stays selected. */
    public void changeAddress(int position) {
        for (int i = 0; i < addresses.size(); i++) addresses.get(i).setSelect(i == position);
        adapter.notifyDataSetChanged();
    }

    /** Several choices: entry 0 excludes the others, and comes back when none is left. */
    public void refreshAddress(int position) {
        if (position == 0) {
            changeAddress(0);
            return;
        }
        AddressEntity entity = addresses.get(position);
        entity.setSelect(!entity.isSelect());
        addresses.get(0).setSelect(getFlag() == 0);
        adapter.notifyDataSetChanged();
    }

    /** How many entries are selected. */
    public int getFlag() {
        int count = 0;
        for (AddressEntity entity : addresses) if (entity.isSelect()) count++;
        return count;
    }

    public List<AddressEntity> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressEntity> addresses) {
        this.addresses = addresses;
    }
}
