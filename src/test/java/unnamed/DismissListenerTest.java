/*
 * Shows a popup through PopupHelper on a live activity and checks that dismissing it calls the
 * helper's dismiss listener exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DismissListenerTest {
    @Test
    public void popupDismissRunsHandleDismiss() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View anchor = new View(activity);
        activity.setContentView(anchor);
        int[] dismissed = {0};
        PopupHelper helper = new PopupHelper(activity, new MenuModel());
        helper.onDismissListener = () -> dismissed[0]++;
        helper.show(anchor);
        // Idling the main looper lets the popup finish showing before it is dismissed.
        ShadowLooper.idleMainLooper();
        helper.popup.dismiss();
        assertEquals(1, dismissed[0]);
    }
}
