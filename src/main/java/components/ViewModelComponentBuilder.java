package components;

/**
 * Stands in for Hilt's ViewModelComponentBuilder under this invented name: app.di.ViewModelComponent
 * carries it, and the view model factories cast it back to that class to build view models.
 */
public interface ViewModelComponentBuilder {}
