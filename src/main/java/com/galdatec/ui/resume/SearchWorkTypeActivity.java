/*
 * Searches job types as the user types and returns the chosen one to the caller. Each non-empty
 * edit sets the adapter's keyword and asks SystemGet for matches, which come back through
 * successSearch or failSearch. Tapping a row copies its name into the search box and records its
 * id and name. The save button returns those values as the workName and workId extras.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.WorkTypeSearchAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.system.WorkTypeEntity3;
import com.galdatec.service.SystemGet;
import com.galdatec.view.SearchWorkTypeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_search_work_type)
public class SearchWorkTypeActivity extends BaseActivity implements SearchWorkTypeView{

    @ViewById(R.id.search_edit)
    EditText editText;

    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    WorkTypeSearchAdapter searchAdapter;

    /**
     * Shared with searchAdapter, so it is changed in place rather than replaced; a new list would
     * not be seen by the adapter.
     */
    private List<WorkTypeEntity3> data = new ArrayList<>();
    private String workName = "";
    /**
     * Stays 0, with workName empty, if the user saves without tapping a result.
     */
    private int workId;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {

        searchAdapter = new WorkTypeSearchAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);

    }

    @Override
    public void initView() {

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting the text fires searchWorkType again, so the list refreshes with matches
                // for the chosen name.
                editText.setText(data.get(position).getJobTypeName());
                workId = data.get(position).getJobTypeId();
                workName = data.get(position).getJobTypeName();
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                m.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                m.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
            }
        });

    }

    @AfterTextChange(R.id.search_edit)
    void searchWorkType(){

        // Clearing the box sends no request and leaves the last results listed.
        if(!TextUtils.isEmpty(editText.getText())){
            searchAdapter.setKeyword(editText.getText().toString());
            new SystemGet().searchWorkType(editText.getText().toString(),1,this);
        }

    }

    @Override
    public void successSearch(List<WorkTypeEntity3> beans) {
        // A null result keeps the current list; an empty one clears it.
        if(beans!=null){
            data.clear();
            data.addAll(beans);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failSearch(String string) {
        showToast(string);
    }

    @Click(R.id.cancel_tv)
    void toBack(){
        finish();
    }
    
    @Click(R.id.save_tv)
    void saveEdit(){
        Intent intent = new Intent();
        intent.putExtra("workName",workName);
        intent.putExtra("workId",workId);
        setResult(RESULT_OK,intent);
        finish();
    }
}
