package app.settings;

import android.content.SharedPreferences;

import checks.Intrinsics;

import properties.ReadWriteDelegate;

import reflect.Property;
import reflect.PropertyFunction;

/**
 * Backs a Long property with SharedPreferences; an absent key always reads as 0, since no other
 * default can be passed in.
 */
public final class LongPreference implements ReadWriteDelegate<Object, Long> {
	
	public final SharedPreferences preferences;
	public final long defaultValue;
	public final PropertyFunction<Property<?>, String> keyProvider;
	
	public LongPreference(SharedPreferences preferences, PropertyFunction keyProvider) {
	   this.preferences = preferences;
	   this.keyProvider = keyProvider;
	   this.defaultValue = 0L;
	}
	
	public final Object getValue(Object thisObj, Property property) {
	  Intrinsics.checkNotNullParameter(property, "property");
	 return Long.valueOf(this.preferences.getLong((String)this.keyProvider.invoke(property), this.defaultValue));
	}
	
	public final void setValue(Object thisObj, Property property, Object value) {
	  // Any Number is accepted and converted with longValue(), so fractions are cut off, e.g. 2.9
	  // becomes 2.
	  long newValue = ((Number)value).longValue();
	  Intrinsics.checkNotNullParameter(property, "property");
	
	  SharedPreferences.Editor editor = this.preferences.edit();
	  PropertyFunction<Property<?>, String> propertyFunction = this.keyProvider;
	  editor.putLong((String)propertyFunction.invoke(property), newValue).apply();
	}

	}
