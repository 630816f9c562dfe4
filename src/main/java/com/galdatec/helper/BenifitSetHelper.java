package com.galdatec.helper;

import com.galdatec.adapter.AddressSetAdapter;
import com.galdatec.entity.AddressEntity;

import java.util.List;

/**
 * The benefit filter: several choices, entry 0 being "all", as AddressSetHelper.refreshAddress.
 */
public class BenifitSetHelper extends AddressSetHelper {
    public BenifitSetHelper(List<AddressEntity> benifits, AddressSetAdapter adapter) {
        super(benifits, adapter);
    }
}
