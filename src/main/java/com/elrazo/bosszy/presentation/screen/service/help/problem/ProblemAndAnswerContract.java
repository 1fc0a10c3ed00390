/*
 * Pairs the problem-and-answer view, which receives a HotProblemResponse to display, with a
 * presenter type that adds nothing to the base MVP presenter contract.
 */
package com.elrazo.bosszy.presentation.screen.service.help.problem;

import com.elrazo.bosszy.data.response.HotProblemResponse;
import com.elrazo.bosszy.presentation.base.MvpContracts;

public interface ProblemAndAnswerContract {
    interface View extends MvpContracts.ContractView {
        void showProblems(HotProblemResponse pdata);
    }

    interface Presenter extends MvpContracts.ContractPresenter<ProblemAndAnswerContract.View> {
    }
}
