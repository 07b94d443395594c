/*
 * Checks SettingActivity's zone picker: the Central Zone default with its sub-areas, then a popup
 * of two zones where picking the second switches both texts and clears the popup reference, then
 * Save, which starts MainActivity and finishes. It borrows DirectoryTest's static click and row
 * helpers without extending it, so no DirectoryService is started for this class.
 */
package com.raldezo.cbaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void pickAZoneThenSave() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Central Zone", activity.zoneText.getText().toString());
        assertEquals("Kalol, Ahmedabad, Mahemdabad, Nadiad, Anand, Baroda", activity.subAreaText.getText().toString());

        // cityButton opens the zone list, which reuses the city row ids lvCity and tvCityName.
        DirectoryTest.click(activity.cityButton);
        ListView zones = (ListView) activity.zonePopup.getContentView().findViewById(R.id.lvCity);
        assertEquals(2, zones.getAdapter().getCount());
        DirectoryTest.click(DirectoryTest.row(zones, 1).findViewById(R.id.tvCityName));
        assertEquals("South Zone", activity.zoneText.getText().toString());
        assertEquals("Surat, Bharuch, Ankleshwar, Vapi, Valsad, Vyara", activity.subAreaText.getText().toString());
        assertNull(activity.zonePopup);

        DirectoryTest.click(activity.saveButton);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
