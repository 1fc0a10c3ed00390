package com.elrazo.bosszy.presentation.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import android.view.animation.LayoutAnimationController

/**
 * RecyclerView that supplies grid layout animation parameters when used with a GridLayoutManager.
 */

class GridRecyclerView(context: Context, attrs: AttributeSet): RecyclerView(context,attrs) {

    /**
     * Computes grid cell positions for the layout animation only when an adapter is set and the
     * manager is a GridLayoutManager.
     */
    override fun attachLayoutAnimationParameters(child: View, params: ViewGroup.LayoutParams, index: Int, count: Int) {
        val adapter = this.adapter
        val layoutManager = this.layoutManager
        if (adapter != null && layoutManager is GridLayoutManager) {
            val animationParams = GridLayoutAnimationController.AnimationParameters().also {
                params.layoutAnimationParameters = it
            }

            animationParams.count = count
            animationParams.index = index

            val columns = layoutManager.spanCount

            animationParams.columnsCount = columns
            animationParams.rowsCount = (count + columns - 1) / columns

            // Positions are counted from the first child, which always starts a row, so a partly
            // filled last row stays at the bottom. With 7 children and 3 columns, index 0 gets
            // column 0, row 0 and index 6 gets column 0, row 2.
            animationParams.column = index % columns

            animationParams.row = index / columns;
        } else {
            // Any other layout manager gets the default layout animation parameters.
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }

}
