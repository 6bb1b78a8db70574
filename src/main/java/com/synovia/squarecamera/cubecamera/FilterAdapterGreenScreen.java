/*
 * ArrayAdapter that shows one thumbnail per green-screen type in a list, picking the drawable from
 * the row position alone. Row views are recycled, and a ViewHolder stored in each row's tag avoids
 * repeated view lookups. Positions follow the order of the list passed in, which createFilterList
 * builds in enum declaration order.
 */
package com.synovia.squarecamera.cubecamera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synovia.squarecamera.R;

import java.util.List;

public class FilterAdapterGreenScreen extends ArrayAdapter<FilterTypeGreenScreen> {
    private final Context context;
    private final List<FilterTypeGreenScreen> values;
    private boolean isWhite = false;

    private int msetcolor = 0;
    private boolean initcolor = false;


    public FilterAdapterGreenScreen(Context context, int resource, List<FilterTypeGreenScreen> values, int color) {
        super(context, resource, values);
        this.context = context;
        this.values = values;

        this.msetcolor = color;
        this.initcolor = true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The list hands back an old row when one is free; a new row is inflated only when
        // convertView is null, so holder setup runs once per row view.
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (isWhite) {

                // Inflating with a null parent drops the XML root's layout params, and
                // setImageAtList then sets explicit ones.
                rowView = inflater.inflate(R.layout.effects_image_list, null);

            } else {
                rowView = inflater.inflate(R.layout.effects_image_list, null);
            }


            ViewHolder viewHolder = new ViewHolder();
            viewHolder.imag = (ImageView) rowView.findViewById(R.id.effectslistimage);

            rowView.setTag(viewHolder);
        }
        // Works for both fresh and recycled rows, since both carry a holder in their tag.
        ViewHolder holder = (ViewHolder) rowView.getTag();

        setImageAtList(holder, position );


        return rowView;
    }

    /**
     * Returns this so it can be chained after the constructor; it affects only rows inflated after
     * the call.
     */
    public FilterAdapterGreenScreen whiteMode() {
        isWhite = true;
        return this;
    }



    private int getDrawableId(ImageView iv) {
        return (int) iv.getTag();

    }

    static class ViewHolder {

        public ImageView imag;

    }

    private void setImageAtList(ViewHolder holder, int position) {

        // Position 0 shows the default thumbnail, positions 1 to 7 show gs_frameN_0, and any other
        // position falls back to the default. This matches the ordinals of FilterTypeGreenScreen.
        switch (position) {


            case 0:
                holder.imag.setImageResource(R.drawable.effects_frame0_0);
                break;

            case 1:
                holder.imag.setImageResource(R.drawable.gs_frame1_0);
                break;
            case 2:
                holder.imag.setImageResource(R.drawable.gs_frame2_0);
                break;
            case 3:
                holder.imag.setImageResource(R.drawable.gs_frame3_0);
                break;
            case 4:
                holder.imag.setImageResource(R.drawable.gs_frame4_0);
                break;
            case 5:
                holder.imag.setImageResource(R.drawable.gs_frame5_0);
                break;
            case 6:
                holder.imag.setImageResource(R.drawable.gs_frame6_0);
                break;
            case 7:
                holder.imag.setImageResource(R.drawable.gs_frame7_0);
                break;

            default:
                holder.imag.setImageResource(R.drawable.effects_frame0_0);

        }
        // Sized in raw pixels, not density-independent units, and reapplied on every bind so
        // recycled rows keep the same size.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(120,120);
        holder.imag.setLayoutParams(lp);
    }

}
