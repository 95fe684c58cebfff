/*
 * Checks hover and key handling of the list inside a popup menu. The list helper builds an
 * activity in left-to-right or right-to-left layout. It wires dismiss, click and hover listeners
 * that all log into one list. It then shows the popup and leaves touch mode so that key selection
 * works.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HoverMenuListViewTest {
    private final List<String> log = new ArrayList<>();
    private final MenuModel menu = new MenuModel();

    // Shown: header row, "a" (submenu), "b" (disabled, submenu), "c".
    private HoverMenuListView list(boolean rtl) {
        for (String t : new String[] {"a", "b", "c"}) {
            menu.items.add(new MenuEntry(t));
        }
        // Entries a and b share one empty submenu model.
        menu.items.get(0).subMenu = menu.items.get(1).subMenu = new MenuModel();
        menu.items.get(1).enabled = false;
        Activity activity = Robolectric.setupActivity(Activity.class);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        // An Arabic locale gives right-to-left layout and an English one left-to-right.
        config.setLayoutDirection(new Locale(rtl ? "ar" : "en"));
        Context context = activity.createConfigurationContext(config);
        View anchor = new View(activity);
        activity.setContentView(anchor);
        PopupHelper helper = new PopupHelper(context, menu);
        helper.onDismissListener = () -> log.add("dismissed");
        HoverMenuListView list = helper.list;
        // The header is not selectable and takes row 0, so entries a, b and c sit at rows 1 to 3.
        list.addHeaderView(new TextView(context), null, false);
        list.setOnItemClickListener((p, v, pos, id) -> log.add("click " + pos));
        list.setHoverListener(new MenuHoverListener() {
            public void onHoverEnter(MenuModel m, MenuEntry item) {
                // Events for any other menu log a question mark, so a wrong menu shows up in the
                // asserted log.
                log.add(m == menu ? "enter " + item.title : "?");
            }

            public void onHoverExit(MenuModel m, MenuEntry item) {
                log.add(m == menu ? "exit " + item.title : "?");
            }
        });
        helper.show(anchor);
        // Leaving touch mode before idling lets setSelection take effect for later key events.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        ShadowLooper.idleMainLooper();
        return list;
    }

    private void hover(HoverMenuListView list, int action, int row) {
        // Builds a hover event at one pixel below the top of the given child row.
        list.onHoverEvent(MotionEvent.obtain(0, 0, action, 0, list.getChildAt(row).getTop() + 1, 0));
    }

    private boolean key(HoverMenuListView list, int row, int keyCode) {
        list.setSelection(row);
        ShadowLooper.idleMainLooper();
        return list.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void hoverTellsExitAndEnter() {
        HoverMenuListView list = list(false);
        // Hovering the same row twice logs once, and moving to another row logs an exit and then
        // an enter. The disabled b still gets an enter. The header at row 0 logs only the exit of
        // b.
        for (int row : new int[] {1, 1, 2, 0, 3}) {
            hover(list, MotionEvent.ACTION_HOVER_MOVE, row);
        }
        hover(list, MotionEvent.ACTION_HOVER_EXIT, 3);
        assertEquals(List.of("enter a", "exit a", "enter b", "exit b", "enter c", "exit c"), log);
    }

    @Test
    public void submenuKeyClicksBackKeyCloses() {
        HoverMenuListView list = list(false);
        // All three presses are reported as handled, but only the enabled entry with a submenu, a
        // at row 1, is clicked. The disabled b and the submenu-less c are not.
        assertTrue(key(list, 1, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(key(list, 2, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(key(list, 3, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(List.of("click 1"), log);
        // The down key moves the selection from row 1 to row 2.
        key(list, 1, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(2, list.getSelectedItemPosition());
        // The left key closes the popup, which reaches the dismiss listener.
        assertTrue(key(list, 1, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(List.of("click 1", "dismissed"), log);
    }

    @Test
    public void rtlSwapsKeys() {
        HoverMenuListView list = list(true);
        // In right-to-left layout the left key opens the submenu and the right key dismisses.
        key(list, 1, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(List.of("click 1"), log);
        key(list, 1, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(List.of("click 1", "dismissed"), log);
    }
}
