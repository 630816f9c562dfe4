/*
 * Fetches the recruitment app's lookup lists and a few single records from one REST host with
 * Retrofit, and either stores them in MyData's static slots or hands them to a view callback. Each
 * call is asynchronous: the public method enqueues the request and returns at once, and the
 * Retrofit callback later runs on the Android main thread. Lookup loaders such as getTrades store
 * data only when the body has statusCode 1, and ignore every other outcome. View-based methods
 * report three outcomes: success data, the server's statusMsg, or a fixed network-error text when
 * there is no body or the call fails. The two constructors build different service proxies, so
 * which methods work depends on how the instance was built.
 */
package com.galdatec.service;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.renvatia.mylibrary.retrofit.response.BaseResponse;
import com.renvatia.mylibrary.retrofit.retrofit.CustomHttpClient;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.company.tzzpcompany.entity.VipTypeEntity;
import com.galdatec.entity.AbouUsEntity;
import com.galdatec.entity.JobFairEntity;
import com.galdatec.entity.system.AllPriceUnitEntity;
import com.galdatec.entity.system.ComeTimeEntity;
import com.galdatec.entity.system.CompanyMoneyEntity;
import com.galdatec.entity.system.CompanyNumberEntity;
import com.galdatec.entity.system.CompanySearchEntity;
import com.galdatec.entity.system.CompanyTypeEntity;
import com.galdatec.entity.system.EducationEntity;
import com.galdatec.entity.system.ExperEntity;
import com.galdatec.entity.system.HotSearchEntity;
import com.galdatec.entity.system.LanguageLevelEntity;
import com.galdatec.entity.system.LanguageTypeEntity;
import com.galdatec.entity.system.NowStateEntity;
import com.galdatec.entity.system.PartPayTypeEntity;
import com.galdatec.entity.system.PartTypeListEntity;
import com.galdatec.entity.system.PriceRangeEntity;
import com.galdatec.entity.system.PriceUnitEntity;
import com.galdatec.entity.system.RongUserEntity;
import com.galdatec.entity.system.TemplateEntity;
import com.galdatec.entity.system.TradeEntity;
import com.galdatec.entity.system.WorkBenifitEntity;
import com.galdatec.entity.system.WorkTypeEntity;
import com.galdatec.entity.system.WorkTypeEntity3;
import com.galdatec.view.AboutUsView;
import com.galdatec.view.HotKeyWorkView;
import com.galdatec.view.ObjectView;
import com.galdatec.view.RongUserView;
import com.galdatec.view.SearchCompanyView;
import com.galdatec.view.SearchWorkTypeView;
import com.galdatec.view.TemplateView;
import com.galdatec.view.VipTypeView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SystemGet {
    /**
     * Set only by the no-argument constructor. Every method except bindAccount calls through it,
     * so those methods need an instance built that way; under the String constructor this field
     * stays null.
     */
    private ApiSystemGet apiSystemGet;
    /**
     * Set only by the String constructor and used only by bindAccount, so bindAccount needs an
     * instance built with an explicit key.
     */
    private ApiService apiService;
    /**
     * Holds the built Retrofit instance from which the service proxy was created. No method reads
     * it after construction.
     */
    private Retrofit retrofit;

    /**
     * Reads MyData.USER_KEY once, here. The header text is fixed for this instance's lifetime: if
     * the key is "abc" now, every request sends "Bearer abc", even after MyData.USER_KEY changes.
     * Build a new SystemGet to pick up a new key.
     */
    public SystemGet() {
        // The callback executor posts each Retrofit callback to the main looper, so onResponse and
        // onFailure run on the UI thread and can touch views and MyData without extra thread
        // handling.
        retrofit = new Retrofit.Builder()
                .baseUrl(CustomRetrofit.url("https://api.recruit.example/"))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + MyData.USER_KEY)).setShowLog(true).createOkHttpClient())
                .build();
        // Only the ApiSystemGet proxy is created here. apiService is left unset, which is why
        // bindAccount needs the other constructor.
        apiSystemGet = retrofit.create(ApiSystemGet.class);
    }

    /**
     * Same client setup as the no-argument constructor, but the bearer token comes from the
     * argument instead of MyData, for example USER_KEY "xyz" gives the header "Bearer xyz".
     */
    public SystemGet(String USER_KEY) {
        retrofit = new Retrofit.Builder()
                .baseUrl(CustomRetrofit.url("https://api.recruit.example/"))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new CustomHttpClient().addHeader(new Pair<>("Authorization", "Bearer " + USER_KEY)).setShowLog(true).createOkHttpClient())
                .build();
        // Only the ApiService proxy is created here, so on this instance only bindAccount can be
        // used.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 获取所有的主营行业
     */
    public void getTrades() {
        // Because enqueue returns at once and the callback is posted to the main looper, a caller
        // on the main thread that reads MyData trades right after this call still sees the
        // previous value. The new list lands only when onResponse runs.
        Call<BaseResponse<List<TradeEntity>>> captcha = apiSystemGet.getTrades();
        captcha.enqueue(new Callback<BaseResponse<List<TradeEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<TradeEntity>>> call, Response<BaseResponse<List<TradeEntity>>> response) {
                // Retrofit gives a null body for non-2xx HTTP replies, so both HTTP errors and
                // non-1 status codes leave MyData untouched.
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setTrades(response.body().getReturnData());
                }
            }

            // Transport failures are dropped without a retry or a report. Whatever MyData held
            // before stays in place.
            @Override
            public void onFailure(Call<BaseResponse<List<TradeEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 第三方账号绑定
     */
    public void bindAccount(int bindType,String nickname, int gender, String headUrl, String openId, ObjectView objectView) {
        // The five arguments are passed to bindWxQQ in the same order they arrive. The outcome
        // goes to objectView on the main thread.
        apiService.bindWxQQ(bindType,nickname, gender, headUrl, openId).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                // A missing body, for example from a non-2xx HTTP reply, is reported with the
                // fixed network-error text. The return stops the later getStatusCode call from
                // running on null.
                if (response.body() == null) {
                    objectView.fail("网络问题请稍后重试");
                    return;
                }
                if (response.body().getStatusCode() == 1) {
                    objectView.fail(response.body().getStatusMsg());
                } else {
                    objectView.fail(response.body().getStatusMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                // Connection or parsing failures reach objectView with the same fixed text used
                // for a missing body.
                objectView.fail("网络问题请稍后重试");
            }
        });
    }

    /**
     * 获取所有公司性质
     */
    public void getCompanyTypes() {
        // The company types are stored through MyData.setCompanyNatures. Like the other lookup
        // loaders, a failed or non-1 reply leaves the previous list in place.
        Call<BaseResponse<List<CompanyTypeEntity>>> captcha = apiSystemGet.getCompanyType();
        captcha.enqueue(new Callback<BaseResponse<List<CompanyTypeEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CompanyTypeEntity>>> call, Response<BaseResponse<List<CompanyTypeEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setCompanyNatures(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CompanyTypeEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取公司注册资金
     */
    public void getCompanyMoneys() {
        // Loads the registered-capital options into MyData.setCompanyMoneys. Only a body with
        // statusCode 1 is stored.
        Call<BaseResponse<List<CompanyMoneyEntity>>> captcha = apiSystemGet.getCompanyMoney();
        captcha.enqueue(new Callback<BaseResponse<List<CompanyMoneyEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CompanyMoneyEntity>>> call, Response<BaseResponse<List<CompanyMoneyEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setCompanyMoneys(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CompanyMoneyEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取公司人数
     */
    public void getCompanyNumbers() {
        // The company-size list is stored through MyData.setCompanyPersons when the status code is
        // 1. Other outcomes leave it unchanged.
        Call<BaseResponse<List<CompanyNumberEntity>>> captcha = apiSystemGet.getCompanyNumber();
        captcha.enqueue(new Callback<BaseResponse<List<CompanyNumberEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CompanyNumberEntity>>> call, Response<BaseResponse<List<CompanyNumberEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setCompanyPersons(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CompanyNumberEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有职位类别
     */
    public void getAllWorkTypes() {
        // Loads the full-time job category list into MyData.setWorkTypes. The list arrives after
        // this method has returned.
        Call<BaseResponse<List<WorkTypeEntity>>> captcha = apiSystemGet.getAllWorkType();
        captcha.enqueue(new Callback<BaseResponse<List<WorkTypeEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<WorkTypeEntity>>> call, Response<BaseResponse<List<WorkTypeEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setWorkTypes(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<WorkTypeEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有兼职类别
     */
    public void getPartWorkTypes() {
        // Loads the part-time category list into MyData.setPartTypes on statusCode 1 only.
        Call<BaseResponse<List<PartTypeListEntity>>> captcha = apiSystemGet.getPartType();
        captcha.enqueue(new Callback<BaseResponse<List<PartTypeListEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<PartTypeListEntity>>> call, Response<BaseResponse<List<PartTypeListEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setPartTypes(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PartTypeListEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有薪资单位
     */
    public void getPriceUnits() {
        // Stored in MyData.setPriceUnit, a separate slot from the one getAllPriceUnit fills. The
        // two loaders call different endpoints and do not overwrite each other.
        Call<BaseResponse<List<PriceUnitEntity>>> captcha = apiSystemGet.getPriceUnits();
        captcha.enqueue(new Callback<BaseResponse<List<PriceUnitEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<PriceUnitEntity>>> call, Response<BaseResponse<List<PriceUnitEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setPriceUnit(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PriceUnitEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有兼职薪资结算方式
     */
    public void getPartPayTypes() {
        // Loads the part-time settlement methods into MyData.setPartPayTypes. Failures are silent.
        Call<BaseResponse<List<PartPayTypeEntity>>> captcha = apiSystemGet.getPartPayType();
        captcha.enqueue(new Callback<BaseResponse<List<PartPayTypeEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<PartPayTypeEntity>>> call, Response<BaseResponse<List<PartPayTypeEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setPartPayTypes(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PartPayTypeEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有工作待遇
     */
    public void getBenifits() {
        // Shares WorkBenifitEntity with getSearchBenifits but uses a different endpoint and MyData
        // slot (setBenifits), so the two lists can differ.
        Call<BaseResponse<List<WorkBenifitEntity>>> captcha = apiSystemGet.getWorkBenifit();
        captcha.enqueue(new Callback<BaseResponse<List<WorkBenifitEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<WorkBenifitEntity>>> call, Response<BaseResponse<List<WorkBenifitEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setBenifits(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<WorkBenifitEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有搜索页面待遇
     */
    public void getSearchBenifits() {
        // Fills MyData.setSearchBenifits, which is kept apart from the list getBenifits stores.
        Call<BaseResponse<List<WorkBenifitEntity>>> captcha = apiSystemGet.getSearchBenifit();
        captcha.enqueue(new Callback<BaseResponse<List<WorkBenifitEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<WorkBenifitEntity>>> call, Response<BaseResponse<List<WorkBenifitEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setSearchBenifits(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<WorkBenifitEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有当前状态
     */
    public void getNowStates() {
        // Loads the current-status options into MyData.setNowStates on statusCode 1.
        Call<BaseResponse<List<NowStateEntity>>> captcha = apiSystemGet.getNowStates();
        captcha.enqueue(new Callback<BaseResponse<List<NowStateEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NowStateEntity>>> call, Response<BaseResponse<List<NowStateEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setNowStates(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NowStateEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有到岗时间
     */
    public void getComeTimes() {
        // Loads the start-date options into MyData.setComeTimes. A null body or failure changes
        // nothing.
        Call<BaseResponse<List<ComeTimeEntity>>> captcha = apiSystemGet.getComeTimes();
        captcha.enqueue(new Callback<BaseResponse<List<ComeTimeEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ComeTimeEntity>>> call, Response<BaseResponse<List<ComeTimeEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setComeTimes(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ComeTimeEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 搜索职位
     * @param searchName 搜索职位关键词
     * @param type 职位类型
     */
    public void searchWorkType(String searchName, int type, SearchWorkTypeView workTypeView) {
        // Both arguments go to the endpoint as given. For example, a body with statusCode 1 calls
        // successSearch with the returned list, and statusCode 0 calls failSearch with the
        // server's statusMsg.
        Call<BaseResponse<List<WorkTypeEntity3>>> captcha = apiSystemGet.searchWorkType(searchName, type);
        captcha.enqueue(new Callback<BaseResponse<List<WorkTypeEntity3>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<WorkTypeEntity3>>> call, Response<BaseResponse<List<WorkTypeEntity3>>> response) {
                // No body means an HTTP error or an empty reply. The view gets the fixed
                // network-error text instead of a server message.
                if (response.body() == null) {
                    workTypeView.failSearch("网络问题请稍后重试");
                    return;
                }
                if (response.body().getStatusCode() == 1) {
                    workTypeView.successSearch(response.body().getReturnData());
                } else {
                    workTypeView.failSearch(response.body().getStatusMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<WorkTypeEntity3>>> call, Throwable t) {
                workTypeView.failSearch("网络问题请稍后重试");
            }
        });
    }

    /**
     * 搜索公司
     * @param searchName 搜索公司关键词
     */
    public void searchCompany(String searchName, SearchCompanyView searchCompanyView) {
        // Same three-way outcome as searchWorkType: a statusCode 1 body goes to successCompanys,
        // any other code goes to fail with statusMsg, and no body or a failed call goes to fail
        // with the fixed text.
        Call<BaseResponse<List<CompanySearchEntity>>> captcha = apiSystemGet.searchCompany(searchName);
        captcha.enqueue(new Callback<BaseResponse<List<CompanySearchEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CompanySearchEntity>>> call, Response<BaseResponse<List<CompanySearchEntity>>> response) {
                if (response.body() == null) {
                    searchCompanyView.fail("网络问题请稍后重试");
                    return;
                }
                if (response.body().getStatusCode() == 1) {
                    searchCompanyView.successCompanys(response.body().getReturnData());
                } else {
                    searchCompanyView.fail(response.body().getStatusMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<CompanySearchEntity>>> call, Throwable t) {
                searchCompanyView.fail("网络问题请稍后重试");
            }
        });
    }

    /**
     * 获取所有的学历
     */
    public void getEdus() {
        // Loads the education levels into MyData.setEdus when the status code is 1.
        Call<BaseResponse<List<EducationEntity>>> captcha = apiSystemGet.getEdus();
        captcha.enqueue(new Callback<BaseResponse<List<EducationEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<EducationEntity>>> call, Response<BaseResponse<List<EducationEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setEdus(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<EducationEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有的语言
     */
    public void getLanguageTypes() {
        // The language list is stored through MyData.setLanguages. Errors are ignored.
        Call<BaseResponse<List<LanguageTypeEntity>>> captcha = apiSystemGet.getLanguageType();
        captcha.enqueue(new Callback<BaseResponse<List<LanguageTypeEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<LanguageTypeEntity>>> call, Response<BaseResponse<List<LanguageTypeEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setLanguages(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<LanguageTypeEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有的语言水平
     */
    public void getLanguageLevels() {
        // Loads the language proficiency levels into MyData.setLanguageLevels on statusCode 1
        // only.
        Call<BaseResponse<List<LanguageLevelEntity>>> captcha = apiSystemGet.getLanguageLevel();
        captcha.enqueue(new Callback<BaseResponse<List<LanguageLevelEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<LanguageLevelEntity>>> call, Response<BaseResponse<List<LanguageLevelEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setLanguageLevels(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<LanguageLevelEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有的工作经验
     */
    public void getExpers() {
        // Loads the work-experience options into MyData.setExpers. The previous list survives any
        // failed fetch.
        Call<BaseResponse<List<ExperEntity>>> captcha = apiSystemGet.getExpers();
        captcha.enqueue(new Callback<BaseResponse<List<ExperEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ExperEntity>>> call, Response<BaseResponse<List<ExperEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setExpers(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ExperEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有的薪资单位
     */
    public void getAllPriceUnit() {
        // Stored through MyData.setAllPriceUnits, which is separate from the setPriceUnit slot
        // filled by getPriceUnits.
        Call<BaseResponse<List<AllPriceUnitEntity>>> captcha = apiSystemGet.getAllPriceUnit();
        captcha.enqueue(new Callback<BaseResponse<List<AllPriceUnitEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<AllPriceUnitEntity>>> call, Response<BaseResponse<List<AllPriceUnitEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setAllPriceUnits(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<AllPriceUnitEntity>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取热门搜索关键词
     */
    public void getHotKetWork(HotKeyWorkView keyWorkView, int page, int size) {
        // page and size go to the endpoint unchanged. The result is one HotSearchEntity rather
        // than a list and goes to successHotKeyWork on statusCode 1.
        Call<BaseResponse<HotSearchEntity>> captcha = apiSystemGet.getHotKeyWork(page, size);
        captcha.enqueue(new Callback<BaseResponse<HotSearchEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<HotSearchEntity>> call, Response<BaseResponse<HotSearchEntity>> response) {
                // Guards the later status check against a null body and reports the fixed text.
                if (response.body() == null) {
                    keyWorkView.fail("网络问题请稍后重试");
                    return;
                }
                if (response.body().getStatusCode() == 1) {
                    keyWorkView.successHotKeyWork(response.body().getReturnData());
                } else {
                    keyWorkView.fail(response.body().getStatusMsg());
                }
            }

            // On network failure keyWorkView receives the fixed network-error message.
            @Override
            public void onFailure(Call<BaseResponse<HotSearchEntity>> call, Throwable t) {
                keyWorkView.fail("网络问题请稍后重试");
            }
        });
    }
    /**
     * 获取所有薪资范围
     */
    public void getPriceRanges() {
        // Loads the salary ranges into MyData.setPriceRanges when the status code is 1.
        Call<BaseResponse<List<PriceRangeEntity>>> captcha = apiSystemGet.getPriceRange();
        captcha.enqueue(new Callback<BaseResponse<List<PriceRangeEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<PriceRangeEntity>>> call, Response<BaseResponse<List<PriceRangeEntity>>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                    MyData.setPriceRanges(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PriceRangeEntity>>> call, Throwable t) {
            }
        });
    }
    /**
     * 获取简历模板列表
     * @param templateType 模板类型
     */
    public void getTemplate(int templateType, TemplateView templateView) {
        // templateType is passed through unchanged. A statusCode 1 body's list goes to
        // successTemplate, and any other outcome goes to failTemplate.
        Call<BaseResponse<List<TemplateEntity>>> captcha = apiSystemGet.getTemplate(templateType);
        captcha.enqueue(new Callback<BaseResponse<List<TemplateEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<TemplateEntity>>> call, Response<BaseResponse<List<TemplateEntity>>> response) {
                if (response.body() == null) {
                    templateView.failTemplate("网络问题请稍后重试");
                    return;
                }
                if (response.body().getStatusCode() == 1) {
                    templateView.successTemplate(response.body().getReturnData());
                } else {
                    templateView.failTemplate(response.body().getStatusMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<TemplateEntity>>> call, Throwable t) {
                templateView.failTemplate("网络问题请稍后重试");
            }
        });
    }

    /**
     * 获取关于我们
     */
    public void getAboutUs(AboutUsView aboutUsView) {
        // The result is a single AbouUsEntity. Success goes to successAboutUs, and server or
        // transport errors go to fail.
        Call<BaseResponse<AbouUsEntity>> captcha = apiSystemGet.getAboutUs();
        captcha.enqueue(new Callback<BaseResponse<AbouUsEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<AbouUsEntity>> call, Response<BaseResponse<AbouUsEntity>> response) {
                if (response.body() == null) {
                    aboutUsView.fail("网络问题请稍后重试");
                    return;
                }
                if (response.body().getStatusCode() == 1) {
                    aboutUsView.successAboutUs(response.body().getReturnData());
                } else {
                    aboutUsView.fail(response.body().getStatusMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AbouUsEntity>> call, Throwable t) {
                aboutUsView.fail("网络问题请稍后重试");
            }
        });
    }

    /**
     * 获取融云聊天用户信息；无回调时直接刷新融云用户信息缓存
     * @param chatId 聊天用户id
     */
    public void getRongUser(final String chatId, RongUserView rongUserView) {
        // Two modes, chosen by whether rongUserView is null. With a view, the result is reported
        // to it along with chatId. Without a view, the returned name and picture are pushed into
        // RongIM instead, and nothing is reported.
        Call<BaseResponse<RongUserEntity>> captcha = apiSystemGet.getRongUser(chatId);
        captcha.enqueue(new Callback<BaseResponse<RongUserEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<RongUserEntity>> call, final Response<BaseResponse<RongUserEntity>> response) {
                // With no view present, a missing body ends the call silently.
                if (response.body() == null) {
                    if (rongUserView != null) {
                        rongUserView.failRongUser("网络问题请稍后重试");
                    }
                    return;
                }
                // The status code is checked only in the view branch. In the branch without a
                // view, a non-null returnData is enough to update RongIM, whatever the code.
                if (rongUserView!=null){
                    if (response.body().getStatusCode() == 1) {
                        rongUserView.successRongUser(response.body().getReturnData(),chatId);
                    } else {
                        rongUserView.failRongUser(response.body().getStatusMsg());
                    }
                }else {
                    // Handles returnData being null without a view by doing nothing, so the
                    // provider and cache are left as they were.
                    if (response.body().getReturnData() != null){
                        // Replaces the app-wide RongIM user info provider. The new one answers
                        // only this chatId with its name and picture, and returns null for any
                        // other id.
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String s) {
                                // For example, if chatId is "u1", a lookup for "u2" gets null and
                                // only "u1" gets a UserInfo. Any other user relies on RongIM's own
                                // cache.
                                if (!chatId.equals(s)) {
                                    return null;
                                }
                                // The captured response is read on each lookup, so every call
                                // builds a fresh UserInfo from the same name and headPic.
                                return new UserInfo(chatId, response.body().getReturnData().getName(), Uri.parse(response.body().getReturnData().getHeadPic()));
                            }
                        }, true);
                        // Puts the same name and picture into RongIM's cache right away, in
                        // addition to installing the provider above.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(chatId, response.body().getReturnData().getName(), Uri.parse(response.body().getReturnData().getHeadPic())));
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<RongUserEntity>> call, Throwable t) {
                // Without a view, transport failures are ignored and RongIM is left unchanged.
                if (rongUserView!=null){
                    rongUserView.failRongUser("网络问题请稍后重试");
                }
            }
        });
    }

    /**
     * 获取所有会员类型
     */
    public void getVipType(VipTypeView vipTypeView) {
        // Returns the membership types to vipTypeView: statusCode 1 gives successVips, and other
        // codes, a missing body or a failed call give failVips.
        Call<BaseResponse<List<VipTypeEntity>>> captcha = apiSystemGet.getVipType();
        captcha.enqueue(new Callback<BaseResponse<List<VipTypeEntity>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<VipTypeEntity>>> call, Response<BaseResponse<List<VipTypeEntity>>> response) {
                if (response.body() == null) {
                    vipTypeView.failVips("网络问题请稍后重试");
                    return;
                }
                if (response.body().getStatusCode() == 1) {
                    vipTypeView.successVips(response.body().getReturnData());
                } else {
                    vipTypeView.failVips(response.body().getStatusMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<VipTypeEntity>>> call, Throwable t) {
                vipTypeView.failVips("网络问题请稍后重试");
            }
        });
    }
    /**
     * 获取招聘会链接
     */
    public void getJobFair() {
        // Only the link field of the reply is kept. It is written straight into the static
        // MyData.JOBFAIR rather than through a setter.
        Call<BaseResponse<JobFairEntity>> captcha = apiSystemGet.getJobFair();
        captcha.enqueue(new Callback<BaseResponse<JobFairEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<JobFairEntity>> call, Response<BaseResponse<JobFairEntity>> response) {
                if (response.body() != null && response.body().getStatusCode() == 1) {
                   // Runs only when the body exists and its status code is 1. Otherwise JOBFAIR
                   // keeps its previous value.
                   MyData.JOBFAIR = response.body().getReturnData().getJobFairLink();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<JobFairEntity>> call, Throwable t) {

            }
        });
    }
}
