/*
 * Wires the app's dependency graph by hand as chains of javax.inject Provider objects. The outer
 * component holds app-wide providers for the Application, preferences, the OkHttp/Retrofit network
 * stack, a memory cache and a result mapper. Each call to withModule builds a per-screen component
 * on top of them: it turns an ActivityModule into an activity and a LayoutInflater, wraps the
 * shared remote service, cache and mapper in an ApiService, builds use cases over that ApiService,
 * and builds presenters over the use cases. Every inject method hands a screen or fragment to a
 * MembersInjector that was assembled in the constructor. Every provider field must be assigned
 * before a later factory is given it, because each factory receives the field's value at the
 * moment create runs.
 */
package com.elrazo.bosszy.di;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.data.prefs.StorageFactory;
import com.elrazo.bosszy.data.cache.CacheFactory;
import com.elrazo.bosszy.data.cache.MemoryCache;
import com.elrazo.bosszy.data.mapper.HttpResultMapper;
import com.elrazo.bosszy.data.remote.AuthInterceptor;
import com.elrazo.bosszy.data.remote.RemoteApiService;
import com.elrazo.bosszy.di2.AppModule;
import com.elrazo.bosszy.di2.ActivityFactory;
import com.elrazo.bosszy.di2.ActivityModule;
import com.elrazo.bosszy.di2.ApiServiceFactory;
import com.elrazo.bosszy.di2.ApplicationFactory;
import com.elrazo.bosszy.di2.CompositeDisposableFactory;
import com.elrazo.bosszy.di2.HttpResultMapperFactory;
import com.elrazo.bosszy.di2.AuthInterceptorFactory;
import com.elrazo.bosszy.di2.LayoutInflaterFactory;
import com.elrazo.bosszy.di2.NetworkModule;
import com.elrazo.bosszy.di2.OkHttpBuilderFactory;
import com.elrazo.bosszy.di2.RetrofitBuilderFactory;
import com.elrazo.bosszy.di2.RetrofitFactory;
import com.elrazo.bosszy.di2.BaseUrlFactory;
import com.elrazo.bosszy.di2.RepositoryFactory;
import com.elrazo.bosszy.domain.interactor.AccountUseCase;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCaseFactory;
import com.elrazo.bosszy.domain.interactor.AuthUseCase;
import com.elrazo.bosszy.domain.interactor.EncryptedRequestUseCase;
import com.elrazo.bosszy.domain.interactor.MerchantUseCase;
import com.elrazo.bosszy.domain.interactor.AuthUseCaseFactory;
import com.elrazo.bosszy.domain.interactor.OrderUseCase;
import com.elrazo.bosszy.domain.interactor.MerchantUseCaseFactory;
import com.elrazo.bosszy.domain.interactor.QueryUseCase;
import com.elrazo.bosszy.domain.interactor.ReportUseCase;
import com.elrazo.bosszy.domain.interactor.ReportUseCaseFactory;
import com.elrazo.bosszy.domain.interactor.SecureDataUseCase;
import com.elrazo.bosszy.domain.interactor.QueryUseCaseFactory;
import com.elrazo.bosszy.domain.interactor.OrderUseCaseFactory;
import com.elrazo.bosszy.domain.interactor.SecureDataUseCaseFactory;
import com.elrazo.bosszy.domain.interactor.AccountUseCaseFactory;
import com.elrazo.bosszy.domain.repository.ApiService;
import com.elrazo.bosszy.presentation.screen.WebViewActivity;
import com.elrazo.bosszy.presentation.screen.WebViewActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.WebViewPresenter;
import com.elrazo.bosszy.presentation.screen.WebViewPresenterFactory;
import com.elrazo.bosszy.presentation.screen.WelcomeActivity;
import com.elrazo.bosszy.presentation.screen.WelcomeActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.login.ChangePhoneNoActivity;
import com.elrazo.bosszy.presentation.screen.login.ChangePhoneNoPresenter;
import com.elrazo.bosszy.presentation.screen.login.CheckAuthActivity;
import com.elrazo.bosszy.presentation.screen.login.CheckAuthPresenter;
import com.elrazo.bosszy.presentation.screen.login.CheckPhoneCodeActivity;
import com.elrazo.bosszy.presentation.screen.login.CheckPhoneCodePresenter;
import com.elrazo.bosszy.presentation.screen.login.FillInfoActivity;
import com.elrazo.bosszy.presentation.screen.login.FillInfoPresenter;
import com.elrazo.bosszy.presentation.screen.login.LoginActivity;
import com.elrazo.bosszy.presentation.screen.login.LoginPresenter;
import com.elrazo.bosszy.presentation.screen.login.LoseCheckCodeActivity;
import com.elrazo.bosszy.presentation.screen.login.LoseCheckCodePresenter;
import com.elrazo.bosszy.presentation.screen.login.PayPwdForgetStep2Activity;
import com.elrazo.bosszy.presentation.screen.login.PayPwdForgetStep2Presenter;
import com.elrazo.bosszy.presentation.screen.login.PwdForgetActivity;
import com.elrazo.bosszy.presentation.screen.login.PwdForgetPresenter;
import com.elrazo.bosszy.presentation.screen.login.RegisterActivity;
import com.elrazo.bosszy.presentation.screen.login.RegisterPresenter;
import com.elrazo.bosszy.presentation.screen.login.SetEnvActivity;
import com.elrazo.bosszy.presentation.screen.login.PwdForgetActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.login.ChangePhoneNoActivityInjector;
import com.elrazo.bosszy.presentation.screen.login.CheckAuthActivityInjector;
import com.elrazo.bosszy.presentation.screen.login.CheckPhoneCodeActivityInjector;
import com.elrazo.bosszy.presentation.screen.login.FillInfoActivityInjector;
import com.elrazo.bosszy.presentation.screen.login.LoginActivityInjector;
import com.elrazo.bosszy.presentation.screen.login.LoginPresenterFactory;
import com.elrazo.bosszy.presentation.screen.login.LoseCheckCodeActivityInjector;
import com.elrazo.bosszy.presentation.screen.login.LoseCheckCodePresenterFactory;
import com.elrazo.bosszy.presentation.screen.login.PayPwdForgetStep2ActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.login.PayPwdForgetStep2PresenterFactory;
import com.elrazo.bosszy.presentation.screen.login.RegisterActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.login.RegisterPresenterFactory;
import com.elrazo.bosszy.presentation.screen.login.SetEnvActivityInjector;
import com.elrazo.bosszy.presentation.screen.login.PwdForgetPresenterFactory;
import com.elrazo.bosszy.presentation.screen.login.FillInfoPresenterFactory;
import com.elrazo.bosszy.presentation.screen.login.CheckPhoneCodePresenterFactory;
import com.elrazo.bosszy.presentation.screen.login.ChangePhoneNoPresenterFactory;
import com.elrazo.bosszy.presentation.screen.login.CheckAuthPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.HomeActivity;
import com.elrazo.bosszy.presentation.screen.main.HomeFragment;
import com.elrazo.bosszy.presentation.screen.main.HomePresenter;
import com.elrazo.bosszy.presentation.screen.main.MineFragment;
import com.elrazo.bosszy.presentation.screen.main.MinePresenter;
import com.elrazo.bosszy.presentation.screen.main.ServiceFragment;
import com.elrazo.bosszy.presentation.screen.main.ServicePresenter;
import com.elrazo.bosszy.presentation.screen.main.Top100Fragment;
import com.elrazo.bosszy.presentation.screen.main.Top100Presenter;
import com.elrazo.bosszy.presentation.screen.main.ZhanyeActivity;
import com.elrazo.bosszy.presentation.screen.main.ZhanyeFragment;
import com.elrazo.bosszy.presentation.screen.main.ZhanyePresenter;
import com.elrazo.bosszy.presentation.screen.main.ZhanyeActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.ZhanyeFragmentMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.ZhanyePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.HomeActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.HomeFragmentMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.HomePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.MineFragmentMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.MinePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.ServiceFragmentMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.ServicePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.Top100FragmentMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.Top100PresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.CityFragment;
import com.elrazo.bosszy.presentation.screen.main.home.CityPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.CountyFragment;
import com.elrazo.bosszy.presentation.screen.main.home.CountyPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.DistrictActivity;
import com.elrazo.bosszy.presentation.screen.main.home.ProvinceFragment;
import com.elrazo.bosszy.presentation.screen.main.home.ProvincePresenter;
import com.elrazo.bosszy.presentation.screen.main.home.SalemanInfoActivity;
import com.elrazo.bosszy.presentation.screen.main.home.SalemanInfoPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.TeamActivity;
import com.elrazo.bosszy.presentation.screen.main.home.TeamPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnCenterActivity;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnCenterPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnInfoFragment;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnInfoPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnListActivity;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnListPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnCenterPresenter_Factory;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnCenterActivity_MembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnInfoPresenter_Factory;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnInfoFragment_MembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnListPresenter_Factory;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnListActivity_MembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.AddInfoActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.AddInfoPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BankListActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BankListPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCardActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCardPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCreditCardActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCreditCardPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BusinessFeeActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BusinessFeePresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeeActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeeListActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeePresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.IdCardBackActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.IdCardFrontActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.IdCardPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.InputCheckcodeActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.InputCheckcodePresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MccListActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MccListPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MerchantAddActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MerchantAddPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.RealAuthActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.RealAuthPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.SMBindCardActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.TerminalTypeActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.TerminalTypePresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.UploadAttachActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.UploadAttachPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.UploadQualifyActivity;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MccListPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MerchantAddActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MerchantAddPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.RealAuthActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.RealAuthPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.SMBindCardActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.TerminalTypeActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.TerminalTypePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.UploadAttachActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.UploadAttachPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.UploadQualifyActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.IdCardPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.IdCardBackActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.IdCardFrontActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.InputCheckcodePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.InputCheckcodeActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.AddInfoPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.AddInfoActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCardPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCardActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCreditCardPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCreditCardActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BusinessFeePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BusinessFeeActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MccListActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeeActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeeListActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BankListPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BankListActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.EntryAuthActivity;
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.EntryAuthPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.SalemanAddActivity;
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.SalemanAddPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.EntryAuthPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.EntryAuthActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.SalemanAddPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.SalemanAddActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanInviteByBActivity;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanInviteByBPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanListWithNoGroupActivity;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanWithNoGroupPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamInfoActivity;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamInfoPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamListFragment;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamListPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanInviteByBActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanInviteByBPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanListWithNoGroupActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanWithNoGroupPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamInfoActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamInfoPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamListFragmentMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamListPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotConfirmActivity;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotConfirmPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotSalemanActivity;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotSalemanPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalAllotActivity;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalManagePresenter;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalSelectActivity;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalSelectPresenter;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotConfirmPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotSalemanActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotSalemanPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalAllotActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalManagePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalSelectActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalSelectPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotConfirmActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.DistrictActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.ProvincePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.ProvinceFragmentMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.CityPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.CityFragmentMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.CountyPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.CountyFragmentMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.SalemanInfoPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.SalemanInfoActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.home.TeamPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.home.TeamActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.HelpActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.HelpPresenter;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdForgetActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdForgetPresenter;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdResetActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdResetPresenter;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdSetActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdSetPresenter;
import com.elrazo.bosszy.presentation.screen.main.mine.PwdManageActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.PwdManagePresenter;
import com.elrazo.bosszy.presentation.screen.main.mine.PwdResetActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.PwdResetPresenter;
import com.elrazo.bosszy.presentation.screen.main.mine.SalemanAuthActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.SalemanAuthPresenter;
import com.elrazo.bosszy.presentation.screen.main.mine.SettleChangeActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.SettleChangePresenter;
import com.elrazo.bosszy.presentation.screen.main.mine.SettleInfoActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.SettleInfoPresenter;
import com.elrazo.bosszy.presentation.screen.main.mine.SuggestionActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.SuggestionPresenter;
import com.elrazo.bosszy.presentation.screen.main.mine.UserProtocolActivity;
import com.elrazo.bosszy.presentation.screen.main.mine.SettleInfoPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.mine.SuggestionActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.UserProtocolActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.PwdResetActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.SalemanAuthPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.mine.SettleInfoActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.HelpActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.HelpPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdForgetPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdForgetActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdResetPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdResetActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdSetPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdSetActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.PwdManagePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.mine.PwdManageActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.PwdResetPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.mine.SalemanAuthActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.SettleChangePresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.mine.SettleChangeActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.main.mine.SuggestionPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.top100.RankActivity;
import com.elrazo.bosszy.presentation.screen.main.top100.RankPresenter;
import com.elrazo.bosszy.presentation.screen.main.top100.RankPresenterFactory;
import com.elrazo.bosszy.presentation.screen.main.top100.RankActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.service.help.ProblemTypeActivity;
import com.elrazo.bosszy.presentation.screen.service.help.ProblemTypePresenter;
import com.elrazo.bosszy.presentation.screen.service.help.problem.ProblemAndAnswerActivity;
import com.elrazo.bosszy.presentation.screen.service.help.problem.ProblemAndAnswerPresenter;
import com.elrazo.bosszy.presentation.screen.service.help.ProblemTypePresenterFactory;
import com.elrazo.bosszy.presentation.screen.service.help.ProblemTypeActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.service.help.problem.ProblemAndAnswerPresenter_Factory;
import com.elrazo.bosszy.presentation.screen.service.help.problem.ProblemAndAnswerActivity_MembersInjector;
import com.elrazo.bosszy.presentation.screen.service.sign.SignActivity;
import com.elrazo.bosszy.presentation.screen.service.sign.SignListActivity;
import com.elrazo.bosszy.presentation.screen.service.sign.SignListPresenter;
import com.elrazo.bosszy.presentation.screen.service.sign.SignPresenter;
import com.elrazo.bosszy.presentation.screen.service.sign.SignSalemanListActivity;
import com.elrazo.bosszy.presentation.screen.service.sign.SignSalemanListPresenter;
import com.elrazo.bosszy.presentation.screen.service.sign.SignActivity_MembersInjector;
import com.elrazo.bosszy.presentation.screen.service.sign.SignListActivity_MembersInjector;
import com.elrazo.bosszy.presentation.screen.service.sign.SignSalemanListActivity_MembersInjector;
import com.elrazo.bosszy.presentation.screen.service.sign.SignPresenter_Factory;
import com.elrazo.bosszy.presentation.screen.service.sign.SignListPresenter_Factory;
import com.elrazo.bosszy.presentation.screen.service.sign.SignSalemanListPresenter_Factory;
import com.elrazo.bosszy.presentation.screen.service.terminalflow.AddTerminalActivity;
import com.elrazo.bosszy.presentation.screen.service.terminalflow.AddTerminalPresenter;
import com.elrazo.bosszy.presentation.screen.service.terminalflow.TerminalFlowActivity;
import com.elrazo.bosszy.presentation.screen.service.terminalflow.TerminalFlowPresenter;
import com.elrazo.bosszy.presentation.screen.service.terminalflow.AddTerminalPresenterFactory;
import com.elrazo.bosszy.presentation.screen.service.terminalflow.AddTerminalActivityMembersInjector;
import com.elrazo.bosszy.presentation.screen.service.terminalflow.TerminalFlowPresenterFactory;
import com.elrazo.bosszy.presentation.screen.service.terminalflow.TerminalFlowActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The application-wide injector. Every provider here but rxDisposablesProvider is wrapped in
 * DoubleCheck. Each is built lazily on its first get() and then returned unchanged for the life
 * of this object, and DoubleCheck's locking gives concurrent first calls the same instance. All activity components
 * created by withModule read these same providers.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Source of the Application taken from the AppModule. Its only reader here is the storage
     * factory that builds AppPreferences, so it must be assigned before preferencesProvider.
     */
    private Provider<Application> applicationProvider;

    /**
     * One AppPreferences for this whole component, shared by every activity component. The auth
     * interceptor, every use case factory, most presenter factories and every MembersInjector in
     * ActivityComponentImpl receive this same provider. A value written through it on one screen
     * can therefore be read on any other screen.
     */
    private Provider<AppPreferences> preferencesProvider;

    /**
     * Memoized Retrofit.Builder. Within this file its only consumer is RetrofitFactory, which
     * receives this provider when retrofitProvider is assigned.
     */
    private Provider<Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Memoized OkHttpClient.Builder. Like the Retrofit builder, its only consumer here is
     * RetrofitFactory, so the client configuration lives in one builder instance per
     * AppComponentImpl.
     */
    private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    /**
     * Built from the NetworkModule and preferencesProvider. The interceptor's factory is handed
     * that provider, so preferencesProvider has to be assigned first in initialize.
     */
    private Provider<AuthInterceptor> authInterceptorProvider;

    /**
     * The base URL string for Retrofit. This provider and retrofitProvider are both memoized, so
     * the URL Retrofit is built with is settled on the first get and kept for the life of this
     * AppComponentImpl.
     */
    private Provider<String> baseUrlProvider;

    /**
     * Memoized Retrofit assembled from the two builders, the auth interceptor and the base URL. It
     * is the only input, besides the NetworkModule, to the remote service provider below.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * One service instance per AppComponentImpl. Every activity component's apiServiceProvider reads
     * from it.
     */
    private Provider<RemoteApiService> remoteSourceProvider;

    /**
     * One MemoryCache per AppComponentImpl. Every activity component passes this same provider
     * into its RepositoryFactory, so anything cached through one screen's ApiService is visible to
     * the ApiService of every other screen.
     */
    private Provider<MemoryCache> localSourceProvider;

    /**
     * Memoized mapper built from the AppModule rather than the NetworkModule. Like the cache and
     * the remote service, it is shared by the ApiService of every activity component.
     */
    private Provider<HttpResultMapper> httpResultMapperProvider;

    /**
     * Not memoized: each presenter gets its own CompositeDisposable, so one screen clearing its
     * requests (clearState, when it is destroyed) leaves the other screens' requests running.
     */
    private Provider<io.reactivex.disposables.CompositeDisposable> rxDisposablesProvider;

    /**
     * Private, so Builder.build is the only way to obtain an instance, and build has already
     * checked appModule and filled in networkModule by the time this runs. The assert below is
     * checked only when JVM assertions are enabled.
     */
    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for building the component. The caller must set an AppModule before calling
     * build; a NetworkModule is supplied by build itself.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every app-wide provider in dependency order. Each factory receives the current value
     * of the fields it depends on. If, for example, the authInterceptorProvider line were moved
     * above preferencesProvider, AuthInterceptorFactory would be handed null.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
        // Depends on applicationProvider from the line above, which must already be assigned when
        // StorageFactory.of runs.
        this.preferencesProvider = DoubleCheck.provider(StorageFactory.of(applicationProvider));
        this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(builder.networkModule));
        this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderFactory.create(builder.networkModule));
        // Reads preferencesProvider, which is assigned two lines earlier.
        this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create(builder.networkModule, preferencesProvider));
        this.baseUrlProvider = DoubleCheck.provider(BaseUrlFactory.create(builder.networkModule));
        // Reads the four providers assigned just above, so this line must follow all of them.
        // Because the result is memoized, the interceptor, builders and URL are combined into a
        // single Retrofit instance.
        this.retrofitProvider =
                DoubleCheck.provider(
                        RetrofitFactory.create(
                                builder.networkModule,
                                retrofitBuilderProvider,
                                okHttpBuilderProvider,
                                authInterceptorProvider,
                                baseUrlProvider));
        // Depends on retrofitProvider, so it must come after it. Activity components only see
        // Retrofit through this service provider.
        this.remoteSourceProvider =
                DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, retrofitProvider));
        // MembersInjectors.noOp() injects no fields, so the cache has only what its own
        // construction gives it.
        this.localSourceProvider = DoubleCheck.provider(CacheFactory.of(MembersInjectors.noOp()));
        this.httpResultMapperProvider = DoubleCheck.provider(HttpResultMapperFactory.create(builder.appModule));
        // Not wrapped, unlike every line above. The class comment and the field comment explain
        // why each presenter needs its own CompositeDisposable.
        this.rxDisposablesProvider = CompositeDisposableFactory.create(builder.networkModule);
    }

    /**
     * Each call builds a new ActivityComponentImpl, which has its own memoized activity,
     * LayoutInflater, ApiService, use cases and presenters. Everything it reads from this outer
     * object is shared. For example, two screens that each call withModule get two different
     * HomePresenter instances but the same AppPreferences, MemoryCache and remote service.
     */
    @Override
    public UiInjector withModule(ActivityModule activityModule) {
        return new ActivityComponentImpl(activityModule);
    }

    /**
     * Collects the modules before construction. build rejects a missing AppModule and defaults the
     * NetworkModule, so the component is never created without both.
     */
    public static final class Builder {
        /**
         * Required. It stays null until appModule(...) is called, and build throws if it is still
         * null.
         */
        private AppModule appModule;

        /**
         * Nothing in Builder sets this field, so build always supplies a fresh NetworkModule.
         */
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Checks the required module, fills in the default, and then hands this Builder to the
         * private constructor. Calling build twice produces two independent components with
         * separate app-wide singletons.
         */
        public AppComponent build() {
            // The exception names the module class by its canonical name, so the message reads
            // like "com.elrazo.bosszy.di2.AppModule must be set".
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Defaulting here means initialize can pass builder.networkModule to every network
            // factory without a null check.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new AppComponentImpl(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a null module is
         * refused here instead of being stored and reported later by build. Returning this allows
         * chained setup such as builder().appModule(m).build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * Per-screen component. It is a non-static inner class, so it reads the outer component's
     * provider fields directly, and every instance shares those app-wide objects. All of its
     * providers and injectors are assigned once in the constructor. The inject methods only
     * delegate.
     */
    private final class ActivityComponentImpl implements UiInjector {
        /**
         * Never null after construction because the constructor passes it through
         * Preconditions.checkNotNull. It supplies the activity, the LayoutInflater and the
         * ApiService factories.
         */
        private final ActivityModule activityModule;

        /**
         * Memoized per component, so every reader in one ActivityComponentImpl gets the same
         * activity. Its only direct reader here is the LayoutInflater factory.
         */
        private Provider<AppCompatActivity> appCompatActivityProvider;

        /**
         * Memoized inflater derived from the component's activity. Every activity injector takes
         * it. The fragment injectors take only preferences and a presenter.
         */
        private Provider<LayoutInflater> layoutInflaterProvider;

        /**
         * One ApiService per activity component. It combines the app-wide remote service, memory
         * cache and result mapper, and every use case factory in this component is built on top of
         * it.
         */
        private Provider<ApiService> apiServiceProvider;

        private Provider<AuthUseCase> authUseCaseProvider;

        /**
         * The only presenter in initializeFirst that is not wrapped in DoubleCheck. This component
         * keeps no single LoginPresenter; whatever the factory's get() returns is what the
         * injector receives.
         */
        private Provider<LoginPresenter> loginPresenterProvider;

        private MembersInjector<LoginActivity> loginActivityInjector;

        private Provider<EncryptedRequestUseCase> encryptedRequestUseCaseProvider;

        /**
         * Memoized and read by two injectors, so a HomeActivity and a HomeFragment injected
         * through the same component share one HomePresenter.
         */
        private Provider<HomePresenter> homePresenterProvider;

        private MembersInjector<HomeActivity> homeActivityInjector;

        private MembersInjector<HomeFragment> homeFragmentInjector;

        private Provider<QueryUseCase> queryUseCaseProvider;

        private Provider<Top100Presenter> top100PresenterProvider;

        private MembersInjector<Top100Fragment> top100FragmentInjector;

        /**
         * Memoized and read by both the fragment injector here and zhanyeActivityInjector in
         * initializeSecond, so ZhanyeFragment and ZhanyeActivity on one component get the same
         * presenter.
         */
        private Provider<ZhanyePresenter> zhanyePresenterProvider;

        private MembersInjector<ZhanyeFragment> zhanyeFragmentInjector;

        private Provider<SecureDataUseCase> secureDataUseCaseProvider;

        private Provider<ServicePresenter> servicePresenterProvider;

        private MembersInjector<ServiceFragment> serviceFragmentInjector;

        private Provider<MinePresenter> minePresenterProvider;

        private MembersInjector<MineFragment> mineFragmentInjector;

        private Provider<SalemanAddPresenter> salemanAddPresenterProvider;

        private MembersInjector<SalemanAddActivity> salemanAddActivityInjector;

        private Provider<MerchantUseCase> merchantUseCaseProvider;

        private Provider<MerchantAddPresenter> merchantAddPresenterProvider;

        private MembersInjector<MerchantAddActivity> merchantAddActivityInjector;

        private Provider<PwdResetPresenter> pwdResetPresenterProvider;

        private MembersInjector<PwdResetActivity> pwdResetActivityInjector;

        private Provider<AccountUseCase> accountUseCaseProvider;

        private Provider<TerminalManagePresenter> terminalManagePresenterProvider;

        private MembersInjector<TerminalAllotActivity> terminalAllotActivityInjector;

        private Provider<PwdForgetPresenter> pwdForgetPresenterProvider;

        private MembersInjector<PwdForgetActivity> pwdForgetActivityInjector;

        private Provider<TeamPresenter> teamPresenterProvider;

        private MembersInjector<TeamActivity> teamActivityInjector;

        private Provider<LearnCenterPresenter> learnCenterPresenterProvider;

        private MembersInjector<LearnCenterActivity> learnCenterActivityInjector;

        private Provider<OrderUseCase> orderUseCaseProvider;

        private Provider<HelpPresenter> helpPresenterProvider;

        private MembersInjector<HelpActivity> helpActivityInjector;

        private Provider<ReportUseCase> reportUseCaseProvider;

        private Provider<SettleInfoPresenter> settleInfoPresenterProvider;

        private MembersInjector<SettleInfoActivity> settleInfoActivityInjector;

        private Provider<SuggestionPresenter> suggestionPresenterProvider;

        private MembersInjector<SuggestionActivity> suggestionActivityInjector;

        private Provider<RankPresenter> rankPresenterProvider;

        private MembersInjector<RankActivity> rankActivityInjector;

        private Provider<RegisterPresenter> registerPresenterProvider;

        private MembersInjector<RegisterActivity> registerActivityInjector;

        private Provider<SettleChangePresenter> settleChangePresenterProvider;

        private MembersInjector<SettleChangeActivity> settleChangeActivityInjector;

        private Provider<SalemanInfoPresenter> salemanInfoPresenterProvider;

        private MembersInjector<SalemanInfoActivity> salemanInfoActivityInjector;

        private Provider<SalemanAuthPresenter> salemanAuthPresenterProvider;

        private MembersInjector<SalemanAuthActivity> salemanAuthActivityInjector;

        private Provider<PayPwdForgetPresenter> payPwdForgetPresenterProvider;

        private MembersInjector<PayPwdForgetActivity> payPwdForgetActivityInjector;

        private Provider<TeamListPresenter> teamListPresenterProvider;

        private MembersInjector<TeamListFragment> teamListFragmentInjector;

        /**
         * DistrictActivity's injector takes only the inflater and preferences. This component
         * builds no presenter for it. ProvinceFragment, CityFragment and CountyFragment each have
         * their own presenter.
         */
        private MembersInjector<DistrictActivity> districtActivityInjector;

        private Provider<ProvincePresenter> provincePresenterProvider;

        private MembersInjector<ProvinceFragment> provinceFragmentInjector;

        private Provider<CityPresenter> cityPresenterProvider;

        private MembersInjector<CityFragment> cityFragmentInjector;

        private Provider<CountyPresenter> countyPresenterProvider;

        private MembersInjector<CountyFragment> countyFragmentInjector;

        private Provider<LoseCheckCodePresenter> loseCheckCodePresenterProvider;

        private MembersInjector<LoseCheckCodeActivity> loseCheckCodeActivityInjector;

        private Provider<FillInfoPresenter> fillInfoPresenterProvider;

        private MembersInjector<FillInfoActivity> fillInfoActivityInjector;

        private Provider<PayPwdForgetStep2Presenter> payPwdForgetStep2PresenterProvider;

        private MembersInjector<PayPwdForgetStep2Activity> payPwdForgetStep2ActivityInjector;

        private Provider<PayPwdSetPresenter> payPwdSetPresenterProvider;

        private MembersInjector<PayPwdSetActivity> payPwdSetActivityInjector;

        private Provider<SignSalemanListPresenter> signSalemanListPresenterProvider;

        private MembersInjector<SignSalemanListActivity> signSalemanListActivityInjector;

        private Provider<ProblemAndAnswerPresenter> problemAndAnswerPresenterProvider;

        private MembersInjector<ProblemAndAnswerActivity> problemAndAnswerActivityInjector;

        private Provider<ProblemTypePresenter> problemTypePresenterProvider;

        private MembersInjector<ProblemTypeActivity> problemTypeActivityInjector;

        private Provider<PayPwdResetPresenter> payPwdResetPresenterProvider;

        private MembersInjector<PayPwdResetActivity> payPwdResetActivityInjector;

        private Provider<SignPresenter> signPresenterProvider;

        private MembersInjector<SignActivity> signActivityInjector;

        private Provider<InputCheckcodePresenter> inputCheckcodePresenterProvider;

        private MembersInjector<InputCheckcodeActivity> inputCheckcodeActivityInjector;

        /**
         * The front, back and upload-qualify screens are all injected from
         * idCardPresenterProvider, so within one component they share one IdCardPresenter.
         */
        private MembersInjector<IdCardFrontActivity> idCardFrontActivityInjector;

        private MembersInjector<IdCardBackActivity> idCardBackActivityInjector;

        private Provider<RealAuthPresenter> realAuthPresenterProvider;

        private MembersInjector<RealAuthActivity> realAuthActivityInjector;

        private Provider<BusinessFeePresenter> businessFeePresenterProvider;

        private MembersInjector<BusinessFeeActivity> businessFeeActivityInjector;

        private Provider<MccListPresenter> mccListPresenterProvider;

        private MembersInjector<MccListActivity> mccListActivityInjector;

        private Provider<FeePresenter> feePresenterProvider;

        private MembersInjector<FeeActivity> feeActivityInjector;

        /**
         * FeeListActivity's injector takes no presenter. FeeActivity, the other fee screen, has
         * feePresenterProvider.
         */
        private MembersInjector<FeeListActivity> feeListActivityInjector;

        /**
         * Shared by two injectors: BindCardActivity and SMBindCardActivity on the same component
         * receive the same BindCardPresenter.
         */
        private Provider<BindCardPresenter> bindCardPresenterProvider;

        private MembersInjector<BindCardActivity> bindCardActivityInjector;

        private MembersInjector<SMBindCardActivity> smBindCardActivityInjector;

        private Provider<TerminalFlowPresenter> terminalFlowPresenterProvider;

        private MembersInjector<TerminalFlowActivity> terminalFlowActivityInjector;

        private Provider<AddInfoPresenter> addInfoPresenterProvider;

        private MembersInjector<AddInfoActivity> addInfoActivityInjector;

        private Provider<IdCardPresenter> idCardPresenterProvider;

        private MembersInjector<UploadQualifyActivity> uploadQualifyActivityInjector;

        private Provider<AddTerminalPresenter> addTerminalPresenterProvider;

        private MembersInjector<AddTerminalActivity> addTerminalActivityInjector;

        private Provider<SignListPresenter> signListPresenterProvider;

        private MembersInjector<SignListActivity> signListActivityInjector;

        /**
         * WelcomeActivity is injected with only the inflater and preferences. No use case or
         * presenter is built for it.
         */
        private MembersInjector<WelcomeActivity> welcomeActivityInjector;

        private Provider<TerminalSelectPresenter> terminalSelectPresenterProvider;

        private MembersInjector<TerminalSelectActivity> terminalSelectActivityInjector;

        private Provider<AllotSalemanPresenter> allotSalemanPresenterProvider;

        private MembersInjector<AllotSalemanActivity> allotSalemanActivityInjector;

        private Provider<AllotConfirmPresenter> allotConfirmPresenterProvider;

        private MembersInjector<AllotConfirmActivity> allotConfirmActivityInjector;

        private Provider<PwdManagePresenter> pwdManagePresenterProvider;

        private MembersInjector<PwdManageActivity> pwdManageActivityInjector;

        private Provider<UploadAttachPresenter> uploadAttachPresenterProvider;

        private MembersInjector<UploadAttachActivity> uploadAttachActivityInjector;

        private Provider<LearnListPresenter> learnListPresenterProvider;

        private MembersInjector<LearnListActivity> learnListActivityInjector;

        private Provider<LearnInfoPresenter> learnInfoPresenterProvider;

        private MembersInjector<LearnInfoFragment> learnInfoFragmentInjector;

        private Provider<EntryAuthPresenter> entryAuthPresenterProvider;

        private MembersInjector<EntryAuthActivity> entryAuthActivityInjector;

        private Provider<TeamInfoPresenter> teamInfoPresenterProvider;

        private MembersInjector<TeamInfoActivity> teamInfoActivityInjector;

        private Provider<SalemanWithNoGroupPresenter> salemanWithNoGroupPresenterProvider;

        private MembersInjector<SalemanListWithNoGroupActivity> salemanListWithNoGroupActivityInjector;

        private Provider<BankListPresenter> bankListPresenterProvider;

        private MembersInjector<BankListActivity> bankListActivityInjector;

        private Provider<SalemanInviteByBPresenter> salemanInviteByBPresenterProvider;

        private MembersInjector<SalemanInviteByBActivity> salemanInviteByBActivityInjector;

        private MembersInjector<SetEnvActivity> setEnvActivityInjector;

        private Provider<TerminalTypePresenter> terminalTypePresenterProvider;

        private MembersInjector<TerminalTypeActivity> terminalTypeActivityInjector;

        private Provider<CheckPhoneCodePresenter> checkPhoneCodePresenterProvider;

        private MembersInjector<CheckPhoneCodeActivity> checkPhoneCodeActivityInjector;

        private Provider<ChangePhoneNoPresenter> changePhoneNoPresenterProvider;

        private MembersInjector<ChangePhoneNoActivity> changePhoneNoActivityInjector;

        private Provider<CheckAuthPresenter> checkAuthPresenterProvider;

        private MembersInjector<CheckAuthActivity> checkAuthActivityInjector;

        private MembersInjector<ZhanyeActivity> zhanyeActivityInjector;

        /**
         * Assigned without DoubleCheck, so this component holds no single WebViewPresenter. Each
         * read goes straight to the factory.
         */
        private Provider<WebViewPresenter> webViewPresenterProvider;

        private MembersInjector<WebViewActivity> webViewActivityInjector;

        /**
         * Also assigned without DoubleCheck, unlike the BindCardPresenter that serves the two
         * other card-binding screens.
         */
        private Provider<BindCreditCardPresenter> bindCreditCardPresenterProvider;

        private MembersInjector<BindCreditCardActivity> bindCreditCardActivityInjector;

        private MembersInjector<UserProtocolActivity> userProtocolActivityInjector;

        /**
         * Rejects a null ActivityModule with NullPointerException before any provider is built.
         * Once the constructor returns, every injector field is assigned, so any inject method can
         * be called right away.
         */
        private ActivityComponentImpl(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            // initializeFirst must run before initializeSecond. The second method reads providers
            // that only the first assigns: signSalemanListPresenterProvider,
            // idCardPresenterProvider, orderUseCaseProvider, zhanyePresenterProvider,
            // accountUseCaseProvider, merchantUseCaseProvider, queryUseCaseProvider,
            // secureDataUseCaseProvider, encryptedRequestUseCaseProvider and authUseCaseProvider. If the two
            // calls were swapped, those factories would receive null providers.
            initializeFirst();
            initializeSecond();
        }

        /**
         * Builds the activity, the inflater and the ApiService, then all eight use cases, and then
         * roughly the first half of the presenters and injectors. Within the method each presenter
         * is assigned before the injector that reads it.
         */
        private void initializeFirst() {
            // Memoized, so the activity object the ActivityModule provides is fixed for this
            // component after its first get.
            this.appCompatActivityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
            // Reads appCompatActivityProvider, so it must come after the line above. The inflater
            // is therefore tied to this component's activity.
            this.layoutInflaterProvider =
                    DoubleCheck.provider(LayoutInflaterFactory.create(activityModule, appCompatActivityProvider));
            // The three providers passed in belong to the outer AppComponentImpl. Only the
            // ApiService wrapper is per component, which makes the remote service, cache and
            // mapper one set for the whole app.
            this.apiServiceProvider =
                    DoubleCheck.provider(
                            RepositoryFactory.create(
                                    activityModule,
                                    remoteSourceProvider,
                                    localSourceProvider,
                                    httpResultMapperProvider));
            // Memoized. One AuthUseCase is shared by every presenter in this component that takes
            // authUseCaseProvider, in both initialize methods.
            this.authUseCaseProvider =
                    DoubleCheck.provider(AuthUseCaseFactory.create(apiServiceProvider, preferencesProvider));
            // Takes the shared AuthUseCase, the app-wide preferences and the unmemoized
            // disposables source. Unlike the presenters below, it is not wrapped in DoubleCheck.
            this.loginPresenterProvider =
                    LoginPresenterFactory.create(
                            MembersInjectors.noOp(),
                            authUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider);
            // LoginActivity's injector receives the inflater, preferences and the unwrapped login
            // presenter provider. It uses LoginActivityInjector rather than a class ending in
            // MembersInjector.
            this.loginActivityInjector =
                    LoginActivityInjector.create(layoutInflaterProvider, preferencesProvider, loginPresenterProvider);
            // Memoized EncryptedRequestUseCase source. It is read by many presenters here and in
            // initializeSecond, so it must stay in initializeFirst.
            this.encryptedRequestUseCaseProvider =
                    DoubleCheck.provider(EncryptedRequestUseCaseFactory.create(apiServiceProvider, preferencesProvider));
            // HomePresenter draws on two use cases, auth and encrypted requests. Both are
            // memoized, so they are the same instances that other presenters in this component
            // receive.
            this.homePresenterProvider =
                    DoubleCheck.provider(
                            HomePresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    authUseCaseProvider,
                                    encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            // Reads homePresenterProvider, which is assigned just above. The fragment injector on
            // the next line reads the same provider, and that is why the activity and fragment
            // share a presenter.
            this.homeActivityInjector =
                    HomeActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, homePresenterProvider);
            // Fragment injectors get no LayoutInflater. They take only preferences and the
            // presenter.
            this.homeFragmentInjector =
                    HomeFragmentMembersInjector.create(preferencesProvider, homePresenterProvider);
            // One QueryUseCase per component. It is read by the Top100, saleman-add, team, rank,
            // entry-auth, team-info, saleman-info, team-list, no-group saleman and invite
            // presenters.
            this.queryUseCaseProvider =
                    DoubleCheck.provider(QueryUseCaseFactory.create(apiServiceProvider, preferencesProvider));
            // Each presenter in this component that takes queryUseCaseProvider receives the same
            // QueryUseCase instance.
            this.top100PresenterProvider =
                    DoubleCheck.provider(
                            Top100PresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    queryUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.top100FragmentInjector =
                    Top100FragmentMembersInjector.create(preferencesProvider, top100PresenterProvider);
            // Takes only authUseCaseProvider, with no preferences or disposables provider.
            // ZhanyeActivity's injector in initializeSecond reads this same provider.
            this.zhanyePresenterProvider =
                    DoubleCheck.provider(
                            ZhanyePresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    authUseCaseProvider));
            this.zhanyeFragmentInjector =
                    ZhanyeFragmentMembersInjector.create(preferencesProvider, zhanyePresenterProvider);
            // One SecureDataUseCase per component. It is read by the service, learn-center,
            // learn-list and learn-info presenters.
            this.secureDataUseCaseProvider =
                    DoubleCheck.provider(SecureDataUseCaseFactory.create(apiServiceProvider, preferencesProvider));
            // Combines the encrypted-request and secure-data use cases with preferences and a
            // disposables source.
            this.servicePresenterProvider =
                    DoubleCheck.provider(
                            ServicePresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    secureDataUseCaseProvider,
                                    rxDisposablesProvider));
            this.serviceFragmentInjector =
                    ServiceFragmentMembersInjector.create(preferencesProvider, servicePresenterProvider);
            // Uses only the encrypted-request use case, besides preferences and a disposables
            // source.
            this.minePresenterProvider =
                    DoubleCheck.provider(
                            MinePresenterFactory.create(
                                    MembersInjectors.noOp(),encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.mineFragmentInjector =
                    MineFragmentMembersInjector.create(preferencesProvider, minePresenterProvider);
            // The saleman-add screen is backed by the query use case, not by an auth or merchant
            // use case.
            this.salemanAddPresenterProvider =
                    DoubleCheck.provider(
                            SalemanAddPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    queryUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.salemanAddActivityInjector =
                    SalemanAddActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, salemanAddPresenterProvider);
            // One MerchantUseCase per component. It is read by the merchant-add flow, the
            // check-code, real-auth, bind-card, add-info, ID-card, add-terminal, fee, MCC,
            // bank-list, terminal-type, upload-attach, web-view and credit-card presenters.
            this.merchantUseCaseProvider =
                    DoubleCheck.provider(MerchantUseCaseFactory.create(apiServiceProvider, preferencesProvider));
            // Takes the merchant use case and preferences but no disposables provider.
            this.merchantAddPresenterProvider =
                    DoubleCheck.provider(
                            MerchantAddPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    merchantUseCaseProvider,
                                    preferencesProvider));
            this.merchantAddActivityInjector =
                    MerchantAddActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, merchantAddPresenterProvider);
            this.pwdResetPresenterProvider =
                    DoubleCheck.provider(
                            PwdResetPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    authUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.pwdResetActivityInjector =
                    PwdResetActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, pwdResetPresenterProvider);
            // One AccountUseCase per component. It is read by the terminal-manage,
            // terminal-select, allot-saleman and allot-confirm presenters.
            this.accountUseCaseProvider =
                    DoubleCheck.provider(AccountUseCaseFactory.create(apiServiceProvider, preferencesProvider));
            // TerminalManagePresenter is the presenter for TerminalAllotActivity; no injector in
            // this file is named after it.
            this.terminalManagePresenterProvider =
                    DoubleCheck.provider(
                            TerminalManagePresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    accountUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.terminalAllotActivityInjector =
                    TerminalAllotActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, terminalManagePresenterProvider);
            this.pwdForgetPresenterProvider =
                    DoubleCheck.provider(
                            PwdForgetPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    authUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.pwdForgetActivityInjector =
                    PwdForgetActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, pwdForgetPresenterProvider);
            this.teamPresenterProvider =
                    DoubleCheck.provider(
                            TeamPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    queryUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.teamActivityInjector =
                    TeamActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, teamPresenterProvider);
            // Takes two use cases, secure-data and encrypted-request. It is created through a
            // factory class that ends in _Factory, like the other learn-center and sign
            // presenters.
            this.learnCenterPresenterProvider =
                    DoubleCheck.provider(
                            LearnCenterPresenter_Factory.create(
                                    MembersInjectors.noOp(),
                                    secureDataUseCaseProvider,
                                    encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.learnCenterActivityInjector =
                    LearnCenterActivity_MembersInjector.create(layoutInflaterProvider, preferencesProvider, learnCenterPresenterProvider);
            // One OrderUseCase per component. Help uses it here, and the problem-and-answer and
            // problem-type presenters use it in initializeSecond.
            this.orderUseCaseProvider =
                    DoubleCheck.provider(OrderUseCaseFactory.create(apiServiceProvider, preferencesProvider));
            this.helpPresenterProvider =
                    DoubleCheck.provider(
                            HelpPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    orderUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.helpActivityInjector =
                    HelpActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, helpPresenterProvider);
            // One ReportUseCase per component, shared by the settle-info, suggestion and
            // settle-change presenters.
            this.reportUseCaseProvider =
                    DoubleCheck.provider(ReportUseCaseFactory.create(apiServiceProvider, preferencesProvider));
            this.settleInfoPresenterProvider =
                    DoubleCheck.provider(
                            SettleInfoPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    reportUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.settleInfoActivityInjector =
                    SettleInfoActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, settleInfoPresenterProvider);
            this.suggestionPresenterProvider =
                    DoubleCheck.provider(
                            SuggestionPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    reportUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.suggestionActivityInjector =
                    SuggestionActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, suggestionPresenterProvider);
            this.rankPresenterProvider =
                    DoubleCheck.provider(
                            RankPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    queryUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.rankActivityInjector =
                    RankActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, rankPresenterProvider);
            // Its factory takes only authUseCaseProvider, with no preferences or disposables
            // provider.
            this.registerPresenterProvider =
                    DoubleCheck.provider(RegisterPresenterFactory.create(MembersInjectors.noOp(), authUseCaseProvider));
            this.registerActivityInjector =
                    RegisterActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, registerPresenterProvider);
            // Takes both the report and encrypted-request use cases, so settle-change screens see
            // the same instances that the settle-info and sign screens use.
            this.settleChangePresenterProvider =
                    DoubleCheck.provider(
                            SettleChangePresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    reportUseCaseProvider,
                                    encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.settleChangeActivityInjector =
                    SettleChangeActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, settleChangePresenterProvider);
            this.signPresenterProvider =
                    DoubleCheck.provider(
                            SignPresenter_Factory.create(
                                    MembersInjectors.noOp(),
                                    encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.signActivityInjector =
                    SignActivity_MembersInjector.create(layoutInflaterProvider, preferencesProvider, signPresenterProvider);
            // The only presenter here that takes both the merchant and auth use cases.
            this.inputCheckcodePresenterProvider =
                    DoubleCheck.provider(
                            InputCheckcodePresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    merchantUseCaseProvider,
                                    authUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.inputCheckcodeActivityInjector =
                    InputCheckcodeActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, inputCheckcodePresenterProvider);
            this.realAuthPresenterProvider =
                    DoubleCheck.provider(
                            RealAuthPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    merchantUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.realAuthActivityInjector =
                    RealAuthActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, realAuthPresenterProvider);
            // Takes the encrypted-request and merchant use cases. Because it is memoized and read
            // by two injectors below, both card screens share its state within one component.
            this.bindCardPresenterProvider =
                    DoubleCheck.provider(
                            BindCardPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    encryptedRequestUseCaseProvider,
                                    merchantUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.bindCardActivityInjector =
                    BindCardActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, bindCardPresenterProvider);
            // Reads bindCardPresenterProvider, the same provider as the line above. There is no
            // separate SMBindCard presenter.
            this.smBindCardActivityInjector =
                    SMBindCardActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, bindCardPresenterProvider);
            // Its factory takes only authUseCaseProvider.
            this.terminalFlowPresenterProvider =
                    DoubleCheck.provider(
                            TerminalFlowPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    authUseCaseProvider));
            this.terminalFlowActivityInjector =
                    TerminalFlowActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, terminalFlowPresenterProvider);
            this.addInfoPresenterProvider =
                    DoubleCheck.provider(
                            AddInfoPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    merchantUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.addInfoActivityInjector =
                    AddInfoActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, addInfoPresenterProvider);
            // Memoized and read by three injectors: the upload-qualify injector just below, and
            // the ID-card front and back injectors in initializeSecond.
            this.idCardPresenterProvider =
                    DoubleCheck.provider(
                            IdCardPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    merchantUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            // UploadQualifyActivity is injected with the IdCardPresenter; no upload-qualify
            // presenter exists in this component.
            this.uploadQualifyActivityInjector =
                    UploadQualifyActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, idCardPresenterProvider);
            this.addTerminalPresenterProvider =
                    DoubleCheck.provider(
                            AddTerminalPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    merchantUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.addTerminalActivityInjector =
                    AddTerminalActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, addTerminalPresenterProvider);
            this.signListPresenterProvider =
                    DoubleCheck.provider(
                            SignListPresenter_Factory.create(
                                    MembersInjectors.noOp(),
                                    encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.signListActivityInjector =
                    SignListActivity_MembersInjector.create(layoutInflaterProvider, preferencesProvider, signListPresenterProvider);
            // Takes only the inflater and preferences, so creating this injector needs no use
            // case.
            this.welcomeActivityInjector =
                    WelcomeActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider);
            // Its factory takes only authUseCaseProvider.
            this.pwdManagePresenterProvider =
                    DoubleCheck.provider(PwdManagePresenterFactory.create(MembersInjectors.noOp(), authUseCaseProvider));
            this.pwdManageActivityInjector =
                    PwdManageActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, pwdManagePresenterProvider);
            this.entryAuthPresenterProvider =
                    DoubleCheck.provider(EntryAuthPresenterFactory.create(MembersInjectors.noOp(),
                            queryUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider));
            this.entryAuthActivityInjector =
                    EntryAuthActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, entryAuthPresenterProvider);
            this.teamInfoPresenterProvider =
                    DoubleCheck.provider(TeamInfoPresenterFactory.create(MembersInjectors.noOp(),
                            queryUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider));
            this.teamInfoActivityInjector =
                    TeamInfoActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, teamInfoPresenterProvider);
            this.salemanInfoPresenterProvider =
                    DoubleCheck.provider(SalemanInfoPresenterFactory.create(MembersInjectors.noOp(),
                            queryUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider));
            this.salemanInfoActivityInjector =
                    SalemanInfoActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, salemanInfoPresenterProvider);
            this.salemanAuthPresenterProvider =
                    DoubleCheck.provider(SalemanAuthPresenterFactory.create(MembersInjectors.noOp(),
                            encryptedRequestUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider));
            this.salemanAuthActivityInjector =
                    SalemanAuthActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, salemanAuthPresenterProvider);
            this.payPwdForgetPresenterProvider =
                    DoubleCheck.provider(
                            PayPwdForgetPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    authUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.payPwdForgetActivityInjector =
                    PayPwdForgetActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, payPwdForgetPresenterProvider);
            this.teamListPresenterProvider =
                    DoubleCheck.provider(TeamListPresenterFactory.create(MembersInjectors.noOp(),
                            queryUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider));
            this.teamListFragmentInjector =
                    TeamListFragmentMembersInjector.create(preferencesProvider, teamListPresenterProvider);
            // District screen injector with no presenter. The province, city and county fragment
            // presenters below each get their own instance but share one EncryptedRequestUseCase.
            this.districtActivityInjector =
                    DistrictActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider);
            // Province, city and county presenters are built the same way, from encrypted
            // requests, preferences and a disposables source. Each provider is separately
            // memoized, so the three fragments do not share a presenter.
            this.provincePresenterProvider =
                    DoubleCheck.provider(
                            ProvincePresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.provinceFragmentInjector =
                    ProvinceFragmentMembersInjector.create(preferencesProvider, provincePresenterProvider);
            this.cityPresenterProvider =
                    DoubleCheck.provider(
                            CityPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.cityFragmentInjector =
                    CityFragmentMembersInjector.create(preferencesProvider, cityPresenterProvider);
            this.countyPresenterProvider =
                    DoubleCheck.provider(
                            CountyPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.countyFragmentInjector =
                    CountyFragmentMembersInjector.create(preferencesProvider, countyPresenterProvider);
            this.loseCheckCodePresenterProvider =
                    DoubleCheck.provider(
                            LoseCheckCodePresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    authUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.loseCheckCodeActivityInjector =
                    LoseCheckCodeActivityInjector.create(layoutInflaterProvider, preferencesProvider, loseCheckCodePresenterProvider);
            // Its factory takes only authUseCaseProvider.
            this.fillInfoPresenterProvider =
                    DoubleCheck.provider(
                            FillInfoPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    authUseCaseProvider));
            this.fillInfoActivityInjector =
                    FillInfoActivityInjector.create(layoutInflaterProvider, preferencesProvider, fillInfoPresenterProvider);
            this.payPwdForgetStep2PresenterProvider =
                    DoubleCheck.provider(
                            PayPwdForgetStep2PresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    authUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.payPwdForgetStep2ActivityInjector =
                    PayPwdForgetStep2ActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, payPwdForgetStep2PresenterProvider);
            this.payPwdSetPresenterProvider =
                    DoubleCheck.provider(PayPwdSetPresenterFactory.create(MembersInjectors.noOp(),
                            authUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider));
            this.payPwdSetActivityInjector =
                    PayPwdSetActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, payPwdSetPresenterProvider);
            // Assigned last in this method. Its injector is created at the top of
            // initializeSecond, which is why this line must stay in initializeFirst or at least
            // run before that injector is created.
            this.signSalemanListPresenterProvider =
                    DoubleCheck.provider(
                            SignSalemanListPresenter_Factory.create(
                                    MembersInjectors.noOp(),
                                    encryptedRequestUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
        }

        /**
         * Assigns the remaining presenters and injectors. Inside this method, too, each presenter
         * comes before the injector that reads it; for example, businessFeePresenterProvider comes
         * before businessFeeActivityInjector. Moving an injector above its presenter would hand it
         * a null provider.
         */
        private void  initializeSecond(){
            // Reads signSalemanListPresenterProvider, which was assigned at the end of
            // initializeFirst.
            this.signSalemanListActivityInjector =
                    SignSalemanListActivity_MembersInjector.create(layoutInflaterProvider, preferencesProvider, signSalemanListPresenterProvider);
            // Both problem screens are backed by the OrderUseCase from initializeFirst, so they
            // share it with HelpPresenter.
            this.problemAndAnswerPresenterProvider =
                    DoubleCheck.provider(
                            ProblemAndAnswerPresenter_Factory.create(
                                    MembersInjectors.noOp(),
                                    orderUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.problemAndAnswerActivityInjector =
                    ProblemAndAnswerActivity_MembersInjector.create(layoutInflaterProvider, preferencesProvider, problemAndAnswerPresenterProvider);
            this.problemTypePresenterProvider =
                    DoubleCheck.provider(
                            ProblemTypePresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    orderUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.problemTypeActivityInjector =
                    ProblemTypeActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, problemTypePresenterProvider);
            this.payPwdResetPresenterProvider =
                    DoubleCheck.provider(PayPwdResetPresenterFactory.create(MembersInjectors.noOp(),
                            authUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider));
            this.payPwdResetActivityInjector =
                    PayPwdResetActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, payPwdResetPresenterProvider);
            // Front and back ID-card screens read idCardPresenterProvider, which was assigned in
            // initializeFirst, so they get the same IdCardPresenter as UploadQualifyActivity on
            // this component.
            this.idCardFrontActivityInjector =
                    IdCardFrontActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, idCardPresenterProvider);
            this.idCardBackActivityInjector =
                    IdCardBackActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, idCardPresenterProvider);
            this.businessFeePresenterProvider =
                    DoubleCheck.provider(BusinessFeePresenterFactory.create(MembersInjectors.noOp(),merchantUseCaseProvider,preferencesProvider,rxDisposablesProvider));
            this.businessFeeActivityInjector =
                    BusinessFeeActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, businessFeePresenterProvider);
            this.mccListPresenterProvider =
                    DoubleCheck.provider(MccListPresenterFactory.create(MembersInjectors.noOp(),merchantUseCaseProvider,preferencesProvider,rxDisposablesProvider));
            this.mccListActivityInjector =
                    MccListActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, mccListPresenterProvider);
            this.feePresenterProvider =
                    DoubleCheck.provider(FeePresenterFactory.create(MembersInjectors.noOp(),merchantUseCaseProvider,preferencesProvider,rxDisposablesProvider));
            this.feeActivityInjector =
                    FeeActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, feePresenterProvider);
            // Inflater and preferences only; the fee presenter is used by FeeActivity, not by the
            // list screen.
            this.feeListActivityInjector =
                    FeeListActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider);
            this.terminalSelectPresenterProvider =
                    DoubleCheck.provider(
                            TerminalSelectPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    accountUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.terminalSelectActivityInjector =
                    TerminalSelectActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, terminalSelectPresenterProvider);
            this.allotSalemanPresenterProvider =
                    DoubleCheck.provider(AllotSalemanPresenterFactory.create(MembersInjectors.noOp(),
                            accountUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider));
            this.allotSalemanActivityInjector =
                    AllotSalemanActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, allotSalemanPresenterProvider);
            this.allotConfirmPresenterProvider =
                    DoubleCheck.provider(
                            AllotConfirmPresenterFactory.create(
                                    MembersInjectors.noOp(),
                                    accountUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.allotConfirmActivityInjector =
                    AllotConfirmActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, allotConfirmPresenterProvider);
            this.uploadAttachPresenterProvider =
                    DoubleCheck.provider(UploadAttachPresenterFactory.create(MembersInjectors.noOp(),
                            merchantUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider));
            this.uploadAttachActivityInjector =
                    UploadAttachActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, uploadAttachPresenterProvider);
            this.learnListPresenterProvider =
                    DoubleCheck.provider(
                            LearnListPresenter_Factory.create(MembersInjectors.noOp(),
                                    secureDataUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.learnListActivityInjector =
                    LearnListActivity_MembersInjector.create(layoutInflaterProvider, preferencesProvider, learnListPresenterProvider);
            // Takes both the encrypted-request and secure-data use cases. It feeds a fragment
            // injector, so no LayoutInflater is involved.
            this.learnInfoPresenterProvider =
                    DoubleCheck.provider(
                            LearnInfoPresenter_Factory.create(MembersInjectors.noOp(),
                                    encryptedRequestUseCaseProvider,
                                    secureDataUseCaseProvider,
                                    preferencesProvider,
                                    rxDisposablesProvider));
            this.learnInfoFragmentInjector =
                    LearnInfoFragment_MembersInjector.create(preferencesProvider, learnInfoPresenterProvider);
            this.salemanWithNoGroupPresenterProvider =
                    DoubleCheck.provider(SalemanWithNoGroupPresenterFactory.create(MembersInjectors.noOp(),
                            queryUseCaseProvider,
                            preferencesProvider,
                            rxDisposablesProvider));
            this.salemanListWithNoGroupActivityInjector =
                    SalemanListWithNoGroupActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, salemanWithNoGroupPresenterProvider);
            this.bankListPresenterProvider =
                    DoubleCheck.provider(BankListPresenterFactory.create(MembersInjectors.noOp(),merchantUseCaseProvider,preferencesProvider,rxDisposablesProvider));
            this.bankListActivityInjector =
                    BankListActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, bankListPresenterProvider);
            this.salemanInviteByBPresenterProvider =
                    DoubleCheck.provider(SalemanInviteByBPresenterFactory.create(MembersInjectors.noOp(),queryUseCaseProvider,preferencesProvider,rxDisposablesProvider));
            this.salemanInviteByBActivityInjector =
                    SalemanInviteByBActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, salemanInviteByBPresenterProvider);
            // SetEnvActivity is injected with the inflater and preferences only. It receives no
            // presenter or use case from this component.
            this.setEnvActivityInjector =
                    SetEnvActivityInjector.create(layoutInflaterProvider, preferencesProvider);
            this.terminalTypePresenterProvider =
                    DoubleCheck.provider(TerminalTypePresenterFactory.create(MembersInjectors.noOp(),merchantUseCaseProvider,preferencesProvider,rxDisposablesProvider));
            this.terminalTypeActivityInjector =
                    TerminalTypeActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, terminalTypePresenterProvider);
            this.checkPhoneCodePresenterProvider =
                    DoubleCheck.provider(CheckPhoneCodePresenterFactory.create(MembersInjectors.noOp(),authUseCaseProvider,preferencesProvider,rxDisposablesProvider));
            this.checkPhoneCodeActivityInjector =
                    CheckPhoneCodeActivityInjector.create(layoutInflaterProvider, preferencesProvider, checkPhoneCodePresenterProvider);
            this.changePhoneNoPresenterProvider =
                    DoubleCheck.provider(ChangePhoneNoPresenterFactory.create(MembersInjectors.noOp(),authUseCaseProvider,preferencesProvider,rxDisposablesProvider));
            this.changePhoneNoActivityInjector =
                    ChangePhoneNoActivityInjector.create(layoutInflaterProvider, preferencesProvider, changePhoneNoPresenterProvider);
            this.checkAuthPresenterProvider =
                    DoubleCheck.provider(CheckAuthPresenterFactory.create(MembersInjectors.noOp(),authUseCaseProvider,preferencesProvider,rxDisposablesProvider));
            this.checkAuthActivityInjector =
                    CheckAuthActivityInjector.create(layoutInflaterProvider, preferencesProvider, checkAuthPresenterProvider);
            // Reads zhanyePresenterProvider from initializeFirst. This activity therefore shares
            // its presenter with ZhanyeFragment on the same component.
            this.zhanyeActivityInjector =
                    ZhanyeActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, zhanyePresenterProvider);
            // Not wrapped in DoubleCheck, so this component keeps no single WebViewPresenter. The
            // injector below reads the raw factory provider.
            this.webViewPresenterProvider =
                    WebViewPresenterFactory.create(MembersInjectors.noOp(),merchantUseCaseProvider,preferencesProvider,rxDisposablesProvider);
            this.webViewActivityInjector =
                    WebViewActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, webViewPresenterProvider);
            // Not wrapped in DoubleCheck either. BindCreditCardActivity does not share
            // BindCardPresenter with the other card screens.
            this.bindCreditCardPresenterProvider =
                    BindCreditCardPresenterFactory.create(MembersInjectors.noOp(),merchantUseCaseProvider,preferencesProvider,rxDisposablesProvider);
            this.bindCreditCardActivityInjector =
                    BindCreditCardActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider, bindCreditCardPresenterProvider);
            // Last assignment. It needs only the inflater and preferences, so it has no ordering
            // dependency on any presenter.
            this.userProtocolActivityInjector =
                    UserProtocolActivityMembersInjector.create(layoutInflaterProvider, preferencesProvider);
        }

        /**
         * Delegates to the injector built in initializeFirst. The activity's fields are filled
         * from the inflater, the shared preferences and the unmemoized login presenter provider.
         */
        @Override
        public void injectLogin(LoginActivity activity) {
            loginActivityInjector.injectMembers(activity);
        }

        /**
         * A HomeActivity injected here receives the memoized HomePresenter of this component. If
         * injectHomeFragment is later called on the same component, the fragment gets that same
         * presenter instance.
         */
        @Override
        public void injectHome(HomeActivity activity) {
            homeActivityInjector.injectMembers(activity);
        }

        /**
         * Shares homePresenterProvider with injectHome. A fragment injected through a different
         * component, for example one obtained from a second withModule call, gets that component's
         * own HomePresenter instead.
         */
        @Override
        public void injectHomeFragment(HomeFragment fragment) {
            homeFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectTop100Fragment(Top100Fragment fragment) {
            top100FragmentInjector.injectMembers(fragment);
        }

        /**
         * The fragment receives the same ZhanyePresenter that injectZhanye gives a ZhanyeActivity
         * on this component.
         */
        @Override
        public void injectZhanyeFragment(ZhanyeFragment fragment) {
            zhanyeFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectServiceFragment(ServiceFragment fragment) {
            serviceFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectMineFragment(MineFragment fragment) {
            mineFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectSalemanAdd(SalemanAddActivity activity) {
            salemanAddActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectMerchantAdd(MerchantAddActivity activity) {
            merchantAddActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectPwdReset(PwdResetActivity activity) {
            pwdResetActivityInjector.injectMembers(activity);
        }

        /**
         * Fills TerminalAllotActivity from terminalManagePresenterProvider, the component's one
         * TerminalManagePresenter.
         */
        @Override
        public void injectTerminalAllot(TerminalAllotActivity activity) {
            terminalAllotActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectPwdForget(PwdForgetActivity activity) {
            pwdForgetActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectTeam(TeamActivity activity) {
            teamActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectLearnCenter(LearnCenterActivity activity) {
            learnCenterActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectHelp(HelpActivity activity) {
            helpActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectSettleInfo(SettleInfoActivity activity) {
            settleInfoActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectSuggestion(SuggestionActivity activity) {
            suggestionActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectRank(RankActivity activity) {
            rankActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectRegister(RegisterActivity activity) {
            registerActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectSettleChange(SettleChangeActivity activity) {
            settleChangeActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectSign(SignActivity activity) {
            signActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectInputCheckcode(InputCheckcodeActivity activity) {
            inputCheckcodeActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectRealAuth(RealAuthActivity activity) {
            realAuthActivityInjector.injectMembers(activity);
        }

        /**
         * BindCardActivity receives the component's memoized BindCardPresenter, the same one
         * injectSMBindCard hands out.
         */
        @Override
        public void injectBindCard(BindCardActivity activity) {
            bindCardActivityInjector.injectMembers(activity);
        }

        /**
         * Uses the injector built from bindCardPresenterProvider, so the card screen and this one
         * see one presenter per component.
         */
        @Override
        public void injectSMBindCard(SMBindCardActivity activity) {
            smBindCardActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectTerminalFlow(TerminalFlowActivity activity) {
            terminalFlowActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectAddInfo(AddInfoActivity activity) {
            addInfoActivityInjector.injectMembers(activity);
        }

        /**
         * The upload-qualify screen is filled with the component's IdCardPresenter, shared with
         * the front and back ID-card screens.
         */
        @Override
        public void injectUploadQualify(UploadQualifyActivity activity) {
            uploadQualifyActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectAddTerminal(AddTerminalActivity activity) {
            addTerminalActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectSignList(SignListActivity activity) {
            signListActivityInjector.injectMembers(activity);
        }

        /**
         * The injector was built from only the inflater and preferences, so this method can be
         * called before any use case has been fetched.
         */
        @Override
        public void injectWelcome(WelcomeActivity activity) {
            welcomeActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectPwdManage(PwdManageActivity activity) {
            pwdManageActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectEntryAuth(EntryAuthActivity activity) {
            entryAuthActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectTeamInfo(TeamInfoActivity activity) {
            teamInfoActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectSalemanInfo(SalemanInfoActivity activity) {
            salemanInfoActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectSalemanAuth(SalemanAuthActivity activity) {
            salemanAuthActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectPayPwdForget(PayPwdForgetActivity activity) {
            payPwdForgetActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectTeamListFragment(TeamListFragment fragment) {
            teamListFragmentInjector.injectMembers(fragment);
        }

        /**
         * Each of the province, city and county fragments has its own memoized presenter, but all
         * three presenters use this component's one EncryptedRequestUseCase.
         */
        @Override
        public void injectProvinceFragment(ProvinceFragment fragment) {
            provinceFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectCityFragment(CityFragment fragment) {
            cityFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectCountyFragment(CountyFragment fragment) {
            countyFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectLoseCheckCode(LoseCheckCodeActivity activity) {
            loseCheckCodeActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectFillInfo(FillInfoActivity activity) {
            fillInfoActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectPayPwdForgetStep2(PayPwdForgetStep2Activity activity) {
            payPwdForgetStep2ActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectPayPwdSet(PayPwdSetActivity activity) {
            payPwdSetActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectSignSalemanList(SignSalemanListActivity activity) {
            signSalemanListActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectProblemAndAnswer(ProblemAndAnswerActivity activity) {
            problemAndAnswerActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectProblemType(ProblemTypeActivity activity) {
            problemTypeActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectPayPwdReset(PayPwdResetActivity activity) {
            payPwdResetActivityInjector.injectMembers(activity);
        }

        /**
         * Shares idCardPresenterProvider with injectIdCardBack and injectUploadQualify, so these
         * three screens on one component see one IdCardPresenter.
         */
        @Override
        public void injectIdCardFront(IdCardFrontActivity activity) {
            idCardFrontActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectIdCardBack(IdCardBackActivity activity) {
            idCardBackActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectBusinessFee(BusinessFeeActivity activity) {
            businessFeeActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectMccList(MccListActivity activity) {
            mccListActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectFee(FeeActivity activity) {
            feeActivityInjector.injectMembers(activity);
        }

        /**
         * FeeListActivity's injector holds no presenter. Only the inflater and preferences reach
         * the activity.
         */
        @Override
        public void injectFeeList(FeeListActivity activity) {
            feeListActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectTerminalSelect(TerminalSelectActivity activity) {
            terminalSelectActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectAllotSaleman(AllotSalemanActivity activity) {
            allotSalemanActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectAllotConfirm(AllotConfirmActivity activity) {
            allotConfirmActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectUploadAttach(UploadAttachActivity activity) {
            uploadAttachActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectLearnList(LearnListActivity activity) {
            learnListActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectLearnInfoFragment(LearnInfoFragment fragment) {
            learnInfoFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void injectSalemanListWithNoGroup(SalemanListWithNoGroupActivity activity) {
            salemanListWithNoGroupActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectBankList(BankListActivity activity) {
            bankListActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectSalemanInviteByB(SalemanInviteByBActivity activity) {
            salemanInviteByBActivityInjector.injectMembers(activity);
        }

        /**
         * Only the inflater and the app-wide preferences are injected. The AppPreferences is
         * shared by every component, so anything this screen writes there is seen by all of them.
         */
        @Override
        public void injectSetEnv(SetEnvActivity activity) {
            setEnvActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectTerminalType(TerminalTypeActivity activity) {
            terminalTypeActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectCheckPhoneCode(CheckPhoneCodeActivity activity) {
            checkPhoneCodeActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectChangePhoneNo(ChangePhoneNoActivity activity) {
            changePhoneNoActivityInjector.injectMembers(activity);
        }

        @Override
        public void injectCheckAuth(CheckAuthActivity activity) {
            checkAuthActivityInjector.injectMembers(activity);
        }

        /**
         * The activity gets the ZhanyePresenter memoized in initializeFirst, the same object
         * injectZhanyeFragment hands out on this component.
         */
        @Override
        public void injectZhanye(ZhanyeActivity activity) {
            zhanyeActivityInjector.injectMembers(activity);
        }

        /**
         * The injector was built from an unwrapped presenter provider, so this component keeps no
         * single WebViewPresenter for it.
         */
        @Override
        public void injectWebView(WebViewActivity activity) {
            webViewActivityInjector.injectMembers(activity);
        }

        /**
         * Built from the unwrapped credit-card presenter provider, separate from the
         * BindCardPresenter used by injectBindCard and injectSMBindCard.
         */
        @Override
        public void injectBindCreditCard(BindCreditCardActivity activity) {
            bindCreditCardActivityInjector.injectMembers(activity);
        }

        /**
         * The last inject method. Like the welcome, district, fee-list and set-env screens, its
         * injector takes only the inflater and preferences.
         */
        @Override
        public void injectUserProtocol(UserProtocolActivity activity) {
            userProtocolActivityInjector.injectMembers(activity);
        }
    }
}
