/*
 * Lets the user pick up to three intended work districts from a two-level list of cities and their
 * districts, read through MyData.getJson from street.json, and returns the picks to the caller.
 * initData parses the list, preselects districts found in the incoming address extra and sets up
 * two RecyclerViews. The left list of cities decides which districts the right list shows. The
 * shared lists addresses, streets and chooseStreets hold the full data, the districts on screen
 * and the picks; each change replaces list entries with new City or District objects and then
 * notifies the adapters. Tapping a chip removes that pick, and the title-bar save button returns
 * the picks' names and values joined by commas.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.IntentStateAdapter;
import com.galdatec.adapter.IntentStreetAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.City;
import com.galdatec.entity.District;
import com.galdatec.entity.StreetData;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * The views behind the ViewById fields are looked up by id in the subclass's onViewChanged, and
 * the Click methods below are attached there too.
 */
@EActivity(R.layout.activity_intent_address)
public class IntentAddressActivity extends BaseActivity{
    @ViewById(R.id.state_recycler)
    RecyclerView stateRecyclerView;
    @ViewById(R.id.street_recycler)
    RecyclerView streetRecyclerView;
    @ViewById(R.id.address_choose_ll1)
    LinearLayout chooseLl1;
    @ViewById(R.id.address_choose_ll2)
    LinearLayout chooseLl2;
    @ViewById(R.id.address_choose_ll3)
    LinearLayout chooseLl3;
    @ViewById(R.id.address_choose_tv1)
    TextView    chooseTv1;
    @ViewById(R.id.address_choose_tv2)
    TextView    chooseTv2;
    @ViewById(R.id.address_choose_tv3)
    TextView    chooseTv3;
    /**
     * Incoming address text, filled from the intent extra of the same key; initData preselects the
     * first three districts whose text it contains, and stays null when the extra is absent.
     */
    @Extra("address")
    String address;

    private IntentStateAdapter    stateAdapter;
    private IntentStreetAdapter   streetAdapter;
    /**
     * Cities parsed from street.json, each holding its districts; a change of select flag replaces
     * an entry with a new City rather than altering it.
     */
    private List<City>          addresses = new ArrayList<>();
    /**
     * Districts of the city at index flag, shown in the right-hand list; the street adapter is
     * built from this list, which is why it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<District>      streets   = new ArrayList<>();
    /**
     * Picks in the order made, each holding city index, district index within that city, display
     * text and value; it holds at most three, and chip n shows entry n-1.
     */
    private List<ChooseEntity>  chooseStreets   = new ArrayList<>();
    /**
     * Index into addresses of the city whose districts are shown; it starts at 0 to match the city
     * initData marks selected.
     */
    private int flag = 0;
    /**
     * Reset on each district tap and set when the tapped city/district pair is already among the
     * picks.
     */
    private boolean isHave;
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("意向地点");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        StreetData data;
        // The JSON text is parsed with Gson into StreetData, and its getCityData2 list becomes
        // addresses.
        String json=MyData.getJson("street.json",this);
        Gson gson = new Gson();
        data = gson.fromJson(json, StreetData.class);
        addresses = data.getCityData2();
        if (!TextUtils.isEmpty(address)){
            for (int i = 0; i < addresses.size(); i++) {
                for (int j = 0; j < addresses.get(i).getChildren().size(); j++) {
                    // This is a substring test, so the first three districts whose text appears
                    // anywhere in the address string are chosen.
                    if (chooseStreets.size() < 3 && address.contains(addresses.get(i).getChildren().get(j).getText())){
                        // The district list is copied and the matched entry replaced by a new
                        // District marked selected, so the parsed District object itself is not
                        // changed; the City is rebuilt around the copy and keeps its own select
                        // flag.
                        List<District> children = new ArrayList<>();
                        children.addAll(addresses.get(i).getChildren());
                        District childEntity = new District();
                        childEntity.setSelect(true);
                        childEntity.setText(children.get(j).getText());
                        childEntity.setValue(children.get(j).getValue());
                        children.set(j,childEntity);
                        City entity = new City();
                        entity.setSelect(addresses.get(i).isSelect());
                        entity.setText(addresses.get(i).getText());
                        entity.setValue(addresses.get(i).getValue());
                        entity.setChildren(children);
                        addresses.set(i,entity);
                        // City index i and district index j are stored so later taps can detect
                        // duplicates and chip deletions can find this district again.
                        chooseStreets.add(new ChooseEntity(childEntity.getText(),i,j,childEntity.getValue()));
                    }
                }
            }
        }
        // City 0 is shown first: its districts fill the right list and it is rebuilt with its
        // select flag set, matching flag's initial 0; this relies on street.json giving at least
        // one city.
        streets.addAll(addresses.get(0).getChildren());
        City entity = new City();
        entity.setSelect(true);
        entity.setText(addresses.get(0).getText());
        entity.setValue(addresses.get(0).getValue());
        entity.setChildren(addresses.get(0).getChildren());
        addresses.set(0,entity);
        // Each adapter is built on the list it shows, so later changes to addresses and streets
        // appear after notifyDataSetChanged.
        stateAdapter = new IntentStateAdapter(addresses);
        streetAdapter = new IntentStreetAdapter(streets);
        stateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        stateRecyclerView.setAdapter(stateAdapter);
        streetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        streetRecyclerView.setAdapter(streetAdapter);
    }

    /**
     * Shows one chip per preselected district; initData preselects at most three.
     */
    @Override
    public void initView() {
        if (chooseStreets.size() == 0){
            chooseLl1.setVisibility(View.GONE);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
        }else if (chooseStreets.size() == 1){
            chooseTv1.setText(chooseStreets.get(0).district);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
            chooseLl1.setVisibility(View.VISIBLE);
        }else if (chooseStreets.size() == 2){
            chooseTv1.setText(chooseStreets.get(0).district);
            chooseTv2.setText(chooseStreets.get(1).district);
            chooseLl3.setVisibility(View.GONE);
            chooseLl1.setVisibility(View.VISIBLE);
            chooseLl2.setVisibility(View.VISIBLE);
        }else if (chooseStreets.size() == 3){
            chooseTv1.setText(chooseStreets.get(0).district);
            chooseTv2.setText(chooseStreets.get(1).district);
            chooseTv3.setText(chooseStreets.get(2).district);
            chooseLl3.setVisibility(View.VISIBLE);
            chooseLl1.setVisibility(View.VISIBLE);
            chooseLl2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // City tap: makes that position the current city, marks only it selected and reloads the
        // right list from its districts. Because each district's select flag is kept in its City's
        // children, districts already picked in that city show as selected again.
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                flag = position;
                streets.clear();
                for (int k = 0; k < addresses.size(); k++) {
                    City entity = new City();
                    if (position == k){
                        entity.setSelect(true);
                    }else {
                        entity.setSelect(false);
                    }
                    entity.setText(addresses.get(k).getText());
                    entity.setValue(addresses.get(k).getValue());
                    entity.setChildren(addresses.get(k).getChildren());
                    addresses.set(k,entity);
                }
                // streets is refilled only after the loop, because the loop replaces the City
                // objects whose children are read here.
                streets.addAll(addresses.get(position).getChildren());
                stateAdapter.notifyDataSetChanged();
                streetAdapter.notifyDataSetChanged();
            }
        });

        // District tap: with fewer than three picks, marks the tapped district selected, adds it
        // to the picks unless that city/district pair is already present, shows its chip, then
        // writes the updated districts back into the current city.
        streetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isHave = false;
                // With three picks already made, only a toast is shown and nothing changes.
                if (chooseStreets.size() > 2){
                    showToast("最多选择3个");
                }else {
                    for (int j = 0; j < streets.size(); j++) {
                        District entity1 = new District();
                        if (position == j) {
                            entity1.setSelect(true);
                            if (chooseStreets.size() > 0){
                                for (int k = 0; k < chooseStreets.size(); k++) {
                                    // Duplicates are detected by city index and district index, so
                                    // a district with the same name in another city is separate.
                                    if (flag == chooseStreets.get(k).getLocation1() && position == chooseStreets.get(k).getLocation2()){
                                        isHave = true;
                                    }
                                }
                                if (!isHave){
                                    chooseStreets.add(new ChooseEntity(streets.get(position).getText(), flag, position,streets.get(position).getValue()));
                                    // After adding, a size of 2 means this was the second pick and
                                    // fills chip two; any other size here is 3, so it fills chip
                                    // three. For example, with one earlier pick, the new one lands
                                    // in chip two.
                                    if (chooseStreets.size() == 2){
                                        chooseTv2.setText(streets.get(position).getText());
                                        chooseLl2.setVisibility(View.VISIBLE);
                                    }else {
                                        chooseTv3.setText(streets.get(position).getText());
                                        chooseLl3.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else {
                                chooseStreets.add(new ChooseEntity(streets.get(position).getText(), flag, position,streets.get(position).getValue()));
                                chooseTv1.setText(streets.get(position).getText());
                                chooseLl1.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Untapped districts keep their flag, and a tapped duplicate stays
                            // selected without being added again.
                            entity1.setSelect(streets.get(j).isSelect());
                        }
                        entity1.setText(streets.get(j).getText());
                        entity1.setValue(streets.get(j).getValue());
                        streets.set(j, entity1);
                    }
                    // The city gets a copy of streets, so clearing streets on a later city tap
                    // does not empty this city's stored districts.
                    List<District> children = new ArrayList<>();
                    children.addAll(streets);
                    City entity = new City();
                    entity.setSelect(addresses.get(flag).isSelect());
                    entity.setText(addresses.get(flag).getText());
                    entity.setValue(addresses.get(flag).getValue());
                    entity.setChildren(children);
                    addresses.set(flag, entity);
                    streetAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Save button: with no picks a toast is shown and the screen stays open. Otherwise names and
     * values are joined with commas in pick order; for example picks A with value 1 and B with
     * value 2 give address "A,B" and addressId "1,2", returned with RESULT_OK before finishing.
     */
    @Click(R.id.titlebar_right_tv)
    void saveChoose(){
        String ids = "";
        String str = "";
        if (chooseStreets.size() == 0){
            showToast("你还没有选择意向工作地点呢");
            return;
        }else if (chooseStreets.size() == 1){
            str = chooseStreets.get(0).getDistrict();
            ids = chooseStreets.get(0).getAddressId();
        }else if (chooseStreets.size() == 2){
            str = chooseStreets.get(0).getDistrict()+","+chooseStreets.get(1).getDistrict();
            ids = chooseStreets.get(0).getAddressId()+","+chooseStreets.get(1).getAddressId();
        }else if (chooseStreets.size() == 3){
            str = chooseStreets.get(0).getDistrict()+","+chooseStreets.get(1).getDistrict()+","+chooseStreets.get(2).getDistrict();
            ids = chooseStreets.get(0).getAddressId()+","+chooseStreets.get(1).getAddressId()+","+chooseStreets.get(2).getAddressId();
        }
        Intent intent = new Intent();
        intent.putExtra("addressId", ids);
        // The latitude and longitude put here are the same fixed numbers whatever was picked.
        intent.putExtra("latitude",28.643742);
        intent.putExtra("longitude",121.422447);
        intent.putExtra("address",str);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Chip-one tap, which needs at least one pick: clears the select flag of the first pick's
     * district inside its own city, which may not be the city on screen, drops the pick, rebuilds
     * the city flags around flag and reloads the right list, then rewrites the chips so the
     * remaining picks move up by one.
     */
    @Click(R.id.address_choose_ll1)
    void deleteChoose1(){
        // The city's districts are copied and the picked one replaced by an unselected District,
        // leaving the other flags as they were.
        List<District> children1 = new ArrayList<>();
        children1.addAll(addresses.get(chooseStreets.get(0).getLocation1()).getChildren());
        for (int j = 0; j < children1.size(); j++) {
            District entity1 = new District();
            if (j== chooseStreets.get(0).location2) {
                entity1.setSelect(false);
            }else {
                entity1.setSelect(children1.get(j).isSelect());
            }
            entity1.setText(children1.get(j).getText());
            entity1.setValue(children1.get(j).getValue());
            children1.set(j, entity1);
        }
        City entity1 = new City();
        entity1.setSelect(addresses.get(chooseStreets.get(0).getLocation1()).isSelect());
        entity1.setText(addresses.get(chooseStreets.get(0).getLocation1()).getText());
        entity1.setValue(addresses.get(chooseStreets.get(0).getLocation1()).getValue());
        entity1.setChildren(children1);
        addresses.set(chooseStreets.get(0).getLocation1(),entity1);
        // The pick is removed only after its city and district indices have been read above.
        chooseStreets.remove(0);
        streets.clear();
        for (int j = 0; j < addresses.size(); j++) {
            City entity2 = new City();
            if (flag == j){
                entity2.setSelect(true);
            }else {
                entity2.setSelect(false);
            }
            entity2.setText(addresses.get(j).getText());
            entity2.setValue(addresses.get(j).getValue());
            entity2.setChildren(addresses.get(j).getChildren());
            addresses.set(j,entity2);
        }
        streets.addAll(addresses.get(flag).getChildren());
        stateAdapter.notifyDataSetChanged();
        streetAdapter.notifyDataSetChanged();
        // Chips are refilled from the shortened list; removing the first of three leaves the old
        // second and third in chips one and two, with chip three hidden.
        if (chooseStreets.size() == 0){
            chooseLl1.setVisibility(View.GONE);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
        }else if (chooseStreets.size() == 1){
            chooseTv1.setText(chooseStreets.get(0).district);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
        }else if (chooseStreets.size() == 2){
            chooseTv1.setText(chooseStreets.get(0).district);
            chooseTv2.setText(chooseStreets.get(1).district);
            chooseLl3.setVisibility(View.GONE);
        }
    }

    /**
     * Chip-two tap, which needs at least two picks: same steps as deleteChoose1 for the second
     * pick, after which any third pick moves into chip two.
     */
    @Click(R.id.address_choose_ll2)
    void deleteChoose2(){
        List<District> children2 = new ArrayList<>();
        children2.addAll(addresses.get(chooseStreets.get(1).getLocation1()).getChildren());
        for (int j = 0; j < children2.size(); j++) {
            District entity1 = new District();
            if (j== chooseStreets.get(1).location2) {
                entity1.setSelect(false);
            }else {
                entity1.setSelect(children2.get(j).isSelect());
            }
            entity1.setText(children2.get(j).getText());
            entity1.setValue(children2.get(j).getValue());
            children2.set(j, entity1);
        }
        City entity1 = new City();
        entity1.setSelect(addresses.get(chooseStreets.get(1).getLocation1()).isSelect());
        entity1.setText(addresses.get(chooseStreets.get(1).getLocation1()).getText());
        entity1.setValue(addresses.get(chooseStreets.get(1).getLocation1()).getValue());
        entity1.setChildren(children2);
        addresses.set(chooseStreets.get(1).getLocation1(),entity1);
        chooseStreets.remove(1);
        streets.clear();
        for (int j = 0; j < addresses.size(); j++) {
            City entity2 = new City();
            if (flag == j){
                entity2.setSelect(true);
            }else {
                entity2.setSelect(false);
            }
            entity2.setText(addresses.get(j).getText());
            entity2.setValue(addresses.get(j).getValue());
            entity2.setChildren(addresses.get(j).getChildren());
            addresses.set(j,entity2);
        }
        streets.addAll(addresses.get(flag).getChildren());
        stateAdapter.notifyDataSetChanged();
        streetAdapter.notifyDataSetChanged();
        // After removal one or two picks remain; the last visible chip is hidden and the earlier
        // ones are refilled.
        if (chooseStreets.size() == 1){
            chooseTv1.setText(chooseStreets.get(0).district);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
        }else if (chooseStreets.size() == 2){
            chooseTv1.setText(chooseStreets.get(0).district);
            chooseTv2.setText(chooseStreets.get(1).district);
            chooseLl3.setVisibility(View.GONE);
        }
    }

    /**
     * Chip-three tap, which needs three picks: clears the third pick's district flag in its city,
     * removes it and reloads the lists.
     */
    @Click(R.id.address_choose_ll3)
    void deleteChoose3(){
        List<District> children3 = new ArrayList<>();
        children3.addAll(addresses.get(chooseStreets.get(2).getLocation1()).getChildren());
        for (int j = 0; j < children3.size(); j++) {
            District entity1 = new District();
            if (j== chooseStreets.get(2).location2) {
                entity1.setSelect(false);
            }else {
                entity1.setSelect(children3.get(j).isSelect());
            }
            entity1.setText(children3.get(j).getText());
            entity1.setValue(children3.get(j).getValue());
            children3.set(j, entity1);
        }
        City entity1 = new City();
        entity1.setSelect(addresses.get(chooseStreets.get(2).getLocation1()).isSelect());
        entity1.setText(addresses.get(chooseStreets.get(2).getLocation1()).getText());
        entity1.setValue(addresses.get(chooseStreets.get(2).getLocation1()).getValue());
        entity1.setChildren(children3);
        addresses.set(chooseStreets.get(2).getLocation1(),entity1);
        chooseStreets.remove(2);
        streets.clear();
        for (int j = 0; j < addresses.size(); j++) {
            City entity2 = new City();
            if (flag == j){
                entity2.setSelect(true);
            }else {
                entity2.setSelect(false);
            }
            entity2.setText(addresses.get(j).getText());
            entity2.setValue(addresses.get(j).getValue());
            entity2.setChildren(addresses.get(j).getChildren());
            addresses.set(j,entity2);
        }
        streets.addAll(addresses.get(flag).getChildren());
        stateAdapter.notifyDataSetChanged();
        streetAdapter.notifyDataSetChanged();
        // Only two picks can remain after removing the third, so chip three is hidden and the
        // first two chips are refilled.
        if (chooseStreets.size() == 2){
            chooseTv1.setText(chooseStreets.get(0).district);
            chooseTv2.setText(chooseStreets.get(1).district);
            chooseLl3.setVisibility(View.GONE);
        }
    }

    /**
     * One pick: display text, city index into addresses, district index within that city's
     * children and the district's value, which saveChoose returns as the id. The indices stay
     * valid because addresses is never reordered or resized after initData.
     */
    class ChooseEntity {
        String district;
        int location1;
        int location2;
        String addressId;

        public ChooseEntity(String district, int location1, int location2, String addressId) {
            this.district  = district;
            this.location1 = location1;
            this.location2 = location2;
            this.addressId = addressId;

        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getLocation1() {
            return location1;
        }

        public void setLocation1(int location1) {
            this.location1 = location1;
        }

        public int getLocation2() {
            return location2;
        }

        public void setLocation2(int location2) {
            this.location2 = location2;
        }
    }
}
