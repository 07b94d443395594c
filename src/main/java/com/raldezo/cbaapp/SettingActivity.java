/*
 * Lets the user pick one of two zones from a drop-down and shows that zone's sub-areas, then
 * forwards to MainActivity. zoneNames and subAreaNames are parallel arrays, so one index selects
 * both texts. Save reuses the launch intent, retargets it at MainActivity, starts it in a new task
 * and finishes this screen.
 */
package com.raldezo.cbaapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {
    public LinearLayout cityButton;
    public TextView zoneText;
    public TextView subAreaText;
    public LinearLayout saveButton;
    /**
     * Kept from onCreate so that the save handler can pass the same intent, with its extras, on to
     * MainActivity.
     */
    public Intent launchIntent;
    public String[] zoneNames={"Central Zone","South Zone"};
    /**
     * Entry i lists the areas for zoneNames[i]. ZoneAdapter counts only zoneNames, so this array
     * must be at least as long, or picking a zone throws ArrayIndexOutOfBoundsException.
     */
    public String[] subAreaNames={"Kalol, Ahmedabad, Mahemdabad, Nadiad, Anand, Baroda","Surat, Bharuch, Ankleshwar, Vapi, Valsad, Vyara"};
    public PopupWindow zonePopup;
    public ZoneAdapter zoneAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        launchIntent =getIntent();

        cityButton=(LinearLayout)findViewById(R.id.llCity);
        zoneText=(TextView)findViewById(R.id.tvZone);
        subAreaText=(TextView)findViewById(R.id.tvSubArea);
        saveButton=(LinearLayout)findViewById(R.id.llSave);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setClass changes only the target component; the extras and data this screen was
                // launched with carry over to MainActivity.
                launchIntent.setClass(SettingActivity.this,MainActivity.class);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);

                // Finishing here removes the settings screen from the back stack.
                SettingActivity.this.finish();
            }
        });

        cityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Unlike the toggle in MainActivity, an open popup is dismissed and a new one is
                 // always shown, so each tap reopens the list.
                 if(zonePopup!=null){
                    zonePopup.dismiss();
                    zonePopup=null;
                }
                    zonePopup = new PopupWindow();
                    View menuLayout = getLayoutInflater().inflate(R.layout.layout_zone_menu, null);

                    zonePopup.setContentView(menuLayout);
                    // The drop-down spans the full width, and its height fits the rows.
                    zonePopup.setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


                        System.out.println("<><> 2");
                    ListView lv=(ListView)menuLayout.findViewById(R.id.lvCity);

                    zoneAdapter=new ZoneAdapter();

                    lv.setAdapter(zoneAdapter);

                    zonePopup.setOutsideTouchable(true);
                    zonePopup.showAsDropDown(view, 0, 0);


            }
        });

        // The screen starts on index 0, the first zone together with its areas.
        zoneText.setText(zoneNames[0]);
        subAreaText.setText(subAreaNames[0]);

    }

    public class ZoneAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // One row per zone name, two in all.
            return zoneNames.length;
        }

        @Override
        public Object getItem(int position) {
            return zoneNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View v = view;
            if (v == null) {
                LayoutInflater vi = getLayoutInflater();
                v = vi.inflate(R.layout.layout_zone_single_item, null);
            }

            TextView tv=(TextView)v.findViewById(R.id.tvCityName);
            tv.setText(zoneNames[position]);
            tv.setTag(position);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position from the tag picks the matching entry in both arrays; for
                    // example, position 1 shows "South Zone" and its six cities.
                    int pos=(int)view.getTag();
                    zoneText.setText(zoneNames[pos]);
                    subAreaText.setText(subAreaNames[pos]);
                    zonePopup.dismiss();
                    zonePopup=null;
                }
            });

            return v;
        }
    }
}
