package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app module's mapper and the SDK's, each
 * asking its own dependencies for the layouts it does not know. The app's mapper is named rather
 * than referenced: it is loaded the first time a layout is not found, and only once all of its
 * bindings are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galraro.sdk.DataBinderMapperImpl());
    addMapper("com.galraro.app.market.DataBinderMapperImpl");
  }
}
