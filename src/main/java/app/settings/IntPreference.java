/*
 * Same delegate pattern as the Boolean variant, for int values: the key comes from keyProvider
 * applied to the KProperty, getValue falls back to defaultValue when the key is missing, and
 * setValue stores with apply(). Unlike the Boolean and Long variants, getValue also rejects a null
 * thisRef.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class IntPreference implements ReadWriteProperty<Object, Integer> {
	
	public final SharedPreferences preferences;
	public final int defaultValue;
	public final Function1<KProperty<?>, String> keyProvider;
	
	public IntPreference(SharedPreferences preferences, Function1<? super KProperty<?>, String> keyProvider, int defaultValue) {
		this.preferences = preferences;
		this.keyProvider = (Function1<KProperty<?>, String>) (Function1) keyProvider;
		this.defaultValue = defaultValue;
	}
	
	public final Integer getValue(Object object, KProperty property) {
		// A null thisRef throws here, so this delegate fails for properties whose owner object is
		// passed as null.
		Intrinsics.checkNotNullParameter(object, "thisRef");
		Intrinsics.checkNotNullParameter(property, "property");
		
		return Integer.valueOf(this.preferences.getInt(
				(String)this.keyProvider.invoke(property), this.defaultValue));
	}
	
	public final void setValue(Object object, KProperty property, Integer value) {
		// Unboxing a null value throws NullPointerException before the property check runs.
		int newValue = ((Number)value).intValue();
		
		Intrinsics.checkNotNullParameter(property, "property");
		
		SharedPreferences.Editor editor = this.preferences.edit();
		Function1<KProperty<?>, String> function1 = this.keyProvider;
		
		editor.putInt((String)function1.invoke(property), newValue).apply();
	}
	
	}
