/*
 * Lets the user pick a place on a Baidu map and hands it back to the caller as an activity result,
 * or, when the intent says so, shows a point passed in by the caller. Device location fixes, map
 * drags, keyword searches and list taps each write the same set of selection fields
 * (mLoactionLatLng, mLatitude, mLongitude, mAddress, mName, mCity, mStreet), so whichever callback
 * ran last decides what is returned. Reverse-geocode and suggestion results refill mInfoList,
 * which backs the MapPickerAdapter list. initMap must run before initIntent, because initIntent
 * and turnBack use baiduMap and mGeoCoder. The location service is registered in onCreate, started
 * in onResume, stopped in onPause and onStop, and released in onDestroy.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.galdatec.App;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.adapter.MapPickerAdapter;
import com.galdatec.service.LocationService;
import com.galdatec.util.MyStatusBarUtil;
import com.galdatec.util.PermissUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import me.jessyan.autosize.internal.CancelAdapt;

public class AddressActivity extends AppCompatActivity implements CancelAdapt, AdapterView.OnItemClickListener {
    private LinearLayout linearLayout;
    private RelativeLayout relativeLayout;
    private LocationService locationService;
    private View defineMyLocationButton,mPopupView;
    private BaiduMap baiduMap;
    private MapView mapView;
    private TextView status;
    /**
     * Start point from the intent extras, 0.0 when absent; mListener treats lat == 0 as "no point
     * passed" and does not check lng.
     */
    double lat, lng;
    private ProgressBar loading;
    /**
     * While true, the next location fix is applied to the map and selection; the fix handler
     * clears it, and the my-location button in pick mode sets it again.
     */
    private boolean isFirstLoc = true;
    /**
     * Map centre in screen pixels, read once in initMap; the touch handler re-reads it on each
     * release and returns early if it was never set.
     */
    private Point mCenterPoint = null;
    private String city, location, province, address;
    /**
     * Current selection, read when the result intent is built and overwritten by each location,
     * geocode, suggestion or list-pick callback.
     */
    private String mAddress, mName, mCity, mStreet;

    /**
     * True by default, meaning pick mode; false shows the caller's point. It also decides whether
     * the options menu is inflated.
     */
    private boolean mSendLocation;
    /**
     * Last selected point; the menu send action requires it to be non-null before returning a
     * result.
     */
    private LatLng mLoactionLatLng;
    /**
     * Coordinates returned to the caller; turnBack does nothing while mLatitude is still 0.
     */
    private double mLatitude, mLongitude;
    /**
     * These four are filled in onCreate from the default display's metrics.
     */
    protected float mDensity;
    protected int mDensityDpi;
    protected int mWidth;
    protected int mHeight;

    /**
     * 0 until turnBack sets it to 1; in the location handler, 1 means centre on the device fix
     * even if the caller passed a point.
     */
    private int nowType;
    private GeoCoder mGeoCoder = null;
    private PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;

    MapPickerAdapter mAdapter;
    private EditText searchEdit;
    private TextView searchBtn;
    private ListView listView;
    /**
     * The list object shared with the adapter; callbacks clear and refill it in place and then
     * call notifyDataSetChanged, so it must not be replaced by a new list.
     */
    ArrayList<PoiInfo> mInfoList;
    /**
     * Synthetic row labelled "[当前位置]" that the geocoder callback puts at index 0 of the list.
     */
    PoiInfo mCurentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listener is registered here, but the service starts only in onResume, so fixes
        // arrive after initMap has set baiduMap and mGeoCoder.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        lat = getIntent().getDoubleExtra("latitude", 0.0);
        lng = getIntent().getDoubleExtra("longitude", 0.0);
        // -----------location config ------------
        locationService = App.locationService;
        locationService.registerListener(mListener);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mDensity = metric.density;
        mDensityDpi = metric.densityDpi;
        mWidth = metric.widthPixels;
        mHeight = metric.heightPixels;
        mPopupView = LayoutInflater.from(this).inflate(R.layout.location_popip_layout, null);

        MyStatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 1);
        MyStatusBarUtil.setLightMode(this);
        setActivityBack();
        setActivityTitle("选择位置");
        setRightTitle("确定").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Seven fraction digits with US symbols give a '.' separator in every locale, so
                // parseDouble can read the text back; for example 28.65623456 formats as
                // "28.6562346" and is returned as 28.6562346.
                DecimalFormat decimalFormat = new DecimalFormat(
                        "0.0000000", new DecimalFormatSymbols(Locale.US));
                Intent intent = new Intent();
                intent.putExtra("city", mCity);
                intent.putExtra("location", mName);
                intent.putExtra("province", province);
                // mLatitude and mLongitude are set by the first location fix, a reverse geocode, a
                // suggestion result or a list pick. Confirming before any of these returns 0 for both.
                intent.putExtra("latitude", Double.parseDouble(decimalFormat.format(mLatitude)));
                intent.putExtra("longitude", Double.parseDouble(decimalFormat.format(mLongitude)));
                intent.putExtra("address", mAddress);
                intent.putExtra("street", mStreet);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        linearLayout = (LinearLayout) findViewById(R.id.listNearbyHolder);
        relativeLayout = (RelativeLayout) findViewById(R.id.mapholder);


        defineMyLocationButton = findViewById(R.id.define_my_location);
        searchEdit = (EditText) findViewById(R.id.map_search);
        searchEdit.setVisibility(View.VISIBLE);
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter (key down) with non-empty text triggers a search. Returning false
                // lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && !TextUtils.isEmpty(searchEdit.getText())) {
                    // Falls back to a fixed city so the suggestion request always carries a city
                    // when no fix or result has set mCity.
                    if (TextUtils.isEmpty(mCity)) {
                        mCity = "台州";
                    }
                    // The answer arrives asynchronously in suggestionResultListener, which
                    // rebuilds the list and the selection.
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(searchEdit.getText().toString()).city(mCity));
                    // Hides the soft keyboard so the list of results is visible.
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }
                return false;
            }
        });


        // Only coarse location is checked. The dialog does not stop setup: initMap and initIntent
        // still run below, "去设置" opens the app's settings page through PermissUtil, and "暂不"
        // closes the screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("招聘网提示!")
                    .setMessage("请先开启定位！")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissUtil.getAppDetailSettingIntent(AddressActivity.this);// 跳转到应用设置界面
                        }
                    })
                    .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        }
        // initMap creates baiduMap, mGeoCoder and the list that initIntent relies on, so this
        // order matters.
        initMap();

        initIntent();
    }

    /**
     * Sets up the screen for pick mode or display mode from the intent, sizes the map holder to
     * R.dimen.location in both modes, and wires the my-location button for each.
     */
    private void initIntent() {
        Intent intent = getIntent();
        /**
         * 用来分别区分是获取位置还是显示位置的地图
         */
        mSendLocation = intent.getBooleanExtra("sendLocation", true);
        if (mSendLocation) {
            // 选择位置
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().
                    getDimensionPixelOffset(R.dimen.location));
            relativeLayout.setLayoutParams(layoutParams);
            // In pick mode the button re-arms isFirstLoc so the next fix is applied again, and
            // turnBack recentres at once on the map's known location.
            defineMyLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isFirstLoc = true;
                    turnBack();
                }
            });
        } else {
            // In display mode device fixes are ignored so they cannot move the map off the
            // caller's point; the button registers the listener again when pressed.
            locationService.unregisterListener(mListener);

            defineMyLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    locationService.registerListener(mListener);
                    turnBack();
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().
                    getDimensionPixelOffset(R.dimen.location));
            relativeLayout.setLayoutParams(layoutParams);
            // Coordinates to display; absent extras give 0, 0.
            double latitude = intent.getDoubleExtra("latitude", 0);
            double longitude = intent.getDoubleExtra("longitude", 0);
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(100)
                    .direction(90)
                    .latitude(latitude)
                    .longitude(longitude).build();
            // 设置定位数据
            baiduMap.setMyLocationData(locData);
            baiduMap.setMyLocationEnabled(true);

            LatLng ll = new LatLng(latitude, longitude);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.oval);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap).zIndex(10);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
            // mLatitude is still 0 here, so this call only sets nowType to 1; the location data
            // and marker above are what show the point.
            turnBack();
        }
    }

    /**
     * Configures the map at zoom 17 with no built-in zoom buttons, installs the touch listener,
     * creates the suggestion search and geocoder with their listeners, and binds the list to
     * mInfoList.
     */
    private void initMap() {
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        //普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //关闭缩放按钮
        mapView.showZoomControls(false);
        MapStatusUpdate res = MapStatusUpdateFactory.zoomTo(17);
        baiduMap.setMapStatus(res);

        baiduMap.setOnMapTouchListener(touchListener);
        mInfoList = new ArrayList<>();

        // Read after the zoom is set, so the touch handler can later turn the map centre back into
        // a LatLng.
        mCenterPoint = baiduMap.getMapStatus().targetScreen;

        baiduMap.setMyLocationEnabled(true);
        //隐藏地图自带的图标和缩放控件
        final int childCount = mapView.getChildCount();
        // Hides the map view's ImageView and ZoomControls children; any other child view stays
        // visible.
        for (int i = 0; i < childCount; i++) {
            View child = mapView
                    .getChildAt(i);
            if (child instanceof ImageView || child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestionResultListener);
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(GeoListener);

        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        // Single-choice mode keeps one row checked, matching the single selection kept in the m*
        // fields.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        loading = (ProgressBar) findViewById(R.id.loading);
        status = (TextView) findViewById(R.id.status);
        mAdapter = new MapPickerAdapter(this, mInfoList);
        listView.setAdapter(mAdapter);
    }


    /**
     * Handles fixes from the location service; null fixes and server errors are dropped, and only
     * the first fix after isFirstLoc is set changes anything.
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                if (isFirstLoc) {
                    MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                    baiduMap.setMyLocationData(locData);

                    // NORMAL mode leaves the camera alone, true enables direction display, and
                    // null keeps the SDK's default marker icon.
                    MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                    baiduMap.setMyLocationConfigeration(config);

                    // Text fields come from the fix at once; the reverse geocode started below
                    // overwrites them with its own address and street when it succeeds.
                    mAddress = location.getAddrStr();
                    mName = location.getStreet();
                    mCity = location.getCity();
                    isFirstLoc = false;
                    // Choosing the centre: after turnBack (nowType 1) the device fix is used;
                    // otherwise a caller point is used if lat is non-zero. For example, with
                    // extras 28.6 / 121.4 and no button press, the map centres on (28.6, 121.4)
                    // and that point is reverse geocoded.
                    if (nowType == 1) {
                        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                        mLoactionLatLng = ll;
                        MapStatusUpdate map = MapStatusUpdateFactory.newLatLng(ll);
                        baiduMap.animateMapStatus(map);

                        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                .location(ll));

                    } else {
                        if (lat == 0) {
                            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                            mLoactionLatLng = ll;
                            MapStatusUpdate map = MapStatusUpdateFactory.newLatLng(ll);
                            baiduMap.animateMapStatus(map);

                            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                    .location(ll));

                        } else {
                            LatLng ll = new LatLng(lat, lng);
                            mLoactionLatLng = ll;
                            MapStatusUpdate map = MapStatusUpdateFactory.newLatLng(ll);
                            baiduMap.animateMapStatus(map);


                            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                    .location(ll));
                        }
                    }
                    // Set straight away so a confirm tap before the geocode returns still sends
                    // the chosen point.
                    mLatitude = mLoactionLatLng.latitude;
                    mLongitude = mLoactionLatLng.longitude;
                }
            }
        }
    };

    /**
     * Turns keyword suggestions into list rows; a failed or empty answer shows a toast and leaves
     * the previous list and selection unchanged.
     */
    OnGetSuggestionResultListener suggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            if (suggestionResult == null || suggestionResult.error != SearchResult.ERRORNO.NO_ERROR
                    || suggestionResult.getAllSuggestions().size() == 0) {
                Toast.makeText(AddressActivity.this, "未搜索到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            status.setVisibility(View.GONE);
            mInfoList.clear();
            if (suggestionResult.getAllSuggestions() != null) {
                PoiInfo poiInfo;
                ArrayList<PoiInfo> poiInfos = new ArrayList<>();
                // Each row's address is city + district + key, and the key is its name;
                // suggestions without a point are skipped, so list indexes may not match the
                // suggestion indexes.
                for (int i = 0; i < suggestionResult.getAllSuggestions().size(); i++) {
                    poiInfo = new PoiInfo();
                    poiInfo.address = suggestionResult.getAllSuggestions().get(i).getCity()
                            + suggestionResult.getAllSuggestions().get(i).getDistrict()
                            + suggestionResult.getAllSuggestions().get(i).getKey();
                    poiInfo.city = suggestionResult.getAllSuggestions().get(i).getCity();
                    poiInfo.location = suggestionResult.getAllSuggestions().get(i).getPt();
                    poiInfo.uid = suggestionResult.getAllSuggestions().get(i).getUid();
                    poiInfo.name = suggestionResult.getAllSuggestions().get(i).getKey();
                    if (poiInfo.location != null) {
                        poiInfos.add(poiInfo);
                    }
                }
                mInfoList.addAll(poiInfos);
            }

            // The selection is taken from the first suggestion even if it was skipped for having
            // no point; in that case mLatitude and mLongitude keep their previous values.
            mLoactionLatLng = suggestionResult.getAllSuggestions().get(0).getPt();
            mAddress = suggestionResult.getAllSuggestions().get(0).getCity()
                    + suggestionResult.getAllSuggestions().get(0).getDistrict()
                    + suggestionResult.getAllSuggestions().get(0).getKey();
            mName = suggestionResult.getAllSuggestions().get(0).getKey();
            mStreet = suggestionResult.getAllSuggestions().get(0).getCity()
                    + suggestionResult.getAllSuggestions().get(0).getDistrict()
                    + suggestionResult.getAllSuggestions().get(0).getKey();
            mCity = suggestionResult.getAllSuggestions().get(0).getCity();
            if (mLoactionLatLng != null) {
                mLatitude = mLoactionLatLng.latitude;
                mLongitude = mLoactionLatLng.longitude;
            }

            // mCurentInfo is rebuilt here but not inserted into mInfoList, so after a search row 0
            // is the first suggestion that has a point.
            mCurentInfo = new PoiInfo();
            mCurentInfo.address = suggestionResult.getAllSuggestions().get(0).getCity() + suggestionResult.getAllSuggestions().get(0).getDistrict() + suggestionResult.getAllSuggestions().get(0).getKey();
            mCurentInfo.location = suggestionResult.getAllSuggestions().get(0).getPt();
            mCurentInfo.name = "[当前位置]";
            // Passes index 0 to the adapter, the same call onItemClick makes with the tapped
            // position.
            mAdapter.setNotifyTip(0);
            mAdapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.picker_map_geo_icon);
            // Removes overlays such as the display-mode marker before moving the camera.
            baiduMap.clear();
            // Recentres only when at least one suggestion had a point; otherwise the camera stays
            // where it was.
            if (!mInfoList.isEmpty()) {
                MapStatusUpdate ma = MapStatusUpdateFactory.newLatLng(((PoiInfo) mAdapter.getItem(0)).location);
                baiduMap.animateMapStatus(ma);
            }
        }
    };

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(AddressActivity.this, "未搜索到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            status.setVisibility(View.GONE);
            // The first POI becomes the selection, and its address fills mAddress, mName and
            // mStreet alike.
            mLoactionLatLng = poiResult.getAllPoi().get(0).location;
            mAddress = poiResult.getAllPoi().get(0).address;
            mName = poiResult.getAllPoi().get(0).address;
            mStreet = poiResult.getAllPoi().get(0).address;
            mCity = poiResult.getAllPoi().get(0).city;
            mLatitude = mLoactionLatLng.latitude;
            mLongitude = mLoactionLatLng.longitude;

            mCurentInfo = new PoiInfo();
            mCurentInfo.address = poiResult.getAllPoi().get(0).address;
            mCurentInfo.location = poiResult.getAllPoi().get(0).location;
            mCurentInfo.name = "[当前位置]";
            mInfoList.clear();
            // The synthetic row goes first, so list position n holds getAllPoi() item n - 1.
            mInfoList.add(mCurentInfo);
            if (poiResult.getAllPoi() != null) {
                mInfoList.addAll(poiResult.getAllPoi());
            }
            mAdapter.setNotifyTip(0);
            mAdapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.picker_map_geo_icon);
            baiduMap.clear();
            LatLng geo = ((PoiInfo) mAdapter.getItem(0)).location;
            MapStatusUpdate ma = MapStatusUpdateFactory.newLatLng(geo);
            baiduMap.animateMapStatus(ma);

            MarkerOptions ooA = new MarkerOptions().position(geo)
                    .icon(bitmapDescriptor).anchor(0.4f, 0.4f);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {


        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    OnGetGeoCoderResultListener GeoListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

            }
        }

        // Reverse geocodes come from the first fix, map drags and turnBack. On error a toast is
        // shown and the current list and selection stay as they were.
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(AddressActivity.this, "未搜索到结果", Toast.LENGTH_SHORT).show();
                return;
            }
            status.setVisibility(View.GONE);
            mLoactionLatLng = reverseGeoCodeResult.getLocation();
            mAddress = reverseGeoCodeResult.getAddress();
            // Name and street both take the street from the address detail.
            mName = reverseGeoCodeResult.getAddressDetail().street;
            mStreet = reverseGeoCodeResult.getAddressDetail().street;
            mCity = reverseGeoCodeResult.getAddressDetail().city;

            mLatitude = reverseGeoCodeResult.getLocation().latitude;
            mLongitude = reverseGeoCodeResult.getLocation().longitude;


            mCurentInfo = new PoiInfo();
            mCurentInfo.address = reverseGeoCodeResult.getAddress();
            mCurentInfo.location = reverseGeoCodeResult.getLocation();
            mCurentInfo.name = "[当前位置]";
            // The rebuilt list is the "[当前位置]" row followed by any nearby POIs the result carries.
            mInfoList.clear();
            mInfoList.add(mCurentInfo);
            if (reverseGeoCodeResult.getPoiList() != null) {
                mInfoList.addAll(reverseGeoCodeResult.getPoiList());
            }
            mAdapter.setNotifyTip(0);
            mAdapter.notifyDataSetChanged();
            // Hides the spinner that the touch handler shows when it starts a reverse geocode.
            loading.setVisibility(View.GONE);
        }
    };

    /**
     * Only ACTION_UP is handled. It uses the map centre rather than the finger position, so after
     * a drag the point under the centre of the map is reverse geocoded.
     */
    BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (mCenterPoint == null) {
                        return;
                    }
                    // 抬手后按地图中心点重新逆地理编码
                    mCenterPoint = baiduMap.getMapStatus().targetScreen;
                    Projection projection = baiduMap.getProjection();
                    LatLng latLng = projection.fromScreenLocation(mCenterPoint);
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(latLng));
                    loading.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Marks that later fixes should centre on the device (nowType 1). Once a selection exists, it
     * recentres on the map's current location data, or on MyData.LAT / MyData.LNG when either
     * coordinate is 0, clears the overlays and reverse geocodes that point.
     */
    public void turnBack() {
        nowType = 1;
        if (mLatitude != 0) {
            MyLocationData locData = baiduMap.getLocationData();
            if (locData != null && locData.latitude != 0 && locData.longitude != 0) {
                MapStatusUpdate map = MapStatusUpdateFactory.newLatLng(new LatLng(locData.latitude, locData.longitude));
                baiduMap.animateMapStatus(map);
                baiduMap.clear();

                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(new LatLng(locData.latitude, locData.longitude)));
            } else {
                MapStatusUpdate map = MapStatusUpdateFactory.newLatLng(new LatLng(MyData.LAT, MyData.LNG));
                baiduMap.animateMapStatus(map);
                baiduMap.clear();

                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(new LatLng(MyData.LAT, MyData.LNG)));
            }
        }
    }

    /**
     * Home acts as back. The send item returns the selection only once mLoactionLatLng is set,
     * formatting the coordinates as the confirm button does. super is still called after finish.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.menu_send) {
            if (mLoactionLatLng != null) {
                DecimalFormat decimalFormat = new DecimalFormat(
                        "0.0000000", new DecimalFormatSymbols(Locale.US));//小数不足7位时以0补足
                Intent intent = new Intent();
                intent.putExtra("city", mCity);
                intent.putExtra("location", mName);
                intent.putExtra("province", province);
                intent.putExtra("latitude", Double.parseDouble(decimalFormat.format(mLatitude)));
                intent.putExtra("longitude", Double.parseDouble(decimalFormat.format(mLongitude)));
                intent.putExtra("address", mAddress);
                intent.putExtra("street", mStreet);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning false in display mode means no menu is shown, so the send action exists only in
     * pick mode.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mSendLocation) {
            getMenuInflater().inflate(R.menu.picker_menu, menu);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Copies the tapped row into the selection. For example, tapping row 0 after a reverse geocode
     * sets mName to "[当前位置]" and mAddress to the geocoded address.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.setNotifyTip(position);
        mAdapter.notifyDataSetChanged();

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.picker_map_geo_icon);
        baiduMap.clear();
        PoiInfo info = (PoiInfo) mAdapter.getItem(position);

        // The camera follows the tapped row; overlays were cleared just before.
        MapStatusUpdate ma = MapStatusUpdateFactory.newLatLng(info.location);
        baiduMap.animateMapStatus(ma);
        mLoactionLatLng = info.location;
        mAddress = info.address;
        mName = info.name;
        mCity = info.city;
        mLatitude = info.location.latitude;
        mLongitude = info.location.longitude;
        // The row's address is sent as the street, so mStreet differs here from the geocoder path,
        // which sends the street name.
        mStreet = info.address;
    }


    @Override
    protected void onStop() {
        // 停止定位服务
        locationService.stop();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // -----------location config ------------
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 开启定位
        locationService.start();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first so no fix reaches this activity after its map and geocoder are
        // destroyed below.
        locationService.unregisterListener(mListener);
        locationService.stop();
        mapView.onDestroy();
        mGeoCoder.destroy();
        mSuggestionSearch.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here matches the start in onResume, so no fixes are taken while the screen is
        // paused.
        locationService.stop();
        mapView.onPause();
    }

    /**
     * 回退按钮
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Sets the title bar text and returns the TextView so callers can change it further.
     */
    protected TextView setActivityTitle(String title) {
        TextView textView = (TextView) findViewById(R.id.titlebar_tv);
        textView.setText(title);
        return textView;
    }

    /**
     * Shows the title bar back image. Tapping it finishes without setResult, so the caller gets
     * RESULT_CANCELED and no extras.
     */
    protected ImageView setActivityBack() {
        ImageView iv_back = (ImageView) findViewById(R.id.titlebar_back_image);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return iv_back;
    }


    /**
     * Returns the right-hand title view so onCreate can attach the confirm click listener to it.
     */
    protected TextView setRightTitle(String rightTitle) {
        TextView tv_rightTitle = (TextView) findViewById(R.id.titlebar_right_tv);
        tv_rightTitle.setText(rightTitle);
        return tv_rightTitle;
    }
}
