package app.settings;

import internal.PropertyReference;

import reflect.Property;

public final class IntPropertyGetter extends PropertyReference {
	
	public static final IntPropertyGetter INSTANCE = new IntPropertyGetter();
	
	public IntPropertyGetter() {
	}
	
	@Override
	public final Object get(Object element) {
		// Returns the property's name, so delegates using this store values under that name.
		return ((Property) element).getName();
	}
	
}
