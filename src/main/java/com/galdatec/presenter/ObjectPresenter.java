/*
 * Sends profile, resume, job and settings requests for an ObjectView screen through an
 * IObjectModel, one public method per request. Each method takes the model's Observable, runs it
 * on the io scheduler and delivers results on the Android main thread. Every subscription uses a
 * LoadingDialogObserver whose onStart gives its Disposable to the base presenter's add and whose
 * onCompleteOrCancel gives it to remove. Most result handlers check isViewAttached first and then
 * branch on the status code: 1 goes to successPost or a marker string, -113 and -103 post 1 under
 * the "relogin" tag on the default EventBus, and any other code goes to fail with the server
 * message. The methods share only the view, model and disposable bookkeeping held by the base
 * presenter, and nothing here ties one request to another.
 */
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
 * The type parameters fix getView() to ObjectView and getModel() to IObjectModel, so every request
 * below can only call methods those two interfaces declare.
 */
public class ObjectPresenter extends MyBasePresenter<ObjectView, IObjectModel> {

    public ObjectPresenter(@NonNull ObjectView view, @NonNull IObjectModel iModel) {
        super(view, iModel);
    }

    //修改简历公开
    public void changeResumeState(String workResumeName, boolean workResumeStatus, String partResumeName, boolean partResumeStatus, boolean isView) {
        // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) moves
        // every callback below onto the main thread, which they need because they call the view.
        // Here partResumeName and partResumeStatus go to the model along with workResumeName and
        // workResumeStatus.
        getModel().changeResumeState(workResumeName, workResumeStatus, partResumeName, partResumeStatus).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    // Registers this request's Disposable with the base presenter.
                    // onCompleteOrCancel passes the same object to remove, so an add here with no
                    // matching remove, or the reverse, would leave the base class's bookkeeping
                    // out of step with the requests actually running.
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // A response can arrive after the screen has gone. When isViewAttached is
                        // false the method returns before any branch runs, so a detached view also
                        // drops the relogin broadcast for this request, not just the view calls.
                        if (!isViewAttached()) return;
                        // Status 1 does not reach successPost here. The view's fail receives the
                        // fixed string "change" instead, so an ObjectView implementation must
                        // treat that exact text as this request's success signal and not as an
                        // error message to display.
                        if (response.getStatusCode() == 1)
                            getView().fail("change");
                        else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            // Codes -113 and -103 are handled alike. Neither calls the view; both
                            // post the integer 1 to EventBus.getDefault() under the tag "relogin",
                            // and whatever subscriber is registered for that tag decides what
                            // happens next.
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Any other code, for example 0 or -200, shows the server's status
                            // message through fail unchanged.
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    // An error carries no BaseResponse, so the status branches above do not apply.
                    // The view gets one fixed retry-later text whatever the Throwable was, and e
                    // itself is never inspected or logged.
                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        // Hands back the Disposable given to add in onStart once the stream
                        // finishes or is cancelled.
                        remove(d);
                    }
                });
    }

    //修改单个简历公开
    public void changeOneResumeState(String workResumeName, boolean workResumeStatus, boolean isView) {
        // Single-resume variant. Only workResumeName and workResumeStatus go to the model, and
        // unlike changeResumeState, success goes through successPost.
        getModel().changeOneResumeState(workResumeName, workResumeStatus).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    // Uses the same add and remove pairing as every request in this class. The
                    // Disposable received here is the one later passed to remove.
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // The attachment check comes before any status check, so with no view
                        // attached even the -113 and -103 relogin post is skipped.
                        if (!isViewAttached()) return;
                        // On status 1 the view receives returnData, typed only as Object. Any cast
                        // or inspection is left to the view, because this presenter passes the
                        // value on without unpacking it.
                        if (response.getStatusCode() == 1)
                            getView().successPost(response.getReturnData());
                        else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            // This is the same relogin broadcast used across the class: value 1,
                            // tag "relogin", default bus.
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    // On failure only the fixed retry-later text is shown. No status message
                    // exists in this path.
                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        // Ends the Disposable's registration started in onStart.
                        remove(d);
                    }
                });
    }

    //刷新简历
    public void refreshResume(boolean isView) {
        // Takes no request data, so the model builds the whole refresh call itself. The response
        // goes through the usual three-way status branch, with returnData reaching successPost on
        // status 1.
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
                        // If the view has detached, the refresh result is discarded with no
                        // callback and no EventBus post.
                        if (!isViewAttached()) return;
                        // Status 1 forwards whatever the server returned as returnData. The
                        // presenter does not check whether it is null or empty before passing it
                        // on.
                        if (response.getStatusCode() == 1)
                            getView().successPost(response.getReturnData());
                        else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            // Both relogin codes route to EventBus rather than the view, so the
                            // view's fail is never called for them.
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // The parameter e is ignored, so a timeout, a parse failure and any other
                        // Throwable all produce the same text on screen.
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //上传简历头像
    public void changePersonHead(String realHeadUrl, boolean isView) {
        // realHeadUrl is passed to the model unchanged, and no check on it is made here.
        getModel().changePersonHead(realHeadUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the head-upload request's Disposable for later removal.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // Dropping the response when detached means a successful upload can
                        // complete without the screen ever hearing of it.
                        if (!isViewAttached()) return;
                        // On success the view receives the server's returnData, not the
                        // realHeadUrl that was sent. A caller that needs the stored value must
                        // read it from that object.
                        if (response.getStatusCode() == 1)
                            getView().successPost(response.getReturnData());
                        else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Server-side refusals surface their own status text through fail.
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Network errors get the fixed message, with no difference between upload
                        // and transport failures.
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //修改简历基本信息
    public void changeBaseNsg(String realName, boolean isAnonymous, int gender, String birthday, String startWorkTime, int education, int address, int birthAddress, int maritalStatus, int politicalStatus, int height, int weight, String idCard, boolean isView) {
        // The thirteen arguments go to changeAllBase by position. education through height are
        // six adjacent ints, so a reordering still compiles and silently sends values to the wrong
        // fields.
        getModel()
                .changeAllBase(realName, isAnonymous, gender, birthday, startWorkTime, education, address, birthAddress, maritalStatus, politicalStatus, height, weight, idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Pairs with remove in onCompleteOrCancel for the basic-information
                        // update.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // With no view attached, none of the three branches below runs.
                        if (!isViewAttached()) return;

                        // This is the braced form of the same three-way branch. Status 1 sends
                        // returnData to successPost, and the order of checks means -113 and -103
                        // are only tested once 1 has been ruled out.
                        if (response.getStatusCode() == 1) {
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            // Posts the relogin event instead of calling fail, so the view shows
                            // no error text for these two codes.
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Covers every remaining code, including validation refusals, by
                            // showing the server's message.
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // A transport failure of the thirteen-field update still shows just the
                        // generic retry text.
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }


    //注册基本信息
    public void registerBaseMsg(String realName, int gender, String birthday, int address, int nowState, String startWorkTime, int education, int workState, String workType, String workTypeName, String workAddress, int workPrice, int workPriceMode, boolean isView) {
        // Arguments go by position to registerBaseMsg, and their order differs from changeBaseNsg:
        // gender comes straight after realName here, and startWorkTime follows nowState rather than
        // birthday. Do not copy argument lists between the two.
        getModel()
                .registerBaseMsg(realName, gender, birthday, address, nowState, startWorkTime, education, workState, workType, workTypeName, workAddress, workPrice, workPriceMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registration requests use the same Disposable bookkeeping as edits.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // A registration response that arrives after the view has detached is
                        // dropped without notice.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // On status 1 the view gets returnData. Any data it needs from
                            // registration has to come from that object, because this method keeps
                            // nothing itself.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            // Relogin codes go to EventBus, not to the view.
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Any other code hands the server's message text to fail.
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Errors bypass the status branches and show the fixed retry-later text.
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
            int workHistoryId,
            int editType,
            String companyName,
            String historyName,
            String historyAddress,
            String historyStartTime,
            String historyEndTime,
            String historyContent,
            int historyTrade,
            int historyNature,
            int historyNumber,
            String historyDepartment,
            String historyReport,
            int historyPrice,
            boolean isView
    ) {
        // Fourteen arguments are forwarded by position. workHistoryId, editType, historyTrade,
        // historyNature, historyNumber and historyPrice are all ints, so their order must match the
        // model's signature exactly.
        getModel().changeWorkExper(workHistoryId, editType, companyName, historyName, historyAddress, historyStartTime, historyEndTime, historyContent, historyTrade, historyNature, historyNumber, historyDepartment, historyReport, historyPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // The work-history edit registers its Disposable in the same way as the
                        // other requests.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // The attachment guard means a result for a closed screen is silently
                        // dropped.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 passes returnData on. The int editType sent with the
                            // request does not change how the response is handled here.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            // Relogin codes are handled the same way whatever editType was sent.
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // The server message goes to fail as is.
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // The fixed text is shown for every Throwable.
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
            int eduHistoryId,
            int editType,
            int eduType,
            String eduSchool,
            String eduSpecial,
            String eduStartTime,
            String eduEndTime,
            int eduBackground,
            boolean eduState) {
        // Unlike the trailing isView flag of the other requests in this class, the last boolean
        // here, eduState, is handed to the model call.
        getModel()
                .changeEduTrain(eduHistoryId, editType, eduType, eduSchool, eduSpecial, eduStartTime, eduEndTime, eduBackground, eduState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    // Starts tracking the education-history request's Disposable.
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // The result is dropped when the view is no longer attached.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 sends returnData to successPost, even though this method's
                            // own trailing boolean was part of the request.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // For refused edits, the server's status message is what the user
                            // sees.
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // A network failure of the education edit shows only the fixed text.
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
            int workState,
            String workType,
            String workTypeName,
            String workAddress,
            int workPrice,
            int workPriceMode,
            String workBenefits,
            int nowState,
            int workComeTime,
            boolean isView) {

        // workBenefits travels as a String, while workPrice, workPriceMode, nowState and
        // workComeTime are ints. No conversion or range check happens here.
        getModel()
                .changeWorkIntent(workState, workType, workTypeName, workAddress, workPrice, workPriceMode, workBenefits, nowState, workComeTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    // Registers the job-intention update's Disposable.
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // No view, no callback: the relogin post below is also skipped in that
                        // case.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 delivers returnData to successPost.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            // Value 1 on the "relogin" tag for either session code.
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Every other code shows the server's message.
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Errors show the fixed retry-later text.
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
        // Sends one evaluation string. Nothing here checks it, so empty text reaches the model
        // exactly as given.
        getModel().changeMyEva(evaluation).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // A detached view receives nothing for this update.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // On success the view gets returnData, not the evaluation text it
                            // sent.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Any refusal text from the server is shown as is.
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
    public void changeOtherMsg(String addMessage, boolean isView) {
        // Only addMessage is sent.
        getModel().changeOtherMsg(addMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the extra-message request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // Responses after detachment are discarded.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 forwards returnData to the view.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // The server's status message goes to fail for codes other than 1,
                            // -113 and -103.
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
            int languageId,
            int editType,
            int languageType,
            String languageDegree,
            int languageRank,
            boolean isView) {
        // languageDegree is a String while the other values are ints, and it is forwarded without
        // conversion.
        getModel()
                .changeLanguage(languageId, editType, languageType, languageDegree, languageRank)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the language-ability request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // The guard stops handling when the view has gone.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Success passes returnData, whichever languageId and editType were
                            // sent.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Refusals show the server text.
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
            int projectId,
            int editType,
            String projectName,
            String companyName,
            String positionName,
            String projectStartTime,
            String projectEndTime,
            String projectDescribe,
            boolean isView) {
        // Eight values plus the isView flag arrive, and the eight are forwarded in the same order.
        // Responses follow the usual status branch, with returnData to successPost on 1.
        getModel()
                .changeProjectExper(projectId, editType, projectName, companyName, positionName, projectStartTime, projectEndTime, projectDescribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // The project-history result is ignored if the view detached first.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 hands returnData to successPost.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // The server message is shown for any other code.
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
    public void sendFeedback(String feedbackType, String feedbackContent, String feedbackTel, boolean isSecret, boolean isView) {
        // feedbackType, feedbackContent, feedbackTel and isSecret are forwarded unchanged.
        getModel()
                .sendFeedback(feedbackType, feedbackContent, feedbackTel, isSecret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the feedback request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // If the feedback screen is closed before the reply, the reply is dropped.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // On success the view receives returnData. The feedback fields
                            // themselves are not echoed back.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Server-side rejections show their status message.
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
            int workId,
            String reportReason,
            String reportContent,//举报内容
            String phoneNumber,//联系方式
            boolean isAnonymous,
            boolean isView
    ) {
        // workId is an int here, while reportReason is a String.
        getModel()
                .reportWork(workId, reportReason, reportContent, phoneNumber, isAnonymous)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the report request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // A report confirmation arriving after the view detaches is lost silently.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 forwards returnData to successPost.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Other codes show the server's message through fail.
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
    public void authAccount(String idCard, String realName, String cardImageUrl1, String cardImageUrl2, boolean isView) {
        // idCard, realName and the two card image URLs are forwarded as given. Success passes
        // returnData.
        getModel()
                .authAccount(idCard, realName, cardImageUrl1, cardImageUrl2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the identity-verification request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // No callback happens when the view is detached.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Success returns returnData. Review results, if any, must be read
                            // from that object by the view.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Refusals show the server's status message.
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
    public void addSheildCompany(int shieldState, String companyId, boolean isView) {
        // shieldState and companyId are request arguments, forwarded to the model unchanged.
        getModel()
                .addSheildCompany(shieldState, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    // companyId is a String here, while followCompany takes it as an int, so a
                    // caller holding one form must convert before calling the other. Responses use
                    // the common branch with returnData on success.
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // The result is dropped if the view detached.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 passes returnData to successPost.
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
    public void followCompany(int followState, int companyId, boolean isView) {
        // followState and companyId are request arguments, forwarded to the model unchanged.
        getModel()
                .followCompany(followState, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the follow-company request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // Detached views get neither success nor failure.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Unlike most requests here, status 1 sends getStatusMsg to
                            // successPost instead of returnData, so for this request the view
                            // receives the server's message text as its success payload.
                            getView().successPost(response.getStatusMsg());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Both success and failure deliver the status message here; only the
                            // callback used differs.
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
    public void followWork(int followState, int workId, boolean isView) {
        // followState and workId are request arguments, as in followCompany.
        getModel()
                .followWork(followState, workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the follow-job request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // The guard drops a late response.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // As in followCompany, success carries the status message rather than
                            // returnData.
                            getView().successPost(response.getStatusMsg());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Other codes show the server text through fail.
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
    public void setPersonSecret(boolean isAnonymous, boolean isHideHead, boolean isView) {
        // isAnonymous and isHideHead are sent together in one request.
        getModel()
                .setPersonSecret(isAnonymous, isHideHead)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the privacy-setting request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // Handling stops here if the view detached.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 hands returnData to successPost.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // The server message is shown for any other code.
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
    public void handInResume(int workId, boolean isView) {
        // Sends a single workId. This request's handler adds a fourth case, -140, and reports
        // every outcome through fail, so callers must read the string to learn what happened.
        getModel()
                .handInResume(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // When detached, none of the markers below is delivered.
                        if (!isViewAttached()) return;
                        // Status 1 becomes fail("1"). An ObjectView must compare the string with
                        // "1" to recognise success for this request, since successPost is never
                        // called here.
                        if (response.getStatusCode() == 1) {
                            getView().fail("1");
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            // Relogin codes are checked before -140, so they still post the
                            // EventBus event rather than reaching the view.
                            EventBus.getDefault().post(1, "relogin");
                        } else if (response.getStatusCode() == -140) {
                            getView().fail("-140");
                        } else {
                            // All remaining codes show the server's status message.
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Network failures use the fixed text, which is distinct from the "1" and
                        // "-140" markers above.
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        remove(d);
                    }
                });
    }

    //选择多个简历投递
    public void handAllResume(String workIdList, boolean isView) {
        // workIdList is one String carrying every selected job. It is built by the caller and
        // forwarded unchanged.
        getModel()
                .handAllResume(workIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the multi-job request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // The batch result is dropped if the view detached.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // One response covers the whole list: status 1 sends a single
                            // returnData to successPost, not one result per job.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // A refusal of the batch shows one server message.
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
    public void changePartResume(int editType, String deviceId, String partWorkType, String partWorkAddress, String workFreeTime, boolean isView) {
        // partWorkType, partWorkAddress and workFreeTime are forwarded as strings without checks.
        getModel()
                .changePartResume(editType, deviceId, partWorkType, partWorkAddress, workFreeTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the partial-resume edit's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // A detached view receives no callback.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 forwards returnData to successPost.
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
    public void createPartResume(int editType, String deviceId, String realName, int gender, String birthday, int address, String partWorkType, String partWorkAddress, String workFreeTime, boolean isView) {
        // editType, gender and address are ints, and the remaining fields are strings forwarded
        // unchanged.
        getModel()
                .createPartResume(editType, deviceId, realName, gender, birthday, address, partWorkType, partWorkAddress, workFreeTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the partial-resume creation's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // Late responses are discarded.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Success passes returnData on, so anything the server assigns to the
                            // new resume reaches the view only through that object.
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
    public void reduceNotice(int noticeId, int reduceType, String changeTime, boolean isView) {
        // reduceType and changeTime are forwarded as given. No range check on reduceType is made
        // here.
        getModel()
                .reduceNotice(noticeId, reduceType, changeTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the reminder-count request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // A detached view gets nothing.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 sends getStatusMsg to successPost rather than returnData,
                            // so the view's success payload here is text.
                            getView().successPost(response.getStatusMsg());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Failures deliver the same field, the status message, through fail.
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
    public void reduceApplyOpen(int comId, int type, boolean isView) {
        // Same shape as reduceNotice but without changeTime.
        getModel()
                .reduceApplyOpen(comId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the activation request's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // The result is dropped if the view detached.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Like reduceNotice, success passes the server's status message rather
                            // than returnData.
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
        // This is the one request here typed on NoticeTimeEntity rather than Object, so onResult
        // can call getTimeSlot directly without a cast.
        getModel()
                .getNoticeTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<NoticeTimeEntity>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    // The generic type of the observer must match the model's return type, or the
                    // override signature would not compile.
                    @Override
                    public void onResult(BaseResponse<NoticeTimeEntity> response) {
                        // When detached, the fetched time slot is discarded.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // On status 1 the view receives only getTimeSlot() of the returned
                            // entity. Nothing else from NoticeTimeEntity reaches it.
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
    public void setNoticeTime(String notifyTimeSlot, boolean isView) {
        // notifyTimeSlot is forwarded unchanged.
        getModel()
                .setNoticeTime(notifyTimeSlot)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the time-slot update's Disposable.
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // A detached view receives no callback.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 goes to fail with the server message, the same call the
                            // last branch makes, so for this request the view can tell acceptance
                            // from refusal only by the message text.
                            getView().fail(response.getStatusMsg());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Other codes also show the server message through fail.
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
        // Takes no request data. Responses follow the usual branch, with returnData to successPost
        // on status 1.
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
                        // The guard drops the refresh result when the view has gone.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 forwards returnData to successPost.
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
    public void addIncomingCallsRecord(int workId) {
        // No view method is called for this request: neither onResult nor onException touches the
        // view, so success and failure leave no visible trace. Only the Disposable bookkeeping has
        // an effect.
        getModel()
                .addIncomingCallsRecord(workId)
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

                    // Errors are dropped here, and the caller gets no signal that recording the
                    // call failed.
                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        // Still removes the Disposable, so the bookkeeping stays balanced even
                        // though nothing else happens.
                        remove(d);
                    }
                });
    }

    //一键发送消息
    public void sendJobMessage(String rongYunId, int workId) {
        // rongYunId and workId are forwarded unchanged. As with addIncomingCallsRecord, no handler
        // reaches the view or EventBus, so the caller learns nothing about the outcome.
        getModel()
                .sendJobMessage(rongYunId, workId)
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

                    // Failures are swallowed silently.
                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        // The matching remove for the add in onStart.
                        remove(d);
                    }
                });
    }

    /**
     * Sends nowState alone. Apart from the Disposable bookkeeping, only the relogin codes, other
     * error codes and exceptions have any effect.
     */
    public void changeNowState(int nowState, boolean isView) {
        // Only nowState is sent to the model.
        getModel()
                .changeNowState(nowState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        // Joining the two checks makes success silent: status 1 returns at once,
                        // just like a detached view, so a caller that needs to refresh after
                        // success cannot wait for successPost from this method.
                        if (!isViewAttached() || response.getStatusCode() == 1) return;
                        if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            // Reached only when the view is attached and the status is not 1.
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Every other code shows the server message.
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
    public void sendMessage(String sender, String receiver, String content) {
        // All three arguments are Strings: sender, receiver and content.
        // Both onResult and onException are empty, so neither the result nor an error reaches the
        // view or EventBus.
        getModel()
                .sendMessage(sender, receiver, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<BaseResponse<Object>>(null, false) {
                    @Override
                    public void onStart(Disposable d) {
                        // Even with empty handlers, the Disposable is still registered and later
                        // removed.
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
                        // Balances the add in onStart.
                        remove(d);
                    }
                });
    }

    /**
     * Takes no arguments and no isView flag, so the model supplies everything the request sends.
     */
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
                        // A detached view stops all handling, including the relogin post.
                        if (!isViewAttached()) return;
                        if (response.getStatusCode() == 1) {
                            // Status 1 hands returnData to successPost.
                            getView().successPost(response.getReturnData());
                        } else if (response.getStatusCode() == -113 || response.getStatusCode() == -103) {
                            EventBus.getDefault().post(1, "relogin");
                        } else {
                            // Other codes show the server's message.
                            getView().fail(response.getStatusMsg());
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        getView().fail("网络问题请稍后重试");
                    }

                    @Override
                    public void onCompleteOrCancel(Disposable d) {
                        // Removes the Disposable added in onStart.
                        remove(d);
                    }
                });
    }
}
