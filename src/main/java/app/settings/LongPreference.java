/*
 * Long counterpart of the preference delegates: values are read and written under the key
 * keyProvider derives from the KProperty. The constructor takes no default, so a missing key
 * always reads as 0.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class LongPreference implements ReadWriteProperty<Object, Long> {
	
	public final SharedPreferences preferences;
	public final long defaultValue;
	public final Function1<KProperty<?>, String> keyProvider;
	
	public LongPreference(SharedPreferences preferences, Function1<? super KProperty<?>, String> keyProvider) {
	   this.preferences = preferences;
	   this.keyProvider = (Function1<KProperty<?>, String>) (Function1) keyProvider;
	   // Fixed at 0L; a caller needing another default must keep its own check.
	   this.defaultValue = 0L;
	}
	
	public final Long getValue(Object thisObj, KProperty property) {
	  Intrinsics.checkNotNullParameter(property, "property");
	 return Long.valueOf(this.preferences.getLong((String)this.keyProvider.invoke(property), this.defaultValue));
	}
	
	public final void setValue(Object thisObj, KProperty property, Long value) {
	  // A null value fails on unboxing with NullPointerException.
	  long newValue = ((Number)value).longValue();
	  Intrinsics.checkNotNullParameter(property, "property");
	
	  SharedPreferences.Editor editor = this.preferences.edit();
	  Function1<KProperty<?>, String> propertyFunction = this.keyProvider;
	  editor.putLong((String)propertyFunction.invoke(property), newValue).apply();
	}

	}
