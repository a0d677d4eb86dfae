package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's mapper, which adds the mappers of the
 * libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanvevan.garsazo.DataBinderMapperImpl());
  }
}
