/*
 * Supplies a list view with one row per tuk of a single Shabad, reading the shabad's tuk list on
 * every call so counts, items and ids stay in step. getView reuses a recycled row or inflates
 * shabad_row, highlights the tuk whose id equals the shabad's searched id, applies the Gurmukhi
 * font and fills five text fields.
 */
package com.garvalia.Nitnem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ShabadTukAdapter extends BaseAdapter {

	private Shabad shabad;

	private Context context;

	public ShabadTukAdapter(Context context, Shabad shabad) {
		this.context = context;
		this.shabad = shabad;
	}

	@Override
	public int getCount() {
		return this.shabad.getTuks().size();
	}

	@Override
	public Object getItem(int position) {
		return this.shabad.getTuks().get(position);
	}

	@Override
	public long getItemId(int position) {

		Shabad.Tuk tuk = this.shabad.getTuks().get(position);
		// The tuk id becomes the row id through unboxing, so a null id throws here.
		return tuk.getTukId();

	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// The stored context must be an Activity, or this cast throws ClassCastException.
			LayoutInflater layoutInflater = ((Activity) this.context)
					.getLayoutInflater();
			// Passing the parent with attachToRoot false gives the row its layout params while
			// leaving the list to add it.
			convertView = layoutInflater.inflate(R.layout.shabad_row, parent, false);
		}
		Shabad.Tuk tuk = this.shabad.getTuks().get(position);

		TextView gurmukhi = (TextView) convertView.findViewById(R.id.gurmukhiTuk);
		TextView transliteration = (TextView) convertView
				.findViewById(R.id.transliterationTuk);

		TextView englishTrans = (TextView) convertView.findViewById(R.id.englishTrans);
		TextView shabadArth = (TextView) convertView.findViewById(R.id.shabadArth);
		TextView gurmukhiTrans = (TextView) convertView
				.findViewById(R.id.gurmukhiTrans);

		// Rows are recycled, so a row that is not the searched tuk loses any colour it had.
		if (tuk.getTukId().equals(this.shabad.getSearchedTukId())) {
			convertView.setBackgroundColor(Constants.SEARCHED_TUK_BG_COLOR);
		} else {
			convertView.setBackgroundResource(0);
		}

		IGranthUtils.setGurmukhiFont(shabadArth, this.context);
		IGranthUtils.setGurmukhiFont(gurmukhiTrans, this.context);
		IGranthUtils.setGurmukhiFont(gurmukhi, this.context);

		gurmukhi.setText(tuk.getGurmukhi());
		transliteration.setText(tuk.getTransliteration());
		englishTrans.setText(tuk.getEnglishTrans());
		shabadArth.setText(tuk.getShabadArth());
		gurmukhiTrans.setText(tuk.getBhavArth());

		return convertView;
	}

}
