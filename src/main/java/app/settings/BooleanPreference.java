/*
 * Backs a Kotlin delegated Boolean property with SharedPreferences. getValue asks keyProvider for
 * the key of the given KProperty and reads it, falling back to defaultValue when the key is
 * absent. setValue writes under the key produced the same way, so reads and writes meet only while
 * keyProvider maps a property to a stable key.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class BooleanPreference implements ReadWriteProperty<Object, Boolean> {
	
	public final SharedPreferences preferences;
	public final boolean defaultValue;
	public final Function1<KProperty<?>, String> keyProvider;
	
	public BooleanPreference(SharedPreferences preferences, Function1<? super KProperty<?>, String> keyProvider, boolean defaultValue) {
	  this.preferences = preferences;
	  this.keyProvider = (Function1<KProperty<?>, String>) (Function1) keyProvider;
	  this.defaultValue = defaultValue;
	}
	
	public final Boolean getValue(Object element, KProperty property) {
	  Intrinsics.checkNotNullParameter(property, "property");
	  return Boolean.valueOf(this.preferences.getBoolean(
	      (String)this.keyProvider.invoke(property), this.defaultValue));
	}
	
	public final void setValue(Object thisObj, KProperty property, Boolean value) {
	  // The value is unboxed before anything else, so a null value throws NullPointerException.
	  boolean newValue = ((Boolean)value).booleanValue();
	
	  Intrinsics.checkNotNullParameter(property, "property");
	
	  SharedPreferences.Editor editor = this.preferences.edit();
	  Function1<KProperty<?>, String> function1 = this.keyProvider;
	  // apply() updates the in-memory preferences at once and writes to disk in the background, so
	  // a following getValue already returns newValue.
	  editor.putBoolean((String)function1.invoke(property), newValue).apply();
	}

	}
