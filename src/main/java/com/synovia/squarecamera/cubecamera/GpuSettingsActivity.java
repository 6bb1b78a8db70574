/*
 * Hosts the green-screen settings screen: onCreate places SettingsFragmentEffects into the
 * R.id.settings container, and that fragment loads the green-screen preference XML, hides the
 * date, message and message-text entries, and wires listeners that keep their summaries, enabled
 * state and toasts in step with each switch. A help entry opens a video address from
 * GreenScreenUtils in whatever app handles ACTION_VIEW. Pressing back reads the stored screen
 * format, launches the matching landscape, portrait or square camera activity, and then finishes
 * this one. The fragment's preference references are static fields, so they point at the
 * preferences of the most recently created fragment.
 */
package com.synovia.squarecamera.cubecamera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.synovia.squarecamera.R;
import com.synovia.squarecamera.gpuvideoandroid.utils.Gpuhandy;

public class GpuSettingsActivity extends AppCompatActivity
        implements Gpuhandy {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity_greenscreen);
        // Only on a first launch: after a configuration change the fragment manager restores the
        // existing fragment, and replacing it again would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new GpuSettingsActivity.SettingsFragmentEffects())
                    .commit();
        }
        // The support action bar can be absent under a theme without one, hence the null check
        // before showing the up arrow.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("CDA", "onKeyDown Called");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The stored value must match one of the three literals exactly, including the spelling
        // PORTRATE; a missing preference falls back to PORTRATE and so opens
        // PortraitCameraActivity, while any other string starts no camera activity and only
        // finishes this screen.
        String screenformat = sharedPreferences.getString("greenscreen_screen_format", "PORTRATE");
        // Called when the user presses back button.
        if(screenformat.compareTo("LANDSCAPE")==0){
            Log.e("CDA", "onKeyDown Called");
            LandscapeCameraActivity.startActivity(this);
        }
        else if(screenformat.compareTo("PORTRATE")==0) {
            Log.e("CDA", "onKeyDown Called");
            PortraitCameraActivity.startActivity(this);
        }
        else if(screenformat.compareTo("SQUARE")==0) {
            Log.e("CDA", "onKeyDown Called");
            SquareCameraActivity.startActivity(this);
        }
        // Runs on every path, so this settings activity always leaves the stack whether or not a
        // camera activity was started; super.onBackPressed is not called.
        finish();
    }

    private int getVideoFormat(){
        PreferenceUtil.getSharedPreferenceChoice(this,
                getString(R.string.preference_filter_choice_name ),
                getString(R.string.preference_filter_choice_key));
        return 0;
    }


    /**
     * Preference fragment that drives the green-screen options; it implements the
     * shared-preference change listener, but that callback responds only to a key named test.
     */
    public static class SettingsFragmentEffects extends PreferenceFragmentCompat implements
            SharedPreferences.OnSharedPreferenceChangeListener, Infodata{

        /**
         * Static so the anonymous listeners below can reach them; each onCreatePreferences call
         * overwrites them with the newly inflated preferences.
         */
        public static SwitchPreference datePref;
        public static Preference help_button;
        public static SwitchPreference messagePref;
        public static EditTextPreference prefeditorvalue;
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Must run first: each findPreference below returns null until this XML is inflated,
            // and the calls on those references would then throw.
            setPreferencesFromResource(R.xml.root_preferences_greenscreen, rootKey);

            // Look up the preferences
            datePref = (SwitchPreference) getPreferenceManager().findPreference("key_greenscreen_date");
            prefeditorvalue = (EditTextPreference) findPreference("key_greenscreen_message_value");
            messagePref = (SwitchPreference)
                    getPreferenceManager().findPreference("key_greenscreen_message");
            help_button = getPreferenceManager().findPreference("key_greenscreen_help");
            // The three entries are still given summaries and listeners below even though they
            // start hidden, so making them visible needs no other change.
            datePref.setVisible(false);
            prefeditorvalue.setVisible(false);
            messagePref.setVisible(false);
            // GreenScreenUtils reads the key_effects_* values from the default shared preferences;
            // an unset message text gives an empty summary.
            prefeditorvalue.setSummary(GreenScreenUtils.getGreenScreenMessageValue(getContext()));
            // An unset date flag reads as false, so the summary then starts as No Display Date.
            if(GreenScreenUtils.getGreenScreenDateStatus(getContext())){
                datePref.setSummary("Display Date");
            }
            else{
                datePref.setSummary("No Display Date");
            }
            // The message text can only be edited while the message switch is on; this sets the
            // starting state that the messagePref listener then maintains.
            if(GreenScreenUtils.getGreenScreenMessageStatus(getContext())){
                messagePref.setSummary("Display Message");
                prefeditorvalue.setEnabled(true);
            }
            else{
                messagePref.setSummary("No Display Message");
                prefeditorvalue.setEnabled(false);
            }
            datePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // isChecked still holds the old state here, so each branch inverts it: a
                    // checked switch becomes unchecked with summary No Display Date, and an
                    // unchecked one the reverse.
                    if(((SwitchPreference) preference).isChecked()){
                        datePref.setSummary("No Display Date");
                        datePref.setChecked(false);
                        Toast.makeText(getActivity(), "Date Off", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        datePref.setSummary("Display Date");
                        datePref.setChecked(true);
                        Toast.makeText(getActivity(), "Date On", Toast.LENGTH_SHORT).show();
                    }
                    // Returning false keeps the framework from applying newValue itself, so the
                    // setChecked call above is the only update to the switch.
                    return false;
                }
            });

            // Same toggle pattern as the date switch, and it also enables the message text entry
            // only while the message switch ends up on.
            messagePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    if(((SwitchPreference) preference).isChecked()){
                        messagePref.setSummary("No Display Message");
                        messagePref.setChecked(false);
                        prefeditorvalue.setEnabled(false);
                        Toast.makeText(getActivity(), "Message Off", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        messagePref.setSummary("Display Message");
                        messagePref.setChecked(true);
                        prefeditorvalue.setEnabled(true);
                        Toast.makeText(getActivity(), "Message On", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            });
            // Sets a plain text keyboard, without the multi-line flag, each time the edit dialog
            // binds its EditText.
            prefeditorvalue.setOnBindEditTextListener(
                    new EditTextPreference.OnBindEditTextListener() {
                        @Override
                        public void onBindEditText(@NonNull EditText editText) {
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                    });
            // Echoes the entered text in a toast and the summary; returning true lets the
            // preference store the new value, unlike the two switch listeners.
            prefeditorvalue.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String msg = newValue.toString();
                    Toast.makeText(getActivity(), "Message: "+msg, Toast.LENGTH_SHORT).show();
                    prefeditorvalue.setSummary(msg);
                    return true;
                }
            });

            // Opens the address from GreenScreenUtils.gotoGreenScreenVideo in an external viewer
            // and reports the click as handled; if no installed app can handle the intent,
            // startActivity throws ActivityNotFoundException.
            help_button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(GreenScreenUtils.gotoGreenScreenVideo()));
                    startActivity(intent);
                    return true;
                }
            });
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the key test is handled; it writes Enabled or Disabled into the date switch
            // summary, reading false when the key is absent.
            if (key.equals("test")) {
                boolean switchValue = sharedPreferences.getBoolean(key, false);
                if (switchValue) {
                    datePref.setSummary("Enabled");
                } else {
                    datePref.setSummary("Disabled");
                }
            }
        }
    }

    /**
     * Loads the same preference XML as SettingsFragmentEffects but looks up no preferences and
     * attaches no listeners.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences_greenscreen, rootKey);
        }

    }
}
