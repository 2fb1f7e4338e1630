package app.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * This class is used to listen to selected items.
 * For currently there is no actual implementation.
 */
public class EmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // nothing
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // nothing
    }
}
