// Stand-in for the DateUtils code module (not the real library): written from the app's calls.
// _periodbetween gives the calendar period between two times (ticks), in the default time zone.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class dateutils {
	public static class _period {
		public boolean IsInitialized;
		public int Years;
		public int Months;
		public int Days;
		public int Hours;
		public int Minutes;
		public int Seconds;

		public void Initialize() {
			IsInitialized = true;
			Years = Months = Days = Hours = Minutes = Seconds = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/** Whole years, then months, days, hours, minutes and seconds from start to end; negative when end is earlier. */
	public static _period _periodbetween(BA ba, long start, long end) {
		if (end < start) {
			_period p = _periodbetween(ba, end, start);
			p.Years = -p.Years;
			p.Months = -p.Months;
			p.Days = -p.Days;
			p.Hours = -p.Hours;
			p.Minutes = -p.Minutes;
			p.Seconds = -p.Seconds;
			return p;
		}
		_period p = new _period();
		p.Initialize();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(start);
		p.Years = steps(c, Calendar.YEAR, end);
		p.Months = steps(c, Calendar.MONTH, end);
		p.Days = steps(c, Calendar.DAY_OF_MONTH, end);
		long rest = (end - c.getTimeInMillis()) / 1000;
		p.Hours = (int) (rest / 3600);
		p.Minutes = (int) (rest / 60 % 60);
		p.Seconds = (int) (rest % 60);
		return p;
	}

	/** How many whole units of field fit between c and end; c is moved forward by them. */
	private static int steps(Calendar c, int field, long end) {
		int n = 0;
		while (true) {
			Calendar t = (Calendar) c.clone();
			t.add(field, n + 1);
			if (t.getTimeInMillis() > end)
				break;
			n++;
		}
		c.add(field, n);
		return n;
	}
}
