/*
 * Binds SetEnvActivity's toolbar, four radio buttons and radio group to views found under source,
 * and clears them again in unbind. Every lookup is required, so a layout missing one of these ids
 * makes bind throw at that lookup. Fields assigned earlier in the same bind call stay set. Because
 * the fields are written directly, they cannot be private in SetEnvActivity.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.jph.takephoto.R;

public class SetEnvActivity$$ViewBinder<T extends SetEnvActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView checks the found view against the field's declared type and reports the same
        // description on a mismatch.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.rb_sit, "field 'rbSit'");
        target.rbSit = finder.castView(view, com.elrazo.bosszy.R.id.rb_sit, "field 'rbSit'");
        view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.rb_uat, "field 'rbUat'");
        target.rbUat = finder.castView(view, com.elrazo.bosszy.R.id.rb_uat, "field 'rbUat'");
        view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.rb_pre_prd, "field 'rbPrePrd'");
        target.rbPrePrd = finder.castView(view, com.elrazo.bosszy.R.id.rb_pre_prd, "field 'rbPrePrd'");
        view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.rb_prd, "field 'rbPrd'");
        target.rbPrd = finder.castView(view, com.elrazo.bosszy.R.id.rb_prd, "field 'rbPrd'");
        view = finder.findRequiredView(source, com.elrazo.bosszy.R.id.radiogroup, "field 'radiogroup'");
        target.radiogroup = finder.castView(view, com.elrazo.bosszy.R.id.radiogroup, "field 'radiogroup'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field stops the activity from holding its old views once unbound.
        // Any use of these fields after unbind sees null.
        target.toolbar = null;
        target.rbSit = null;
        target.rbUat = null;
        target.rbPrePrd = null;
        target.rbPrd = null;
        target.radiogroup = null;
    }
}
