/*
 * Checks Main4Activity's two tabs, switching by selection and by a ChangeTabEvent on the shared
 * bus, the VIP and settings buttons, and the activity result that completes an SMS record. The SMS
 * tab is selected first so that VsmsFragment is present among the fragments. Its form is then
 * filled before the result with request code 3 is delivered. The test passes once the success
 * toast appears.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtavio.mnld.ui.Main4Activity;
import com.valtavio.mnld.ui.MoreActivity;
import com.valtavio.mnld.ui.VipActivity;
import com.valtavio.mnld.ui.event.ChangeTabEvent;
import com.valtavio.mnld.ui.fragment.VphoneFragment;
import com.valtavio.mnld.ui.fragment.VsmsFragment;
import com.zy.zms.common.event.BusProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsButtonsTabEventAndResultsWork() {
        // The StubServer is brought up before Main4Activity is built; its return value is not
        // used.
        TestSupport.server();
        Main4Activity main = Robolectric.buildActivity(Main4Activity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals("来电", tabs.getTabAt(0).getText().toString());
        assertEquals("短信", tabs.getTabAt(1).getText().toString());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof VphoneFragment);

        // Selecting tab 1 moves the pager, and VsmsFragment is looked up only after that page is
        // current.
        tabs.getTabAt(1).select();
        TestSupport.waitFor("短信 page", () -> pager.getCurrentItem() == 1);
        View sms = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VsmsFragment).findFirst().get().getView();

        ChangeTabEvent event = new ChangeTabEvent();
        event.tabIndex = 0;
        BusProvider.getBus().post(event);
        // The event with tabIndex 0 must move both the pager and the tab strip back to position 0.
        TestSupport.waitFor("来电 page", () -> pager.getCurrentItem() == 0 && tabs.getSelectedTabPosition() == 0);

        // Each button starts its own activity, and nextStarted checks the class of the next
        // started intent.
        main.findViewById(R.id.btn_vip).performClick();
        TestSupport.nextStarted(VipActivity.class);
        main.findViewById(R.id.btn_set).performClick();
        TestSupport.nextStarted(MoreActivity.class);

        // The SMS role request (code 3, started on the activity by MessageHelper) answers through
        // Main4Activity: VsmsFragment then writes the message and saves its record.
        ((EditText) sms.findViewById(R.id.user_name)).setText("李雷");
        ((EditText) sms.findViewById(R.id.user_phone)).setText("13912345678");
        // The result carries only request code 3 and RESULT_OK, with no data intent.
        shadowOf(main).callOnActivityResult(3, Activity.RESULT_OK, null);
        TestSupport.waitFor("record saved", () -> "已创建,请等待生效...".equals(ShadowToast.getTextOfLatestToast()));
    }
}
