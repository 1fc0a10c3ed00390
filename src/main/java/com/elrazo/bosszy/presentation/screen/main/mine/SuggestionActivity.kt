/*
 * Collects a feedback title and body, checks that neither is empty, and passes both with the
 * stored login name to SuggestionPresenter. A progress indicator is shown before the request is
 * sent. When the presenter reports success through onFeedbackSubmitted, the activity shows a
 * confirmation toast and closes.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.text.TextUtils
import android.widget.Toast
import com.elrazo.arch.MvpContract2
import com.elrazo.bosszy.R
import com.elrazo.bosszy.data.response.FeedbackResponse
import com.elrazo.bosszy.presentation.base.BaseActivity
import com.elrazo.bosszy.presentation.utils.view.setOnClick
import kotlinx.android.synthetic.main.activity_suggestion.*
import javax.inject.Inject

class SuggestionActivity : BaseActivity(), SuggestionContract.View {

    @Inject
    lateinit var suggestionPresenter: SuggestionPresenter

    override fun createPresenter(): MvpContract2.BasePresenter2<*> {
        return providePresenter()
    }

    override fun injectDependencies() {
        activityComponent.injectSuggestion(this)
    }

    override fun initViews() {
        toolbar.setNavigationOnClickListener { finish() }
        btnOk.setOnClick {
            val title = editTitle.text.toString()
            val content = editContent.text.toString()
            // The title is checked before the content, so only one prompt shows per tap;
            // TextUtils.isEmpty lets whitespace-only text through.
            if (TextUtils.isEmpty(title)) {
                Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            } else {
                showDefaultProgress()
                // The login name fills the presenter's phone parameter.
                suggestionPresenter.submitFeedback(title, content, preferences.getLoginName())
            }
        }
    }

    protected fun providePresenter(): SuggestionContract.Presenter {
        return suggestionPresenter
    }

    /**
     * The response's contents are never read; receiving it is enough to count as success.
     */
    override fun onFeedbackSubmitted(feedbackResponse: FeedbackResponse) {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_suggestion
}
