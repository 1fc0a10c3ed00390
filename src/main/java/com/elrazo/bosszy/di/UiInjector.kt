/*
 * Declares one injection method per screen, reached through AppComponent.withModule for an
 * ActivityModule. Every method takes one concrete screen class and returns nothing, so each screen
 * calls the method for its own type. A new screen needs a new method of its own. Methods follow
 * the order of the imports, grouped by package. Activity targets drop the Activity suffix in the
 * method name (injectLogin takes LoginActivity). Fragment targets keep it (injectHomeFragment
 * takes HomeFragment), which is how injectHome and injectHomeFragment, or injectZhanye and
 * injectZhanyeFragment, stay distinct.
 */
package com.elrazo.bosszy.di

import com.elrazo.bosszy.presentation.screen.WebViewActivity
import com.elrazo.bosszy.presentation.screen.WelcomeActivity
import com.elrazo.bosszy.presentation.screen.login.ChangePhoneNoActivity
import com.elrazo.bosszy.presentation.screen.login.CheckAuthActivity
import com.elrazo.bosszy.presentation.screen.login.CheckPhoneCodeActivity
import com.elrazo.bosszy.presentation.screen.login.FillInfoActivity
import com.elrazo.bosszy.presentation.screen.login.LoginActivity
import com.elrazo.bosszy.presentation.screen.login.LoseCheckCodeActivity
import com.elrazo.bosszy.presentation.screen.login.PayPwdForgetStep2Activity
import com.elrazo.bosszy.presentation.screen.login.PwdForgetActivity
import com.elrazo.bosszy.presentation.screen.login.RegisterActivity
import com.elrazo.bosszy.presentation.screen.login.SetEnvActivity
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import com.elrazo.bosszy.presentation.screen.main.HomeFragment
import com.elrazo.bosszy.presentation.screen.main.MineFragment
import com.elrazo.bosszy.presentation.screen.main.ServiceFragment
import com.elrazo.bosszy.presentation.screen.main.Top100Fragment
import com.elrazo.bosszy.presentation.screen.main.ZhanyeActivity
import com.elrazo.bosszy.presentation.screen.main.ZhanyeFragment
import com.elrazo.bosszy.presentation.screen.main.home.CityFragment
import com.elrazo.bosszy.presentation.screen.main.home.CountyFragment
import com.elrazo.bosszy.presentation.screen.main.home.ProvinceFragment
import com.elrazo.bosszy.presentation.screen.main.home.SalemanInfoActivity
import com.elrazo.bosszy.presentation.screen.main.home.TeamActivity
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnCenterActivity
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnInfoFragment
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnListActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.AddInfoActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BankListActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCardActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCreditCardActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BusinessFeeActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeeActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeeListActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.IdCardBackActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.IdCardFrontActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.InputCheckcodeActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MccListActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MerchantAddActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.RealAuthActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.SMBindCardActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.TerminalTypeActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.UploadAttachActivity
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.UploadQualifyActivity
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.EntryAuthActivity
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.SalemanAddActivity
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanInviteByBActivity
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanListWithNoGroupActivity
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamInfoActivity
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamListFragment
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotConfirmActivity
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotSalemanActivity
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalAllotActivity
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalSelectActivity
import com.elrazo.bosszy.presentation.screen.main.mine.HelpActivity
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdForgetActivity
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdResetActivity
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdSetActivity
import com.elrazo.bosszy.presentation.screen.main.mine.PwdManageActivity
import com.elrazo.bosszy.presentation.screen.main.mine.PwdResetActivity
import com.elrazo.bosszy.presentation.screen.main.mine.SalemanAuthActivity
import com.elrazo.bosszy.presentation.screen.main.mine.SettleChangeActivity
import com.elrazo.bosszy.presentation.screen.main.mine.SettleInfoActivity
import com.elrazo.bosszy.presentation.screen.main.mine.SuggestionActivity
import com.elrazo.bosszy.presentation.screen.main.mine.UserProtocolActivity
import com.elrazo.bosszy.presentation.screen.main.top100.RankActivity
import com.elrazo.bosszy.presentation.screen.service.help.ProblemTypeActivity
import com.elrazo.bosszy.presentation.screen.service.help.problem.ProblemAndAnswerActivity
import com.elrazo.bosszy.presentation.screen.service.sign.SignActivity
import com.elrazo.bosszy.presentation.screen.service.sign.SignListActivity
import com.elrazo.bosszy.presentation.screen.service.sign.SignSalemanListActivity
import com.elrazo.bosszy.presentation.screen.service.terminalflow.AddTerminalActivity
import com.elrazo.bosszy.presentation.screen.service.terminalflow.TerminalFlowActivity

interface UiInjector {

    /**
     * The first two take screens from the presentation.screen package itself, not a subpackage.
     */
    fun injectWebView(target: WebViewActivity)
    fun injectWelcome(target: WelcomeActivity)
    /**
     * ChangePhoneNo through SetEnv: the ten screens from the login package, in alphabetical order
     * of class name.
     */
    fun injectChangePhoneNo(target: ChangePhoneNoActivity)
    fun injectCheckAuth(target: CheckAuthActivity)
    fun injectCheckPhoneCode(target: CheckPhoneCodeActivity)
    fun injectFillInfo(target: FillInfoActivity)
    fun injectLogin(target: LoginActivity)
    fun injectLoseCheckCode(target: LoseCheckCodeActivity)
    fun injectPayPwdForgetStep2(target: PayPwdForgetStep2Activity)
    fun injectPwdForget(target: PwdForgetActivity)
    fun injectRegister(target: RegisterActivity)
    fun injectSetEnv(target: SetEnvActivity)
    /**
     * HomeActivity through ZhanyeFragment come from the main package, activities and fragments
     * mixed.
     */
    fun injectHome(target: HomeActivity)
    fun injectHomeFragment(target: HomeFragment)
    fun injectMineFragment(target: MineFragment)
    fun injectServiceFragment(target: ServiceFragment)
    fun injectTop100Fragment(target: Top100Fragment)
    fun injectZhanye(target: ZhanyeActivity)
    fun injectZhanyeFragment(target: ZhanyeFragment)
    /**
     * City, County and Province fragments, SalemanInfo and Team come from main.home.
     */
    fun injectCityFragment(target: CityFragment)
    fun injectCountyFragment(target: CountyFragment)
    fun injectProvinceFragment(target: ProvinceFragment)
    fun injectSalemanInfo(target: SalemanInfoActivity)
    fun injectTeam(target: TeamActivity)
    /**
     * The three screens of main.home.learncenter; LearnInfoFragment is the only fragment among
     * them.
     */
    fun injectLearnCenter(target: LearnCenterActivity)
    fun injectLearnInfoFragment(target: LearnInfoFragment)
    fun injectLearnList(target: LearnListActivity)
    /**
     * AddInfo through UploadQualify: the 17 screens of main.home.merchantadd, the largest group
     * here.
     */
    fun injectAddInfo(target: AddInfoActivity)
    fun injectBankList(target: BankListActivity)
    fun injectBindCard(target: BindCardActivity)
    fun injectBindCreditCard(target: BindCreditCardActivity)
    fun injectBusinessFee(target: BusinessFeeActivity)
    fun injectFee(target: FeeActivity)
    fun injectFeeList(target: FeeListActivity)
    fun injectIdCardBack(target: IdCardBackActivity)
    fun injectIdCardFront(target: IdCardFrontActivity)
    fun injectInputCheckcode(target: InputCheckcodeActivity)
    fun injectMccList(target: MccListActivity)
    fun injectMerchantAdd(target: MerchantAddActivity)
    fun injectRealAuth(target: RealAuthActivity)
    fun injectSMBindCard(target: SMBindCardActivity)
    fun injectTerminalType(target: TerminalTypeActivity)
    fun injectUploadAttach(target: UploadAttachActivity)
    fun injectUploadQualify(target: UploadQualifyActivity)
    /**
     * The two screens of main.home.salemanadd.
     */
    fun injectEntryAuth(target: EntryAuthActivity)
    fun injectSalemanAdd(target: SalemanAddActivity)
    /**
     * From the salmaninfo package under main.home, spelled that way in the path; TeamListFragment
     * is the only fragment in this group.
     */
    fun injectSalemanInviteByB(target: SalemanInviteByBActivity)
    fun injectSalemanListWithNoGroup(target: SalemanListWithNoGroupActivity)
    fun injectTeamInfo(target: TeamInfoActivity)
    fun injectTeamListFragment(target: TeamListFragment)
    /**
     * The four screens of main.home.terminal.
     */
    fun injectAllotConfirm(target: AllotConfirmActivity)
    fun injectAllotSaleman(target: AllotSalemanActivity)
    fun injectTerminalAllot(target: TerminalAllotActivity)
    fun injectTerminalSelect(target: TerminalSelectActivity)
    /**
     * Help through UserProtocol: the main.mine package. injectPayPwdForget here takes
     * mine.PayPwdForgetActivity, while injectPayPwdForgetStep2 above takes a login screen, so the
     * two sit in different packages.
     */
    fun injectHelp(target: HelpActivity)
    fun injectPayPwdForget(target: PayPwdForgetActivity)
    fun injectPayPwdReset(target: PayPwdResetActivity)
    fun injectPayPwdSet(target: PayPwdSetActivity)
    fun injectPwdManage(target: PwdManageActivity)
    fun injectPwdReset(target: PwdResetActivity)
    fun injectSalemanAuth(target: SalemanAuthActivity)
    fun injectSettleChange(target: SettleChangeActivity)
    fun injectSettleInfo(target: SettleInfoActivity)
    fun injectSuggestion(target: SuggestionActivity)
    fun injectUserProtocol(target: UserProtocolActivity)
    /**
     * The only main.top100 screen; Top100Fragment itself is injected with the main group.
     */
    fun injectRank(target: RankActivity)
    /**
     * ProblemType comes from service.help, ProblemAndAnswer from service.help.problem.
     */
    fun injectProblemType(target: ProblemTypeActivity)
    fun injectProblemAndAnswer(target: ProblemAndAnswerActivity)
    /**
     * The three screens of service.sign.
     */
    fun injectSign(target: SignActivity)
    fun injectSignList(target: SignListActivity)
    fun injectSignSalemanList(target: SignSalemanListActivity)
    /**
     * The two screens of service.terminalflow close the list.
     */
    fun injectAddTerminal(target: AddTerminalActivity)
    fun injectTerminalFlow(target: TerminalFlowActivity)
}
