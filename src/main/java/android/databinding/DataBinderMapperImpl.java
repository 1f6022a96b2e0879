package android.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. It delegates to the app module's mapper,
 * whose dependencies (the base adapters and com.normetix.common) MergedDataBinderMapper adds in
 * turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galvetro.DataBinderMapperImpl());
  }
}
