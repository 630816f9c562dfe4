/*
 * A filter popup with four panels: an address grid, a part-time work type grid, gender radios, and
 * an age range with sort order. showPopupWindow or selectType shows exactly one panel for a type
 * code from 1 to 4. Address and gender picks report at once and close the popup. Work types are
 * toggled in place and reported by the save button as a comma-separated id string. Age and sort
 * are reported by the confirm button. Every result goes through PartResumeChooseListener, and both
 * grids share onItemClick, which decides which grid was clicked from panel visibility.
 */
package com.galdatec.company.tzzpcompany.popupwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.AddressSetAdapter;
import com.galdatec.adapter.PartWorkTypeAdapter;
import com.galdatec.entity.AddressEntity;
import com.galdatec.entity.PartWorkTypeEntity;
import com.galdatec.entity.system.PartTypeEntity;
import com.galdatec.entity.system.PartTypeListEntity;
import com.galdatec.helper.AddressSetHelper;
import com.galdatec.helper.PartTypeSetHelper;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 城市选择弹窗
 */
public class PartAddressPopupWindow extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {

    private PartResumeChooseListener partChooseListener;
    private List<AddressEntity> addresses = new ArrayList<>();
    private List<PartWorkTypeEntity> datas = new ArrayList<>();
    private PartWorkTypeAdapter workTypeAdapter;
    private AddressSetAdapter addressSetAdapter;
    private RecyclerView addressRecyclerView, workTypeRecyclerView;
    private LinearLayout  genderLl,typeLl,chooseLl;
    private View cancelView;
    private RadioButton genderUnlimitRadio,maleRadio,femaleRadio;
    private EditText minAgeEdit,maxAgeEdit;
    private RadioButton sortNearRadio,sortRefreshRadio;
    private TextView sureBtn,cancelBtn,saveTv;
    private AddressSetHelper addressSetHelper;
    private PartTypeSetHelper typeSetHelper;

    /**
     * These values persist across confirm clicks. Sort is rewritten on each click, but an age is
     * only rewritten when its field is not empty.
     */
    private int sort,minAge,maxAge;


    public PartAddressPopupWindow(Context context, PartResumeChooseListener partChooseListener) {
        super(context);
        this.partChooseListener = partChooseListener;

        // The back key closes this popup, but touches outside it do not.
        setBackPressEnable(true);
        setAllowDismissWhenTouchOutside(false);
        setAllowInterceptTouchEvent(false);
        setAlignBackground(true);

        addressRecyclerView = findViewById(R.id.address_recycyler);

        genderLl = findViewById(R.id.gender_ll);
        workTypeRecyclerView = findViewById(R.id.part_type_recyclerView);
        typeLl = findViewById(R.id.type_ll);
        chooseLl = findViewById(R.id.choose_ll);
        cancelView = findViewById(R.id.cancel_view);

        genderUnlimitRadio=findViewById(R.id.gender_unlimit_radio);
        maleRadio=findViewById(R.id.gender_male_radio);
        femaleRadio=findViewById(R.id.gender_female_radio);

        minAgeEdit=findViewById(R.id.age_min_edit);
        maxAgeEdit=findViewById(R.id.age_max_edit);
        sortNearRadio=findViewById(R.id.sort_near_radio);
        sortRefreshRadio=findViewById(R.id.sort_refresh_radio);

        saveTv=findViewById(R.id.worktype_save_tv);
        sureBtn=findViewById(R.id.sure_btn);
        cancelBtn=findViewById(R.id.cancel_btn);

        // Default filters: no gender limit, with the refresh sort option.
        genderUnlimitRadio.setChecked(true);
        sortRefreshRadio.setChecked(true);

        // Ten fixed address entries with the first one preselected. Grid positions index directly
        // into this list.
        addresses.add(new AddressEntity(331000, "全台州",true));
        addresses.add(new AddressEntity(331002,"椒江",false));
        addresses.add(new AddressEntity(331003,"黄岩",false));
        addresses.add(new AddressEntity(331004,"路桥",false));
        addresses.add(new AddressEntity(331021,"玉环",false));
        addresses.add(new AddressEntity(331022,"三门",false));
        addresses.add(new AddressEntity(331023,"天台",false));
        addresses.add(new AddressEntity(331024,"仙居",false));
        addresses.add(new AddressEntity(331081,"温岭",false));
        addresses.add(new AddressEntity(331082,"临海",false));

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sort code is 1 when the refresh option is checked and 2 otherwise.
                if(sortRefreshRadio.isChecked()){
                    sort=1;
                }else{
                    sort=2;
                }
                // Non-empty text is parsed with Integer.parseInt, which throws if the text is not
                // a valid int.
                if(!TextUtils.isEmpty(minAgeEdit.getText())){
                    minAge= Integer.parseInt(minAgeEdit.getText().toString());

                }
                if(!TextUtils.isEmpty(maxAgeEdit.getText())){
                    maxAge= Integer.parseInt(maxAgeEdit.getText().toString());
                }
                // A reversed range is swapped only when both ages are non-zero. Entries of 40 and
                // 20 are reported as 20 and 40, while 0 and 20 are passed unchanged.
                if(minAge!=0&&maxAge!=0){
                    if(minAge>maxAge){
                        int mm=maxAge;
                        maxAge=minAge;
                        minAge=mm;
                    }
                }

                partChooseListener.chooseSort(minAge,maxAge,sort);
                dismiss();
            }
        });

        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected type ids are joined with commas: none gives an empty string, one
                // gives "7", and three give "7,9,12". If more than three entries exist, only the
                // first three are sent.
                if(typeSetHelper.getEntityList().size()==0){
                    partChooseListener.chooseWorkType("");
                }else if(typeSetHelper.getEntityList().size()==1){
                    partChooseListener.chooseWorkType(typeSetHelper.getEntityList().get(0).getPartworkTypeId()+"");
                }else if(typeSetHelper.getEntityList().size()==2){
                    partChooseListener.chooseWorkType(typeSetHelper.getEntityList().get(0).getPartworkTypeId()+","+
                            typeSetHelper.getEntityList().get(1).getPartworkTypeId());
                }else{
                    partChooseListener.chooseWorkType(typeSetHelper.getEntityList().get(0).getPartworkTypeId()+","+
                            typeSetHelper.getEntityList().get(1).getPartworkTypeId()+","+
                            typeSetHelper.getEntityList().get(2).getPartworkTypeId());
                }




                dismiss();
            }

        });


        genderUnlimitRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each gender radio checks itself, unchecks the other two, reports its code (0 for
                // no limit, 1 or 2) and closes the popup.
                genderUnlimitRadio.setChecked(true);
                maleRadio.setChecked(false);
                femaleRadio.setChecked(false);
                partChooseListener.chooseGender(0);
                dismiss();
        }
        });
        maleRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                maleRadio.setChecked(true);
                genderUnlimitRadio.setChecked(false);
                femaleRadio.setChecked(false);
                partChooseListener.chooseGender(1);
                dismiss();
            }
        });
        femaleRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                femaleRadio.setChecked(true);
                maleRadio.setChecked(false);
                genderUnlimitRadio.setChecked(false);
                partChooseListener.chooseGender(2);
                dismiss();
            }
        });

        // The type tree is flattened into one list. Each parent is added with item type 1,
        // followed by its children with item type 2, so a parent with two children fills three
        // consecutive positions.
        for (int i = 0; i < MyData.getPartTypes().size(); i++) {
            datas.add(new PartWorkTypeEntity(1,MyData.getPartTypes().get(i).getJobTypeId(), MyData.getPartTypes().get(i).getJobTypeName(), false));
            for (int j = 0; j < MyData.getPartTypes().get(i).getChildren().size(); j++) {
                datas.add(new PartWorkTypeEntity(2,MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeId(), MyData.getPartTypes().get(i).getChildren().get(j).getJobTypeName(), false));
            }
        }
        workTypeAdapter = new PartWorkTypeAdapter(datas);
        // The helper works on the same list and adapter. It is created here, before any save click
        // can reach the save handler.
        typeSetHelper = new PartTypeSetHelper(datas,workTypeAdapter);

        // Both grids use four columns, so headers and children flow in rows of four.
        workTypeRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        workTypeRecyclerView.setAdapter(workTypeAdapter);
        addressSetAdapter = new AddressSetAdapter(addresses);
        workTypeAdapter.setOnItemClickListener(this);

        addressSetHelper = new AddressSetHelper(addresses, addressSetAdapter);

        addressRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        addressRecyclerView.setAdapter(addressSetAdapter);
        addressSetAdapter.setOnItemClickListener(this);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }



    /**
     * 显示弹出窗口
     */
    public void showPopupWindow(View anchorView,int type) {
        super.showPopupWindow(anchorView);
        // All four panels are hidden before the panel for the type is revealed. A type outside 1
        // to 4 leaves every panel hidden.
        addressRecyclerView.setVisibility(View.GONE);
        typeLl.setVisibility(View.GONE);
        genderLl.setVisibility(View.GONE);

        chooseLl.setVisibility(View.GONE);


        switch (type) {
            case 1:
                addressRecyclerView.setVisibility(View.VISIBLE);

                break;
            case 2:
                typeLl.setVisibility(View.VISIBLE);

                break;
            case 3:
                genderLl.setVisibility(View.VISIBLE);

                break;
            case 4:
                chooseLl.setVisibility(View.VISIBLE);

                break;

        }

    }

    /**
     * 选中标签
     */
    public void selectType(int type) {
        // Same panel switching as showPopupWindow, for changing panels while the popup stays open.
        addressRecyclerView.setVisibility(View.GONE);
        typeLl.setVisibility(View.GONE);
        genderLl.setVisibility(View.GONE);
        chooseLl.setVisibility(View.GONE);

        switch (type) {
            case 1:
                addressRecyclerView.setVisibility(View.VISIBLE);

                break;
            case 2:
                typeLl.setVisibility(View.VISIBLE);

                break;
            case 3:
                genderLl.setVisibility(View.VISIBLE);

                break;
            case 4:
                chooseLl.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_company_part_address);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


        if (addressRecyclerView.getVisibility() == View.VISIBLE) {


            // The helper receives the clicked position first, then the listener gets that entry's
            // id and name.
            addressSetHelper.changeAddress(position);
            partChooseListener.chooseAddress(addresses.get(position).getAddressId(),addresses.get(position).getAddressName());
            dismiss();

        }

        if (typeLl.getVisibility() == View.VISIBLE) {

            // Item type 1 rows are parent headers and ignore clicks. Only type 2 child rows can be
            // toggled.
            int itemType = adapter.getItemViewType(position);
            switch (itemType) {
                case 1:
                    break;
                case 2:
                    // Once three or more types are held, only an already selected child is passed
                    // to refreshType, and any other click shows the limit toast. Below three,
                    // every child click is passed on.
                    if (typeSetHelper.getTypes().size()>=3) {
                        if(typeSetHelper.getEntities().get(position).isSelect()){
                            typeSetHelper.refreshType(position);
                        }else{
                            Toast.makeText(getContext(),"最多选择3个兼职职位类型",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        typeSetHelper.refreshType(position);
                    }
                    break;
            }


        }

    }


    public interface PartResumeChooseListener {
        void chooseAddress(int cityId,String cityName);
        void chooseWorkType(String workTypeIds);
        void chooseGender(int gender);
        void chooseSort(int minAge, int maxAge, int sort);
    }

}
