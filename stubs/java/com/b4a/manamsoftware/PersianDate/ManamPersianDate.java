// Stand-in for the PersianDate library (not the real library): Gregorian to Persian (Shamsi)
// dates, handed on to ICU's PersianCalendar.
package com.b4a.manamsoftware.PersianDate;

import android.icu.util.GregorianCalendar;
import android.icu.util.PersianCalendar;

public class ManamPersianDate {
	/** "year/month/day" in ASCII digits, month and day without leading zeros. */
	public String GregorianToPersian(int year, int month, int day) {
		GregorianCalendar g = new GregorianCalendar(year, month - 1, day, 12, 0);
		PersianCalendar p = new PersianCalendar();
		p.setTimeInMillis(g.getTimeInMillis());
		return p.get(PersianCalendar.YEAR) + "/" + (p.get(PersianCalendar.MONTH) + 1) + "/" + p.get(PersianCalendar.DAY_OF_MONTH);
	}
}
