/*
 * Snaps a LinearLayoutManager list to a chosen item. findSnapView picks either the first visible
 * item or the one after it, depending on how much of the first is still showing.
 * calculateDistanceToFinalSnap then scrolls so that view's start edge lines up with the start of
 * the padded area. No snap happens while the last item is fully visible, so the list can rest at
 * its end. Other layout managers fall back to LinearSnapHelper's behaviour, and orientation
 * helpers are created lazily and cached in the two fields.
 */
package com.elrazo.bosszy.presentation.screen.main;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 借助SnapHelper 重写findSnapView 找到TargetView
 */
public class CenterSnapHelper extends LinearSnapHelper {

    /**
     * Created on first use for the layout manager passed at that time and reused afterwards.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        // Only a scrollable axis gets a distance. The other stays 0, so the snap scroll moves
        // along one axis for a linear list.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // A horizontally scrolling list uses the horizontal helper; anything else is treated
            // as vertical.
            if (layoutManager.canScrollHorizontally()) {
                return findSnapViewFor(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findSnapViewFor(layoutManager, getVerticalHelper(layoutManager));
            }

        } else {
            // For non-linear managers, the parent LinearSnapHelper finds the view nearest the
            // center.
            return super.findSnapView(layoutManager);
        }
    }

    /**
     * Example: a view whose decorated start is at 40 px, with 16 px start padding, gives 24, so
     * the list scrolls 24 px forward. A start at -100 gives -116, scrolling back.
     */
    private int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private View findSnapViewFor(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
            // With an empty list, both sides are -1 (NO_POSITION equals a count of 0 minus 1), so
            // the method returns null and nothing snaps.
            boolean isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1;
            // Returning null tells the snap helper there is nothing to snap to.
            if (firstVisibleItemPos == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View firstChild = layoutManager.findViewByPosition(firstVisibleItemPos);

            //Allow scroll to next item if over 50% passed
            if (helper.getDecoratedEnd(firstChild) >= helper.getDecoratedMeasurement( firstChild)/2&& helper.getDecoratedEnd( firstChild)>0){
                return firstChild;
            }else {
                // When the first item is mostly gone, the following position is the target.
                // findViewByPosition gives null if that view is not laid out, and null means no
                // snap.
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                }else return layoutManager.findViewByPosition(firstVisibleItemPos +1);
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
