/*
 * Connects three ProblemAndAnswerActivity fields to views in its layout through ButterKnife. bind
 * finds each required view by id in the source and casts it to the field's type. unbind sets the
 * same fields back to null.
 */
package com.elrazo.bosszy.presentation.screen.service.help.problem;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elrazo.bosszy.R;

public class ProblemAndAnswerActivity$$ViewBinder<T extends ProblemAndAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error that names the quoted field when the id is
    // absent. A layout missing any of these ids therefore fails here rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.problemandanswer_listview, "field 'problemandanswerListview'");
    target.problemandanswerListview = finder.castView(view, R.id.problemandanswer_listview, "field 'problemandanswerListview'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.problemandanswerListview = null;
    target.toolbar = null;
  }
}
