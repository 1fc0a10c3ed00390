package com.elrazo.bosszy.presentation.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elrazo.bosszy.R;

/**
 * Fills the three view fields of an AppListAdapter.ViewHolder by finding each id under the source
 * and casting it to the field's type, and clears them again on unbind.
 */
public class AppListAdapter$ViewHolder$$ViewBinder<T extends AppListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field description passed alongside each id goes into ButterKnife's error message
        // when a required view is not found in the layout.
        target.imageViewIcon = finder.castView((View) finder.findRequiredView(source, R.id.imageViewIcon, "field 'imageViewIcon'"), R.id.imageViewIcon, "field 'imageViewIcon'");
        target.textViewName = finder.castView((View) finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'"), R.id.textViewName, "field 'textViewName'");
        target.textContent = finder.castView((View) finder.findRequiredView(source, R.id.textContent, "field 'textContent'"), R.id.textContent, "field 'textContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the item views once unbound.
        target.imageViewIcon = null;
        target.textViewName = null;
        target.textContent = null;
    }
}
