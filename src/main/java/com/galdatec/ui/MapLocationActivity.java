/*
 * Shows a map centred on the coordinates passed as "lat" and "lng" extras, zoomed in, with a
 * marker at that point. It forwards resume, pause and destroy to the MapView so the map follows
 * the activity's lifecycle.
 */
package com.galdatec.ui;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 地图位置：以传入的经纬度为中心显示地图并标记该点
 */
@EActivity(R.layout.activity_map_location)
public class MapLocationActivity extends BaseActivity {
    @Extra("lat")
    double lat;
    @Extra("lng")
    double lng;
    @ViewById(R.id.map_location_mapview)
    MapView mapView;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("位置");
        // Missing extras leave lat and lng at 0.0, so the map would centre on 0,0.
        LatLng point = new LatLng(lat, lng);
        mapView.showZoomControls(false);
        // Zoom is set first and the centre second, so the point ends up centred at zoom level 17.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(17));
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        // zIndex 10 keeps the marker drawn above lower overlays.
        mapView.getMap().addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.oval)).zIndex(10));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still intact.
        mapView.onDestroy();
        super.onDestroy();
    }
}
