/*
 * Static helpers for settings and time display. Two factories wrap SharedPreferences in Boolean or
 * int delegates keyed by the property's name. parseTimeToMillis turns colon-separated time text
 * into milliseconds, and formatDuration turns milliseconds back into mm:ss or hh:mm:ss text.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import kotlin.text.StringsKt;

import kotlin.properties.ReadWriteProperty;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class TimeUtils {
	
	public static final TimeUtils INSTANCE = new TimeUtils();
	
	public static ReadWriteProperty createBooleanPreference(
			SharedPreferences sharedPreferences, boolean defaultValue) {
		return new BooleanPreference(sharedPreferences, PropertyGetter.INSTANCE,
				defaultValue);
	}
	
	// Parses "m:s" or "h:m:s" (seconds may be fractional) into milliseconds; plain numbers are returned as they are
	public static final int parseTimeToMillis(String str) {
		Intrinsics.checkNotNullParameter(str, "hours");
		
		// Text without a colon skips this branch and is parsed as a whole int, so "1500" yields
		// 1500 and non-numeric text throws NumberFormatException.
		if (StringsKt.contains(str, ":", false)) {
			List parts = StringsKt.split(str, new String[]{":"}, false, 0);
			float seconds;
			switch (parts.size()) {
				// Minutes and seconds: "1:30" gives 60 + 30 = 90 s, later 90000 ms.
				case 2:
					seconds = Integer.parseInt((String) parts.get(0)) * 60
							+ Float.parseFloat((String) parts.get(1));
					break;
				// Hours, minutes, seconds: "1:02:03.5" gives 3600 + 120 + 3.5 = 3723.5 s, later
				// 3723500 ms; only the last field may carry a fraction.
				case 3:
					seconds = Integer.parseInt((String) parts.get(0)) * 60 * 60
							+ Integer.parseInt((String) parts.get(1)) * 60
							+ Float.parseFloat((String) parts.get(2));
					break;
				// Four or more fields, as in "1:2:3:4", yield 0 instead of an error.
				default:
					seconds = 0.0F;
			}
			
			// The cast truncates any fraction of a millisecond.
			return (int) (seconds * 1000);
		}
		
		return Integer.parseInt(str);
	}
	
	public static final String formatDuration(long durationMillis) {
		// Scales to tenths of a second, converts with AppUtils.roundToInt and scales back, so the
		// result is a multiple of 100 ms: 61949 becomes 619.49, then 619, then 61900.
		long roundedDurationMillis = AppUtils.roundToInt((float) durationMillis / 100.0F) * 100L;
		long totalSeconds = roundedDurationMillis / 1000L;
		long minutes = totalSeconds / 60L;
		long minutesOfHour = minutes % 60L;
		long hours = totalSeconds / 3600L;
		
		String formatted;
		// Without hours, minutes cannot exceed 59: 61900 ms is 61 s, shown as "01:01". With hours,
		// 3725000 ms is 3725 s and prints as "01:02:05".
		if (hours == 0L) {
			// Locale.getDefault() may render the digits in the user's numbering system.
			formatted = String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{minutes, totalSeconds % 60L}, 2));
		} else {
			formatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutesOfHour, totalSeconds % 60L}, 3));
		}
		
		Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
		return formatted;
	}
	
	public static ReadWriteProperty createIntPreference(SharedPreferences sharedPreference, int defaultValue) {
		return new IntPreference(sharedPreference, IntPropertyGetter.INSTANCE,
				defaultValue);
	}
	
}
