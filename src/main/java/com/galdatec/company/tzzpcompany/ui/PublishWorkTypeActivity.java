/*
 * Lets the user pick up to three job types from a three-column cascade, from a search screen, or
 * by typing a custom name, then hands the picks back to the caller. The first column holds the top
 * categories, the second holds the children of the tapped category, and the third holds the
 * children of the tapped second-column item. initData fills the three lists from
 * MyData.getWorkTypes() and binds them to their adapters, and initListener wires the taps so that
 * a tap in one column refills the columns to its right. Every pick is appended to chooseData,
 * whose order matches chip rows one to three; the search result, the popup callback and the delete
 * handlers keep the list and the rows in step. saveChoose joins names and ids with commas in
 * chooseData order and returns them as the "workType" and "typeId" extras, the same format
 * initView parses on entry.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.IntentWorkAdapter;
import com.galdatec.adapter.IntentWorkAdapter1;
import com.galdatec.adapter.IntentWorkAdapter2;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.system.WorkTypeEntity;
import com.galdatec.entity.system.WorkTypeEntity2;
import com.galdatec.entity.system.WorkTypeEntity3;
import com.galdatec.popupwindow.BaseEditPopupWindow;
import com.galdatec.ui.resume.SearchWorkTypeActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_publish_work_type)
public class PublishWorkTypeActivity extends BaseActivity implements BaseEditPopupWindow.SureFinishListener {
    @ViewById(R.id.recycler1)
    RecyclerView recyclerView1;
    @ViewById(R.id.recycler2)
    RecyclerView recyclerView2;
    @ViewById(R.id.recycler3)
    RecyclerView recyclerView3;
    /**
     * One adapter per column: workAdapter shows data1, workAdapter1 shows data2 and workAdapter2
     * shows data3.
     */
    private IntentWorkAdapter workAdapter;
    private IntentWorkAdapter1 workAdapter1;
    private IntentWorkAdapter2 workAdapter2;
    /**
     * Panel holding the three chip rows; a first-column tap slides it in, and cancel or opening
     * search slides it out.
     */
    @ViewById(R.id.choose_ll)
    LinearLayout chooseLl;
    /**
     * Chip row n and its text view show chooseData entry n-1; a row is visible only while that
     * entry exists.
     */
    @ViewById(R.id.work_choose_ll1)
    LinearLayout chooseLl1;
    @ViewById(R.id.work_choose_ll2)
    LinearLayout chooseLl2;
    @ViewById(R.id.work_choose_ll3)
    LinearLayout chooseLl3;
    @ViewById(R.id.work_choose_tv1)
    TextView chooseTv1;
    @ViewById(R.id.work_choose_tv2)
    TextView chooseTv2;
    @ViewById(R.id.work_choose_tv3)
    TextView chooseTv3;

    /**
     * The three lists are passed to the adapters once and afterwards only changed in place (clear,
     * addAll, set), each change followed by a notify call.
     */
    private List<WorkTypeEntity> data1 = new ArrayList<>();
    /**
     * Children of the tapped first-column item; replaced on every first-column tap.
     */
    private List<WorkTypeEntity2> data2 = new ArrayList<>();
    /**
     * Children of data2.get(flag); refilled whenever flag changes or a pick is deleted.
     */
    private List<WorkTypeEntity3> data3 = new ArrayList<>();

    /**
     * At most three entries; every add path refuses when the size is already above two.
     */
    private List<ChooseEntity> chooseData = new ArrayList<>();

    /**
     * Index in data2 of the selected second-column item; reset to 0 on a first-column tap and used
     * both to stamp new picks and to refill data3 after a delete.
     */
    private int flag = 0;
    /**
     * Set when the tapped third-column name already appears in chooseData; cleared at the start of
     * every third-column tap.
     */
    private boolean isHave;
    private BaseEditPopupWindow baseEditPopupWindow;

    /**
     * One chip: district is the job type name shown and compared for duplicates, location1 is the
     * second-column index at pick time, location2 is the third-column index, and jobId is the id
     * returned on save. Picks restored in initView or added from search or the popup carry 0 for
     * both locations, and popup picks also carry jobId 0.
     */
    class ChooseEntity {
        String district;
        int location1;
        int location2;
        int jobId;
        public ChooseEntity(String district, int location1, int location2, int jobId) {
            this.district = district;
            this.location1 = location1;
            this.location2 = location2;
            this.jobId = jobId;
        }

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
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

    /**
     * Affects only the title: non-zero shows "职位类别", zero shows "意向岗位".
     */
    @Extra("state")
    int state;

    /**
     * Comma-separated names of earlier picks; the nth name pairs with the nth value in typeId.
     */
    @Extra("workType")
    String workType;

    @Extra("typeId")
    String typeId;

    @Override
    public void before() {
        super.before();
    }

    /**
     * Creates the adapters, so it must run before initListener, which dereferences them.
     */
    @Override
    public void initData() {
        setActivityBack();
        if (state != 0) {
            setActivityTitle("职位类别");
        } else {
            setActivityTitle("意向岗位");
        }
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        setMoreIcon();

        // With an empty cached tree all three lists stay empty and the columns show nothing;
        // otherwise the first category's first child is preselected and its children fill the
        // third column.
        if (MyData.getWorkTypes().size() > 0) {
            data1.addAll(MyData.getWorkTypes());
            data2.addAll(data1.get(0).getChildren());
            data3.addAll(data2.get(0).getChildren());

            // The selected entry is a new copy placed only in data2, so the matching child inside
            // the MyData tree is not marked.
            WorkTypeEntity2 entity = new WorkTypeEntity2();
            entity.setSelect(true);
            entity.setJobTypeId(data2.get(0).getJobTypeId());
            entity.setJobTypeName(data2.get(0).getJobTypeName());
            entity.setChildren(data2.get(0).getChildren());
            data2.set(0, entity);
        }

        workAdapter = new IntentWorkAdapter(data1);
        workAdapter1 = new IntentWorkAdapter1(data2);
        workAdapter2 = new IntentWorkAdapter2(data3);

        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(workAdapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(workAdapter1);
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setAdapter(workAdapter2);
    }

    /**
     * Restores chips from the extras when workType is non-empty. Each name wt[i] is paired with
     * Integer.parseInt(ty[i]), so typeId must hold at least as many comma-separated integers, or
     * indexing or parsing throws. For example, "Cook,Driver" with "12,7" gives two entries and
     * shows rows one and two. Four or more names restore nothing.
     */
    @Override
    public void initView() {
        if (!TextUtils.isEmpty(workType)) {
            String []wt = workType.split(",");
            String []ty = typeId.split(",");
            if (wt.length == 1) {
                chooseData.add(new ChooseEntity(wt[0],0,0,Integer.parseInt(ty[0])));
                chooseTv1.setText(wt[0]);
                chooseLl1.setVisibility(View.VISIBLE);
            } else if(wt.length == 2) {
                chooseData.add(new ChooseEntity(wt[0],0,0,Integer.parseInt(ty[0])));
                chooseTv1.setText(wt[0]);
                chooseLl1.setVisibility(View.VISIBLE);
                chooseData.add(new ChooseEntity(wt[1],0,0,Integer.parseInt(ty[1])));
                chooseLl2.setVisibility(View.VISIBLE);
                chooseTv2.setText(wt[1]);
            } else if (wt.length == 3) {
                chooseData.add(new ChooseEntity(wt[0],0,0,Integer.parseInt(ty[0])));
                chooseTv1.setText(wt[0]);
                chooseLl1.setVisibility(View.VISIBLE);
                chooseData.add(new ChooseEntity(wt[1],0,0,Integer.parseInt(ty[1])));
                chooseLl2.setVisibility(View.VISIBLE);
                chooseTv2.setText(wt[1]);
                chooseData.add(new ChooseEntity(wt[2],0,0,Integer.parseInt(ty[2])));
                chooseLl3.setVisibility(View.VISIBLE);
                chooseTv3.setText(wt[2]);
            }
        }
        // The popup calls sureFinish on this activity when its input is confirmed.
        baseEditPopupWindow = new BaseEditPopupWindow(
                this, "添加自定义职位类型", this);
    }

    /**
     * Slides the chip panel away if it is showing, then opens search with request code 19; the
     * answer arrives in getSearchResult.
     */
    @Click(R.id.job_search_cl)
    void toSearchWorkType() {
        if (chooseLl.getVisibility() == View.VISIBLE) {
            hideChooseView();
        }
        Intent searchIntent = SearchWorkTypeActivity_.intent(this).get();
        startActivityForResult(searchIntent,19);
    }

    @Click(R.id.add_type_rl)
    void addCustomWork() {
        baseEditPopupWindow.showPopupWindow();
    }

    /**
     * Adds a typed custom job type. Empty text is ignored, and a fourth pick only shows the limit
     * toast. Duplicates are checked by name, because every custom pick is stored with jobId 0. The
     * row that is filled is the one after the current count, for example row two when one pick
     * exists.
     */
    @Override
    public void sureFinish(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (chooseData.size() > 2) {
                showToast("最多选择3个");
            } else if (chooseData.size() == 2) {
                if (chooseData.get(0).getDistrict().equals(content) ||
                        chooseData.get(1).getDistrict().equals(content)) {
                    showToast("已选择该职位");
                } else {
                    chooseData.add(new ChooseEntity(content, 0, 0,0));
                    chooseLl3.setVisibility(View.VISIBLE);
                    chooseTv3.setText(content);
                }
            } else if (chooseData.size() == 1) {
                if (chooseData.get(0).getDistrict().equals(content)) {
                    showToast("已选择该职位");
                } else {
                    chooseData.add(new ChooseEntity(content, 0, 0,0));
                    chooseLl2.setVisibility(View.VISIBLE);
                    chooseTv2.setText(content);
                }
            } else if (chooseData.size() == 0) {
                chooseData.add(new ChooseEntity(content, 0, 0,0));
                chooseTv1.setText(content);
                chooseLl1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds the job chosen on the search screen. Duplicates are checked by jobId rather than by
     * name, and a missing "workId" reads as 0. Like sureFinish, this fills the row after the
     * current count.
     */
    @OnActivityResult(19)
    void getSearchResult(int result,Intent data) {
        if (result == RESULT_OK) {
            // Expects a non-null result intent whenever the result is RESULT_OK.
            String workName = data.getStringExtra("workName");
            int id = data.getIntExtra("workId",0);
            if (chooseData.size() > 2) {
                showToast("最多选择3个");
            } else if (chooseData.size() == 2) {
                if (chooseData.get(0).getJobId() == id ||
                        chooseData.get(1).getJobId() == id) {
                    showToast("已选择该职位");
                } else {
                    chooseData.add(new ChooseEntity(workName, 0, 0,id));
                    chooseLl3.setVisibility(View.VISIBLE);
                    chooseTv3.setText(workName);
                }
            } else if (chooseData.size() == 1) {
                if (chooseData.get(0).getJobId() == id) {
                    showToast("已选择该职位");
                } else {
                    chooseData.add(new ChooseEntity(workName, 0, 0,id));
                    chooseLl2.setVisibility(View.VISIBLE);
                    chooseTv2.setText(workName);
                }
            } else if (chooseData.size() == 0) {
                chooseData.add(new ChooseEntity(workName, 0, 0,id));
                chooseTv1.setText(workName);
                chooseLl1.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initListener() {
        // First-column tap: marks the tapped category, refills the other two columns, and slides
        // the chip panel in.
        workAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item is replaced by a new entity with only the tapped index selected, so
                // exactly one first-column item is marked.
                for (int i = 0;i < data1.size();i++) {
                    WorkTypeEntity entity = new WorkTypeEntity();
                    if (position == i) {
                        entity.setSelect(true);
                    } else {
                        entity.setSelect(false);
                    }
                    entity.setJobTypeId(data1.get(i).getJobTypeId());
                    entity.setJobTypeName(data1.get(i).getJobTypeName());
                    entity.setChildren(data1.get(i).getChildren());
                    data1.set(i, entity);
                }

                data3.clear();
                data2.clear();
                flag = 0;
                // Earlier picks no longer point into the refilled middle column.
                for (ChooseEntity choose : chooseData) {
                    // With location2 at -1, the j == location2 test in the delete handlers can
                    // never match, so deleting an older pick leaves the marks in the new columns
                    // alone.
                    choose.setLocation1(0);
                    choose.setLocation2(-1);
                }

                // Refills the middle column and preselects its first child the same way initData
                // does.
                data2.addAll(data1.get(position).getChildren());
                data3.addAll(data2.get(0).getChildren());

                WorkTypeEntity2 entity = new WorkTypeEntity2();
                entity.setSelect(true);
                entity.setJobTypeId(data2.get(0).getJobTypeId());
                entity.setJobTypeName(data2.get(0).getJobTypeName());
                entity.setChildren(data2.get(0).getChildren());
                data2.set(0, entity);

                workAdapter.notifyDataSetChanged();
                workAdapter1.notifyDataSetChanged();
                workAdapter2.notifyDataSetChanged();

                // The panel is made visible only when the slide ends; clearAnimation stops any
                // slide that is still running before this one starts.
                Animation leftAnim = AnimationUtils.loadAnimation(PublishWorkTypeActivity.this, R.anim.slide_in_from_right);
                leftAnim.setInterpolator(new DecelerateInterpolator());
                leftAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        chooseLl.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                chooseLl.clearAnimation();
                chooseLl.startAnimation(leftAnim);
            }
        });

        // Second-column tap: stores the index in flag, marks only the tapped item and fills the
        // third column with its children. Those children keep any marks that the third-column
        // handler saved, so earlier picks reappear marked when the user comes back to this item.
        workAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                flag = position;
                data3.clear();
                for (int i = 0;i < data2.size();i++) {
                    WorkTypeEntity2 entity = new WorkTypeEntity2();
                    if (position == i) {
                        entity.setSelect(true);
                    } else {
                        entity.setSelect(false);
                    }
                    entity.setJobTypeId(data2.get(i).getJobTypeId());
                    entity.setJobTypeName(data2.get(i).getJobTypeName());
                    entity.setChildren(data2.get(i).getChildren());
                    data2.set(i, entity);
                }
                data3.addAll(data2.get(position).getChildren());
                workAdapter1.notifyDataSetChanged();
                workAdapter2.notifyDataSetChanged();
            }
        });

        // Third-column tap: marks the tapped item and appends it to chooseData unless its name is
        // already there, then saves the marked column back into data2 so the marks survive
        // switching the second column.
        workAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isHave = false;
                if (chooseData.size() > 2) {
                    showToast("最多选择3个");
                } else {
                    // The tapped row is marked even when it turns out to be a duplicate; every
                    // other row keeps its current mark.
                    for (int i = 0; i < data3.size(); i++) {
                        WorkTypeEntity3 entity = new WorkTypeEntity3();
                        if (position == i) {
                            entity.setSelect(true);
                            if (chooseData.size() > 0) {
                                for (int j = 0;j < chooseData.size();j++) {
                                    if (data3.get(position).getJobTypeName()
                                            .equals(chooseData.get(j).getDistrict())) {
                                        isHave = true;
                                    }
                                }
                                if (!isHave) {
                                    chooseData.add(new ChooseEntity(data3.get(position).getJobTypeName(),
                                            flag, position,data3.get(position).getJobTypeId()));

                                    // After the add the size can only be 2 or 3, since the add
                                    // runs only when one or two picks existed; for example, one
                                    // earlier pick becomes two and fills row two.
                                    if (chooseData.size() == 2) {
                                        chooseTv2.setText(data3.get(position).getJobTypeName());
                                        chooseLl2.setVisibility(View.VISIBLE);
                                    } else {
                                        chooseTv3.setText(data3.get(position).getJobTypeName());
                                        chooseLl3.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // 第一次选择
                                chooseData.add(new ChooseEntity(data3.get(position).getJobTypeName(),
                                        flag, position,data3.get(position).getJobTypeId()));
                                chooseTv1.setText(data3.get(position).getJobTypeName());
                                chooseLl1.setVisibility(View.VISIBLE);
                            }
                        } else {
                            entity.setSelect(data3.get(i).isSelect());
                        }
                        entity.setJobTypeId(data3.get(i).getJobTypeId());
                        entity.setJobTypeName(data3.get(i).getJobTypeName());
                        data3.set(i, entity);
                    }

                    // A copy is needed because the other handlers clear data3 before refilling it
                    // from these children; storing data3 itself would empty the saved list.
                    List<WorkTypeEntity3> entity3List = new ArrayList<>();
                    entity3List.addAll(data3);

                    WorkTypeEntity2 entity = new WorkTypeEntity2();

                    // Rebuilds the flag item with the marked children so that a later
                    // second-column tap or delete refills data3 with the marks.
                    entity.setSelect(data2.get(flag).isSelect());
                    entity.setJobTypeId(data2.get(flag).getJobTypeId());
                    entity.setJobTypeName(data2.get(flag).getJobTypeName());
                    entity.setChildren(entity3List);

                    data2.set(flag, entity);
                    workAdapter2.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Joins the picks in chooseData order, for example Cook(12) and Driver(7) give workType
     * "Cook,Driver" and typeId "12,7". With no picks it shows a toast, then still returns
     * RESULT_OK with two empty strings and finishes.
     */
    @Click(R.id.right_title)
    void saveChoose() {
        String workName = ""; // 保存的名字
        String workChooseId = ""; // 记录选择
        if (chooseData.size() == 0) {
            showToast("你还没有选择意向岗位呢");
        } else if (chooseData.size() == 1) {
            workName = chooseData.get(0).getDistrict();
            workChooseId = chooseData.get(0).getJobId() + "";
        } else if (chooseData.size() == 2) {
            workName = chooseData.get(0).getDistrict() + "," + chooseData.get(1).getDistrict();
            workChooseId = chooseData.get(0).getJobId() + "," + chooseData.get(1).getJobId();
        } else if (chooseData.size() == 3) {
            workName = chooseData.get(0).getDistrict() + "," + chooseData.get(1).getDistrict()
                    + "," + chooseData.get(2).getDistrict();
            workChooseId = chooseData.get(0).getJobId() + "," + chooseData.get(1).getJobId()
                    + "," + chooseData.get(2).getJobId();
        }

        // 传递一个id和一个名字
        Intent intent = new Intent();
        intent.putExtra("typeId",workChooseId);
        intent.putExtra("workType",workName);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Click(R.id.cancel_tv)
    void cancelChoose() {
        hideChooseView();
    }

    /**
     * Slides the chip panel out and sets it to GONE only when the animation ends.
     */
    public void hideChooseView() {
        Animation leftAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_from_right);
        leftAnim.setInterpolator(new DecelerateInterpolator());
        leftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                chooseLl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        chooseLl.clearAnimation();
        chooseLl.startAnimation(leftAnim);
    }

    /**
     * Removes the first pick. Its mark in data2.get(location1)'s children is cleared only when the
     * child at location2 still has the same name. The updated copy is stored back, the second
     * column is re-marked around flag, data3 is refilled so any cleared mark shows, and the
     * remaining chips shift up.
     */
    @Click(R.id.delete1)
    void deleteChoose1() {
        List<WorkTypeEntity3> list3 = new ArrayList<>();
        list3.addAll(data2.get(chooseData.get(0).getLocation1()).getChildren());
        for (int j = 0;j < list3.size();j++) {
            WorkTypeEntity3 entity3 = new WorkTypeEntity3();
            // The name check prevents a stale index from unmarking a different job; restored,
            // searched and custom picks point at (0, 0) and clear a mark only if that child shares
            // the name.
            if (j == chooseData.get(0).getLocation2()
                    && list3.get(j).getJobTypeName().equals(chooseData.get(0).getDistrict())) {
                entity3.setSelect(false);
            } else {
                entity3.setSelect(list3.get(j).isSelect());
            }

            entity3.setJobTypeName(list3.get(j).getJobTypeName());
            entity3.setJobTypeId(list3.get(j).getJobTypeId());
            list3.set(j,entity3);
        }

        WorkTypeEntity2 entity2 = new WorkTypeEntity2();
        entity2.setSelect(data2.get(chooseData.get(0).getLocation1()).isSelect());
        entity2.setJobTypeName(data2.get(chooseData.get(0).getLocation1()).getJobTypeName());
        entity2.setJobTypeId(data2.get(chooseData.get(0).getLocation1()).getJobTypeId());
        entity2.setChildren(list3);

        // The entry is read before the remove below, while index 0 still refers to the pick being
        // deleted.
        int location1 = chooseData.get(0).getLocation1();
        data2.set(location1,entity2);

        chooseData.remove(0);

        data3.clear();
        // Rebuilds each second-column item so that only flag is marked, then refills data3 from
        // it.
        for (int i = 0;i < data2.size();i++) {
            WorkTypeEntity2 entity = new WorkTypeEntity2();
            if (flag == i) {
                entity.setSelect(true);
            } else {
                entity.setSelect(false);
            }

            entity.setJobTypeName(data2.get(i).getJobTypeName());
            entity.setJobTypeId(data2.get(i).getJobTypeId());
            entity.setChildren(data2.get(i).getChildren());
            data2.set(i, entity);
        }
        data3.addAll(data2.get(flag).getChildren());

        workAdapter1.notifyDataSetChanged();
        workAdapter2.notifyDataSetChanged();

        // Relabels rows from the shortened list, for example picks A, B and C become B and C in
        // rows one and two while row three is hidden.
        if (chooseData.size() == 0) {
            chooseLl1.setVisibility(View.GONE);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
        } else if (chooseData.size() == 1) {
            chooseTv1.setText(chooseData.get(0).getDistrict());
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
        } else if (chooseData.size() == 2) {
            chooseTv1.setText(chooseData.get(0).getDistrict());
            chooseTv2.setText(chooseData.get(1).getDistrict());
            chooseLl3.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as deleteChoose1 for the second pick; afterwards one or two picks remain.
     */
    @Click(R.id.delete2)
    void deleteChoose2() {
        List<WorkTypeEntity3> list3 = new ArrayList<>();
        list3.addAll(data2.get(chooseData.get(1).getLocation1()).getChildren());
        for (int j = 0;j < list3.size();j++) {
            WorkTypeEntity3 entity3 = new WorkTypeEntity3();
            if (j == chooseData.get(1).getLocation2()
                    && list3.get(j).getJobTypeName().equals(chooseData.get(1).getDistrict())) {
                entity3.setSelect(false);
            } else {
                entity3.setSelect(list3.get(j).isSelect());
            }

            entity3.setJobTypeName(list3.get(j).getJobTypeName());
            entity3.setJobTypeId(list3.get(j).getJobTypeId());
            list3.set(j,entity3);
        }

        WorkTypeEntity2 entity2 = new WorkTypeEntity2();
        entity2.setSelect(data2.get(chooseData.get(1).getLocation1()).isSelect());
        entity2.setJobTypeName(data2.get(chooseData.get(1).getLocation1()).getJobTypeName());
        entity2.setJobTypeId(data2.get(chooseData.get(1).getLocation1()).getJobTypeId());
        entity2.setChildren(list3);

        int location1 = chooseData.get(1).getLocation1();
        data2.set(location1,entity2);

        chooseData.remove(1);

        data3.clear();
        for (int i = 0;i < data2.size();i++) {
            WorkTypeEntity2 entity = new WorkTypeEntity2();
            if (flag == i) {
                entity.setSelect(true);
            } else {
                entity.setSelect(false);
            }

            entity.setJobTypeName(data2.get(i).getJobTypeName());
            entity.setJobTypeId(data2.get(i).getJobTypeId());
            entity.setChildren(data2.get(i).getChildren());
            data2.set(i, entity);
        }
        data3.addAll(data2.get(flag).getChildren());

        workAdapter1.notifyDataSetChanged();
        workAdapter2.notifyDataSetChanged();

        // With one pick left, row one keeps the first pick and rows two and three hide; with two
        // left, row two takes the former third pick.
        if (chooseData.size() == 1) {
            chooseTv1.setText(chooseData.get(0).getDistrict());
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
        } else if (chooseData.size() == 2) {
            chooseTv1.setText(chooseData.get(0).getDistrict());
            chooseTv2.setText(chooseData.get(1).getDistrict());
            chooseLl3.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as deleteChoose1 for the third pick; two picks always remain afterwards.
     */
    @Click(R.id.delete3)
    void deleteChoose3() {
        List<WorkTypeEntity3> list3 = new ArrayList<>();
        list3.addAll(data2.get(chooseData.get(2).getLocation1()).getChildren());
        for (int j = 0;j < list3.size();j++) {
            WorkTypeEntity3 entity3 = new WorkTypeEntity3();
            if (j == chooseData.get(2).getLocation2()
                    && list3.get(j).getJobTypeName().equals(chooseData.get(2).getDistrict())) {
                entity3.setSelect(false);
            } else {
                entity3.setSelect(list3.get(j).isSelect());
            }

            entity3.setJobTypeName(list3.get(j).getJobTypeName());
            entity3.setJobTypeId(list3.get(j).getJobTypeId());
            list3.set(j,entity3);
        }

        WorkTypeEntity2 entity2 = new WorkTypeEntity2();
        entity2.setSelect(data2.get(chooseData.get(2).getLocation1()).isSelect());
        entity2.setJobTypeName(data2.get(chooseData.get(2).getLocation1()).getJobTypeName());
        entity2.setJobTypeId(data2.get(chooseData.get(2).getLocation1()).getJobTypeId());
        entity2.setChildren(list3);

        int location1 = chooseData.get(2).getLocation1();
        data2.set(location1,entity2);

        chooseData.remove(2);

        data3.clear();
        for (int i = 0;i < data2.size();i++) {
            WorkTypeEntity2 entity = new WorkTypeEntity2();
            if (flag == i) {
                entity.setSelect(true);
            } else {
                entity.setSelect(false);
            }

            entity.setJobTypeName(data2.get(i).getJobTypeName());
            entity.setJobTypeId(data2.get(i).getJobTypeId());
            entity.setChildren(data2.get(i).getChildren());
            data2.set(i, entity);
        }
        data3.addAll(data2.get(flag).getChildren());

        workAdapter1.notifyDataSetChanged();
        workAdapter2.notifyDataSetChanged();

        // Only row three empties; rows one and two are relabeled with the same two picks.
        if (chooseData.size() == 2) {
            chooseTv1.setText(chooseData.get(0).getDistrict());
            chooseTv2.setText(chooseData.get(1).getDistrict());
            chooseLl3.setVisibility(View.GONE);
        }
    }
}
