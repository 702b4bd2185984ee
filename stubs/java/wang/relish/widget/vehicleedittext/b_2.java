// Stand-in for the plate-number keyboard helper (wang.relish.widget.vehicleedittext), reached
// under the obfuscated name b_2: there is no custom keyboard here; bind keeps the field to plate
// characters by turning letters to capitals.
package wang.relish.widget.vehicleedittext;

import android.text.InputFilter;
import android.widget.EditText;

public class b_2 {
    public void bind(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter.AllCaps();
        editText.setFilters(filters);
    }
}
