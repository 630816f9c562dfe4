/*
 * Resume model contract in which every method returns an Observable of a BaseResponse wrapping one
 * resume entity, from the whole resume set down to a single section entry.
 */
package com.galdatec.model;

import com.renvatia.mylibrary.mvp.model.IBaseModel;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.entity.EduHistoryListBean;
import com.galdatec.entity.LanguageListBean;
import com.galdatec.entity.MyResumeEntity;
import com.galdatec.entity.PartDetailEntity;
import com.galdatec.entity.ProjectListBean;
import com.galdatec.entity.WorkHistoryListBean;

import io.reactivex.Observable;

public interface IResumeModel extends IBaseModel {

    /**
     * Takes no arguments and returns AllResumeEntity, while getResumes, also without arguments,
     * returns MyResumeEntity instead.
     */
    Observable<BaseResponse<AllResumeEntity>> getAllResumeData();
    Observable<BaseResponse<MyResumeEntity>> getResumes();
    /**
     * Each section getter takes the int id of one entry, while getPartDetail takes none.
     */
    Observable<BaseResponse<WorkHistoryListBean>> getWorkExper(int workHistoryId);
    Observable<BaseResponse<EduHistoryListBean>> getEduTrain(int eduHistoryId);
    Observable<BaseResponse<LanguageListBean>> getLanguage(int languageId);
    Observable<BaseResponse<PartDetailEntity>> getPartDetail();
    /**
     * Follows the per-entry pattern, with projectId selecting one ProjectListBean.
     */
    Observable<BaseResponse<ProjectListBean>> getProjectExper(int projectId);

}
