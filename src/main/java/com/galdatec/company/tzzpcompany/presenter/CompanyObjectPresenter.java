/*
 * Turns company-side edit actions into asynchronous model requests and routes each server reply
 * back to a CompanyObjectView. Every public method forwards its arguments to the matching
 * ICompanyInfoModel call, runs that call on the RxJava io scheduler and observes on the Android
 * main thread, so view callbacks happen on the UI thread. Most replies follow one status scheme: 1
 * is success, -113 and -103 post the value 1 on the default EventBus under the tag "relogin", and
 * any other code shows the server's status message through fail(). Each subscription's Disposable
 * goes to the inherited add() when it starts and to remove() when it completes or is cancelled.
 * The methods share no fields, so they can be called in any order.
 */
package com.galdatec.company.tzzpcompany.presenter;

import android.support.annotation.NonNull;

import com.renvatia.mylibrary.mvp.presenter.MyBasePresenter;
import com.renvatia.mylibrary.retrofit.LoadingDialogObserver;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.galdatec.company.tzzpcompany.model.ICompanyInfoModel;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * Binds CompanyObjectView as the view type and ICompanyInfoModel as the model type for the
 * inherited getView(), getModel() and isViewAttached() helpers. The class declares no fields of
 * its own, so one request never reads state left by another, apart from whatever add() and
 * remove() record in the base class.
 */
public class CompanyObjectPresenter extends MyBasePresenter<CompanyObjectView,
        ICompanyInfoModel> {
    public CompanyObjectPresenter(@NonNull CompanyObjectView view, @NonNull ICompanyInfoModel model) {
        super(view, model);
    }

    /**
     * Sends the basic company profile. Type, trade, head count and address are int codes, while
     * registered capital, founding time and description stay Strings and are passed on without
     * parsing or checks, so any format rules for them are left to the model or the server.
     */
    public void changeCompanyBase(int companyType, int companyTrade, int companyNumberOfPeople, int companyAddress,
                                  String companyMoney, String companyCreateTime, String companyDetail, boolean isShowLoading) {
        // subscribeOn(Schedulers.io()) runs the model request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) moves every callback below back onto it. That
        // is why the observer can call view methods directly; without observeOn the results would
        // arrive on a background thread.
        getModel().changeCompanyBase(companyType, companyTrade, companyNumberOfPeople, companyAddress, companyMoney, companyCreateTime, companyDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    // Receives the parsed reply. Here the status code inside it, not an exception,
                    // decides between success and failure.
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        // The request can outlive the screen, so the whole reply is skipped when
                        // no view is attached. The relogin post sits inside this check too, so a
                        // reply that arrives after detachment posts no event even for -113 or
                        // -103.
                        if (isViewAttached()) {
                            // Only code 1 counts as success. A reply with code 0 or 2, for
                            // example, falls through to the failure branches below.
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // The return data is handed over as a plain Object without a cast,
                                // so the view decides how to read it. Several requests in this
                                // presenter end in this same callback, so the callback alone does
                                // not say which request succeeded.
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                // Codes -113 and -103 are treated alike and never reach fail();
                                // the server's message for them is not shown.
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    // Posts the Integer 1 to the default simple EventBus with the
                                    // tag "relogin", so only subscribers registered for that tag
                                    // receive it. The presenter does not wait for or learn what
                                    // those subscribers do.
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    // Any other non-success code, such as -1, shows the server's
                                    // own status message text through fail(), passed on exactly as
                                    // getStatusMsg() returns it.
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    // Called as the subscription begins, before any result arrives.
                    @Override
                    public void onStart(@NonNull Disposable d) {
                        // Registers this request's Disposable with the base presenter through
                        // add(); it is the first half of a pair closed in onCompleteOrCancel.
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        // Undoes the add() made in onStart for the same Disposable, once the
                        // stream completes or is cancelled.
                        remove(d);
                    }

                    // Runs for errors raised by the request itself, not for non-1 status codes,
                    // which onResult handles.
                    @Override
                    public void onException(@NonNull Throwable e) {
                        // Shows a fixed Chinese text that means a network problem, please try
                        // again later. The exception's own message is not passed to the view.
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Sends contact and location details. The two show flags and isUsePhone are booleans, latitude
     * and longitude are doubles passed without range checks, and fax, postal code and website are
     * free Strings. The reply is handled like changeCompanyBase and ends in successUpdate() on
     * code 1.
     */
    public void changeCompanyContact(String contactName, String contactPhone,
                                     boolean isShowPhone, boolean isShowEmail, double companyLat, double companyLng,
                                     String companyDetailAddress, boolean isUsePhone, String companyFax, String postalCode, String companyWeb,
                                     boolean isShowLoading) {
        // Eleven values go to the model by position. The booleans isShowPhone, isShowEmail and
        // isUsePhone, and the doubles companyLat and companyLng, could be swapped without a
        // compile error, so their order must match the model's parameter list.
        getModel().changeCompanyContact(contactName, contactPhone, isShowPhone,
                isShowEmail, companyLat, companyLng, companyDetailAddress, isUsePhone, companyFax, postalCode, companyWeb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            // Code 1 sends the return data to successUpdate(), the same callback
                            // the other profile edits use.
                            if (objectBaseResponse.getStatusCode() == 1) {
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        // A thrown error gets the same fixed retry text as every other request
                        // here, so the view cannot tell from the text which call failed.
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }


    /**
     * Only the workBenefits String reaches the model. Any set of benefits has to arrive here
     * already combined into that one String, because no splitting or joining happens in this
     * method.
     */
    public void changeCompanyBenifit(String workBenefits, boolean isShowLoading) {
        // The model call takes the single text value; the rest of the chain and the status
        // handling match the other profile edits.
        getModel().changeCompanyBenifit(workBenefits)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // On code 1 the return data goes to successUpdate(), so the
                                // benefits screen and the other edit screens share one success
                                // path.
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Sends the company name, business registration code, legal representative and licence image
     * URL as given. Success goes to successUpdate().
     */
    public void changeCompanyCard(String companyName, String businessCode, String companyRepresentative,
                                  String businessImageUrl, boolean isShowLoading) {
        // The four values are all Strings passed by position, so swapping businessCode and
        // companyRepresentative, for example, would compile and send the wrong fields.
        getModel().changeCompanyCard(companyName, businessCode, companyRepresentative, businessImageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Adds one department by name. Unlike the profile edits, its success carries no data back to
     * the view.
     */
    public void addDepartment(String departmentName, boolean isShowLoading) {
        getModel().addDepartment(departmentName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // Success goes through fail() with a fixed text meaning the
                                // department was added. The view gets the same callback for
                                // success and failure and can tell them apart only by the string,
                                // so changing this text can change how the view reacts.
                                getView().fail("添加部门成功");
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    // A refused addition, a duplicate name for example, would show
                                    // the server's own message here, since only 1 and the two
                                    // relogin codes are singled out.
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }


    //删除职位
    public void delWork(int workId, boolean isShowLoading) {
        // Deletes a job by workId. The return data of a successful delete is not passed on.
        getModel().delWork(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // The success text, meaning the job was deleted, is delivered
                                // through fail(), the same channel used for errors.
                                getView().fail("删除职位成功");
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    //修改职位状态
    public void changeWorkState(int workId, int workShowState, boolean isShowLoading) {
        // workShowState is read later inside the callback, so it must stay effectively final.
        // Reassigning the parameter before this call would not compile.
        getModel().changeWorkState(workId, workShowState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // The message depends on the workShowState that was sent, not on
                                // anything in the response. 1 gives the activate text and 3 gives
                                // the republish text. Every other value, such as 2 or 0, falls
                                // through to the block text.
                                if (workShowState == 1) {
                                    getView().fail("激活职位成功");
                                } else if (workShowState == 3) {
                                    getView().fail("重新发布成功");
                                } else {
                                    getView().fail("屏蔽职位成功");
                                }
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    // Even for a state change, the relogin codes are posted before
                                    // any message logic, so a -103 reply never shows the activate,
                                    // republish or block text.
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }


    /**
     * Sends only the avatar URL. A code 1 reply produces no view callback at all, so this method
     * itself never confirms a successful upload to the screen.
     */
    public void changeCompanyHead(String headUrl, boolean isShowLoading) {
        getModel().changeCompanyHead(headUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        // success is silent; only failures are reported
                        if (isViewAttached() && objectBaseResponse.getStatusCode() != 1) {
                            // Since the success check is folded into the outer condition, this
                            // block sees only non-1 codes; -113 and -103 still post the relogin
                            // event, and every other code shows the server message.
                            if (objectBaseResponse.getStatusCode() == -113 ||
                                    objectBaseResponse.getStatusCode() == -103) {
                                EventBus.getDefault().post(1, "relogin");
                            } else {
                                getView().fail(objectBaseResponse.getStatusMsg());
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        // The retry text is the only feedback this method can give when the
                        // request itself throws, because success is silent.
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Creates or updates a full-time job; workId is forwarded unchanged, and nothing here branches
     * on its value. Salary values stay Strings, while gender, education, experience, head count
     * and department are int codes.
     */
    public void publishWork(int workId, String workName, String workType,
                            int workAddress, String workDetailAddress, String baseWorkPrice, String totalSalary, int workNeedNum,
                            int workGender, int workEdu, int workExper, int departmentId,
                            String workBenefits, String workDemand, String contactName, String contactTel, boolean isShowLoading) {
        // Arguments go to the model positionally. totalSalary is a String and workNeedNum an int,
        // in that order, so keep the order aligned with the model signature.
        getModel().publishWork(workId, workName, workType,
                workAddress, workDetailAddress, baseWorkPrice, totalSalary, workNeedNum,
                workGender, workEdu, workExper, departmentId,
                workBenefits, workDemand, contactName, contactTel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // On code 1 the view receives the server's return data through
                                // successUpdate(), the same as for a published part-time or
                                // headhunting job.
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Publishes a part-time job with its price and price unit and its working times.
     * Success goes to successUpdate().
     */
    public void publishPartWork(int workId, String partWorkName, String partWorkType, int partWorkPrice,
                                int partWorkUnit, String partWorkTime, String workEndTime, int partWorkSettleType, String workPublishTime,
                                int partWorkGender, int partWorkAgeMin, int partWorkAgeMax, int partWorkNeedNum, int partWorkDepartment, String partWorkDemand,
                                int partWorkAddress, String partWorkDetailAddress, String contactPerson, String contactTel,
                                boolean isShowLoading) {
        // Arguments pass straight through in the model's order. Here partWorkSettleType comes
        // before workPublishTime, the reverse of publishWork's String-then-int pair, and both
        // neighbours are easy to swap: an int and a String.
        getModel().publishPartWork(workId, partWorkName, partWorkType, partWorkPrice, partWorkUnit, partWorkTime, workEndTime,
                partWorkSettleType, workPublishTime, partWorkGender, partWorkAgeMin, partWorkAgeMax, partWorkNeedNum, partWorkDepartment, partWorkDemand,
                partWorkAddress, partWorkDetailAddress, contactPerson, contactTel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    // The part-time publish uses exactly the same reply handling as publishWork;
                    // only the arguments sent differ.
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // Success hands the return data to the view; the price and unit
                                // values sent are not echoed back by this presenter.
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    //更新公司风采
    public void updateCompanyPhoto(String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4,
                                   String photoUrl5, String photoUrl6, String photoUrl7, String photoUrl8, String photoUrl9,
                                   String photoUrl10, String photoUrl11, String photoUrl12, boolean isShowLoading) {
        // Twelve image slots are passed positionally, photoUrl1 to photoUrl12. Changing which slot
        // a picture uses changes where the model receives it.
        getModel().updateCompanyPhoto(photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, photoUrl6, photoUrl7,
                photoUrl8, photoUrl9, photoUrl10, photoUrl11, photoUrl12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // Success returns the server data through successUpdate(). Each
                                // slot is sent as given, and no slot is skipped, filled or
                                // reordered here, so a blank slot still reaches the model in its
                                // place.
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Invites a candidate for a job. isParttimeResume, workId and interviewTime are forwarded
     * unchanged, and the return data goes to successUpdate().
     */
    public void inviteWorker(int resumeId, boolean isParttimeResume, int workId,
                             String interviewTime, String interviewAddress, String remark, boolean isShowLoading) {
        // resumeId together with isParttimeResume picks the resume, and workId names the job it is
        // invited to. interviewAddress and remark are free text passed without checks.
        getModel().inviteWorker(resumeId, isParttimeResume, workId, interviewTime, interviewAddress, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // The return data goes to successUpdate(), unlike refuseWorker and
                                // remarkResume, which only show a fixed text.
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Accepts a candidate and sends an interview time, address, remark and status with it.
     * Success passes the return data to the view.
     */
    public void agreeWorker(int resumeId, boolean isParttimeResume, int workId, String interviewTime, String interviewAddress,
                            String remark, int status, boolean isShowLoading) {
        // Differs from inviteWorker only by the extra status int. Both end in the same
        // successUpdate() path, so a view using both cannot tell which one succeeded from the
        // callback alone.
        getModel().agreeWorker(resumeId, isParttimeResume, workId, interviewTime, interviewAddress, remark, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Declines a candidate with the given status. The view only gets a fixed text on success.
     */
    public void refuseWorker(int resumeId, boolean isParttimeResume, int workId, int status, boolean isShowLoading) {
        // Declines a candidate by resume, part-time flag, job and status; these four values are
        // all the model receives.
        getModel().refuseWorker(resumeId, isParttimeResume, workId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // A successful refusal is shown as a fixed message through fail().
                                // The status argument does not change the text.
                                getView().fail("婉拒");
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    // A failed refusal shows the server message, so the fixed
                                    // success text is the only string the view sees when the call
                                    // works.
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }


    /**
     * 备注简历
     *
     * @param resumeId
     * @param isParttimeResume
     * @param remarkContent
     */
    public void remarkResume(int resumeId, boolean isParttimeResume, String remarkContent, boolean isShowLoading) {
        // Sends the remark text for one resume, picked by resumeId and the part-time flag. No
        // length or empty-text check is made before the call.
        getModel().remarkResume(resumeId, isParttimeResume, remarkContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // The confirmation text is fixed and goes through fail(), whatever
                                // isParttimeResume or remarkContent were.
                                getView().fail("已备注");
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * 收藏简历
     *
     * @param resumeId
     * @param isParttimeResume
     * @param status
     */
    public void followResume(int resumeId, boolean isParttimeResume, int status, boolean isShowLoading) {
        // Sends the favourite status for one resume. The reply handling adds a special case, -151,
        // that no other method here has.
        getModel().followResume(resumeId, isParttimeResume, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // The same fixed text is shown for any status value sent. The view
                                // cannot tell from it which status the server applied.
                                getView().fail("收藏");
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    // Code -151 is singled out: the view gets the code itself as
                                    // text instead of the server message. For example, a reply
                                    // with code -151 calls fail("-151"), while code -2 calls
                                    // fail() with the server's message.
                                    if (objectBaseResponse.getStatusCode() == -151) {
                                        // Appending an empty String turns the int into its decimal
                                        // text, so a view that compares against "-151" depends on
                                        // this exact form, minus sign included.
                                        getView().fail(objectBaseResponse.getStatusCode() + "");
                                    } else {
                                        getView().fail(objectBaseResponse.getStatusMsg());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Takes a plain id instead of the resumeId and part-time flag pair used by the other resume
     * calls; on code 1 the return data goes to successUpdate().
     */
    public void deleteResume(int id, boolean isShowLoading) {
        getModel().deleteResume(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    public void applySecretResume(int resumeId, int resumeType, boolean isShowLoading) {
        // resumeType is an int here, whereas the other resume calls take the boolean
        // isParttimeResume; it is forwarded without any conversion between the two forms.
        getModel().applySecretResume(resumeId, resumeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // A successful application hands its return data to the view, so
                                // whatever the server sends back is left for the screen to use.
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Reports a resume with the given reason, content and phone number. The isParttimeResume flag
     * is forwarded as is.
     */
    public void reportResume(int resumeId, boolean isParttimeResume, String reportReason, String reportContent, String phoneNumber, boolean isAnonymous) {
        // Unlike most calls here, this one takes no isShowLoading flag: its last boolean is
        // isAnonymous, which is part of what the model receives, so it cannot be dropped without
        // changing the model signature.
        getModel().reportResume(resumeId, isParttimeResume, reportReason, reportContent, phoneNumber, isAnonymous)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // On code 1 the return data goes to successUpdate(); the report
                                // fields and the anonymity flag are not echoed back by this
                                // presenter.
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Takes no target, so the model call carries no arguments; which jobs are refreshed is decided
     * entirely by the model.
     */
    public void refreshWork(boolean isShowLoading) {
        // refresgWork is the model method's name as declared; changing the spelling only here
        // would not compile.
        getModel().refresgWork()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // The success text, meaning the refresh succeeded, is delivered
                                // through fail(), like the other fixed confirmations in this
                                // class.
                                getView().fail("刷新成功");
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * 发送简历消息
     *
     * @param rongYunId
     * @param isPartTime
     */
    public void sendResumeMessage(String rongYunId, boolean isPartTime) {
        // isPartTime is handed to the model along with rongYunId.
        getModel().sendResumeMessage(rongYunId, isPartTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    // onResult does nothing, so no reply reaches the view or the event bus,
                    // neither success nor a relogin code. The observer exists only so the
                    // Disposable is passed to add() and remove().
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    // Errors are dropped without any view callback, so the caller gets no signal
                    // for any outcome of this request.
                    @Override
                    public void onException(@NonNull Throwable e) {
                    }
                });
    }


    /**
     * 清除消息
     *
     * @param companyId
     */
    public void clearMessage(int companyId) {
        // Clears messages for the given companyId. Like sendResumeMessage, it only registers and
        // removes the Disposable and reacts to no reply or error.
        getModel().clearMessage(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    // An empty result handler means the status code, including -113 and -103, is
                    // never checked for this request.
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {

                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    // A thrown error is also ignored, so a failed clear leaves no trace on the
                    // screen.
                    @Override
                    public void onException(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Publishes a headhunting job. Note that workAddress is an int (the district id), unlike the
     * String workDetailAddress next to it.
     */
    public void publishHeadWork(int workId, String workName, String workPrice, String workDemand,
                                int workAddress, String workDetailAddress, String contactName, String contactTel, boolean isShowLoading) {
        // workPrice travels as a String and workAddress as an int; the eight values keep the
        // model's parameter order, and the two contact Strings at the end could be swapped without
        // a compile error.
        getModel().publishHeadWork(workId, workName, workPrice, workDemand, workAddress, workDetailAddress, contactName, contactTel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // Success hands the return data to the view, the same as the
                                // full-time and part-time publish calls.
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }

    /**
     * Deletes a headhunting job by workId. Unlike delWork, success passes the return data to
     * successUpdate() instead of a fixed text through fail().
     */
    public void deleteHeadWork(int workId, boolean isShowLoading) {
        getModel().deleteHeadWork(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull BaseResponse<Object> objectBaseResponse) {
                        if (isViewAttached()) {
                            if (objectBaseResponse.getStatusCode() == 1) {
                                // Because this path uses successUpdate(), a view that handles both
                                // job deletions has to listen on two different callbacks.
                                getView().successUpdate(objectBaseResponse.getReturnData());
                            } else {
                                if (objectBaseResponse.getStatusCode() == -113 ||
                                        objectBaseResponse.getStatusCode() == -103) {
                                    EventBus.getDefault().post(1, "relogin");
                                } else {
                                    getView().fail(objectBaseResponse.getStatusMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart(@NonNull Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onCompleteOrCancel(@NonNull Disposable d) {
                        remove(d);
                    }

                    @Override
                    public void onException(@NonNull Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }
                });
    }
}
