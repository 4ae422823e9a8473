/*
 * Backs an Android list with an in-memory linked list of item info objects, each shown as a row
 * with an icon and a text. getView reuses the recycled row when one is passed in, otherwise
 * inflates the simple item layout, and then fills the icon and text from the item at that
 * position. Adding goes by equality (indexOf), so an item equal to a stored one overwrites it in
 * place instead of being added twice. Only addAll calls notifyDataSetChanged; after the other
 * mutators the caller must notify the list.
 */
package com.veldenia.zposapi.listview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldenia.zposapi.R;
import com.veldenia.zposlogerapi.ZLog;

import java.util.LinkedList;
import java.util.List;

public class ListViewSimpleAdapter extends BaseAdapter {

	public static final String TAG = "zPOS-api.lib:" + "1.22";
	private Activity mContext;
	/**
	 * Sole data source: the positions the list passes to getCount, getItem and getView index this
	 * list directly.
	 */
	private LinkedList<ListViewSimpleItemInfo> mItemsInfoList = new LinkedList<ListViewSimpleItemInfo>();

	public ListViewSimpleAdapter(Activity ctx) {
		super();
		mContext = ctx;
	}

	@Override
	public int getCount() {
		return mItemsInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return mItemsInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an item's id changes whenever items before it are added or
		// removed.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ImageView iconView;
		TextView textView;

		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the list view attaches the row itself; the SuppressLint
			// annotation silences the lint warning about the null root.
			v = inflater.inflate(R.layout.zposapi_listview_simpleitem, null);
		}

		ListViewSimpleItemInfo sif = mItemsInfoList.get(position);

		int iconId = sif.getIconId();
		// Seter icon
		iconView = (ImageView) v.findViewById(R.id.zposapi_itemIcon);
		if (iconView != null) {
			// -1 means no icon; INVISIBLE rather than GONE keeps the icon's space, so texts stay
			// aligned across rows.
			if (iconId == -1) {
				ZLog.add(TAG, "No icon to set");
				iconView.setVisibility(View.INVISIBLE);
				
			}else{
				// A recycled view may have had its icon hidden
				iconView.setVisibility(View.VISIBLE);
				iconView.setImageResource(iconId);
			}
		}else{
			ZLog.add(TAG, "iconView not found");
		}
		//Seter text
		String itemText = sif.getItemText();
		textView = (TextView) v.findViewById(R.id.zposapi_itemText);
		if (textView != null) {
			if(itemText == null){
				ZLog.add(TAG, "No item's text to set");
				// Cleared explicitly so a recycled row does not keep the previous item's text.
				textView.setText(null);
			}
			else textView.setText(sif.getItemText());
		}else{
			ZLog.add(TAG, "itemText not found");
		}

		return v;
	}

	/**
	 * Returns false when an equal item was already present and has been replaced at its old
	 * position, otherwise the result of appending.
	 */
	public boolean addItem(ListViewSimpleItemInfo item) {
		int itemIndex = mItemsInfoList.indexOf(item);
		if (itemIndex > -1) {
			mItemsInfoList.set(itemIndex, item);
			return false;
		} else
			return mItemsInfoList.add(item);
	}

	/**
	 * Same insert-or-replace as addItem, without reporting which case happened.
	 */
	public void addReplaceItem(ListViewSimpleItemInfo item) {
		int position = mItemsInfoList.indexOf(item);
		if (position < 0)
			mItemsInfoList.add(item);
		else
			mItemsInfoList.set(position, item);
	}

	/**
	 * Replaces the whole content rather than appending: with 3 stored items and a list of 2,
	 * getCount becomes 2.
	 */
	public boolean addAll(List<ListViewSimpleItemInfo> list) {
		mItemsInfoList.clear();
		boolean b = mItemsInfoList.addAll(list);
		this.notifyDataSetChanged();

		return b;
	}

	/**
	 * Does not notify the list; call notifyDataSetChanged afterwards.
	 */
	public void clearItems() {
		mItemsInfoList.clear();
	}
}
