/*
 * Binds a list of Typefaces to a spinner and draws every row, closed or dropped down, through
 * showFont, which relabels the platform text row and sets its font, so the list holds fonts rather
 * than strings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner rows for a font list: row n shows label and n + 1 (e.g. "Font 1"), written in that
 * font.
 */
public class FontAdapter extends ArrayAdapter<Typeface> {
    public final String label;

    public FontAdapter(Context context, ArrayList<Typeface> fonts, String label) {
        // The closed spinner shows the platform single-line item, and the line below gives the
        // open list the dropdown item layout.
        super(context, android.R.layout.simple_spinner_item, fonts);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.label = label;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return showFont(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showFont(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The cast relies on both platform layouts having a TextView at the root. The text
     * ArrayAdapter wrote from the Typeface's toString is overwritten here.
     */
    private View showFont(View row, int position) {
        TextView text = (TextView) row;
        text.setText(label + " " + (position + 1));
        text.setTypeface(getItem(position));
        return row;
    }
}
