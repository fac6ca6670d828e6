/*
 * Provides the merged mapper that data binding queries to map layouts to bindings; the constructor
 * adds the app's mapper as its only direct entry.
 */
package androidx.databinding;

/**
 * DataBindingUtil (databinding-runtime) instantiates exactly this class in its static initializer.
 * The data-binding compiler of the Android Gradle plugin generates it into the app; here it is
 * written by hand. It merges the app's mapper, whose collectDependencies() brings in the base
 * adapters mapper and the cz.mitalor.base one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cz.mitalor.app.DataBinderMapperImpl());
  }
}
