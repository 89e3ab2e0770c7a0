/*
 * Key function used by createBooleanPreference: get casts its argument to KProperty and returns
 * the property's name, which then serves as the preferences key.
 */
package app.settings;

import internal.PropertyReference;

import kotlin.reflect.KProperty;

public final class PropertyGetter extends PropertyReference {
	
	public static final PropertyGetter INSTANCE = new PropertyGetter();
	
	public PropertyGetter() {
	}
	
	@Override
	public final Object get(Object element) {
		return ((KProperty) element).getName();
	}
	
}
