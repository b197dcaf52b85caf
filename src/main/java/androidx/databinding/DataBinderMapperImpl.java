/*
 * A package-private constructor registers both names, the app module's first and the SDK's second,
 * and keeps no other state; all lookup logic is in MergedDataBinderMapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app module's mapper and the SDK's, each
 * asking its own dependencies for the layouts it does not know. They are named rather than
 * referenced, so DataBindingUtil works while one of them is still out of the build; a named mapper
 * is loaded the first time a layout is not found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.galraro.app.market");
    addMapper("com.galraro.sdk.ui");
  }
}
