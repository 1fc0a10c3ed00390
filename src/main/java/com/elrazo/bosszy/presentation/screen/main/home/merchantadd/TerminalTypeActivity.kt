/*
 * Collects the terminal settings for a new merchant through four dependent choices, each picked
 * from a full-width bottom dialog: terminal type, terminal flag, fee type and the party that bears
 * the service charge. On start the presenter is asked for the fee amounts, which arrive through
 * showTerminalTypes and are kept in terminalTypeResponse for the POS fee choices. Each pick stores
 * a label in an activity field and writes a code into preferences under a merchant_add_ key. Later
 * dialogs and the Next button test those labels, so the choices must be made in order. Next checks
 * what the chosen path needs before it navigates to /addterminal/activity.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.elrazo.arch.MvpContract
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.TerminalTypeResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.CommonUtils
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.hide
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import com.elrazo.bosszy.presentation.utils.view.show
import kotlinx.android.synthetic.main.activity_terminal_type.*
import javax.inject.Inject

/**
 * Implements the view side of TerminalTypeContract: the presenter reports either the fetched
 * amounts or an error, while the activity holds all of the selection state itself.
 */
class TerminalTypeActivity : BaseActivity(), TerminalTypeContract.TerminalTypeView {

    /**
     * Field-injected by injectDependencies and handed to the base class by createPresenter through
     * presenter().
     */
    @Inject
    lateinit var terminalTypePresenter: TerminalTypePresenter

    /**
     * Empty until the type dialog sets one of four labels. The flag dialog, the fee dialog and
     * Next compare against these exact strings, so changing a label means changing every
     * comparison.
     */
    private var terminalType = emptyString // 终端类型
    /**
     * Reset to empty on every type pick, so Next asks for a new flag after any change of type.
     */
    private var terminalFlag = emptyString // 终端标识
    /**
     * Reset when smart or traditional POS is picked and when the 优质 flag is picked. Next and the
     * payer dialog treat empty as not yet chosen.
     */
    private var feeType = emptyString // 收费方式
    /**
     * Reset when 服务费 is picked. Next only requires it when feeType is 服务费.
     */
    private var serviceChargeParty = emptyString // 服务费承担方
    /**
     * Holds an amount string taken from terminalTypeResponse. It is parsed with toInt before
     * formatting, so it must be an integer string. It reaches merchant_add_depositamt only on the
     * last branch of Next.
     */
    private var amount = emptyString  // 服务费、保证金、买断金额

    /**
     * Set only by showTerminalTypes. Tapping a POS type or a fee type before the response arrives
     * reads it uninitialized and throws.
     */
    private lateinit var terminalTypeResponse: TerminalTypeResponse

    // Inside with(dialog) kotlinx synthetic would look these rows up in the dialog; they are the screen's.
    private val Dialog.textTerminalType get() = this@TerminalTypeActivity.textTerminalType
    private val Dialog.textTerminalFlag get() = this@TerminalTypeActivity.textTerminalFlag
    private val Dialog.textFeeType get() = this@TerminalTypeActivity.textFeeType
    private val Dialog.textFeeBy get() = this@TerminalTypeActivity.textFeeBy
    private val Dialog.textFeeValue get() = this@TerminalTypeActivity.textFeeValue

    override fun getLayoutId(): Int {
        return R.layout.activity_terminal_type
    }

    override fun createPresenter(): MvpContract.BasePresenter {
        return presenter()
    }

    override fun injectDependencies() {
        activityComponent.injectTerminalType(this)
    }

    /**
     * Wires every row to its dialog. No dialog exists until its row is tapped, and each tap builds
     * a fresh one.
     */
    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }

        // Starts the fetch of fee amounts. The result lands in showTerminalTypes, and a failure
        // closes the screen through showTerminalTypeError.
        showDefaultProgress()
        terminalTypePresenter.queryTerminalTypes()

        textTerminalType.setOnClick {
            // Each dialog inflates its own layout with no parent. Picking an option dismisses the
            // dialog before any state is updated.
            val dialog = Dialog(this, R.style.BottomDialog)
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_terminal_type, null)
            dialog.setContentView(contentView)

            // 终端类型
            with(dialog) {
                val textZhineng: TextView = findViewById(R.id.textZhineng)
                val textChuantong: TextView = findViewById(R.id.textChuantong)
                val textSaomahe = findViewById<View>(R.id.textSaomahe) as TextView
                val textSaomaQiang = findViewById<View>(R.id.textSaomaQiang) as TextView

                // 智能POS
                textZhineng.setOnClick {
                    dismiss()
                    textTerminalType.d("智能POS")

                    terminalType = "智能POS"

                    // A new POS type invalidates the earlier flag and fee choice, so both fields
                    // and their row labels are reset.
                    terminalFlag = ""
                    feeType = ""
                    textTerminalFlag.d("请选择终端标识")
                    textFeeType.d("请选择收费方式")

                    // Stores code 5 for smart POS; the other three options store 3, 6 and 7 under
                    // the same key.
                    preferences.putString("merchant_add_termType", "5")
                    amount = if (feeType == "买断") {
                        terminalTypeResponse.data.smartPosBuyOffAmt
                    } else {
                        // amount takes the smart POS monthly service amount, and the fee row gets
                        // it as formatted cents with a per-month suffix. toInt throws if the
                        // string is not an integer.
                        amount = terminalTypeResponse.data.smartPosServiceAmt
                        textFeeValue.d(CommonUtils.formatCents(amount.toInt()) + "/月")
                        amount
                    }
                }

                // 传统POS
                textChuantong.setOnClick {
                    dismiss()
                    terminalType = "传统POS"

                    terminalFlag = ""
                    feeType = ""
                    textTerminalFlag.d("请选择终端标识")
                    textFeeType.d("请选择收费方式")
                    textTerminalType.d("传统POS")

                    preferences.putString("merchant_add_termType", "3")

                    amount = if (feeType == "买断") {
                        terminalTypeResponse.data.posBuyOffAmt
                    } else {
                        // Same as for smart POS, but with the traditional POS service amount.
                        amount = terminalTypeResponse.data.posServiceAmt
                        textFeeValue.d(CommonUtils.formatCents(amount.toInt()) + "/月")
                        amount
                    }
                }

                // 扫码盒
                textSaomahe.setOnClick {
                    dismiss()
                    terminalType = "扫码盒"
                    textTerminalType.d("扫码盒")

                    terminalFlag = ""
                    textTerminalFlag.d("请选择终端标识")

                    // Scan devices carry no fee choice, so the three fee rows are hidden and the
                    // deposit and payer prefs are blanked. Next lets these types through on the
                    // flag alone.
                    preferences.putString("merchant_add_termType", "6")

                    // 隐藏收费方式，收费类型，服务费金额
                    textFeeType.hide()
                    textFeeBy.hide()
                    textFeeValue.hide()

                    preferences.putString("merchant_add_depositFlag", "")
                    preferences.putString("merchant_add_depositamt", "")
                    preferences.putString("merchant_add_serviceChargeParty", "")
                }

                // 扫码枪
                textSaomaQiang.setOnClick {
                    dismiss()
                    terminalType = "扫码枪"

                    terminalFlag = ""

                    textTerminalFlag.d("请选择终端标识")
                    textTerminalType.d("扫码枪")
                    // Same handling as the scan box, under code 7.
                    preferences.putString("merchant_add_termType", "7")

                    // 隐藏收费方式，收费类型，服务费金额
                    textFeeType.hide()
                    textFeeBy.hide()
                    textFeeValue.hide()

                    preferences.putString("merchant_add_depositFlag", "")
                    preferences.putString("merchant_add_depositamt", "")
                    preferences.putString("merchant_add_serviceChargeParty", "")
                }

                // layoutParams is read after setContentView because inflating with a null root
                // leaves it null until the dialog window attaches the view. The width is then
                // stretched to the full screen.
                val layoutParams = contentView.layoutParams
                layoutParams.width = resources.displayMetrics.widthPixels
                contentView.layoutParams = layoutParams

                // Pins the dialog to the bottom edge with the slide animation. The same setup
                // closes every dialog on this screen.
                val window = dialog.window
                window!!.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.BottomDialog_Animation)
                show()
            }
        }

        // 终端标识
        textTerminalFlag.setOnClick {

            // A flag needs a type first, because the options shown depend on it.
            if (TextUtils.isEmpty(terminalType)) {
                Toast.makeText(this, "请先选择终端类型", Toast.LENGTH_SHORT).show()
                return@setOnClick
            }

            val dialog = Dialog(this, R.style.BottomDialog)
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_terminal_flag, null)
            dialog.setContentView(contentView)

            with(dialog) {
                val textTerminalFlagPUTONG: TextView = findViewById(R.id.textTerminalFlagPUTONG)
                val textTerminalFlagYOUZHI: TextView = findViewById(R.id.textTerminalFlagYOUZHI)
                val textTerminalFlagYAJIN: TextView = findViewById(R.id.textTerminalFlagYAJIN)
                val textTerminalFlagFEIYAJIN: TextView = findViewById(R.id.textTerminalFlagFEIYAJIN)

                // Trims the options by type: smart POS keeps only 优质, traditional POS keeps all
                // four, and both scan devices keep all but 优质.
                if ("智能POS" == terminalType) { // 智能POS 仅优质
                    textTerminalFlagPUTONG.hide()
                    textTerminalFlagYAJIN.hide()
                    textTerminalFlagFEIYAJIN.hide()
                } else if ("传统POS" == terminalType) { // 传统POS  普通 押金 非押金 优质
                } else if ("扫码盒" == terminalType) { // 扫码盒
                    textTerminalFlagYOUZHI.hide()
                } else if ("扫码枪" == terminalType) { // 扫码枪
                    textTerminalFlagYOUZHI.hide()
                }

                // These prefs are cleared when a flag is picked; dismissing the dialog keeps them.
                fun clearFeePrefs() {
                    preferences.putString("merchant_add_depositFlag", "")
                    preferences.putString("merchant_add_depositamt", "")
                    preferences.putString("merchant_add_serviceChargeParty", "")
                }

                // The flags 普通, 押金 and 非押金 hide every fee row and store codes 1, 0 and 2. With
                // traditional POS they let Next skip the fee checks.
                textTerminalFlagPUTONG.setOnClick {
                    dismiss()
                    clearFeePrefs()
                    textTerminalFlag.d("普通")
                    terminalFlag = "普通"

                    // 隐藏收费方式，收费类型，服务费金额
                    textFeeType.hide()
                    textFeeBy.hide()
                    textFeeValue.hide()

                    preferences.putString("merchant_add_terminalFlag", "1")
                }

                textTerminalFlagYAJIN.setOnClick {
                    dismiss()
                    clearFeePrefs()
                    textTerminalFlag.d("押金")
                    terminalFlag = "押金"

                    // 隐藏收费方式，收费类型，服务费金额
                    textFeeType.hide()
                    textFeeBy.hide()
                    textFeeValue.hide()

                    preferences.putString("merchant_add_terminalFlag", "0")
                }


                textTerminalFlagFEIYAJIN.setOnClick {
                    dismiss()
                    clearFeePrefs()
                    textTerminalFlag.d("非押金")
                    terminalFlag = "非押金"

                    // 隐藏收费方式，收费类型，服务费金额
                    textFeeType.hide()
                    textFeeBy.hide()
                    textFeeValue.hide()

                    preferences.putString("merchant_add_terminalFlag", "2")
                }

                textTerminalFlagYOUZHI.setOnClick {
                    dismiss()
                    clearFeePrefs()
                    textTerminalFlag.d("优质")
                    terminalFlag = "优质"

                    // 优质 is the only flag that opens the fee path. The fee type is reset and its
                    // row shown, while the payer and amount rows stay hidden until a fee type is
                    // picked. It stores code 3.
                    feeType = ""
                    textFeeType.d("请选择收费方式")

                    // 显示收费方式，隐藏收费类型，服务费金额
                    textFeeType.show()
                    textFeeBy.hide()
                    textFeeValue.hide()

                    preferences.putString("merchant_add_terminalFlag", "3")
                }

                val layoutParams = contentView.layoutParams
                layoutParams.width = resources.displayMetrics.widthPixels
                contentView.layoutParams = layoutParams

                val window = dialog.window
                window!!.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.BottomDialog_Animation)
                show()
            }

        }

        // 收费方式
        textFeeType.setOnClick {

            // Only the type is checked here. The row itself is shown only after the 优质 flag is
            // picked.
            if (TextUtils.isEmpty(terminalType)) {
                Toast.makeText(this, "请先选择机具类型", Toast.LENGTH_SHORT).show()
                return@setOnClick
            }

            val dialog = Dialog(this, R.style.BottomDialog)
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_fee_type, null)
            dialog.setContentView(contentView)

            with(dialog) {
                val textFuwufei: TextView = findViewById(R.id.textFuwufei)
                val textMaiduan: TextView = findViewById(R.id.textMaiduan)

                textFuwufei.setOnClick {
                    dismiss()
                    textFeeType.d("服务费")
                    feeType = "服务费"

                    serviceChargeParty = ""
                    preferences.putString("merchant_add_serviceChargeParty", "")
                    textFeeBy.d("请选择服务费承担方")

                    // Traditional POS takes posServiceAmt and any other type falls to
                    // smartPosServiceAmt. The amount is shown per month, and depositFlag becomes
                    // 6.
                    amount = if (terminalType == "传统POS") terminalTypeResponse.data.posServiceAmt else terminalTypeResponse.data.smartPosServiceAmt
                    textFeeValue.d(CommonUtils.formatCents(amount.toInt()) + "/月")
                    preferences.putString("merchant_add_depositFlag", "6")

                    // 显示服务费承担方，服务费金额
                    textFeeBy.show()
                    textFeeValue.show()
                }

                // Buy-off has no payer, so the payer and amount rows are hidden and the payer pref
                // is blanked. depositFlag becomes 4, and amount becomes the buy-off sum for the
                // type.
                textMaiduan.setOnClick {
                    dismiss()
                    textFeeBy.hide()
                    textFeeValue.hide()

                    feeType = "买断"
                    preferences.putString("merchant_add_serviceChargeParty", "")

                    amount = if (terminalType == "传统POS") terminalTypeResponse.data.posBuyOffAmt else terminalTypeResponse.data.smartPosBuyOffAmt
                    textFeeValue.d(CommonUtils.formatCents(amount.toInt()))
                    preferences.putString("merchant_add_depositFlag", "4")

                    textFeeType.d("买断")
                }

                val layoutParams = contentView.layoutParams
                layoutParams.width = resources.displayMetrics.widthPixels
                contentView.layoutParams = layoutParams

                val window = dialog.window
                window!!.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.BottomDialog_Animation)
                show()
            }

        }

        // 服务费承担方
        textFeeBy.setOnClick {

            // The payer dialog opens only once a fee type is set.
            if (TextUtils.isEmpty(feeType)) {
                Toast.makeText(this, "请先选择收费方式", Toast.LENGTH_SHORT).show()
                return@setOnClick
            }

            val dialog = Dialog(this, R.style.BottomDialog)
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_fee_by, null)
            dialog.setContentView(contentView)

            with(dialog) {
                val textFuwushang: TextView = findViewById(R.id.textFuwushang)
                val textShanghu: TextView = findViewById(R.id.textShanghu)

                // The pref gets AGENT or MERC, while the field keeps the label that Next tests for
                // emptiness.
                textFuwushang.setOnClick {
                    dismiss()
                    textFeeBy.d("服务商")
                    serviceChargeParty = "服务商"
                    preferences.putString("merchant_add_serviceChargeParty", "AGENT")
                }

                textShanghu.setOnClick {
                    dismiss()
                    textFeeBy.d("商户")
                    serviceChargeParty = "商户"
                    preferences.putString("merchant_add_serviceChargeParty", "MERC")
                }

                val layoutParams = contentView.layoutParams
                layoutParams.width = resources.displayMetrics.widthPixels
                contentView.layoutParams = layoutParams

                val window = dialog.window
                window!!.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.BottomDialog_Animation)
                show()
            }

        }

        // 下一步
        btnNext.setOnClick {
            // Scan devices need only a flag.
            if ((terminalType == "扫码盒" || terminalType == "扫码枪")) {
                if (TextUtils.isEmpty(terminalFlag)) {
                    Toast.makeText(this, "请先选择终端标识", Toast.LENGTH_SHORT).show()
                    return@setOnClick
                } else {
                    navigateTo("/addterminal/activity")
                }
            } else {
                // Traditional POS with a non-优质 flag needs no fee choice. depositamt was already
                // blanked when the flag was picked.
                if (terminalType == "传统POS" && (terminalFlag == "普通" || terminalFlag == "押金" || terminalFlag == "非押金")) { // 传统pos 不需要选择收费方式
                    if (TextUtils.isEmpty(terminalFlag)) {
                        Toast.makeText(this, "请先选择终端标识", Toast.LENGTH_SHORT).show()
                        return@setOnClick
                    }
                    navigateTo("/addterminal/activity")
                } else {

                    // Every other case, including nothing picked yet, is checked in the order
                    // type, flag, fee type, payer, so the first gap is the one reported. Example:
                    // smart POS, 优质, 服务费, 商户 passes and leaves termType 5, terminalFlag 3,
                    // depositFlag 6, serviceChargeParty MERC, and depositamt set to
                    // smartPosServiceAmt.
                    if (TextUtils.isEmpty(terminalType)) {
                        Toast.makeText(this, "请先选择机具类型", Toast.LENGTH_SHORT).show()
                        return@setOnClick
                    } else if (TextUtils.isEmpty(terminalFlag)) {
                        Toast.makeText(this, "请先选择终端标识", Toast.LENGTH_SHORT).show()
                        return@setOnClick
                    } else if (TextUtils.isEmpty(feeType)) {
                        Toast.makeText(this, "请先选择收费方式", Toast.LENGTH_SHORT).show()
                        return@setOnClick
                    }
                    if (feeType == "服务费" && TextUtils.isEmpty(serviceChargeParty)) {
                        Toast.makeText(this, "请先选择服务费承担方", Toast.LENGTH_SHORT).show()
                        return@setOnClick
                    }

                    // This is the only place the chosen amount reaches preferences.
                    preferences.putString("merchant_add_depositamt", amount)
                    navigateTo("/addterminal/activity")
                }
            }

        }

    }

    /**
     * Casts the injected presenter to the contract type that createPresenter hands to the base
     * class.
     */
    protected fun presenter(): TerminalTypeContract.TerminalTypePresenterContract {
        return terminalTypePresenter as TerminalTypeContract.TerminalTypePresenterContract
    }

    /**
     * Keeps the amounts for the POS fee choices.
     */
    override fun showTerminalTypes(response: TerminalTypeResponse) {
        terminalTypeResponse = response
    }

    /**
     * A failed query closes the screen, so terminalTypeResponse is never read while unset.
     */
    override fun showTerminalTypeError() {
        finish()
    }

}
