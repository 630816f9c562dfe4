package com.galdatec.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.entity.system.NoticeTimeEntity;
import com.galdatec.model.IObjectModel;
import com.galdatec.view.ObjectView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * Presenter for resume, profile and job-interaction requests. Every public method starts one model
 * call, runs it on the RxJava io scheduler and delivers the callbacks on the Android main thread.
 * Most methods share one status rule: 1 is success, -113 and -103 post a "relogin" event, and any
 * other code goes to the view's fail with the server's statusMsg. Methods that depart from this
 * rule say so at their call.
 */
public class ObjectPresenter extends MyBasePresenter<ObjectView, IObjectModel> {

    /**
     * Both the view and the model are required. Every request method reaches them only through
     * getView and getModel.
     */
    public ObjectPresenter(@NonNull ObjectView view, @NonNull IObjectModel iModel) {
        super(view, iModel);
    }

    //修改简历公开
    public void changeResumeState(String resumeId, boolean pub, String token, boolean show, boolean isView) {
        // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) moves
        // every callback below onto the main thread, which they need because they call the view.
        // Here token and show go to the model along with resumeId and pub.
        getModel().changeResumeState(resumeId, pub, token, show).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The disposable is registered with the presenter through add when the
                        // request starts, and onCompleteOrCancel hands the same one to remove.
                        // Keep this add/remove pair together whenever the block is copied.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // A result that arrives after the view detached is dropped here. The drop
                        // also covers the relogin post, so a -113 or -103 received while detached
                        // triggers nothing.
                        if (!isViewAttached()) return;
                        // In this method, success is reported through fail("change"), not
                        // successPost. The view's fail handler has to recognise the literal
                        // "change" as the success marker, and not show it as an error.
                        if (response.getStatusCode() == 1)
                            getView().fail("change");
                        else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            // Posts the value 1 under the tag "relogin" on the default EventBus.
                            // Whoever subscribes to that tag handles it, and the view itself gets
                            // no call for these two codes.
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Any other status shows the server's own statusMsg text unchanged.
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Exceptions from the request or the response handling land here with a
                        // fixed message meaning "network problem, please retry later". The
                        // server's message is not available on this path.
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        // Releases the disposable registered in onStart, whether the call
                        // completed or was cancelled.
                        remove(d);
                    }
                });
    }

    //修改单个简历公开
    public void changeOneResumeState(String resumeId, boolean disclose, boolean isView) {
        // Single-resume variant. Only resumeId and disclose go to the model, and unlike
        // changeResumeState, success goes through successPost.
        getModel().changeOneResumeState(resumeId, disclose).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        // The untyped returnData is handed to successPost as is. The view must
                        // know which request it made in order to read it.
                        if (response.getStatusCode() == 1)
                            getView().successPost(response.getReturnData());
                        else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //刷新简历
    public void refreshResume(boolean isView) {
        // The model call takes no arguments. Success passes returnData to successPost.
        getModel()
                .refreshResume().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1)
                            getView().successPost(response.getReturnData());
                        else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //上传简历头像
    public void changePersonHead(String personHead, boolean isView) {
        // personHead is passed to the model unchanged, and no check on it is made here.
        getModel().changePersonHead(personHead).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1)
                            getView().successPost(response.getReturnData());
                        else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //修改简历基本信息
    public void changeBaseNsg(String name, boolean isPub, int sex, String birthday, String phone, int nationId, int native_place_id, int living_place_id, int degree_id, int work_status_id, int resume_id, int power, String email, boolean isView) {
        // The thirteen arguments go to changeAllBase by position. nationId through resume_id are
        // six adjacent ints, so a reordering still compiles and silently sends values to the wrong
        // fields.
        getModel()
                .changeAllBase(name, isPub, sex, birthday, phone, nationId, native_place_id, living_place_id, degree_id, work_status_id, resume_id, power, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;

                        // Success passes returnData. The relogin and fail branches below follow
                        // the shared rule.
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }


    //注册基本信息
    public void registerBaseMsg(String name, int sex, String birthday, int natureId, int nationId, String phone, int nativePlaceId, int livePlaceId, String email, String resumeName, String token, int worlStateld, int power, boolean isView) {
        // Arguments go by position to registerBaseMsg, and their order differs from changeBaseNsg:
        // phone follows nationId here, and email comes before resumeName and token. Do not copy
        // argument lists between the two.
        getModel()
                .registerBaseMsg(name, sex, birthday, natureId, nationId, phone, nativePlaceId, livePlaceId, email, resumeName, token, worlStateld, power)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        // Success passes returnData to successPost.
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }


    //修改工作经验
    public void changeWorkExper(
            int experId,
            int isrecent,
            String start_time,
            String end_time,
            String company_name,
            String company_nature,
            String company_scale,
            String company_position,
            int work_id,
            int industry_id,
            int resume_id,
            String achievement,
            String group_name,
            int type,
            boolean isView
    ) {
        // Fourteen arguments are forwarded by position. experId, isrecent, work_id, industry_id,
        // resume_id and type are all ints, so their order must match the model's signature
        // exactly.
        getModel().changeWorkExper(experId, isrecent, start_time, end_time, company_name, company_nature, company_scale, company_position, work_id, industry_id, resume_id, achievement, group_name, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //修改教育经历
    public void changeEduTrain(
            int experId,
            int user_resume_id,
            int is_recent,
            String start_time,
            String end_time,
            String school,
            String major,
            int type,
            boolean isView) {
        // Unlike the other requests in this class, isView is also handed to the model call here.
        getModel()
                .changeEduTrain(experId, user_resume_id, is_recent, start_time, end_time, school, major, type, isView)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        // Success passes returnData to successPost.
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //修改求职意向
    public void changeWorkIntent(
            int intentId,
            String workArea,
            String working_time,
            String werkTag,
            int industry,
            int job,
            String day_salary,
            int user_resume_id,
            int white_collar,
            boolean isView) {

        // day_salary travels as a String, while industry, job, user_resume_id and white_collar are
        // ints. No conversion or range check happens here.
        getModel()
                .changeWorkIntent(intentId, workArea, working_time, werkTag, industry, job, day_salary, user_resume_id, white_collar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        // Success passes returnData to successPost.
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //修改基本信息自我评价等
    public void changeMyEva(String evaluation, boolean isView) {
        // The evaluation text is forwarded unchanged.
        getModel().changeMyEva(evaluation).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //修改其他信息
    public void changeOtherMsg(String resumeName, boolean isView) {
        // Only resumeName is sent.
        getModel().changeOtherMsg(resumeName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //修改语言能力
    public void changeLanguage(
            int voca_id,
            int user_resume_id,
            int index_id,
            String level_id,
            int type,
            boolean isView) {
        // level_id is a String while the other ids are ints, and it is forwarded without
        // conversion.
        getModel()
                .changeLanguage(voca_id, user_resume_id, index_id, level_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //修改项目经历
    public void changeProjectExper(
            int proj_id,
            int user_resume_id,
            String prj_name,
            String prj_start_time,
            String prj_end_time,
            String prj_describe,
            String prj_duation,
            String work_duation,
            boolean isView) {
        // Dates and durations are forwarded as strings. No format or ordering check between the
        // start and end times is made here.
        getModel()
                .changeProjectExper(proj_id, user_resume_id, prj_name, prj_start_time, prj_end_time, prj_describe, prj_duation, work_duation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }


    //发送反馈
    public void sendFeedback(String message, String contact, String device, boolean addReply, boolean isView) {
        // message, contact, device and addReply are forwarded unchanged.
        getModel()
                .sendFeedback(message, contact, device, addReply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //举报
    public void reportWork(
            int to_user_id,
            String task_id,
            String content,//举报内容
            String phone,//联系方式
            boolean isAdd,
            boolean isView
    ) {
        // to_user_id is an int here, while task_id is a String.
        getModel()
                .reportWork(to_user_id, task_id, content, phone, isAdd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //提交照片验证
    public void authAccount(String persoHead, String cerUrl, String users, String push_token, boolean isView) {
        // The image values and push_token are forwarded as given. Success passes returnData.
        getModel()
                .authAccount(persoHead, cerUrl, users, push_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //屏蔽该公司
    public void addSheildCompany(int id, String statusMsg, boolean isView) {
        // The statusMsg parameter is a request argument sent to the model, unrelated to
        // response.getStatusMsg() in the callback below.
        getModel()
                .addSheildCompany(id, statusMsg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Success passes returnData to successPost.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //关注该公司
    public void followCompany(int cmp_user_id, int statusCode, boolean isView) {
        // statusCode here is a request argument for the model, not the response's status code
        // checked below.
        getModel()
                .followCompany(cmp_user_id, statusCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Success passes the server's statusMsg text to successPost, not
                            // returnData, so the view receives a message string.
                            getView().successPost(response.getStatusMsg());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //关注该工作
    public void followWork(int work_id, int statusCode, boolean isView) {
        // statusCode is a request argument, as in followCompany.
        getModel()
                .followWork(work_id, statusCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // As in followCompany, success hands the statusMsg text to
                            // successPost.
                            getView().successPost(response.getStatusMsg());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }


    //设置隐藏简历
    public void setPersonSecret(boolean hide, boolean onlyVisible, boolean isView) {
        // hide and onlyVisible are sent together in one request.
        getModel()
                .setPersonSecret(hide, onlyVisible)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //投递一个简历
    public void handInResume(int resumeId, boolean isView) {
        // This method has two extra outcomes besides the shared rule, and both are reported
        // through fail.
        getModel()
                .handInResume(resumeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Success is reported as fail("1"). The view's fail handler must check
                            // for the literal "1" before treating the text as an error.
                            getView().fail("1");
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else if (response.getStatusCode() == -140) {
                            // -140 is passed on as the literal "-140" and not as the server
                            // message. It is checked after the relogin codes, but the codes are
                            // distinct, so the branch order does not change the result.
                            getView().fail("-140");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //选择多个简历投递
    public void handAllResume(String ids, boolean isView) {
        // ids is one String carrying every selected resume. It is built by the caller and
        // forwarded unchanged.
        getModel()
                .handAllResume(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Success passes returnData to successPost.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }


    //修改部分简历
    public void changePartResume(int proj_id, String title, String start_time, String end_time, String description, boolean isView) {
        // The dates and description are forwarded as strings without checks.
        getModel()
                .changePartResume(proj_id, title, start_time, end_time, description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //创建部分简历
    public void createPartResume(int user_resume_id, String type, String title, int year, String doses_name, int doses_weight, String duration, String process_yield, String distributing_sales, boolean isView) {
        // year and doses_weight are ints, and the remaining fields are strings forwarded
        // unchanged.
        getModel()
                .createPartResume(user_resume_id, type, title, year, doses_name, doses_weight, duration, process_yield, distributing_sales)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //简历减少提醒数量
    public void reduceNotice(int cmp_job_id, int notice_num, String reason, boolean isView) {
        // notice_num and reason are forwarded as given. No range check on notice_num is made here.
        getModel()
                .reduceNotice(cmp_job_id, notice_num, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Success passes the statusMsg text, not returnData, to successPost.
                            getView().successPost(response.getStatusMsg());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //立即激活
    public void reduceApplyOpen(int cmp_job_id, int notice_num, boolean isView) {
        // Same shape as reduceNotice but without a reason.
        getModel()
                .reduceApplyOpen(cmp_job_id, notice_num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Success hands the statusMsg text to successPost.
                            getView().successPost(response.getStatusMsg());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //获取设置消息提示的时间段
    public void getNoticeTime(boolean isView) {
        // This is the only request here typed as NoticeTimeEntity rather than Object.
        getModel()
                .getNoticeTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<NoticeTimeEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<NoticeTimeEntity> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Only the time slot from the entity reaches successPost, not the
                            // whole entity.
                            getView().successPost(response.getReturnData().getTimeSlot());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //设置消息提示的时间段
    public void setNoticeTime(String timeSlot, boolean isView) {
        // timeSlot is forwarded unchanged.
        getModel()
                .setNoticeTime(timeSlot)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Success also calls fail with the server's statusMsg, just like the
                            // other-status branch below. The view receives both outcomes through
                            // the same callback and can tell them apart only by the message text.
                            getView().fail(response.getStatusMsg());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //自动刷新
    public void autoRefresh(boolean isView) {
        // The model call takes no arguments. Success passes returnData.
        getModel()
                .autoRefresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //添加我的打电话记录
    public void addIncomingCallsRecord(int user_id) {
        // The outcome of this request never reaches the view. No view call is made on any status
        // or on an exception, and no relogin event is posted for any status.
        getModel()
                .addIncomingCallsRecord(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (isViewAttached() && response.getStatusCode() != 1
                                && response.getStatusCode() != -113) {
                            response.getStatusCode();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //一键发送消息
    public void sendJobMessage(String buildRequestBody, int user_job_id) {
        // As with addIncomingCallsRecord, the view is never called and no relogin event is posted
        // for any status or exception.
        getModel()
                .sendJobMessage(buildRequestBody, user_job_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (isViewAttached() && response.getStatusCode() != 1
                                && response.getStatusCode() != -113) {
                            response.getStatusCode();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    public void changeNowState(int stateId, boolean isView) {
        // Only stateId is sent to the model.
        getModel()
                .changeNowState(stateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // A success is silent: status 1 returns here with no view call. Only the
                        // relogin codes, other failures and exceptions reach the view.
                        if (!isViewAttached() || response.getStatusCode() == 1) return;
                        if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //主动沟通
    public void sendMessage(String to_user_id, String buildRequestBody, String isBuildNameCard) {
        // All three arguments are Strings, including to_user_id, which is an int in reportWork.
        // Both onResult and onException are empty, so neither the result nor an error reaches the
        // view or EventBus.
        getModel()
                .sendMessage(to_user_id, buildRequestBody, isBuildNameCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {

                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    public void becomeTalent() {
        // Results follow the shared status rule, and a network error reaches the view's fail.
        getModel()
                .becomeTalent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }
}
