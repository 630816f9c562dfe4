// Stand-in for BadgeView q.rorbin (working replacement): a number or dot badge bound to a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /** 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeBackgroundColor(int color);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View targetView);

    /** Dragging a badge away is not offered here, so the listener is kept but never called. */
    Badge setOnDragStateChangedListener(OnDragStateChangedListener l);

    interface OnDragStateChangedListener {
        int STATE_START = 1, STATE_DRAGGING = 2, STATE_DRAGGING_OUT_OF_RANGE = 3, STATE_CANCELED = 4, STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
