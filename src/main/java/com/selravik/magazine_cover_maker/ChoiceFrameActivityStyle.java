/*
 * Shows a grid of sample cover pictures and, when a cell is tapped, starts LayoutFrame with the
 * tapped position under NUMBERFRAME. onCreate fills the GridView through an anonymous adapter over
 * sample_tmp, and the activity itself takes the item clicks. The grid position is the only value
 * passed on, so it must line up with the editor's own template order.
 */
package com.selravik.magazine_cover_maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class ChoiceFrameActivityStyle extends Activity implements
		AdapterView.OnItemClickListener {

	/**
	 * The intent extra key that carries the tapped grid position to LayoutFrame.
	 */
	public static final String NUMBERFRAME = "numberFrame";

	/**
	 * One sample per template, in the order of LayoutFrame.magazine_tmp: entry i shows the cover
	 * that LayoutFrame opens with NUMBERFRAME i.
	 */
	private int[] sample_tmp = new int[] {
			R.drawable.sample_cover1,//
			R.drawable.sample_cover2,//
			R.drawable.sample_cover3,//
			R.drawable.sample_cover4,//
			R.drawable.sample_cover5,//
			R.drawable.sample_cover6,//
			R.drawable.sample_cover7,//
			R.drawable.sample_cover8,//
			R.drawable.sample_cover9,//
			R.drawable.sample_cover10,//
			R.drawable.sample_cover11,//
			R.drawable.sample_cover12,//
			R.drawable.sample_cover13,//
			R.drawable.sample_cover14,//
			R.drawable.sample_cover15,//
			R.drawable.sample_cover16,//
			R.drawable.sample_cover17,//
			R.drawable.sample_cover29,//
			R.drawable.sample_cover30,//
			R.drawable.sample_cover31,//
			R.drawable.sample_cover32,//
			R.drawable.sample_cover33,//
			R.drawable.sample_cover34,//
			R.drawable.sample_cover18,//
			R.drawable.sample_cover19,//
			R.drawable.sample_cover20,//
			R.drawable.sample_cover21,//
			R.drawable.sample_cover22,//
			R.drawable.sample_cover23,//
			R.drawable.sample_cover24,//
			R.drawable.sample_cover25,//
			R.drawable.sample_cover26,//
			R.drawable.sample_cover35,//
			R.drawable.sample_cover36,//
			R.drawable.sample_cover37,//
			R.drawable.sample_cover38,//
			R.drawable.sample_cover39,//
			R.drawable.sample_cover27,//
			R.drawable.sample_cover28
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_frame_style);

		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				// There is one cell per sample, so click positions always run from 0 to
				// sample_tmp.length - 1.
				return sample_tmp.length;
			}

			@Override
			public Object getItem(int position) {
				return sample_tmp[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell comes back as convertView, and a new one is inflated only when
				// there is none to reuse; the cast needs item_gridview_style's root to be an
				// ImageView.
				ImageView imageView = (ImageView) convertView;
				if (imageView == null)
					imageView = (ImageView) getLayoutInflater().inflate(
							R.layout.item_gridview_style, parent, false);
				// The picture is set on every call, because a recycled view still shows the sample
				// of the position it held before.
				imageView.setImageResource(sample_tmp[position]);
				return imageView;
			}
		});
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent in = new Intent(this, LayoutFrame.class);
		// Only the position is sent, so reordering sample_tmp without reordering the editor's
		// template list would open a cover that doesn't match the tapped sample.
		in.putExtra(NUMBERFRAME, position);
		startActivity(in);
	}
}
