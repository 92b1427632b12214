// Stand-in for the B4A runtime's Spinner (not the real library): a drop-down list of strings that
// raises ItemClick(Position, Value) when the user picks an item.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	private final ArrayList<String> items = new ArrayList<String>();
	private int textColor = 0xFF000000, dropdownTextColor = 0xFF000000, dropdownBackground = 0xFFFFFFFF;
	private int selected = -1;

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Spinner(ba.context, Spinner.MODE_DROPDOWN));
		adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getView(position, convertView, parent);
				v.setTextColor(textColor);
				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getDropDownView(position, convertView, parent);
				v.setTextColor(dropdownTextColor);
				v.setBackgroundColor(dropdownBackground);
				return v;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
		super.innerInitialize(ba, eventName, true);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// a selection the code made itself raises no event
				if (position == selected)
					return;
				selected = position;
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		items.add(item);
		adapter.notifyDataSetChanged();
		if (selected == -1) {
			selected = 0;
			getObject().setSelection(0);
		}
	}

	public void AddAll(anywheresoftware.b4a.objects.collections.List list) {
		for (int i = 0; i < list.getSize(); i++)
			Add(String.valueOf(list.Get(i)));
	}

	public void Clear() {
		items.clear();
		selected = -1;
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}

	public String GetItem(int index) {
		return items.get(index);
	}

	public int IndexOf(String item) {
		return items.indexOf(item);
	}

	public int getSelectedIndex() {
		return items.isEmpty() ? -1 : getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		selected = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? "" : items.get(i);
	}

	public void setTextColor(int color) {
		textColor = color;
		adapter.notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		dropdownTextColor = color;
	}

	public void setDropdownBackgroundColor(int color) {
		dropdownBackground = color;
	}

	public void setPrompt(String prompt) {
		getObject().setPrompt(prompt);
	}
}
