/*
 * Runs a three-column job-type picker and lets the user collect up to three choices, which it
 * returns to the caller. First-level, second-level and third-level rows are held in data1, data2
 * and data3, and each list is shown by its own adapter. Clicking a row in one column refills the
 * columns to its right. A choice can come from a third-level click, from the search screen
 * (request code 19) or from a custom name typed into the popup. Each choice is kept in order in
 * chooseData and shown in the matching slot chooseLl1 to chooseLl3. Row highlights are changed by
 * swapping in fresh entity copies with the select flag set and then notifying the adapters.
 */
package com.galdatec.ui.resume;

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

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations builds the generated subclass that injects the views and extras below.
 * Implementing SureFinishListener lets the popup built in initView hand its typed text back to
 * sureFinish.
 */
@EActivity(R.layout.activity_work_type_choose)
public class WorkTypeChooseActivity extends BaseActivity implements BaseEditPopupWindow.SureFinishListener {

    @ViewById(R.id.recycler1)
    RecyclerView recyclerView1;
    @ViewById(R.id.recycler2)
    RecyclerView recyclerView2;
    @ViewById(R.id.recycler3)
    RecyclerView recyclerView3;
    @ViewById(R.id.choose_ll)
    LinearLayout chooseLl;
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
     * Comma-separated job ids, read together with workType. Index i of one list goes with index i
     * of the other.
     */
    @Extra("typeId")
    String typeId;
    /**
     * Comma-separated job names used to prefill the slots. Save writes the same two keys back, so
     * the result can be passed into this screen again.
     */
    @Extra("workType")
    String workType;
    /**
     * Only chooses the title: zero gives one heading and any other value gives the other.
     */
    @Extra("state")
    int state;

    private IntentWorkAdapter workAdapter;
    private IntentWorkAdapter1 workAdapter1;
    private IntentWorkAdapter2 workAdapter2;
    private List<WorkTypeEntity> data1 = new ArrayList<>();
    private List<WorkTypeEntity2> data2 = new ArrayList<>();
    private List<WorkTypeEntity3> data3 = new ArrayList<>();
    /**
     * Ordered choices; chooseData.get(i) is what slot i+1 shows. Every add path refuses a fourth
     * entry, so the size stays between zero and three.
     */
    private List<ChooseEntity> chooseData = new ArrayList<>();
    /**
     * Index in data2 of the highlighted second-level row. New third-level choices record it as
     * location1. It is reset to 0 whenever the first-level selection changes.
     */
    private int flag = 0;
    /**
     * Scratch result of the duplicate-name check in the third-level click handler. It is cleared
     * at the start of each click.
     */
    private boolean isHave;
    private BaseEditPopupWindow baseEditPopupWindow;

    @Override
    public void before() {
        super.before();
    }

    /**
     * Fills the three lists from the first branch of the tree and attaches the adapters.
     * initListener uses these adapters, so this must run before it.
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
        // With no work types, all three lists stay empty and the adapters show nothing. Otherwise
        // the first first-level item and its first child must both have non-null children lists.
        if (MyData.getWorkTypes().size() > 0) {
            data1.addAll(MyData.getWorkTypes());
            data2.addAll(data1.get(0).getChildren());
            data3.addAll(data2.get(0).getChildren());
            // Puts a selected copy into this screen's own data2 list, so the entity obtained from
            // MyData.getWorkTypes() is left unmodified. The copy shares the same children list
            // reference.
            WorkTypeEntity2 entity = new WorkTypeEntity2();
            entity.setSelect(true);
            entity.setJobTypeId(data2.get(0).getJobTypeId());
            entity.setJobTypeName(data2.get(0).getJobTypeName());
            entity.setChildren(data2.get(0).getChildren());
            data2.set(0, entity);
        }
        //adapter
        workAdapter = new IntentWorkAdapter(data1);
        workAdapter1 = new IntentWorkAdapter1(data2);
        workAdapter2 = new IntentWorkAdapter2(data3);
        //recyclerView
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(workAdapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(workAdapter1);
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setAdapter(workAdapter2);
    }

    /**
     * Rebuilds chooseData and the slots from the incoming extras. Restored entries get location
     * 0,0 because their position in the tree is unknown. For example, workType "A,B" and typeId
     * "12,34" give (A,0,0,12) and (B,0,0,34), and slots 1 and 2 are shown.
     */
    @Override
    public void initView() {
        if (!TextUtils.isEmpty(workType)) {
            // typeId needs at least as many comma parts as workType, and each part must parse as
            // an int, or parseInt or the array access throws. A list longer than three restores
            // nothing.
            String[] s = workType.split(",");
            String[] s1 = typeId.split(",");
            if (s.length == 1) {
                chooseData.add(new ChooseEntity(s[0], 0, 0, Integer.parseInt(s1[0])));
                chooseTv1.setText(s[0]);
                chooseLl1.setVisibility(View.VISIBLE);

            } else if (s.length == 2) {
                chooseData.add(new ChooseEntity(s[0], 0, 0, Integer.parseInt(s1[0])));
                chooseTv1.setText(s[0]);
                chooseLl1.setVisibility(View.VISIBLE);
                chooseData.add(new ChooseEntity(s[1], 0, 0, Integer.parseInt(s1[1])));
                chooseLl2.setVisibility(View.VISIBLE);
                chooseTv2.setText(s[1]);

            } else if (s.length == 3) {
                chooseData.add(new ChooseEntity(s[0], 0, 0, Integer.parseInt(s1[0])));
                chooseTv1.setText(s[0]);
                chooseLl1.setVisibility(View.VISIBLE);
                chooseData.add(new ChooseEntity(s[1], 0, 0, Integer.parseInt(s1[1])));
                chooseLl2.setVisibility(View.VISIBLE);
                chooseTv2.setText(s[1]);
                chooseData.add(new ChooseEntity(s[2], 0, 0, Integer.parseInt(s1[2])));
                chooseLl3.setVisibility(View.VISIBLE);
                chooseTv3.setText(s[2]);
            }
        }
        // Built once here, so addCustomWork only has to show it.
        baseEditPopupWindow = new BaseEditPopupWindow(this, "添加自定义职位类型", this);
    }

    /**
     * Opens the search screen. Its result comes back through getSearchResult.
     */
    @Click(R.id.activity_work_type_search_rl)
    void toSearchWorkType() {
        // The choose bar is slid out first, so it is not left open over the search flow.
        if (chooseLl.getVisibility() == View.VISIBLE) {
            hideChooseView();
        }
        // Request code 19 must match the value in @OnActivityResult on getSearchResult.
        startActivityForResult(SearchWorkTypeActivity_.intent(this).get(), 19);
    }

    @Click(R.id.activity_work_type_new_tv)
    void addCustomWork() {
        baseEditPopupWindow.showPopupWindow();
    }

    /**
     * Adds a custom name typed into the popup to the next free slot. Duplicates are detected by
     * name only. The entry gets jobId 0 and location 0,0, so on save it contributes "0" to the id
     * list.
     */
    @Override
    public void sureFinish(String editMsg) {
        if (!TextUtils.isEmpty(editMsg)) {
            if (chooseData.size() > 2) {
                showToast("最多选择3个");
            } else if (chooseData.size() == 2) {
                // With two choices, the name must differ from both before it goes into slot 3.
                if (!chooseData.get(0).district.equals(editMsg) && !chooseData.get(1).district.equals(editMsg)) {
                    chooseData.add(new ChooseEntity(editMsg, 0, 0, 0));
                    chooseLl3.setVisibility(View.VISIBLE);
                    chooseTv3.setText(editMsg);
                } else {
                    showToast("已选择该职位");
                }
            } else if (chooseData.size() == 1) {
                if (!chooseData.get(0).district.equals(editMsg)) {
                    chooseData.add(new ChooseEntity(editMsg, 0, 0, 0));
                    chooseLl2.setVisibility(View.VISIBLE);
                    chooseTv2.setText(editMsg);
                } else {
                    showToast("已选择该职位");
                }
            } else if (chooseData.size() == 0) {
                chooseData.add(new ChooseEntity(editMsg, 0, 0, 0));
                chooseTv1.setText(editMsg);
                chooseLl1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds a job picked on the search screen to the next free slot. Unlike the other paths,
     * duplicates here are detected by id. A cancelled search (any resultCode other than RESULT_OK)
     * changes nothing.
     */
    @OnActivityResult(19)
    void getSearchResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String workName = data.getStringExtra("workName");
            // A missing id extra reads as 0, which is the same id a custom entry carries.
            int workId = data.getIntExtra("workId", 0);
            if (chooseData.size() > 2) {
                showToast("最多选择3个");
            } else if (chooseData.size() == 2) {
                // For example, with ids 12 and 34 already chosen, a result of 34 shows the
                // already-chosen toast, while 56 fills slot 3.
                if (!(chooseData.get(0).jobId == workId) && !(chooseData.get(1).jobId == workId)) {
                    chooseData.add(new ChooseEntity(workName, 0, 0, workId));
                    chooseLl3.setVisibility(View.VISIBLE);
                    chooseTv3.setText(workName);
                } else {
                    showToast("已选择该职位");
                }
            } else if (chooseData.size() == 1) {
                if (!(chooseData.get(0).jobId == workId)) {
                    chooseData.add(new ChooseEntity(workName, 0, 0, workId));
                    chooseLl2.setVisibility(View.VISIBLE);
                    chooseTv2.setText(workName);
                } else {
                    showToast("已选择该职位");
                }
            } else if (chooseData.size() == 0) {
                chooseData.add(new ChooseEntity(workName, 0, 0, workId));
                chooseTv1.setText(workName);
                chooseLl1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wires the three columns: first-level clicks refill data2 and data3, second-level clicks
     * refill data3, and third-level clicks add choices. This relies on initData having created the
     * adapters.
     */
    @Override
    public void initListener() {
        workAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row is replaced by a copy whose select flag is true only at the clicked
                // position. The children list is carried over unchanged.
                for (int i = 0; i < data1.size(); i++) {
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
                // data2 is rebuilt from data1's own children lists. Third-level highlights written
                // back into data2 earlier therefore do not carry over, and the children show as
                // their source objects hold them. The clicked item must have at least one child
                // for the get(0) calls below.
                data2.addAll(data1.get(position).getChildren());
                data3.addAll(data2.get(0).getChildren());
                // the first second-level item is selected again
                flag = 0;
                WorkTypeEntity2 entity = new WorkTypeEntity2();
                entity.setSelect(true);
                entity.setJobTypeId(data2.get(0).getJobTypeId());
                entity.setJobTypeName(data2.get(0).getJobTypeName());
                entity.setChildren(data2.get(0).getChildren());
                data2.set(0, entity);
                workAdapter.notifyDataSetChanged();
                workAdapter1.notifyDataSetChanged();
                workAdapter2.notifyDataSetChanged();
                // The choose bar slides in from the right and is made VISIBLE only when the
                // animation ends. clearAnimation first stops any slide still running.
                Animation anim = AnimationUtils.loadAnimation(WorkTypeChooseActivity.this, R.anim.slide_in_from_right);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setAnimationListener(new Animation.AnimationListener() {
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
                chooseLl.startAnimation(anim);
            }
        });
        // Highlights the clicked second-level row, remembers it in flag, and loads its children
        // into data3.
        workAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                flag = position;
                data3.clear();
                for (int i = 0; i < data2.size(); i++) {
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
                // data3 is taken from data2's entry, so third-level highlights written back by the
                // third-level handler reappear here.
                data3.addAll(data2.get(position).getChildren());
                workAdapter1.notifyDataSetChanged();
                workAdapter2.notifyDataSetChanged();
            }
        });
        // Adds the clicked third-level job to chooseData unless three are already chosen or the
        // name is already present. It then stores the updated highlights back into data2.
        workAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reset on each click; otherwise a duplicate found on an earlier click would block
                // every later add.
                isHave = false;
                if (chooseData.size() > 2) {
                    showToast("最多选择3个");
                } else {
                    for (int i = 0; i < data3.size(); i++) {
                        WorkTypeEntity3 entity = new WorkTypeEntity3();
                        // The clicked row is marked selected even when its name is already chosen.
                        // In that case only the slots stay unchanged.
                        if (position == i) {
                            entity.setSelect(true);
                            // The new entry records flag and position as location1 and location2,
                            // which the delete handlers use to clear this highlight later. For
                            // example, with flag 1, position 4 and one earlier choice, the entry
                            // is (name,1,4,id) and goes into slot 2.
                            if (chooseData.size() > 0) {
                                for (int j = 0; j < chooseData.size(); j++) {
                                    if (data3.get(position).getJobTypeName().equals(chooseData.get(j).district)) {
                                        isHave = true;
                                    }
                                }
                                if (!isHave) {
                                    chooseData.add(new ChooseEntity(data3.get(position).getJobTypeName(),
                                            flag, position, data3.get(position).getJobTypeId()));
                                    // Size is 2 or 3 after the add, because sizes above two are
                                    // refused earlier. So the else branch always means slot 3.
                                    if (chooseData.size() == 2) {
                                        chooseTv2.setText(data3.get(position).getJobTypeName());
                                        chooseLl2.setVisibility(View.VISIBLE);
                                    } else {
                                        chooseTv3.setText(data3.get(position).getJobTypeName());
                                        chooseLl3.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                chooseData.add(new ChooseEntity(data3.get(position).getJobTypeName(),
                                        flag, position, data3.get(position).getJobTypeId()));
                                chooseTv1.setText(data3.get(position).getJobTypeName());
                                chooseLl1.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Other rows keep their current highlight, so several chosen rows stay
                            // marked at once.
                            entity.setSelect(data3.get(i).isSelect());
                        }
                        entity.setJobTypeId(data3.get(i).getJobTypeId());
                        entity.setJobTypeName(data3.get(i).getJobTypeName());
                        data3.set(i, entity);
                    }
                    // data3 is a separate list from data2's children, so the new highlights would
                    // be lost on the next second-level click. A copy of data3 is therefore stored
                    // as the children of data2[flag].
                    List<WorkTypeEntity3> list = new ArrayList<>();
                    list.addAll(data3);
                    WorkTypeEntity2 entity = new WorkTypeEntity2();
                    entity.setSelect(data2.get(flag).isSelect());
                    entity.setJobTypeId(data2.get(flag).getJobTypeId());
                    entity.setJobTypeName(data2.get(flag).getJobTypeName());
                    entity.setChildren(list);
                    data2.set(flag, entity);
                    workAdapter2.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Joins the chosen names and ids with commas, in slot order, and returns them as "workType"
     * and "typeId". For example, choices (A,12) and custom (B,0) give "A,B" and "12,0". With no
     * choice it only shows a toast and stays open.
     */
    @Click(R.id.work_choose_tv)
    void saveChoose() {
        String workTypeName = "";
        // This local variable shadows the typeId extra, so the incoming value is not reused here.
        String typeId = "";
        if (chooseData.size() == 0) {
            showToast("你还没有选择意向岗位呢");
            return;
        } else if (chooseData.size() == 1) {
            workTypeName = chooseData.get(0).district;
            typeId = chooseData.get(0).jobId + "";
        } else if (chooseData.size() == 2) {
            workTypeName = chooseData.get(0).district + "," + chooseData.get(1).district;
            typeId = chooseData.get(0).jobId + "," + chooseData.get(1).jobId;
        } else if (chooseData.size() == 3) {
            workTypeName = chooseData.get(0).district + "," + chooseData.get(1).district
                    + "," + chooseData.get(2).district;
            typeId = chooseData.get(0).jobId + "," + chooseData.get(1).jobId + "," + chooseData.get(2).jobId;
        }
        Intent intent = new Intent();
        intent.putExtra("typeId", typeId);
        intent.putExtra("workType", workTypeName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Click(R.id.choose_cancel_tv)
    void cancelChoose() {
        hideChooseView();
    }

    /**
     * Slides the choose bar out to the right. It becomes GONE only when the animation ends, so the
     * slide is visible before the layout drops the view.
     */
    public void hideChooseView() {
        Animation anim = AnimationUtils.loadAnimation(WorkTypeChooseActivity.this, R.anim.slide_out_from_right);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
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
        chooseLl.startAnimation(anim);
    }

    /**
     * Removes the first choice, clears its third-level highlight where it can still be found, and
     * shifts the remaining names left. For example, choices A,B,C become B,C: slot 1 shows B, slot
     * 2 shows C, and slot 3 is hidden.
     */
    @Click(R.id.work_choose_ll1)
    void deleteChoose1() {
        // A choice made under another first-level item has no row in the shown data2.
        if (chooseData.get(0).location1 < data2.size()) {
            List<WorkTypeEntity3> list = new ArrayList<>();
            list.addAll(data2.get(chooseData.get(0).location1).getChildren());
            for (int i = 0; i < list.size(); i++) {
                WorkTypeEntity3 entity3 = new WorkTypeEntity3();
                // The row is un-highlighted only if both its index and its name match. This keeps
                // a different row that now sits at that index from being cleared.
                if (i == chooseData.get(0).location2
                        && list.get(i).getJobTypeName().equals(chooseData.get(0).district)) {
                    entity3.setSelect(false);
                } else {
                    entity3.setSelect(list.get(i).isSelect());
                }
                entity3.setJobTypeName(list.get(i).getJobTypeName());
                entity3.setJobTypeId(list.get(i).getJobTypeId());
                list.set(i, entity3);
            }
            // A fresh entry with the rewritten children list replaces data2[location1]. Its own
            // select flag is kept here and is recomputed in the loop below.
            WorkTypeEntity2 entity2 = new WorkTypeEntity2();
            entity2.setSelect(data2.get(chooseData.get(0).location1).isSelect());
            entity2.setJobTypeName(data2.get(chooseData.get(0).location1).getJobTypeName());
            entity2.setJobTypeId(data2.get(chooseData.get(0).location1).getJobTypeId());
            entity2.setChildren(list);
            int location1 = chooseData.get(0).location1;
            data2.set(location1, entity2);
        }
        // Removal shifts the later choices down one index, so their slots are redrawn below.
        chooseData.remove(0);
        //刷新2,3的数据源
        data3.clear();
        // Every second-level row is rebuilt so that only flag is highlighted. data3 is then
        // reloaded from that row, picking up the highlight just cleared.
        for (int i = 0; i < data2.size(); i++) {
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
        //刷新选择栏
        if (chooseData.size() == 0) {
            chooseLl1.setVisibility(View.GONE);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
        } else if (chooseData.size() == 1) {
            chooseTv1.setText(chooseData.get(0).district);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
        } else if (chooseData.size() == 2) {
            chooseTv1.setText(chooseData.get(0).district);
            chooseTv2.setText(chooseData.get(1).district);
            chooseLl3.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as deleteChoose1 for the second choice. The slot is shown only when at least two
     * choices exist, so one or two remain afterwards and the third choice moves into slot 2.
     */
    @Click(R.id.work_choose_ll2)
    void deleteChoose2() {
        if (chooseData.get(1).location1 < data2.size()) {
            List<WorkTypeEntity3> list = new ArrayList<>();
            list.addAll(data2.get(chooseData.get(1).location1).getChildren());
            for (int i = 0; i < list.size(); i++) {
                WorkTypeEntity3 entity3 = new WorkTypeEntity3();
                if (i == chooseData.get(1).location2
                        && list.get(i).getJobTypeName().equals(chooseData.get(1).district)) {
                    entity3.setSelect(false);
                } else {
                    entity3.setSelect(list.get(i).isSelect());
                }
                entity3.setJobTypeName(list.get(i).getJobTypeName());
                entity3.setJobTypeId(list.get(i).getJobTypeId());
                list.set(i, entity3);
            }
            WorkTypeEntity2 entity2 = new WorkTypeEntity2();
            entity2.setSelect(data2.get(chooseData.get(1).location1).isSelect());
            entity2.setJobTypeName(data2.get(chooseData.get(1).location1).getJobTypeName());
            entity2.setJobTypeId(data2.get(chooseData.get(1).location1).getJobTypeId());
            entity2.setChildren(list);
            int location1 = chooseData.get(1).location1;
            data2.set(location1, entity2);
        }
        chooseData.remove(1);
        //刷新2,3的数据源
        data3.clear();
        for (int i = 0; i < data2.size(); i++) {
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
        //刷新选择栏
        if (chooseData.size() == 1) {
            chooseTv1.setText(chooseData.get(0).district);
            chooseLl2.setVisibility(View.GONE);
            chooseLl3.setVisibility(View.GONE);
        } else if (chooseData.size() == 2) {
            chooseTv1.setText(chooseData.get(0).district);
            chooseTv2.setText(chooseData.get(1).district);
            chooseLl3.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as deleteChoose1 for the third choice. Afterwards slots 1 and 2 are rewritten and
     * slot 3 is hidden.
     */
    @Click(R.id.work_choose_ll3)
    void deleteChoose3() {
        if (chooseData.get(2).location1 < data2.size()) {
            List<WorkTypeEntity3> list = new ArrayList<>();
            list.addAll(data2.get(chooseData.get(2).location1).getChildren());
            for (int i = 0; i < list.size(); i++) {
                WorkTypeEntity3 entity3 = new WorkTypeEntity3();
                if (i == chooseData.get(2).location2
                        && list.get(i).getJobTypeName().equals(chooseData.get(2).district)) {
                    entity3.setSelect(false);
                } else {
                    entity3.setSelect(list.get(i).isSelect());
                }
                entity3.setJobTypeName(list.get(i).getJobTypeName());
                entity3.setJobTypeId(list.get(i).getJobTypeId());
                list.set(i, entity3);
            }
            WorkTypeEntity2 entity2 = new WorkTypeEntity2();
            entity2.setSelect(data2.get(chooseData.get(2).location1).isSelect());
            entity2.setJobTypeName(data2.get(chooseData.get(2).location1).getJobTypeName());
            entity2.setJobTypeId(data2.get(chooseData.get(2).location1).getJobTypeId());
            entity2.setChildren(list);
            int location1 = chooseData.get(2).location1;
            data2.set(location1, entity2);
        }
        chooseData.remove(2);
        //刷新2,3的数据源
        data3.clear();
        for (int i = 0; i < data2.size(); i++) {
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
        //刷新选择栏
        if (chooseData.size() == 2) {
            chooseTv1.setText(chooseData.get(0).district);
            chooseTv2.setText(chooseData.get(1).district);
            chooseLl3.setVisibility(View.GONE);
        }
    }

    /**
     * One chosen job. district holds the display name; location1 and location2 are the
     * second-level and third-level indexes at the time of choice; jobId is the id written on save.
     * Restored, searched and custom entries use 0,0 for the indexes, and custom entries also use
     * jobId 0.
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
}
